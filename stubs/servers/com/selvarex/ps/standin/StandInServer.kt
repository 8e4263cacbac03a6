// Stand-in for the app's servers: the shared loopback HTTP plumbing of the REST and protobuf stand-ins.
package com.selvarex.ps.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * One HttpServer on 127.0.0.1, on a free port chosen at the first start and kept across a stop,
 * so a client built for it finds it again after a restart.
 */
abstract class StandInServer {
    private var server: HttpServer? = null
    var port = 0
        private set

    /** "METHOD path" of every request, in order. */
    val calls = java.util.concurrent.CopyOnWriteArrayList<String>()

    val url: String
        get() = "http://127.0.0.1:$port/"

    protected abstract fun handle(exchange: HttpExchange)

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    calls += "${it.requestMethod} ${it.requestURI.path}"
                    runCatching { handle(it) }.onFailure { error -> reply(it, 400, error.message.toString().toByteArray(), "text/plain") }
                }
            }
            start()
        }
        port = server!!.address.port
    }

    /** The backend goes down: connections are refused until start(). */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    protected fun reply(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }
}

/** The backends of the app (REST, protobuf, AI jobs), started once and pointed at by the app's base-URL settings. */
object StandIns {
    val rest = RestBackend()
    val proto = ProtoBackend()
    val ai = AiBackend()

    fun start() {
        rest.start()
        proto.start()
        ai.start()
        System.setProperty("backend.rest.url", rest.url + "api/v1/")
        System.setProperty("backend.proto.url", proto.url + "backend/")
        System.setProperty("ai.service.url", ai.url)
    }

    fun stop() {
        rest.stop()
        proto.stop()
        ai.stop()
    }
}
