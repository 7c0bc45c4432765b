/*
 * Stand-in for the app's blog (a WordPress site): its answered legal questions and its articles, from its own
 * small data, served page by page (`page` from 1, `per_page` up to 100, newest first) as WordPress's REST API does.
 * Each question's `guid` is its answer page on this server. The ask page keeps the questions users send.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.CopyOnWriteArrayList

class Posts(private val server: StubServer) {
    private class Question(val id: Int, val title: String, val text: String, val answer: String, val date: String)
    private class Article(val id: Int, val title: String, val content: String)

    private val questions = CopyOnWriteArrayList<Question>()
    private val articles = CopyOnWriteArrayList<Article>()

    /** Questions sent through the ask page, waiting for an answer: (title, text). */
    val asked = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        QUESTIONS.forEach { (title, text, answer, date) -> publishQuestion(title, text, answer, date) }
        ARTICLES.forEach { (title, content) -> publishArticle(title, content) }

        server.route("/questions") { exchange ->
            when (val rest = exchange.requestURI.path.removePrefix("/questions").trim('/')) {
                "" -> server.respondJson(exchange, page(exchange, questions).map {
                    mapOf("title" to it.title, "post_content" to it.text, "post_date" to it.date, "guid" to answerUrl(it.id))
                })
                "ask" -> ask(exchange)
                else -> {
                    val question = questions.find { it.id.toString() == rest }
                    if (question == null) server.respond(exchange, 404, HTML, page("یافت نشد", "<p>این پرسش وجود ندارد.</p>"))
                    else server.respond(exchange, 200, HTML, page(question.title,
                        "<h4>پرسش</h4><p>${question.text}</p><h4>پاسخ</h4><p>${question.answer}</p>"))
                }
            }
        }
        server.route("/articles") { exchange ->
            when (val rest = exchange.requestURI.path.removePrefix("/articles").trim('/')) {
                "" -> server.respondJson(exchange, page(exchange, articles).map { mapOf("id" to it.id, "title" to it.title) })
                else -> {
                    val article = articles.find { it.id.toString() == rest }
                    if (article == null) server.respondJson(exchange, mapOf("code" to "rest_post_invalid_id"), 404)
                    else server.respondJson(exchange, mapOf("id" to article.id, "title" to article.title, "content" to article.content))
                }
            }
        }
    }

    /** What the site's editors do: publishes an answered question (date as `yyyy-MM-dd HH:mm:ss`). */
    fun publishQuestion(title: String, text: String, answer: String, date: String) {
        questions.add(0, Question(questions.size + 1, title, text, answer, date))
    }

    /** What the site's editors do: publishes an article with an HTML body. */
    fun publishArticle(title: String, content: String) {
        articles.add(0, Article(articles.size + 1, title, content))
    }

    fun answerUrl(id: Int) = "http://127.0.0.1:${server.port}/questions/$id"

    private fun <T> page(exchange: HttpExchange, items: List<T>): List<T> {
        val query = server.query(exchange)
        val page = query["page"]?.toInt() ?: 1
        val perPage = query["per_page"]?.toInt() ?: 10
        // page=0 or per_page=101 fails this require; the WordPress REST API instead answers 400
        // with the code rest_invalid_param.
        require(page >= 1) { "page must be 1 or more" }
        require(perPage in 1..100) { "per_page must be between 1 and 100" }
        // A page past the last gives an empty list here; e.g. page 2 of the four questions at
        // per_page 10 drops all four. WordPress answers such a page with 400 and
        // rest_post_invalid_page_number.
        return items.drop((page - 1) * perPage).take(perPage)
    }

    private fun ask(exchange: HttpExchange) {
        if (exchange.requestMethod == "POST") {
            val form = server.query(exchange)
            val title = form["title"].orEmpty().trim()
            val text = form["text"].orEmpty().trim()
            require(title.isNotEmpty() && text.isNotEmpty()) { "عنوان و متن پرسش را بنویسید" }
            asked += title to text
            server.respond(exchange, 200, HTML, page("پرسش شما رسید", "<p>پاسخ پس از بررسی در برنامه منتشر می‌شود.</p>"))
        } else {
            server.respond(exchange, 200, HTML, page("طرح پرسش حقوقی", "<form method=\"post\">" +
                "<p><input name=\"title\" placeholder=\"عنوان پرسش\"></p><p><textarea name=\"text\" rows=\"6\"></textarea></p>" +
                "<p><button type=\"submit\">ارسال</button></p></form>"))
        }
    }

    private fun page(title: String, body: String) =
        "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body dir=\"rtl\"><h3>$title</h3>$body</body></html>"

    private companion object {
        const val HTML = "text/html; charset=utf-8"

        val QUESTIONS = listOf(
            listOf(
                "مهریه عندالمطالبه چه زمانی قابل مطالبه است؟",
                "در عقدنامه مهریه عندالمطالبه ذکر شده است. آیا زوجه هر زمان بخواهد می‌تواند آن را مطالبه کند؟",
                "بله. مهریه عندالمطالبه دین زوج است و زوجه از زمان عقد مالک آن می‌شود و هر زمان می‌تواند از راه اجرای ثبت یا دادگاه خانواده آن را مطالبه کند؛ زوج در صورت ناتوانی می‌تواند درخواست اعسار و تقسیط بدهد.",
                "2024-09-14 10:20:00"
            ),
            listOf(
                "مهلت تجدیدنظرخواهی از رأی دادگاه بدوی چقدر است؟",
                "رأی دادگاه حقوقی به من ابلاغ شده است. تا چه زمانی می‌توانم به آن اعتراض کنم؟",
                "طبق ماده ۳۳۶ قانون آیین دادرسی مدنی، مهلت تجدیدنظرخواهی برای اشخاص مقیم ایران بیست روز و برای مقیمان خارج از کشور دو ماه از تاریخ ابلاغ رأی است.",
                "2024-10-02 16:45:00"
            ),
            listOf(
                "آیا مستأجر بدون رضایت موجر می‌تواند ملک را به دیگری اجاره دهد؟",
                "در قرارداد اجاره درباره انتقال به غیر چیزی نوشته نشده است.",
                "طبق ماده ۴۷۴ قانون مدنی، اگر در قرارداد اجاره شرط مباشرت نشده باشد، مستأجر می‌تواند عین مستأجره را به دیگری اجاره دهد؛ مگر اینکه خلاف آن شرط شده باشد.",
                "2024-11-20 09:05:00"
            ),
            listOf(
                "چک برگشتی را از چه راهی وصول کنم؟",
                "چکی که از یک شخص گرفته‌ام برگشت خورده است. راه سریع وصول آن چیست؟",
                "دارنده چک برگشتی می‌تواند با گواهی عدم پرداخت از دادگاه صدور اجرائیه بخواهد، از اجرای ثبت اقدام کند، دعوای حقوقی مطالبه وجه طرح کند یا در شرایط قانونی شکایت کیفری کند.",
                "2025-01-08 12:30:00"
            )
        )

        val ARTICLES = listOf(
            "شرایط صحت قرارداد در قانون مدنی" to
                "<p style=\"color: #333333\">ماده ۱۹۰ قانون مدنی برای صحت هر معامله چهار شرط اساسی می‌شمارد:</p>\r\n" +
                "<p>۱. قصد طرفین و رضای آنها\r\n۲. اهلیت طرفین\r\n۳. موضوع معین که مورد معامله باشد\r\n۴. مشروعیت جهت معامله</p>",
            "دیه چگونه تعیین می‌شود؟" to
                "<p style=\"color: #1a1a1a\">میزان دیه کامل هر سال با بخشنامه رئیس قوه قضاییه اعلام می‌شود.</p>\r\n" +
                "<p>دیه در ماه‌های حرام افزایش می‌یابد و پرداخت آن بر عهده جانی، عاقله یا بیت‌المال است.</p>",
            "آشنایی با دعوای الزام به تنظیم سند رسمی" to
                "<p style=\"color: #222222\">خریداری که ملک را با قولنامه خریده است می‌تواند الزام فروشنده به تنظیم سند رسمی را از دادگاه بخواهد.</p>\r\n" +
                "<p>این دعوا در دادگاه محل وقوع ملک طرح می‌شود.</p>",
            "حقوق کارگر هنگام پایان قرارداد" to
                "<p style=\"color: #444444\">کارگر پس از پایان قرارداد حق دریافت سنوات، مانده مرخصی و حقوق معوق را دارد.</p>\r\n" +
                "<p>مبلغ سنوات برای هر سال کار برابر یک ماه آخرین حقوق است.</p>"
        )
    }
}
