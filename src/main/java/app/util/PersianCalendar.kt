/*
 * Turns a Date into a Solar Hijri year, month and day by integer arithmetic. setDate reads the
 * Gregorian fields in the default time zone and stores the result for the getters, which return 0
 * before any call.
 */
package app.util

import java.util.Calendar
import java.util.Date

/** The Solar Hijri (Jalali) date of a moment. */
class PersianCalendar {
    private var year = 0
    private var month = 0
    private var day = 0

    fun setDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        val gregorianYear = calendar.get(Calendar.YEAR)
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1
        val leapBase = if (gregorianMonth > 2) gregorianYear + 1 else gregorianYear
        // Example, 20 March 2024: leapBase is 2025 and days is 1094997. 1094997 / 12053 = 90 gives
        // year 1375 with 10227 left; 10227 = 7 × 1461 gives year 1403 with 0 left, so month 1, day
        // 1.
        var days = 355666 + 365 * gregorianYear + (leapBase + 3) / 4 - (leapBase + 99) / 100 + (leapBase + 399) / 400 +
            calendar.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gregorianMonth - 1]
        year = -1595 + 33 * (days / 12053)
        days %= 12053
        year += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            year += (days - 1) / 365
            days = (days - 1) % 365
        }
        // Day indexes 0 to 185 fill six 31-day months; later indexes fill 30-day months.
        if (days < 186) {
            month = 1 + days / 31
            day = 1 + days % 31
        } else {
            month = 7 + (days - 186) / 30
            day = 1 + (days - 186) % 30
        }
    }

    fun getYear() = year

    fun getMonth() = month

    fun getDay() = day

    private companion object {
        val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    }
}
