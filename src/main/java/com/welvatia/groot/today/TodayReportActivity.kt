/*
 * Shows one day's work report: a map that animates the route driven that day, plus rows for
 * working time, distance and income. onCreate sets up the binding and calls initView. initView
 * registers the map callbacks, the close button and an optional banner ad, then bindIntentData
 * fills mTodayData from the intent extras or from GrootController. Once the map has loaded, a path
 * is chosen from the per-segment data, the controller's live list or one encoded path; it is
 * fitted, pinned and animated, and updateReportViews fills in the text rows. mGoogleMap,
 * mTodayData and mPinLayout are shared by these callbacks, and most uses of the map are guarded by
 * null checks.
 */
package com.welvatia.groot.today

import app.base2.AppConstants
import app.databinding.TodayReportDialogBinding
import animation.AnimationCallback
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.trip.model.DailyRecord
import app.trip.model.TripSegment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.welvatia.groot.GrootController
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import app.base2.ActivityNavigator
import app.base2.DateUtils
import app.base2.PermissionActivity
import app.callback.DataLoadedListener
import app.map.MapManager
import app.prefs.PrefsHelper
import java.util.Calendar
import java.util.Locale

class TodayReportActivity : PermissionActivity() {


    /**
     * Index into the segment list of the segment startAnimation is animating. It only ever
     * increases, so the segments play once, in order.
     */
    var showCurrentPosition = 0
    lateinit var binding: TodayReportDialogBinding
    lateinit var mMapFragment: SupportMapFragment

    var mGoogleMap: GoogleMap? = null

    var mTodayData: DailyRecord? = null

    /**
     * Filled by createPinLayout. drawPinMarker dereferences it with !!, so createPinLayout must
     * run first.
     */
    var mPinLayout: View? = null


    /**
     * Renders the inflated pin view into a drawable and has MapManager place it at the given point
     * on the current map.
     */
    private fun drawPinMarker(lng: LatLng) {
        MapManager.getInstance()
            .drawMarker(
                mGoogleMap,
                lng,
                DateUtils.createDrawableFromViewGroup(this, mPinLayout!!)
            )
    }


    private fun createPinLayout() {
        mPinLayout =
            LayoutInflater.from(this).inflate(R.layout.icon_map_pin_layout, null)
    }


    /**
     * Picks one of three sources. A DailyRecord extra under "today" is used as it is. A missing or
     * zero "today" long means the live day: data comes from GrootController and completeTodayWork
     * is called. Any other value means a past day, whose fields are read from separate extras that
     * default to 0 or null.
     */
    private fun bindIntentData(intent: Intent) {
        mTodayData = DailyRecord()
        if (intent.getSerializableExtra("today") is DailyRecord) {
            mTodayData = intent.getSerializableExtra("today") as DailyRecord
        } else if (intent.getLongExtra("today", 0) == 0L) {
            mTodayData!!.today = GrootController.instance.todayDate
            mTodayData!!.workingTime = GrootController.instance.todayWorkingTime
            mTodayData!!.distance = GrootController.instance.todayDistance
            mTodayData!!.startTime = GrootController.instance.startTime
            // Income is loaded asynchronously, so the listener stores it and re-renders the rows
            // once it arrives.
            GrootController.instance.getTodayIncomeStoreData(GrootController.instance.savedToday, object : DataLoadedListener {
                override fun onDataLoaded() {
                    mTodayData!!.income = GrootController.instance.todayIncome
                    updateReportViews()
                }
            })
            GrootController.instance.completeTodayWork(this)
        } else {
            mTodayData!!.today = intent.getLongExtra("today", 0)
            mTodayData!!.distance = intent.getIntExtra("distance", 0)
            mTodayData!!.workingTime = intent.getIntExtra("workingTime", 0)
            mTodayData!!.income = intent.getFloatExtra("income", 0f)
            mTodayData!!.location = intent.getStringExtra("location")
            mTodayData!!.userMsg = intent.getStringExtra("userMsg")
            mTodayData!!.startTime = intent.getLongExtra("startTime", 0)
        }
    }

    /**
     * 每日報告
     */
    private fun updateReportViews() {
        // Minutes are split into hours and minutes. For example, 135 becomes hours 2 and minutes
        // 15, using the hour-and-minute string. 45 uses the minute-only string with "45", and 0 or
        // less shows "0".
        val now = Calendar.getInstance()
        now.timeInMillis = mTodayData!!.today
        val dayofWeek = DateUtils.getModifiedLocaleDate(Locale.getDefault(), mTodayData!!.today)
        val week = DateUtils.getDayofWeek(this, now)

        binding.textDialogTitle.setText("$dayofWeek $week")
        if (mTodayData!!.workingTime > 0) {
            val hour = mTodayData!!.workingTime / 60
            val min = mTodayData!!.workingTime % 60
            if (hour > 0) {
                binding.todayReportMsgWorkingtime.setText(
                    getString(
                        R.string.today_report_report_msg_workingtime,
                        hour.toString(),
                        min.toString()
                    )
                )
            } else {
                binding.todayReportMsgWorkingtime.setText(
                    getString(
                        R.string.today_report_report_msg_workingtime_only_minute,
                        min.toString()
                    )
                )
            }
        } else {
            binding.todayReportMsgWorkingtime.setText(
                getString(
                    R.string.today_report_report_msg_workingtime_only_minute,
                    "0"
                )
            )
        }
        // US locales get miles with two decimals and the literal "ml" unit. Other locales divide
        // meters by 1000 with one decimal, so 12345 shows as "12.3" followed by the map_unit
        // string.
        if (Locale.getDefault().country == "US") {
            val mils = DateUtils.metersToMiles(mTodayData!!.distance)
            binding.todayReportMsgDistance.setText(
                getString(
                    R.string.today_report_report_msg_distance,
                    String.format(
                        "%.2f",
                        mils
                    ),
                    "ml"
                )
            )
        } else {
            binding.todayReportMsgDistance.setText(
                getString(
                    R.string.today_report_report_msg_distance,
                    String.format(
                        "%.1f",
                        mTodayData!!.distance.toDouble() / 1000
                    ),
                    getString(R.string.map_unit)
                )
            )
        }
        binding.todayReportMsgIncome.setText(
            getString(
                R.string.today_report_report_msg_income,
                DateUtils.getMoneyLocaleValue(mTodayData!!.income)
            )
        )
        // Rows unticked in the today-report settings are hidden; until those are saved, all show.
        if (PrefsHelper.getBooleanValuePref(this, PrefsHelper.getSharedFileName(), AppConstants.SHARED_KEY_TODAYREPORT_SETTING_SAVED)) {
            showRow(binding.todayReportMsgWorkingtime, AppConstants.SHARED_KEY_TODAYREPORT_WORKINGTIME)
            showRow(binding.todayReportMsgDistance, AppConstants.SHARED_KEY_TODAYREPORT_DISTANCE)
            showRow(binding.todayReportMsgIncome, AppConstants.SHARED_KEY_TODAYREPORT_INCOME)
        }
    }

    /**
     * Reads the boolean preference under key; false sets the row to GONE, so it takes no space in
     * the layout.
     */
    private fun showRow(row: View, key: String) {
        row.visibility = if (PrefsHelper.getBooleanValuePref(this, PrefsHelper.getSharedFileName(), key)) View.VISIBLE else View.GONE
    }

    /**
     * Used where only one path is animated and nothing needs to follow it.
     */
    private class NoopRouteCallback internal constructor() : AnimationCallback {
        override fun onComplete() {
            // No-op
        }
    }

    /**
     * Does nothing when there is no map or no camera position yet. The vehicle icon follows the
     * user's vehicle type and is scaled for the current zoom, truncated to an integer.
     */
    private fun startRouteAnimation(
        lngPath: ArrayList<LatLng>,
        callback: AnimationCallback
    ) {
        if (mGoogleMap != null && mGoogleMap!!.cameraPosition != null) {
            val vehicleBitmap =
                BitmapFactory.decodeResource(
                    resources,
                    DateUtils.getVechicleIconWithTypeOnTheMap(GrootAuthManager.instance.vehcleType)
                )
            val bitmap = DateUtils.bitmapSizeByScall(
                vehicleBitmap,
                DateUtils.getScaleFromZoom(mGoogleMap!!.cameraPosition.zoom.toInt())
            )
            MapManager.getInstance()
                .startRouteAnimation(applicationContext, mGoogleMap, lngPath, bitmap, callback)
        }
    }

    /**
     * Clears markers and overlays and drops the reference, so later null-checked calls skip the
     * map.
     */
    override fun releaseResources() {
        if (mGoogleMap != null) {
            mGoogleMap!!.clear()
            mGoogleMap = null
        }
    }

    @SuppressLint("MissingPermission")
    fun initView() {

        mMapFragment =
            supportFragmentManager.findFragmentById(R.id.report_map) as SupportMapFragment
        // Everything that touches the map waits for this asynchronous callback.
        mMapFragment.getMapAsync {
            mGoogleMap = it

            // With either location permission, the camera first jumps to the last known fix at
            // zoom 14, trying GPS first and then network. With no fix, the camera stays where it
            // is until the route fit.
            @Suppress("DEPRECATION")
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val locationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                var myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (myLocation == null) {
                    myLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
                if (myLocation != null) {
                    mGoogleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            DateUtils.convertLocationToLatLng(myLocation),
                            14f
                        )
                    )
                }
            }

            // setAllGesturesEnabled(false) already turns off every gesture, so the map acts as a
            // static picture of the route.
            mGoogleMap?.uiSettings?.apply {
                isMyLocationButtonEnabled = false
                isTiltGesturesEnabled = false
                setAllGesturesEnabled(false)
                isZoomGesturesEnabled = false
                isRotateGesturesEnabled = false
            }

            mGoogleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle))

            // Caps how far the later route fit can zoom in, so short routes are not shown too
            // close.
            mGoogleMap?.setMaxZoomPreference(15f)

            // The path is chosen only after tiles load, since fitting the camera needs the map's
            // size.
            mGoogleMap?.setOnMapLoadedCallback {

                var lngList: ArrayList<LatLng>? = null

                // With segment data, all decoded segments are joined so the camera fits the whole
                // day with 100 px padding. The segments are then animated one after another.
                if (mTodayData?.arrLocationData != null) {
                    val arrData: ArrayList<TripSegment>? = mTodayData?.arrLocationData
                    if (arrData != null) {
                        val latlngList = ArrayList<LatLng>()
                        for (data in arrData) {
                            data.location?.let {
                                val sectionList = DateUtils.decodePath(it)
                                if (sectionList != null) {
                                    latlngList.addAll(sectionList)
                                }
                            }
                        }

                        MapManager.getInstance().fitMapLatLngList(mGoogleMap, latlngList, false, 100)

                        startAnimation(arrData)
                    }
                } else {
                    // No "location" extra and no DailyRecord extra means the live day, so the
                    // controller's in-memory points are used. Otherwise the day's single encoded
                    // path is decoded, if it is non-empty.
                    if (intent.getStringExtra("location") == null && intent.getSerializableExtra("today") !is DailyRecord) {
                        lngList = GrootController.instance.locationArrData
                    } else {
                        if (mTodayData?.location != null && mTodayData!!.location!!.isNotEmpty()) {
                            lngList = DateUtils.decodePath(
                                mTodayData!!.location!!
                            )
                        }
                    }

                    // A route needs at least two points; with zero or one point, no pin, fit or
                    // animation is drawn.
                    if (lngList != null && lngList.size > 1) {
                        createPinLayout()
                        drawPinMarker(lngList[0])
                        MapManager.getInstance().fitMapLatLngList(mGoogleMap, lngList, false, 100)
                        startRouteAnimation(lngList, NoopRouteCallback())
                    }
                }

                // The text rows are first filled here, so they stay at their layout defaults until
                // the map has loaded.
                updateReportViews()
            }
        }


        // Returns TODAY_REPORT_RESULT_OK to the caller before closing.
        binding.closeBtn.setOnClickListener {
            setResult(AppConstants.TODAY_REPORT_RESULT_OK)
            finish()
        }


        // When checkShowAD is false, the ad container is hidden, so it leaves no empty space.
        if (DateUtils.checkShowAD(this)) {
            val adView = AdView(this)
            binding.adFramelayout.addView(adView)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            val adRequest = loadAdRequest()
            adView.loadAd(adRequest)
        } else {
            binding.adFramelayout.visibility = View.GONE
        }

        // Runs after the map callbacks are registered; the map-loaded callback reads mTodayData
        // through null-safe calls.
        bindIntentData(intent)
    }

    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_today_report_layout)

        setContentView(binding.root)

        initView()
    }

    /**
     * Clears the map's contents on teardown but keeps the reference, unlike releaseResources.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mGoogleMap != null) {
            mGoogleMap!!.clear()
        }
    }

    override fun onStoragePermissionGranted(requestType: Int) {

    }

    /**
     * Checked on every resume, so a session that ended while the screen was in the background
     * sends the user to the main screen.
     */
    override fun onResume() {
        super.onResume()
        if (!GrootAuthManager.instance.isLogin()) {
            ActivityNavigator.gotoMainActivity(this)
            finish()
        }
    }

    /**
     * The zoom flag only switches the my-location layer on or off; without a map or either
     * location permission, nothing happens.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun setMyLocationEnabled(zoom: Boolean) {
        if (mGoogleMap == null) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mGoogleMap!!.isMyLocationEnabled = zoom
        }
    }

    /**
     * Orientation requests are dropped only on Android 8.0 (API 26); every other version passes
     * them through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * Animates one segment and, when it completes, starts the next, as a chain of callbacks. With
     * three segments, indices 0, 1 and 2 play, and the chain stops at 3. A segment with no
     * location or an empty decoded path gets no animation and no callback, so the chain stops
     * there.
     */
    fun startAnimation(arrData: ArrayList<TripSegment>) {
        createPinLayout()
        val location = arrData.getOrNull(showCurrentPosition)?.location
        if (location != null) {
            val lngList = DateUtils.decodePath(location)

            if (lngList != null && lngList.size > 0) {
                drawPinMarker(lngList[0])

                startRouteAnimation(lngList, object : AnimationCallback {
                    override fun onComplete() {
                        showCurrentPosition++
                        if (arrData.size > showCurrentPosition) {
                            startAnimation(arrData)
                        }
                    }
                })
            }
        }
    }

    companion object
}
