/*
 * Checks that VideoUrlUtils.extractUrl cuts an http or https link, in any letter case, out of
 * pasted share text, and stops it at a space, Chinese text or trailing punctuation.
 */
package com.selvarex.ps.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The link taken from a pasted share text. */
class VideoUrlUtilsTest {
    @Test
    fun linkEndsAtSpaceChineseTextOrTrailingPunctuation() {
        assertEquals("https://v.douyin.com/iAbC1/", VideoUrlUtils.extractUrl("8.43 复制打开抖音 https://v.douyin.com/iAbC1/ 02/03"))
        assertEquals("http://v.example.com/x", VideoUrlUtils.extractUrl("看看http://v.example.com/x，好看"))
        assertEquals("https://v.example.com/y", VideoUrlUtils.extractUrl("(https://v.example.com/y)."))
        assertEquals("HTTPS://V.EXAMPLE.COM/Z", VideoUrlUtils.extractUrl("  HTTPS://V.EXAMPLE.COM/Z!"))
        // Text with no http or https link gives null, not an empty string.
        assertNull(VideoUrlUtils.extractUrl("复制打开抖音，没有链接"))
    }
}
