/*
 * Drives the main screen of an app that records working time and travelled distance. It wires the
 * toolbar, menu and service-bar buttons, shows today's date, weather and place, and fills cards
 * for this period's distance, working time and net income, today's memos and this month's car
 * to-dos. The cards load through a chain of asynchronous store queries, and each step starts the
 * next from both its success and failure callbacks: checkAppUpdate, loadWorkingStats,
 * loadFinanceSummary, checkTodayWorkInfo, optionally loadWorkdayDocument, getMemoDatas and
 * loadCarThisMonth. Recording runs through the GrootController singleton, which reports status
 * changes to onStatusChanged. That method binds StoreLocationService, drives a 30-second refresh
 * through ActivityHandler, and on STOP opens the today report, whose result shows a preloaded
 * interstitial.
 */
package com.welvatia.groot.main

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.DateUtils
import app.base2.ConsentActivity as GrootActivity
import app.databinding.ActivityMainBinding
import app.data.StoreDataManager as FirestoreHelper
import app.dialog.PopupDialog
import app.finance.FinanceRecord
import app.listener.StatusListener
import app.prefs.PrefsHelper
import app.todo.ManageType
import app.todo.TodoItem
import finance.FinanceRecord as FinanceFieldNames
import ui.dialog.TutorialDialogFragment

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import com.welvatia.groot.GrootController
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.location.StoreLocationService
import com.welvatia.groot.ui.GrootDialog
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.groot.ui.MessageDialog

import com.welvatia.thanos.auth.ThanosAuthManager

import app.callback.DataLoadedListener
import listener.ServiceBarClickListener

import api.RetrofitProvider
import api.WeatherApi

import weather.WeatherResponse

import query.DocumentPath
import query.FilterOperator
import query.QueryFilter

import logging.Logger

import model.MemoData
import model.WorkingData

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Calendar
import java.util.Locale

/**
 * As ServiceBarClickListener it receives the service bar button through onButtonClick. As
 * StatusListener it is registered with the controller on every onResume and then receives
 * onStatusChanged.
 */
class MainActivity : GrootActivity(), ServiceBarClickListener, StatusListener {
    lateinit var binding: ActivityMainBinding
    /**
     * Message code for the periodic working-time refresh. Its value 0 equals the code
     * ActivityHandler checks, so messages posted with it reach updateWorkingTimeView.
     */
    private var workingTimeMessage = 0
    /**
     * Holds the result of the last bindService call. releaseResources unbinds only when it is
     * true, because unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private var boundService = false
    /**
     * Messenger wrapping the controller's handler, created right after each bindService call.
     * onServiceConnected hands it to the controller together with the service's messenger.
     */
    private var messenger: Messenger? = null
    /**
     * Interstitial preloaded when recording stops. It is shown at most once, then set back to
     * null, when the today report returns OK.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Banner recreated on every resume by addADView. It is the only ad placed in the ad frame.
     */
    private var adViewBanner: AdView? = null
    /**
     * Rectangle ad that addADView loads but never adds to the layout. onBackPressed hands it to
     * the exit dialog, and the dialog's dismiss listener reloads it.
     */
    private var adViewRectangle: AdView? = null
    var mLoadingDialog: LoadingDialog? = null
    private val locationMessage = 2

    /**
     * Handler() with no looper argument binds to the looper of the creating thread, so the refresh
     * messages run on the main thread together with the view updates.
     */
    private val handler = ActivityHandler(this)

    /**
     * Callbacks for the StoreLocationService binding. Android requires the same object to be
     * passed to bindService in startLocationService and to unbindService in releaseResources.
     */
    protected val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                Logger.d("MainActivity :: ServiceConnection:: Connected")
                // Wraps the service's binder in a Messenger and registers it with the controller
                // next to this screen's messenger. The connection callback is delivered on the
                // main thread after the bindService call has returned, so messenger has already
                // been assigned by then.
                val serviceMessenger = Messenger(service)
                GrootController.instance.setLocationServiceHander(
                    messenger,
                    serviceMessenger
                )
                // The command to start location updates is sent only after both messengers are
                // registered.
                GrootController.instance.sendCommand(AppConstants.SERVICE_START_GET_LOCATION)
            } catch (e: Exception) {
                // An exception from the registration or the command is logged and swallowed, so
                // the service stays bound.
                Logger.e(e.message)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.d("MainActivity :: ServiceConnection:: onServiceDisconnected")
            // Android calls this when the connection is lost, not after unbindService. The
            // controller is then marked as unbound.
            GrootController.instance.setBoundService(false)
        }
    }

    /**
     * The order matters here. Buttons and the date are wired first, and the permission and consent
     * checks follow. The controller status is replayed only if a service is already bound.
     * checkAppUpdate then starts the chain that loads every card, and the tutorial is offered
     * last.
     */
    override fun setupViews() {
        val activity = this
        binding.toolbarRightBtn.setOnClickListener { v -> onPremiumButtonClick(activity, v) }
        binding.txtDate.text = DateUtils.getModifiedLocaleDateWithoutYear(
            Locale.getDefault(),
            Calendar.getInstance().timeInMillis
        )
        binding.txtDayOfWeek.text = DateUtils.getDayofWeek(this, Calendar.getInstance())
        binding.calendar.setOnClickListener { v -> onCalendarButtonClick(activity, v) }
        binding.map.setOnClickListener { v -> onMapButtonClick(activity, v) }
        binding.finance.setOnClickListener { v -> onFinanceButtonClick(activity, v) }
        binding.report.setOnClickListener { v -> onReportButtonClick(activity, v) }
        binding.graph.setOnClickListener { v -> onGraphButtonClick(activity, v) }
        binding.manage.setOnClickListener { v -> onManageButtonClick(activity, v) }
        binding.btnMore.setOnClickListener { v -> onMoreButtonClick(activity, v) }
        binding.btnCalendar.setOnClickListener { v -> onCalendarMenuClick(activity, v) }
        binding.btnManageCar.setOnClickListener { v -> onManageCarMenuClick(activity, v) }
        binding.serviceBar.setOnServiceBarClickListener(this)
        checkLocationPermission()
        checkGDPRConsent()
        if (GrootController.instance.isServiceBound) {
            // Replaying the current status makes the service bar and the live counters match a
            // recording that was already running before this screen was created.
            onStatusChanged(GrootController.instance.currentStatus)
        }
        checkWhitelist()
        initEmptyState()
        showDumpButton()
        checkAppUpdate()
        showTutorialDialog()
        // The admin button acts only for users whose profile has isAdmin set. For everyone else a
        // tap does nothing.
        binding.toolbarLeftBtn.setOnClickListener { v -> onAdminButtonClick(activity, v) }
    }

    private fun initEmptyState() {
    }

    /**
     * Asks whether to resume recording under the given stored date, and both variants resume with
     * startLocationService(true, date) on OK. They differ in text and in what cancel does. On the
     * same day cancel does nothing. In the next-day case RestartCancelListener starts a fresh
     * recording instead.
     */
    private fun showRestartDialog(date: Int, isNextday: Boolean) {
        Logger.d("MainActivity :: askRestartWork:: date =$date nextDay = $isNextday")
        if (!isNextday) {
            val message = getString(R.string.dialog_restart_message)
            GrootDialog.showQuestionDialog(
                this@MainActivity,
                message,
                R.drawable.pop_img02,
                getString(R.string.main_service_bar_resume_btn),
                object : PopupDialog.PopupOKListener {
                    override fun onPopupOK() {
                        startLocationService(true, date.toString())
                    }
                },
                getString(R.string.groot_no),
                MainActivity.EmptyPopupCancelListener()
            )
        } else {
            // The next-day message names the stored date. It is parsed from its integer form back
            // into a calendar and formatted in the user's locale.
            val message = getString(
                R.string.dialog_restart_message_nextday,
                DateUtils.getModifiedLocaleDate(
                    Locale.getDefault(),
                    DateUtils.convertStringToCalendar(date.toString()).timeInMillis
                )
            )
            GrootDialog.showQuestionDialog(
                this,
                message,
                R.drawable.pop_img02,
                getString(R.string.main_service_bar_resume_btn),
                object : PopupDialog.PopupOKListener {
                    override fun onPopupOK() {
                        startLocationService(true, date.toString())
                    }
                },
                getString(R.string.groot_no),
                MainActivity.RestartCancelListener()
            )
        }
    }

    /**
     * Shows the dump button and its click handler for the truck, bus and bike vehicle types. For
     * any other type the visibility is not touched, so the button stays however the layout or an
     * earlier call left it. refreshData runs this again on every resume.
     */
    private fun showDumpButton() {
        if (GrootAuthManager.instance.getAuthUserData()
                .vehicleType == AppConstants.USER_VEHICLE_TYPE_TRUCK || GrootAuthManager.instance.getAuthUserData()
                .vehicleType == AppConstants.USER_VEHICLE_TYPE_BUS || GrootAuthManager.instance.getAuthUserData()
                .vehicleType == AppConstants.USER_VEHICLE_TYPE_BIKE
        ) {
            binding.dumpBtnLayout.visibility = View.VISIBLE
            val activity = this
            binding.btnDump.setOnClickListener { v -> onDumpButtonClick(activity, v) }
        }
    }

    private fun onDumpButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCargoActivity(this)
    }

    /**
     * Last step of the loading chain, and rerun alone when the car screen reports a change. It
     * queries the user's car collection for items whose nextDate lies between the first and last
     * day of the current month, both ends inclusive. The matches are shown in the month list.
     */
    private fun loadCarThisMonth() {
        val firstDayOnMonth =
            DateUtils.getFirstDayOnMonth(Calendar.getInstance()).toInt()
        val lastDayOnMonth = DateUtils.getLastDayOnMonth(Calendar.getInstance()).toInt()
        val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        // getUserID must be non-null here, because the !! throws NullPointerException when no user
        // id is set.
        paths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.getUserID()!!))
        val KEY_NEXT_DATE = TodoItem.NEXT_DATE
        val filters = ArrayList<QueryFilter>()
        filters.add(QueryFilter(KEY_NEXT_DATE, firstDayOnMonth, FilterOperator.GREATER_EQUAL))
        filters.add(QueryFilter(KEY_NEXT_DATE, lastDayOnMonth, FilterOperator.LESS_EQUAL))
        FirestoreHelper.instance.getQueryStoreData(
            paths,
            AppConstants.COLLECTION_GROOT_CAR,
            filters,
            object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: Exception) {
                    // On failure the list is hidden and the empty-state text is shown. This is the
                    // end of the chain, so nothing else is started.
                    binding.listviewCarThisMonth.visibility = View.GONE
                    binding.txtCarThisMonthEmpty.visibility = View.VISIBLE
                }

                override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
                    val todoItems = ArrayList<TodoItem>()
                    // Every listed field is read through toString, so a missing key turns into the
                    // text "null" and its number conversion throws NumberFormatException. Only
                    // manageType may be absent.
                    for (i in datas.indices) {
                        val data = datas[i]
                        val todoItem = TodoItem()
                        todoItem.id = data[TodoItem.ID].toString().toLong()
                        todoItem.type = data[TodoItem.TYPE].toString().toInt()
                        todoItem.content = data[TodoItem.CONTENT].toString()
                        todoItem.date = data[TodoItem.DATE].toString().toLong()
                        todoItem.memo = data[TodoItem.MEMO].toString()
                        todoItem.pay =
                            data[TodoItem.PAY].toString().toFloat()
                        todoItem.nextDate = data[KEY_NEXT_DATE].toString().toLong()
                        val _manageType = data[TodoItem.MANAGETYPE]
                        if (_manageType != null) {
                            // valueOf needs the stored text to match a ManageType constant name
                            // exactly, or it throws IllegalArgumentException.
                            todoItem.manageType = ManageType.valueOf(_manageType.toString())
                        }
                        todoItems.add(todoItem)
                    }
                    // Items are sorted in ascending order of their date field, not by the nextDate
                    // used in the query filter. A list of zero or one item is left as it is.
                    if (todoItems.size > 1) {
                        todoItems.sortWith(DateComparator())
                    }
                    binding.listviewCarThisMonth.adapter = CarThisMonthTodoAdapter(this@MainActivity, todoItems)
                    DateUtils.setListViewHeightBasedOnChildren(
                        binding.listviewCarThisMonth
                    )
                    // An empty successful result also reaches this point. The list is then shown
                    // with no rows and the empty-state text stays hidden.
                    binding.txtCarThisMonthEmpty.visibility = View.GONE
                    binding.listviewCarThisMonth.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Sums the user's finance records that match the date filters built by loadWorkingStats, so
     * net income covers the same period as distance and working time. It shows income minus
     * expenses, then continues with checkTodayWorkInfo after success or failure.
     */
    private fun loadFinanceSummary(filters: ArrayList<QueryFilter>) {
        val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        paths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.getUserID()!!))
        FirestoreHelper.instance.getQueryStoreData(
            paths,
            AppConstants.COLLECTION_GROOT_FINANCE,
            filters,
            object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: Exception) {
                    binding.netIncome.text = DateUtils.getMoneyLocaleValue(0f)
                    checkTodayWorkInfo()
                }

                override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
                    val financeRecords = ArrayList<FinanceRecord>()
                    for (i in datas.indices) {
                        val data = datas[i]
                        val financeRecord = FinanceRecord()
                        // financeType, moneyType and a present date must arrive as Long values,
                        // because any other numeric type makes the cast throw. A missing
                        // financeType or moneyType also makes its cast throw.
                        financeRecord.financeType = (data["financeType"] as Long).toInt()
                        financeRecord.moneyType = (data["moneyType"] as Long).toInt()
                        financeRecord.money =
                            data["money"].toString().toFloat()
                        financeRecord.desc = data["desc"].toString()
                        financeRecord.id = data["id"].toString()
                        val _date = data["date"]
                        if (_date != null) {
                            financeRecord.date = (_date as Long).toInt()
                        }

                        financeRecords.add(financeRecord)
                    }

                    // When the query returns no records, the net income text keeps its previous
                    // value instead of being reset to zero.
                    if (financeRecords.size > 0) {
                        var inputCardValue = 0f
                        var inputCashValue = 0f
                        var outputCardValue = 0f
                        var outputCashValue = 0f
                        for (i in financeRecords.indices) {
                            // Any financeType other than income counts as an expense, and any
                            // moneyType other than cash counts as card. Example: cash income 100,
                            // card income 50 and a cash expense of 30 give (50 + 100) - (0 + 30) =
                            // 120.
                            if (financeRecords[i].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                                if (financeRecords[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                                    inputCashValue += financeRecords[i].money
                                } else {
                                    inputCardValue += financeRecords[i].money
                                }
                            } else {
                                if (financeRecords[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                                    outputCashValue += financeRecords[i].money
                                } else {
                                    outputCardValue += financeRecords[i].money
                                }
                            }
                        }
                        binding.netIncome.text =
                            DateUtils.getMoneyLocaleValue((inputCardValue + inputCashValue) - (outputCardValue + outputCashValue))
                    }

                    // The chain continues whether or not any records were found.
                    checkTodayWorkInfo()
                }
            })
    }

    /**
     * Logs the premium event and opens the premium screen with PROFILE_REQUEST_CODE, so its result
     * comes back through the profile branch of onActivityResult.
     */
    private fun onPremiumButtonClick(activity: Activity, v: View) {
        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_EVENT_PREMIUM_MAIN
        )
        ActivityNavigator.gotoPremiumActivity(activity, AppConstants.PROFILE_REQUEST_CODE)
    }

    /**
     * These click handlers ignore their activity and view arguments and navigate from this
     * activity. The calendar and manage buttons lead to the same screens as the calendar and car
     * menu buttons.
     */
    private fun onCalendarButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCalendarActivity(this)
    }

    private fun onAdminButtonClick(activity: Activity?, v: View?) {
        if (GrootAuthManager.instance.getAuthUserData().isAdmin) {
            ActivityNavigator.gotoAdminActivity(this)
        }
    }

    private fun onMapButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoMapActivity(this)
    }

    private fun onFinanceButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoFinanceActivity(this)
    }

    private fun onReportButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoDailyReportActivity(this)
    }

    private fun onGraphButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoStatisticActivity(this)
    }

    private fun onManageButtonClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCarActivity(this)
    }

    private fun onMoreButtonClick(activity: Activity?, v: View?) {
        // The profile screen is opened with PROFILE_REQUEST_CODE, so profile changes and logout
        // come back through onActivityResult.
        ActivityNavigator.gotoProfileActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    private fun onCalendarMenuClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCalendarActivity(this)
    }

    private fun onManageCarMenuClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCarActivity(this)
    }

    private fun updateCalendarDay() {
        // Only the day number is refreshed here. refreshData calls this on every resume, so the
        // value follows date changes.
        binding.calendarDay.text = DateUtils.getDay(Calendar.getInstance())
    }

    /**
     * Totals distance and working time from the stat collection over the current accounting
     * period. It then passes the same date filters to loadFinanceSummary. It returns without
     * loading when the user is not logged in or the screen is finishing. An exception during setup
     * is logged and stops the chain.
     */
    private fun loadWorkingStats() {
        try {
            if (!GrootAuthManager.instance.isLogin || isFinishing) {
                return
            }
            val currentTime = Calendar.getInstance()
            var startDayOnCalendar: Int = DateUtils.getFirstDayOnMonth(currentTime).toInt()
            var endDayOnCalendar: Int = DateUtils.getLastDayOnMonth(currentTime).toInt()
            // SHARED_KEY_LAST_DATE holds the user's last day of the period. The default of 29, or
            // any stored value of 29 or more, keeps the plain calendar month from its first to its
            // last day.
            val lastEndDay = PrefsHelper.getIntValuePref(
                this@MainActivity, PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_LAST_DATE, 29
            )
            // a custom month end day moves the period to start on the day after it
            if (lastEndDay < 29) {
                // Example with an end day of 25. On the 28th the period runs from the 26th of this
                // month to today. On the 10th, and on the 25th itself, it runs from the 26th of
                // the previous month to today. In both cases the period ends today.
                if (lastEndDay < currentTime.get(Calendar.DATE)) {
                    val startCalendar = Calendar.getInstance()
                    startCalendar.set(Calendar.DATE, lastEndDay + 1)
                    startDayOnCalendar =
                        DateUtils.convertDateToStoreData(startCalendar.timeInMillis).toInt()
                    endDayOnCalendar =
                        DateUtils.convertDateToStoreData(currentTime.timeInMillis).toInt()
                } else {
                    val startCalendar = Calendar.getInstance()
                    startCalendar.add(Calendar.MONTH, -1)
                    startCalendar.set(Calendar.DATE, lastEndDay + 1)
                    startDayOnCalendar =
                        DateUtils.convertDateToStoreData(startCalendar.timeInMillis).toInt()
                    endDayOnCalendar =
                        DateUtils.convertDateToStoreData(currentTime.timeInMillis).toInt()
                }
            }
            val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
            paths.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    GrootAuthManager.instance.getUserID()!!
                )
            )

            val KEY_DATE = FinanceFieldNames.DATE
            val KEY_DISTANCE = FinanceFieldNames.DISTANCE
            val KEY_WORKINGTIME = FinanceFieldNames.WORKINGTIME
            val filters = ArrayList<QueryFilter>()
            filters.add(QueryFilter(KEY_DATE, startDayOnCalendar, FilterOperator.GREATER_EQUAL))
            filters.add(QueryFilter(KEY_DATE, endDayOnCalendar, FilterOperator.LESS_EQUAL))
            FirestoreHelper.instance.getQueryStoreData(paths, AppConstants.COLLECTION_GROOT_STAT, filters, object : FirestoreHelper.CollectionListener{
                override fun onFailGetData(e: Exception) {
                    // On failure every stat card shows zero, with miles for a US locale and the
                    // map unit otherwise. The chain still continues to the finance summary with
                    // the same filters.
                    binding.netIncome.text = DateUtils.getMoneyLocaleValue(0f)
                    if (Locale.getDefault()
                            .country == "US"
                    ) {
                        binding.distance.text = String.format("%.1f", 0f) + "ml"
                    } else {
                        binding.distance.text =
                            String.format("%.1f", 0f) + " " + getString(R.string.map_unit)
                    }
                    val workingTimeStr = getString(R.string.main_record_workingtime_minute, "0")
                    binding.workingtime.text = workingTimeStr
                    loadFinanceSummary(filters)
                }

                override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
                    var totalDistance = 0.0
                    var took = 0f
                    // Entries without a distance or working time are skipped. Values that are
                    // present are parsed from their text form.
                    for (i in datas.indices) {
                        val map = datas[i]
                        val _distance = map[KEY_DISTANCE]
                        if (_distance != null) {
                            totalDistance += _distance.toString().toDouble()
                        }
                        val _workingTime = map[KEY_WORKINGTIME]
                        if (_workingTime != null) {
                            took += _workingTime.toString().toFloat()
                        }
                    }
                    // The summed distance is treated as meters. A US locale shows miles from
                    // metersToMiles with the "ml" suffix. Other locales divide by 1000 and append
                    // a space and the map unit, so 12345 becomes 12.3.
                    if (Locale.getDefault().country == "US") {
                        val miles = DateUtils.metersToMiles(totalDistance)
                        binding.distance.text = String.format("%.1f", miles) + "ml"
                    } else {
                        binding.distance.text = String.format(
                            "%.1f",
                            totalDistance / 1000
                        ) + " " + getString(R.string.map_unit)
                    }
                    // working time is stored in minutes
                    val hour = took / 60f
                    val minute = took % 60f
                    // hour is a fractional quotient, so any positive total takes the
                    // hours-and-minutes format. 135 minutes gives 2 and 15, and 45 minutes gives 0
                    // and 45. Only a total of zero reaches the minutes-only string.
                    if (hour > 0) {
                        binding.workingtime.text = getString(
                            R.string.main_record_workingtime, hour.toInt()
                                .toString(), minute.toInt().toString()
                        )
                    } else {
                        binding.workingtime.text = getString(
                            R.string.main_record_workingtime_minute,
                            minute.toInt().toString()
                        )
                    }

                    // The same filters go on to the finance query, so both cards cover one period.
                    loadFinanceSummary(filters)
                }
            })
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    /**
     * Reads today's workday document, whose path is the user's auth document followed by the
     * workday entry keyed by today's store date. It continues with getMemoDatas whatever the
     * outcome.
     */
    private fun loadWorkdayDocument() {
        val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        paths.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.instance.getAuthUserID(this)!!
            )
        )
        paths.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_WORKDAY,
                DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis)
            )
        )

        FirestoreHelper.instance.getDocumentStoreData(
            paths,
            object : FirestoreHelper.DocumentListener {
                override fun onFailGetData(e: Exception?) {
                    getMemoDatas()
                }

                override fun onSuccessGetData(data: Map<String, Any>) {
                    if (data.size > 0) {
                        val working = WorkingData()
                        working.workType = data["workType"].toString().toInt()
                        working.date = data["date"].toString()
                    }
                    getMemoDatas()
                }
            })
    }

    /**
     * Starts and binds StoreLocationService. With reStart the controller first reloads the given
     * date's data, and only its callback refreshes the map counters and starts the service.
     * Without reStart the controller begins a new day at once. Both paths store the bind result in
     * boundService, copy it to the controller and create messenger for the connection callback.
     */
    private fun startLocationService(reStart: Boolean, date: String?) {
        Logger.d("MainActivity :: startLocationService:: reStart =$reStart date = $date")
        if (reStart) {
            GrootController.instance.setRestartData(date, object : DataLoadedListener {
                override fun onDataLoaded() {
                    updateWorkingTimeView()
                    GrootController.instance.startStoreLocationService(this@MainActivity)
                    val activity = this@MainActivity
                    activity.boundService = activity.bindService(
                        Intent(
                            this@MainActivity,
                            StoreLocationService::class.java
                        ), serviceConnection, BIND_AUTO_CREATE
                    )
                    GrootController.instance.setBoundService(activity.boundService)
                    activity.messenger =
                        Messenger(GrootController.instance.controllerHandler)
                }
            })
        } else {
            GrootController.instance.startToday()
            GrootController.instance.startStoreLocationService(this)
            boundService = this.bindService(
                Intent(
                    this,
                    StoreLocationService::class.java
                ), serviceConnection, BIND_AUTO_CREATE
            )
            GrootController.instance.setBoundService(boundService)
            messenger =
                Messenger(GrootController.instance.controllerHandler)
        }
    }

    /**
     * Copies the controller's live working time and distance into the map overlay. It then posts
     * workingTimeMessage again with a 30-second delay, so once started it repeats until that
     * message is removed in onPause, STOP or IDLE.
     */
    private fun updateWorkingTimeView() {
        val controller = GrootController.instance
        binding.mapWorkingtime.text =
            DateUtils.minuteToHour(controller.todayWorkingTime)
        val distance = controller.todayDistance
        // The same meter-based rule as the stats card applies, but without a space before the map
        // unit, so 5300 shows as 5.3 immediately followed by the unit.
        if (Locale.getDefault()
                .country == "US"
        ) {
            val miles = DateUtils.metersToMiles(distance.toDouble())
            binding.mapDistance.text = String.format("%.1f", miles) + "ml"
        } else {
            binding.mapDistance.text = String.format(
                "%.1f",
                distance.toDouble() / 1000
            ) + getString(R.string.map_unit)
        }
        handler.sendEmptyMessageDelayed(workingTimeMessage, 30000L)
    }

    /**
     * Runs on every resume. The old ad views are destroyed and the frame cleared before new ones
     * are created, so the frame holds exactly one banner. When ads are not shown, the frame is
     * hidden instead.
     */
    fun addADView() {
        if (DateUtils.checkShowAD(this)) {
            binding.adFramelayout.removeAllViews()
            adViewBanner?.destroy()
            adViewRectangle?.destroy()
            val bannerView = AdView(this)
            this.adViewBanner = bannerView
            binding.adFramelayout.addView(this.adViewBanner)
            // Size and ad unit id are both set before loadAd, which the ads library requires of an
            // AdView.
            adViewBanner!!.setAdSize(AdSize.LARGE_BANNER)
            adViewBanner!!.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            adViewBanner!!.loadAd(loadAdRequest())
            val rectangleAd = AdView(this)
            this.adViewRectangle = rectangleAd
            adViewRectangle!!.setAdUnitId("YOUR_RECTANGLE_AD_UNIT_ID")
            adViewRectangle!!.setAdSize(AdSize.MEDIUM_RECTANGLE)
            adViewRectangle!!.loadAd(loadAdRequest())
        } else {
            binding.adFramelayout.setVisibility(View.GONE)
        }
    }

    /**
     * Back never closes the screen directly, because super is not called and finish runs only from
     * the dialog's OK. While recording is RUNNING the dialog shows a different warning.
     */
    override fun onBackPressed() {
        var exitMessage: String
        exitMessage = if (GrootController.instance.currentStatus == GrootController.ControllerStatus.RUNNING) {
            getString(R.string.dialog_finish_msg_running)
        } else {
            getString(R.string.dialog_finish_msg)
        }

        val messageDialog = MessageDialog(this, exitMessage, object : PopupDialog.PopupOKListener {
            override fun onPopupOK() {
                finish()
            }
        })
        // The rectangle is attached only when ads are enabled. Otherwise the dialog gets no ad
        // view.
        if (DateUtils.checkShowAD(this)) messageDialog.setAdview(this.adViewRectangle)
        messageDialog.show()
        // After each dismissal the rectangle loads a new ad, ready for the next back press.
        messageDialog.setOnDismissListener { dialog: DialogInterface? -> if (adViewRectangle != null) adViewRectangle!!.loadAd(loadAdRequest()) }

        // The dialog window is widened to the full screen width after show. A null window leaves
        // the size unchanged.
        val wmlp = messageDialog.window?.attributes
        wmlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        messageDialog.window?.attributes = wmlp
    }

    /**
     * Unbinds only when a bind succeeded. The ad views are destroyed only if a banner exists, and
     * an exception during that cleanup is printed and ignored.
     */
    override fun releaseResources() {
        if (boundService) {
            unbindService(serviceConnection)
        }
        if (adViewBanner != null) {
            try {
                adViewBanner!!.destroy()
                adViewRectangle?.destroy()
                binding.adFramelayout.removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the shared app-info document, which starts the loading chain. When its versionCode is
     * newer than the installed one, it offers update notes in the device language. Otherwise it
     * may ask for a review. After success it saves noticeUpdate. Success and failure both call
     * loadWorkingStats.
     */
    fun checkAppUpdate() {
        val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        paths.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_APP,
                AppConstants.COLLECTION_GROOT_INFO
            )
        )
        FirestoreHelper.instance.getDocumentStoreData(
            paths,
            object : FirestoreHelper.DocumentListener {
                override fun onFailGetData(e: Exception?) {
                    loadWorkingStats()
                }

                override fun onSuccessGetData(data: Map<String, Any>) {
                    val KEY_VERSION_CODE = data["versionCode"]
                    // versionCode is parsed from its text form and widened to Long to compare with
                    // getVersionCode. A missing field makes the parse throw.
                    val latestVersion = KEY_VERSION_CODE.toString().toInt().toLong()
                    val currentVersionCode = DateUtils.getVersionCode(this@MainActivity)
                    if (latestVersion > currentVersionCode) {
                        val KEY_MESSAGE = data["versionMsg"]
                        // versionMsg must be a map from language code to text, read with
                        // Locale.getDefault().language, such as "en". When no entry matches, no
                        // update dialog appears.
                        val messages = KEY_MESSAGE as HashMap<String, String>
                        val message = messages[Locale.getDefault().language]
                        if (message != null) {
                            var msg = StringBuilder()
                            // the stored message marks line breaks with a literal "\n"
                            val uri = message.split("\\\\n".toRegex()).toTypedArray()
                            // Each piece is followed by a real newline, so stored text with one
                            // marker becomes two lines plus a trailing newline.
                            for (i in uri.indices) {
                                msg.append(uri[i]).append("\n")
                            }

                            // The update prompt is held back while recording is RUNNING. It can
                            // appear on a later check.
                            if (GrootController.instance.currentStatus != GrootController.ControllerStatus.RUNNING) {
                                GrootDialog.showQuestionDialog(
                                    this@MainActivity,
                                    msg.toString(),
                                    getString(R.string.groot_update),
                                    MainActivity.MarketPageOkListener(this@MainActivity),
                                    getString(R.string.groot_close),
                                    MainActivity.EmptyReviewCancelListener()
                                )
                            }
                        }
                    } else {
                        val count = PrefsHelper.getIntValuePref(
                            this@MainActivity,
                            PrefsHelper.sharedFileName,
                            AppConstants.SHARED_KEY_SHOW_REVIEW_COUNT,
                            0
                        )
                        // The review prompt appears only after at least three acknowledged start
                        // dialogs (count > 2), and only until it is answered. Both the yes button
                        // and the close button mark it complete.
                        if (count > 2) {
                            val reviewComplete = PrefsHelper.getBooleanValuePref(
                                this@MainActivity,
                                PrefsHelper.sharedFileName,
                                AppConstants.SHARED_KEY_SHOW_REVIEW_COMPLETE,
                                false
                            )
                            if (!reviewComplete) {
                                val message = getString(R.string.app_review_msg)
                                GrootDialog.showQuestionDialog(
                                    this@MainActivity,
                                    message,
                                    R.drawable.popup_img_askreview,
                                    getString(R.string.app_review_yes),
                                    MainActivity.ReviewCompleteOkListener(this@MainActivity),
                                    getString(R.string.groot_close),
                                    MainActivity.ReviewLaterCancelListener(this@MainActivity)
                                )
                            }
                        }
                    }

                    // noticeUpdate is saved as the newest notice date. It is parsed from text, so
                    // a missing value throws here, before loadWorkingStats is reached.
                    val noticeDate = data["noticeUpdate"].toString().toInt()
                    PrefsHelper.addIntValuePref(
                        this@MainActivity,
                        PrefsHelper.sharedFileName,
                        AppConstants.SHARED_KEY_NEW_NOTICE_DATE,
                        noticeDate
                    )
                    loadWorkingStats()
                }
            })
    }

    /**
     * Chooses the next chain step from the user's day-off settings. The weekly and interval
     * schedules go straight to getMemoDatas. A free schedule, or no day-off data at all, reads
     * today's workday document first through loadWorkdayDocument. Any other dayoffType ends the
     * chain here.
     */
    fun checkTodayWorkInfo() {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0 and LocalDate months start at 1, hence the +1.
        val today = LocalDate.of(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DATE]
        )
        val dayoff = GrootAuthManager.instance.getAuthUserData().dayoff
        if (dayoff != null) {
            if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD) {
                var items = dayoff.weekDayoffItems
                if (items != null) {
                    for (k in items.indices) {
                        if (items[k].working == AppConstants.USER_DAYOFF_TYPE_WEEK_DAYOFF) {
                            // ISO weekOfMonth counts weeks that start on Monday, and a first week
                            // needs at least four days of the month, so early days can fall in
                            // week 0. A period equal to USER_CORPORATE_DAYOFF_WEEK_EVERY matches
                            // every week.
                            if (items[k].period == today.get(WeekFields.ISO.weekOfMonth()) || items[k].period == AppConstants.USER_CORPORATE_DAYOFF_WEEK_EVERY) {
                                val dayOfWeek: Int = items[k].dayofWeek
                                if (dayOfWeek == calendar.get(Calendar.DAY_OF_WEEK)) {
                                    // no action is taken for a matching day
                                }
                            }
                        } else {    // working
                            if (items[k].period != today.get(WeekFields.ISO.weekOfMonth()) && items[k].period != AppConstants.USER_CORPORATE_DAYOFF_WEEK_EVERY) {
                                val dayOfWeek: Int = items[k].dayofWeek
                                if (dayOfWeek == calendar.get(Calendar.DAY_OF_WEEK)) {
                                    // no action is taken for a matching day
                                }
                            }
                        }
                    }
                }

                getMemoDatas()
            } else if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD) {
                var countMod = 0
                // The interval is checked before taking the remainder, so a zero interval cannot
                // throw ArithmeticException.
                if (dayoff.interval > 0) {
                    val lastDayoff = DateUtils.convertLongToCalendar(dayoff.lastDayoff)
                    val countOfDays = DateUtils.getCountOfDays(lastDayoff, calendar)
                    countMod = countOfDays % dayoff.interval
                }

                getMemoDatas()
            } else if (dayoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD) {
                loadWorkdayDocument()
            }
        } else {
            loadWorkdayDocument()
        }
    }

    /**
     * Every status first updates the service bar button, and then each state has its own reaction.
     * The method is called by the controller and also replayed from setupViews and refreshData
     * whenever a service is bound.
     */
    override fun onStatusChanged(status: GrootController.ControllerStatus?) {
        Logger.d("MainActivity :: onStatusChanged:: status =$status")
        binding.serviceBar.setStatusBtn(status)

        when (status) {
            // READY starts a new day's recording rather than a restart and shows the start
            // message. Acknowledging that message increments the review counter that
            // checkAppUpdate compares with 2.
            GrootController.ControllerStatus.READY -> {
                startLocationService(false, null)
                messenger = Messenger(GrootController.instance.controllerHandler)

                GrootDialog.showMessageDialog(this,
                    getString(
                        R.string.dialog_start_message, DateUtils.getModifiedLocaleDate(
                            Locale.getDefault(),
                            DateUtils.getCurrentTimeInMillis()
                        )
                    ),
                    R.drawable.pop_img01,
                    object : PopupDialog.PopupOKListener {
                        override fun onPopupOK() {
                            val count = PrefsHelper.getIntValuePref(
                                this@MainActivity,
                                PrefsHelper.sharedFileName,
                                AppConstants.SHARED_KEY_SHOW_REVIEW_COUNT,
                                0
                            ) + 1
                            PrefsHelper.addIntValuePref(
                                this@MainActivity,
                                PrefsHelper.sharedFileName,
                                AppConstants.SHARED_KEY_SHOW_REVIEW_COUNT,
                                count
                            )
                        }
                    })
            }

            GrootController.ControllerStatus.RUNNING -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_dayoff)
                binding.mapDistance.setBackgroundResource(R.color.groot_dayoff)
                // Pending refreshes are removed before a new one is posted, so only one 30-second
                // chain runs even when RUNNING is reported again on each resume.
                handler.removeMessages(workingTimeMessage)
                handler.sendEmptyMessage(workingTimeMessage)
            }

            // STOP ends the refresh chain and marks the controller unbound. Unless the screen is
            // finishing, it then preloads an interstitial and opens the today report with
            // TODAY_REPORT_REQUEST_CODE. onActivityResult shows the ad only if it has loaded by
            // then.
            GrootController.ControllerStatus.STOP -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_color7)
                binding.mapDistance.setBackgroundResource(R.color.groot_color7)
                handler.removeMessages(workingTimeMessage)
                GrootController.instance.setBoundService(false)
                if (!isFinishing) {
                    InterstitialAd.load(
                        this@MainActivity,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        loadAdRequest(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                            }

                            // A failed load leaves interstitialAd as it was, so when it is still
                            // null nothing is shown after the report.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            }
                        })

                    sendAnalyticsEvent(
                        AnalyticsConstants.EVENT_TODAY_REPORT,
                        AnalyticsConstants.EVENT_TODAY_REPORT,
                        AnalyticsConstants.EVENT_TODAY_REPORT
                    )
                    ActivityNavigator.gotoTodayReportActivity(this, AppConstants.TODAY_REPORT_REQUEST_CODE)
                }
            }

            GrootController.ControllerStatus.IDLE -> {
                binding.mapWorkingtime.setBackgroundResource(R.color.groot_color7)
                binding.mapDistance.setBackgroundResource(R.color.groot_color7)
                handler.removeMessages(workingTimeMessage)
            }

            else -> {}
        }
    }

    /**
     * Called on each resume once the user is logged in. It refreshes the day number, the location
     * and weather, and the dump button. The controller status is replayed if bound, and the live
     * counters restart while RUNNING.
     */
    fun refreshData() {
        // calendar
        updateCalendarDay()
        getLocationData()
        showDumpButton()
        if (GrootController.instance.isServiceBound) onStatusChanged(GrootController.instance.currentStatus)
        if (GrootController.instance.currentStatus == GrootController.ControllerStatus.RUNNING) {
            handler.sendEmptyMessage(workingTimeMessage)
        }
    }

    /**
     * The four-page tutorial appears until it has been dismissed once. onDismiss stores the flag
     * that stops it from appearing again.
     */
    fun showTutorialDialog() {
        if (!PrefsHelper.getBooleanValuePref(
                this,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_TUTORIAL_MAIN,
                false
            )
        ) {
            val tutorialResIds = ArrayList<Int>()
            tutorialResIds.add(R.drawable.tutorial_main01)
            tutorialResIds.add(R.drawable.tutorial_main02)
            tutorialResIds.add(R.drawable.tutorial_main03)
            tutorialResIds.add(R.drawable.tutorial_main04)

            TutorialDialogFragment(this, tutorialResIds,
                object : TutorialDialogFragment.DismissListener {
                    override fun onDismiss() {
                        PrefsHelper.addBooleanValuePref(
                            this@MainActivity,
                            PrefsHelper.sharedFileName,
                            AppConstants.SHARED_KEY_TUTORIAL_MAIN, true
                        )
                    }
                }).show(supportFragmentManager, "")
        }
    }

    /**
     * Returns early when location permission is missing. It uses the last known GPS fix, falls
     * back to the network provider, and never requests a new fix. Without a fix it shows the
     * weather error icon and the device's country name. With a fix it starts the weather request
     * and shows a place name taken from the address.
     */
    fun getLocationData() {
        if (!checkLocationPermission()) {
            return
        }
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        try {
            if (location == null) {
                binding.imgWeatherError.visibility = View.VISIBLE
                binding.imgWeatherIcon.visibility = View.GONE
                binding.txtTemperature.visibility = View.GONE
                binding.txtLocation.text = Locale.getDefault().displayCountry
            } else {
                getWeatherData(location.latitude, location.longitude)
                val currentAddress =
                    DateUtils.getCurrentAddress(this, DateUtils.convertLocationToLatLng(location))

                if (currentAddress != null) {
                    val splitAddress =
                        currentAddress.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // The third space-separated word of the address is shown, so "A B C D" shows
                    // "C". Addresses with one or two words fall back to the country name.
                    if (splitAddress.size > 2) {
                        binding.txtLocation.text = "" + splitAddress[2]
                    } else {
                        binding.txtLocation.text = Locale.getDefault().displayCountry
                    }
                } else {
                    binding.txtLocation.text = Locale.getDefault().displayCountry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls updateWorkingTimeView for messages whose code equals what, which is 0. Because
     * workingTimeMessage is also 0, this handler drives the 30-second refresh loop.
     */
    private class ActivityHandler(val mActivity: MainActivity) : Handler() {
        private var what: Int = 0

        override fun handleMessage(msg: Message) {
            if (msg.what == what) {
                mActivity.updateWorkingTimeView()
            }
        }
    }

    /**
     * Lists the memos stored under today's workday document and shows their titles. It is also
     * rerun when the calendar reports a change. It continues with loadCarThisMonth after success
     * or failure.
     */
    fun getMemoDatas() {
        val paths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        paths.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.instance.getUserID()!!
            )
        )
        paths.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_WORKDAY,
                DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis)
            )
        )
        FirestoreHelper.instance.getCollectionStoreDatas(
            paths,
            AppConstants.COLLECTION_GROOT_MEMO,
            object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: Exception) {
                    binding.txtMemoEmpty.visibility = View.VISIBLE
                    binding.listviewCalendarMemo.visibility = View.GONE
                    loadCarThisMonth()
                }

                override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
                    val memoDatas = ArrayList<MemoData>()
                    for (i in datas.indices) {
                        val memoMap = datas[i]
                        val memoData = MemoData()
                        // Each memo's id is parsed from its text form, so a missing or non-numeric
                        // id throws NumberFormatException.
                        memoData.id = memoMap[MemoData.ID].toString().toInt()
                        memoData.title = memoMap[MemoData.TITLE].toString()
                        memoData.content = memoMap[MemoData.CONTENT].toString()
                        memoDatas.add(memoData)
                    }
                    binding.txtMemoEmpty.visibility = View.GONE
                    binding.listviewCalendarMemo.visibility = View.VISIBLE
                    binding.listviewCalendarMemo.setAdapter(MemoAdapter(this@MainActivity, memoDatas))
                    DateUtils.setListViewHeightBasedOnChildren(
                        binding.listviewCalendarMemo
                    )
                    loadCarThisMonth()
                }
            })
    }

    /**
     * Binds memo titles to rows of item_main_memo_layout. Every row reports item id 0.
     */
    inner class MemoAdapter(
        val mContext: Context,
        val mItems: ArrayList<MemoData>
    ) :
        BaseAdapter() {

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): Any {
            return mItems[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView

            // build view holder pattern
            val viewHolder: ViewHolder
            // Rows are recycled. A row is inflated and its holder stored as the tag only when
            // convertView is null. Otherwise the holder is read back from the tag, so every
            // recycled view must carry a ViewHolder tag.
            if (convertView == null) {
                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater
                convertView = inflater.inflate(R.layout.item_main_memo_layout, parent, false)
                viewHolder = ViewHolder(convertView)
                convertView.setTag(viewHolder)
            } else {
                // get view holder back..
                viewHolder = convertView.getTag() as ViewHolder
            }

            // start putting in the actual data..
            val memoData = getItem(position) as MemoData
            // Only the title is bound, so a memo's content never appears in this list.
            viewHolder.memoTitle.text = memoData.title
            return convertView!!
        }

        // view holder class
        private inner class ViewHolder(view: View) {
            internal var memoLayout: LinearLayout
            internal var memoTitle: TextView

            /**
             * Both lookups are asserted non-null, so the row layout must contain both ids or
             * building the holder throws.
             */
            init {
                memoLayout = view.findViewById<LinearLayout>(R.id.layout_memo)!!
                memoTitle = view.findViewById<TextView>(R.id.memo_title)!!
            }
        }
    }

    /**
     * Routes each returned screen to its follow-up. After a finished today report it shows the
     * interstitial and opens the daily report. Profile results update the dump button or log out.
     * Finance, calendar and car changes each rerun their own loader.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (AppConstants.TODAY_REPORT_REQUEST_CODE == requestCode) {
            if (AppConstants.TODAY_REPORT_RESULT_OK == resultCode) { // finish today
                // interstitial ad
                if (DateUtils.checkShowAD(this)) {
                    // The interstitial is shown at most once per load and then cleared. The daily
                    // report opens whether or not an ad was shown.
                    if (this.interstitialAd != null) {
                        interstitialAd!!.show(this)
                        interstitialAd = null
                    }
                } else {
                    Logger.d("MainActivity :: The interstitial wasn't loaded yet.")
                }
                ActivityNavigator.gotoDailyReportActivity(
                    this
                )
            }
        } else if (AppConstants.PROFILE_REQUEST_CODE == requestCode) {
            if (AppConstants.PROFILE_RESULT_CHANGED == resultCode) {
                // After a profile change only the truck type shows the dump button, which is
                // narrower than showDumpButton's truck, bus and bike. Other types get INVISIBLE,
                // which keeps the button's space in the layout.
                if (GrootAuthManager.instance.getAuthUserData()
                        .vehicleType == AppConstants.USER_VEHICLE_TYPE_TRUCK
                ) {
                    binding.dumpBtnLayout.visibility = View.VISIBLE
                    val activity = this
                    binding.btnDump.setOnClickListener { v -> onDumpButtonResultClick(activity, v) }
                } else {
                    binding.dumpBtnLayout.visibility = View.INVISIBLE
                }
            } else if (AppConstants.SETTING_RESULT_LOGOUT == resultCode) {
                // The controller logs out first, and then this screen closes.
                GrootController.instance.doLogout(this)
                finish()
            }
        } else if (AppConstants.FINANCE_REQUEST_CODE == requestCode) {
            if (AppConstants.FINANCE_RESULT_CHANGED == resultCode) {
                // Each rerun loader still continues the chain after it. For example,
                // loadWorkingStats leads on through the finance, memo and car steps.
                loadWorkingStats()
            }
        } else if (AppConstants.CALENDAR_REQUEST_CODE == requestCode) {
            if (AppConstants.CALENDAR_RESULT_CHANGED == resultCode) {
                getMemoDatas()
            }
        } else if (AppConstants.CAR_REQUEST_CODE == requestCode) {
            if (AppConstants.CAR_RESULT_CHANGED == resultCode) {
                loadCarThisMonth()
            }
        }
    }

    private fun onDumpButtonResultClick(activity: Activity?, v: View?) {
        ActivityNavigator.gotoCargoActivity(this)
    }

    /**
     * When logged in, the data refreshes at once. Otherwise the session is renewed first, and on
     * success refreshData and checkAppUpdate reload everything. A failed renewal does nothing. The
     * status listener is registered and the ads are rebuilt on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (GrootAuthManager.instance.isLogin) {
            refreshData()
        } else {
            GrootAuthManager.instance.doSessionUpdate(
                this,
                null,
                object : ThanosAuthManager.OnSessionUpdateResultListener {
                    override fun onSuccessSessionUpdate() {
                        refreshData()
                        checkAppUpdate()
                    }

                    override fun onFailSession(failMessage: String) {
                    }
                })
        }
        GrootController.instance.setOnStatusChangedListener(this)
        addADView()
    }

    override fun onPause() {
        super.onPause()
        // Both message kinds are dropped so that no refresh runs while the screen is paused.
        // refreshData restarts the counter loop on the next resume if recording is RUNNING.
        handler.removeMessages(locationMessage)
        handler.removeMessages(workingTimeMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so any view setup reached from the superclass
        // finds it set. Reading a lateinit property before assignment throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        super.onCreate(savedInstanceState)
    }

    /**
     * Handles the service bar button. With GPS off it shows the GPS alert. When IDLE it chooses
     * between resuming and a fresh start. In any other state it asks whether to stop recording.
     */
    override fun onButtonClick() {
        if (isGPSProvider()) {
            if (GrootController.instance.currentStatus == GrootController.ControllerStatus.IDLE) {
                val lastStoredDay: Int = PrefsHelper.getIntValuePref(
                    this, PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_LAST_STORED_DATE
                )
                // If the last stored record is from today, the user is offered the chance to
                // resume it.
                if (lastStoredDay == DateUtils.convertDateToStoreData(
                        DateUtils.getCurrentTimeInMillis()
                    ).toInt()
                ) {
                    showRestartDialog(lastStoredDay, false)
                } else {
                    // Example: the last record was stored yesterday at 23:30 and it is now 00:45.
                    // That is 75 minutes, under the 7,200,000 ms limit, so the next-day resume
                    // dialog appears. After more than two hours a new recording starts directly.
                    val lastStoredTime: Long = PrefsHelper.getLongValuePref(
                        this, PrefsHelper.sharedFileName,
                        AppConstants.SHARED_KEY_LAST_STORED_TIME
                    )
                    // more than two hours since the last stored record
                    if ((DateUtils.getCurrentTimeInMillis() - lastStoredTime) > 7200000L) {
                        sendAnalyticsEvent(
                            AnalyticsConstants.EVENT_DRIVE_RECORDING,
                            AnalyticsConstants.EVENT_DRIVE_RECORDING,
                            AnalyticsConstants.PARAMETER_DRIVE_RECORDING_START_MAIN
                        )
                        GrootController.instance.onTouchStartBtn()
                    } else {
                        showRestartDialog(lastStoredDay, true)
                    }
                }
            } else {
                val message = getString(R.string.dialog_complete_message)
                GrootDialog.showQuestionDialog(
                    this,
                    message,
                    R.drawable.pop_img03,
                    getString(R.string.groot_yes),
                    object : PopupDialog.PopupOKListener {
                        override fun onPopupOK() {
                            sendAnalyticsEvent(
                                AnalyticsConstants.EVENT_DRIVE_RECORDING,
                                AnalyticsConstants.EVENT_DRIVE_RECORDING,
                                AnalyticsConstants.PARAMETER_DRIVE_RECORDING_STOP_MAIN
                            )
                            GrootController.instance.onTouchStopBtn()
                        }
                    },
                    getString(R.string.groot_no),
                    MainActivity.EmptyExitCancelListener()
                )
            }
        } else {
            showGPSDisabledAlertToUser()
        }
    }

    override fun onStoragePermissionGranted(requestCode: Int) {}

    /**
     * Opens the market page from the update prompt.
     */
    private class MarketPageOkListener(private val activity: MainActivity) : PopupDialog.PopupOKListener {
        override fun onPopupOK() {
            ActivityNavigator.gotoMarketPage(activity)
        }
    }

    private class EmptyReviewCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
        }
    }

    /**
     * Marks the review as complete before opening the market page, so the prompt does not return.
     */
    class ReviewCompleteOkListener(private val activity: MainActivity) : PopupDialog.PopupOKListener {
        override fun onPopupOK() {
            PrefsHelper.addBooleanValuePref(
                activity, PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_SHOW_REVIEW_COMPLETE, true
            )
            ActivityNavigator.gotoMarketPage(activity)
        }
    }

    /**
     * The close button also marks the review as complete, so answering either way ends the
     * prompts.
     */
    class ReviewLaterCancelListener(private val activity: MainActivity) : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
            PrefsHelper.addBooleanValuePref(
                activity, PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_SHOW_REVIEW_COMPLETE, true
            )
        }
    }

    /**
     * Cancelling the next-day resume dialog starts a fresh recording instead of leaving recording
     * idle.
     */
    class RestartCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
            GrootController.instance.onTouchStartBtn()
        }
    }

    class EmptyPopupCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
        }
    }

    class EmptyExitCancelListener : PopupDialog.PopupCancelListener {
        override fun onPopupCancel() {
        }
    }

    /**
     * Builds the weather request from the coordinates and the app id in the resources, then runs
     * it asynchronously with enqueue. The callback updates the weather views.
     */
    fun getWeatherData(lat: Double, lon: Double) {
        val retrofit = RetrofitProvider().getRetrofitClientInstance()
        val apiService = retrofit.create(WeatherApi::class.java)
        val call: Call<WeatherResponse> = apiService.getWeatherData(
            lat.toString(),
            lon.toString(), getString(R.string.weather_app_id)
        )
        call.enqueue(object : Callback<WeatherResponse> {
            override fun onResponse(
                call: Call<WeatherResponse>?,
                response: Response<WeatherResponse>?
            ) {
                if (response!!.isSuccessful) {
                    val weatherResponse = response.body()
                    // The icon and temperature are shown only when the body exists and its weather
                    // list is not empty. Any other response shows the error icon.
                    if (weatherResponse != null && weatherResponse.weather.size > 0) {
                        binding.imgWeatherError.setVisibility(View.GONE)
                        binding.imgWeatherIcon.visibility = View.VISIBLE
                        binding.txtTemperature.visibility = View.VISIBLE
                        // The returned temperature is converted from kelvin, so 293.15 becomes
                        // 20.0°C.
                        val temperature = weatherResponse.main.temp - 273.15f
                        binding.txtTemperature.text =
                            String.format("%.1f", temperature) + "°C"
                    } else {
                        binding.imgWeatherError.visibility = View.VISIBLE
                        binding.imgWeatherIcon.visibility = View.GONE
                        binding.txtTemperature.visibility = View.GONE
                    }
                } else {
                    binding.imgWeatherError.visibility = View.VISIBLE
                    binding.imgWeatherIcon.visibility = View.GONE
                    binding.txtTemperature.visibility = View.GONE
                }
            }

            // A network failure leaves the weather views as they were.
            override fun onFailure(
                call: Call<WeatherResponse>?,
                t: Throwable?
            ) {
            }
        })
    }

    /**
     * Shows each to-do's date, formatted in the device locale inside car_todo_pre_date, next to
     * its content.
     */
    class CarThisMonthTodoAdapter(
        val context: Context,
        val mItems: List<TodoItem>
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): Any {
            return mItems[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
            var convertView = _convertView

            // 어댑터에서 사용되는 view를 담는다
            val viewHolder: ViewHolder
            if (convertView == null) {
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = inflater.inflate(R.layout.item_select_todo, parent, false)
                viewHolder = ViewHolder(convertView)
                convertView.setTag(viewHolder)
            } else {
                // get view holder back..
                viewHolder = convertView.getTag() as ViewHolder
            }

            val todoItem = mItems.get(position)

            val calendar: Calendar? =
                DateUtils.convertStringToCalendar(todoItem.date.toString())
            // The date must parse through convertStringToCalendar, because the !! throws if it
            // returns null.
            val preDateText = context.getString(
                R.string.car_todo_pre_date,
                DateUtils.getModifiedLocaleDate(Locale.getDefault(), calendar!!.timeInMillis)
            )
            viewHolder.txtDate.setText(preDateText)
            viewHolder.txtContent.setText(todoItem.content)

            return convertView!!
        }

        private inner class ViewHolder(view: View) {
            internal var txtDate: TextView
            internal var txtContent: TextView

            init {
                txtDate = view.findViewById<TextView>(R.id.todo_pre_date)!!
                txtContent = view.findViewById<TextView>(R.id.todo_title)!!
            }
        }
    }

    /**
     * Orders to-dos by ascending date, so an item with date 5 comes before one with 7.
     */
    class DateComparator : Comparator<TodoItem> {
        override fun compare(o1: TodoItem, o2: TodoItem): Int {
            return compareValues(o1.date, o2.date)
        }
    }
}
