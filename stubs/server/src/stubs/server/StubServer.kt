/*
 * Stand-in for Dadvarzyar's backend (GUIDE decision 5). A small HTTP server on this machine that serves the
 * endpoints of the app's Retrofit interfaces from its own data and keeps what the app sends it.
 * The payment gateway it serves is a stand-in as well: it never takes money, and a user's purchase status
 * answers unpaid unless a test's own call (markPaid) marks that user paid; no endpoint can do that.
 */
package stubs.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class StubServer(val port: Int = DEFAULT_PORT) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()
    private val paidUsers = ConcurrentHashMap.newKeySet<String>()

    init {
        route("/payment/status") { exchange ->
            respondJson(exchange, mapOf("purchased" to (query(exchange)["user"] in paidUsers)))
        }
        route("/payment/gateway") { exchange ->
            val params = query(exchange)
            respond(exchange, 200, "text/html", GATEWAY_PAGE.format(params["plan"], params["user"]))
        }
    }

    fun start(): StubServer {
        server.executor = Executors.newCachedThreadPool()
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** For tests only: the purchase of premium that a real gateway would have recorded. */
    fun markPaid(userName: String) {
        paidUsers += userName
    }

    private fun route(path: String, handler: (HttpExchange) -> Unit) {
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

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun respondJson(exchange: HttpExchange, body: Any, status: Int = 200) =
        respond(exchange, status, "application/json; charset=utf-8", gson.toJson(body))

    private fun respond(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val DEFAULT_PORT = 8080

        private const val GATEWAY_PAGE = "<html><body dir=\"rtl\"><h3>درگاه پرداخت (جایگزین آزمایشی)</h3>" +
            "<p>این صفحه به جای درگاه پرداخت است و پولی دریافت نمی‌کند: طرح %s برای کاربر %s.</p>" +
            "<p><a href=\"dadvarzyar://payment?isSuccessful=true\">بازگشت به برنامه</a> | " +
            "<a href=\"dadvarzyar://payment?isSuccessful=false\">انصراف</a></p></body></html>"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("stub server listening on http://127.0.0.1:${server.port}/")
        }
    }
}
