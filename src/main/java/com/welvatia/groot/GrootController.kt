/*
 * Tracks one working day for a location-tracking service: the controller status, the fixes
 * received, the distance and working time, and the upload of day totals to a document store. One
 * shared instance is reached through the companion object. Status changes arrive as messages from
 * the location service through ControllerHandler, and each change is passed to the status
 * listener, which is dereferenced with !! and so has to be set first. Fixes go into the locations
 * list, where checkAccuracyLocation flags jumps and setDistance recomputes todayDistance.
 * startToday or setRestartData creates the day state that completeTodayWork needs;
 * completeTodayWork saves the totals and, on success, starts the statistics and route uploads,
 * after which initialize resets the status to IDLE.
 */
package com.welvatia.groot

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.core.content.ContextCompat
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.callback.DataLoadedListener
import app.data.StoreDataManager as FirestoreHelper
import finance.FinanceRecord
import app.listener.StatusListener
import app.location.LocationRecord
import logging.Logger
import app.map.MapManager
import app.prefs.PrefsHelper
import app.session.WorkSession
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.trip.model.DailyRecord
import app.trip.model.TripSegment
import com.google.android.gms.maps.model.LatLng
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.location.StoreLocationService
import com.welvatia.groot.ui.LoadingDialog
import finance.DataChangeListener
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GrootController {
    /**
     * IDLE moves to READY only through onTouchStartBtn; RUNNING, STOP and IDLE come from service
     * messages, and initialize and doLogout reset to IDLE.
     */
    enum class ControllerStatus {
        IDLE,
        READY,
        RUNNING,
        STOP
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, which
     * is the thread calling setBoundService(true). The controller is held weakly, and each branch
     * uses get()!!, so a message arriving after the controller is collected throws. Codes 0 and
     * FORCE_STOP both map to IDLE, and unknown codes are only logged.
     */
    class ControllerHandler(controller: GrootController?) : Handler() {
        private val controllerRef: WeakReference<GrootController?>
        override fun handleMessage(msg: Message) {
            Logger.d("GrootController :: ControllerHandler:: msg =" + msg.what)
            when (msg.what) {
                AppConstants.RUNNING -> controllerRef.get()!!.setCurrentStatus(ControllerStatus.RUNNING)
                AppConstants.STOP -> controllerRef.get()!!.setCurrentStatus(ControllerStatus.STOP)
                0 -> controllerRef.get()!!.setCurrentStatus(ControllerStatus.IDLE)
                AppConstants.FORCE_STOP -> controllerRef.get()!!.setCurrentStatus(ControllerStatus.IDLE)
            }
        }

        init {
            controllerRef = WeakReference(controller)
        }
    }

    private var mCurrentStatus = ControllerStatus.IDLE
    /**
     * Set as replyTo on every outgoing message, so the service answers to this messenger.
     */
    private var clientMessenger: Messenger? = null
    private var serviceMessenger: Messenger? = null
    /**
     * Created anew each time binding is set to true; unbinding leaves the old handler in place.
     */
    var controllerHandler: ControllerHandler? = null
        private set
    var isServiceBound = false
        private set
    private var statusListener: StatusListener? = null
    private var financeListener: DataChangeListener? = null
    private var workSession: WorkSession? = null
    /**
     * Null until startToday, setRestartData or startCurrentLocation creates it. addCurrentLocation
     * dereferences it with !!, while addCurrentLocationData skips the add when it is null.
     */
    private var locations: ArrayList<LocationRecord>? = null
    var displayDatas: ArrayList<Any>? = null
        private set
    private var todayRecord: DailyRecord? = null
    /**
     * Covers only the fixes since locations was last recreated; completeTodayWork adds it onto the
     * stored day distance.
     */
    var todayDistance: Int = 0
        private set
    private var loadingHandle: LoadingDialog? = null

    val currentStatus: ControllerStatus get() {
        return mCurrentStatus
    }

    /**
     * A kept point must be unflagged and, after index 0, within 10000 of the point before it,
     * even if that one was flagged.
     */
    val locationArrData: ArrayList<LatLng> get() {
        // Built fresh on every read, so each access walks the whole list again.
        val arrLocations = ArrayList<LatLng>()
        locations?.let {
            val nSize = it.size
            for (nCount in 0 until nSize) {
                if (!it[nCount].isWrongData) {
                    if (nCount == 0) {
                        arrLocations.add(it[nCount].location!!)
                    } else {
                        val dis = DateUtils.getDistaceLocation(it[nCount - 1].location!!, it[nCount].location!!)
                        if (dis < 10000) arrLocations.add(it[nCount].location!!)
                    }
                }
            }
        }
        return arrLocations
    }

    fun onTouchStartBtn() {
        Logger.d("GrootController :: onTouchToggleBtn:: mCurrentStatus =$mCurrentStatus")
        // In any other status this does nothing and sends no command to the service.
        if (mCurrentStatus == ControllerStatus.IDLE) {
            mCurrentStatus = ControllerStatus.READY
            statusListener!!.onStatusChanged(mCurrentStatus)
        }
        Logger.d("GrootController :: mCurrentStatus =$mCurrentStatus")
    }

    fun onTouchStopBtn() {
        // The status does not change here; it becomes STOP only when the service replies through
        // ControllerHandler.
        sendCommand(AppConstants.SERVICE_STOP_GET_LOCATION)
    }

    fun setCurrentStatus(status: ControllerStatus) {
        mCurrentStatus = status
        if (mCurrentStatus == ControllerStatus.RUNNING) {
            // Overwrites the start time set by startToday or setRestartData, so
            // calculateWorkingTime counts from when the service reported RUNNING.
            if (workSession != null) workSession!!.startTime = DateUtils.currentTimeInMillis
        }
        statusListener!!.onStatusChanged(mCurrentStatus)
    }

    fun setLocationServiceHander(client: Messenger?, service: Messenger?) {
        clientMessenger = client
        serviceMessenger = service
    }

    fun sendCommand(command: Int) {
        // Commands are dropped silently while unbound or before the messengers are set; a
        // RemoteException is only printed and not retried.
        if (isServiceBound == false) return
        if (serviceMessenger == null) return
        val msg = Message.obtain(null, command, 0, 0)
        msg.replyTo = clientMessenger
        try {
            serviceMessenger!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Same path as sendCommand, but carries the Bundle as the message data.
     */
    fun send(command: Int, param: Bundle?) {
        if (isServiceBound == false) return
        if (serviceMessenger == null) return
        val msg = Message.obtain(null, command, 0, 0)
        msg.data = param
        msg.replyTo = clientMessenger
        try {
            serviceMessenger!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun startStoreLocationService(context: Context?) {
        Logger.d(GrootController::class.java.simpleName + " :: startStoreLocationService")
        val intent = Intent(context, StoreLocationService::class.java)
        // Throws on a null context because of the !!.
        ContextCompat.startForegroundService(context!!, intent)
    }

    fun setBoundService(bound: Boolean) {
        isServiceBound = bound
        if (isServiceBound == true) {
            // Passes sInstance, which is null if this object was not created through instance; the
            // handler's !! then throws on the first message.
            controllerHandler = ControllerHandler(sInstance)
        }
    }

    /**
     * The context is unused, and the fix only moves the map; it is not recorded in locations.
     */
    fun startCurrentLocation(context: Context, location: Location?) {
        if (locations == null) locations = ArrayList()
        location?.let {
            Logger.d("GrootController :: startCurrentLocation = " + it.latitude.toString() + " " + it.longitude.toString())
            val pos = DateUtils.convertLocationToLatLng(it)
            MapManager.getInstance().setCurrentLocation(pos)
        }
    }

    /**
     * Recreating locations means the next setDistance starts again from zero. today and startTime
     * come from two separate clock reads.
     */
    fun startToday() {
        todayRecord = DailyRecord()
        todayRecord!!.today = DateUtils.currentTimeInMillis
        locations = ArrayList()
        workSession = WorkSession()
        workSession!!.startTime = Calendar.getInstance().getTimeInMillis()
        todayRecord!!.startTime = workSession!!.startTime
    }

    /**
     * Used as the day document id, and callers parse it with toInt, which throws unless the string
     * is all digits.
     */
    val savedToday: String?
        get() = if (todayRecord != null) {
            DateUtils.convertDateToStoreData(todayRecord!!.today)
        } else null

    val todayDate: Long get() {
        return if (todayRecord != null) {
            todayRecord!!.today
        } else 0
    }

    /**
     * A positive todayRecord.startTime, whether from startToday or restored from the report, wins
     * over the session's start; otherwise the result is the session start or 0.
     */
    val startTime: Long get() {
        if (todayRecord != null) {
            if (todayRecord!!.startTime > 0) {
                return todayRecord!!.startTime
            }
        }
        return if (workSession != null) {
            if (workSession!!.startTime > 0) {
                workSession!!.startTime
            } else 0
        } else 0
    }

    /**
     * Measured to the current clock, not to workSession.endTime, so the value keeps growing after
     * the end time is set. For example, a start at 09:00 read at 10:30 gives 5,400,000 ms.
     */
    val calculateWorkingTime: Long
        get() = if (workSession != null) {
            val toDate = Calendar.getInstance().timeInMillis
            toDate - workSession!!.startTime
        } else {
            0
        }

    /**
     * Returns quietly if no day has been started or restored.
     */
    fun completeTodayWork(context: Context?) {
        if (todayRecord == null) return
        if (context != null) {
            // The loading handle is kept in a field so that the later store callbacks can hide it.
            if (context is ConsentActivity) loadingHandle = (context as ConsentActivity?)!!.showLoading()
        }
        if (workSession != null) {
            val endWrokTime = DateUtils.currentTimeInMillis
            workSession!!.endTime = endWrokTime
        }
        // The session minutes are added to any restored total. For example, 5,400,000 ms becomes
        // 90 minutes, and with 30 restored minutes the total is 120.
        todayRecord!!.workingTime += TimeUnit.MILLISECONDS.toMinutes(calculateWorkingTime).toInt()
        todayRecord!!.distance = todayRecord!!.distance + todayDistance
        val arrProps: MutableMap<String, Any?> = HashMap()
        arrProps["distance"] = todayRecord!!.distance
        arrProps["workingTime"] = todayRecord!!.workingTime
        arrProps["startTime"] = if (todayRecord != null) todayRecord!!.startTime else null
        val docPaths = ArrayList<DocumentPath>()
        // The path is the user's document in the auth collection and then the day document named
        // by savedToday; userID!! throws when no user is signed in.
        var docPath = DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()!!.userID!!)
        docPaths.add(docPath)
        docPath = DocumentPath(AppConstants.COLLECTION_GROOT_HARU, instance.savedToday!!)
        docPaths.add(docPath)
        FirestoreHelper.getInstance()!!.putStoreData(docPaths, arrProps, object : FirestoreHelper.PutListener {
            // On failure only the loading indicator is hidden; the status is not reset and nothing
            // further is uploaded.
            override fun onFailPutData(e: Exception) {
                if (loadingHandle != null && context is ConsentActivity) (context as ConsentActivity?)!!.hideLoading(loadingHandle)
            }

            override fun onSuccessPutData() {
                // store
                PrefsHelper.addIntValuePref(context!!, PrefsHelper.getSharedFileName(),
                        AppConstants.SHARED_KEY_LAST_STORED_DATE, instance.savedToday!!.toInt())
                PrefsHelper.addLongValuePref(context, PrefsHelper.getSharedFileName(),
                        AppConstants.SHARED_KEY_LAST_STORED_TIME, DateUtils.currentTimeInMillis)
                // Both uploads start back to back without waiting for each other; only the
                // statistics upload hides the loading indicator and resets the status.
                instance.uploadTodayStatistics(context)
                instance.uploadTodayLocations()
            }
        })
    }

    val todayWorkingTime: Int
        get() {
            val calculatetime = instance.calculateWorkingTime
            // Truncates to whole minutes, so 119,999 ms gives 1.
            return if (calculatetime == 0L) 0 else TimeUnit.MILLISECONDS.toMinutes(calculatetime).toInt()
        }

    /**
     * Resets only the status and notifies listeners; locations, the session and todayRecord are
     * kept.
     */
    fun initialize() {
        Logger.d("GrootController ::Location Service initialize")
        mCurrentStatus = ControllerStatus.IDLE
        statusListener!!.onStatusChanged(mCurrentStatus)
        financeListener?.onDataChanged()
    }

    fun setOnFinanceListener(mfinanceListener: DataChangeListener?) {
        financeListener = mfinanceListener
    }

    fun setOnStatusChangedListener(mStatusListener: StatusListener?) {
        statusListener = mStatusListener
    }

    internal fun uploadTodayStatistics(context: Context?) {
        val arrProps: MutableMap<String, Any?> = HashMap()
        // todayRecord has already been incremented by completeTodayWork, so cumulative day totals
        // are stored, keyed by the same day id.
        arrProps[FinanceRecord.DATE] = instance.savedToday!!.toInt()
        arrProps[FinanceRecord.DISTANCE] = todayRecord!!.distance
        arrProps[FinanceRecord.WORKINGTIME] = todayRecord!!.workingTime
        val docPaths = ArrayList<DocumentPath>()
        var docPath = DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()!!.userID!!)
        docPaths.add(docPath)
        docPath = DocumentPath(AppConstants.COLLECTION_GROOT_STAT, savedToday!!)
        docPaths.add(docPath)
        // Success and failure both hide the loading indicator and call initialize, so the status
        // returns to IDLE even when the write fails.
        FirestoreHelper.getInstance()!!.putStoreData(docPaths, arrProps, object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
                if (loadingHandle != null && context is ConsentActivity) (context as ConsentActivity?)!!.hideLoading(loadingHandle)
                initialize()
            }

            override fun onSuccessPutData() {
                if (loadingHandle != null && context is ConsentActivity) (context as ConsentActivity?)!!.hideLoading(loadingHandle)
                initialize()
            }
        })
    }

    // Appends today's totals and encoded route to the day's location array.
    internal fun uploadTodayLocations() {
        val arrProps: MutableMap<String, Any?> = HashMap()
        // Unlike uploadTodayStatistics, these are values for this session only, since
        // todayDistance and the minutes since the session start are not cumulative;
        // getTodayReportStoreData later sums these array entries back into the day totals.
        arrProps["distance"] = todayDistance
        arrProps["workingTime"] = TimeUnit.MILLISECONDS.toMinutes(calculateWorkingTime).toInt()
        workSession?.let {
            arrProps["startTime"] = it.startTime
            arrProps["endTime"] = it.endTime
        }
        // With no kept points the entry has no location key; otherwise the encoded path is also
        // kept on todayRecord.
        if (locationArrData.size > 0) {
            todayRecord?.location = DateUtils.encodePath(locationArrData)
            todayRecord?.location?.let { arrProps["location"] = it }
        }
        val docPaths = ArrayList<DocumentPath>()
        var docPath = DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()!!.userID!!)
        docPaths.add(docPath)
        docPath = DocumentPath(AppConstants.COLLECTION_GROOT_HARU, instance.savedToday!!)
        docPaths.add(docPath)
        // The result is ignored either way.
        FirestoreHelper.getInstance()!!.addArrayFiledStoreData(docPaths, arrProps, "arrLocation", object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
            }

            override fun onSuccessPutData() {
            }
        })
    }

    // Rebuilds today's state from the stored report, e.g. after the app was stopped.
    fun setRestartData(date: String?, callback: DataLoadedListener?) {
        locations = ArrayList()
        workSession = WorkSession()
        // Working time counts from the restart, while the stored startTime restored into
        // todayRecord still wins in the startTime getter.
        workSession!!.startTime = Calendar.getInstance().timeInMillis
        getTodayReportStoreData(date, callback)
    }

    fun getTodayReportStoreData(date: String?, callback: DataLoadedListener?) {
        // When signed out, and on a failed read, the callback is never called.
        if (GrootAuthManager.getInstance()!!.userID == null) return
        val docPaths = ArrayList<DocumentPath>()
        var docPath = DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()!!.userID!!)
        docPaths.add(docPath)
        docPath = DocumentPath(AppConstants.COLLECTION_GROOT_HARU, date!!)
        docPaths.add(docPath)
        FirestoreHelper.getInstance()!!.getDocumentStoreData(docPaths, object : FirestoreHelper.DocumentListener {
            override fun onSuccessGetData(reportData: Map<String, Any>) {
                // Any existing todayRecord is replaced, and the day totals are rebuilt only from
                // the array entries.
                todayRecord = DailyRecord()
                todayRecord!!.today = DateUtils.convertStringToCalendar(date).timeInMillis
                reportData["startTime"]?.let { todayRecord!!.startTime = it.toString().toLong() }

                // location
                val obLocations = reportData["arrLocation"]
                if (obLocations != null) {
                    val arrLocations = obLocations as ArrayList<HashMap<String, Any>>
                    if (todayRecord != null) todayRecord!!.arrLocationData = ArrayList()
                    // For example, entries with distance 1200 and workingTime 40 and with 800 and
                    // 25 sum to a distance of 2000 and a working time of 65.
                    for (location in arrLocations) {
                        // distance
                        val obDistance = location["distance"]
                        if (obDistance != null) todayRecord!!.distance = todayRecord!!.distance + obDistance.toString().toInt()

                        // workingtime
                        val obWorkingtime = location["workingTime"]
                        if (obWorkingtime != null) todayRecord!!.workingTime = todayRecord!!.workingTime + obWorkingtime.toString().toInt()

                    }
                }

                if (callback != null) callback.onDataLoaded()
            }

            override fun onFailGetData(e: Exception?) {
            }
        })
    }

    // The day's income is its finance records' income less its expenses, as in the daily report.
    fun getTodayIncomeStoreData(date: String?, callback: DataLoadedListener?) {
        if (GrootAuthManager.getInstance()!!.userID == null) return
        val docPaths = ArrayList<DocumentPath>()
        val docPath = DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()!!.userID!!)
        docPaths.add(docPath)
        // The finance query matches the date as an Int, so the date string has to be numeric;
        // date!! throws on null.
        val filters = arrayListOf(QueryFilter("date", date!!.toInt(), FilterOperator.EQUAL))
        FirestoreHelper.getInstance()!!.getQueryStoreData(docPaths, AppConstants.COLLECTION_GROOT_FINANCE, filters, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(arrData: ArrayList<MutableMap<String, Any>>) {
                var income = 0f
                for (finance in arrData) {
                    val money = finance["money"].toString().toFloat()
                    // Any financeType other than FINANCE_INPUT_INCOME is subtracted. For example,
                    // an income of 50000 and an expense of 12000 give 38000.
                    income += if (finance["financeType"].toString().toInt() == AppConstants.FINANCE_INPUT_INCOME) money else -money
                }
                // If no day record exists, the sum is discarded, but the callback still runs.
                todayRecord?.income = income
                callback?.onDataLoaded()
            }

            override fun onFailGetData(e: Exception) {
            }
        })
    }

    val todayIncome: Float get() = todayRecord?.income ?: 0f

    /**
     * There is no accuracy check and no distance recompute here, unlike addCurrentLocationData.
     */
    fun addCurrentLocation(pos: LatLng?) {
        val position = LocationRecord()
        position.location = pos
        position.time = DateUtils.currentTime
        locations!!.add(position)
        MapManager.getInstance()!!.setCurrentLocation(pos)
        MapManager.getInstance()!!.onLocationChanged(pos)
    }

    fun addCurrentLocationData(currentLocation: Location) {
        Logger.d("GrootController :: addLocationData ::" + currentLocation.latitude + " " + currentLocation.longitude)
        val pos = DateUtils.convertLocationToLatLng(currentLocation)
        val position = LocationRecord()
        position.location = pos
        position.time = DateUtils.currentTime
        // The check has to run before the add; afterwards the last stored point would be the new
        // fix itself, giving a distance of 0.
        if (checkAccuracyLocation(pos)) {
            position.isWrongData = false
        } else {
            position.isWrongData = true
        }
        if (locations != null) {
            locations!!.add(position)
            Logger.d("GrootController :: addLocationData :: mArrLocations ADD!! size =" + locations!!.size)
        }
        // The whole list is recomputed on each fix, so the cost grows with the number of points.
        setDistance()
        MapManager.getInstance()!!.setCurrentLocation(position.location)
        MapManager.getInstance()!!.onLocationChanged(position.location)
    }

    /**
     * Recomputes the whole route on every fix. A segment counts only when its end point is not
     * flagged, so a jump adds nothing, and each segment length is truncated to Int before summing. For example, 12.7 +
     * 8.9 adds up to 20.
     */
    fun setDistance() {
        var dis = 0
        if (locations != null) {
            // An empty list gives -1, so the loop does not run and the distance is 0.
            val nTotal = locations!!.size - 1
            for (nCount in 0 until nTotal) {
                if (!locations!![nCount + 1].isWrongData) {
                    val pos1 = locations!![nCount].location
                    val pos2 = locations!![nCount + 1].location
                    dis += DateUtils.getDistaceLocation(pos1!!, pos2!!).toInt()
                }
            }
        }
        todayDistance = dis
    }

    /**
     * Compares with the last stored point even if that point was flagged; with no list or no
     * points the result is true. For example, a distance of 1000.0 passes and 1000.5 is flagged.
     * This threshold is stricter than the 10000 used by locationArrData.
     */
    fun checkAccuracyLocation(pos: LatLng?): Boolean {
        var preDis = 0.0
        if (locations != null) {
            preDis = if (locations!!.size > 0) {
                DateUtils.getDistaceLocation(locations!![locations!!.size - 1].location!!, pos!!)
            } else 0.0
        }
        return if (preDis > 1000) false else true
    }

    fun doLogout(context: Context) {
        // Clears the day state, but neither the status listener nor the messengers are notified or
        // cleared, and isServiceBound keeps its value.
        context.stopService(Intent(context, StoreLocationService::class.java))
        mCurrentStatus = ControllerStatus.IDLE
        if (locations != null) locations!!.clear()
        locations = null
        if (workSession != null) workSession = null
        todayRecord = null
        financeListener = null
        GrootAuthManager.getInstance()!!.doLogout(context)
        ActivityNavigator.gotoAuthActivity(context)
    }

    companion object {
        /**
         * Created lazily on first access, with no synchronization.
         */
        private var sInstance: GrootController? = null

        @JvmStatic
        fun getInstance() = instance

        val instance: GrootController
            /**
             * The JVM name avoids a clash between this getter's default name, getInstance, and the
             * getInstance function above.
             */
            @JvmName("instanceRef") get() {
                if (sInstance == null) {
                    sInstance = GrootController()
                }
                return sInstance!!
            }
    }
}
