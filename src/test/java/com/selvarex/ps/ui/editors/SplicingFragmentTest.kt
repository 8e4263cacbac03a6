package com.selvarex.ps.ui.editors

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.ui.editors.EditorHost.click
import com.selvarex.ps.ui.editors.EditorHost.clickItem
import com.selvarex.ps.ui.editors.EditorHost.context
import com.selvarex.ps.ui.editors.EditorHost.nav
import com.selvarex.ps.ui.editors.EditorHost.previewPicture
import com.selvarex.ps.ui.editors.EditorHost.view
import com.selvarex.ps.ui.editors.EditorHost.waitFor
import com.velrinex.picture.splicing.playground.PuzzleUtils
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplicingFragmentTest {
    @Before
    fun setUp() = EditorHost.setUp()

    /** Layout list → picker for two → collage with a border, saved as a square PNG to the preview. */
    @Test
    fun collageOfTwoPicturesWithBorderIsSavedToThePreview() {
        TestMediaStore.photo(context, "left", Color.RED)
        TestMediaStore.photo(context, "right", Color.BLUE)
        EditorHost.open(R.id.splicingLayoutFragment, Bundle()) { activity ->
            // Position 1: two pictures side by side (straight, theme 0).
            activity.clickItem(R.id.layout_recycler, 1)
            assertEquals(R.id.pickerFragment, activity.nav().currentDestination!!.id)
            assertEquals(2, activity.nav().currentBackStackEntry!!.arguments!!.getInt("pickCount"))
            activity.clickItem(R.id.recycler_view, 0)
            activity.clickItem(R.id.recycler_view, 1)
            assertEquals(R.id.splicingFragment, activity.nav().currentDestination!!.id)
            val puzzle = activity.view<SquarePuzzleView>(R.id.puzzle_view)
            waitFor { activity.view<View>(R.id.progressbar).visibility != View.VISIBLE && puzzle.width > 0 }
            activity.click(R.id.btn_border)
            assertTrue(puzzle.isNeedDrawLine)
            activity.click(R.id.save)
            val saved = BitmapFactory.decodeFile(activity.previewPicture())
            assertEquals(puzzle.width, saved.width)
            assertEquals(saved.width, saved.height)
            val mid = saved.height / 2
            val left = saved.getPixel(saved.width / 4, mid)
            val right = saved.getPixel(saved.width * 3 / 4, mid)
            assertEquals(setOf(Color.RED, Color.BLUE), setOf(left, right))
            // The border between the two pieces and around them.
            assertEquals(Color.BLACK, saved.getPixel(saved.width / 2, mid))
            assertEquals(Color.BLACK, saved.getPixel(1, mid))
        }
    }

    /**
     * Every count from 1 to 9 has a layout of that many areas; the list offers none for one picture
     * (the picker takes a count of 1 as a single pick, for the edit hub); each listed layout's theme finds it again.
     */
    @Test
    fun layoutsByCountAndTheirThemes() {
        for (count in 1..9) assertEquals(count, PuzzleUtils.getPuzzleLayout(1, count, 0).areaCount)
        val all = PuzzleUtils.getAllPuzzleLayouts()
        assertTrue(all.all { it.areaCount > 1 })
        all.forEachIndexed { position, layout ->
            val type = if (layout is SlantPuzzleLayout) 0 else 1
            val again = PuzzleUtils.getPuzzleLayout(type, layout.areaCount, PuzzleUtils.themeOf(all, position))
            assertEquals(layout.javaClass, again.javaClass)
            assertEquals(layout.areas, again.areas)
        }
        assertNotEquals(PuzzleUtils.getPuzzleLayout(1, 4, 0).areas, PuzzleUtils.getPuzzleLayout(1, 4, 2).areas)
    }
}
