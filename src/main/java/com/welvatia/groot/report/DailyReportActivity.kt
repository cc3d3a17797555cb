/*
 * Shows one day of a user's driving and its money totals, read from the store under the signed-in
 * user's document. onResume calls loadDate, after a session update when needed. loadDate clears
 * the map and the cached day, then starts two independent reads: loadDailyReport fills dailyRecord
 * and drives updateDailyUI, and loadFinanceRecords fills financeRecords and drives
 * updateFinanceSummary. Either read may finish first, so each one writes the day's net income into
 * dailyRecord. The segment list in DrivingAdapter sends removals back through removeDrivingData,
 * which updates the stored day, rewrites its stat document and reloads.
 */
package com.welvatia.groot.report

import app.ads.BaseListAdapter
import app.ads.BaseViewHolder
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.cargo.view.CargoInputActivity
import com.welvatia.groot.map.view.ExtendMapFragment
import com.welvatia.groot.ui.GrootDialog
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.DateUtils
import app.base2.ConsentActivity as GrootActivity
import app.base2.GeoUtils.getAddress
import app.databinding.ActivityDailyReportBinding
import app.databinding.DrivingInfoBindingBase
import app.finance.FinanceRecord
import app.map.MapManager
import finance.FinanceRecord.Companion as FinanceFieldNames
import app.data.StoreDataManager as FirestoreHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.trip.model.DailyRecord
import app.trip.model.TripSegment
import java.util.Calendar
import java.util.Locale

class DailyReportActivity : GrootActivity(), View.OnClickListener {
    /**
     * Finance entries for currentDate. This is null until loadFinanceRecords succeeds, and
     * loadDate sets it back to null so sums from another day never carry over.
     */
    private var financeRecords : ArrayList<FinanceRecord>? = null
    lateinit var binding : ActivityDailyReportBinding
    /**
     * Parsed record of currentDate. It is null when nothing is loaded yet, when the read failed,
     * or just after loadDate reset it; updateDailyUI treats null as a day without driving.
     */
    private var dailyRecord : DailyRecord? = null
    private var mapFragment: ExtendMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var interstitialAd: InterstitialAd? = null
    private var adView: AdView? = null
    /**
     * Gates saveDailyStats inside refreshFinance; loadDate sets it back to false on every date
     * change.
     */
    private var shouldSaveStats: Boolean = false

    /**
     * Pin view used as the start marker icon. drawRoute inflates a fresh one just before
     * drawStartMarker reads it, so that order must hold.
     */
    private var mapPinView : View? = null
    /**
     * Selected day. loadDate, the prev/next buttons and the date picker all derive the store key
     * from it with convertDateToStoreData.
     */
    private var currentDate : Calendar = Calendar.getInstance()
    // 하루 리포트
    private fun loadDailyReport(date: String?) {
        // A missing user id or date key ends the screen, since both are parts of the document
        // path.
        if (GrootAuthManager.getInstance().userID == null || GrootAuthManager.getInstance().userID == "" || date == null || date == "") {
            finish()
            return
        }
        val progress : LoadingDialog? = showLoading()
        val arrDocPath = ArrayList<DocumentPath>()
        // The day document sits under the user's document, in the COLLECTION_GROOT_HARU
        // collection, and is keyed by the date string.
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_HARU, date))
        FirestoreHelper.getInstance().getDocumentStoreData(arrDocPath, object : FirestoreHelper.DocumentListener {
            override fun onSuccessGetData(data: Map<String, Any>) {
                hideLoading(progress)
                // A response for a date other than the one now selected is dropped.
                if (date != DateUtils.convertDateToStoreData(currentDate.timeInMillis)) return
                dailyRecord = DailyRecord()
                dailyRecord?.today = currentDate.timeInMillis
                // With arrLocation present, each entry becomes a TripSegment and its distance and
                // workingTime are added onto the record's totals; for example, entries with
                // distance 1200 and 800 add 2000 to the day distance.
                if (data["arrLocation"] != null) {
                    dailyRecord?.arrLocationData = ArrayList()
                    val arrLocation = data.get("arrLocation") as ArrayList<HashMap<String, Any?>>?
                    if (arrLocation != null) {
                        for (mapLocation in arrLocation) {
                            val location = TripSegment()
                            var object1 = mapLocation["distance"]
                            if (object1 != null) {
                                // Numbers are read through their string form, so a stored value
                                // must print as a plain integer; a form like 12.0 makes toInt
                                // throw.
                                location.distance = object1.toString().toInt()
                                dailyRecord?.distance = dailyRecord?.distance!! + object1.toString().toInt()
                            }
                            object1 = mapLocation["workingTime"]
                            if (object1 != null) {
                                location.workingTime = object1.toString().toInt()
                                dailyRecord?.workingTime = dailyRecord?.workingTime!! + object1.toString().toInt()
                            }
                            object1 = mapLocation["startTime"]
                            if (object1 != null) {
                                location.startTime = object1.toString().toLong()
                            }
                            object1 = mapLocation["endTime"]
                            if (object1 != null) {
                                location.endTime = object1.toString().toLong()
                            }
                            if (mapLocation["location"] != null) {
                                location.location = mapLocation["location"].toString()
                            }
                            dailyRecord?.arrLocationData?.add(location)
                        }
                    }
                } else {
                    // Without arrLocation the document is read as one flat record. workingTime and
                    // distance must exist, because a missing one prints as "null" and fails to
                    // parse; startTime and location are optional.
                    dailyRecord?.workingTime = data["workingTime"].toString().toInt()
                    dailyRecord?.distance = data["distance"].toString().toInt()
                    if (data["startTime"] != null) {
                        dailyRecord?.startTime = data["startTime"].toString().toLong()
                    }
                    if (data["location"] != null) {
                        dailyRecord?.location = data["location"].toString()
                    }
                }
                // Uses whatever financeRecords holds when this callback runs; when that is null
                // the result is 0, and the finance callback sets it later.
                dailyRecord?.income = calculateIncome()
                updateDailyUI()
            }
            override fun onFailGetData(e: Exception?) {
                // A failed read is shown the same way as a day without driving, through
                // showEmptyState.
                dailyRecord = null
                hideLoading(progress)
                updateDailyUI()
            }
        })
    }

    // Back button
    private fun onBackClick(view: View) {
        finish()
        ActivityNavigator.flingFromRightToLeft(this)
    }

    // Report button
    private fun onReportClick(view: View) {
        sendAnalyticsEvent(AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.PARAMETER_REPORT_STAT)
        ActivityNavigator.gotoStatisticActivity(this)
    }

    // 이전 날짜
    private fun onPrevDayClick(view: View) {
        // Stepping a day back or forward goes through loadDate, which resets all cached data
        // before the two reads. The next arrow is hidden while today is shown.
        currentDate.add(Calendar.DAY_OF_MONTH, -1)
        loadDate(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
    }

    // 다음 날짜
    private fun onNextDayClick(view: View) {
        currentDate.add(Calendar.DAY_OF_MONTH, 1)
        loadDate(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
    }

    /**
     * Stores the map for later drawing. When a location permission is granted, it centers the map
     * at zoom 14 on the last known GPS fix, or on the network fix if there is no GPS fix. It then
     * makes the map a fixed view with no gestures, capped at zoom 15.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
        ) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            if (location != null)
                this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(DateUtils.convertLocationToLatLng(location), 14f))
        }

        this.googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        this.googleMap!!.uiSettings.isTiltGesturesEnabled = false
        this.googleMap!!.uiSettings.setAllGesturesEnabled(false)
        this.googleMap!!.uiSettings.setZoomGesturesEnabled(false)
        this.googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle))
        this.googleMap!!.setMaxZoomPreference(15f)
    }

    /**
     * Starts from the current time and replaces year, day and month, so the current hour and
     * minute are kept. The new calendar replaces currentDate before loadDate builds the read keys
     * from it.
     */
    private fun onDateSet(view: DatePickerFragmentDialog, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.MONTH, month)
        currentDate = calendar
        loadDate(DateUtils.convertDateToStoreData(calendar.timeInMillis))
    }

    /*
     * 날짜별 데이터 저장
     */
    private fun saveDailyStats() {
        // Writes the day's stat document keyed by currentDate: the date as an integer, plus
        // distance and workingTime. Distance and workingTime are both 0 when dailyRecord is null.
        val fieldValues : MutableMap<String?, Any?> = HashMap()
        fieldValues[FinanceFieldNames.DATE] = DateUtils.convertDateToStoreData(currentDate.timeInMillis).toInt()
        if (dailyRecord == null) {
            fieldValues[FinanceFieldNames.DISTANCE] = 0
            fieldValues[FinanceFieldNames.WORKINGTIME] = 0
        } else {
            fieldValues[FinanceFieldNames.DISTANCE] = dailyRecord!!.distance
            fieldValues[FinanceFieldNames.WORKINGTIME] = dailyRecord!!.workingTime
        }
        val arrDocPath = ArrayList<DocumentPath>()
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_STAT, DateUtils.convertDateToStoreData(currentDate.timeInMillis)))
        // Both outcomes clear the map before reloading the day, so routes are redrawn from scratch
        // rather than drawn over the old ones.
        FirestoreHelper.getInstance().putStoreData(arrDocPath, fieldValues, object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                googleMap?.clear()
                loadDailyReport(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
            }
            // On failure the day is reloaded, so the screen shows what is stored.
            override fun onFailPutData(e: Exception) {
                googleMap?.clear()
                loadDailyReport(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
            }
        })
    }

    /**
     * Inflates without a parent, since the view is only rendered into a drawable for the marker.
     */
    private fun createMapPinView(){
        mapPinView = LayoutInflater.from(this).inflate(R.layout.icon_map_pin_layout, null)
    }

    /*
     * 운행 수익 표시
     */
    private fun updateFinanceSummary() {
        // 수입 카드
        var income = 0f
        // 수입 현금
        var incomeCash = 0f
        // 지출 카드
        var expense = 0f
        // 지출 현금
        var expenseCash = 0f
        // Sums the entries into four buckets: income or expense by financeType, and cash or card
        // by moneyType. Any type other than income counts as expense, and any money type other
        // than cash counts as card.
        var finance : FinanceRecord
        if (financeRecords != null) {
            for (i in financeRecords!!.indices) {
                finance = financeRecords!![i]
                if (finance.financeType == AppConstants.FINANCE_INPUT_INCOME) {
                    if (finance.moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        incomeCash += finance.money
                    } else {
                        // CARD
                        income += finance.money
                    }
                } else {
                    if (finance.moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        expenseCash += finance.money
                    } else {
                        // CARD
                        expense += finance.money
                    }
                }
            }
        }
        // 수입 합계
        val incomeAll = income + incomeCash
        // 지출 합계
        val expenseAll = expense + expenseCash
        // 현금
        val cash = incomeCash - expenseCash
        // 카드
        val card = income - expense
        // 손익
        val netIncome = incomeAll - expenseAll
        // For card income 30000, cash income 10000, card expense 5000 and cash expense 2000, the
        // labels show incomeAll 40000, expenseAll 7000, allCard 25000, allCash 8000 and netIncome
        // 33000.
        binding.incomeCard.text = DateUtils.getMoneyLocaleValue(income)
        binding.incomeCash.text = DateUtils.getMoneyLocaleValue(incomeCash)
        binding.expenseCard.text = DateUtils.getMoneyLocaleValue(expense)
        binding.expenseCash.text = DateUtils.getMoneyLocaleValue(expenseCash)
        binding.incomeAll.text = DateUtils.getMoneyLocaleValue(incomeAll)
        binding.expenseAll.text = DateUtils.getMoneyLocaleValue(expenseAll)
        binding.allCard.text = DateUtils.getMoneyLocaleValue(card)
        binding.allCash.text = DateUtils.getMoneyLocaleValue(cash)
        binding.netIncome.text = DateUtils.getMoneyLocaleValue(netIncome)
        // The net figure also goes into dailyRecord.income, which covers the case where the day
        // read finished first. If dailyRecord is still null, the value is dropped and
        // calculateIncome supplies it when the day read arrives.
        dailyRecord?.income = netIncome
    }

    /*
     * 운행 정보 없는 경우 빈값 표시
     */
    private fun showEmptyState() {
        binding.workingtime.text = DateUtils.minuteToHour(0)
        // Distance uses the same unit choice as updateDailyUI: the US locale gets the miles
        // suffix, and any other country gets map_unit.
        if (Locale.getDefault().country == "US") {
            binding.distance.text = "%.1f".format(0.0)+"ml"
        }else{
            binding.distance.text = "%.1f".format(0.0)+getString(R.string.map_unit)
        }
        binding.emptyDailyMap.visibility = View.VISIBLE
        binding.todayBtnLayout.visibility = View.GONE
        binding.recyclerDrivingView.visibility = View.GONE
        if (DateUtils.isAfterDay(Calendar.getInstance(), currentDate))
            binding.financeBtnLayout.visibility = View.GONE
        else
            binding.financeBtnLayout.visibility = View.VISIBLE
    }

    /**
     * Redraws the finance totals after either outcome of the finance read; saveDailyStats follows
     * only while shouldSaveStats is true.
     */
    private fun refreshFinance(){
        updateFinanceSummary()
        if(shouldSaveStats){
            saveDailyStats()
        }
    }

    /*
     * 운행 정보 표시
     */
    private fun updateDailyUI() {
        // The card height starts from the empty map panel's height and is enlarged below for each
        // listed segment.
        binding.cardview.layoutParams.height = binding.emptyDailyMap.height
        if (dailyRecord != null) {
            // A day counts as empty only when it has no segments and no single location; a flat
            // record with a location still gets the map and the labels.
            if (dailyRecord?.arrLocationData == null || dailyRecord?.arrLocationData?.size == 0) {
                if (dailyRecord?.location == null) {
                    // 주행 데이터 없음
                    showEmptyState()
                    return
                }
            }
            binding.todayBtnLayout.visibility = View.VISIBLE
            binding.emptyDailyMap.visibility = View.GONE
            binding.locationLayout.visibility = View.VISIBLE
            binding.recyclerDrivingView.visibility = View.GONE
            binding.workingtime.text = DateUtils.minuteToHour(dailyRecord!!.workingTime)
            if (Locale.getDefault().country == "US") {
                binding.distance.text = "%.1f".format(DateUtils.metersToMiles(dailyRecord!!.distance))+"ml"
            }else{
                // Divides by 1000 for display, so 12345 becomes 12.3 followed by map_unit.
                binding.distance.text = "%.1f".format((dailyRecord!!.distance).toDouble() / 1000)+getString(R.string.map_unit)
            }
            if (dailyRecord?.arrLocationData != null) {
                // 하루 운행 기록
                binding.recyclerDrivingView.setTouchEnable(false)
                binding.recyclerDrivingView.visibility = View.VISIBLE
                binding.recyclerDrivingView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                val adapter = DrivingAdapter(this@DailyReportActivity, false, object : RemoveDrivingDataListener {
                    override fun removeData(drivingData: TripSegment) {
                        removeDrivingData(drivingData)
                    }
                })
                binding.recyclerDrivingView.adapter = adapter
                var arrLocationData = dailyRecord?.arrLocationData
                if (arrLocationData != null) {
                    adapter.setData(arrLocationData)
                    // Each row adds 153 dp, converted to pixels, to the card; with three segments,
                    // the card is the empty panel height plus three times that.
                    val unit = DateUtils.dpToPixel(this, 153.0f)
                    binding.cardview.layoutParams.height = binding.emptyDailyMap.height+(arrLocationData.size*unit)
                }

                // 운행 기록 지도 표시
                val latLngList = arrayListOf<LatLng>()
                // Every segment's route is drawn, and the kept points are gathered so the camera
                // fits the whole day with padding 150.
                arrLocationData = dailyRecord?.arrLocationData
                if (arrLocationData != null) {
                    for (loc in arrLocationData) {
                        if (loc.location != null) {
                            latLngList.addAll(drawRoute(loc.location!!, loc.startTime))
                        }
                    }
                }
                MapManager.getInstance().fitMapLatLngList(googleMap, latLngList, false, 150)
            } else {
                // 마지막 주행 위치
                if (dailyRecord?.location != null) {
                    val lastLocation: String = dailyRecord?.location!!
                    // A flat record draws one route from its location and startTime and fits the
                    // camera with padding 50; startTime must be set here because it is forced
                    // non-null.
                    MapManager.getInstance().fitMapLatLngList(googleMap, drawRoute(lastLocation, dailyRecord?.startTime!!), false, 50)
                }else{
                    binding.emptyDailyMap.visibility = View.VISIBLE
                }
            }
            binding.financeBtnLayout.visibility = View.VISIBLE
        } else {
            // 주행 데이터 없음
            showEmptyState()
        }
    }

    /**
     * Decodes the path string into points and drops far jumps. When at least two points remain, it
     * draws them as one polyline with a start marker. It returns the kept points for camera
     * fitting.
     */
    private fun drawRoute(location: String, startTime: Long): ArrayList<LatLng>{
        val path = DateUtils.decodePath(location)
        val polyLine : ArrayList<LatLng> = arrayListOf()
        if (path != null) {
            for (i in path.indices) {
                if (i == 0) {
                    polyLine.add(path[i])
                } else {
                    // Each point is compared with its neighbor in the decoded path, not with the
                    // last kept point. For A, B, C, D where only the step from B to C is 10000 or
                    // more, C is dropped and D is kept.
                    val beforeLocation = path[i - 1]
                    val afterLocation = path[i]
                    // After the first point, a point is kept only when its step from the point
                    // before is under 10000, so a single far jump drops just that point.
                    if (DateUtils.getDistaceLocation(beforeLocation, afterLocation) < 10000) {
                        // 이전 지점과의 거리가 10000 미만인 지점만 표시
                        polyLine.add(path[i])
                    }
                }
            }
        }
        // A single point or an empty list draws nothing but is still returned to the caller for
        // camera fitting.
        if (polyLine.size > 1) {
            // 경로 그림
            MapManager.getInstance().drawArrayPolylines(googleMap, polyLine, AppConstants.MAP_LINE_WIDTH, ContextCompat.getColor(this, R.color.groot_arsenal))
            // 시작 마커 표시
            createMapPinView()
            drawStartMarker(polyLine[0], startTime)
        }
        return polyLine
    }

    /**
     * Renders mapPinView into a drawable and pins it at the route start; mapPinView must already
     * be inflated by createMapPinView.
     */
    private fun drawStartMarker(startLatLng: LatLng?, startTime: Long){
        val startCal = Calendar.getInstance()
        startCal.timeInMillis = startTime
        var starTime = getString(R.string.calendar_working_am)
        if (startCal.get(Calendar.AM_PM) != 0) {
            starTime = getString(R.string.calendar_working_pm)
        }
        starTime += String.format("%d:%02d", startCal.get(Calendar.HOUR_OF_DAY), startCal[Calendar.MINUTE])

        MapManager.getInstance().drawMarker(googleMap, startLatLng, DateUtils.createDrawableFromViewGroup(this, mapPinView!!))
    }

    /**
     * Uses the same guard as loadDailyReport. The date must also be numeric, because it is parsed
     * to an Int for the query filter and for each record.
     */
    private fun loadFinanceRecords(date: String?) {
        if (GrootAuthManager.getInstance().userID == null || GrootAuthManager.getInstance().userID == "" || date == null || date == "") {
            finish()
            return
        }

        val arrDocPath = ArrayList<DocumentPath>()
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        val arrFilters = ArrayList<QueryFilter>()
        val queryDate: Int = date.toInt()
        arrFilters.add(QueryFilter("date", queryDate, FilterOperator.EQUAL))
        // 해당 날짜의 수입/지출 읽기
        FirestoreHelper.getInstance().getQueryStoreData(arrDocPath, AppConstants.COLLECTION_GROOT_FINANCE, arrFilters, object : FirestoreHelper.CollectionListener {
            // On failure financeRecords keeps its value, which is null after loadDate, so the
            // totals show as zeros.
            override fun onFailGetData(e: Exception) {
                refreshFinance()
            }

            override fun onSuccessGetData(arrData: ArrayList<MutableMap<String, Any>>) {
                // A fresh list replaces any previous one, so a repeated read does not add entries
                // twice.
                financeRecords = ArrayList()
                var financeRecord: FinanceRecord
                var finance: MutableMap<String, Any>
                for (i in arrData.indices) {
                    finance = arrData[i]
                    financeRecord = FinanceRecord()
                    // financeType, moneyType and money are required, because a missing one prints
                    // as "null" and the parse throws; a missing id becomes the text "null" and a
                    // missing desc stays null.
                    financeRecord.financeType = finance["financeType"].toString().toInt()
                    financeRecord.moneyType = finance["moneyType"].toString().toInt()
                    financeRecord.money = finance["money"].toString().toFloat()
                    financeRecord.desc = finance["desc"]?.toString()
                    financeRecord.id = finance["id"].toString()
                    financeRecord.date = date.toInt()
                    financeRecords?.add(financeRecord)
                }
                if (financeRecords != null && financeRecords!!.size > 1)
                    financeRecords!!.sortWith(FinanceIdComparator())
                refreshFinance()
            }
        })
    }

    // 날짜 변경시 데이터 리로드
    private fun loadDate(date: String) {
        // Clears the map and all cached data for the previous day before starting both reads, so
        // values from the old day are not mixed in; loadDailyReport also drops late results for
        // another date on its own.
        googleMap?.clear()
        if (DateUtils.isToday(currentDate)) {
            binding.calendarNextButton.visibility = View.INVISIBLE
        } else {
            binding.calendarNextButton.visibility = View.VISIBLE
        }
        financeRecords?.clear()
        financeRecords = null
        dailyRecord = null
        shouldSaveStats = false
        // The header combines the locale-formatted date, parsed back from the key, with the
        // weekday taken from currentDate.
        val month = DateUtils.getModifiedLocaleDate(Locale.getDefault(), DateUtils.convertStringToCalendar(date).timeInMillis)
        val day = DateUtils.getSimpleDayofWeek(this, currentDate)
        binding.calendarDateDisplay.text = "$month $day"
        // The two reads run side by side with no fixed finishing order.
        loadDailyReport(date)
        loadFinanceRecords(date)
    }

    // 하루 총 수익
    private fun calculateIncome(): Float {
        // Uses the same sums as updateFinanceSummary without touching the views. It returns income
        // minus expense across cash and card; for example, 40000 income and 7000 expense give
        // 33000. It returns 0 when financeRecords is null.
        var income = 0f
        var incomeCash = 0f
        var expense = 0f
        var expenseCash = 0f
        var finance : FinanceRecord
        if (financeRecords != null) {
            for (i in financeRecords!!.indices) {
                finance = financeRecords!![i]
                if (finance.financeType == AppConstants.FINANCE_INPUT_INCOME) {
                    if (finance.moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        incomeCash += finance.money
                    } else {
                        // CARD
                        income += finance.money
                    }
                } else {
                    if (finance.moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        expenseCash += finance.money
                    } else {
                        // CARD
                        expense += finance.money
                    }
                }
            }
        }
        val incomeAll = income + incomeCash
        val expenseAll = expense + expenseCash
        return incomeAll - expenseAll
    }

    /**
     * Clears map drawings, removes the banner container's children and destroys the banner if one
     * was created.
     */
    override fun releaseResources() {
        if (googleMap != null) {
            googleMap!!.clear()
        }
        binding.adFramelayout.removeAllViews()
        if (adView != null) {
            adView!!.destroy()
        }
    }

    override fun setupViews() {}

    override fun onStoragePermissionGranted(requestCode: Int) {}

    /**
     * Wires the toolbar and calendar buttons and requests the map asynchronously. It takes an
     * optional "date" extra as the starting day, using today otherwise, and adds a banner ad only
     * when DateUtils.checkShowAD allows it.
     */
    fun initView() {
        val date : String?
        binding.toolbar.setTitleText(getString(R.string.daily_report_title))
        binding.toolbar.leftButton.setOnClickListener { onBackClick(it) }
        binding.toolbar.setVisibilityRightBtn(View.VISIBLE)
        binding.toolbar.setRightBtnImageResource(R.drawable.ic_chart)
        binding.toolbar.rightButton.setOnClickListener(View.OnClickListener { onReportClick(it) })
        binding.calendarPrevButton.setOnClickListener { onPrevDayClick(it) }
        binding.calendarNextButton.setOnClickListener { onNextDayClick(it) }
        binding.btnTodayReport.setOnClickListener(this)

        // The map fragment must exist in the layout; googleMap stays null until onMapReady runs.
        mapFragment = supportFragmentManager.findFragmentById(R.id.daily_map) as ExtendMapFragment?
        mapFragment!!.getMapAsync { onMapReady(it) }

        binding.calendarDateDisplay.setOnClickListener(this)
        binding.btnFinace.setOnClickListener(this)

        val intent : Intent? = intent
        if (intent != null) {
            date = intent.getStringExtra("date")
            if (date != null) {
                // The extra must be in the format convertStringToCalendar reads; loadDate later
                // turns the date back into the store key.
                currentDate = DateUtils.convertStringToCalendar(date)
            }
        }
        if (DateUtils.checkShowAD(this)) {
            adView = AdView(this)
            binding.adFramelayout.addView(adView)
            adView!!.adSize = getAdSize(binding.adFramelayout)
            adView!!.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            val adRequest : AdRequest = loadAdRequest()
            adView!!.loadAd(adRequest)
        } else {
            binding.adFramelayout.visibility = View.GONE
        }
    }

    /**
     * When the today report says it changed, only the day report is reloaded, not the finance
     * entries. Then the interstitial is shown if it finished loading when that screen was opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConstants.TODAY_REPORT_REQUEST_CODE -> {
                if (AppConstants.TODAY_REPORT_RESULT_CHANGED == resultCode) {
                    // 변경된 경우 다시 읽기
                    loadDailyReport(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
                }
                if (DateUtils.checkShowAD(this)) {
                    if (interstitialAd != null) {
                        interstitialAd!!.show(this)
                    }
                }
            }
        }
    }

    /**
     * Handles the three click targets that initView points at this listener.
     */
    override fun onClick(view : View) {
        val id  = view.id
        val interstitialAdUnitId : String
        when (id) {
            R.id.btn_today_report -> {
                // The today report opens only when a day record exists. The interstitial starts
                // loading at the same moment and is shown in onActivityResult on return.
                if(dailyRecord != null){
                    interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
                    InterstitialAd.load(this, interstitialAdUnitId, loadAdRequest(), object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad : InterstitialAd) {
                            interstitialAd = ad
                        }
                        override fun onAdFailedToLoad(loadAdError : LoadAdError) {
                        }
                    })
                    sendAnalyticsEvent(AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.PARAMETER_REPORT_PLAY)
                    ActivityNavigator.gotoTodayReportActivity(this, dailyRecord!!, AppConstants.TODAY_REPORT_REQUEST_CODE)
                }
            }
            R.id.btn_finace -> {
                ActivityNavigator.gotoFinanceActivity(this, DateUtils.convertDateToStoreData(currentDate.timeInMillis))
            }
            R.id.calendar_date_display -> {
                // The picked date goes through onDateSet, which replaces currentDate and reloads.
                val datePickerDialog = DatePickerFragmentDialog.newInstance { view, year, month, dayOfMonth ->
                    onDateSet(
                        view,
                        year,
                        month,
                        dayOfMonth
                    )
                }
                datePickerDialog.show(supportFragmentManager, "tag")
                datePickerDialog.setAccentColor(ContextCompat.getColor(this, R.color.groot_color4))
            }
        }
    }

    /**
     * binding must be assigned before initView, which uses its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityDailyReportBinding>(this, R.layout.activity_daily_report).also { binding = it }
        initView()
    }

    /**
     * Reloads the current day on every resume, so changes made in the finance or report screens
     * appear on return. Without a login, a session update runs first, and a failure closes the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (GrootAuthManager.getInstance().isLogin)
            loadDate(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
        else {
            val progress = showLoading()
            GrootAuthManager.getInstance().doSessionUpdate(this, null, object : ThanosAuthManager.OnSessionUpdateResultListener {
                    override fun onSuccessSessionUpdate() {
                        hideLoading(progress)
                        loadDate(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
                    }
                    override fun onFailSession(message: String) {
                        hideLoading(progress)
                        finish()
                    }
                })
        }
    }

    /**
     * Takes the segment's time and distance off the local totals first, then asks the store to
     * remove the matching arrLocation element. On success it rewrites the stat document, which
     * reloads the day; on failure it restores the totals.
     */
    fun removeDrivingData(drivingData: TripSegment) {
        val progress : LoadingDialog? = showLoading()
        if (dailyRecord != null) {
            dailyRecord?.workingTime = dailyRecord?.workingTime!! - drivingData.workingTime
        }
        if (dailyRecord != null) {
            dailyRecord?.distance = dailyRecord?.distance!! - drivingData.distance
        }
        // The removal map uses the same field names that loadDailyReport reads from each
        // arrLocation entry, and includes location only when present.
        val removeFildes : MutableMap<String?, Any?> = HashMap<String?, Any?>()
        removeFildes["distance"] = drivingData.distance
        removeFildes["workingTime"] = drivingData.workingTime
        removeFildes["startTime"] = drivingData.startTime
        removeFildes["endTime"] = drivingData.endTime
        if (drivingData.location != null) {
            removeFildes["location"] = drivingData.location
        }
        val arrDocPath : ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        arrDocPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_HARU, DateUtils.convertDateToStoreData(currentDate.timeInMillis)))
        FirestoreHelper.getInstance().removeArrayFiledStoreData(arrDocPath, removeFildes, "arrLocation", object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                saveDailyStats()
                hideLoading(progress)
            }
            override fun onFailPutData(e: Exception) {
                if (dailyRecord != null) {
                    dailyRecord?.workingTime = dailyRecord?.workingTime!! + drivingData.workingTime
                    dailyRecord?.distance = dailyRecord?.distance!! + drivingData.distance
                }
                hideLoading(progress)
            }
        })
    }

    /**
     * Callback through which the list hands a segment chosen for removal to its owner.
     */
    interface RemoveDrivingDataListener {
        fun removeData(drivingData: TripSegment)
    }

    /**
     * Lists TripSegment rows with a single view type. A null listener hides each row's remove
     * button, and isCargoDialog shows the go icon.
     */
    class DrivingAdapter (context: Context, isCargoDialog : Boolean, removeDrivingDataListener : RemoveDrivingDataListener? = null) : BaseListAdapter(context) {
        val removeDrivingDataListener : RemoveDrivingDataListener?
        val isCargoDialog : Boolean
        val mContext : Context

        init {
            mContext = context
            this.isCargoDialog = isCargoDialog
            this.removeDrivingDataListener = removeDrivingDataListener
        }

        override fun getItemViewType(position : Int) : Int {
            return 0
        }

        override fun createItemViewHolder(parent : ViewGroup, viewType : Int) : BaseViewHolder<Any>  {
            val itemView : DrivingInfoBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_driving_layout, parent, false)
            return DrivingViewHolder(itemView)
        }

        inner class DrivingViewHolder(var binding: DrivingInfoBindingBase) : BaseViewHolder<Any>(binding.root) {

            /**
             * Start and finish addresses come from the first and last decoded path points; they
             * are not set when the path is missing or decodes to nothing.
             */
            override fun onBind (data : Any, position : Int, payloads : List<Any>) {
                val drivingData : TripSegment = data as TripSegment
                binding.tvStartDate.text = DateUtils.displayLocaleDateWithTime(Locale.getDefault(), drivingData.startTime)
                binding.tvFinishDate.text = DateUtils.displayLocaleDateWithTime(Locale.getDefault(), drivingData.endTime)
                val path: String? = drivingData.location
                if (path != null) {
                    val pathList = DateUtils.decodePath(path)
                    if (pathList != null && pathList.size > 0) {
                        // 운행 시작 위치
                        var startLocation: LatLng? = pathList[0]
                        binding.tvStartLocation.text = getAddress(startLocation!!, context)
                        startLocation = pathList[pathList.size - 1]
                        binding.tvFinishLocation.text = getAddress(startLocation!!, context)
                    }
                }
                binding.tvWorkingtime.text = DateUtils.minuteToHour(drivingData.workingTime)
                if (Locale.getDefault().country == "US") {
                    binding.tvDistance.text = "%.1f".format(DateUtils.metersToMiles(drivingData.distance))+"ml"
                }else{
                    binding.tvDistance.text = ("%.1f".format((drivingData.distance).toDouble() / 1000))+" "+context.getString(R.string.map_unit)
                }
                if (removeDrivingDataListener == null) {
                    binding.btnRemove.visibility = View.GONE
                }
                if (isCargoDialog) {
                    binding.icGo.visibility = View.VISIBLE
                }
                binding.btnRemove.setOnClickListener { view -> onRemoveClick(this@DrivingAdapter, drivingData, view) }
            }
            /**
             * Inside CargoInputActivity the removal goes straight to the listener. Anywhere else,
             * the context is cast to GrootActivity, the delete is logged, and a yes/no dialog asks
             * first; on yes, DrivingRemoveConfirmListener does the removal.
             */
            private fun onRemoveClick(adapter: DrivingAdapter, drivingData: TripSegment, view: View) {
                if (adapter.mContext is CargoInputActivity) {
                    if (adapter.removeDrivingDataListener != null) {
                        adapter.removeDrivingDataListener!!.removeData(drivingData)
                    }
                } else {
                    val activity: GrootActivity = adapter.mContext as GrootActivity
                    activity.sendAnalyticsEvent(AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.EVENT_REPORT, AnalyticsConstants.PARAMETER_REPORT_DEL)
                    val msg = adapter.context.getString(R.string.dialog_remove_driving_data)
                    GrootDialog.showQuestionDialog(adapter.context, msg, adapter.context.getString(R.string.groot_yes), DrivingRemoveConfirmListener(adapter, drivingData),
                        adapter.context.getString(R.string.groot_no), DrivingRemoveCancelListener())
                }
            }
        }
    }
}
