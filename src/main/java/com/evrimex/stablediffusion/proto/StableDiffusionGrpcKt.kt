package com.evrimex.stablediffusion.proto

import com.evrimex.stablediffusion.proto.StableDiffusionGrpc.getServiceDescriptor
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for service.StableDiffusion.
 */
public object StableDiffusionGrpcKt {
  /**
   * Must equal the package-qualified service name of the proto definition. Client and server match
   * calls by this prefix, and the UNIMPLEMENTED messages below repeat it.
   */
  public const val SERVICE_NAME: String = "service.StableDiffusion"

  @JvmStatic
  public val serviceDescriptor: ServiceDescriptor
    get() = StableDiffusionGrpc.getServiceDescriptor()

  /**
   * Both the coroutine stub and bindService use the same StableDiffusionGrpc getter, so a client
   * and server built from this file agree on the method name and marshallers.
   */
  @JvmStatic
  public val textToImageMethod: MethodDescriptor<TextToImageRequest, TextToImageReply>
    get() = StableDiffusionGrpc.getTextToImageMethod()

  /**
   * Separate from textToImage. The stub issues each call as its own unary RPC, and any link
   * between a TextToImage call and this one rests on the message contents alone.
   */
  @JvmStatic
  public val textToImageTaskStateMethod:
      MethodDescriptor<TextToImageTaskStateRequest, TextToImageTaskStateReply>
    get() = StableDiffusionGrpc.getTextToImageTaskStateMethod()

  /**
   * Takes a SingleImageRequest and returns the same reply type as lamaCleaner.
   */
  @JvmStatic
  public val extrasSingleImageMethod: MethodDescriptor<SingleImageRequest, SingleImageReply>
    get() = StableDiffusionGrpc.getExtrasSingleImageMethod()

  /**
   * Has its own request type, LamaCleanerRequest, but replies with SingleImageReply like
   * extrasSingleImage.
   */
  @JvmStatic
  public val lamaCleanerMethod: MethodDescriptor<LamaCleanerRequest, SingleImageReply>
    get() = StableDiffusionGrpc.getLamaCleanerMethod()

  /**
   * A stub for issuing RPCs to a(n) service.StableDiffusion service as suspending coroutines.
   */
  @StubFor(StableDiffusionGrpc::class)
  public class StableDiffusionCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<StableDiffusionCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this whenever an option such as a deadline yields a new stub.
    // Returning the concrete type keeps those copies typed as StableDiffusionCoroutineStub, on the
    // same channel with the updated call options.
    override fun build(channel: Channel, callOptions: CallOptions): StableDiffusionCoroutineStub =
        StableDiffusionCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun textToImage(request: TextToImageRequest, headers: Metadata = Metadata()):
        TextToImageReply = unaryRpc(
      channel,
      StableDiffusionGrpc.getTextToImageMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun textToImageTaskState(request: TextToImageTaskStateRequest, headers: Metadata =
        Metadata()): TextToImageTaskStateReply = unaryRpc(
      channel,
      StableDiffusionGrpc.getTextToImageTaskStateMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun extrasSingleImage(request: SingleImageRequest, headers: Metadata =
        Metadata()): SingleImageReply = unaryRpc(
      channel,
      StableDiffusionGrpc.getExtrasSingleImageMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun lamaCleaner(request: LamaCleanerRequest, headers: Metadata = Metadata()):
        SingleImageReply = unaryRpc(
      channel,
      StableDiffusionGrpc.getLamaCleanerMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the service.StableDiffusion service based on Kotlin coroutines.
   */
  public abstract class StableDiffusionCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for service.StableDiffusion.TextToImage.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun textToImage(request: TextToImageRequest): TextToImageReply = throw
        /**
         * The default body throws StatusException, so a client sees UNIMPLEMENTED with this
         * description rather than UNKNOWN. Override it to serve the call. Any other exception
         * thrown from an override reaches the client as UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method service.StableDiffusion.TextToImage is unimplemented"))

    /**
     * Returns the response to an RPC for service.StableDiffusion.TextToImageTaskState.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun textToImageTaskState(request: TextToImageTaskStateRequest):
        TextToImageTaskStateReply = throw
        /**
         * Same rule as textToImage. Polling clients get UNIMPLEMENTED until a subclass overrides
         * this method.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method service.StableDiffusion.TextToImageTaskState is unimplemented"))

    /**
     * Returns the response to an RPC for service.StableDiffusion.ExtrasSingleImage.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun extrasSingleImage(request: SingleImageRequest): SingleImageReply = throw
        /**
         * Shares SingleImageReply with lamaCleaner, so a change to that message affects both RPCs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method service.StableDiffusion.ExtrasSingleImage is unimplemented"))

    /**
     * Returns the response to an RPC for service.StableDiffusion.LamaCleaner.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun lamaCleaner(request: LamaCleanerRequest): SingleImageReply = throw
        /**
         * The description names the full method path, prefixed by SERVICE_NAME, which clients see
         * verbatim in the failure status.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method service.StableDiffusion.LamaCleaner is unimplemented"))

    /**
     * Final so subclasses cannot drop or reshape the registration. Every RPC is bound as unary and
     * runs in this server's context. A method a subclass does not override is still registered, so
     * it answers with UNIMPLEMENTED and is not reported as an unknown method. Adding an RPC needs
     * both an open method above and a matching addMethod here.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StableDiffusionGrpc.getTextToImageMethod(),
      implementation = ::textToImage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StableDiffusionGrpc.getTextToImageTaskStateMethod(),
      implementation = ::textToImageTaskState
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StableDiffusionGrpc.getExtrasSingleImageMethod(),
      implementation = ::extrasSingleImage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StableDiffusionGrpc.getLamaCleanerMethod(),
      implementation = ::lamaCleaner
    ))
      .build()
  }
}
