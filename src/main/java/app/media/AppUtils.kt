/*
 * Stateless helpers shared across the app, covering date and calendar text, unit and duration
 * formatting, bitmap capture, scaling and encoding, media-store lookups, view sizing, and
 * keyboard, clipboard and share actions. Each method works only from its arguments,
 * Calendar.getInstance(), the default Locale and services reached through the given Context. Many
 * date formatters special-case the KR and JP country codes with fixed patterns and derive a
 * pattern from a skeleton for every other locale. Day strings written as yyyyMMdd by
 * convertDateToStoreData and the month and year boundary helpers are read back by
 * convertStringToCalendar. getUriFromPath calls albumUpdate to register a file before it queries
 * again, and resizeImage calls decodeToJpegBytes repeatedly to re-encode.
 */
package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Rect
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.Toast

import com.google.common.base.Preconditions

import androidx.core.content.pm.PackageInfoCompat

import logging.Logger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The class is open, and getDayOfMonthSuffix, albumUpdate and getRealPathFromURI are open too. The
 * first two are called from getDay and getUriFromPath, so overriding them also changes those
 * helpers.
 */
open class AppUtils {

    /**
     * quality is the 0–100 value handed straight to Bitmap.compress, and the JPEG is built
     * entirely in memory.
     */
    protected fun bitmapToJpegBytes(bitmap: Bitmap, quality: Int): ByteArray? {
        val out = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)

        return out.toByteArray()
    }

    /**
     * Decodes the full-resolution image behind uri, with ImageDecoder from API 29 and the older
     * MediaStore call below that, and then re-encodes it as JPEG. Decode errors are not caught
     * here; resizeImage catches them.
     */
    private fun decodeToJpegBytes(context: Context, uri: Uri, quality: Int): ByteArray {
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }

        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)

        return out.toByteArray()
    }

    fun resizeImage(context: Context, uri: Uri, maxFileSize: Int): ByteArray? {
        // This stays an empty array if anything below throws, so a failure gives a zero-length
        // result, not null.
        var result = ByteArray(0)

        try {
            // The size check uses available() on a freshly opened stream that is closed at once. A
            // null stream makes the !! throw, and the catch below turns that into the empty
            // result.
            val stream = context.getContentResolver()?.openInputStream(uri)!!
            val fileSize = stream.available()
            stream.close()
            // An oversized source is re-encoded from quality 60 down in steps of 10 until the
            // output fits. For example, if quality 60 yields 1.4 MB against a 1 MB limit, it tries
            // 50 and then 40, and returns the first array at or under the limit.
            if (fileSize > maxFileSize) {
                var quality = 60
                var byteArray = ByteArray(0)
                do {
                    byteArray = decodeToJpegBytes(context, uri, quality)
                    quality -= 10
                } while (byteArray.size > maxFileSize)

                result = byteArray
            } else {
                val bytes = decodeToJpegBytes(context, uri, 90)
                result = bytes
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * A null argument gives false. Matching era, year and day-of-year means two calendars that
     * fall on the same calendar day match whatever their time of day, with each calendar's fields
     * read in its own time zone.
     */
    fun isSameDay(defaultCal: Calendar?, diffCal: Calendar?): Boolean {
        return defaultCal != null && diffCal != null
                && defaultCal.get(Calendar.ERA) == diffCal.get(Calendar.ERA)
                && defaultCal.get(Calendar.YEAR) == diffCal.get(Calendar.YEAR)
                && defaultCal.get(Calendar.DAY_OF_YEAR) == diffCal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Compares year, month and day of month against a fresh calendar for the current moment in the
     * default time zone; the time of day plays no part.
     */
    fun isToday(calendar: Calendar): Boolean {
        val compare = Calendar.getInstance()
        return (calendar.get(Calendar.YEAR) == compare.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == compare.get(Calendar.MONTH)
                && calendar.get(Calendar.DATE) == compare.get(Calendar.DATE))
    }

    /**
     * True only when both year and month match the current ones, so the same month of another year
     * gives false.
     */
    fun isThisMonth(calendar: Calendar): Boolean {
        val compare: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) == (compare.get(Calendar.YEAR)) &&
                (calendar.get(Calendar.MONTH) == compare.get(Calendar.MONTH))
    }

    fun isThisYear(calendar: Calendar): Boolean {
        val compare: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) == compare.get(Calendar.YEAR)
    }

    /**
     * Compares whole instants to the millisecond, not calendar days. It returns true only when
     * defaultCal is strictly earlier than diffCal; equal instants or a null argument give false.
     */
    fun isAfterDay(defaultCal: Calendar?, diffCal: Calendar?): Boolean {
        return if (defaultCal != null && diffCal != null) {
            defaultCal.timeInMillis < diffCal.timeInMillis
        } else false
    }

    /**
     * Reads an 8-digit yyyyMMdd string, the form written by convertDateToStoreData. On success the
     * parsed date replaces the time, giving midnight of that day. On a parse failure the current
     * day comes back with hour and minute zeroed, but seconds and milliseconds are kept.
     */
    fun convertStringToCalendar(dateString: String): Calendar {
        val unixTime = Calendar.getInstance()
        unixTime[Calendar.HOUR_OF_DAY] = 0
        unixTime[Calendar.MINUTE] = 0
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        try {
            val date = simpleDateFormat.parse(dateString)
            unixTime.time = date
            return unixTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return unixTime
    }

    /**
     * Uses the device's default locale for getModifiedLocaleDate.
     */
    fun convertCalendarToString(cal: Calendar): String {
        val locale = Locale.getDefault()

        return getModifiedLocaleDate(locale, cal.timeInMillis)
    }

    /**
     * KR and JP get fixed year-month-day patterns. Every other locale gets a pattern derived by
     * getBestDateTimePattern from the day/month/year skeleton, so field order and separators
     * follow the locale. The locale only picks the pattern; SimpleDateFormat(pattern) still
     * formats with the default locale's symbols and time zone.
     */
    fun getModifiedLocaleDate(locale: Locale, timeInMillis: Long): String {
        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("yyyy년 M월 d일")
            return sdf.format(Date(timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("yyyy年 M月 d日")
            return sdf.format(Date(timeInMillis))
        } else {
            val sdf = SimpleDateFormat(
                DateFormat.getBestDateTimePattern(
                    locale,
                    "dd / MM / yyyy"
                )
            )
            return sdf.format(Date(timeInMillis))
        }
    }

    /**
     * Month-and-year counterpart of getModifiedLocaleDate, with the same KR, JP and skeleton
     * split.
     */
    fun getModifiedLocaleDateforMonth(locale: Locale, timeInMillis: Long): String {
        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("yyyy년 M월")
            return sdf.format(Date(timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("yyyy年 M月")
            return sdf.format(Date(timeInMillis))
        } else {
            val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MM / yyyy"))
            return sdf.format(Date(timeInMillis))
        }
    }

    /**
     * Year-only counterpart, with the same KR, JP and skeleton split.
     */
    fun getModifiedLocaleDateforYear(locale: Locale, timeInMillis: Long): String {
        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("yyyy년")
            return sdf.format(Date(timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("yyyy年")
            return sdf.format(Date(timeInMillis))
        } else {
            val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy"))
            return sdf.format(Date(timeInMillis))
        }
    }

    /**
     * Always gives a zero-padded two-digit month and day joined by a dot, in the default time
     * zone.
     */
    fun getModifiedLocaleDateforWeek(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat("MM.dd")
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Inverse of getModifiedLocaleDate for the same locale, so the text must match the pattern
     * that method produces. On a mismatch, parse with a ParsePosition returns null, and reading
     * .time from it throws. The result is epoch milliseconds for midnight of that day in the
     * default time zone.
     */
    fun convertModifiedLocaleDate(locale: Locale, dateString: String): Long {
        var millis = 0L

        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("yyyy년 M월 d일")
            val date = sdf.parse(dateString, ParsePosition(0))
            millis = date.time
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("yyyy年 M月 d日")
            val date = sdf.parse(dateString, ParsePosition(0))
            millis = date.time
        } else {
            val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "dd / MM / yyyy"))
            val date = sdf.parse(dateString, ParsePosition(0))
            millis = date.time
        }

        return millis
    }

    /**
     * Day and month without the year, split between KR, JP and a day/month skeleton for other
     * locales.
     */
    fun getModifiedLocaleDateWithoutYear(locale: Locale, timeInMillis: Long): String {
        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("M월 d일")
            return sdf.format(Date(timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("M月 d日")
            return sdf.format(Date(timeInMillis))
        } else {
            val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "dd / MM"))
            return sdf.format(Date(timeInMillis))
        }
    }

    /**
     * month is a 0-based Calendar.MONTH value, and both values are set on today's calendar, so the
     * year and time of day come from now. The calendar is lenient, so a day past the month's end
     * rolls forward: MONTH 1 with day 30 lands in March.
     */
    fun getModifiedLocaleDateWithoutYear(locale: Locale, month: Int, day: Int): String {
        val cal = Calendar.getInstance()
        cal[Calendar.MONTH] = month
        cal[Calendar.DATE] = day

        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("M월 d일")
            return sdf.format(Date(cal.timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("M月 d日")
            return sdf.format(Date(cal.timeInMillis))
        } else {
            // Other locales get the day followed by the full month name, spelled in the default
            // locale.
            val sdf = SimpleDateFormat("d MMMM")
            return sdf.format(Date(cal.timeInMillis))
        }
    }

    /**
     * Gives the same output as getModifiedLocaleDate for the same locale and time.
     */
    fun displayLocaleDateWithYear(locale: Locale, timeInMillis: Long): String {
        if (locale.country == "KR") {
            val sdf = SimpleDateFormat("yyyy년 M월 d일")
            return sdf.format(Date(timeInMillis))
        } else if (locale.country == "JP") {
            val sdf = SimpleDateFormat("yyyy年 M月 d日")
            return sdf.format(Date(timeInMillis))
        } else {
            val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "dd / MM / yyyy"))
            return sdf.format(Date(timeInMillis))
        }
    }

    /**
     * Month and day from the skeleton, with the year dropped.
     */
    fun displayLocaleDateWithoutYear(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MM/dd"))
        val cal = sdf.calendar
        cal[Calendar.HOUR] = 0
        cal[Calendar.MINUTE] = 0
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Field order and separators come from the locale's best pattern for this year.month.day
     * skeleton, not from the dots written here.
     */
    fun displayLocaleDate(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy.MM.dd."))
        val cal = sdf.calendar
        cal[Calendar.HOUR] = 0
        cal[Calendar.MINUTE] = 0
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Like displayLocaleDate, with hour and minute added from the HH:mm part of the skeleton.
     */
    fun displayLocaleDateWithTime(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy.MM.dd. HH:mm"))
        val cal = sdf.calendar
        cal[Calendar.HOUR] = 0
        cal[Calendar.MINUTE] = 0
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Year and month only, ordered and punctuated by the locale.
     */
    fun displayLocaleMonth(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy.MM."))
        val cal = sdf.calendar
        cal[Calendar.HOUR] = 0
        cal[Calendar.MINUTE] = 0
        return sdf.format(Date(timeInMillis))
    }

    fun convertDateToStoreData(timeInMillis: Long): String {
        // 년, 월, 일까지만 저장 하기위함
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeInMillis
        // Produces an 8-digit yyyyMMdd string in the default time zone; convertStringToCalendar
        // parses this form back.
        val dateFormat = SimpleDateFormat("yyyyMMdd").format(cal.time)
        return dateFormat
    }

    fun convertDateToStoreMonthData(timeInMillis: Long): String {
        // 년, 월만 저장하기위함
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeInMillis
        // Produces a six-digit yyyyMM string in the default time zone.
        val dateFormat = SimpleDateFormat("yyyyMM").format(cal.time)
        return dateFormat
    }

    /**
     * KR and JP put their day character after the plain number. Other locales format the day
     * through the d skeleton and add an English ordinal, so 22 becomes 22nd. That branch needs the
     * formatted day to be plain digits, because getDayOfMonthSuffix calls toInt on it.
     */
    fun getDay(locale: Locale, calendar: Calendar): String {
        return when {
            locale.country == "KR" -> {
                val sdf = SimpleDateFormat("d일")
                sdf.format(Date(calendar.timeInMillis))
            }
            locale.country == "JP" -> {
                val sdf = SimpleDateFormat("d日")
                sdf.format(Date(calendar.timeInMillis))
            }
            else -> {
                val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "d"))
                val day = sdf.format(Date(calendar.timeInMillis))
                getDayOfMonthSuffix(day)
            }
        }
    }

    /**
     * KR and JP set the day on today's calendar and format it back, so a day beyond the current
     * month's length rolls over first: 31 in a 30-day month prints as 1. Other locales skip the
     * calendar and pass the number straight to the suffix helper.
     */
    fun getDay(locale: Locale, day: Int): String {
        val cal = Calendar.getInstance()
        cal[Calendar.DATE] = day

        return when {
            locale.country == "KR" -> {
                val sdf = SimpleDateFormat("d일")
                sdf.format(Date(cal.timeInMillis))
            }
            locale.country == "JP" -> {
                val sdf = SimpleDateFormat("d日")
                sdf.format(Date(cal.timeInMillis))
            }
            else -> {
                getDayOfMonthSuffix(day.toString())
            }
        }
    }

    /**
     * The day of month with no padding or suffix, formatted in the default time zone.
     */
    fun getDay(calendar: Calendar): String {
        val sdf = SimpleDateFormat("d")
        return sdf.format(calendar.time)
    }

    /**
     * Throws NumberFormatException for non-numeric text and IllegalArgumentException outside
     * 1..31. The teens 11–13 always take th; otherwise the last digit picks st, nd or rd, so
     * 1→1st, 12→12th, 23→23rd and 30→30th. The input text is kept as given, so 01 becomes 01st.
     */
    open fun getDayOfMonthSuffix(n: String): String {
        val dayOfMonth = n.toInt()
        Preconditions.checkArgument(dayOfMonth in 1..31, "illegal day of month: $n")
        return (if (dayOfMonth in 11..13) {
            n + "th"
        } else when (dayOfMonth % 10) {
            1 -> n + "st"
            2 -> n + "nd"
            3 -> n + "rd"
            else -> n + "th"
        })
    }

    /**
     * KR and JP add their month character to the unpadded month number. Other locales get the
     * abbreviated month name from the MMM skeleton.
     */
    fun getMonth(locale: Locale, calendar: Calendar): String {
        return when {
            locale.country == "KR" -> {
                val sdf = SimpleDateFormat("M월")
                sdf.format(Date(calendar.timeInMillis))
            }
            locale.country == "JP" -> {
                val sdf = SimpleDateFormat("M月")
                sdf.format(Date(calendar.timeInMillis))
            }
            else -> {
                val sdf = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM"))
                sdf.format(Date(calendar.timeInMillis))
            }
        }
    }

    /**
     * Here month is 1-based: 1 maps to Jan through monthString[0], unlike the 0-based Calendar
     * constants taken by convertMonthToString. KR and JP accept any number. Other locales throw
     * ArrayIndexOutOfBoundsException outside 1..12.
     */
    fun getMonth(locale: Locale, month: Int): String {
        val monthString = arrayOf(
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        )

        return when {
            locale.country == "KR" -> {
                month.toString() + "월"
            }
            locale.country == "JP" -> {
                month.toString() + "月"
            }
            else -> {
                monthString[month - 1]
            }
        }
    }

    /**
     * Unpadded month and day joined by a slash, in the default time zone.
     */
    fun getMonthDay(calendar: Calendar): String {
        val sdf = SimpleDateFormat("M/d")
        return sdf.format(calendar.time)
    }

    /**
     * Always formats 24-hour zero-padded HH:mm in the default time zone.
     */
    fun getTime(locale: Locale, timeInMillis: Long): String {
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Integer division splits the count, so 135 gives hour 2 and minutes 15, printed as 02:15.
     * Hours never wrap, so 1500 gives 25:00.
     */
    fun minuteToHour(minute: Int): String {
        val hour = minute / 60
        val minutes = minute % 60

        return String.format("%02d:%02d", hour, minutes)
    }

    /**
     * KR and JP spell out hours and minutes with their unit words and drop the hour part below 60
     * minutes, so 45 prints minutes only. Other locales get the same 02:15 form as the
     * one-argument overload.
     */
    fun minuteToHour(locale: Locale, minute: Int): String {
        val hour = minute / 60
        val minutes = minute % 60

        if (locale.country == "KR") {
            return when {
                hour > 0 -> {
                    String.format("%d시간 %d분", hour, minutes)
                }
                else -> {
                    String.format("%d분", minutes)
                }
            }
        } else if (locale.country == "JP") {
            return when {
                hour > 0 -> {
                    String.format("%d時間 %d分", hour, minutes)
                }
                else -> {
                    String.format("%d分", minutes)
                }
            }
        } else {
            return String.format("%02d:%02d", hour, minutes)
        }
    }

    fun convertCalendarToLong(cal: Calendar): Long {
        return cal.timeInMillis
    }

    fun convertLongToCalendar(timeInMillis: Long): Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeInMillis
        return cal
    }

    fun dateToCalendar(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }

    /**
     * Reads the input as metres and picks a unit by size. Below 1 it shows mm (0.25 → 250.000mm,
     * and negatives also land here); above 1000 it shows km (2500 → 2.500km); 1 through 1000 stay
     * in m. %4.3f always prints three decimals with the default locale's separator, and the 4 is
     * only a minimum width.
     */
    fun formatNumber(dist: Double): String {
        var unit = "m"
        var distance = dist

        if (distance < 1) {
            distance *= 1000
            unit = "mm"
        } else if (distance > 1000) {
            distance /= 1000
            unit = "km"
        }

        return String.format("%4.3f%s", distance, unit)
    }

    /**
     * Splits the value with modulo, so whole days are dropped: 25 hours shows as 1:00:00 and
     * exactly 24 hours as 00:00. The first non-zero unit picks the layout: 3,725,000 ms → 1:02:05,
     * 90,000 ms → 01:30, 5,000 ms → 00:05.
     */
    fun formatToDigitalClock(millis: Long): String {
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(millis).toInt() % 24
        val minutes = unit.toMinutes(millis).toInt() % 60
        val seconds = unit.toSeconds(millis).toInt() % 60

        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else if (seconds > 0) {
            String.format("00:%02d", seconds)
        } else {
            "00:00"
        }
    }

    /**
     * Forces the view to WRAP_CONTENT, measures and lays it out against the display size, and
     * draws it onto a bitmap of its measured size. context must be an Activity, or the cast
     * throws.
     */
    fun createDrawableFromViewGroup(context: Context, view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The raw pixel counts carry zero mode bits, which MeasureSpec reads as UNSPECIFIED, so
        // the display size does not cap the measured size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    /**
     * Only builds a File object named tmp_<millis>.jpg in the external cache directory; nothing is
     * written to disk here. Two calls within the same millisecond produce the same name.
     */
    fun createImageFile(context: Context): File? {
        val imageFileName = "tmp_" + System.currentTimeMillis() + ".jpg"
        return try {
            File(context.externalCacheDir, imageFileName)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expects the 0-based Calendar.MONTH constants (JANUARY is 0) and returns a three-letter
     * upper-case name; any other value gives null.
     */
    fun convertMonthToString(month: Int): String? {
        return when (month) {
            Calendar.JANUARY -> {
                "JAN"
            }
            Calendar.FEBRUARY -> {
                "FEB"
            }
            Calendar.MARCH -> {
                "MAR"
            }
            Calendar.APRIL -> {
                "APR"
            }
            Calendar.MAY -> {
                "MAY"
            }
            Calendar.JUNE -> {
                "JUN"
            }
            Calendar.JULY -> {
                "JUL"
            }
            Calendar.AUGUST -> {
                "AUG"
            }
            Calendar.SEPTEMBER -> {
                "SEP"
            }
            Calendar.OCTOBER -> {
                "OCT"
            }
            Calendar.NOVEMBER -> {
                "NOV"
            }
            Calendar.DECEMBER -> {
                "DEC"
            }
            else -> null
        }
    }

    /**
     * metersToMiles divides by this same factor, so the two conversions round-trip.
     */
    fun milesToMeters(miles: Double): Double {
        return miles * 1609.3440057765
    }

    fun metersToMiles(meters: Double): Double {
        return if (meters != 0.0) meters / 1609.3440057765 else 0.0
    }

    /**
     * A linear mapping: zoom 15 gives 1.5f and zoom 0 gives 0f.
     */
    fun getScaleFromZoom(zoom: Int): Float {
        return zoom / 10.0f
    }

    fun getCurrentTimeInMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * kk is the 1–24 hour field, so times in the midnight hour print as 24:mm:ss rather than
     * 00:mm:ss.
     */
    fun getCurrentTime(): String {
        val instance = Calendar.getInstance()
        return SimpleDateFormat("kk:mm:ss").format(instance.time)
    }

    fun getDisplayHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Scales by the display density and truncates toward zero: 10dp at density 2.625 is 26.25,
     * which returns 26.
     */
    fun dpToPixel(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Looks up the platform's status_bar_height dimen by name at run time. When no identifier is
     * found (0), the result stays 0.
     */
    fun getIndicatorHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Treats cells as squares: row height is display width divided by columns, and rows are items
     * divided by columns, rounded up. An empty adapter or items ≤ columns still gets one row.
     * Example: 7 items, 3 columns and 1080 px width give 360 px rows; 7/3 is 2 remainder 1, so 3
     * rows and 1080 px. columns must be positive, and the grid must already have layout params,
     * because params!! throws on null.
     */
    fun setGridViewHeightBasedOnChildren(
        context: Context,
        gridView: GridView, columns: Int
    ) {
        val listAdapter: ListAdapter? = gridView.adapter

        if (listAdapter == null) {
            return
        }

        val items = listAdapter.count
        val rows: Int
        val view: View? = if (items > 0) listAdapter.getView(0, null, gridView) else null
        view?.measure(0, 0)
        val height = getDisplayWidth(context).toFloat() / columns
        var totalHeight = height.toInt()

        // The remainder check adds the partly filled last row; an exact multiple uses x rows.
        if (items > columns) {
            val x = items / columns
            rows = 1 + x
            if (items % columns > 0) {
                totalHeight *= rows
            } else {
                totalHeight *= x
            }
        }

        val params: ViewGroup.LayoutParams? = gridView.layoutParams
        params!!.height = totalHeight
        gridView.layoutParams = params
    }

    /**
     * Gives every row the first item's height: total = that height × count + dividers between
     * rows. Example: 5 items of 120 px with 2 px dividers give 600 + 4 × 2 = 608. A missing
     * adapter or an empty list leaves the height unchanged.
     */
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return
        if (listAdapter.count == 0) return

        // 첫 항목의 높이를 기준으로 전체 높이를 계산
        val listItem = listAdapter.getView(0, null, listView)
        // UNSPECIFIED in both directions lets the item report its natural size, unbounded by the
        // list.
        listItem.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val totalHeight = listItem.measuredHeight * listAdapter.count

        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * 갤러리 앨범을 새로고침 한다.
     */
    open fun albumUpdate(context: Context, dstPath: String) {
        if (TextUtils.isEmpty(dstPath)) {
            return
        }

        val imageFile = File(dstPath)
        // Only an existing, non-empty file gets a media row, so absent and zero-length files are
        // never inserted.
        if (imageFile.exists() && imageFile.length() != 0L) {
            val contentValues = ContentValues(2)
            // The MIME subtype is the text after the last dot: photo.png → image/png. A path with
            // no usable extension falls back to image/jpeg.
            val ext = getFileExtension(dstPath)
            contentValues.put(
                MediaStore.Images.Media.MIME_TYPE,
                "image/" + if (TextUtils.isEmpty(ext)) "jpeg" else ext
            )
            contentValues.put(MediaStore.Images.Media.DATA, dstPath)
            // The media store may refuse the row (paths are not writable from API 29 on); the
            // refresh is then skipped.
            runCatching { context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) }
        }
    }

    /**
     * Crops a square on the shorter side, centred: a 400×300 bitmap yields 300×300 with 50 px
     * trimmed from each side.
     */
    fun cropCenter(bmp: Bitmap): Bitmap {
        val dimension = Math.min(bmp.width, bmp.height)
        return ThumbnailUtils.extractThumbnail(bmp, dimension, dimension)
    }

    /**
     * Accepts a map value that arrives as Long or Double and truncates it to Int: 3.9 → 3, and a
     * Long beyond the Int range wraps. A missing key, a null or any other type, including Int,
     * yields 0.
     */
    fun getIntValue(value: Map<String, Any>, key: String): Int {
        return try {
            if (value[key] is Long) {
                (value[key] as Long).toInt()
            } else if (value[key] is Double) (value[key] as Double).toInt() else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The currency symbol, grouping and decimal places all come from the default locale.
     */
    fun getMoneyLocaleValue(value: Float): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        return format.format(value.toDouble())
    }

    /**
     * Single-method callback that delay invokes on the thread whose Looper its Handler was created
     * on.
     */
    interface DelayCallback {
        fun afterDelay()
    }

    /**
     * Handler() binds to the calling thread's Looper, so the caller must be on a thread that has
     * one, such as the main thread, and afterDelay runs there. The Handler is not kept, so the
     * posted call cannot be removed. secs*1000 is computed in Int before widening.
     */
    fun delay(secs: Int, delayCallback: DelayCallback) {
        Handler().postDelayed(
            {
                delayCallback.afterDelay()
            }, (secs * 1000).toLong()
        ) // afterDelay will be executed after (secs*1000) milliseconds.
    }

    /**
     * Returns the text after the last dot: a/b.c.jpg → jpg. Null, empty, dot-free and
     * dot-terminated paths all give an empty string.
     */
    private fun getFileExtension(path: String?): String {
        if (path != null && path.isNotEmpty()) {
            val pos = path.lastIndexOf('.')
            if (pos > -1 && pos < path.length - 1) {
                return path.substring(pos + 1)
            }
        }
        return ""
    }

    /**
     * Turns an ISO-8601 style duration into clock text after dropping its first two characters.
     * Hours are unpadded, minutes are padded only when hours exist, and seconds are always two
     * digits. Traces: PT1H2M3S → 1:02:03, PT4M5S → 4:05, PT45S → 0:45, PT2H5S → 2:00:05. An empty
     * string returns empty, and a one-character string makes substring throw.
     */
    fun convertDuration(duration: String): String {
        if (duration == "")
            return ""

        var substring = duration.substring(2)
        var hour = ""
        var minute = "00"
        var second = "00"

        // Each unit is cut off the front once read, so the next indexOf only sees the units that
        // remain.
        var hourIndex = substring.indexOf("H")
        if (hourIndex > -1) {
            hour = substring.substring(0, hourIndex)
            substring = substring.substring(hourIndex)
            substring = substring.replace("H", "")
        }

        var minuteIndex = substring.indexOf("M")
        if (minuteIndex > -1) {
            minute = substring.substring(0, minuteIndex)
            substring = substring.substring(minuteIndex)
            substring = substring.replace("M", "")


            if (hour.length > 0 && minute.length == 1) {
                minute = "0$minute"
            }

        } else {
            if (hour.length > 0) {
                minute = "00"
            } else {
                minute = "0"
            }
        }

        var secIndex = substring.indexOf("S")
        if (secIndex > -1) {
            second = substring.substring(0, secIndex)
            substring = substring.substring(secIndex)
            substring = substring.replace("S", "")

            if (second.length == 1) {
                second = "0$second"
            }

        }

        if (hour.length > 0) {
            return "$hour:$minute:$second"
        } else {
            return "$minute:$second"
        }
    }

    /**
     * Copies in 4 KB chunks until read returns -1. use closes the output file; the input stream
     * stays open for the caller. After an IOException it returns false, and a partly written file
     * may remain.
     */
    fun copyToFile(inputStream: InputStream, destFile: File): Boolean {
        try {
            FileOutputStream(destFile).use { out ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (true) {
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break
                    out.write(buffer, 0, bytesRead)
                }
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Draws black 40 px text onto a transparent bitmap exactly the size of the text bounds, with
     * the baseline on the bottom edge. Text with empty bounds, such as an empty string, gives
     * width 0, which makes createBitmap throw.
     */
    fun getTextToImage(strText: String): Bitmap {
        val paint = Paint()
        val textSize = 40.0f
        paint.color = Color.BLACK
        paint.textSize = textSize

        val textBounds = Rect()
        paint.getTextBounds(strText, 0, strText.length, textBounds)

        val img = Bitmap.createBitmap(
            textBounds.width(), textBounds.height(), Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(img)

        canvas.drawText(strText, 0.0f, canvas.height.toFloat(), paint)
        return img
    }

    /**
     * 퍼블릭 주소를 스토리지 주소로 전환
     */
    fun getStoragePathFromUrl(imgUrl: String): String {

        // The prefix comes from the groot.storage.url system property when it is set, or the
        // built-in default otherwise. After removing it, the code drops the query string and
        // decodes only three percent escapes: prefix + images%2Fa%20b.png?alt=media → images/a
        // b.png. Any other escape stays encoded.
        val prefix = System.getProperty("groot.storage.url") ?: "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"

        return imgUrl.replace(prefix, "")
            .split("?")[0]
            .replace("%2F", "/")
            .replace("%20", " ")
            .replace("%26", "&")
    }


    /**
     * 계산기
     */
    fun getCountOfDays(defaultDate: Calendar, diffDate: Calendar): Int {
        // Both arguments are changed in place: hour, minute and second are zeroed, but
        // milliseconds are kept. The result is positive when defaultDate is the later day.
        defaultDate.set(Calendar.HOUR_OF_DAY, 0)
        defaultDate.set(Calendar.MINUTE, 0)
        defaultDate.set(Calendar.SECOND, 0)

        diffDate.set(Calendar.HOUR_OF_DAY, 0)
        diffDate.set(Calendar.MINUTE, 0)
        diffDate.set(Calendar.SECOND, 0)

        var diff = defaultDate.timeInMillis - diffDate.timeInMillis

        // The one-second push away from zero absorbs leftover milliseconds before toDays
        // truncates. With ms values 500 and 900, a one-day gap is 86,399,600 ms, which alone would
        // give 0; 86,400,600 gives 1. Equal days become -1000 ms, which is still 0.
        diff = if (diff > 0) (diff + 1000) else (diff - 1000)

        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    /**
     * Returns the DATA column of the first row as a Uri parsed from a plain path, which has no
     * content scheme. originPath is returned when the query gives no cursor or the value is null.
     * The finally block closes the cursor on every exit from the try.
     */
    open fun getRealPathFromURI(context: Context, uri: Uri, originPath: Uri): Uri {
        var cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)

        if (cursor != null) {
            cursor!!.moveToFirst()
        }

        try {
            val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA)

            if (idx == null || cursor == null || cursor.getString(idx) == null) {
                return originPath
            }

            val result = Uri.parse(cursor.getString(idx))

            return result
        } finally {
            cursor?.close()
        }
    }

    /**
     * Matches the path part of the parsed string against the DATA column and appends the row's _ID
     * to the external images URI. When no row matches, getInt on a cursor past the end throws. The
     * catch then registers the file through albumUpdate and runs the same query once more; a
     * second failure is swallowed, and originPath is returned whenever no id was found.
     */
    fun getUriFromPath(context: Context, path: String, originPath: Uri): Uri {

        var result: Uri? = null

        try {
            val uri = Uri.parse(path)
            val realPath = uri.path

            var imageSt: Cursor? = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DATA + " = ?", arrayOf(realPath.toString()), null
            )


            if (imageSt != null) {
                imageSt.moveToNext()
            }

            // The cursor is closed in the finally even when getInt throws.
            val id = try {
                imageSt?.getInt(
                    imageSt!!
                        .getColumnIndex(MediaStore.Images.Media._ID)
                )
            } finally {
                imageSt?.close()
            }

            if (id != null) {
                result = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toLong()
                )
            }

        } catch (e: Exception) {
            // 미디어 업데이트.
            albumUpdate(context, path)

            val uri = Uri.parse(path)
            val realPath = uri.path

            try {
                var imageSt: Cursor? = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.Images.Media.DATA + " = ?", arrayOf(realPath.toString()), null
                )


                if (imageSt != null) {
                    imageSt.moveToNext()
                }

                val id = try {
                    imageSt?.getInt(
                        imageSt!!
                            .getColumnIndex(MediaStore.Images.Media._ID)
                    )
                } finally {
                    imageSt?.close()
                }

                if (id != null) {
                    result = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id.toLong()
                    )
                }

            } catch (e: Exception) {

            }
        }


        return result ?: originPath
    }

    /**
     * Writes the bitmap as PNG into the app's external DCIM files directory, creating it if
     * needed. strFilePath only prefixes the name, giving <strFilePath><filename>.png. The File is
     * returned even when writing failed, so it may be missing or incomplete. PNG is lossless, so
     * the quality of 100 has no effect.
     */
    fun saveBitmapToFileCache(
        context: Context, bitmap: Bitmap,
        strFilePath: String, filename: String
    ): File {
        // 특정 경로에 비트맵 이미지를 파일로 저장

        val filePath =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())

        if (!filePath.exists()) {
            filePath.mkdirs()
        }

        val fileCacheItem = File(filePath, strFilePath + filename + ".png")

        try {
            fileCacheItem.createNewFile()

            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val fos = FileOutputStream(fileCacheItem)
            try {
                fos.write(bos.toByteArray())
                fos.flush()
            } finally {
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileCacheItem

    }

    /**
     * Scales both sides by the factor with Math.round and no filtering: 0.5 on 801×600 gives
     * 401×300. A factor that rounds either side to 0 makes createScaledBitmap throw.
     */
    fun bitmapSizeByScall(bitmapIn: Bitmap, scall_zero_to_one_f: Float): Bitmap {
        // 비트맵 length 조절

        val bitmap = Bitmap.createScaledBitmap(
            bitmapIn,
            Math.round(bitmapIn.width * scall_zero_to_one_f),
            Math.round(bitmapIn.height * scall_zero_to_one_f), false
        )

        return bitmap
    }

    /**
     * Uses the same row arithmetic as the other overload, but with a caller-supplied row height in
     * place of a square cell. 10 items, 4 columns and 200 px give 2 full rows plus a partial one,
     * so 600 px; 8 items give 400 px.
     */
    fun setGridViewHeightBasedOnChildren(
        context: Context,
        gridView: GridView, columns: Int, height: Int
    ) {
        val listAdapter = gridView.adapter ?: return

        val items = listAdapter.count
        val rows: Int
        var totalHeight = 0

        val view = listAdapter.getView(
            0,
            null, gridView
        )

        view.measure(0, 0)
        totalHeight = height

        if (items > columns) {
            val x = items / columns
            rows = 1 + x
            if (items % columns > 0) {
                totalHeight *= rows
            } else {
                totalHeight *= x
            }
        }

        val params = gridView.layoutParams
        params.height = totalHeight
        gridView.layoutParams = params
    }

    /**
     * Works on a clone, so the caller's calendar is untouched, and returns the month's last day
     * (28–31) as yyyyMMdd.
     */
    fun getLastDayOnMonth(calendar: Calendar): String {
        val manCal = calendar.clone() as Calendar

        manCal.set(
            Calendar.DATE,
            manCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        )

        val dateFormat = SimpleDateFormat("yyyyMMdd").format(manCal.time)

        return dateFormat
    }

    /**
     * Returns the first day of the calendar's month as yyyyMMdd, working on a clone.
     */
    fun getFirstDayOnMonth(calendar: Calendar): String {
        val manCal = calendar.clone() as Calendar

        manCal.set(Calendar.DATE, 1)

        val dateFormat = SimpleDateFormat("yyyyMMdd").format(manCal.time)

        return dateFormat
    }

    /**
     * Returns January 1 of the calendar's year as yyyyMMdd, working on a clone.
     */
    fun getFirstDayOnYear(calendar: Calendar): String {
        val manCal = calendar.clone() as Calendar

        manCal.set(Calendar.MONTH, Calendar.JANUARY)
        manCal.set(Calendar.DATE, 1)

        val dateFormat = SimpleDateFormat("yyyyMMdd").format(manCal.time)

        return dateFormat
    }

    /**
     * December always has 31 days, so setting the month before the day cannot roll the date into
     * another month. The result is the year's last day as yyyyMMdd.
     */
    fun getLastDayOnYear(calendar: Calendar): String {
        val manCal = calendar.clone() as Calendar

        manCal.set(Calendar.MONTH, Calendar.DECEMBER)
        manCal.set(
            Calendar.DATE,
            manCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        )


        val dateFormat = SimpleDateFormat("yyyyMMdd").format(manCal.time)

        return dateFormat
    }

    /**
     * Draws at the view's current laid-out size, so the view needs a non-zero width and height or
     * createBitmap throws. A SurfaceView is placed on top only for the draw and then set back to
     * false.
     */
    fun viewToBitmap(view: View): Bitmap {
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        if (view is SurfaceView) {
            view.setZOrderOnTop(true)
            view.draw(canvas)
            view.setZOrderOnTop(false)
        } else {
            view.draw(canvas)
        }
        return returnedBitmap
    }

    /**
     * Reads the DATA column of the first row. No cursor, an empty result or a missing column all
     * yield null, with the error printed. The cursor is closed before returning.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var cursor: Cursor? = context.contentResolver.query(
            uri, null,
            null, null, null
        )

        if (cursor != null) {
            cursor.moveToNext()
        }

        var path: String? = null

        if (cursor != null) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        cursor?.close()

        return path

    }

    /**
     * Keeps ASCII digits and dots and drops everything else, including signs, commas and currency
     * symbols: $-1,234.50 → 1234.50.
     */
    fun stripNonDigits(
        input: CharSequence
    ): String {
        val stripped =
            StringBuilder(input.length)
        for (i in 0 until input.length) {
            val c = input[i]
            if (c == '.' || c >= '0' && c <= '9') {
                stripped.append(c)
            }
        }
        return stripped.toString()
    }

    /**
     * Measures the width in pixels with a fresh Paint that has only the text size set, so no
     * typeface or other style applies.
     */
    fun getPixelTextWidth(str: String, textSize: Float): Float {
        val pt = Paint()
        pt.textSize = textSize
        return pt.measureText(str, 0, str.length)
    }

    fun hideKeyboard(context: Context, edittext: EditText) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edittext.windowToken, 0)
    }

    /**
     * Focus and the show request run 100 ms later on the view's message queue, so showSoftInput is
     * called after the view has requested focus.
     */
    fun showKeyboard(context: Context, edittext: EditText) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        edittext.postDelayed({
            edittext.requestFocus()
            imm.showSoftInput(edittext, 0)
        }, 100)
    }

    /**
     * Trims characters up to space from both ends, and returns the text whole if its UTF-8 size
     * fits in strlen bytes. Otherwise it keeps characters while the running UTF-8 total stays
     * within strlen, then appends ..., so the result can run three characters past the budget.
     * abcdef with 4 gives abcd...; with three-byte characters and 7, only two fit.
     */
    fun subStrByte(str: String, strlen: Int): String? {

        if (str.isEmpty())
            return ""

        val tempStr = str.trim { it <= ' ' }

        if (tempStr.toByteArray().size <= strlen)
            return tempStr

        val str_buf = StringBuffer(strlen)
        val char_buf = tempStr.toCharArray()

        var tempLength = 0

        for (i in char_buf.indices) {
            val cha = char_buf[i]
            tempLength += cha.toString().toByteArray().size
            if (tempLength > strlen) {
                break
            } else {
                str_buf.append(cha)
            }
        }

        return str_buf.toString() + "..."
    }

    /**
     * Puts plain text on the clipboard under the given label and confirms with a long toast.
     */
    fun copyToClipBoard(
        context: Context,
        strLable: String,
        strCopy: String,
        toastMsg: String
    ) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(strLable, strCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, toastMsg, Toast.LENGTH_LONG).show()
    }

    /**
     * amount is added in days, so -1 gives yesterday and 0 gives today, formatted by
     * getModifiedLocaleDate in the default locale.
     */
    fun getPreDate(amount: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, amount)
        val locale = Locale.getDefault()

        return getModifiedLocaleDate(locale, cal.timeInMillis)
    }

    /**
     * Returns Unknown when the context is null, the package lookup fails or versionName is null.
     */
    fun getVersionInfo(context: Context?): String {
        var strVersion: String = "Unknown"
        if (context == null) return strVersion
        try {
            val pi = context.applicationContext.packageManager.getPackageInfo(
                context.applicationContext.packageName, 0
            )
            strVersion = pi.versionName ?: strVersion
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("getVersionInfo :" + e.message)
        }
        return strVersion
    }

    /**
     * Falls back to 100 when the context is null or the package lookup fails. PackageInfoCompat
     * hides the API-level difference in reading the version code.
     */
    fun getVersionCode(context: Context?): Long {
        val code: Long = 100
        if (context == null) return code
        try {
            val pi = context.applicationContext.packageManager.getPackageInfo(
                context.applicationContext.packageName, 0
            )
            return PackageInfoCompat.getLongVersionCode(pi)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("getVersionInfo :" + e.message)
        }
        return code
    }

    /**
     * Each character is drawn independently and uniformly from 62 alphanumerics with SecureRandom,
     * about 5.95 bits per character; length 0 returns an empty string.
     */
    fun generatorKey(length: Int): String {
        val random = SecureRandom()
        val sb = StringBuilder(length)
        val upperAlphabet =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val alphabet = upperAlphabet.length
        for (i in 0 until length) {
            sb.append(upperAlphabet[random.nextInt(alphabet)])
        }
        return sb.toString()
    }

    /**
     * Inserts the bitmap into the media store under the name tempimage, which adds a new row on
     * each call, and shares the returned URI through a chooser titled with title.
     */
    fun showShareIntent(context: Context, bitmap: Bitmap, title: String) {

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"

        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap,
            "tempimage",
            null
        )

        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))

        val chooser =
            Intent.createChooser(shareIntent, title)

        context.startActivity(chooser)
    }

}
