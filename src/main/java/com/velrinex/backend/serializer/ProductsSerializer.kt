/*
 * Stores a list of MobileProductsResponseData.Product in a DataStore as Protocol Buffers bytes
 * using kotlinx.serialization. readFrom decodes the whole input stream as one list, and writeTo
 * encodes the list and writes it in a single call. An empty list is the default when nothing has
 * been stored.
 */
package com.velrinex.backend.serializer

import androidx.datastore.core.Serializer
import com.evrimex.logger.ConcentrateLogger
import com.velrinex.backend.entity.response.MobileProductsResponseData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.protobuf.ProtoBuf

object ProductsSerializer : Serializer<List<MobileProductsResponseData.Product>> {
    private val logger = ConcentrateLogger.logger { }

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun readFrom(input: InputStream): List<MobileProductsResponseData.Product> {
        // The whole stream is read into memory before decoding; any decode exception is not caught
        // here and reaches the DataStore caller.
        return ProtoBuf.decodeFromByteArray(
            deserializer = ListSerializer(MobileProductsResponseData.Product.serializer()),
            bytes = input.readBytes()
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun writeTo(t: List<MobileProductsResponseData.Product>, output: OutputStream) {
        // Write failures are logged and then rethrown
        try {
            ProtoBuf.encodeToByteArray(
                serializer = ListSerializer(MobileProductsResponseData.Product.serializer()),
                value = t
            ).also {
                output.write(it)
            }
        } catch (throwable: Throwable) {
            logger.error { throwable.stackTraceToString() }
            throw throwable
        }
    }

    /**
     * DataStore uses this empty list when no stored data exists yet.
     */
    override val defaultValue: List<MobileProductsResponseData.Product>
        get() = emptyList()
}
