/*
 * Retrofit asks each factory about each body type. This factory answers only for exactly String
 * and returns null otherwise, so other factories handle every other type.
 */
package com.selvarex.ps.net

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Bodies declared as String: the reply's text as it came, and a String sent as plain text. */
class StringConverterFactory private constructor() : Converter.Factory() {
    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance, and JvmStatic
         * lets Java call it without the Companion.
         */
        @JvmStatic
        fun create() = StringConverterFactory()
    }

    /**
     * The use block closes the body even when reading it fails.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit,
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null

    /**
     * The text is encoded as UTF-8 with the plain-text media type.
     */
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody("text/plain; charset=UTF-8".toMediaType()) } else null
}
