/*
 * Koin module wiring the image AI layer: a fresh CoroutineScope per lookup, plus one shared
 * ImageAIGrpcService and one Room database named text_to_image.
 */
package com.evrimex.stablediffusion.modules

import androidx.room.Room
import com.evrimex.stablediffusion.database.TextToImageTaskDatabase
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val imageAiModule = module {
    // Each scope gets its own Job, so cancelling one leaves the others running.
    factory<CoroutineScope> {
        CoroutineScope(Job())
    }

    single {
        ImageAIGrpcService(
            androidContext(),
            get()
        )
    }
    single {
        Room.databaseBuilder(androidApplication(), TextToImageTaskDatabase::class.java, "text_to_image")
            .build()
    }
}
