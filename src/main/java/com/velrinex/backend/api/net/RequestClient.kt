package com.velrinex.backend.api.net

import com.selvarex.ps.net.Api
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST client of com.selvarex.ps.net.RequestClient for the current program: one Api, built on
 * first use. Callers pass the Bearer token themselves. The System property `backend.rest.url`,
 * when set, replaces HOST (the stand-in server on this machine).
 */
object RequestClient {

    private const val HOST = "https://backend.example/api/v1/"

    private val api: Api by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("backend.rest.url") ?: HOST)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    @JvmStatic
    fun getApiInstance(): Api = api

    // The same Api, read as a property (RegisterObserver)
    @get:JvmName("apiInstance")
    val apiInstance: Api get() = api
}
