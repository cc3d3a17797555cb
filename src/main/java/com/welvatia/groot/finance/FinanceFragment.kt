/*
 * Shows one day's income and expense records for the signed-in user and totals them by cash and
 * card. Date navigation (previous, next or the date picker) changes currentDate and calls
 * loadFinanceData. loadFinanceData queries the finance collection under the user's document for
 * that numeric date, rebuilds the shared financeList sorted by id and calls setView, which
 * switches between the list and the empty view and recomputes the summary. Add, edit and delete
 * dialogs lead to storeFinanceData, modifyFinanceData and deleteFinanceData, which write to the
 * store and then update financeList and refresh the view. Each write also sets the activity result
 * and asks a FinanceActivity host to update.
 */
package com.welvatia.groot.finance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ads.BaseAdActivity
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.DailyFinanceBinding
import app.dialog.PopupDialog
import app.finance.FinanceRecord
import com.google.android.gms.ads.AdView
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootDialog
import com.welvatia.groot.finance.FinanceEditDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import finance.DataChangeListener
import finance.FinanceAdapter
import logging.Logger
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import java.util.Calendar
import java.util.Locale

/**
 * Receives row taps through OnItemClickListener. Both DataChangeListener callbacks simply re-run
 * setView against the current financeList.
 */
class FinanceFragment : Fragment(), AdapterView.OnItemClickListener, DataChangeListener {
    /**
     * Assigned in onAttach. It is cast to BaseAdActivity, FinanceActivity and ConsentActivity
     * below, and each cast throws ClassCastException if the host is not of that type.
     */
    lateinit var mContext: Context
    lateinit var binding: DailyFinanceBinding
    private var listAdapter: FinanceAdapter? = null
    /**
     * Replaced from the fragment arguments in onViewCreated and by the date picker. The previous
     * and next buttons mutate it in place.
     */
    private var currentDate: Calendar = Calendar.getInstance()
    /**
     * Chooses between the full date with weekday and the month-only format in setDisplayDate.
     * Every loadFinanceData call resets it to true.
     */
    private var showFullDate: Boolean = true
    /**
     * Set to true after each successful put or delete.
     */
    private var dataChanged: Boolean = false
    /**
     * The single list the adapter is built on. Loads and onDestroyView clear it, and new records
     * are inserted at its front. It is nullable, so each use checks or recreates it.
     */
    internal var financeList: ArrayList<FinanceRecord>? = ArrayList()
    /**
     * Created in onViewCreated and destroyed in onDestroyView, so the two must stay paired.
     */
    private lateinit var bannerAd: AdView


    /* Fragment Override Function*/
    override fun onAttach(mContext: Context) {
        super.onAttach(mContext)
        // Kept for the activity casts, dialogs and resource lookups made later in the fragment's
        // life.
        this.mContext = mContext
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DailyFinanceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "currentDate" argument is required: if it is missing, the !! throws
        // NullPointerException before any listener is set.
        currentDate = DateUtils.convertStringToCalendar(arguments?.getString("currentDate")!!)

        binding.calendarPrevButton.setOnClickListener(this::onPrevDayClick)
        binding.calendarNextButton.setOnClickListener(this::onNextDayClick)
        binding.btnDate.setOnClickListener(this::onDateButtonClick)
        binding.income.setOnClickListener(this::onIncomeButtonClick)
        binding.expense.setOnClickListener(this::onExpenseButtonClick)
        binding.financeListview.onItemClickListener = this

        // The view starts in the empty state until a query result arrives and setView runs.
        binding.financeListviewLayout.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE

        // banner ad
        bannerAd = AdView(mContext)

        // The banner is attached only when checkShowAD allows it; otherwise the frame is hidden
        // and the unattached AdView is still destroyed later.
        if (DateUtils.checkShowAD(mContext!!)) {
            binding.adFramelayout.addView(bannerAd)
            // The ad size is derived from the frame's width by the host activity, so the frame
            // must already be in the layout.
            bannerAd.setAdSize((mContext as BaseAdActivity).getAdSize(binding.adFramelayout))
            bannerAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            bannerAd.loadAd((mContext as BaseAdActivity).loadAdRequest())
        } else {
            binding.adFramelayout.visibility = View.GONE
        }

        // init sum of data
        updateSummary()


        // load list data
        val sessionManager = GrootAuthManager.instance
        // Without a user id, the session is initialised first and the load runs only in the
        // success callback. On failure nothing loads and the empty view stays.
        if (sessionManager.userID == null) {
            sessionManager.init(mContext, object :
                ThanosAuthManager.OnSessionUpdateResultListener {
                override fun onSuccessSessionUpdate() {
                    loadFinanceData(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
                }

                override fun onFailSession(failMessage: String) {
                }
            })
        } else {
            loadFinanceData(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the AdView before destroy detaches it from the old layout. Clearing the list
        // makes a recreated view start empty instead of showing old rows.
        binding.adFramelayout.removeAllViews()
        bannerAd.destroy()
        financeList?.clear()
    }

    private fun onPrevDayClick(view: View) {
        // Calendar.add rolls across month and year boundaries, e.g. 1 January minus one day
        // becomes 31 December of the previous year.
        currentDate.add(Calendar.DATE, -1)
        loadFinanceData(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
    }

    private fun onNextDayClick(view: View) {
        // loadFinanceData hides this button when currentDate is today, so forward stepping
        // normally stops at today.
        currentDate.add(Calendar.DATE, 1)
        loadFinanceData(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
    }

    private fun onDateButtonClick(view: View) {
        DatePickerFragmentDialog.newInstance { _: DatePickerFragmentDialog, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.MONTH, monthOfYear)
            currentDate = calendar
            loadFinanceData(DateUtils.convertDateToStoreData(currentDate.timeInMillis))
        }.also {
            // The picker is shown on the host FinanceActivity's fragment manager, not on this
            // fragment's child manager.
            it.show((mContext as FinanceActivity).supportFragmentManager, "")
            it.setAccentColor(ContextCompat.getColor(mContext, R.color.groot_color4))
        }
    }

    /**
     * Logs the input analytics event, then opens the input dialog in income mode for the displayed
     * day. A null record on dismiss means nothing is stored.
     */
    private fun onIncomeButtonClick(view: View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_FINANCE_INPUT,
            AnalyticsConstants.EVENT_FINANCE_INPUT,
            AnalyticsConstants.PARAMETER_FINANCE_INPUT_EARNING
        )
        FinanceInputDialog(
            mContext,
            AppConstants.FINANCE_INPUT_INCOME,
            DateUtils.convertDateToStoreData(currentDate.timeInMillis)
        ).apply {
            show(this@FinanceFragment.childFragmentManager, "")
            setOnInputDismissListener(object : FinanceInputDialog.OnInputDismissListener {
                override fun onDismiss(financeData: FinanceRecord?) {
                    if (financeData != null) {
                        storeFinanceData (financeData)
                    }
                }
            })
        }
    }

    /**
     * Mirrors onIncomeButtonClick but tags the analytics event and the dialog with the expense
     * type.
     */
    private fun onExpenseButtonClick(view: View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_FINANCE_INPUT,
            AnalyticsConstants.EVENT_FINANCE_INPUT,
            AnalyticsConstants.PARAMETER_FINANCE_INPUT_EXPENSE
        )

        FinanceInputDialog(
            mContext,
            AppConstants.FINANCE_INPUT_EXPENSE,
            DateUtils.convertDateToStoreData(currentDate.timeInMillis)
        ).apply {
            show(this@FinanceFragment.childFragmentManager, "")
            setOnInputDismissListener(object : FinanceInputDialog.OnInputDismissListener {
                override fun onDismiss(financeData: FinanceRecord?) {
                    if (financeData != null) {
                        storeFinanceData (financeData)
                    }
                }
            })
        }
    }

    /* Local Function*/
    private fun setView() {
        // A null list and an empty list both lead to the empty view. A non-empty list gets a new
        // adapter wrapping the same financeList object.
        if (financeList != null) {
            if (financeList!!.size > 0) {
                binding.financeListviewLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                listAdapter = FinanceAdapter(mContext, financeList!!)
                binding.financeListview.adapter = listAdapter
            } else {
                binding.financeListviewLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        } else {
            binding.financeListviewLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // Runs in every branch, so the totals always match whatever the list holds now.
        updateSummary()
    }

    private fun updateSummary() {
        // Any financeType other than income is counted as expense, and any moneyType other than
        // cash as card. For example, income 100 cash, income 50 card and expense 30 cash give
        // incomeAll 150, expenseAll 30, allInCash 70, allInCard 50 and netIncome 120.
        var incomeInCard = 0f
        var incomeInCash = 0f
        var expenseInCard = 0f
        var expenseInCash = 0f

        if (financeList != null) {
            for (i in financeList!!.indices) {
                if (financeList!![i].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                    if (financeList!![i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        incomeInCash += financeList!![i].money
                    } else {
                        incomeInCard += financeList!![i].money
                    }
                } else {
                    if (financeList!![i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                        expenseInCash += financeList!![i].money
                    } else {
                        expenseInCard += financeList!![i].money
                    }
                }
            }
        }

        val incomeAll = incomeInCard + incomeInCash
        val expenseAll = expenseInCard + expenseInCash
        // These per-method nets can be negative when expenses exceed income for that money type.
        val allInCard = incomeInCard - expenseInCard
        val allInCash = incomeInCash - expenseInCash
        val netIncome = incomeAll - expenseAll

        binding.incomeCard.text = DateUtils.getMoneyLocaleValue(incomeInCard)
        binding.incomeCash.text = DateUtils.getMoneyLocaleValue(incomeInCash)
        binding.expenseCard.text = DateUtils.getMoneyLocaleValue(expenseInCard)
        binding.expenseCash.text = DateUtils.getMoneyLocaleValue(expenseInCash)
        binding.incomeAll.text = DateUtils.getMoneyLocaleValue(incomeAll)
        binding.expenseAll.text = DateUtils.getMoneyLocaleValue(expenseAll)

        binding.allCard.text = DateUtils.getMoneyLocaleValue(allInCard)
        binding.allCash.text = DateUtils.getMoneyLocaleValue(allInCash)

        binding.netIncome.text = DateUtils.getMoneyLocaleValue(netIncome)
    }

    /**
     * Full mode appends the localized weekday to the localized date; the other mode shows only the
     * month form.
     */
    fun setDisplayDate() {
        if (showFullDate)
            binding.calendarDateDisplay.text =
                DateUtils.getModifiedLocaleDate(Locale.getDefault(), currentDate.timeInMillis) + " " +
                        DateUtils.getSimpleDayofWeek(mContext, currentDate)
        else
            binding.calendarDateDisplay.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), currentDate.timeInMillis)
    }

    private fun loadFinanceData(targetDate: String?) {
        // Returns without touching the view when there is no user id or no date, so the screen
        // keeps its previous contents.
        if (GrootAuthManager.instance.userID == null || GrootAuthManager.instance.userID == "" || targetDate == null || targetDate == "") {
            return
        }

        // isToday decides whether stepping forward is offered; the button becomes invisible but
        // keeps its space in the layout.
        if (DateUtils.isToday(currentDate)) {
            binding.calendarNextButton.visibility = View.INVISIBLE
        } else {
            binding.calendarNextButton.visibility = View.VISIBLE
        }

        showFullDate = true
        binding.layoutBtns.visibility = View.VISIBLE

        // Clearing here drops the previous day's rows, but the screen does not change until
        // setView runs in a callback.
        financeList?.clear()
        setDisplayDate()

        val pathPairsList = ArrayList<DocumentPath>()
        // The query runs on the finance collection beneath this user's document in the auth
        // collection.
        pathPairsList.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.instance.userID!!
            )
        )

        val filterList = ArrayList<QueryFilter>()
        // The date field is matched as an integer, so targetDate must be a numeric string;
        // otherwise toInt throws here.
        filterList.add(QueryFilter("date", targetDate.toInt(), FilterOperator.EQUAL))

        FirestoreHelper.instance.getQueryStoreData(pathPairsList,
            AppConstants.COLLECTION_GROOT_FINANCE,
            filterList,
            object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(results: java.util.ArrayList<Map<String, Any>>) {
                // Clears again so the list holds only this response's rows, even if records were
                // added while the query was pending.
                financeList?.clear()

                for (i in results.indices) {
                    val data = results[i]
                    val financeInfo = FinanceRecord()
                    // Any?.toString() turns a missing field into "null". Numeric fields then throw
                    // on parsing, and id becomes the text "null". A missing desc becomes empty.
                    financeInfo.financeType = data["financeType"].toString().toInt()
                    financeInfo.moneyType = data["moneyType"].toString().toInt()
                    financeInfo.money = data["money"].toString().toFloat()
                    financeInfo.desc = data["desc"]?.toString() ?: ""
                    financeInfo.id = data["id"].toString()

                    // The cast expects the store to return the number as a Long; any other type
                    // throws ClassCastException.
                    if (data["date"] != null)
                        financeInfo.date = (data["date"] as Long).toInt()

                    if (data["memo"] != null)
                        financeInfo.memo = data["memo"] as String?

                    financeList?.add(financeInfo)
                }

                // Sorting and rendering sit inside try, and any exception still ends in setView so
                // the view reflects whatever rows were added.
                try {
                    if (financeList!!.size > 1) {
                        // Orders ids as descending strings, e.g. "1700000000500" before
                        // "1700000000100". For millisecond ids of equal length, this puts the
                        // newest first.
                        financeList!!.sortWith(FinanceIdComparator())

                    }
                    setView()
                } catch (e: Exception) {
                    setView()
                }
            }

            override fun onFailGetData(e: Exception) {
                setView()
            }
        })
    }

    /* money value update*/
    fun storeFinanceData(financeData: FinanceRecord) {
        // The result is set before the write, so the host sees a change even if the write fails.
        activity?.setResult(AppConstants.FINANCE_RESULT_CHANGED)

        if (financeList == null) {
            financeList = ArrayList()
        }

        // The current epoch milliseconds become both the record id and the document id below.
        financeData.id = Calendar.getInstance().timeInMillis.toString()

        // Inserted at the front before the write completes; the new id is the largest, which
        // matches the descending sort order.
        financeList?.add(0, financeData)
        val dataMap = HashMap<String, Any?>()

        dataMap["financeType"] = financeData.financeType
        dataMap["moneyType"] = financeData.moneyType
        dataMap["money"] = financeData.money

        // Null optional fields are left out of the map rather than written as null.
        if (financeData.desc != null)
            dataMap["desc"] = financeData.desc

        if (financeData.id != null)
            dataMap["id"] = financeData.id

        if (financeData.date != null)
            dataMap["date"] = financeData.date

        if (financeData.memo != null)
            dataMap["memo"] = financeData.memo

        val pathPairsList = ArrayList<DocumentPath>()
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.userID!!))
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeData.id.toString()))
        FirestoreHelper.instance.putStoreData(pathPairsList, dataMap, object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                dataChanged = true
                setView()
                if (activity is FinanceActivity) {
                    (activity as FinanceActivity?)?.updateData()
                }
            }

            override fun onFailPutData(e: Exception) {
                // A failed write takes back the record inserted above and re-renders the list.
                financeList?.remove(financeData)
                setView()
            }
        })
    }

    /**
     * Unlike storing, the record leaves financeList only after the store confirms the delete. A
     * failure just re-renders the unchanged list.
     */
    fun deleteFinanceData(financeData: FinanceRecord) {
        activity?.setResult(AppConstants.FINANCE_RESULT_CHANGED)

        if (financeList == null) {
            return
        }

        // Logs the user id, date and id of the record being deleted.
        Logger.d(
            "FinanceFragment :: deleteFinanceData :: " + GrootAuthManager.instance.userID + " :: " +
                    financeData.date + " :: " + financeData.id
        )

        val pathPairsList = ArrayList<DocumentPath>()
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.userID!!))
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeData.id.toString()))
        FirestoreHelper.instance.deleteStoreData(pathPairsList, object : FirestoreHelper.DeleteListener {

            override fun onSuccessDeleteData() {
                financeList?.remove(financeData)
                dataChanged = true
                setView()
                if (activity is FinanceActivity) {
                    (activity as FinanceActivity?)?.updateData()
                }
            }

            override fun onFailGetData(e: Exception) {
                setView()
            }
        })
    }

    /**
     * The map omits date, and the list is updated only after the put succeeds, with the edited
     * record replacing entries by id.
     */
    fun modifyFinanceData(financeData: FinanceRecord) {
        activity?.setResult(AppConstants.FINANCE_RESULT_CHANGED)

        if (financeList == null) {
            return
        }

        val dataMap = HashMap<String, Any?>()
        dataMap["financeType"] = financeData.financeType
        dataMap["moneyType"] = financeData.moneyType
        dataMap["money"] = financeData.money

        if (financeData.desc != null)
            dataMap["desc"] = financeData.desc

        if (financeData.id != null)
            dataMap["id"] = financeData.id

        if (financeData.memo != null)
            dataMap["memo"] = financeData.memo

        val pathPairsList = ArrayList<DocumentPath>()
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.userID!!))
        pathPairsList.add(DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeData.id.toString()))
        FirestoreHelper.instance.putStoreData(pathPairsList, dataMap, object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                // Every entry whose id matches is replaced by the edited record.
                for (i in financeList?.indices!!) {
                    if (financeList!![i].id == financeData.id) {
                        financeList!![i] = financeData
                    }
                }
                dataChanged = true
                setView()

                if (activity is FinanceActivity) {
                    (activity as FinanceActivity?)?.updateData()
                }
            }

            override fun onFailPutData(e: Exception) {
                setView()
            }
        })
    }

    /* Interface Implementation region */
    class FinanceIdComparator : Comparator<FinanceRecord> {
        override fun compare(o1: FinanceRecord, o2: FinanceRecord): Int {
            // The arguments are swapped, so the comparison yields descending order of the ids'
            // string forms.
            return compareValues(o2.id.toString(), o1.id.toString())
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        Logger.d("FinanceFragment :: onItemClick ::" + position)

        // Ignores taps whose position is beyond the current list, for example after the list was
        // cleared by a reload.
        if (financeList != null && financeList?.size!! > position) {
            val financeSelectDialog = FinanceSelectDialog()
            financeSelectDialog.setData(financeList!![position])
            financeSelectDialog.show(childFragmentManager, "bottomSheet")

            financeSelectDialog.setOnSelectDismissListener(object : FinanceSelectDialog.SelectDismissListener {
                override fun onDismiss(result: Int) {
                    if (result == FinanceSelectDialog.FINANCE_SELECT_DIALOG_MODIFY) {
                        Logger.d("FinanceFragment :: financeSelectDialog :: FINANCE_SELECT_DIALOG_MODIFY")
                        // The edit dialog receives the tapped record and the displayed day in
                        // store format.
                        val financeEditDialog = FinanceEditDialog(
                            mContext,
                            financeList!![position],
                            DateUtils.convertDateToStoreData(currentDate.timeInMillis)
                        )

                        financeEditDialog.show()

                        // The window exists only after show(), so its width is widened to match
                        // the parent after showing.
                        val lp = financeEditDialog.window!!.attributes
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT

                        financeEditDialog.window!!.attributes = lp
                        financeEditDialog.setOnInputDismissListener(object : FinanceEditDialog.InputDismissListener {
                            override fun onDismiss(financeData: FinanceRecord?) {
                                modifyFinanceData (financeData!!)
                            }
                        })

                    } else if (result == FinanceSelectDialog.FINANCE_SELECT_DIALOG_DELETE) {
                        Logger.d("FinanceFragment :: financeSelectDialog :: FINANCE_SELECT_DIALOG_DELETE")
                        // Picks the localized income or expense word that is inserted into the
                        // delete confirmation message.
                        val typeText: String = if (financeList!![position].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                            resources.getString(R.string.groot_income)
                        } else {
                            resources.getString(R.string.groot_expense)
                        }
                        GrootDialog.showQuestionDialog(
                            mContext, getString(R.string.dialog_finance_delete_item, typeText),
                            getString(R.string.groot_yes),
                            object : PopupDialog.PopupOKListener {
                                override fun onPopupOK() {
                                    // The record is read from financeList by position when the
                                    // user confirms, not when the row was tapped.
                                    deleteFinanceData(financeList!![position])
                                }
                            }, getString(R.string.groot_no), object : PopupDialog.PopupCancelListener {
                                override fun onPopupCancel() {

                                }
                            })
                    }
                    // The select sheet is dismissed after either choice has been handled.
                    financeSelectDialog.dismiss()
                }
            })

        }
    }

    /**
     * Re-renders from financeList without querying the store again.
     */
    override fun onLoaded() {
        setView()
    }

    /**
     * Same as onLoaded: only the view and summary are rebuilt.
     */
    override fun onDataChanged() {
        setView()
    }
}
