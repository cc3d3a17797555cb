/*
 * Runs StoreLocationService under Robolectric the way a device would. Location permissions are
 * granted and GPS is enabled, then the service is created and its binder registered so the main
 * screen's bindService reaches it. Its Play-services client field is swapped for
 * PlayServicesClient, whose connect() calls the service's onConnected at once. startDay chains
 * these in order (GPS, service, MainActivity set-up, a tap on service_btn, the start command),
 * idling the main looper between steps. fix then pushes fixes straight into the service's private
 * locationCallback, read by reflection, and reset clears the GrootController and MapManager
 * singletons between tests.
 */
package testsupport

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.map.MapManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.welvatia.groot.GrootController
import com.welvatia.groot.R
import com.welvatia.groot.main.MainActivity
import com.welvatia.groot.location.StoreLocationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.concurrent.TimeUnit

/**
 * The working-day set-up: location permission and GPS, the location service as the system creates
 * and binds it, and Play services' side of it (the connection and the fused provider's fixes).
 */
object Driving {
    /**
     * Robolectric's application; shadowOf on it reaches the shadow that holds granted permissions
     * and bind-service registrations.
     */
    private val app get() = TestUsers.context as Application

    /** Forgets the controller and map singletons (statics outlive one test). */
    fun reset() {
        // Field.set with a null receiver writes the private static field, so the next test starts
        // with no controller instance.
        GrootController::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        MapManager.getInstance().destory()
    }

    fun gpsOn() {
        // Fine and coarse are both granted, so a check for either permission passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Seeds what getLastKnownLocation(GPS_PROVIDER) returns, built by location().
     */
    fun lastKnown(lat: Double, lng: Double) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location(lat, lng))

    /** The service, created and reachable through bindService as the system would make it. */
    fun service(): ServiceController<StoreLocationService> {
        val controller = Robolectric.buildService(StoreLocationService::class.java).create()
        // One onBind call, made with an empty Intent, supplies the binder for this component name,
        // so every bindService for StoreLocationService is handed that same binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StoreLocationService::class.java), controller.get().onBind(Intent()))
        return controller
    }

    /** Delivers the start command the screen asked for; Play services then connect on request. */
    fun startCommand(controller: ServiceController<StoreLocationService>) {
        // Flags 0 and startId 1, as for a first start.
        controller.get().onStartCommand(Intent(app, StoreLocationService::class.java), 0, 1)
        // GPS is enabled on the LocationManager that the service's own context returns, not only
        // the application's.
        shadowOf(controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Set after onStartCommand, so it replaces any client already in the field. The service
        // itself is passed as the connection callbacks, so a later connect() calls the service's
        // onConnected directly.
        field("googleApiClient").set(controller.get(), PlayServicesClient(controller.get()))
    }

    /** Fixes as the fused provider hands them to the service's location callback. */
    fun fix(service: StoreLocationService, vararg points: Pair<Double, Double>) {
        val callback = field("locationCallback").get(service) as LocationCallback
        // All points go into one LocationResult in the given order. For example, fix(s, 1.0 to
        // 2.0, 1.1 to 2.1) delivers a single result with two locations.
        callback.onLocationResult(LocationResult.create(points.map { location(it.first, it.second) }))
        // Runs the work the callback posted to the main looper before the test goes on.
        TestUsers.idle()
    }

    /** Opens the main screen and starts a working day from its service bar (signed in first). */
    fun startDay(): Pair<MainActivity, ServiceController<StoreLocationService>> {
        gpsOn()
        val service = service()
        // setup() takes the activity through create, start and resume to visible, after the
        // service is registered so a bind made during set-up reaches it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestUsers.idle()
        main.requireViewById<View>(R.id.service_btn).performClick()
        startCommand(service)
        TestUsers.idle()
        return main to service
    }

    /**
     * Looks only at fields declared by StoreLocationService itself, not its superclasses; any
     * other name throws NoSuchFieldException.
     */
    fun field(name: String) = StoreLocationService::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Stamped with the current wall-clock time and a 5-metre accuracy.
     */
    fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
    }

    /** Play services' connection: connect() succeeds and reports onConnected, as on a device. */
    class PlayServicesClient(private val callbacks: GoogleApiClient.ConnectionCallbacks) : GoogleApiClient() {
        private var connected = false
        /**
         * Calls onConnected synchronously inside connect(), with a null connection hint, and only
         * on the callbacks given at construction.
         */
        override fun connect() { connected = true; callbacks.onConnected(null as Bundle?) }
        override fun disconnect() { connected = false }
        override fun isConnected() = connected
        /**
         * Never reports connecting, since connect() finishes before it returns.
         */
        override fun isConnecting() = false
        override fun reconnect() = connect()
        /**
         * Blocking connects and per-API results report SUCCESS whatever the connected flag says.
         */
        override fun blockingConnect() = ConnectionResult(ConnectionResult.SUCCESS)
        override fun blockingConnect(time: Long, unit: TimeUnit) = blockingConnect()
        override fun getConnectionResult(api: Api<*>) = blockingConnect()
        override fun clearDefaultAccountAndReconnect(): PendingResult<Status> = throw UnsupportedOperationException()
        override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<String>) {}
        /**
         * Listeners registered later are neither stored nor called, yet the two isRegistered
         * queries below answer true for any listener.
         */
        override fun registerConnectionCallbacks(listener: ConnectionCallbacks) {}
        override fun registerConnectionFailedListener(listener: OnConnectionFailedListener) {}
        override fun stopAutoManage(activity: FragmentActivity) {}
        override fun unregisterConnectionCallbacks(listener: ConnectionCallbacks) {}
        override fun unregisterConnectionFailedListener(listener: OnConnectionFailedListener) {}
        /**
         * True for any API from connect() until disconnect().
         */
        override fun hasConnectedApi(api: Api<*>) = connected
        override fun isConnectionCallbacksRegistered(listener: ConnectionCallbacks) = true
        override fun isConnectionFailedListenerRegistered(listener: OnConnectionFailedListener) = true
    }
}
