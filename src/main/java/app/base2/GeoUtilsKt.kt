/*
 * Turns coordinates into a short place label by looking up the full address through AppHelper and
 * keeping its trailing words. GeoUtils exposes the same lookup as a plain call, and sumByInt
 * totals an Int taken from each element.
 */
package app.base2

import android.content.Context

import com.google.android.gms.maps.model.LatLng

import java.util.Locale

// Shortens the looked-up address to its last words, falling back to the device's country name.
fun LatLng.getAddress(context: Context): String {
    val currentAddress: String? = AppHelper.getCurrentAddress(context, this)

    return if (currentAddress != null) {
        val rawAddress = currentAddress.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        when {
            // For example, five words A B C D E give "C D": the third- and second-from-last words
            // are kept and the last word is dropped.
            rawAddress.size > 3 -> { "${rawAddress[rawAddress.size - 3]} ${rawAddress[rawAddress.size - 2]}" }
            // Two or three words keep only the last one. One word, or an empty address whose only
            // empty piece was dropped, falls through to the country name.
            rawAddress.size > 1 -> { rawAddress[rawAddress.size - 1] }
            else -> {
                val locale = Locale.getDefault()
                locale.displayCountry
            }
        }
    } else {
        val locale = Locale.getDefault()
        locale.displayCountry
    }
}

object GeoUtils {
    fun getAddress(latLng: LatLng, context: Context): String = latLng.getAddress(context)
}

fun <T> Iterable<T>.sumByInt(selector: (T) -> Int): Int {
    return this.map(selector).sum()
}
