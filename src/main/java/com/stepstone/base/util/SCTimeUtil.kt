package com.stepstone.base.util

import calendar.CalendarUtil
import com.stepstone.base.core.common.os.SCDateProvider
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Singleton
import kotlin.math.roundToInt
import toothpick.InjectConstructor

/**
 * Utility for calculating a time interval elapsed.
 */
@Singleton
@InjectConstructor
class SCTimeUtil(
    private var dateProvider: SCDateProvider
) {

    /**
     * Check if the previous Time exceeded specific amount of time timeInterval (from now) in milliseconds.
     *
     * @param previousTime  previous time in milli seconds
     * @param timeInterval specific timeInterval
     * @return true if exceeded
     */
    fun isIntervalExceeded(previousTime: Long, timeInterval: Long): Boolean {
        val currentSystemTime = dateProvider.getCurrentTimeMillis()
        // The check is strict: previous 1000, now 6000 and interval 5000 gives false.
        return currentSystemTime - previousTime > timeInterval
    }

    /**
     * Get the [Calendar] object initiated with the current milliseconds
     *
     * @param timeInMillis current Time in ms
     * @return Calendar object
     */
    fun getCalendarAt(timeInMillis: Long = dateProvider.getCurrentTimeMillis()): Calendar {
        // Calendar.getInstance uses the default time zone and locale.
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeInMillis
        return instance
    }

    private fun resetTimeOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    fun daysBetween(later: Calendar, earlier: Calendar): Int {
        val laterDay = CalendarUtil.copy(later)
        // Both calendars are moved to the default zone before the reset, so days split at local
        // midnight, e.g. 23:00 to 01:00 the next day gives 1.
        laterDay.setTimeZone(TimeZone.getDefault())
        val earlierDay = CalendarUtil.copy(earlier)
        earlierDay.setTimeZone(TimeZone.getDefault())
        resetTimeOfDay(laterDay)
        resetTimeOfDay(earlierDay)

        // A 23-hour daylight saving day is 82,800,000 ms, which is about 0.96 days and rounds to
        // 1.
        val differenceMilliseconds = laterDay.time.time - earlierDay.time.time
        // Rounded so that days shortened or lengthened by a daylight saving switch still count as whole days
        return (differenceMilliseconds / 1000.0 / 3600 / 24).roundToInt()
    }

    fun daysInclusive(later: Calendar, earlier: Calendar): Int {
        // Two dates on the same day give 1.
        return daysBetween(later, earlier) + 1
    }

    fun isSameDay(start: Calendar, end: Calendar): Boolean {
        // Argument order does not matter for a zero result.
        return daysBetween(start, end) == 0
    }

    fun getMonthNames(): Array<String> {
        val months = DateFormatSymbols().months
        // DateFormatSymbols.months has 13 slots to allow for 13-month calendars. Only the first 12
        // are kept.
        return months.copyOfRange(0, 12)
    }
}
