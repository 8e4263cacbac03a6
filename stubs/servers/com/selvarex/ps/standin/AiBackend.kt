// Stand-in for the AI jobs service (ai-service): matting, smart erase, 2x upscale and colourise computed simply from the upload.
package com.selvarex.ps.standin

import com.evrimex.stablediffusion.standin.fillHoles
import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * POST `/<job>/jobs` (multipart: `image`, for erase also `mask`, option fields; header `X-Device-Id`)
 * answers `{"job_id", "status":"succeeded", "result_url"}`; the result PNG is served at `results/<id>.png`.
 * Errors answer `{"error":{"code","message","retryable"}}` with a 4xx status.
 */
class AiBackend : StandInServer() {
    val results = ConcurrentHashMap<String, ByteArray>()

    /** The options of every job, in order (for the tests). */
    val options = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    /** When set, every job fails with this error code (HTTP 422). */
    @Volatile var failWith: String? = null

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/results/")) {
            val bytes = results[path.removePrefix("/results/")] ?: return error(exchange, 404, "not_found", "no such result")
            return reply(exchange, 200, bytes, "image/png")
        }
        val job = JOBS[path] ?: return error(exchange, 404, "not_found", "no such job")
        if (exchange.requestMethod != "POST") return error(exchange, 405, "method", "POST only")
        if (exchange.requestHeaders.getFirst("X-Device-Id").isNullOrBlank()) return error(exchange, 401, "device", "missing device id")
        failWith?.let { return error(exchange, 422, it, "job failed: $it") }
        val parts = parts(exchange)
        val image = parts["image"]?.let { ImageIO.read(it.inputStream()) } ?: return error(exchange, 400, "image", "missing image")
        options += parts.filterKeys { it != "image" && it != "mask" }.mapValues { it.value.decodeToString() }
        val out = when (job) {
            "matting" -> matting(image)
            "erase" -> erase(image, parts["mask"]?.let { ImageIO.read(it.inputStream()) }
                ?: return error(exchange, 400, "mask", "missing mask"))
            "upscale" -> upscale(image)
            else -> colorize(image)
        }
        val id = "${job}_${System.nanoTime()}"
        results["$id.png"] = ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
        val json = """{"job_id":"$id","status":"succeeded","result_url":"${url}results/$id.png"}"""
        reply(exchange, 200, json.toByteArray(), "application/json")
    }

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) = reply(
        exchange, status, """{"error":{"code":"$code","message":"$message","retryable":false}}""".toByteArray(), "application/json")

    /** The multipart parts by name (files and fields alike, as bytes). */
    private fun parts(exchange: HttpExchange): Map<String, ByteArray> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        val text = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]+)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    /** Foreground kept, the background (pixels near the colour of the border) made transparent. */
    private fun matting(image: BufferedImage): BufferedImage {
        val w = image.width
        val h = image.height
        val border = (0 until w).flatMap { listOf(image.getRGB(it, 0), image.getRGB(it, h - 1)) } +
            (0 until h).flatMap { listOf(image.getRGB(0, it), image.getRGB(w - 1, it)) }
        val bg = IntArray(3) { c -> border.sumOf { (it shr (16 - 8 * c)) and 0xFF } / border.size }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until h) for (x in 0 until w) {
            val p = image.getRGB(x, y)
            val d = (0..2).sumOf { c -> Math.abs(((p shr (16 - 8 * c)) and 0xFF) - bg[c]) }
            out.setRGB(x, y, if (d < 60) 0 else p or (0xFF shl 24))
        }
        return out
    }

    /** Pixels under the mask (alpha > 0) filled from their unmasked neighbours, ring by ring inwards. */
    private fun erase(image: BufferedImage, mask: BufferedImage) =
        fillHoles(image, BooleanArray(image.width * image.height) {
            (mask.getRGB(it % image.width * mask.width / image.width, it / image.width * mask.height / image.height) ushr 24) > 0
        })

    /** Twice the width and height, each pixel to a 2×2 block. */
    private fun upscale(image: BufferedImage) = BufferedImage(image.width * 2, image.height * 2, BufferedImage.TYPE_INT_ARGB).also { out ->
        for (y in 0 until out.height) for (x in 0 until out.width) out.setRGB(x, y, image.getRGB(x / 2, y / 2))
    }

    /** The grey level tinted warm: shadows brown, highlights cream. */
    private fun colorize(image: BufferedImage) = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB).also { out ->
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val p = image.getRGB(x, y)
            val grey = (((p shr 16) and 0xFF) * 30 + ((p shr 8) and 0xFF) * 59 + (p and 0xFF) * 11) / 100
            val r = (grey * 1.15 + 20).toInt().coerceIn(0, 255)
            val g = (grey * 1.0 + 5).toInt().coerceIn(0, 255)
            val b = (grey * 0.75).toInt().coerceIn(0, 255)
            out.setRGB(x, y, (r shl 16) or (g shl 8) or b)
        }
    }

    private companion object {
        val JOBS = mapOf(
            "/matting-pro/jobs" to "matting",
            "/erase-smart/jobs" to "erase",
            "/upscale/jobs" to "upscale",
            "/colorize/jobs" to "colorize",
        )
    }
}
