/*
 * Runs the collage flow from a fragment through the EasyPhotos album and puzzle screens, building
 * each started activity by hand from its recorded intent, because Robolectric records starts
 * without launching them. Two photos go into TestMediaStore, and both are tapped in the album. The
 * album's result is fed back to the host, whose SelectCallback then starts the puzzle with request
 * code 103. Clicking the puzzle's button writes the collage, whose path comes back in the result
 * intent and is decoded for its colours.
 */
package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravorio.easyphotos.EasyPhotos
import com.dravorio.easyphotos.callback.SelectCallback
import com.dravorio.easyphotos.models.album.entity.Photo
import com.dravorio.easyphotos.ui.EasyPhotosActivity
import com.dravorio.easyphotos.ui.PuzzleActivity
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.GlideEg
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTest {
    /**
     * The first child of the content frame is the layout root; the test reaches the grid and
     * buttons by child index within it, so reordering those children breaks the lookups.
     */
    private fun Activity.views(): ViewGroup = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)

    /** The home tab's collage call: two photos picked in the album, laid side by side, saved as AlbumBuilder*.png. */
    @Test
    fun twoPickedPhotosAreSavedAsOneCollage() {
        TestMediaStore.install()
        TestMediaStore.photo(app, "red", Color.RED)
        TestMediaStore.photo(app, "blue", Color.BLUE)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so createAlbum receives a fragment that
        // is already added.
        host.supportFragmentManager.beginTransaction().add(fragment, "home").commitNow()
        EasyPhotos.createAlbum(fragment, false, GlideEg.getInstance())
            .setCount(9)
            .setPuzzleMenu(false)
            .setFileProviderAuthority("com.selvarex.ps.fileProvider")
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo?>?, isOriginal: Boolean) {
                    // Runs only when the album result reaches the host; the AlbumBuilder prefix
                    // and code 103 are what the checks below expect.
                    EasyPhotos.startPuzzleWithPhotos(host, photos, Constants.outPutPath, "AlbumBuilder", 103, false, GlideEg.getInstance())
                }
            })

        // The album request is only recorded; the album activity is built from its intent.
        val albumRequest = shadowOf(host).nextStartedActivityForResult
        val album = Robolectric.buildActivity(EasyPhotosActivity::class.java, albumRequest.intent).setup().visible().get()
        val grid = album.views().getChildAt(0) as RecyclerView
        // Exactly the two inserted photos are listed.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.tap(0)
        grid.tap(1)
        assertTrue((album.views().getChildAt(1) as Button).performClick())
        // Hands the album's result code and intent back to the host, which calls onResult; idling
        // the looper then lets the puzzle start be recorded.
        shadowOf(host).receiveResult(albumRequest.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val puzzleRequest = shadowOf(host).nextStartedActivityForResult
        assertEquals(103, puzzleRequest.requestCode)
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, puzzleRequest.intent).setup().visible().get()
        assertTrue((puzzle.views().getChildAt(2) as Button).performClick())
        val saved = File(shadowOf(puzzle).resultIntent.getStringExtra(PuzzleActivity.EXTRA_RESULT_PATH)!!)
        assertEquals(File(Constants.outPutPath), saved.parentFile)
        assertTrue(saved.name.startsWith("AlbumBuilder") && saved.name.endsWith(".png"))
        val collage = BitmapFactory.decodeFile(saved.path)
        val mid = collage.height / 2
        // The photos lie side by side, so the centres of the left and right quarters hold one
        // colour each, in either order.
        assertEquals(setOf(Color.RED, Color.BLUE), setOf(collage.getPixel(collage.width / 4, mid), collage.getPixel(collage.width * 3 / 4, mid)))
    }
}
