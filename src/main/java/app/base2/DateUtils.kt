package app.base2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.widget.GridView
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import app.media.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import java.io.File
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The app's helper object: AppUtils plus the location, display and file helpers below. */
object DateUtils : AppUtils() {

    @get:JvmName("currentTimeInMillisValue")
    val currentTimeInMillis: Long
        get() = getCurrentTimeInMillis()

    @get:JvmName("currentTimeValue")
    val currentTime: String
        get() = getCurrentTime()

    /** The label of the decimal key: the default locale's decimal separator. */
    fun checkNeedDecimal(): String = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    /** Ads are shown unless the signed-in user is premium. */
    fun checkShowAD(context: Context?): Boolean = !GrootAuthManager.instance.authUserData.isPremium

    fun convertLocationToLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    /** Great-circle distance in metres. */
    fun getDistaceLocation(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)

    fun encodePath(path: List<LatLng>): String = PolyUtil.encode(path)

    fun decodePath(encodedPath: String): ArrayList<LatLng> = ArrayList(PolyUtil.decode(encodedPath))

    /** The first address line for the position, or null when the geocoder finds none or fails. */
    fun getCurrentAddress(context: Context, latLng: LatLng): String? = try {
        Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
            ?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    }

    /** Full weekday name, e.g. "Friday". */
    fun getDayofWeek(context: Context, calendar: Calendar): String =
        SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)

    /** Short weekday name in brackets, e.g. "(Fri)". */
    fun getSimpleDayofWeek(context: Context, calendar: Calendar): String =
        "(" + SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.time) + ")"

    /** Month/day with the short weekday, for chart labels, e.g. "03.15 (Fri)". */
    fun displayGraphWeekDateWithDayofWeek(context: Context?, calendar: Calendar): String =
        getModifiedLocaleDateforWeek(Locale.getDefault(), calendar.timeInMillis) + " " +
            SimpleDateFormat("(EEE)", Locale.getDefault()).format(calendar.time)

    fun displayLocaleDateWithDayofWeek(context: Context?, calendar: Calendar): String =
        displayLocaleDate(Locale.getDefault(), calendar.timeInMillis) + " " +
            SimpleDateFormat("(EEE)", Locale.getDefault()).format(calendar.time)

    fun metersToMiles(meters: Int): Double = metersToMiles(meters.toDouble())

    /** Rounded to a whole number, e.g. 24.6f gives "25". */
    fun roundString(value: Float): String = Math.round(value).toString()

    @DrawableRes
    fun getVechicleIconWithType(vehicleType: Int): Int = when (vehicleType) {
        AppConstants.USER_VEHICLE_TYPE_TAXI -> R.drawable.taxi_ic
        AppConstants.USER_VEHICLE_TYPE_TRUCK, AppConstants.USER_VEHICLE_TYPE_BUS -> R.drawable.truck_ic
        AppConstants.USER_VEHICLE_TYPE_BIKE -> R.drawable.bike_ic
        else -> R.drawable.suv_ic
    }

    @DrawableRes
    fun getVechicleIconWithTypeOnTheMap(vehicleType: Int): Int = getVechicleIconWithType(vehicleType)

    fun getAppVersionCode(context: Context): Int = getVersionCode(context).toInt()

    fun emailValidator(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Draws a laid-out view on a white background. */
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** The image scaled so its longer side is at most maxSize pixels, as JPEG bytes; null if unreadable. */
    fun getResizedBitmap(context: Context, uri: Uri, maxSize: Int): ByteArray? = try {
        val source = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
        val scale = minOf(1f, maxSize.toFloat() / maxOf(source.width, source.height))
        val scaled = Bitmap.createScaledBitmap(source, maxOf(1, (source.width * scale).toInt()),
            maxOf(1, (source.height * scale).toInt()), true)
        bitmapToJpegBytes(scaled, 90)
    } catch (e: Exception) {
        null
    }

    /** A file of that name in the app's cache directory. */
    fun createTempFile(context: Context, fileName: String): File? = File(context.cacheDir, fileName)

    /** Opens the share sheet for a PDF, through the app's FileProvider ("<package>.fileprovider"). */
    fun getSharePdfFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }

    fun setGridViewHeightBasedOnChildren(gridView: GridView, columns: Int) =
        setGridViewHeightBasedOnChildren(gridView.context, gridView, columns)
}

typealias AppHelper = DateUtils
