package app.location

import com.google.android.gms.maps.model.LatLng

/** One location fix of the day's drive; isWrongData marks a jump too far from the previous fix. */
class LocationRecord {
    var location: LatLng? = null
    var time: String = ""
    var isWrongData: Boolean = false
}
