package com.welvatia.groot.car

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base2.AppConstants
import app.base2.ActivityNavigator
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.CarInputActivityBinding
import app.finance.FinanceRecord
import app.pager2.FragmentTabAdapter
import finance.FinanceRecord as StatRecord
import app.todo.ManageType
import app.todo.TodoItem
import carmanage.CarManageFragment
import carmanage.CarSelectManageFragment
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.LoadingDialog
import query.DocumentPath
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class CarInputActivity : ConsentActivity() {

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CarInputActivityBinding

    /**
     * Fragment order fixes the pager indices: 0 is CarSelectManageFragment and 1 is
     * CarManageFragment, which every cast to CarManageFragment below relies on.
     */
    private val pagerAdapter = FragmentTabAdapter(supportFragmentManager)

    /**
     * Must match the position of CarManageFragment in pagerAdapter; setupViews also jumps to that
     * page with the literal 1.
     */
    private val contentPageIndex = 1

    /**
     * Set by selectCarManageData; doSave returns early when it is null, and saveStatAndFinish and
     * syncStatData dereference it with !!, so it must be set before they are called.
     */
    var selectedCarData: TodoItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so it is already initialised if base-class
        // code run from onCreate reaches setupViews.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_input)

        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding.toolbarLeftBtn.setOnClickListener { v -> onBackButtonClick(this, v) }

        pagerAdapter.addFragment(CarSelectManageFragment())
        pagerAdapter.addFragment(CarManageFragment())

        binding.agreeViewpager.adapter = pagerAdapter
        binding.agreeViewpager.setPagingEnabled(false)
        binding.agreeViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            // Only the detail page reacts. In edit mode selectedCarData is still null, so this
            // returns and the fragment gets its data from loadCarData instead.
            override fun onPageSelected(position: Int) {
                if (position == contentPageIndex) {
                    val todoItem :TodoItem = selectedCarData ?: return
                    // The cast holds because position equals contentPageIndex here, which is the
                    // CarManageFragment slot.
                    val fragment: CarManageFragment = pagerAdapter.getItem(position) as CarManageFragment
                    fragment.setSelectedCarData(todoItem)
                }
            }
        })

        // 이전에 추가한 항목 수정일 경우
        if (intent != null) {
            // -1 is the sentinel for an absent extra, so only an explicit ID switches the screen
            // into edit mode.
            val selectedCarId = intent.getLongExtra("ID", -1)
            if (selectedCarId != -1L) {
                // Jumps straight to the detail page without animation before the asynchronous
                // load, so loadCarData's callback finds that page as currentItem.
                binding.agreeViewpager.setCurrentItem(1, false)
                loadCarData(selectedCarId)
            }
        }
    }

    private fun loadCarData(carId: Long) {
        val arrPath: ArrayList<DocumentPath> = arrayListOf(
            DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
            DocumentPath(AppConstants.COLLECTION_GROOT_CAR, carId.toString())
        )

        FirestoreHelper.getInstance().getDocumentStoreData(arrPath, object : FirestoreHelper.DocumentListener {
            override fun onSuccessGetData(data: Map<String, Any>) {
                val itemKeys = TodoItem.Companion
                // A missing key turns into the string "null", and for numeric fields this makes toInt
                // or toLong throw. A missing MEMO stays null.
                val todoItem = TodoItem(this@CarInputActivity, data[itemKeys.TYPE].toString().toInt())
                // ID, DATE and NEXT_DATE must parse as Long and PAY as Float, so a stored value
                // such as "abc" throws NumberFormatException inside the callback.
                todoItem.id = data[itemKeys.ID].toString().toLong()
                todoItem.content = data[itemKeys.CONTENT].toString()
                todoItem.date = data[itemKeys.DATE].toString().toLong()
                todoItem.memo = data[itemKeys.MEMO]?.toString()
                todoItem.pay = data[itemKeys.PAY].toString().toFloat()
                todoItem.nextDate = data[itemKeys.NEXT_DATE].toString().toLong()

                // valueOf throws IllegalArgumentException when the stored name matches no
                // ManageType constant.
                if (data[itemKeys.MANAGETYPE] != null)
                    todoItem.manageType = ManageType.valueOf(data[itemKeys.MANAGETYPE].toString())

                if (data[itemKeys.FINANCE] != null) {
                    val financeData = data[itemKeys.FINANCE] as Map<String, Any>
                    if (financeData["financeType"] != null) {
                        val financeRecord = FinanceRecord()
                        financeRecord.financeType = financeData["financeType"].toString().toInt()
                        financeRecord.moneyType = financeData["moneyType"].toString().toInt()
                        financeRecord.money = financeData["money"].toString().toFloat()
                        financeRecord.desc = financeData["desc"]?.toString()
                        // The id is kept as a string, so a stored number 42 becomes "42";
                        // doSaveModify later reuses it as the finance document name.
                        financeRecord.id = financeData["id"].toString()

                        todoItem.finance = financeRecord
                    }
                }

                // currentItem is the detail page because setupViews moved there before starting
                // this load.
                val fragment: CarManageFragment = pagerAdapter.getItem(binding.agreeViewpager.currentItem) as CarManageFragment
                fragment.setModifyCarData(todoItem)
            }

            // A failed read is ignored, leaving the detail page without data.
            override fun onFailGetData(e: Exception?) { }
        })
    }

    /**
     * Finishes first, then applies the right-to-left transition through ActivityNavigator.
     */
    private fun onBackButtonClick(context: CarInputActivity, view: View) {
        context.finish()
        ActivityNavigator.flingFromRightToLeft(context)
    }

    /**
     * From the selection page currentItem + 1 is 1, and that page change reaches onPageSelected,
     * which delivers data to the detail fragment.
     */
    fun selectCarManageData(data: TodoItem) {
        this.selectedCarData = data
        binding.agreeViewpager.setCurrentItem(binding.agreeViewpager.currentItem + 1, true)
    }

    /**
     * Creates a new car document whose ID field and document name are both the current time in
     * milliseconds.
     */
    fun doSave() {
        val loadingDialog: LoadingDialog? = showLoading()
        val carData: TodoItem = selectedCarData ?: return
        val data = HashMap<String, Any?>()
        val id: Long = Calendar.getInstance().timeInMillis
        val itemKeys = TodoItem.Companion

        data[itemKeys.ID] = id
        // convertDateToStoreData yields a String that is stored as an Int, so it must be purely
        // numeric or toInt throws NumberFormatException.
        data[itemKeys.DATE] = DateUtils.convertDateToStoreData(carData.date).toInt()
        data[itemKeys.NEXT_DATE] = DateUtils.convertDateToStoreData(carData.nextDate).toInt()
        data[itemKeys.CONTENT] = carData.content
        data[itemKeys.TYPE] = carData.type

        if (carData.manageType != null)
            data[itemKeys.MANAGETYPE] = carData.manageType

        if (carData.memo != null)
            data[itemKeys.MEMO] = carData.memo

        // PAY mirrors the finance amount and falls back to 0 when there is no finance record.
        data[itemKeys.PAY] = carData.finance?.money ?: 0.0f

        // finance 저장
        val financeId: Long = Calendar.getInstance().timeInMillis
        val financeData = HashMap<String, Any>()
        val finance = carData.finance
        // The finance map is stored twice: nested under FINANCE in the car document and as its own
        // document in the finance collection.
        if (finance != null) {
            financeData["financeType"] = finance.financeType
            financeData["moneyType"] = finance.moneyType
            financeData["money"] = finance.money
            if (finance.desc != null)
                financeData["desc"] = finance.desc as Any
            financeData["id"] = financeId
            financeData["date"] = DateUtils.convertDateToStoreData(selectedCarData!!.date).toInt()

            data[itemKeys.FINANCE] = financeData
        }

        // 업데이트
        val arrPath: ArrayList<DocumentPath> = arrayListOf(
            DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
            DocumentPath(AppConstants.COLLECTION_GROOT_CAR, id.toString())
        )

        // The finance document is written only after the car document write succeeds; a failed car
        // write finishes without attempting it.
        FirestoreHelper.getInstance().putStoreData(arrPath, data, object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
                hideLoading(loadingDialog)
                finish()
            }

            override fun onSuccessPutData() {
                // financeData is empty exactly when carData.finance was null, because financeType,
                // moneyType, money and id are always added otherwise.
                if (financeData.isEmpty()) { hideLoading(loadingDialog); finish(); return }
                // finance 문서 저장
                val arrPath: ArrayList<DocumentPath> = arrayListOf(
                    DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                    DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeId.toString())
                )

                FirestoreHelper.getInstance().putStoreData(arrPath, financeData, object : FirestoreHelper.PutListener {
                    override fun onFailPutData(e: Exception) {
                        hideLoading(loadingDialog)
                        finish()
                    }

                    override fun onSuccessPutData() {
                        hideLoading(loadingDialog)
                        finish()
                    }
                })
            }
        })
    }

    /**
     * Overwrites the existing car document named by carData.id, the id that loadCarData read back.
     */
    fun doSaveModify(carData: TodoItem) {
        val loadingDialog: LoadingDialog? = showLoading()
        val data = HashMap<String, Any?>()
        val itemKeys = TodoItem.Companion

        data[itemKeys.ID] = carData.id
        data[itemKeys.DATE] = carData.date.let { DateUtils.convertDateToStoreData(it) }.toInt()
        data[itemKeys.NEXT_DATE] = carData.nextDate.let { DateUtils.convertDateToStoreData(it) }.toInt()
        data[itemKeys.CONTENT] = carData.content
        data[itemKeys.TYPE] = carData.type
        data[itemKeys.PAY] = carData.finance?.money ?: 0.0f

        if (carData.manageType != null)
            data[itemKeys.MANAGETYPE] = carData.manageType

        if (carData.memo != null)
            data[itemKeys.MEMO] = carData.memo

        // finance 저장
        val financeId: Any? = if (carData.finance?.id != null) carData.finance?.id else Calendar.getInstance().timeInMillis
        val financeData = HashMap<String, Any>()
        if (carData.finance != null) {
            financeData["financeType"] = carData.finance?.financeType as Any
            financeData["moneyType"] = carData.finance?.moneyType as Any
            financeData["money"] = carData.finance?.money as Any
            if (carData.finance?.desc != null)
                financeData["desc"] = carData.finance?.desc as Any
            // financeId cannot be null here because the branch above falls back to a timestamp.
            financeData["id"] = financeId!!
            financeData["date"] = DateUtils.convertDateToStoreData(carData.date).toInt()
        }
        // Unlike doSave, FINANCE is always written, as an empty map when there is no finance;
        // loadCarData skips such a map because it has no financeType.
        data[itemKeys.FINANCE] = financeData

        // 업데이트
        val arrPath: ArrayList<DocumentPath> = arrayListOf(
                DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                DocumentPath(AppConstants.COLLECTION_GROOT_CAR, carData.id.toString())
        )

        FirestoreHelper.getInstance().putStoreData(arrPath, data, object : FirestoreHelper.PutListener {
            override fun onFailPutData(e: Exception) {
                hideLoading(loadingDialog)
                finish()
            }

            override fun onSuccessPutData() {
                if (financeData.isEmpty()) { hideLoading(loadingDialog); finish(); return }
                // finance 문서 저장
                val arrPath: ArrayList<DocumentPath> = arrayListOf(
                        DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                        DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeId.toString())
                )

                FirestoreHelper.getInstance().putStoreData(arrPath, financeData, object : FirestoreHelper.PutListener {
                    override fun onFailPutData(e: Exception) {
                        hideLoading(loadingDialog)
                        finish()
                    }

                    override fun onSuccessPutData() {
                        hideLoading(loadingDialog)
                        finish()
                    }
                })
            }
        })
    }

    /**
     * Stores the net total as INCOME in a stat document whose name is the date string of
     * selectedCarData, so a later save for the same date writes the same document; for example two
     * expenses of 3000 and 2000 store -5000.
     */
    fun saveStatAndFinish(totalExpense: Float, progressBarDialog: LoadingDialog) {
        // Data 저장
        val data = HashMap<String, Any?>()
        val itemKeys = StatRecord.Companion
        // DATE holds the same date string as the document name, converted to Int.
        data[itemKeys.DATE] = DateUtils.convertDateToStoreData(selectedCarData!!.date).toInt()
        data[itemKeys.INCOME] = totalExpense

        val arrPath : ArrayList<DocumentPath> = arrayListOf(
                DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!) ,
                DocumentPath(AppConstants.COLLECTION_GROOT_STAT, DateUtils.convertDateToStoreData(selectedCarData!!.date))
        )

        FirestoreHelper.getInstance().putStoreData(arrPath, data, object : FirestoreHelper.PutListener{
            override fun onSuccessPutData() {
                hideLoading(progressBarDialog)
                finish()
            }

            override fun onFailPutData(e: Exception) {
                hideLoading(progressBarDialog)
                finish()
            }
        })
    }

    /**
     * Reads the finance entries already stored under the per-date collection for selectedCarData's
     * date, adds the current expense list after them, and then writes the stat total.
     */
    fun syncStatData(loadingDialog: LoadingDialog) {

        // Sync 된 데이터 읽기
        val dateString :String = DateUtils.convertDateToStoreData(selectedCarData!!.date)
        val arrPath: ArrayList<DocumentPath> = arrayListOf(
                DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                DocumentPath(AppConstants.COLLECTION_GROOT_HARU, dateString))

        FirestoreHelper.getInstance().getCollectionStoreDatas(arrPath, AppConstants.COLLECTION_GROOT_FINANCE,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(e: Exception) {
                        // When the read fails, nothing synced is counted: the total starts at 0
                        // and expenses are written with ids 0 to n-1 as document names.
                        var totalExpense: Float = 0.0f

                        // Sync부터 저장
                        val dateString :String = DateUtils.convertDateToStoreData(selectedCarData!!.date)

                        val arrExpense: ArrayList<FinanceRecord>?  = selectedCarData!!.arrExpense
                        // With no expenses there is nothing to write, so the stat is saved
                        // straight away; the null check below only narrows the type for the loop.
                        if (arrExpense.isNullOrEmpty()) { saveStatAndFinish(totalExpense, loadingDialog); return }
                        if (arrExpense != null) {
                            for (i in arrExpense.indices) {
                                val data = HashMap<String, Any>()
                                data["financeType"] = arrExpense[i].financeType
                                data["moneyType"] = arrExpense[i].moneyType
                                data["money"] = arrExpense[i].money
                                if (arrExpense[i].desc != null)
                                    data["desc"] = arrExpense[i].desc as Any
                                data["id"] = i
                                // The loop finishes every subtraction before the last-index
                                // callback can read totalExpense, because the lambda captures the
                                // variable and not its value, so that callback sees the full
                                // total.
                                totalExpense -= arrExpense[i].money

                                val arrPath: ArrayList<DocumentPath> = arrayListOf(
                                        DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                                        DocumentPath(AppConstants.COLLECTION_GROOT_HARU, dateString),
                                        DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, i.toString()))

                                FirestoreHelper.getInstance().putStoreData(arrPath, data, object : FirestoreHelper.PutListener {
                                    override fun onFailPutData(e: Exception) {
                                        // Only the callback for the last index calls
                                        // saveStatAndFinish, whichever way that write ends.
                                        // Earlier callbacks do nothing. A null or empty
                                        // arrExpense calls saveStatAndFinish before the
                                        // loop.
                                        if (i == arrExpense.size - 1)
                                            saveStatAndFinish(totalExpense, loadingDialog)
                                    }

                                    override fun onSuccessPutData() {
                                        if (i == arrExpense.size - 1)
                                            saveStatAndFinish(totalExpense, loadingDialog)
                                    }
                                })
                            }
                        }
                    }

                    // Sums synced entries as income minus expense and sets idx to one past the
                    // largest synced id, so new entries do not reuse existing document names.
                    override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any>>) {
                        // Sync된 데이터에서 계산해보자.
                        var totalExpense: Float = 0.0f
                        var idx: Int = 0
                        data.forEach {
                            run {
                                // id 값이 숫자인지 확인
                                it["id"].toString().toInt()
                                // Compares string forms, so an entry whose financeType matches
                                // neither constant leaves the total unchanged.
                                if (it["financeType"].toString() == AppConstants.FINANCE_INPUT_INCOME.toString())
                                    totalExpense += it["money"].toString().toFloat()
                                else if (it["financeType"].toString() == AppConstants.FINANCE_INPUT_EXPENSE.toString())
                                    totalExpense -= it["money"].toString().toFloat()
                            }
                            // Sync된 데이터가 있으면 기존 최대 id 다음부터 저장
                            idx = maxOf(idx, it["id"].toString().toInt() + 1)
                        }

                        // 금재 입력된 내용 추가
                        var dateString: String = DateUtils.convertDateToStoreData(selectedCarData!!.date)

                        val arrExpense: ArrayList<FinanceRecord>? = selectedCarData!!.arrExpense
                        if (arrExpense.isNullOrEmpty()) { saveStatAndFinish(totalExpense, loadingDialog); return }
                        if (arrExpense != null) {
                            for (i in arrExpense.indices) {
                                val financeData = HashMap<String, Any>()
                                financeData["financeType"] = arrExpense[i].financeType
                                financeData["moneyType"] = arrExpense[i].moneyType
                                financeData["money"] = arrExpense[i].money
                                if (arrExpense[i].desc != null)
                                    financeData["desc"] = arrExpense[i].desc as Any
                                financeData["id"] = i + idx
                                // For example, synced income 10000 and expense 4000 give 6000, and
                                // a new expense of 1500 brings the stored total to 4500.
                                totalExpense -= arrExpense[i].money

                                val arrPath: ArrayList<DocumentPath> = arrayListOf(
                                        DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!),
                                        DocumentPath(AppConstants.COLLECTION_GROOT_HARU, dateString),
                                        DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, (i + idx).toString()))

                                FirestoreHelper.getInstance().putStoreData(arrPath, financeData, object : FirestoreHelper.PutListener {
                                    override fun onFailPutData(e: Exception) {
                                        // Same last-index rule as the failure path above, applied
                                        // to the offset ids.
                                        if (i == arrExpense.size - 1)
                                            saveStatAndFinish(totalExpense, loadingDialog)
                                    }

                                    override fun onSuccessPutData() {
                                        if (i == arrExpense.size - 1)
                                            saveStatAndFinish(totalExpense, loadingDialog)
                                    }
                                })
                            }
                        }
                    }
                })
    }

    /**
     * This screen requests no storage work, so the grant callback does nothing.
     */
    override fun onStoragePermissionGranted(requestCode: Int) { }

    /**
     * No resources are held beyond the views and fragments, so this hook is empty.
     */
    override fun releaseResources() { }
}
