/*
 * Shows one calendar day in a dialog: its formatted date, its work type and its memo list, and
 * writes every change to the remote store under the signed-in user's workday document for that
 * date. On creation, initView draws the date and work type, and setMemoView either marks the day
 * as having no memos or loads the memo subcollection through getMemoDatas. Work-type toggles, memo
 * saves and memo deletions all end in doSaveWorking. That method rebuilds the memo1 to memo3
 * summary from arrMemoData and reports the saved WorkingData to onWorkingListener. The memo list,
 * MemoAdapter and the workingData fields are shared state, and memosReady controls both adding
 * memos and clearing the stored summary.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseAdapter
import android.widget.TextView
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import query.DocumentPath
import model.MemoData
import model.WorkingData
import app.databinding.CalendarDailyLayoutBinding
import finance.FinanceRecord
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.calendar.CalendarActivity
import com.welvatia.groot.ui.GrootToast
import java.util.Locale

/**
 * The hosting Context must be castable to both CalendarActivity and ConsentActivity, because
 * loading indicators, ads and analytics are reached through those casts. workingData is edited in
 * place, and that same object is passed back to onWorkingListener.
 */
class CalendarDailyDialog(val mContext: Context,
                          val dayoffType: Int,
                          val workingData: WorkingData,
                          private var statData: FinanceRecord?,
                          val onWorkingListener: WorkingDataListener
) : Dialog(mContext) {

    /**
     * Set in onCreate; every view access goes through it, so none of the methods here may run
     * before the dialog has been created.
     */
    lateinit var binding : CalendarDailyLayoutBinding


    /**
     * Created once the memo list first has data, either after loading or after the first
     * successful save. It reads workingData.arrMemoData directly, so changes to that list appear
     * after notifyDataSetChanged.
     */
    var mMemoAdapter: MemoAdapter? = null
    // True once arrMemoData holds the day's memos; until then the stored summary is kept.
    private var memosReady = false
    // A newly added memo whose first save has not finished yet.
    private var pendingNewMemo: MemoData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CalendarDailyLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.buttonGotoReport.setOnClickListener { view -> onGotoReportClick(view) }
        binding.buttonAddMemo.setOnClickListener { view ->  onAddMemoClick(view)}

        initView()
    }


    /**
     * Wires the screen for the current dayoffType. Only free-period users get the four work-type
     * buttons; other users see the work type as read-only text.
     */
    fun initView() {
        // workingData.date is parsed into a Calendar and reformatted for the default locale to
        // make the header.
        binding.calendarSelectDate.text = DateUtils.getModifiedLocaleDate(
            Locale.getDefault(),
            DateUtils.convertStringToCalendar(workingData.date).timeInMillis
        )

        if (dayoffType == AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD) {
            binding.selectWorkingLayout.visibility = View.VISIBLE
            binding.workingDayAm.setOnClickListener { view -> toggleAmWork(view) }
            binding.workingDayPm.setOnClickListener { view -> togglePmWork(view) }
            binding.workingDayAllday.setOnClickListener { view -> toggleAllDayWork(view) }
            binding.workingDayDayoff.setOnClickListener { view -> toggleDayoffWork(view) }
            setWorkingView()

        } else {
            binding.selectWorkingLayout.visibility = View.GONE
            setWorkingView()
        }

        setMemoView()

        // 광고 체크
        if (DateUtils.checkShowAD(context)) {
            // The ad request comes from the hosting CalendarActivity.
            binding.adView.loadAd((mContext as CalendarActivity).loadAdRequest())
        } else {
            binding.adLayout.visibility = View.GONE
        }
    }

    /**
     * Redraws the work-type label and the button highlights from workingData.workType. For
     * WORKING_AM, WORKING_PM, WORKING_ALL and WORKING_DAYOFF, exactly one of the four buttons ends
     * up selected, because each branch deselects the other three after the all-selected reset
     * above.
     */
    fun setWorkingView() {

        binding.workingDayAm.isSelected = true
        binding.workingDayPm.isSelected = true
        binding.workingDayAllday.isSelected = true
        binding.workingDayDayoff.isSelected = true

        when (workingData.workType) {
            AppConstants.WORKING_AM -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_am)
                binding.workingDayAm.isSelected = true
                binding.workingDayPm.isSelected = false
                binding.workingDayAllday.isSelected = false
                binding.workingDayDayoff.isSelected = false
            }

            AppConstants.WORKING_PM -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_pm)
                binding.workingDayPm.isSelected = true
                binding.workingDayAm.isSelected = false
                binding.workingDayAllday.isSelected = false
                binding.workingDayDayoff.isSelected = false
            }

            AppConstants.WORKING_ALL -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_all)
                binding.workingDayAllday.isSelected = true
                binding.workingDayAm.isSelected = false
                binding.workingDayPm.isSelected = false
                binding.workingDayDayoff.isSelected = false
            }

            AppConstants.WORKING_DAYOFF -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_dayoff)
                binding.workingDayDayoff.isSelected = true
                binding.workingDayAm.isSelected = false
                binding.workingDayPm.isSelected = false
                binding.workingDayAllday.isSelected = false
            }

            AppConstants.WORKING_ON -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_day)
            }

            AppConstants.WORKING_OFF -> {
                binding.tvWorkingTitle.text = context.getString(R.string.calendar_memo_working)
                binding.tvWorking.text = context.getString(R.string.main_today_working_dayoff)
            }

            // WORKING_NONE clears the label but leaves tvWorkingTitle as it was.
            AppConstants.WORKING_NONE -> binding.tvWorking.text = ""
        }
    }

    /**
     * A fresh list replaces arrMemoData on each call, so reloading cannot duplicate memos. A
     * non-empty memo1 summary is taken as the sign that stored memos exist and triggers a fetch.
     * With no summary the day is known to be empty, and memosReady is set at once.
     */
    fun setMemoView() {
        workingData.arrMemoData = ArrayList()
        if (workingData.memo1.isNotEmpty()) {
            binding.textviewMemoEmpty.visibility = View.GONE
            binding.listviewCalendarMemo.visibility = View.VISIBLE

            getMemoDatas()
        } else {
            memosReady = true
            binding.textviewMemoEmpty.visibility = View.VISIBLE
            binding.listviewCalendarMemo.visibility = View.GONE
        }
    }

    /**
     * Tapping the option that is already chosen clears it to WORKING_NONE, and tapping any other
     * option sets it. Either way the view is redrawn and the workday document is saved straight
     * away; the three toggles below follow the same pattern.
     */
    private fun toggleAmWork(view: View) {
        if (workingData.workType == AppConstants.WORKING_AM) {
            workingData.workType = AppConstants.WORKING_NONE
        } else {
            workingData.workType = AppConstants.WORKING_AM
        }
        setWorkingView()

        doSaveWorking()
    }

    private fun togglePmWork(view: View) {
        if (workingData.workType == AppConstants.WORKING_PM) {
            workingData.workType = AppConstants.WORKING_NONE
        } else {
            workingData.workType = AppConstants.WORKING_PM
        }
        setWorkingView()

        doSaveWorking()
    }

    private fun toggleAllDayWork(view: View) {
        if (workingData.workType == AppConstants.WORKING_ALL) {
            workingData.workType = AppConstants.WORKING_NONE
        } else {
            workingData.workType = AppConstants.WORKING_ALL
        }
        setWorkingView()

        doSaveWorking()
    }

    private fun toggleDayoffWork(view: View) {
        if (workingData.workType == AppConstants.WORKING_DAYOFF) {
            workingData.workType = AppConstants.WORKING_NONE
        } else {
            workingData.workType = AppConstants.WORKING_DAYOFF
        }
        setWorkingView()

        doSaveWorking()
    }

    /**
     * Logs the report event, opens the daily report for this date and closes the dialog.
     */
    private fun onGotoReportClick(view : View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(AnalyticsConstants.EVENT_CALENDAR_INPUT,
            AnalyticsConstants.EVENT_CALENDAR_INPUT,
            AnalyticsConstants.PARAMETER_CALENDAR_MOVE_REPORT)

        ActivityNavigator.gotoDailyReportActivity(mContext, workingData.date)
        dismiss()
    }


    /**
     * The analytics event is sent even when the click is then ignored.
     */
    private fun onAddMemoClick(view : View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(AnalyticsConstants.EVENT_CALENDAR_INPUT,
            AnalyticsConstants.EVENT_CALENDAR_INPUT,
            AnalyticsConstants.PARAMETER_CALENDAR_INPUT)
        // Until memos have loaded, arrMemoData is incomplete. Adding now would let doSaveWorking
        // rebuild the summary and pick an id from a partial list, so the click is dropped. This
        // also holds after a failed fetch.
        if (!memosReady) return

        val addMemoDialog = MemoEditDialog(context, workingData, null, object : MemoSaveListener{
            override fun onSaveMemo(memoData: MemoData) {
                (mContext as ConsentActivity).sendAnalyticsEvent(AnalyticsConstants.EVENT_CALENDAR_INPUT,
                    AnalyticsConstants.EVENT_CALENDAR_INPUT,
                    AnalyticsConstants.PARAMETER_CALENDAR_SAVE)

                // The memo is added before its id is computed, so the new memo's own current id
                // takes part in the maximum. With stored ids 1, 2 and 5, the new id becomes 6
                // unless the new memo already held a higher one.
                workingData.arrMemoData.add(memoData)
                memoData.id = getMaxID(workingData.arrMemoData)
                // Marked as pending so that a failed first save can take it back out of the list.
                pendingNewMemo = memoData

                doSaveMemo(memoData)
            } })
        addMemoDialog.show()

        // After show(), the window is widened to the full screen width and given a transparent
        // background; the edit and detail dialogs get the same adjustment.
        val window = addMemoDialog.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    /**
     * Adapts a list of memos to the list view. mItems is the same list object as
     * workingData.arrMemoData, so callers change that list and then call notifyDataSetChanged.
     */
    inner class MemoAdapter(val mContext: Context, val mItems: ArrayList<MemoData>) : BaseAdapter() {
        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(i: Int): Any {
            return mItems[i]
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        /**
         * When a recycled view is given, it is reused together with the ViewHolder stored in its
         * tag; otherwise item_memo_layout is inflated. The click listener is reset on every bind,
         * so a recycled row opens the memo now at its position.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var v : View? = null
            var holder : ViewHolder? = null
            if (view == null) {
                val vi = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                v = vi.inflate(R.layout.item_memo_layout, viewGroup, false)
                holder = ViewHolder(v!!)
                v.tag = holder

            } else {
                v = view
                holder = v.tag as ViewHolder
            }

            val item = mItems[i]

            holder.memoTitle.text = item.title
            holder.memoDesc.text = item.content

            v.setOnClickListener { view -> showMemoOptions(this@CalendarDailyDialog, item, this@MemoAdapter, view) }

            return v
        }

        private inner class ViewHolder(itemView : View) {
            internal var memoTitle = itemView.findViewById<TextView>(R.id.memo_title)!!
            var memoDesc = itemView.findViewById<TextView>(R.id.memo_desc)!!
        }

        /**
         * Opens MemoDetailDialog for the tapped memo. Its edit action opens MemoEditDialog and
         * saves through the parent dialog, and its remove action deletes through the parent
         * dialog.
         */
        private fun showMemoOptions(parentDialog: CalendarDailyDialog, item: MemoData, adapter: MemoAdapter, view: View) {
            val actionListener : MemoActionListener = object : MemoActionListener {
                override fun onEditMemo(memoData: MemoData) {
                    val editMemoDialog = MemoEditDialog(parentDialog.context, parentDialog.workingData, memoData, object : MemoSaveListener {
                        override fun onSaveMemo(memoData: MemoData) {
                            // memoData keeps its existing id, so this overwrites the same memo
                            // document rather than adding one. It is not pendingNewMemo, so a
                            // failed save does not remove it from the list.
                            parentDialog.doSaveMemo(memoData)
                            adapter.notifyDataSetChanged()
                        }
                    })
                    editMemoDialog.show()

                    val window = editMemoDialog.window
                    if (window != null) {
                        val params = window.attributes
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        window.attributes = params
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                }

                override fun onRemoveMemo(memoData: MemoData) {
                    parentDialog.doRemoveMemo(memoData)
                }
            }

            val memoDetailDialog = MemoDetailDialog(parentDialog.context, parentDialog.workingData, item, actionListener)
            memoDetailDialog.show()

            val window = memoDetailDialog.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    // # Firebase

    fun getMaxID(arrData : ArrayList<MemoData>) : Int {
        // Returns one more than the largest id in the list, or 1 for an empty list; for example,
        // ids 3 and 7 give 8.
        var id = 0
        for (i in arrData.indices) {
            if (id < arrData[i].id) {
                id = arrData[i].id
            }
        }
        return id + 1
    }

    /**
     * Reads every document of the memo subcollection under the user's document and this date's
     * workday document, and turns each map into a MemoData. userID!! throws if no user is signed
     * in.
     */
    fun getMemoDatas() {
        val loadingDialog = (mContext as CalendarActivity).showLoading()

        val parentPath = ArrayList<DocumentPath>()
        parentPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workingData.date))
        FirestoreHelper.getInstance().getCollectionStoreDatas(parentPath, AppConstants.COLLECTION_GROOT_MEMO, object: FirestoreHelper.CollectionListener{
            // On failure the list is shown as empty, but memosReady stays false. Adding memos
            // therefore stays blocked, and doSaveWorking keeps the stored memo1 to memo3 summary.
            override fun onFailGetData(e: Exception) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)

                binding.textviewMemoEmpty.visibility = View.VISIBLE
                binding.listviewCalendarMemo.visibility = View.GONE
            }
            override fun onSuccessGetData(listData: ArrayList<MutableMap<String, Any>>) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
                memosReady = true

                for (i in listData.indices) {
                    val map : Map<String, Any> = listData[i]

                    val memoData = MemoData()
                    // Each value goes through toString(). A missing ID becomes the text null, and
                    // toInt() then throws NumberFormatException, so every memo document needs an
                    // integer ID field.
                    memoData.id = map[MemoData.ID].toString().toInt()
                    memoData.title = map[MemoData.TITLE].toString()
                    memoData.content = map[MemoData.CONTENT].toString()

                    workingData.arrMemoData.add(memoData)
                }

                // The adapter is built only here or on the first successful save, and it wraps
                // arrMemoData itself.
                mMemoAdapter = MemoAdapter(mContext, workingData.arrMemoData)
                binding.listviewCalendarMemo.adapter = mMemoAdapter
            }
        })
    }


    /**
     * Writes a memo as its own document, keyed by its id, below the workday document for this
     * date. Writing to the same id again overwrites that document, which is how edits are stored.
     */
    fun doSaveMemo(memoData : MemoData) {
        val loadingDialog = (mContext as CalendarActivity).showLoading()

        val data : MutableMap<String?, Any> = HashMap()
        data[MemoData.ID] = memoData.id
        data[MemoData.TITLE] = memoData.title
        data[MemoData.CONTENT] = memoData.content

        val parentPath = ArrayList<DocumentPath>()
        parentPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workingData.date.toString()))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_MEMO, memoData.id.toString()))
        FirestoreHelper.getInstance().putStoreData(parentPath, data, object: FirestoreHelper.PutListener{
            override fun onFailPutData(e: Exception) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
                // Only a memo that was added in this dialog and is still awaiting its first save
                // is rolled back. The identity comparison leaves a failed edit of an older memo in
                // place.
                if (pendingNewMemo === memoData) {
                    pendingNewMemo = null
                    workingData.arrMemoData.remove(memoData)
                    mMemoAdapter?.notifyDataSetChanged()
                }
            }
            override fun onSuccessPutData() {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
                if (pendingNewMemo === memoData) pendingNewMemo = null

                // mMemoAdapter is still null when the day had no memos, so the first saved memo
                // creates the adapter and shows the list.
                if (mMemoAdapter == null) {
                    mMemoAdapter = MemoAdapter(mContext, workingData.arrMemoData)
                    binding.listviewCalendarMemo.adapter = mMemoAdapter

                } else {
                    mMemoAdapter?.notifyDataSetChanged()
                }

                binding.textviewMemoEmpty.visibility = View.GONE
                binding.listviewCalendarMemo.visibility = View.VISIBLE

                // The workday document is saved after the memo, so its summary fields include the
                // new or changed title.
                doSaveWorking()
            }
        })
    }

    /**
     * Deletes the memo's document and removes the memo from the shared list only after the delete
     * succeeds, so a failed delete leaves the list and the store matching.
     */
    fun doRemoveMemo(memoData: MemoData) {
        val loadingDialog = (mContext as CalendarActivity).showLoading()

        val parentPath = ArrayList<DocumentPath>()
        parentPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workingData.date))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_MEMO, memoData.id.toString()))
        FirestoreHelper.getInstance().deleteStoreData(parentPath, object : FirestoreHelper.DeleteListener {
            override fun onFailGetData(e: Exception) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
            }

            override fun onSuccessDeleteData() {
                (mContext as CalendarActivity).hideLoading(loadingDialog)

                workingData.arrMemoData.remove(memoData)
                mMemoAdapter!!.notifyDataSetChanged()

                // When the last memo goes, the empty-state text returns, and doSaveWorking then
                // writes empty memo fields because memosReady is true.
                if (workingData.arrMemoData.size == 0) {
                    binding.textviewMemoEmpty.visibility = View.VISIBLE
                    binding.listviewCalendarMemo.visibility = View.GONE
                }

                GrootToast.showToastMessage(mContext, mContext.getString(R.string.calendar_memo_delete_toast))

                doSaveWorking()
            }
        })
    }

    /**
     * Deletes the whole workday document for data.date and, on success, hands data to
     * onRemoveWorkingData. Memo documents are not touched here.
     */
    fun doRemoveWorking(data: WorkingData) {
        val loadingDialog = (mContext as CalendarActivity).showLoading()

        val parentPath = ArrayList<DocumentPath>()
        parentPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, data.date))
        FirestoreHelper.getInstance().deleteStoreData(parentPath, object : FirestoreHelper.DeleteListener {
            override fun onFailGetData(e: Exception) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
            }

            override fun onSuccessDeleteData() {
                (mContext as CalendarActivity).hideLoading(loadingDialog)

                onWorkingListener.onRemoveWorkingData(data)
            }
        })
    }

    /**
     * Writes workType, the date as an Int and the three memo summary fields to the workday
     * document, then reports workingData through onAddWorkingData on success.
     */
    fun doSaveWorking() {
        val loadingDialog = (mContext as CalendarActivity).showLoading()

        val data : MutableMap<String?, Any> = HashMap()
        data["workType"] = workingData.workType
        // toInt() throws NumberFormatException if the date key is not a plain decimal number.
        data["date"] = workingData.date.toInt()

        // The old summary is cleared only when arrMemoData is known to be complete. Before that
        // the list is empty, and the stored memo1 to memo3 must survive a work-type change.
        if (memosReady) {
            workingData.memo1 = ""
            workingData.memo2 = ""
            workingData.memo3 = ""
        }
        // Fills memo1 to memo3 with the first three titles; from a fourth memo on, memo3 becomes a
        // count instead. With five memos memo3 ends as +3, covering the third to fifth memos, and
        // with three memos it is the third title.
        for (i in workingData.arrMemoData.indices) {
            when (i) {
                0 -> workingData.memo1 = workingData.arrMemoData[i].title
                1 -> workingData.memo2 = workingData.arrMemoData[i].title
                2 -> workingData.memo3 = workingData.arrMemoData[i].title
                else -> workingData.memo3 = "+" + (workingData.arrMemoData.size - 2)
            }
        }
        data["memo1"] = workingData.memo1
        data["memo2"] = workingData.memo2
        data["memo3"] = workingData.memo3

        val parentPath = ArrayList<DocumentPath>()
        parentPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        parentPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workingData.date))
        FirestoreHelper.getInstance().putStoreData(parentPath, data, object: FirestoreHelper.PutListener{
            override fun onFailPutData(e: Exception) {
                (mContext as CalendarActivity).hideLoading(loadingDialog)
            }

            override fun onSuccessPutData() {
                (mContext as CalendarActivity).hideLoading(loadingDialog)

                onWorkingListener.onAddWorkingData(workingData)
            }
        })
    }

    /**
     * statData is only stored and handed back here; nothing else in this dialog reads it.
     */
    fun getStatData(): FinanceRecord? = statData

    fun setStatData(statData: FinanceRecord?) {
        this.statData = statData
    }
}
