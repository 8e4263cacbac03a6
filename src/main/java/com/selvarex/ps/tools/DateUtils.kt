/*
 * Converts between day counts and seconds, computes epoch-second boundaries of days, weeks, months
 * and the year, and formats millisecond timestamps. Every boundary is built on a Calendar in the
 * device's default time zone and returned as seconds (timeInMillis / 1000), while the formatting
 * helpers take milliseconds. The string-taking methods parse with SimpleDateFormat and return 0
 * when any exception occurs, so callers cannot tell a failure from the epoch. Week starts come
 * from shifting the date by the Monday offset from mondayPlus or getMondayPlus.
 */
package com.selvarex.ps.tools

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {
    /**
     * Returns the AM_PM field of the current time: 0 before noon, 1 from noon on.
     */
    fun gregorianTest(): Int {
        val g = GregorianCalendar()
        return g.get(GregorianCalendar.AM_PM)
    }


    //秒转天数
    fun getDayCounts(time: Long): Int {
        // Integer division drops partial days, e.g. 90000 seconds gives 1.
        return (time / 60 / 60 / 24).toInt()
    }

    //天数转换为秒
    fun getDaysToSec(days: String): Long {
        var days: String = days
        // A null or empty string becomes "0" and yields 0, but a non-numeric string still throws
        // NumberFormatException from toFloat.
        if (TextUtils.isEmpty(days)) {
            days = "0"
        }
        // Fractions are accepted: "1.5" gives 1.5 * 86400 = 129600 seconds.
        val d = days.toFloat()
        return (d * 24 * 60 * 60).toLong()
    }


    val todayStartTime: Long
        /**
         * 获取今天开始时间 HH:mm:ss 00:00:00
         */
        get() {
            val todayStart = Calendar.getInstance()
            todayStart[Calendar.HOUR_OF_DAY] = 0
            todayStart[Calendar.SECOND] = 0
            todayStart[Calendar.MINUTE] = 0
            todayStart[Calendar.MILLISECOND] = 0
            return todayStart.timeInMillis / 1000
        }

    val todayEndTime: Long
        /**
         * 获取今天结束时间（次日 00:00:00）
         */
        get() {
            val todayEnd = Calendar.getInstance()
            // The calendar is lenient, so hour 24 rolls over to 00:00 of the next day; the result
            // is the start of tomorrow, not 23:59:59 today.
            todayEnd[Calendar.HOUR_OF_DAY] = 24
            todayEnd[Calendar.SECOND] = 0
            todayEnd[Calendar.MINUTE] = 0
            todayEnd[Calendar.MILLISECOND] = 0
            return todayEnd.timeInMillis / 1000
        }

    /**
     * 获取本周星期一开始时间
     */
    val currentWeekStartTime: Long
        get() {
            val mondayPlus = mondayPlus
            val currentDate = GregorianCalendar()
            // Sets today's date at 00:00:00; milliseconds are left as they were, but the division
            // by 1000 drops them.
            currentDate[currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(
                Calendar.DAY_OF_MONTH), 0, 0] = 0
            currentDate.add(GregorianCalendar.DATE, mondayPlus)
            return currentDate.time.time / 1000
        }

    private val mondayPlus: Int
        get() {
            val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and weeks start on Monday: Sunday
            // maps to -6, Monday to 0, Wednesday (4) to -2.
            return if (dayOfWeek == 1) -6 else 2 - dayOfWeek
        }

    /**
     * 获取指定日期所在周的星期一开始时间
     */
    fun getWeekStartTime(timeOri: String?): Long {
        var time = 0L
        try {
            val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = dateformat.parse(timeOri)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The offset comes from the parsed date, not from today as in currentWeekStartTime.
            val mondayPlus = getMondayPlus(calendar)
            val currentDate = GregorianCalendar()
            currentDate.time = date
            currentDate[currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(
                Calendar.DAY_OF_MONTH), 0, 0] = 0
            currentDate.add(GregorianCalendar.DATE, mondayPlus)
            time = currentDate.time.time / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * 获取指定日期所在周的星期一 23:59:59 时间
     */
    fun getWeekEndTime(timeOri: String?): Long {
        var time = 0L
        try {
            val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = dateformat.parse(timeOri)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val mondayPlus = getMondayPlus(calendar)
            val currentDate = GregorianCalendar()
            currentDate.time = date
            // Same as getWeekStartTime but at 23:59:59, so after the shift the result is the last
            // second of that Monday, not of Sunday.
            currentDate[currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(
                Calendar.DAY_OF_MONTH), 23, 59] = 59
            currentDate.add(GregorianCalendar.DATE, mondayPlus)
            time = currentDate.time.time / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    private fun getMondayPlus(cd: Calendar): Int {
        val dayOfWeek = cd[Calendar.DAY_OF_WEEK]
        return if (dayOfWeek == 1) -6 else 2 - dayOfWeek
    }

    /**
     * 获取指定日期：中文非“星期”
     */
    fun getWeekData(recycleTime: Long): String {
        val todayStartTime = todayStartTime
        // todayStartTime is in seconds and recycleTime in milliseconds, hence the factor 1000;
        // deTime is negative for any time later than today's midnight.
        val deTime = todayStartTime * 1000 - recycleTime

        // Three days before midnight gives deTime 259200000 ms, below 604800000, so a weekday name
        // is returned; any later time also gets one.
        if (deTime < 7 * 24 * 60 * 60 * 1000L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(recycleTime)
            when(calendar.get(Calendar.DAY_OF_WEEK)) {
                1 -> return "周日"
                2 -> return "周一"
                3 -> return "周二"
                4 -> return "周三"
                5 -> return "周四"
                6 -> return "周五"
                7 -> return "周六"
            }
        }
        // Older timestamps fall back to pattern 3, "yyyy-MM-dd HH:mm".
        return forMatTime(recycleTime, 3)
    }

    val currentMonthStartTime: Long
        /**
         * 获取当月开始时间 01 00:00:00
         */
        get() {
            val calendar = Calendar.getInstance()
            calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0] = 0
            // The minimum day of month is 1, so this lands on the first of the month at 00:00:00.
            calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            return calendar.timeInMillis / 1000
        }

    /**
     * 获取当月结束时间 本月天数 23:59:59
     */
    val currentMonthEndTimes: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0] = 0
            // getActualMaximum follows month length and leap years, e.g. 29 for February in a leap
            // year.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MINUTE] = 59
            return calendar.timeInMillis / 1000
        }

    /**
     * 获取指定日期的开始时间
     */
    fun getDayStartTime(dateTime: String?): Long {
        var time = 0L
        try {
            val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = dateformat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0
            time = calendar.timeInMillis / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * 获取指定日期的结束时间
     */
    fun getDayEndTime(dateTime: String?): Long {
        var time = 0L
        try {
            val dateformat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = dateformat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The parsed date has 0 milliseconds, so the result is exactly 23:59:59 of that day.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MINUTE] = 59
            time = calendar.timeInMillis / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * 获取指定月开始时间
     */
    fun getMonthStartTime(dateTime: String?): Long {
        var time = 0L
        try {
            // Only year and month are read; the parsed Date already falls on the 1st at midnight,
            // so the setters below restate those values.
            val dateformat = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val date = dateformat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0
            time = calendar.timeInMillis / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * 获取指定月结束时间
     */
    fun getMonthEndTime(dateTime: String?): Long {
        var time = 0L
        try {
            val dateformat = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val date = dateformat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MINUTE] = 59
            time = calendar.timeInMillis / 1000
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    //当前年份第一天
    fun getCurrYearFirst(): Long {
        val calendar = Calendar.getInstance()
        // The lenient calendar normalises month 0, day 0, hour 24: day 0 of January is the
        // previous December's last day, and hour 24 moves on to January 1 at 00:00.
        calendar[calendar.get(Calendar.YEAR), 0, 0, 24, 0] = 0
        return calendar.timeInMillis / 1000
    }

    /**
     * 毫秒时间戳转指定格式日期
     */
    fun forMatTime(recycleTime: Long, type: Int): String {
        // Patterns 13 and 14 use hh, a 12-hour clock with no AM/PM marker, so 09:00 and 21:00
        // format alike; 15 yields only the two-digit year and a dash.
        val sdf: SimpleDateFormat? = when(type) {
            1 -> SimpleDateFormat("MM-dd", Locale.CHINA)
            2 -> SimpleDateFormat("MM", Locale.CHINA)
            3 -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            4 -> SimpleDateFormat("HH:mm", Locale.CHINA)
            5 -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            6 -> SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
            7 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            8 -> SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            9 -> SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
            10 -> SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
            11 -> SimpleDateFormat("yy-MM-dd", Locale.CHINA)
            12 -> SimpleDateFormat("yy-MM", Locale.CHINA)
            13 -> SimpleDateFormat("yy-MM-dd-hh-mm-ss", Locale.CHINA)
            14 -> SimpleDateFormat("MM-dd-hh-mm", Locale.CHINA)
            15 -> SimpleDateFormat("yy-", Locale.CHINA)
            else -> null
        }
        // type must be 1 to 15: any other value leaves sdf null and the !! throws
        // NullPointerException.
        return sdf!!.format(Date(recycleTime))
    }

    //天数转换为秒
    fun getDaysToSec(days: Int): Long {
        // The product is computed in Int before toLong, so it fits only for days up to 24855.
        return (days * 24 * 60 * 60).toLong()
    }
}
