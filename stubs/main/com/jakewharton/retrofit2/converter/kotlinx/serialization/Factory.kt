// Stand-in for JakeWharton's retrofit2 kotlinx.serialization converter (not served): hands on to Square's served converter-kotlinx-serialization.
package com.jakewharton.retrofit2.converter.kotlinx.serialization

import kotlinx.serialization.BinaryFormat
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory as served

fun BinaryFormat.asConverterFactory(contentType: MediaType): Converter.Factory = served(contentType)
