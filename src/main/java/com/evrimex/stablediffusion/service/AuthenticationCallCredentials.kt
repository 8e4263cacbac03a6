/*
 * Attaches the configured secret to outgoing gRPC calls as an ASCII "secret" metadata header.
 */
package com.evrimex.stablediffusion.service

import io.grpc.CallCredentials
import io.grpc.Metadata
import io.grpc.Status
import java.util.concurrent.Executor

class AuthenticationCallCredentials(private val secret: String) : CallCredentials() {
    private val secretKey: Metadata.Key<String> =
        Metadata.Key.of("secret", Metadata.ASCII_STRING_MARSHALLER)

    override fun applyRequestMetadata(
        requestInfo: RequestInfo?,
        appExecutor: Executor?,
        applier: MetadataApplier?,
    ) {
        appExecutor?.execute {
            try {
                // Headers are built on the application executor, not on the calling thread.
                val headers = Metadata()
                headers.put(secretKey, secret)
                applier?.apply(headers)
            } catch (e: Throwable) {
                // Any failure while building or applying the header fails the call with
                // UNAUTHENTICATED, keeping the original exception as cause.
                applier?.fail(Status.UNAUTHENTICATED.withCause(e))
            }
        }
    }

    override fun thisUsesUnstableApi() {}
}
