// Stand-in for the gRPC image service service.StableDiffusion: answers on 127.0.0.1 from the request with simple image work, and serves task images over http.
package com.evrimex.stablediffusion.standin

import com.evrimex.stablediffusion.proto.LamaCleanerRequest
import com.evrimex.stablediffusion.proto.SingleImageReply
import com.evrimex.stablediffusion.proto.SingleImageRequest
import com.evrimex.stablediffusion.proto.SingleRequestType
import com.evrimex.stablediffusion.proto.StableDiffusionGrpc
import com.evrimex.stablediffusion.proto.TaskState
import com.evrimex.stablediffusion.proto.TextToImageReply
import com.evrimex.stablediffusion.proto.TextToImageRequest
import com.evrimex.stablediffusion.proto.TextToImageTaskStateReply
import com.evrimex.stablediffusion.proto.TextToImageTaskStateRequest
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.Status
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.StreamObserver
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

/**
 * Listens on free loopback ports: [target] is the gRPC address the app reads from DataStore
 * GRPC_TARGET; every call must carry the metadata `secret` equal to [secret].
 */
class StableDiffusionStandIn(val secret: String) : AutoCloseable {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val taskImages = ConcurrentHashMap<String, ByteArray>()
    private val tasks = ConcurrentHashMap<Long, TextToImageTaskStateReply>()
    private val nextTaskId = AtomicLong(System.currentTimeMillis())
    private val server: Server

    init {
        http.createContext("/task/") { exchange ->
            val png = taskImages[exchange.requestURI.path.removePrefix("/task/")]
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(if (png == null) 404 else 200, png?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> png?.let { out.write(it) } }
        }
        http.start()
        server = OkHttpServerBuilder
            .forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
            .maxInboundMessageSize(10 * 1024 * 1024)
            .addService(ServerInterceptors.intercept(Service(), SecretCheck()))
            .build()
            .start()
    }

    val target: String get() = "127.0.0.1:${server.port}"

    override fun close() {
        server.shutdownNow()
        http.stop(0)
    }

    private inner class SecretCheck : ServerInterceptor {
        override fun <Q, R> interceptCall(
            call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>,
        ): ServerCall.Listener<Q> {
            if (headers.get(SECRET) != secret) {
                call.close(Status.UNAUTHENTICATED.withDescription("bad secret"), Metadata())
                return object : ServerCall.Listener<Q>() {}
            }
            return next.startCall(call, headers)
        }
    }

    private inner class Service : StableDiffusionGrpc.StableDiffusionImplBase() {
        override fun textToImage(request: TextToImageRequest, reply: StreamObserver<TextToImageReply>) {
            val id = nextTaskId.incrementAndGet()
            // Nothing to draw from an empty prompt or an out-of-range batch: the task fails.
            val ok = request.prompt.isNotBlank() && request.batchSize in 1..5 && request.width > 0 && request.height > 0
            val urls = if (!ok) emptyList() else (0 until request.batchSize).map { i ->
                taskImages["$id/$i.png"] = png(drawPrompt(request, i))
                "http://127.0.0.1:${http.address.port}/task/$id/$i.png"
            }
            tasks[id] = TextToImageTaskStateReply.newBuilder().setTaskId(id)
                .setState(if (ok) TaskState.SUCCESS else TaskState.FAILED).addAllImages(urls).build()
            reply.onNext(TextToImageReply.newBuilder().setIsSuccess(true).setMessage("created").setTaskId(id).build())
            reply.onCompleted()
        }

        override fun textToImageTaskState(request: TextToImageTaskStateRequest, reply: StreamObserver<TextToImageTaskStateReply>) {
            val task = tasks[request.taskId]
                ?: return reply.onError(Status.NOT_FOUND.withDescription("no task ${request.taskId}").asException())
            reply.onNext(task)
            reply.onCompleted()
        }

        override fun extrasSingleImage(request: SingleImageRequest, reply: StreamObserver<SingleImageReply>) {
            val image = decode(request.image)
            val result = when (request.requestType) {
                SingleRequestType.REMOVE_BACKGROUND_MASK -> mask(image)
                SingleRequestType.DE_OLDIFY -> tint(image)
                SingleRequestType.SUPER_RESOLUTION -> scale2x(image)
                SingleRequestType.ANIME -> posterize(image)
                else -> return reply.onError(Status.UNIMPLEMENTED.withDescription("${request.requestType}").asException())
            }
            reply.onNext(SingleImageReply.newBuilder().setImage(encode(result)).build())
            reply.onCompleted()
        }

        override fun lamaCleaner(request: LamaCleanerRequest, reply: StreamObserver<SingleImageReply>) {
            reply.onNext(SingleImageReply.newBuilder().setImage(encode(fill(decode(request.inputImage), decode(request.maskImage)))).build())
            reply.onCompleted()
        }
    }

    companion object {
        private val SECRET: Metadata.Key<String> = Metadata.Key.of("secret", Metadata.ASCII_STRING_MARSHALLER)

        /** Runs the stand-in until killed: `StableDiffusionStandIn <secret>` prints its target. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = StableDiffusionStandIn(args.firstOrNull() ?: "secret")
            println("GRPC_TARGET=${standIn.target}")
            Thread.currentThread().join()
        }

        private fun decode(base64: String): BufferedImage =
            ImageIO.read(Base64.getDecoder().decode(base64).inputStream())
                ?: throw Status.INVALID_ARGUMENT.withDescription("not an image").asRuntimeException()

        private fun png(image: BufferedImage): ByteArray =
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

        private fun encode(image: BufferedImage): String = Base64.getEncoder().encodeToString(png(image))

        private fun rgb(image: BufferedImage) =
            BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)

        private fun dist(a: Int, b: Int) = (0..2).sumOf { s ->
            Math.abs((a shr (8 * s) and 0xFF) - (b shr (8 * s) and 0xFF))
        }

        /** White where a pixel differs from the photo's top-left corner colour (the background), else black. */
        private fun mask(image: BufferedImage) = rgb(image).also { out ->
            val background = image.getRGB(0, 0)
            for (y in 0 until image.height) for (x in 0 until image.width) {
                out.setRGB(x, y, if (dist(image.getRGB(x, y), background) > 96) 0xFFFFFF else 0)
            }
        }

        /** A warm (sepia) tint of the photo's brightness. */
        private fun tint(image: BufferedImage) = rgb(image).also { out ->
            for (y in 0 until image.height) for (x in 0 until image.width) {
                val p = image.getRGB(x, y)
                val l = ((p shr 16 and 0xFF) * 30 + (p shr 8 and 0xFF) * 59 + (p and 0xFF) * 11) / 100
                out.setRGB(x, y, Color(minOf(255, l + 40), minOf(255, l + 20), maxOf(0, l - 20)).rgb)
            }
        }

        private fun scale2x(image: BufferedImage) =
            BufferedImage(image.width * 2, image.height * 2, BufferedImage.TYPE_INT_RGB).also { out ->
                out.createGraphics().apply {
                    setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
                    drawImage(image, 0, 0, out.width, out.height, null)
                    dispose()
                }
            }

        /** Each channel cut to four levels: 0, 85, 170, 255. */
        private fun posterize(image: BufferedImage) = rgb(image).also { out ->
            for (y in 0 until image.height) for (x in 0 until image.width) {
                val p = image.getRGB(x, y)
                out.setRGB(x, y, (0..2).fold(0) { acc, s -> acc or (((p shr (8 * s) and 0xFF) + 42) / 85 * 85 shl (8 * s)) })
            }
        }

        /** Pixels under the mask's white are filled, ring by ring, with the mean of their known neighbours. */
        private fun fill(image: BufferedImage, mask: BufferedImage): BufferedImage =
            fillHoles(image, BooleanArray(image.width * image.height) {
                val mx = it % image.width * mask.width / image.width
                val my = it / image.width * mask.height / image.height
                (mask.getRGB(mx, my) shr 8 and 0xFF) > 127
            })

        /** A picture drawn from the prompt: its hash picks the colours, the index moves a disc. */
        private fun drawPrompt(request: TextToImageRequest, index: Int): BufferedImage {
            val hash = request.prompt.hashCode()
            val out = BufferedImage(request.width, request.height, BufferedImage.TYPE_INT_RGB)
            out.createGraphics().apply {
                color = Color(hash and 0xFFFFFF)
                fillRect(0, 0, out.width, out.height)
                color = Color(hash.inv() and 0xFFFFFF)
                val d = minOf(out.width, out.height) / 2
                fillOval((out.width - d) * (index + 1) / (request.batchSize + 1), (out.height - d) / 2, d, d)
                dispose()
            }
            return out
        }
    }
}

/** The pixels marked in [hole] filled, ring by ring, with the mean of their known 4-neighbours (ARGB; a photo without alpha stays RGB). */
internal fun fillHoles(image: BufferedImage, hole: BooleanArray): BufferedImage {
    val w = image.width
    val h = image.height
    val px = IntArray(w * h) { image.getRGB(it % w, it / w) }
    var left = hole.count { it }
    while (left > 0) {
        val ring = (0 until w * h).filter { i ->
            hole[i] && neighbours(i, w, h).any { !hole[it] }
        }
        if (ring.isEmpty()) break
        ring.map { i ->
            val known = neighbours(i, w, h).filter { !hole[it] }
            i to (0..3).fold(0) { acc, s -> acc or (known.sumOf { px[it] shr (8 * s) and 0xFF } / known.size shl (8 * s)) }
        }.forEach { (i, p) ->
            px[i] = p
            hole[i] = false
        }
        left -= ring.size
    }
    val type = if (image.colorModel.hasAlpha()) BufferedImage.TYPE_INT_ARGB else BufferedImage.TYPE_INT_RGB
    return BufferedImage(w, h, type).also { out -> out.setRGB(0, 0, w, h, px, 0, w) }
}

private fun neighbours(i: Int, w: Int, h: Int): List<Int> {
    val x = i % w
    val y = i / w
    return listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)
        .filter { (a, b) -> a in 0 until w && b in 0 until h }
        .map { (a, b) -> b * w + a }
}
