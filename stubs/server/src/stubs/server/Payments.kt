/*
 * Stand-in for the payment gateway and the server's purchase records. The gateway page takes no money; a user's
 * purchase status answers unpaid unless a test's own call (markPaid) marks that user paid: no endpoint can.
 */
package stubs.server

import java.util.concurrent.ConcurrentHashMap

class Payments(server: StubServer) {
    private val paidUsers = ConcurrentHashMap.newKeySet<String>()

    init {
        server.route("/payment/status") { exchange ->
            server.respondJson(exchange, mapOf("purchased" to (server.query(exchange)["user"] in paidUsers)))
        }
        server.route("/payment/gateway") { exchange ->
            val params = server.query(exchange)
            server.respond(exchange, 200, "text/html; charset=utf-8", GATEWAY_PAGE.format(params["plan"], params["user"]))
        }
    }

    /** For tests only: the purchase of premium that a real gateway would have recorded. */
    fun markPaid(userName: String) {
        paidUsers += userName
    }

    private companion object {
        const val GATEWAY_PAGE = "<html><body dir=\"rtl\"><h3>درگاه پرداخت (جایگزین آزمایشی)</h3>" +
            "<p>این صفحه به جای درگاه پرداخت است و پولی دریافت نمی‌کند: طرح %s برای کاربر %s.</p>" +
            "<p><a href=\"dadvarzyar://payment?isSuccessful=true\">بازگشت به برنامه</a> | " +
            "<a href=\"dadvarzyar://payment?isSuccessful=false\">انصراف</a></p></body></html>"
    }
}
