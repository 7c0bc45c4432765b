/*
 * Formatting helpers for display text: price labels, a relative time stamp, a snackbar duration in
 * milliseconds, search-term highlighting, ASCII conversion of Persian and Arabic-Indic digits, and
 * small HTML changes. All of them depend only on their input except formatRelativeTime, which also
 * reads the system clock.
 */
package app.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Changes the text color of an HTML text
 * containing the color style to white.
 */
fun String.replaceColorWithWhite(): String {
    // Matches any six word characters after "color: #", so "color: #1a2b3c" becomes
    // "color:#ffffff".
    val pattern = Pattern.compile("color: #\\w{6}")
    val matcher = pattern.matcher(this)
    return matcher.replaceAll("color:#ffffff")
}

fun formatPrice(tomanPrice: Double): String {
    // toLong truncates toward zero, so 12.9 is shown as 12 and -1.0 reaches the -1 case below.
    return formatPriceRial(tomanPrice.toLong())
}

fun formatPriceRial(priceRial: Long): String {
    // -1 and 0 get fixed labels. Other values are grouped by thousands using the default locale's
    // symbols and followed by the unit label.
    return when (priceRial) {
        -1L -> "تعریف نشده"
        0L -> "رایگان"
        else -> {
            val formattedPrice = DecimalFormat("#,###").format(priceRial)
            "$formattedPrice تومان"
        }
    }
}

fun Date.formatRelativeTime(): String {
    val now = System.currentTimeMillis()
    // The thresholds are a minute, an hour, a day, a week and 28 days in milliseconds. A diff of
    // 7,200,000 prints 2 hours, and a future date gives a negative diff that lands in the first
    // case.
    val diff = now - this.time

    return when {
        diff < 60_000L -> "چند لحظه پیش"
        diff < 3_600_000L -> "${diff / 60_000} دقیقه پیش"
        diff < 86_400_000L -> "${diff / 3_600_000} ساعت پیش"
        diff < 604_800_000L -> "${diff / 86_400_000} روز پیش"
        diff < 2_419_200_000L -> "${diff / 604_800_000} هفته پیش"
        else -> {
            val calendar = PersianCalendar()
            calendar.setDate(this)
            "${calendar.getYear()}/${calendar.getMonth()}/${calendar.getDay()}" // Falls back to date if older than four weeks
        }
    }
}

/**
 * Integer division makes the length term zero below 900 characters, so shorter messages get 2,500
 * ms. A 1,000-character message gives 1000/5/180 = 1 minute, and 60,000 + 1,500 + 1,000 = 62,500
 * ms.
 */
val CharSequence.snackbarDuration: Int
    get() {
        // about 5 characters per word and 180 words per minute, in whole minutes
        val durationMinute =
            this.length / 5 / 180 * 60_000
        val durationMills =
            durationMinute + 1_500
        return durationMills + 1_000
    }

/**
 * Highlight search fraze in a contents spans
 */
fun String.highlightSearchText(searchText: String): CharSequence {
    val spannable = SpannableString.valueOf(this)
    val contentsLowercase = this.lowercase(Locale.getDefault())
    val searchLowercase = searchText.lowercase(Locale.getDefault())
    // LITERAL treats the search text as plain characters, so symbols such as "." or "(" are not
    // read as regex operators.
    val pattern = Pattern.compile(searchLowercase, Pattern.LITERAL)
    val matcher = pattern.matcher(contentsLowercase)

    while (matcher.find()) {
        //backgroundColor
        spannable.setSpan(
            BackgroundColorSpan(Color.YELLOW),
            matcher.start(), matcher.end(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        //textColor
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            matcher.start(), matcher.end(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return spannable
}

fun String.toHtmlLineBreaks() = this.replace("\r\n", "<br/>")

fun CharSequence.convertDigitsToEnglish(): String {
    // Maps Extended Arabic-Indic digits (U+06F0 to U+06F9) and Arabic-Indic digits (U+0660 to
    // U+0669) to ASCII, leaving every other character as it is.
    return this
        .replace("۰".toRegex(), "0")
        .replace("۱".toRegex(), "1")
        .replace("\u06f2".toRegex(), "2")
        .replace("\u06f3".toRegex(), "3")
        .replace("۴".toRegex(), "4")
        .replace("۵".toRegex(), "5")
        .replace("۶".toRegex(), "6")
        .replace("۷".toRegex(), "7")
        .replace("۸".toRegex(), "8")
        .replace("۹".toRegex(), "9")
        .replace("٠".toRegex(), "0")
        .replace("١".toRegex(), "1")
        .replace("٢".toRegex(), "2")
        .replace("٣".toRegex(), "3")
        .replace("\u0664".toRegex(), "4")
        .replace("\u0665".toRegex(), "5")
        .replace("\u0666".toRegex(), "6")
        .replace("٧".toRegex(), "7")
        .replace("٨".toRegex(), "8")
        .replace("٩".toRegex(), "9")
}

// The forms in which the screens call the helpers above

@JvmName("formatPriceOf")
fun Double.formatPrice() = formatPrice(this)

@JvmName("formatPriceRialOf")
fun Long.formatPriceRial() = formatPriceRial(this)

@JvmName("convertDigitsToEnglishOf")
fun convertDigitsToEnglish(text: CharSequence) = text.convertDigitsToEnglish()
