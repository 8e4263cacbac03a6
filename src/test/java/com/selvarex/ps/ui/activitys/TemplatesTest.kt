/*
 * Drives the template flow from the list to a saved file, under native graphics. The list opens a
 * four-slot template page, and the picture selector, opened from a slot, places a media-store
 * photo in it. Saving renders the output layout to a PNG, whose pixels are then read at the slots'
 * own positions. setUp starts the REST helper, installs the test media store, grants the media
 * permissions and empties the output folder, so each test starts with photos the selector can list
 * and no files from an earlier run.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.tools.Constants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesTest {
    @Before
    fun setUp() {
        startRest()
        TestMediaStore.install()
        grantMedia()
        File(Constants.outPutPath).deleteRecursively()
    }

    /** Templates → the first (four slots) → a photo in slot 1 → saved as ps_*.png: the photo in slot 1, slot 2 still empty. */
    @Test
    fun photoPlacedInASlotIsSavedWithTheTemplate() {
        // A solid blue 90 × 60 photo; pick(template, 0) below takes the newest photo, which is
        // this one.
        TestMediaStore.photo(app, "blue", Color.BLUE, 90, 60)
        val templates = launch(TemplateActivity::class.java)
        val list = templates.findViewById<RecyclerView>(R.id.recyclerView)
        // One row per entry of Constants.templateList.
        assertEquals(Constants.templateList.size, list.adapter!!.itemCount)
        list.tap(0)
        val template = next(templates, TemModel1Activity::class.java)
        template.click(R.id.placeholderClick1)
        pick(template, 0)
        // The placeholder button hides once the photo has been placed in slot 1, so GONE marks the
        // end of the load.
        waitFor("photo placed") { template.findViewById<View>(R.id.placeholderClick1).visibility == View.GONE }
        template.click(R.id.saveClick)
        waitFor("saved") { template.saveDialog?.isShowing == true }
        val saved = BitmapFactory.decodeFile(template.imagePath)
        val output = template.findViewById<View>(R.id.outPutLayout)
        assertEquals(output.width, saved.width)
        val slot1 = template.findViewById<View>(R.id.zoomableImage1)
        val slot2 = template.findViewById<View>(R.id.zoomableImage2)
        // Each sample is taken at a slot's own left/top offsets, so the saved bitmap is read in
        // the same coordinates as the laid-out output views.
        assertEquals(Color.BLUE, saved.getPixel(slot1.left + slot1.width / 2, slot1.top + slot1.height / 2))
        // Four pixels in from slot 2's corner keeps the sample off the slot's edge.
        assertEquals(Color.parseColor("#C8E6C9"), saved.getPixel(slot2.left + 4, slot2.top + 4))
    }

    /** A picked file that is no picture leaves its slot empty, the template open. */
    @Test
    fun aPickedFileThatIsNoPictureLeavesTheSlotEmpty() {
        // Text written into the photo's file gives the selector an entry that cannot be decoded as
        // a picture.
        TestMediaStore.photo(app, "broken").writeText("no picture")
        val templates = launch(TemplateActivity::class.java)
        templates.findViewById<RecyclerView>(R.id.recyclerView).tap(0)
        val template = next(templates, TemModel1Activity::class.java)
        template.click(R.id.placeholderClick1)
        val picker = pick(template, 0)
        // The picker finishing marks that its pick has been handed back to the template page.
        waitFor("picked") { picker.isFinishing }
        assertEquals(View.VISIBLE, template.findViewById<View>(R.id.placeholderClick1).visibility)
        assertEquals(false, template.isFinishing)
    }
}
