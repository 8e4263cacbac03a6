package com.evrimex.stablediffusion.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 *任务状态
 * </pre>
 */
public enum TaskState
    implements Internal.EnumLite {
  /**
   * <pre>
   *等待中
   * </pre>
   *
   * <code>WAIT = 0;</code>
   */
  WAIT(0),
  /**
   * <pre>
   *工作中
   * </pre>
   *
   * <code>RUNNING = 1;</code>
   */
  RUNNING(1),
  /**
   * <pre>
   *失败
   * </pre>
   *
   * <code>FAILED = 2;</code>
   */
  FAILED(2),
  /**
   * <pre>
   *己完成
   * </pre>
   *
   * <code>SUCCESS = 3;</code>
   */
  SUCCESS(3),
  /**
   * Stands for any wire number outside 0 to 3. getNumber throws for it rather than returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *等待中
   * </pre>
   *
   * <code>WAIT = 0;</code>
   */
  public static final int WAIT_VALUE = 0;
  /**
   * <pre>
   *工作中
   * </pre>
   *
   * <code>RUNNING = 1;</code>
   */
  public static final int RUNNING_VALUE = 1;
  /**
   * <pre>
   *失败
   * </pre>
   *
   * <code>FAILED = 2;</code>
   */
  public static final int FAILED_VALUE = 2;
  /**
   * <pre>
   *己完成
   * </pre>
   *
   * <code>SUCCESS = 3;</code>
   */
  public static final int SUCCESS_VALUE = 3;


  @Override
  public final int getNumber() {
    // Only UNRECOGNIZED throws. An unknown state can only be read as its raw number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static TaskState valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TaskState forNumber(int value) {
    // Unknown numbers map to null, not to UNRECOGNIZED. For example, forNumber(4) is null. A new
    // state needs a case here as well.
    switch (value) {
      case 0: return WAIT;
      case 1: return RUNNING;
      case 2: return FAILED;
      case 3: return SUCCESS;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TaskState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TaskState> internalValueMap =
        new Internal.EnumLiteMap<TaskState>() {
          @Override
          public TaskState findValueByNumber(int number) {
            return TaskState.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return TaskStateVerifier.INSTANCE;
  }

  private static final class TaskStateVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new TaskStateVerifier();
          @Override
          public boolean isInRange(int number) {
            // Passes exactly 0 to 3, the same range forNumber maps. Everything else fails.
            return TaskState.forNumber(number) != null;
          }
        };

  private final int value;

  private TaskState(int value) {
    this.value = value;
  }
}
