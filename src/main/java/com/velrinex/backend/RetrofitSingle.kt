package com.velrinex.backend

import kotlinx.serialization.protobuf.ProtoBuf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object RetrofitSingle {

    private const val testing = false

    private val host by lazy {
        "https://api.example/backend/"
    }

    /**
     * The System property `backend.proto.url`, when set, replaces host (the stand-in server on this
     * machine). Bodies are encoded and decoded as protobuf, so request and response types must be
     * serializable by ProtoBuf. The base URL ends in a slash so relative paths append to it.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("backend.proto.url") ?: host)
        .addConverterFactory(
            ProtoBuf
                .asConverterFactory(requireNotNull("application/protobuf".toMediaTypeOrNull()))
        )
        .build()

    val client: Retrofit
        get() = retrofit
}
