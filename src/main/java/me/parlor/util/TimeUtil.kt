/*
 * Date helpers for the chat UI: calendar day and week comparisons, truncating epoch millis to
 * local midnight, and relative-time labels. getChatListTime compares the message's local date with
 * today's date in the system zone. It tests the oldest buckets first and formats counts through
 * plural resources.
 */
package me.parlor.util

import android.content.Context
import android.text.format.DateUtils

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import me.parlor.R

/**
 * Milliseconds in 24 hours.
 */
private const val LENGTH_OF_DAY = 24 * 3600_000L

object TimeUtil {

    /**
     * Placeholder text for a timer with no value.
     */
    const val EMPTY_TIMER = "-- : --"

    /**
     * Checks whether [date1] and [date2] is a same date
     */
    @JvmStatic
    fun isSameDate(date1: Date, date2: Date): Boolean {
        val dateCal1: Calendar = Calendar.getInstance()
        dateCal1.time = date1
        val dateCal2: Calendar = Calendar.getInstance()
        dateCal2.time = date2
        // Both calendars use the device's default time zone, so the day boundary is local.
        return (dateCal1.get(Calendar.DAY_OF_YEAR) == dateCal2.get(Calendar.DAY_OF_YEAR)
                && dateCal1.get(Calendar.YEAR) == dateCal2.get(Calendar.YEAR))
    }

    @JvmStatic
    fun isSameWeek(date1: Date, date2: Date): Boolean {
        val dateCal1: Calendar = Calendar.getInstance()
        dateCal1.time = date1
        val dateCal2: Calendar = Calendar.getInstance()
        dateCal2.time = date2
        // The gap is counted in either direction, so dates fewer than seven calendar days apart
        // count as the same week even across a week boundary; for example, Saturday and the
        // following Monday give 2, which is true.
        return calendarDaysBetween(dateCal1, dateCal2) < 7
    }

    private fun calendarDaysBetween(startCal: Calendar, endCal: Calendar): Long {
        val cal1 = Calendar.getInstance()
        cal1.timeZone = startCal.timeZone
        cal1.timeInMillis = startCal.timeInMillis
        val cal2 = Calendar.getInstance()
        cal2.timeZone = endCal.timeZone
        cal2.timeInMillis = endCal.timeInMillis
        // Truncating both calendars to midnight makes the count depend on dates only; 23:00 and
        // 01:00 the next day give 1, not 0.
        cal1[Calendar.HOUR_OF_DAY] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0
        cal1[Calendar.MILLISECOND] = 0
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2[Calendar.MINUTE] = 0
        cal2[Calendar.SECOND] = 0
        cal2[Calendar.MILLISECOND] = 0
        // abs makes the result independent of argument order.
        return TimeUnit.MILLISECONDS.toDays(Math.abs((cal2.timeInMillis - cal1.timeInMillis).toDouble()).toLong())
    }

    /**
     * Cuts hours, minutes and seconds from time
     */
    @JvmStatic
    fun cutTimeFromDate(time: Long): Long {
        // Example at UTC+2 (rawOffset 7,200,000): time 1,000,000 gives (8,200,000 % 86,400,000) =
        // 8,200,000, so the result is -7,200,000, which is local midnight.
        return time - (time + Calendar.getInstance().timeZone.rawOffset) % LENGTH_OF_DAY
    }

    /**
     * Transforms timestamp to human readable.
     */
    @JvmStatic
    fun getRelativeTime(time: Long): CharSequence {
        // Minute resolution makes minutes the smallest unit reported.
        return DateUtils.getRelativeTimeSpanString(
            time,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            512
        )
    }

    /**
     * Any exception during conversion or formatting is swallowed and returns an empty string.
     */
    fun getChatListTime(context: Context?, createdAt: Date) = runCatching {
        getChatListTime(context, ZonedDateTime.ofInstant(createdAt.toInstant(), ZoneId.systemDefault()))
    }.getOrNull() ?: ""

    fun getChatListTime(context: Context?, createdAt: ZonedDateTime): String {

        // Resources are needed for every label, so a null context yields an empty string.
        if(context == null) return ""

        val createdAtLocalDate = createdAt.toLocalDate()
        val isToday = createdAtLocalDate.equals(getNow())
        val isYesterday = createdAtLocalDate.equals(getNow().minusDays(1))
        // Despite its name, this is true for dates from seven days ago up to today inclusive, not
        // for the calendar year.
        val isCurrentYear = createdAtLocalDate.isAfter(getNow().minusDays(7)) || createdAtLocalDate.equals(getNow().minusDays(7))
        val isOlderOneWeek = createdAtLocalDate.isBefore(getNow().minusDays(7))
        val isOlderOneMonth = createdAtLocalDate.isBefore(getNow().minusMonths(1))
        val isOlderHalfAnYear = createdAtLocalDate.isBefore(getNow().minusMonths(6))
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        // Branch order matters: the older buckets win, so the today branch is reached only for
        // dates no more than a week old. For example, 10 days ago gives WEEKS.between = 1.
        return if( isOlderHalfAnYear ) {
            createdAt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } else if( isOlderOneMonth ) {
            val monthDifference = ChronoUnit.MONTHS.between(createdAt, now).toInt()
            context.resources.getQuantityString(R.plurals.months, monthDifference, monthDifference)
        } else if( isOlderOneWeek ) {
            val weeksDifference = ChronoUnit.WEEKS.between(createdAt, now).toInt()
            context.resources.getQuantityString(R.plurals.weeks, weeksDifference, weeksDifference)
        } else if( isToday ) {
            val secondsDifference = ChronoUnit.SECONDS.between(createdAt, now).toInt()
            // Any difference below 60 seconds, including a negative one, shows "just now".
            if(secondsDifference < ChronoUnit.MINUTES.duration.seconds) {
                context.getString(R.string.just_now)
            } else if( secondsDifference in 60 until 3600 ) {
                val minutesDifference = ChronoUnit.MINUTES.between(createdAt, now).toInt()
                context.resources.getQuantityString(R.plurals.minutes, minutesDifference, minutesDifference)
            } else {
                // 3600 seconds or more; for example, 2h30m ago gives 2 hours.
                val hourDifference = ChronoUnit.HOURS.between(createdAt, now).toInt()
                context.resources.getQuantityString(R.plurals.hours, hourDifference, hourDifference)
            }
        } else if( isYesterday ) {
            context.getString(R.string.yesterday)
        } else if( isCurrentYear ) {
            // DAYS.between counts whole 24-hour periods. Created three days ago at 20:00 with now
            // at 10:00 gives 2, one less than the calendar-day gap.
            val dayDifference = ChronoUnit.DAYS.between(createdAt, now).toInt()
            context.resources.getQuantityString(R.plurals.days, dayDifference, dayDifference)
        } else {
            "Wrong date"
        }
    }

    /**
     * Reads the clock on every call, so each check above takes its own reading of today.
     */
    private fun getNow() = run {
        ZonedDateTime.now(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * Compares createdAt's date in its own zone with today's date in the system zone.
     */
    fun isToday(createdAt: ZonedDateTime): Boolean {
        return createdAt.toLocalDate().equals(getNow())
    }

    /**
     * Uses the same rule as the yesterday check in getChatListTime: createdAt's own-zone date
     * against the system-zone date minus one day.
     */
    fun isYesterday(createdAt: ZonedDateTime): Boolean {
        return createdAt.toLocalDate().equals(getNow().minusDays(1))
    }

}
