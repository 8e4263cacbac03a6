/*
 * Creates a TextToImageTaskState in composition from the context and from the task database and
 * gRPC service, both taken from the current Koin scope.
 */
@file:JvmName("TextToImageTaskStateKt")

package com.evrimex.stablediffusion.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.stablediffusion.database.TextToImageTaskDatabase
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import org.koin.compose.currentKoinScope

@Composable
fun rememberTextToImageTaskState(): TextToImageTaskState {
    val context = LocalContext.current
    val koinScope = currentKoinScope()
    // Both lookups repeat only when the Koin scope changes.
    val grpcService = remember(koinScope) {
        koinScope.get<ImageAIGrpcService>()
    }
    val database = remember(koinScope) {
        koinScope.get<TextToImageTaskDatabase>()
    }
    // This remember has no keys, so the state keeps the first context, database and service even
    // if later lookups differ.
    return remember {
        TextToImageTaskState(context, database, grpcService)
    }

}
