/*
 * Reads, writes and deletes the signed-in user's cargo records in a document store, and hands
 * results to the UI through LiveData. It also reads daily driving reports and uploads or deletes
 * images. Every store path starts at the user's document under COLLECTION_AUTH and ends at a
 * cargo, finance or report document. Listener callbacks fill the LiveData fields and clear
 * isLoading. Reads go through toCargoData. Writes go through storeCargoData, which may first write
 * an income record, then through saveCargo, which may also write or drop a toll expense record.
 * The financeID and tollFinanceID on a cargo link it to those finance documents, and
 * removeCargoData uses them to delete them later.
 */
package cargo.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FieldValue
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import logging.Logger
import app.prefs.StorageHelper
import app.trip.model.TripSegment
import cargo.model.CargoData
import cargo.model.CargoMonthItem
import cargo.model.GetPaidType
import cargo.model.OrderType
import cargo.model.ReceiptType
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Calendar

/**
 * The Context is used only to read string resources and to resize and upload images. Every store
 * call reads GrootAuthManager.instance.userID with !!, so each public method throws when no user
 * is signed in.
 */
class CargoViewModel(val mContext: Context) : ViewModel() {
    /**
     * Holds the segments of one driving report. A failed read sets it to null, not to an empty
     * list, so observers must treat null as its own case.
     */
    private val _arrDrivingData = MutableLiveData<ArrayList<TripSegment>?>()
    val arrDrivingData: LiveData<ArrayList<TripSegment>?> get() = _arrDrivingData
    private val _cargoData = MutableLiveData<CargoData?>()
    val cargoData: LiveData<CargoData?> get() = _cargoData
    /**
     * Holds one month's cargos, newest loadDate first. A failed query sets it to an empty list.
     */
    private val _arrCargoData = MutableLiveData<ArrayList<CargoData>>()
    val arrCargoData: LiveData<ArrayList<CargoData>> get() = _arrCargoData
    /**
     * Holds per-month totals for one year. Months with no cargo are left out, so the list can have
     * fewer than 12 entries.
     */
    private val _arrCargoMonthItem = MutableLiveData<ArrayList<CargoMonthItem>>()
    val arrCargoMonthItem: LiveData<ArrayList<CargoMonthItem>> get() = _arrCargoMonthItem

    /**
     * The JvmName annotations rename these accessors on the JVM. The default names, such as
     * isLoading() for a property named isLoading, would clash with the explicit functions below
     * that have the same signatures.
     */
    @get:JvmName("isLoadingData")
    var isLoading = MutableLiveData<Boolean>()
    var isRefresh = MutableLiveData<Boolean>()
    /**
     * Holds the download URL of the last successful upload. Only the upload success callback sets
     * it.
     */
    @get:JvmName("uploadImgData")
    var uploadImgLiveData = MutableLiveData<String?>()
    /**
     * Set to false when either the income write or the cargo write fails. Set to true only after
     * the cargo document itself has been stored.
     */
    @get:JvmName("onSuccessInputData")
    var onSuccessInput = MutableLiveData<Boolean>()
    /**
     * Set to true only after the cargo document has been deleted, and that delete runs only after
     * the income record delete has succeeded.
     */
    var onSuccessRemove = MutableLiveData<Boolean>()

    @set:JvmName("lifeCycleOwnerValue")
    var lifeCycleOwner: LifecycleOwner? = null
    @get:JvmName("modifyCargoDataValue")
    var modifyCargoData: CargoData? = null
    var inputDrivingData: TripSegment? = null

    fun isLoading(): LiveData<Boolean> = isLoading
    /**
     * The unchecked cast only narrows the declared type to non-null String. Generics are erased,
     * so nothing is checked or converted at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun getUploadImgLiveData(): LiveData<String> = uploadImgLiveData as LiveData<String>
    fun getOnSuccessInput(): LiveData<Boolean> = onSuccessInput
    fun setLifeCycleOwner(owner: LifecycleOwner?) { lifeCycleOwner = owner }
    fun getModifyCargoData(): CargoData? = modifyCargoData

    /**
     * Rebuilds a CargoData from a stored document map that uses the keys saveCargo writes. id,
     * loadDate, isPaid, isSumTax and workingDate are required, and a missing one makes its cast
     * throw. Integer numbers come back from the store as Long and fractional ones as Double, so
     * they are narrowed to Int or Float here. Every other key is optional, and when it is absent
     * the CargoData default stays.
     */
    private fun toCargoData(dataMap: Map<String, Any>): CargoData {
        val cargoData = CargoData()
        cargoData.id = dataMap["id"] as Long
        cargoData.loadDate = dataMap["loadDate"] as Long
        (dataMap["unloadDate"])?.let {
            cargoData.unloadDate = it as Long
        }
        cargoData.isPaid = dataMap["isPaid"] as Boolean
        cargoData.isSumTax = dataMap["isSumTax"] as Boolean
        // saveCargo writes workingDate as an Int, but it comes back as a Long, so it is cast to
        // Long before toInt.
        cargoData.workingDate = (dataMap["workingDate"] as Long).toInt()
        (dataMap["photoUrl"] )?.let {
            cargoData.photoUrl = it as String
        }
        (dataMap["loadLocation"] )?.let {
            cargoData.loadLocation = it as String
        }
        (dataMap["unloadLocation"])?.let {
            cargoData.unloadLocation = it as String
        }
        (dataMap["loadPhone"])?.let {
            cargoData.loadPhone = it as String
        }
        (dataMap["unloadPhone"])?.let {
            cargoData.unloadPhone = it as String
        }
        (dataMap["cargoItem"] as String?)?.let {
            cargoData.cargoItem = it
        }
        (dataMap["memo"])?.let {
            cargoData.memo = it as String
        }
        (dataMap["mondy"])?.let {
            // Money is stored under the key "mondy", the same key saveCargo writes, so the two
            // must change together.
            cargoData.money = (it as Double).toFloat()
        }
        (dataMap["company"])?.let {
            cargoData.company = it as String
        }
        (dataMap["phone"])?.let {
            cargoData.phone = it as String
        }
        (dataMap["financeID"])?.let {
            cargoData.financeID = it as Long
        }
        (dataMap["weight"])?.let {
            cargoData.weight = (it as Double).toFloat()
        }

        (dataMap["receiptType"])?.let {
            // valueOf throws IllegalArgumentException when the stored string matches no
            // ReceiptType constant name. The same holds for OrderType and GetPaidType below.
            cargoData.receiptType = ReceiptType.valueOf(it as String)
        }
        (dataMap["receiptImgUrl"])?.let {
            cargoData.receiptImageUrl = it as String
        }
        (dataMap["photoUrl"])?.let {
            cargoData.photoUrl = it as String
        }
        (dataMap["photoUrl2"])?.let {
            cargoData.photoUrl2 = it as String
        }
        (dataMap["photoUrl3"])?.let {
            cargoData.photoUrl3 = it as String
        }

        (dataMap["orderType"])?.let {
            cargoData.orderType = OrderType.valueOf(it as String)
        }
        (dataMap["orderValue"])?.let {
            cargoData.orderValue = it as String
        }

        (dataMap["toll"])?.let {
            cargoData.toll = (it as Double).toFloat()
        }

        (dataMap["tollFinanceID"])?.let {
            cargoData.tollFinanceID = it as Long
        }
        (dataMap["financeMoneyType"])?.let { cargoData.financeMoneyType = (it as Long).toInt() }
        (dataMap["tollMoneyType"])?.let { cargoData.tollMoneyType = (it as Long).toInt() }

        (dataMap["charge"])?.let {
            cargoData.charge = (it as Double).toFloat()
        }

        (dataMap["chargeToCompany"])?.let {
            cargoData.chargeToCompany = it as String
        }

        (dataMap["getPaid"])?.let {
            // The stored key is "getPaid", not the field name, to match what saveCargo writes.
            cargoData.getPaidType = GetPaidType.valueOf(it as String)
        }

        (dataMap["drivingData"])?.let {
            // The nested map must hold startTime, endTime, distance and workingTime, or a cast
            // throws. Inside this block the name dataMap shadows the outer document map.
            val tripSegment = TripSegment()
            val dataMap = it as HashMap<String, Any>
            tripSegment.startTime = dataMap["startTime"] as Long
            tripSegment.endTime = dataMap["endTime"] as Long
            tripSegment.distance = (dataMap["distance"] as Long).toInt()
            tripSegment.workingTime = (dataMap["workingTime"] as Long).toInt()

            (dataMap["location"])?.let {
                tripSegment.location = it as String
            }
            cargoData.drivingData = tripSegment
        }

        return cargoData
    }

    /**
     * Builds the field map for one cargo document and writes it under the user's cargo collection,
     * with the cargo id as the document name. The result is reported through onSuccessInput and
     * isLoading. Optional fields that are null are left out of the map. The order of steps matters
     * because the edit branch fills only the keys that are still missing when it runs.
     */
    private fun saveCargo(cargoData: CargoData, financeID: Long?, isEdit: Boolean) {
        val cargoInput = HashMap<String, Any>()
        // The id is stored as a field and also names the document below, so saving again with the
        // same id targets the same document.
        cargoData.id?.let {
            cargoInput["id"] = it
        }
        cargoData.loadDate?.let {
            cargoInput["loadDate"] = it
            // workingDate is derived from loadDate, so the monthly and yearly queries match a
            // cargo by its load day.
            val workingDate = DateUtils.convertDateToStoreData(it)
            cargoInput["workingDate"] = workingDate.toInt()
        }

        cargoData.unloadDate?.let {
            cargoInput["unloadDate"] = it
        }
        cargoData.loadLocation?.let {
            cargoInput["loadLocation"] = it
        }
        cargoData.unloadLocation?.let {
            cargoInput["unloadLocation"] = it
        }
        cargoData.loadPhone?.let {
            cargoInput["loadPhone"] = it
        }
        cargoData.unloadPhone?.let {
            cargoInput["unloadPhone"] = it
        }

        // These booleans and the numeric fields below are written even when false or zero, so a
        // stored value is always replaced.
        cargoInput["isPaid"] = cargoData.isPaid
        cargoInput["isSumTax"] = cargoData.isSumTax
        cargoData.cargoItem?.let {
            cargoInput["cargoItem"] = it
        }
        cargoData.memo?.let {
            cargoInput["memo"] = it
        }
        cargoInput["mondy"] = cargoData.money
        cargoInput["charge"] = cargoData.charge
        cargoInput["financeMoneyType"] = cargoData.financeMoneyType
        cargoInput["tollMoneyType"] = cargoData.tollMoneyType
        cargoData.chargeToCompany?.let {
            cargoInput["chargeToCompany"] = it
        }
        cargoData.photoUrl?.let {
            cargoInput["photoUrl"] = it
        }

        cargoData.photoUrl2?.let {
            cargoInput["photoUrl2"] = it
        }
        cargoData.photoUrl3?.let {
            cargoInput["photoUrl3"] = it
        }
        if (isEdit) {
            // This runs after the photo keys are set and before the receipt, finance and toll
            // keys. putIfAbsent only fills missing keys, so a photo set above is kept.
            // receiptImgUrl, financeID, toll and tollFinanceID get FieldValue.delete() markers,
            // which the later assignments overwrite when a value exists. For example, an edit with
            // toll 0 keeps the delete marker for toll.
            for (key in listOf("photoUrl", "photoUrl2", "photoUrl3", "receiptImgUrl", "financeID", "toll", "tollFinanceID")) cargoInput.putIfAbsent(key, FieldValue.delete())
        }
        // receiptImgUrl is written only when a receiptType is set. Without a type the URL is
        // skipped, and on edit it stays marked for deletion.
        cargoData.receiptType?.let {
            cargoInput["receiptType"] = it
            cargoData.receiptImageUrl?.let { url ->
                cargoInput["receiptImgUrl"] = url
            }
        }

        // orderValue follows the same rule: it is written only alongside an orderType.
        cargoData.orderType?.let {
            cargoInput["orderType"] = it
            cargoData.orderValue?.let { order ->
                cargoInput["orderValue"] = order
            }
        }
        cargoData.getPaidType?.let {
            cargoInput["getPaid"] = it
        }
        // A positive toll writes both the toll field and an expense record through
        // storeCargoTollData. Because tollFinanceID is reused, an edit overwrites the same expense
        // document instead of adding a second one.
        if (cargoData.toll > 0) {
            cargoInput["toll"] = cargoData.toll
            // A cargo without a tollFinanceID gets a fresh one, taken from the current epoch
            // milliseconds. It is stored on the cargo so that removeCargoData can delete the
            // matching expense later.
            if (cargoData.tollFinanceID == null) {
                cargoData.tollFinanceID = Calendar.getInstance().timeInMillis
            }
            // The !! cannot fail here because tollFinanceID was filled just above when it was
            // null.
            cargoInput["tollFinanceID"] = (cargoData.tollFinanceID)!!
            // This write is not awaited. The cargo write below goes ahead whether or not the
            // expense write succeeds.
            storeCargoTollData(cargoData)
        } else cargoData.tollFinanceID?.let {
            // The toll was cleared on edit, so its expense record goes too.
            deleteFinance(it)
            // Clearing the id keeps tollFinanceID out of the cargo map. On edit that key already
            // holds a delete marker.
            cargoData.tollFinanceID = null
        }
        cargoData.weight?.let {
            cargoInput["weight"] = it
        }
        cargoData.company?.let {
            cargoInput["company"] = it
        }
        cargoData.phone?.let {
            cargoInput["phone"] = it
        }

        // drivingData is nested as a map. toCargoData reads it back as a HashMap whose numbers are
        // Long.
        cargoData.drivingData?.let {
            val tripSegment = HashMap<String, Any>()
            it.location?.let { lo ->
                tripSegment["location"] = lo
            }
            tripSegment["startTime"] = it.startTime
            tripSegment["endTime"] = it.endTime
            tripSegment["workingTime"] = it.workingTime
            tripSegment["distance"] = it.distance

            cargoInput["drivingData"] = tripSegment
        }
        // financeID is the income record id passed in by storeCargoData. It is null when the cargo
        // has no income record.
        financeID?.let {
            cargoInput["financeID"] = it
        }

        val arrPath = ArrayList<DocumentPath>()
        val userID = GrootAuthManager.instance.userID!!
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                userID
            )
        )
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_CARGO,
                cargoData.id.toString()
            )
        )
        // The callbacks use setValue, which MutableLiveData allows only on the main thread.
        FirestoreHelper.instance.putStoreData(arrPath, cargoInput, object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
                onSuccessInput.value = false
                isLoading.value = false
            }

            override fun onSuccessPutData() {
                onSuccessInput.value = true
                isLoading.value = false
            }
        })
    }

    /**
     * Reads the report document named by date under COLLECTION_GROOT_HARU and turns it into trip
     * segments. A report with arrLocation gives one segment per entry; otherwise its top-level
     * fields form a single segment. Values are parsed from their toString(), so an integer stored
     * as a number or as a numeric string parses the same way.
     */
    fun getDrivingReport(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val arrPath = ArrayList<DocumentPath>()
            val userID = GrootAuthManager.instance.userID!!
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    userID
                )
            )
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_GROOT_HARU,
                    date
                )
            )

            FirestoreHelper.instance.getDocumentStoreData(arrPath, object : FirestoreHelper.DocumentListener {
                override fun onFailGetData(e: Exception?) {
                    _arrDrivingData.value = null
                    isLoading.postValue(false)
                }

                override fun onSuccessGetData(reportData: Map<String, Any>) {
                    isLoading.postValue(false)
                    val arrRet = ArrayList<TripSegment>()
                    if(reportData["arrLocation"] != null) {
                        reportData["arrLocation"]?.let {
                            // Each arrLocation entry is a map. A missing key leaves that segment
                            // field at its default.
                            val location = it as ArrayList<HashMap<String, Any>>
                            location.forEach { locationMap ->
                                val segment = TripSegment()
                                (locationMap["distance"] )?.let {
                                    segment.distance = it.toString().toInt()
                                }
                                (locationMap["workingTime"] )?.let {
                                    segment.workingTime = it.toString().toInt()
                                }

                                (locationMap["startTime"])?.let {
                                    segment.startTime = it.toString().toLong()
                                }

                                (locationMap["endTime"])?.let {
                                    segment.endTime = it.toString().toLong()
                                }

                                (locationMap["location"])?.let {
                                    segment.location = it.toString()
                                }
                                arrRet.add(segment)
                            }
                        }
                    }
                    else {
                        // Older reports store a single segment at the top level
                        val segment = TripSegment()
                        // In this layout workingTime and distance are required. A missing one
                        // turns into the string "null", and toInt rejects it with
                        // NumberFormatException.
                        segment.workingTime = reportData["workingTime"].toString().toInt()
                        segment.distance = reportData["distance"].toString().toInt()
                        if(reportData["startTime"] != null) {
                            segment.startTime = reportData["startTime"].toString().toLong()
                        }
                        if(reportData["location"] != null) {
                            segment.location = reportData["location"].toString()
                        }
                        arrRet.add(segment)
                    }
                    _arrDrivingData.value = arrRet
                }
            })
        }
    }

    /**
     * Queries the user's cargo collection for workingDate between the month's first-day and
     * last-day values, both inclusive. The list is published sorted by loadDate, newest first. The
     * try covers only the setup code that runs right away, such as the userID assertion.
     */
    fun getMonthlyCargoData(currentDate: Calendar) {
        try {
            isLoading.value = true
            val startDay = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            val endDay = DateUtils.getLastDayOnMonth(currentDate).toInt()

            val arrPath = ArrayList<DocumentPath>()
            val userID = GrootAuthManager.instance.userID!!
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    userID
                )
            )
            // Two filters on the same field, one GREATER_EQUAL and one LESS_EQUAL, form an
            // inclusive range.
            val arrFilter = ArrayList<QueryFilter>()
            arrFilter.add(
                QueryFilter(
                    "workingDate",
                    startDay,
                    FilterOperator.GREATER_EQUAL
                )
            )
            arrFilter.add(
                QueryFilter(
                    "workingDate",
                    endDay,
                    FilterOperator.LESS_EQUAL
                )
            )

            FirestoreHelper.instance.getQueryStoreData(
                arrPath,
                AppConstants.COLLECTION_GROOT_CARGO,
                arrFilter,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(e: Exception) {
                        // A failure publishes an empty list, unlike getDrivingReport, which
                        // publishes null.
                        _arrCargoData.value = ArrayList()
                        isLoading.value = false
                    }

                    override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                        isLoading.value = false

                        val arrCargoData = ArrayList<CargoData>()
                        for(d in data) {
                            arrCargoData.add(toCargoData(d))
                        }

                        if(arrCargoData.size > 1) {
                            // Passing o2 before o1 gives newest-first order. compareValues ranks a
                            // null loadDate lowest, so such a cargo ends up last.
                            arrCargoData.sortWith { o1, o2 ->
                                compareValues(
                                    o2.loadDate,
                                    o1.loadDate
                                )
                            }
                        }
                        _arrCargoData.value = arrCargoData
                    }
                })
        } catch (exp: Exception) {
            Logger.e(exp.message)
        }
    }

    /**
     * Runs the same query as getMonthlyCargoData over the whole year, then groups the cargos into
     * CargoMonthItem totals, one per month that has any cargo. The ascending sort does not change
     * the totals, since each month is summed over the full list.
     */
    fun getYearlyCargoData(currentDate: Calendar) {
        try {
            isLoading.value = true
            val startDay = DateUtils.getFirstDayOnYear(currentDate).toInt()
            val endDay = DateUtils.getLastDayOnYear(currentDate).toInt()

            val arrPath = ArrayList<DocumentPath>()
            val userID = GrootAuthManager.instance.userID!!
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    userID
                )
            )
            val arrFilter = ArrayList<QueryFilter>()
            arrFilter.add(
                QueryFilter(
                    "workingDate",
                    startDay,
                    FilterOperator.GREATER_EQUAL
                )
            )
            arrFilter.add(
                QueryFilter(
                    "workingDate",
                    endDay,
                    FilterOperator.LESS_EQUAL
                )
            )

            FirestoreHelper.instance.getQueryStoreData(
                arrPath,
                AppConstants.COLLECTION_GROOT_CARGO,
                arrFilter,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(e: Exception) {
                        _arrCargoMonthItem.value = ArrayList()
                        isLoading.value = false
                    }

                    override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                        isLoading.value = false

                        val arrCargoData = ArrayList<CargoData>()
                        val arrCargoMonth = ArrayList<CargoMonthItem>()

                        for(d in data) {
                            arrCargoData.add(toCargoData(d))
                        }
                        if(arrCargoData.size > 1) {
                            arrCargoData.sortWith { o1, o2 ->
                                compareValues(
                                    o1.loadDate,
                                    o2.loadDate
                                )
                            }
                        }

                        // Sum up the cargo entries per month; months without entries are skipped
                        for(i in 1..12) {
                            val cargoData = CargoMonthItem()
                            cargoData.month = i
                            // Cloning leaves the caller's currentDate unchanged. Setting day 1
                            // together with the month stops a date on the 31st from rolling into
                            // the next month when moved to a shorter one, such as month index 1
                            // (February).
                            val monthCal: Calendar = currentDate.clone() as Calendar
                            monthCal.set(Calendar.DAY_OF_MONTH, 1)
                            monthCal.set(Calendar.MONTH, i-1)
                            val startMonth = DateUtils.getFirstDayOnMonth(monthCal).toInt()
                            val endMonth = DateUtils.getLastDayOnMonth(monthCal).toInt()
                            var addCargo = false
                            for(t in arrCargoData.indices) {
                                // The range is inclusive on workingDate, like the query filters.
                                // Example: a month with two paid cargos of 100 each and one unpaid
                                // cargo of 50 gives count 3, paidCount 2, unpaiDcount 1, money
                                // 250, paidMoney 200 and unPaidMoney 50.
                                if(arrCargoData[t].workingDate >= startMonth && arrCargoData[t].workingDate <= endMonth) {
                                    if(arrCargoData[t].isPaid) {
                                        cargoData.count++
                                        cargoData.paidCount++
                                        cargoData.money += arrCargoData[t].money
                                        cargoData.paidMoney += arrCargoData[t].money
                                    }
                                    else {
                                        cargoData.count++
                                        cargoData.unpaiDcount++
                                        cargoData.money += arrCargoData[t].money
                                        cargoData.unPaidMoney += arrCargoData[t].money
                                    }
                                    addCargo = true
                                }
                            }
                            if(addCargo) {
                                arrCargoMonth.add(cargoData)
                            }
                        }

                        _arrCargoMonthItem.value = arrCargoMonth
                    }
                })
        } catch (exp: Exception) {
            Logger.e(exp.message)
        }
    }

    /**
     * Deletes in a fixed chain. First the income document named by financeID, then on success the
     * cargo document, then, when toll is above 0, the toll expense document. A failed step stops
     * the chain and only clears isLoading.
     */
    fun removeCargoData(cargoData: CargoData) {
        isLoading.value = true
        val arrPath = ArrayList<DocumentPath>()
        val userID = GrootAuthManager.instance.userID!!
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                userID
            )
        )
        // The income record is removed first, so the cargo document is deleted only after that
        // delete has succeeded.
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_FINANCE,
                cargoData.financeID.toString()
            )
        )

        FirestoreHelper.instance.deleteStoreData(arrPath, object : FirestoreHelper.DeleteListener {
            override fun onFailGetData(e: Exception) {
                isLoading.value = false
            }

            override fun onSuccessDeleteData() {
                val arrPath = ArrayList<DocumentPath>()
                val userID = GrootAuthManager.instance.userID!!
                arrPath.add(
                    DocumentPath(
                        AppConstants.COLLECTION_AUTH,
                        userID
                    )
                )
                arrPath.add(
                    DocumentPath(
                        AppConstants.COLLECTION_GROOT_CARGO,
                        cargoData.id.toString()
                    )
                )
                FirestoreHelper.instance.deleteStoreData(arrPath, object : FirestoreHelper.DeleteListener {
                    override fun onFailGetData(e: Exception) {
                        isLoading.value = false
                    }

                    override fun onSuccessDeleteData() {
                        onSuccessRemove.value = true
                        isLoading.value = false

                        // The result of the toll delete is ignored. It starts after
                        // onSuccessRemove has already been set.
                        if (cargoData.toll > 0) {
                            val arrTollPath = ArrayList<DocumentPath>()
                            val userID = GrootAuthManager.instance.userID!!
                            arrTollPath.add(
                                DocumentPath(
                                    AppConstants.COLLECTION_AUTH,
                                    userID
                                )
                            )
                            arrTollPath.add(
                                DocumentPath(
                                    AppConstants.COLLECTION_GROOT_FINANCE,
                                    cargoData.tollFinanceID.toString()
                                )
                            )
                            FirestoreHelper.instance.deleteStoreData(
                                arrTollPath,
                                object : FirestoreHelper.DeleteListener {
                                    override fun onFailGetData(e: Exception) {}

                                    override fun onSuccessDeleteData() {}
                                })
                        }
                    }
                })
            }
        })


    }

    /**
     * Converts a download URL into a storage path through DateUtils and deletes that file. Nothing
     * happens when StorageHelper.instance is null, and the outcome of the delete is ignored.
     */
    fun removeRemoveImg(imgUrl: String) {
        val storeHelper = StorageHelper.instance
        storeHelper?.let {
            val path = DateUtils.getStoragePathFromUrl(imgUrl)
            it.deleteFile(path, object : StorageHelper.DeleteListener {
                override fun onSuccessDeleteFile() {}

                override fun onFailDeleteFile(e: Exception) {}

            })
        }
    }

    /**
     * Entry point for saving a cargo. A paid cargo with money above 0 first writes an income
     * record, and saveCargo runs from that write's success callback, so the cargo carries the
     * income id. Any other cargo is saved directly with no financeID.
     */
    fun storeCargoData(cargoData: CargoData, isEdit: Boolean = false) {
        isLoading.value = true
        if(cargoData.isPaid && cargoData.money > 0) {
            // A paid cargo is first recorded as income, then the cargo itself is saved
            var financeID = Calendar.getInstance().timeInMillis
            if(isEdit && cargoData.financeID != null) {
                financeID = cargoData.financeID!!
            }
            // The id is set on the object before the write, so later calls on this same object see
            // it.
            cargoData.financeID = financeID

            val financeInput = HashMap<String, Any>()
            financeInput["financeType"] = AppConstants.FINANCE_INPUT_INCOME
            financeInput["moneyType"] = cargoData.financeMoneyType
            financeInput["money"] = cargoData.money
            financeInput["id"] = financeID
            financeInput["desc"] = mContext.getString(R.string.cargo_driving_pay)
            financeInput["memo"] = cargoData.loadLocation + " / " + cargoData.unloadLocation

            // The income date comes from unloadDate, while the cargo's workingDate comes from
            // loadDate. Without an unloadDate, no date field is written.
            cargoData.unloadDate?.let {
                val workingDate = DateUtils.convertDateToStoreData(it)
                financeInput["date"] = workingDate.toInt()
            }
            val arrPath = ArrayList<DocumentPath>()
            val userID = GrootAuthManager.instance.userID!!
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    userID
                )
            )
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_GROOT_FINANCE,
                    financeID.toString()
                )
            )

            FirestoreHelper.instance.putStoreData(
                arrPath,
                financeInput,
                object : FirestoreHelper.PutListener {
                    override fun onFailPutData(e: Exception) {
                        // A failed income write skips the cargo write entirely.
                        onSuccessInput.value = false
                        isLoading.value = false
                    }

                    override fun onSuccessPutData() {
                        saveCargo(cargoData, financeID, isEdit)
                    }
                })

            return
        }
        // An edit that leaves the cargo unpaid (or without pay) drops its income record.
        if (isEdit) cargoData.financeID?.let {
            deleteFinance(it)
            // Clearing the id leaves financeID out of the cargo map. On edit that key already
            // holds a delete marker.
            cargoData.financeID = null
        }

        saveCargo(cargoData, null, isEdit)
    }

    /**
     * Deletes one finance document and ignores the result. storeCargoData uses it to drop an
     * income record, and saveCargo uses it to drop a toll expense record, once it no longer
     * applies.
     */
    private fun deleteFinance(financeID: Long) {
        val arrPath = arrayListOf(
            DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.userID!!),
            DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeID.toString())
        )
        FirestoreHelper.instance.deleteStoreData(arrPath, object : FirestoreHelper.DeleteListener {
            override fun onFailGetData(e: Exception) {}

            override fun onSuccessDeleteData() {}
        })
    }

    /**
     * Writes the toll as an expense finance document, keyed by tollFinanceID or by a fresh
     * epoch-millisecond id when that is null. saveCargo sets tollFinanceID before calling, so from
     * there the fallback never applies. The callbacks leave isLoading as it is; when called from
     * saveCargo, the cargo write's callbacks reset it.
     */
    fun storeCargoTollData(cargoData: CargoData) {
        isLoading.value = true
        var financeID = Calendar.getInstance().timeInMillis
        if(cargoData.tollFinanceID != null) {
            financeID = cargoData.tollFinanceID!!
        }

        val financeInput = HashMap<String, Any>()
        financeInput["financeType"] = AppConstants.FINANCE_INPUT_EXPENSE
        financeInput["moneyType"] = cargoData.tollMoneyType
        financeInput["money"] = cargoData.toll
        financeInput["id"] = financeID
        financeInput["desc"] = mContext.getString(R.string.cargo_input_toll)
        financeInput["memo"] = cargoData.loadLocation + " / " + cargoData.unloadLocation

        cargoData.unloadDate?.let {
            val workingDate = DateUtils.convertDateToStoreData(it)
            financeInput["date"] = workingDate.toInt()
        }
        val arrPath = ArrayList<DocumentPath>()
        val userID = GrootAuthManager.instance.userID!!
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                userID
            )
        )
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_GROOT_FINANCE,
                financeID.toString()
            )
        )

        FirestoreHelper.instance.putStoreData(arrPath, financeInput, object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
            }

            override fun onSuccessPutData() {
            }
        })
    }

    /**
     * Resizes the image through DateUtils, then uploads the bytes with "Cargo" as fileName and the
     * current epoch milliseconds as the name string. It posts the download URL to
     * uploadImgLiveData. postValue is used throughout, so this can run off the main thread.
     */
    @Throws(IOException::class)
    fun uploadImg(imagePath: Uri) {
        isLoading.postValue(true)
        // A null bitmap means the image could not be loaded. In that case nothing is uploaded and
        // only isLoading is cleared.
        val bitmap = DateUtils.getResizedBitmap(mContext, imagePath, 1000)
        var fileName = "Cargo"
        if (bitmap != null) {
            val storageHelper = StorageHelper.instance
            // When StorageHelper.instance is null, the safe call yields null and the elvis branch
            // clears isLoading.
            storageHelper?.uploadBytes(
                mContext,
                fileName,
                bitmap,
                Calendar.getInstance().timeInMillis.toString(),
                object : StorageHelper.UploadListener {
                    override fun onSuccessUploadFile(downloadUrl: Uri) {
                        uploadImgLiveData.postValue(downloadUrl.toString())
                        isLoading.postValue(false)
                    }

                    override fun onFailUploadFile(e: Exception) {
                        isLoading.postValue(false)
                    }

                    override fun onProgress(progress: Int) {}
                })
                ?: isLoading.postValue(false)
        } else {
            isLoading.postValue(false)
        }
    }

    /**
     * Loads one cargo document by id into cargoData, and sets it to null when the read fails.
     * toCargoData throws when a required field is missing from the document.
     */
    fun getCargoData(cargoID: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val arrCargoPath = ArrayList<DocumentPath>()
            val userID = GrootAuthManager.instance.userID!!
            arrCargoPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    userID
                )
            )
            arrCargoPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_GROOT_CARGO,
                    cargoID.toString()
                )
            )

            FirestoreHelper.instance.getDocumentStoreData(arrCargoPath, object : FirestoreHelper.DocumentListener {
                override fun onFailGetData(e: Exception?) {
                    _cargoData.value = null
                    isLoading.postValue(false)
                }

                override fun onSuccessGetData(reportData: Map<String, Any>) {
                    isLoading.postValue(false)
                    val ret = toCargoData(reportData)
                    // setValue is called here inside a callback, while the loading flag in this
                    // method is set with postValue.
                    _cargoData.value = ret
                }
            })
        }
    }
}
