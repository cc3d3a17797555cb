/*
 * Builds GoogleMap and feeds CameraUpdateFactory and BitmapDescriptorFactory using dynamic proxies
 * of the Maps SDK's delegate interfaces, so map code runs without Play services. Every proxied
 * call is appended to the shared calls list. The query helpers filter that list by method name to
 * read back polylines, markers or the loaded callback. MapFragment shadows getMapAsync so the app
 * receives such a map at once.
 */
package testsupport

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Google Maps' side of a map: the map service's delegates answer every call and record it, so a
 * test sees what the app drew. Use with @Config(shadows = [FakeMaps.MapFragment::class],
 * instrumentedPackages = ["com.google.android.gms.maps"]).
 */
object FakeMaps {
    class Call(val method: Method, val args: Array<Any?>)

    val calls = ArrayList<Call>()

    fun map(): GoogleMap {
        /**
         * Each factory is handed its own fake delegate through zza before the map is built.
         */
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java))
        return GoogleMap(fake(IGoogleMapDelegate::class.java))
    }

    /** The map has finished loading: its loaded callback runs. */
    fun loaded() {
        val call = calls.last { it.method.name == "setOnMapLoadedCallback" }
        // Uses the most recent registration. The callback's interface must declare exactly one
        // method, which single() finds and invoke() calls with no arguments.
        call.method.parameterTypes[0].declaredMethods.single().invoke(call.args[0])
    }

    fun named(name: String) = calls.filter { it.method.name == name }
    fun polylines() = named("addPolyline").map { (it.args[0] as PolylineOptions).points }
    fun markers() = named("addMarker").map { (it.args[0] as MarkerOptions).position }

    /**
     * A recording proxy for any interface; a no-argument call arrives with args null and is
     * recorded with an empty array.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        calls.add(Call(method, args ?: emptyArray()))
        val returns = method.returnType
        when {
            // Object's methods answer by identity, so a proxy equals only itself.
            method.name == "equals" -> proxy === args!![0]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> type.simpleName
            // Any camera query sees latitude 0, longitude 0 at zoom 14, with no tilt or bearing.
            returns == CameraPosition::class.java -> CameraPosition(LatLng(0.0, 0.0), 14f, 0f, 0f)
            // Interface results become fresh recording proxies, so chained calls are recorded too.
            returns.isInterface -> fake(returns)
            // Primitive booleans answer true and the numeric types below answer zero; other types,
            // void included, get null.
            returns == java.lang.Boolean.TYPE -> true
            returns == java.lang.Float.TYPE -> 0f
            returns == java.lang.Integer.TYPE -> 0
            returns == java.lang.Double.TYPE -> 0.0
            else -> null
        }
    } as T

    @Implements(SupportMapFragment::class)
    class MapFragment {
        /**
         * Answers at once, on the caller's thread, with a new map from map().
         */
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map())
    }
}
