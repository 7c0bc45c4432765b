/*
 * Stand-in for the server's legal-service requests. It checks and keeps each form the app posts (POST /forms) with its
 * form type and user and serves them back (GET /forms?user=); phone counselling (POST /counseling/phone) is checked and
 * kept the same way, priced from its minutes at the server's own rate and answered with a bill whose payment page is
 * the gateway stand-in of Payments.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

class Forms(private val server: StubServer) {

    data class StoredForm(val id: Int, val username: String, val form_type: String, val form: Map<String, Any?>)

    private val stored = CopyOnWriteArrayList<StoredForm>()

    init {
        server.route("/forms") { exchange ->
            if (exchange.requestMethod == "POST") {
                server.respondJson(exchange, mapOf("id" to keep(exchange, counseling = false).id))
            } else {
                server.respondJson(exchange, storedBy(server.query(exchange)["user"].orEmpty()))
            }
        }
        server.route("/counseling/phone") { exchange ->
            val request = keep(exchange, counseling = true)
            val minutes = (request.form["time"] as Number).toInt()
            val gateway = "http://${exchange.requestHeaders.getFirst("Host")}/payment/gateway?user=" +
                URLEncoder.encode(request.username, "UTF-8") + "&plan=phone_counseling_${request.id}"
            server.respondJson(exchange, mapOf("amount" to minutes * RATE_PER_MINUTE, "payment_url" to gateway))
        }
    }

    /** The requests [user] has sent, oldest first. */
    fun storedBy(user: String): List<StoredForm> = stored.filter { it.username == user }

    /** Checks the posted envelope against its form type (phone counselling only where [counseling]) and keeps it. */
    private fun keep(exchange: HttpExchange, counseling: Boolean): StoredForm {
        require(exchange.requestMethod == "POST") { "POST expected" }
        val envelope = server.gson.fromJson(server.body(exchange), Map::class.java)
        val username = envelope["username"] as? String ?: throw IllegalArgumentException("username missing")
        val formType = envelope["form_type"] as? String ?: throw IllegalArgumentException("form_type missing")
        require((formType == PHONE_COUNSELING) == counseling) { "form type $formType is not taken here" }
        val fields = FIELDS[formType] ?: throw IllegalArgumentException("unknown form type $formType")
        @Suppress("UNCHECKED_CAST")
        val form = envelope["form"] as? Map<String, Any?> ?: throw IllegalArgumentException("form missing")
        check(form, fields)
        return StoredForm(stored.size + 1, username, formType, form).also { stored += it }
    }

    private fun check(form: Map<String, Any?>, fields: List<String>) {
        val unknown = form.keys - fields.toSet()
        require(unknown.isEmpty()) { "unknown fields $unknown" }
        for (key in fields) {
            val value = form[key]
            val optional = key in EMAIL_KEYS || key == "brand_name" && form["use_stock"] == true
            when {
                key in BOOLEAN_KEYS -> require(value is Boolean) { "$key must be true or false" }
                key in NUMBER_KEYS -> require(value is Number && value.toDouble() > 0) { "$key must be a positive number" }
                value !is String -> throw IllegalArgumentException("$key missing")
                value.isBlank() -> require(optional) { "$key is empty" }
                key in PHONE_KEYS -> require(PHONE.matches(value) && value.count { it.isDigit() } >= 8) { "$key is not a phone number" }
                key in EMAIL_KEYS -> require(EMAIL.matches(value)) { "$key is not an e-mail address" }
            }
        }
        (form["time"] as? Number)?.let { require(it.toInt() <= MAX_MINUTES) { "a call is at most $MAX_MINUTES minutes" } }
    }

    companion object {
        /** The price of one minute of phone counselling, in toman. */
        const val RATE_PER_MINUTE = 15_000
        private const val MAX_MINUTES = 60
        private const val PHONE_COUNSELING = "مشاوره تلفنی"

        private val PHONE_KEYS = setOf("phone_number", "phone")
        private val EMAIL_KEYS = setOf("email_address", "emailAddress", "email")
        private val BOOLEAN_KEYS = setOf("is_english_name", "use_stock")
        private val NUMBER_KEYS = setOf("contract_value", "time")
        private val PHONE = Regex("\\+?[0-9 -]+")
        private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

        private val COMPANY = listOf("phone_number", "emailAddress", "company_type", "company_theme")
        private val APPLICANT = listOf("applicant_name", "request_description", "phone_number", "email_address")
        private val PARTIES = listOf(
            "khahan_name", "khahan_father_name", "kahan_job", "kahan_address", "khande_name", "khande_father_name",
            "khande_job", "khande_address", "dalayel_zamaem", "mozo_dadkhast", "phone", "email"
        )

        /** The fields of each form type, as the app's models name them. */
        private val FIELDS = mapOf(
            "ثبت شرکت" to COMPANY,
            "انحلال شرکت" to COMPANY,
            "تغییرات و تصمیمات شرکت" to listOf("phone_number", "email_address", "company_name", "company_code", "request_description"),
            "ثبت برند" to listOf("phone_number", "email_address", "brand_name", "is_english_name", "use_stock"),
            "تمدید کارت بازرگانی" to APPLICANT,
            "جواز تاسیس صنایع" to APPLICANT,
            "خدمات مالیاتی" to APPLICANT,
            "خدمات تامین اجتماعی" to APPLICANT,
            "پلمپ دفاتر" to APPLICANT,
            "روابط کار" to APPLICANT,
            "تنظیم دادخواست" to PARTIES,
            "تنظیم شکوائیه" to PARTIES,
            "تنظیم لایحه" to PARTIES + listOf("shomare_parvande", "shobe_dadgah"),
            "تنظیم قرارداد" to listOf("name", "activity_type", "address", "contract_type", "contract_subject", "contract_value", "phone", "email"),
            PHONE_COUNSELING to listOf("name", "email", "phone", "subject", "time"),
            "مشاوره حضوری" to listOf("name", "phone", "email", "subject")
        )
    }
}
