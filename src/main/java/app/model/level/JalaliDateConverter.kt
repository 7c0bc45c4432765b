/*
 * Turns a Jalali date into a java.util.Date. It counts days from a fixed epoch, splits that count
 * into 400-, 100-, 4- and 1-year Gregorian cycles, and then walks the month lengths of the year it
 * reaches.
 */
package app.model.level

import java.util.Calendar
import java.util.Date

/** Dates stored in the Solar Hijri (Jalali) calendar; app.util.PersianCalendar goes the other way. */
object JalaliDateConverter {

    /** The start of the Jalali day [year]/[month]/[day] (months from 1) in this time zone. */
    fun convert(year: Int, month: Int, day: Int): Date {
        val jalaliYear = year + 1595
        // For 1400/1/1, days is 738235. That leaves year 2000 with 7750 days, then 2020 with 445,
        // then 2021 with day 80. Subtracting 31 and 28 gives March 21.
        var days = -355668 + 365 * jalaliYear + jalaliYear / 33 * 8 + (jalaliYear % 33 + 3) / 4 + day +
            if (month < 7) (month - 1) * 31 else (month - 7) * 30 + 186
        var gregorianYear = 400 * (days / 146097)
        days %= 146097
        if (days > 36524) {
            days--
            gregorianYear += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++
        }
        gregorianYear += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            gregorianYear += (days - 1) / 365
            days = (days - 1) % 365
        }
        var gregorianDay = days + 1
        val isLeap = gregorianYear % 4 == 0 && gregorianYear % 100 != 0 || gregorianYear % 400 == 0
        val monthLengths = intArrayOf(31, if (isLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        // The month index is 0-based, which is what Calendar.set takes.
        var gregorianMonth = 0
        while (gregorianDay > monthLengths[gregorianMonth]) {
            gregorianDay -= monthLengths[gregorianMonth]
            gregorianMonth++
        }
        return Calendar.getInstance().apply {
            clear()
            set(gregorianYear, gregorianMonth, gregorianDay)
        }.time
    }
}
