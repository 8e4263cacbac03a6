/*
 * Pulls the first http or https link out of pasted share text. The match stops at whitespace, CJK
 * characters or common Chinese punctuation, and then any trailing bracket or punctuation
 * characters are removed.
 */
package com.selvarex.ps.tools

import kotlin.text.Regex
import kotlin.text.RegexOption

object VideoUrlUtils {
    private val URL_REGEX =
        Regex(
            // 匹配 http/https 后，直到遇到空白或常见中文标点结束
            "https?://[^\\s\\u4e00-\\u9fa5「」【】（）：，。！？；…]+",
            RegexOption.IGNORE_CASE,
        )

    private val TRAILING_INVALID_CHARS =
        charArrayOf(
            ')',
            '）',
            ']',
            '】',
            '.',
            ',',
            ';',
            '：',
            '!',
            '！',
            '?',
            '？',
            '…',
        )

    fun extractUrl(text: String): String? {
        val raw = URL_REGEX.find(text.trim())?.value ?: return null
        // ASCII ")" and "." are allowed inside the match, so they are trimmed here. A match ending
        // in ")." loses both characters, and any run of listed characters at the end is removed.
        return raw.trimEnd(*TRAILING_INVALID_CHARS)
    }
}
