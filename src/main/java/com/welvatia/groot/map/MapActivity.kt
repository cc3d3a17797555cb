/*
 * Drives a day's trip-tracking session on a map screen. The service bar button starts, resumes or
 * stops recording through the GrootController singleton, and the resulting status comes back
 * through onStatusChanged. Starting tracking starts and binds StoreLocationService. Once
 * connected, the service's Messenger and a Messenger around the controller's handler go to the
 * controller, which is then told to begin getting locations. MapManager's location and map-load
 * callbacks redraw the route, the start pin, the car marker and the address line from the
 * controller's stored point list. While the status is RUNNING, a self-reposting Handler message
 * refreshes working time and distance every 30 seconds. On STOP, an interstitial load is tried and
 * the today report opens after either outcome.
 */
package com.welvatia.groot.map

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.welvatia.groot.GrootController
import com.welvatia.groot.GrootController.ControllerStatus
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.location.StoreLocationService
import com.welvatia.groot.map.view.ExtendMapFragment
import com.welvatia.groot.ui.GrootDialog
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ActivityNavigator
import app.base2.AppHelper
import app.base2.ConsentActivity as GrootActivity
import app.databinding.MapActivityBinding
import app.dialog.PopupDialog
import app.listener.StatusListener
import app.map.MapEventListener
import app.map.MapManager
import app.prefs.PrefsHelper
import app.callback.DataLoadedListener
import listener.ServiceBarClickListener
import logging.Logger
import java.util.Calendar
import java.util.Locale

/**
 * Service bar clicks, map events and controller status changes are all delivered to this one
 * activity through the three listener interfaces.
 */
class MapActivity : GrootActivity(), ServiceBarClickListener, MapEventListener, StatusListener {

    /**
     * Assigned in onCreate before initView runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MapActivityBinding

    /**
     * The one message code used both to post the stats refresh and to cancel pending refreshes
     * with removeMessages.
     */
    private val timerMessageWhat = 0
    private var mapFragment: ExtendMapFragment? = null

    /**
     * Each drawn map object is kept so the next update can remove the old one before drawing its
     * replacement, leaving a single route, car and start marker on the map.
     */
    private var routePolyline: Polyline? = null
    private var carMarker: Marker? = null
    private var pinMarker: Marker? = null
    private var addressMarker: Marker? = null

    /**
     * Holds the bindService result; releaseResources calls unbindService only when this is true.
     */
    private var serviceBound = false
    /**
     * Wraps the controller's handler and must be assigned before onServiceConnected runs, because
     * that callback passes it to the controller.
     */
    private var messenger: Messenger? = null

    /**
     * Filled only by onAdLoaded in the STOP branch and shown once the today report returns an OK
     * result.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Inflated once by createPinView; updateAddressMarker renders it into a marker image, so it
     * must exist before the first location update arrives.
     */
    private var pinView: View? = null

    override fun setupViews() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    protected var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                Logger.d("MainActivity :: ServiceConnection:: Connected")
                // messenger for talking to the bound service
                val serviceMessenger = Messenger(service)

                // Both messengers are registered together: serviceMessenger wraps the service
                // binder and messenger wraps the controller's handler, so the controller can
                // exchange messages with the service.
                GrootController.getInstance().setLocationServiceHander(messenger, serviceMessenger)

                //start get location
                GrootController.getInstance().sendCommand(AppConstants.SERVICE_START_GET_LOCATION)

            } catch (e: Exception) {
                // Any failure is only logged; the start command is then never sent for this
                // connection.
                Logger.e(e.message)
            }
        }

        // Android calls this when the connection is lost, not on unbindService; marking the
        // controller unbound stops onMapLoaded and onResume from redrawing or replaying state.
        override fun onServiceDisconnected(name: ComponentName) {
            Logger.d("MainActivity :: ServiceConnection:: onServiceDisconnected")
            GrootController.getInstance().setBoundService(false)
        }
    }

    /**
     * With isResume true, the controller first reloads restart data for dialogMessage (a stored
     * date as a string), and only its onDataLoaded callback starts and binds the service. With
     * false, startToday runs first and binding follows at once. Both paths record the bind result
     * in the controller and create the reply messenger.
     */
    private fun startTracking(isResume: Boolean, dialogMessage: String?) {
        if (isResume) {
            GrootController.getInstance().setRestartData(
                dialogMessage,
                object : DataLoadedListener {
                    override fun onDataLoaded() {
                        GrootController.getInstance().startStoreLocationService(this@MapActivity)
                        // The service is both started and bound, so unbinding in releaseResources
                        // does not by itself stop it.
                        serviceBound = bindService(
                            Intent(this@MapActivity, StoreLocationService::class.java),
                            serviceConnection,
                            BIND_AUTO_CREATE
                        )
                        GrootController.getInstance().setBoundService(serviceBound)
                        messenger = Messenger(GrootController.getInstance().controllerHandler)
                    }
                })
        } else {
            GrootController.getInstance().startToday()
            GrootController.getInstance().startStoreLocationService(this)
            serviceBound = bindService(
                Intent(this@MapActivity, StoreLocationService::class.java),
                serviceConnection,
                BIND_AUTO_CREATE
            )
            GrootController.getInstance().setBoundService(serviceBound)
            messenger = Messenger(GrootController.getInstance().controllerHandler)
        }
    }

    /**
     * Sets up the toolbar, map, service bar, ad banner and pin view; it needs binding to be set
     * already.
     */
    fun initView() {
        binding.toolbar.setTitleText(getString(R.string.app_map_title))
        binding.toolbar.getLeftButton().setOnClickListener { v: View? ->
            finish()
            ActivityNavigator.flingFromRightToLeft(this)
        }

        // MapManager is initialised and given this listener before getMapAsync, because MapManager
        // is the map-ready callback and reports map events back here.
        MapManager.getInstance().init(applicationContext)
        MapManager.getInstance().setOnMapListener(this)
        SupportMapFragment.newInstance()
        // The cast and the following !! throw if the layout's map fragment is missing or is not an
        // ExtendMapFragment.
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as ExtendMapFragment?
        mapFragment!!.getMapAsync(MapManager.getInstance())

        // The address line stays hidden until updateAddress finds a usable address.
        binding.mapCurrentAddress.visibility = View.GONE
        binding.serviceBar.setOnServiceBarClickListener(this)

        // The banner loads only for users who should see ads; otherwise its whole container is
        // hidden.
        if (AppHelper.checkShowAD(this)) {
            binding.adView.loadAd(loadAdRequest())
        } else {
            binding.adFramelayout.visibility = View.GONE
        }
        createPinView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is created here, before initView reads any of its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)

        initView()
    }

    /**
     * Shows today's working time, converted from minutes by minuteToHour, and today's distance in
     * meters. In a US locale the distance goes through metersToMiles with an "ml" suffix.
     * Elsewhere 12345 m becomes 12.345 and prints as "12.3" plus the map unit string. The method
     * reposts itself after 30000 ms, so once started it loops until removeMessages is called.
     */
    private fun updateStats() {
        binding.mapWorkingtime.text =
            AppHelper.minuteToHour(GrootController.getInstance().todayWorkingTime)

        val distance = GrootController.getInstance().todayDistance
        if (java.util.Locale.getDefault().country == "US") {
            binding.mapDistance.text = String.format(
                "%.1f",
                AppHelper.metersToMiles(distance)
            ) + "ml"
        } else {
            binding.mapDistance.text = String.format(
                "%.1f",
                (distance.toDouble()) / 1000.0
            ) + getString(R.string.map_unit)
        }
        handler.sendEmptyMessageDelayed(timerMessageWhat, 30000)
    }

    /**
     * Declining a same-day resume does nothing, and the status stays as it was.
     */
    private class RestartCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
        }
    }

    /**
     * Declining a next-day resume starts a new session instead.
     */
    private class NextDayCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
            GrootController.getInstance().onTouchStartBtn()
        }
    }

    private class CompleteCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
        }
    }

    /**
     * Both variants resume with the stored date passed as a string. nextDay false shows the plain
     * restart message with a no-op cancel. nextDay true puts the stored date, parsed and formatted
     * for the default locale, into the message, and a cancel starts fresh.
     */
    private fun showRestartDialog(date: Int, nextDay: Boolean) {
        if (!nextDay) {
            GrootDialog.showQuestionDialog(
                this,
                getString(R.string.dialog_restart_message),
                R.drawable.pop_img02,
                getString(R.string.main_service_bar_resume_btn),
                object : PopupDialog.PopupOKListener {
                    override fun onPopupOK() {
                        startTracking(true, date.toString() + "")
                    }
                },
                getString(R.string.groot_no),
                RestartCancelListener()
            )
        } else {
            val dialogMessage = getString(
                R.string.dialog_restart_message_nextday,
                AppHelper.getModifiedLocaleDate(
                    Locale.getDefault(),
                    AppHelper.convertStringToCalendar(date.toString()).getTimeInMillis()
                )
            )
            GrootDialog.showQuestionDialog(
                this,
                dialogMessage,
                R.drawable.pop_img02,
                getString(R.string.main_service_bar_resume_btn),
                object : PopupDialog.PopupOKListener {
                    override fun onPopupOK() {
                        startTracking(true, date.toString() + "")
                    }
                },
                getString(R.string.groot_no),
                NextDayCancelListener()
            )
        }
    }

    override fun onButtonClick() {
        // Without a GPS provider nothing changes state and only the enable-GPS alert appears.
        if (super.isGPSProvider()) {
            if (GrootController.getInstance()
                    .currentStatus === GrootController.ControllerStatus.IDLE
            ) {
                val date = PrefsHelper.getIntValuePref(
                    this, PrefsHelper.getSharedFileName(),
                    AppConstants.SHARED_KEY_LAST_STORED_DATE
                )

                // The stored last date is compared with today converted to the same stored form; a
                // match means today's session can simply resume.
                if (date == AppHelper.convertDateToStoreData(AppHelper.currentTimeInMillis).toInt()) {
                    //resume
                    // 이미 작업이 있는 경우, 팝업이 none day 팝업이면 저장된 날짜로 출발한다.
                    showRestartDialog(date, false)
                } else {
                    // more than two hours since the last stored time
                    if ((AppHelper.currentTimeInMillis -
                                PrefsHelper.getLongValuePref(
                                    this, PrefsHelper.getSharedFileName(),
                                    AppConstants.SHARED_KEY_LAST_STORED_TIME
                                )) > 7200000L
                    ) {
                        // next start
                        sendAnalyticsEvent(
                            AnalyticsConstants.EVENT_DRIVE_RECORDING,
                            AnalyticsConstants.EVENT_DRIVE_RECORDING,
                            AnalyticsConstants.PARAMETER_DRIVE_RECORDING_START_MAP
                        )
                        // The start is logged to analytics first; the new status then comes back
                        // through onStatusChanged.
                        GrootController.getInstance().onTouchStartBtn()
                    } else {
                        //resume
                        showRestartDialog(date, true)
                    }
                }
            } else {
                //complete
                GrootDialog.showQuestionDialog(
                    this,
                    getString(R.string.dialog_complete_message),
                    R.drawable.pop_img03,
                    getString(R.string.groot_yes),
                    object : PopupDialog.PopupOKListener {
                        override fun onPopupOK() {
                            sendAnalyticsEvent(
                                AnalyticsConstants.EVENT_DRIVE_RECORDING,
                                AnalyticsConstants.EVENT_DRIVE_RECORDING,
                                AnalyticsConstants.PARAMETER_DRIVE_RECORDING_STOP_MAP
                            )
                            // Stopping goes through the controller; the STOP status that follows
                            // handles the ad and the report.
                            GrootController.getInstance().onTouchStopBtn()
                        }
                    },
                    getString(R.string.groot_no),
                    CompleteCancelListener()
                )
            }
        } else {
            showGPSDisabledAlertToUser()
        }
    }

    override fun onLocationChanged(currentLocation: LatLng) {
        // The first stored point is the trip start and feeds the start marker, while the full list
        // feeds the polyline. The car marker and the address follow the new location even when the
        // list is empty.
        val mArrLocations: ArrayList<LatLng> =
            GrootController.getInstance().locationArrData
        // The car marker takes the place of the map's built-in location layer.
        MapManager.getInstance().setMyLocationEnabled(false)

        if (mArrLocations != null && mArrLocations.size > 0) {
            Logger.d("GrootController :: Draw Line mArrLocations.size()" + mArrLocations.size)
            updateAddressMarker(mArrLocations[0])
            updateRoutePolyline()
        }
        updateCarMarker(currentLocation)
        updateAddress(currentLocation)
    }

    /**
     * Rebuilds the drawing when the map finishes loading during a bound session: the first point
     * gets the start marker and the last point gets the car marker and the address.
     */
    override fun onMapLoaded() {
        if (GrootController.getInstance().isServiceBound &&
            GrootController.getInstance().locationArrData != null &&
            GrootController.getInstance().locationArrData.size > 0
        ) {
            updateAddressMarker(GrootController.getInstance().locationArrData[0])
            updateRoutePolyline()
            updateCarMarker(
                GrootController.getInstance().locationArrData
                    .get(GrootController.getInstance().locationArrData.size - 1)
            )
            updateAddress(
                GrootController.getInstance().locationArrData
                    .get(GrootController.getInstance().locationArrData.size - 1)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (!GrootAuthManager.getInstance().isLogin()) {
            ActivityNavigator.gotoMainActivity(this)
            finish()
        }
        // Registers for status changes on every resume; replaying the current status while bound
        // brings the button, colours and timer back in line with the controller.
        GrootController.getInstance().setOnStatusChangedListener(this)

        if (GrootController.getInstance().isServiceBound) {
            onStatusChanged(GrootController.getInstance().currentStatus)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the today report request continues. The daily report is launched
        // before the interstitial is shown.
        if (AppConstants.TODAY_REPORT_REQUEST_CODE == requestCode && AppConstants.TODAY_REPORT_RESULT_OK == resultCode) {
            PrefsHelper.getIntValuePref(
                this,
                PrefsHelper.getSharedFileName(),
                AppConstants.SHARED_KEY_LAST_STORED_DATE
            )

            // The daily report is opened first, then, for users with ads, the stored interstitial
            // is shown if one was loaded.
            ActivityNavigator.gotoDailyReportActivity(this)
            // The interstitial appears only for ad users and only if the STOP branch managed to
            // load one.
            if (AppHelper.checkShowAD(this)) {
                if (interstitialAd != null) {
                    interstitialAd!!.show(this)
                }
            }
        }
    }

    override fun onStatusChanged(status: ControllerStatus) {
        // The service bar button reflects every status before any status-specific work runs.
        binding.serviceBar.setStatusBtn(status)
        when (status) {
            ControllerStatus.READY -> {
                // READY starts a fresh session. Its start message carries today's date, and the OK
                // button bumps the review counter: a missing value reads as 0 and stores 1, and a
                // stored 2 becomes 3.
                startTracking(false, null)
                messenger =
                    Messenger(GrootController.getInstance().controllerHandler)
                GrootDialog.showMessageDialog(
                    this,
                    getString(
                        R.string.dialog_start_message,
                        AppHelper.getModifiedLocaleDate(Locale.getDefault(), AppHelper.currentTimeInMillis)
                    ),
                    R.drawable.pop_img01,
                    object : PopupDialog.PopupOKListener {
                        override fun onPopupOK() {
                            val reviewCount = PrefsHelper.getIntValuePref(
                                this@MapActivity,
                                PrefsHelper.getSharedFileName(),
                                AppConstants.SHARED_KEY_SHOW_REVIEW_COUNT,
                                0
                            )
                            PrefsHelper.addIntValuePref(
                                this@MapActivity,
                                PrefsHelper.getSharedFileName(),
                                AppConstants.SHARED_KEY_SHOW_REVIEW_COUNT,
                                reviewCount + 1
                            )
                        }
                    })
            }

            ControllerStatus.RUNNING -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_dayoff)
                binding.mapDistance.setBackgroundResource(R.color.groot_dayoff)
                // Clearing pending messages before posting keeps a single refresh loop. Since
                // updateStats reposts itself, repeated RUNNING events would otherwise stack
                // parallel loops.
                handler.removeMessages(timerMessageWhat)
                handler.sendEmptyMessage(timerMessageWhat)
            }

            // STOP stops the refresh loop and marks the service unbound. Unless the activity is
            // finishing, it then loads an interstitial, and both load outcomes open the today
            // report for a result.
            ControllerStatus.STOP -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_color7)
                binding.mapDistance.setBackgroundResource(R.color.groot_color7)
                handler.removeMessages(timerMessageWhat)
                GrootController.getInstance().setBoundService(false)
                if (!isFinishing) {
                    val adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    InterstitialAd.load(
                        this,
                        adUnitId,
                        loadAdRequest(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                ActivityNavigator.gotoTodayReportActivity(
                                    this@MapActivity,
                                    AppConstants.TODAY_REPORT_REQUEST_CODE
                                )
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                super.onAdLoaded(interstitialAd)
                                this@MapActivity.interstitialAd = interstitialAd
                                ActivityNavigator.gotoTodayReportActivity(
                                    this@MapActivity,
                                    AppConstants.TODAY_REPORT_REQUEST_CODE
                                )
                            }
                        })
                }
            }
            // IDLE only resets the colours and stops the refresh loop.
            ControllerStatus.IDLE -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_color7)
                binding.mapDistance.setBackgroundResource(R.color.groot_color7)
                handler.removeMessages(timerMessageWhat)
            }
            else -> {
            }
        }
    }

    /**
     * Every message on this handler runs updateStats. Returning false lets the Handler's own
     * handleMessage run afterwards.
     */
    private val handler = Handler {
        updateStats()
        false
    }

    /**
     * Unbinds only if bindService succeeded, stops the refresh loop and tears down the banner. The
     * MapManager listener is cleared before MapManager itself is destroyed.
     */
    override fun releaseResources() {
        if (serviceBound) unbindService(serviceConnection)
        handler.removeMessages(timerMessageWhat)
        binding.adFramelayout.removeAllViews()
        binding.adView.destroy()

        MapManager.getInstance().setOnMapListener(null)
        MapManager.getInstance().destory()
    }

    /**
     * Replaces the car marker with the icon for the logged-in user's vehicle type, scaled for the
     * current zoom.
     */
    private fun updateCarMarker(loc: LatLng) {
        if (carMarker != null) {
            carMarker!!.remove()
        }

        val carIconResId = BitmapFactory.decodeResource(
            resources,
            AppHelper.getVechicleIconWithTypeOnTheMap(
                GrootAuthManager.getInstance()
                    .vehcleType
            )
        )
        // MapManager's current zoom is truncated to an Int before being mapped to a scale.
        carMarker = MapManager.getInstance().drawMarker(
            loc,
            AppHelper.bitmapSizeByScall(
                carIconResId,
                AppHelper.getScaleFromZoom(
                    MapManager.getInstance().currentZoom.toInt()
                )
            )
        )
    }

    /**
     * The route is redrawn in full from the controller's whole list each time, so the work grows
     * with the number of stored points.
     */
    private fun updateRoutePolyline() {
        val locationArrData: ArrayList<LatLng> =
            GrootController.getInstance().locationArrData
        if (routePolyline != null) {
            routePolyline!!.remove()
        }
        routePolyline = MapManager.getInstance().drawArrayPolylines(
            locationArrData,
            AppConstants.MAP_LINE_WIDTH,
            ContextCompat.getColor(this, R.color.groot_arsenal)
        )
    }

    private fun updateAddressMarker(loc: LatLng) {
        // pin marker at the given location, drawn from the pin layout
        if (addressMarker != null) {
            addressMarker!!.remove()
        }

        val startTime: Calendar = Calendar.getInstance()
        startTime.setTimeInMillis(GrootController.getInstance().startTime)
        startTime[Calendar.AM_PM]
        String.format(
            "%d:%02d",
            startTime[Calendar.HOUR_OF_DAY],
            startTime[Calendar.MINUTE]
        )

        // The pin view is rendered to an image for the marker; the !! requires createPinView to
        // have run, which initView ensures.
        addressMarker = MapManager.getInstance().drawMarker(
            loc,
            AppHelper.createDrawableFromViewGroup(this, pinView!!)
        )
    }

    /**
     * Splits the reverse-geocoded address on single spaces and, when there are more than four
     * parts, shows parts 1 to 3 and skips the first. For example "A B C D E" shows "B C D". With
     * four or fewer parts, or no address, the line is hidden.
     */
    private fun updateAddress(loc: LatLng) {
        binding.mapCurrentAddress.visibility = View.VISIBLE
        val address = AppHelper.getCurrentAddress(this, loc)
        if (address != null) {
            val strLength = address
                .split(" ")
                .toTypedArray()
            if (strLength.size > 4) {
                val sb = StringBuffer()
                sb.append(strLength[1]).append(" ").append(strLength[2]).append(" ")
                    .append(strLength[3])
                binding.mapCurrentAddress.text = sb.toString()
            } else {
                binding.mapCurrentAddress.visibility = View.GONE
            }
        } else {
            binding.mapCurrentAddress.visibility = View.GONE
        }
    }

    private fun createPinView() {
        // Inflated without a parent, so the layout root's XML layout params are not applied; the
        // view is only used to render the pin image.
        pinView = LayoutInflater.from(this)
            .inflate(R.layout.icon_map_pin_layout, null)
    }

    /**
     * Rescales the car icon, and the pin marker if one exists, to the new zoom level. Any
     * exception is printed and not rethrown, so a failed decode only leaves the old icon in place.
     */
    override fun onZoomChanged(zoom: Int) {
        try {
            if (carMarker != null) {
                val carIconResId = BitmapFactory.decodeResource(
                    resources,
                    AppHelper.getVechicleIconWithTypeOnTheMap(
                        GrootAuthManager.getInstance()
                            .vehcleType
                    )
                )
                carMarker!!.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        AppHelper.bitmapSizeByScall(
                            carIconResId,
                            AppHelper.getScaleFromZoom(zoom)
                        )
                    )
                )
            }
            if (pinMarker != null) {
                val pinImage =
                    BitmapFactory.decodeResource(resources, R.drawable.pin)
                pinMarker!!.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        AppHelper.bitmapSizeByScall(
                            pinImage,
                            AppHelper.getScaleFromZoom(zoom)
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
