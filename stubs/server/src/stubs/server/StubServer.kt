/*
 * Stand-in for Dadvarzyar's backend and website, which are not part of this project. A small HTTP server on this
 * machine that serves the endpoints of the app's Retrofit interfaces and the site's pages the app opens, from its own
 * data, and keeps what the app sends it.
 * Each area of the backend is a class in this folder that registers its routes here.
 */
package stubs.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer(val port: Int = DEFAULT_PORT) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val gson = Gson()

    val payment = Payments(this)
    val auth = Auth(this)
    val forms = Forms(this)
    val posts = Posts(this)
    val rates = Rates(this)

    fun start(): StubServer {
        server.executor = Executors.newCachedThreadPool()
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Serves [path] and everything under it; an exception answers 400 with its message. */
    fun route(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(path) { exchange ->
            try {
                handler(exchange)
            } catch (e: Exception) {
                respondJson(exchange, mapOf("message" to e.message), 400)
            } finally {
                exchange.close()
            }
        }
    }

    /** The query parameters, or the form fields of a url-encoded POST body. */
    fun query(exchange: HttpExchange): Map<String, String> {
        val form = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith(FORM_TYPE) == true) body(exchange) else ""
        return listOf(exchange.requestURI.rawQuery ?: "", form).flatMap { it.split('&') }.filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    fun body(exchange: HttpExchange): String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)

    fun respondJson(exchange: HttpExchange, body: Any?, status: Int = 200) =
        respond(exchange, status, "application/json; charset=utf-8", gson.toJson(body))

    fun respond(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The port the app's server_base_url names: 8080 unless the build was given another (-Dserver.port). */
        val DEFAULT_PORT = System.getProperty("stub.server.port")?.toInt() ?: 8080
        private const val FORM_TYPE = "application/x-www-form-urlencoded"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("stub server listening on http://127.0.0.1:${server.port}/")
        }
    }
}
