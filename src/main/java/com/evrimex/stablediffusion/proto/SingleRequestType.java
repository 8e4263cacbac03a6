package com.evrimex.stablediffusion.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 *请求类型
 * </pre>
 */
public enum SingleRequestType
    implements Internal.EnumLite {
  /**
   * <pre>
   * 抠图返回图片
   * </pre>
   *
   * <code>REMOVE_BACKGROUND_IMAGE = 0;</code>
   */
  REMOVE_BACKGROUND_IMAGE(0),
  /**
   * <pre>
   *抠图返回蒙版
   * </pre>
   *
   * <code>REMOVE_BACKGROUND_MASK = 1;</code>
   */
  REMOVE_BACKGROUND_MASK(1),
  /**
   * <pre>
   *超分辨率
   * </pre>
   *
   * <code>SUPER_RESOLUTION = 2;</code>
   */
  SUPER_RESOLUTION(2),
  /**
   * <pre>
   *去旧化
   * </pre>
   *
   * <code>DE_OLDIFY = 3;</code>
   */
  DE_OLDIFY(3),
  /**
   * <pre>
   *动漫风
   * </pre>
   *
   * <code>ANIME = 4;</code>
   */
  ANIME(4),
  /**
   * Stands for any wire number outside 0 to 4. getNumber throws for it, so its -1 is never
   * returned as a real value.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 抠图返回图片
   * </pre>
   *
   * <code>REMOVE_BACKGROUND_IMAGE = 0;</code>
   */
  public static final int REMOVE_BACKGROUND_IMAGE_VALUE = 0;
  /**
   * <pre>
   *抠图返回蒙版
   * </pre>
   *
   * <code>REMOVE_BACKGROUND_MASK = 1;</code>
   */
  public static final int REMOVE_BACKGROUND_MASK_VALUE = 1;
  /**
   * <pre>
   *超分辨率
   * </pre>
   *
   * <code>SUPER_RESOLUTION = 2;</code>
   */
  public static final int SUPER_RESOLUTION_VALUE = 2;
  /**
   * <pre>
   *去旧化
   * </pre>
   *
   * <code>DE_OLDIFY = 3;</code>
   */
  public static final int DE_OLDIFY_VALUE = 3;
  /**
   * <pre>
   *动漫风
   * </pre>
   *
   * <code>ANIME = 4;</code>
   */
  public static final int ANIME_VALUE = 4;


  @Override
  public final int getNumber() {
    // Only UNRECOGNIZED throws here. A caller that needs the raw number of an unknown value should
    // use the message's value getter, such as getRequestTypeValue.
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
  public static SingleRequestType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SingleRequestType forNumber(int value) {
    // Unknown numbers map to null, not to UNRECOGNIZED. For example, forNumber(5) and
    // forNumber(-1) both return null. A new constant needs a case here as well.
    switch (value) {
      case 0: return REMOVE_BACKGROUND_IMAGE;
      case 1: return REMOVE_BACKGROUND_MASK;
      case 2: return SUPER_RESOLUTION;
      case 3: return DE_OLDIFY;
      case 4: return ANIME;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SingleRequestType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup handed to the protobuf runtime. It delegates to forNumber, so unknown numbers also give
   * null here.
   */
  private static final Internal.EnumLiteMap<
      SingleRequestType> internalValueMap =
        new Internal.EnumLiteMap<SingleRequestType>() {
          @Override
          public SingleRequestType findValueByNumber(int number) {
            return SingleRequestType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return SingleRequestTypeVerifier.INSTANCE;
  }

  private static final class SingleRequestTypeVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new SingleRequestTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            // Passes exactly 0 to 4, the numbers forNumber maps. Everything else fails, including
            // -1.
            return SingleRequestType.forNumber(number) != null;
          }
        };

  private final int value;

  private SingleRequestType(int value) {
    this.value = value;
  }
}
