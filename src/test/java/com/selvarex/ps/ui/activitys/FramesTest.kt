package com.selvarex.ps.ui.activitys

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.tools.Constants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FramesTest {
    @Before
    fun setUp() {
        startRest()
        TestMediaStore.install()
        grantMedia()
        File(Constants.outPutPath).deleteRecursively()
    }

    /** More frames → a frame → the picked photo under it → saved as ps_*.png: the frame's border around the photo. */
    @Test
    fun pickedPhotoIsSavedUnderTheChosenFrame() {
        TestMediaStore.photo(app, "green", Color.GREEN, 120, 120)
        val more = launch(FrameMoreActivity::class.java)
        more.findViewById<RecyclerView>(R.id.recyclerView).tap(0)
        pick(more, 0)
        waitFor("model page opened") { org.robolectric.Shadows.shadowOf(more).peekNextStartedActivity() != null }
        val model = next(more, ModelActivity::class.java)
        waitFor("laid out") { model.findViewById<android.view.View>(R.id.picTrueLayout).width > 0 }
        // The frame strip shows several frames side by side.
        val strip = model.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(strip.childCount >= 3 && strip.getChildAt(2).right <= strip.width)
        model.click(R.id.saveClick)
        waitFor("saved") { model.saveDialog!!.isShowing }
        val saved = File(model.savePath!!)
        assertEquals(File(Constants.outPutPath), saved.parentFile)
        assertTrue(saved.name.startsWith("ps_"))
        val bitmap = BitmapFactory.decodeFile(saved.path)
        assertEquals(Color.GREEN, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        val border = bitmap.getPixel(1, bitmap.height / 2)
        assertNotEquals(Color.GREEN, border)
        assertEquals(255, Color.alpha(border))
        // 关闭 on the sheet, tapped through the window, closes it.
        model.saveDialog!!.findViewById<android.view.View>(R.id.closeClick).tap()
        assertTrue(!model.saveDialog!!.isShowing)
    }

    /** The frame list's back, tapped through the window as a finger does (the tabs once lay over it), closes the list. */
    @Test
    fun backTappedOnScreenClosesTheFrameList() {
        val more = launch(FrameMoreActivity::class.java)
        more.findViewById<android.view.View>(R.id.backClick).tap()
        assertTrue(more.isFinishing)
    }
}
