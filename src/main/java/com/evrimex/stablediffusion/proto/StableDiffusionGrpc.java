/*
 * gRPC client and server glue for a service with four unary calls: text to image, task state
 * lookup, single-image extras and LamaCleaner. Each call's MethodDescriptor is built lazily once
 * and cached in a volatile static field. Stubs, bindService and getServiceDescriptor all fetch
 * descriptors through the getters, so they share one instance per call. Clients pick an async,
 * blocking or future stub made from a Channel. Servers implement AsyncService or extend
 * StableDiffusionImplBase, and bindService routes each incoming call through MethodHandlers by an
 * integer method id. Messages are marshalled with ProtoLiteUtils, which uses each message's
 * default instance as its parsing prototype.
 */
package com.evrimex.stablediffusion.proto;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class StableDiffusionGrpc {

  /**
   * The private constructor stops instantiation, because the class only holds static members and
   * nested types.
   */
  private StableDiffusionGrpc() {}

  /**
   * Every full method name is built from this prefix. For example,
   * generateFullMethodName(SERVICE_NAME, "TextToImage") gives
   * "service.StableDiffusion/TextToImage", and the server must expose that exact name.
   */
  public static final String SERVICE_NAME = "service.StableDiffusion";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<TextToImageRequest,
      TextToImageReply> getTextToImageMethod;

  /**
   * Uses double-checked locking, so the descriptor is built at most once even when several threads
   * call this at the same time.
   */
  public static MethodDescriptor<TextToImageRequest,
      TextToImageReply> getTextToImageMethod() {
    MethodDescriptor<TextToImageRequest, TextToImageReply> getTextToImageMethod;
    // The first read is made without the lock as the fast path. The field is volatile, so a
    // descriptor published by another thread is seen fully built.
    if ((getTextToImageMethod = StableDiffusionGrpc.getTextToImageMethod) == null) {
      synchronized (StableDiffusionGrpc.class) {
        // The check runs again under the lock. Two threads can both pass the first check, and only
        // the first one to get the lock builds the descriptor.
        if ((getTextToImageMethod = StableDiffusionGrpc.getTextToImageMethod) == null) {
          // Writes both the static field and the local variable. The method then returns the local
          // copy and does not read the volatile field a second time.
          StableDiffusionGrpc.getTextToImageMethod = getTextToImageMethod =
              MethodDescriptor.<TextToImageRequest, TextToImageReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TextToImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  TextToImageRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  TextToImageReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getTextToImageMethod;
  }

  private static volatile MethodDescriptor<TextToImageTaskStateRequest,
      TextToImageTaskStateReply> getTextToImageTaskStateMethod;

  /**
   * Uses the same lazy, locked, build-once pattern as getTextToImageMethod, here for the
   * task-state query.
   */
  public static MethodDescriptor<TextToImageTaskStateRequest,
      TextToImageTaskStateReply> getTextToImageTaskStateMethod() {
    MethodDescriptor<TextToImageTaskStateRequest, TextToImageTaskStateReply> getTextToImageTaskStateMethod;
    if ((getTextToImageTaskStateMethod = StableDiffusionGrpc.getTextToImageTaskStateMethod) == null) {
      synchronized (StableDiffusionGrpc.class) {
        if ((getTextToImageTaskStateMethod = StableDiffusionGrpc.getTextToImageTaskStateMethod) == null) {
          StableDiffusionGrpc.getTextToImageTaskStateMethod = getTextToImageTaskStateMethod =
              MethodDescriptor.<TextToImageTaskStateRequest, TextToImageTaskStateReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TextToImageTaskState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  TextToImageTaskStateRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  TextToImageTaskStateReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getTextToImageTaskStateMethod;
  }

  private static volatile MethodDescriptor<SingleImageRequest,
      SingleImageReply> getExtrasSingleImageMethod;

  /**
   * Uses the same build-once pattern. This request type carries the image and the
   * SingleRequestType that selects the operation.
   */
  public static MethodDescriptor<SingleImageRequest,
      SingleImageReply> getExtrasSingleImageMethod() {
    MethodDescriptor<SingleImageRequest, SingleImageReply> getExtrasSingleImageMethod;
    if ((getExtrasSingleImageMethod = StableDiffusionGrpc.getExtrasSingleImageMethod) == null) {
      synchronized (StableDiffusionGrpc.class) {
        if ((getExtrasSingleImageMethod = StableDiffusionGrpc.getExtrasSingleImageMethod) == null) {
          StableDiffusionGrpc.getExtrasSingleImageMethod = getExtrasSingleImageMethod =
              MethodDescriptor.<SingleImageRequest, SingleImageReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ExtrasSingleImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SingleImageRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SingleImageReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getExtrasSingleImageMethod;
  }

  private static volatile MethodDescriptor<LamaCleanerRequest,
      SingleImageReply> getLamaCleanerMethod;

  /**
   * LamaCleaner takes its own request type but answers with SingleImageReply, the same reply type
   * as ExtrasSingleImage.
   */
  public static MethodDescriptor<LamaCleanerRequest,
      SingleImageReply> getLamaCleanerMethod() {
    MethodDescriptor<LamaCleanerRequest, SingleImageReply> getLamaCleanerMethod;
    if ((getLamaCleanerMethod = StableDiffusionGrpc.getLamaCleanerMethod) == null) {
      synchronized (StableDiffusionGrpc.class) {
        if ((getLamaCleanerMethod = StableDiffusionGrpc.getLamaCleanerMethod) == null) {
          StableDiffusionGrpc.getLamaCleanerMethod = getLamaCleanerMethod =
              MethodDescriptor.<LamaCleanerRequest, SingleImageReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "LamaCleaner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  LamaCleanerRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SingleImageReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLamaCleanerMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static StableDiffusionStub newStub(Channel channel) {
    // The factory is how the stub base class creates the first instance for this channel with
    // default call options.
    AbstractStub.StubFactory<StableDiffusionStub> factory =
      new AbstractStub.StubFactory<StableDiffusionStub>() {
        @Override
        public StableDiffusionStub newStub(Channel channel, CallOptions callOptions) {
          return new StableDiffusionStub(channel, callOptions);
        }
      };
    return StableDiffusionStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static StableDiffusionBlockingStub newBlockingStub(
      Channel channel) {
    // Works like newStub, but the stub's calls block the calling thread until the reply or an
    // error arrives.
    AbstractStub.StubFactory<StableDiffusionBlockingStub> factory =
      new AbstractStub.StubFactory<StableDiffusionBlockingStub>() {
        @Override
        public StableDiffusionBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new StableDiffusionBlockingStub(channel, callOptions);
        }
      };
    return StableDiffusionBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static StableDiffusionFutureStub newFutureStub(
      Channel channel) {
    // Works like newStub, but each call returns a ListenableFuture instead of taking an observer.
    AbstractStub.StubFactory<StableDiffusionFutureStub> factory =
      new AbstractStub.StubFactory<StableDiffusionFutureStub>() {
        @Override
        public StableDiffusionFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new StableDiffusionFutureStub(channel, callOptions);
        }
      };
    return StableDiffusionFutureStub.newStub(factory, channel);
  }

  /**
   * Each default method answers with an UNIMPLEMENTED status, so an implementation overrides only
   * the calls it supports. The rest still fail cleanly on the client.
   */
  public interface AsyncService {

    default void textToImage(TextToImageRequest request,
        StreamObserver<TextToImageReply> responseObserver) {
      // asyncUnimplementedUnaryCall reports an UNIMPLEMENTED error for this method to
      // responseObserver.
      ServerCalls.asyncUnimplementedUnaryCall(getTextToImageMethod(), responseObserver);
    }

    default void textToImageTaskState(TextToImageTaskStateRequest request,
        StreamObserver<TextToImageTaskStateReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getTextToImageTaskStateMethod(), responseObserver);
    }

    default void extrasSingleImage(SingleImageRequest request,
        StreamObserver<SingleImageReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getExtrasSingleImageMethod(), responseObserver);
    }

    default void lamaCleaner(LamaCleanerRequest request,
        StreamObserver<SingleImageReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLamaCleanerMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service StableDiffusion.
   */
  public static abstract class StableDiffusionImplBase
      implements BindableService, AsyncService {

    /**
     * The method is final, so every subclass binds through the same static bindService and gets
     * the same method routing.
     */
    @Override public final ServerServiceDefinition bindService() {
      return StableDiffusionGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service StableDiffusion.
   */
  public static final class StableDiffusionStub
      extends AbstractAsyncStub<StableDiffusionStub> {
    private StableDiffusionStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base stub calls build whenever a copy with changed call options is made, for example
     * through withDeadline. The copy therefore keeps this concrete stub type.
     */
    @Override
    protected StableDiffusionStub build(
        Channel channel, CallOptions callOptions) {
      return new StableDiffusionStub(channel, callOptions);
    }

    public void textToImage(TextToImageRequest request,
        StreamObserver<TextToImageReply> responseObserver) {
      // Starts the call and returns at once. The reply or error is delivered later to
      // responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTextToImageMethod(), getCallOptions()), request, responseObserver);
    }

    public void textToImageTaskState(TextToImageTaskStateRequest request,
        StreamObserver<TextToImageTaskStateReply> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTextToImageTaskStateMethod(), getCallOptions()), request, responseObserver);
    }

    public void extrasSingleImage(SingleImageRequest request,
        StreamObserver<SingleImageReply> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExtrasSingleImageMethod(), getCallOptions()), request, responseObserver);
    }

    public void lamaCleaner(LamaCleanerRequest request,
        StreamObserver<SingleImageReply> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLamaCleanerMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service StableDiffusion.
   */
  public static final class StableDiffusionBlockingStub
      extends AbstractBlockingStub<StableDiffusionBlockingStub> {
    private StableDiffusionBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected StableDiffusionBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new StableDiffusionBlockingStub(channel, callOptions);
    }

    public TextToImageReply textToImage(TextToImageRequest request) {
      // Blocks until the server answers. A failed call is thrown as a runtime exception carrying
      // its status, not returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTextToImageMethod(), getCallOptions(), request);
    }

    public TextToImageTaskStateReply textToImageTaskState(TextToImageTaskStateRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTextToImageTaskStateMethod(), getCallOptions(), request);
    }

    public SingleImageReply extrasSingleImage(SingleImageRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getExtrasSingleImageMethod(), getCallOptions(), request);
    }

    public SingleImageReply lamaCleaner(LamaCleanerRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLamaCleanerMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service StableDiffusion.
   */
  public static final class StableDiffusionFutureStub
      extends AbstractFutureStub<StableDiffusionFutureStub> {
    private StableDiffusionFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected StableDiffusionFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new StableDiffusionFutureStub(channel, callOptions);
    }

    public ListenableFuture<TextToImageReply> textToImage(
        TextToImageRequest request) {
      // The returned future completes with the reply, or fails with the call's error status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTextToImageMethod(), getCallOptions()), request);
    }

    public ListenableFuture<TextToImageTaskStateReply> textToImageTaskState(
        TextToImageTaskStateRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTextToImageTaskStateMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SingleImageReply> extrasSingleImage(
        SingleImageRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getExtrasSingleImageMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SingleImageReply> lamaCleaner(
        LamaCleanerRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLamaCleanerMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke. Each value must be distinct
   * and match a case there.
   */
  private static final int METHODID_TEXT_TO_IMAGE = 0;
  private static final int METHODID_TEXT_TO_IMAGE_TASK_STATE = 1;
  private static final int METHODID_EXTRAS_SINGLE_IMAGE = 2;
  private static final int METHODID_LAMA_CLEANER = 3;

  /**
   * bindService creates one instance per method. It implements all four gRPC handler shapes, but
   * only the unary path is wired, because every method here is unary.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the user's implementation that each incoming request is dispatched to.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Picks the AsyncService method by id. The unchecked casts hold because bindService pairs
      // each id with the descriptor whose request and reply types match.
      switch (methodId) {
        case METHODID_TEXT_TO_IMAGE:
          serviceImpl.textToImage((TextToImageRequest) request,
              (StreamObserver<TextToImageReply>) responseObserver);
          break;
        case METHODID_TEXT_TO_IMAGE_TASK_STATE:
          serviceImpl.textToImageTaskState((TextToImageTaskStateRequest) request,
              (StreamObserver<TextToImageTaskStateReply>) responseObserver);
          break;
        case METHODID_EXTRAS_SINGLE_IMAGE:
          serviceImpl.extrasSingleImage((SingleImageRequest) request,
              (StreamObserver<SingleImageReply>) responseObserver);
          break;
        case METHODID_LAMA_CLEANER:
          serviceImpl.lamaCleaner((LamaCleanerRequest) request,
              (StreamObserver<SingleImageReply>) responseObserver);
          break;
        default:
          // Only reachable with an id outside the four constants, which bindService never passes.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // This is the streaming entry point. No method here streams, so any id lands in the default
      // case and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Each method is added with its descriptor and a unary handler that wraps MethodHandlers with
   * the matching id. The set of methods added must equal the set in getServiceDescriptor, because
   * gRPC checks that the two agree when it builds the definition.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    return ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getTextToImageMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TextToImageRequest,
              TextToImageReply>(
                service, METHODID_TEXT_TO_IMAGE)))
        .addMethod(
          getTextToImageTaskStateMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TextToImageTaskStateRequest,
              TextToImageTaskStateReply>(
                service, METHODID_TEXT_TO_IMAGE_TASK_STATE)))
        .addMethod(
          getExtrasSingleImageMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              SingleImageRequest,
              SingleImageReply>(
                service, METHODID_EXTRAS_SINGLE_IMAGE)))
        .addMethod(
          getLamaCleanerMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              LamaCleanerRequest,
              SingleImageReply>(
                service, METHODID_LAMA_CLEANER)))
        .build();
  }

  /**
   * This field caches the service descriptor and is filled lazily under the same class lock as the
   * method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, then checks it again under the lock, as the
    // method descriptor getters do.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (StableDiffusionGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from the four getters, so it holds the same descriptor instances that the stubs
          // and bindService use.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getTextToImageMethod())
              .addMethod(getTextToImageTaskStateMethod())
              .addMethod(getExtrasSingleImageMethod())
              .addMethod(getLamaCleanerMethod())
              .build();
        }
      }
    }
    return result;
  }
}
