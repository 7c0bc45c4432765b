/*
 * Stand-in for the server's sign-up with a one-time code. It makes a random 5-digit code per phone number, keeps it
 * with its expiry, and writes it to its log (stdout) in place of the SMS gateway; it keeps the push token of each
 * signed-in user, and serves the terms page that sign-up links to.
 */
package stubs.server

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Auth(private val server: StubServer) {
    private class Code(val value: String, val expiresAt: Long)

    private val codes = ConcurrentHashMap<String, Code>()
    private val registered = ConcurrentHashMap.newKeySet<String>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    /** What the server wrote to its log, in order. */
    val log = CopyOnWriteArrayList<String>()

    init {
        server.route("/auth/register") { exchange ->
            val phone = server.query(exchange)["phone"].orEmpty()
            if (!MOBILE.matches(phone)) {
                server.respondJson(exchange, mapOf("result" to false, "statuscode" to 110, "message" to "شماره همراه پذیرفته نشد"))
            } else {
                registered += phone
                sendCode(phone)
                server.respondJson(exchange, mapOf("result" to true, "statuscode" to 200, "message" to "کد تأیید برای $phone پیامک شد"))
            }
        }
        server.route("/auth/code") { exchange ->
            val phone = server.query(exchange)["phone"].orEmpty()
            val known = phone in registered
            if (known) sendCode(phone)
            server.respondJson(exchange, mapOf("code" to if (known) 200 else 404))
        }
        server.route("/auth/verify") { exchange ->
            val params = server.query(exchange)
            val phone = params["phone"].orEmpty()
            val code = codes[phone]
            val result = when {
                code == null || code.value != params["code"] -> mapOf("code" to 401, "message" to "کد تأیید نادرست است")
                code.expiresAt < System.currentTimeMillis() -> mapOf("code" to 408, "message" to "کد تأیید منقضی شده است")
                else -> {
                    codes.remove(phone)
                    params["fcmToken"]?.takeIf { it.isNotEmpty() }?.let { tokens[phone] = it }
                    mapOf("code" to 200, "message" to "خوش آمدید")
                }
            }
            server.respondJson(exchange, mapOf("result" to result))
        }
        server.route("/auth/token") { exchange ->
            val params = server.query(exchange)
            tokens[params["userName"] ?: error("userName is missing")] = params["fcmToken"] ?: error("fcmToken is missing")
            server.respondJson(exchange, emptyMap<String, Any>())
        }
        server.route("/terms") { exchange -> server.respond(exchange, 200, "text/html; charset=utf-8", TERMS_PAGE) }
    }

    private fun sendCode(phone: String) {
        val code = Code("%05d".format(random.nextInt(100_000)), System.currentTimeMillis() + CODE_LIFETIME_MILLIS)
        codes[phone] = code
        write("SMS to $phone: code ${code.value}")
    }

    private fun write(line: String) {
        log += line
        println("[auth] $line")
    }

    /** The code last sent to [phone], as the log shows it; null when none was. */
    fun lastCode(phone: String): String? = log.lastOrNull { it.startsWith("SMS to $phone:") }?.substringAfterLast(' ')

    /** The push token the server keeps for [userName]. */
    fun tokenOf(userName: String): String? = tokens[userName]

    private companion object {
        val MOBILE = Regex("09\\d{9}")
        const val CODE_LIFETIME_MILLIS = 2 * 60_000L
        const val TERMS_PAGE = "<html><head><meta charset=\"utf-8\"><title>قوانین و مقررات</title></head><body dir=\"rtl\">" +
            "<h3>قوانین و مقررات دادورزیار</h3><ol>" +
            "<li>ورود با شماره همراه و کد تأیید یک‌بارمصرف است؛ شماره شما تنها برای ورود و اطلاع‌رسانی برنامه به کار می‌رود.</li>" +
            "<li>نتیجه محاسبه‌گرها و پاسخ پرسش‌ها برای راهنمایی است و جای مشاوره با وکیل یا رأی دادگاه را نمی‌گیرد.</li>" +
            "<li>اطلاعات فرم‌های درخواست خدمات حقوقی تنها برای رسیدگی به همان درخواست استفاده می‌شود.</li>" +
            "<li>نسخه کامل از راه درگاه پرداخت خریده می‌شود و پیش از خرید، هر بخش چند بار رایگان در دسترس است.</li>" +
            "</ol></body></html>"
    }
}
