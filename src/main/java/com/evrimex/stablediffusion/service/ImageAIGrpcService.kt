/*
 * Keeps a gRPC coroutine stub for an image service current and sends requests through it. A
 * coroutine started at construction watches the app's DataStore and, each time both a target and a
 * secret are stored, builds a new channel and stub and swaps them in. Each public suspend method
 * reads the current stub once, throws UNAVAILABLE if none exists yet, wraps its arguments in a
 * protobuf request and returns the server's reply. textToImage returns a task id, which
 * textToImageState takes to query that task.
 */
package com.evrimex.stablediffusion.service

import android.content.Context

import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.getDataStore
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.stablediffusion.proto.SingleImageReply
import com.evrimex.stablediffusion.proto.SingleRequestType
import com.evrimex.stablediffusion.proto.StableDiffusionGrpcKt
import com.evrimex.stablediffusion.proto.TextToImageTaskStateReply
import com.evrimex.stablediffusion.proto.lamaCleanerRequest
import com.evrimex.stablediffusion.proto.singleImageRequest
import com.evrimex.stablediffusion.proto.textToImageRequest
import com.evrimex.stablediffusion.proto.textToImageTaskStateRequest

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Status
import io.grpc.StatusException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ImageAIGrpcService(
        private val context: Context,
        coroutineScope: CoroutineScope
) {
    private val logger = ConcentrateLogger.logger {  }

    /**
     * Stays null until the first preference emission that holds both the target and the secret, so
     * every caller must handle the null case.
     */
    internal var imageAIStub: StableDiffusionGrpcKt.StableDiffusionCoroutineStub? = null

    init {
        // Rebuild the stub whenever the stored target or secret changes
        coroutineScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives; if
            // either key is missing, the existing stub is kept unchanged.
            context.getDataStore().data.collectLatest {
                val grpcTarget = it[PreferencesKeys.GRPC_TARGET]
                val grpcSecret = it[PreferencesKeys.GRPC_SECRET]

                if (grpcTarget != null && grpcSecret != null) {
                    // The old channel is captured before replacement and shut down only after the
                    // new stub is published; shutdown lets calls already in flight finish while
                    // new ones are rejected.
                    val previousChannel = imageAIStub?.channel as? ManagedChannel
                    imageAIStub = createGrpcStub(grpcTarget, grpcSecret)
                    previousChannel?.shutdown()
                }
            }
        }
    }

    internal fun createGrpcStub(
        grpcTarget: String,
        grpcSecret: String
    ): StableDiffusionGrpcKt.StableDiffusionCoroutineStub {
        // Callbacks run on Dispatchers.Default, replies up to 10 * 1024 * 1024 = 10,485,760 bytes
        // are accepted, and AuthenticationCallCredentials attaches the secret to each call.
        return StableDiffusionGrpcKt.StableDiffusionCoroutineStub(ManagedChannelBuilder.forTarget(grpcTarget)
            .usePlaintext()
            .executor(Dispatchers.Default.asExecutor())
            .build())
            .withMaxInboundMessageSize(10 * 1024 * 1024)
            .withCallCredentials(AuthenticationCallCredentials(grpcSecret))
    }

    /**
     * 文生图
     */
    suspend fun textToImage(
        prompt: String,
        negativePrompt: String,
        batchSize: Int,
        steps: Int,
        width: Int,
        height: Int,
    ): Long {
        // Reading the field once into a local means a concurrent stub swap cannot change the stub
        // between the null check and the request.
        val stub = imageAIStub
        if (stub == null) {
            logger.error { "image ai stub is uninitialized" }
            throw StatusException(Status.UNAVAILABLE)
        }
        val request = textToImageRequest {
            this.prompt = prompt
            this.negativePrompt = negativePrompt
            this.batchSize = batchSize
            this.steps = steps
            this.width = width
            this.height = height
        }
        // Only the task id is kept from the reply; the task is then looked up through
        // textToImageState with this id.
        return stub.textToImage(request).taskId
    }

    /**
     * 文生图任务状态查询
     */
    suspend fun textToImageState(
        taskId: Long
    ): TextToImageTaskStateReply {
        val stub = imageAIStub
        if (stub == null) {
            logger.error { "image ai stub is uninitialized" }
            throw StatusException(Status.UNAVAILABLE)
        }
        val request = textToImageTaskStateRequest {
            this.taskId = taskId
        }
        return stub.textToImageTaskState(request)
    }

    /**
     * 一键抠图
     */
    suspend fun removeBackground(
        base64Image: String
    ): SingleImageReply {
        // This is the same UNAVAILABLE check as in textToImage, but without logging.
        val stub = imageAIStub ?: throw StatusException(Status.UNAVAILABLE)
        // removeBackground, deOldify, upscale and anime build the same single-image request for
        // extrasSingleImage and differ only in requestType.
        val request = singleImageRequest {
            this.image = base64Image
            this.requestType = SingleRequestType.REMOVE_BACKGROUND_MASK
        }
        return stub.extrasSingleImage(request)
    }

    /**
     * 一键黑白照片上色
     */
    suspend fun deOldify(image: String): SingleImageReply {
        val stub = imageAIStub ?: throw StatusException(Status.UNAVAILABLE)
        val request = singleImageRequest {
            this.image = image
            this.requestType = SingleRequestType.DE_OLDIFY
        }
        return stub.extrasSingleImage(request)
    }

    /**
     * 图片扩容
     */
    suspend fun upscale(image: String): SingleImageReply {
        val stub = imageAIStub ?: throw StatusException(Status.UNAVAILABLE)
        val request = singleImageRequest {
            this.image = image
            this.requestType = SingleRequestType.SUPER_RESOLUTION
        }
        return stub.extrasSingleImage(request)
    }

    /**
     * 图片消除不想要的内容
     */
    suspend fun lamaCleaner(image: String, mask: String): SingleImageReply {
        val stub = imageAIStub ?: throw StatusException(Status.UNAVAILABLE)
        // The cleaner takes a separate request type that carries both the input image and a mask
        // image.
        val request = lamaCleanerRequest {
            this.inputImage = image
            this.maskImage = mask
        }
        return stub.lamaCleaner(request)
    }

    /**
     * 图片转动漫
     */
    suspend fun anime(image: String): SingleImageReply {
        val stub = imageAIStub ?: throw StatusException(Status.UNAVAILABLE)
        val request = singleImageRequest {
            this.image = image
            this.requestType = SingleRequestType.ANIME
        }
        return stub.extrasSingleImage(request)
    }
}
