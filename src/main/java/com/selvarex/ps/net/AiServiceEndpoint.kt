/*
 * Maps each AI feature to the relative job path that its HTTP requests use.
 */
package com.selvarex.ps.net

/** AI 功能 HTTP 端点的相对路径。 */
enum class AiServiceEndpoint(val path: String) {
    MATTING_PRO("/matting-pro/jobs"),
    ERASE_SMART("/erase-smart/jobs"),
    UPSCALE("/upscale/jobs"),
    COLORIZE("/colorize/jobs"),
}
