package com.welvatia.groot.car

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.ActivityCarBinding
import app.databinding.FilterCarDialogBinding
import app.dialog.PopupDialog
import app.finance.FinanceRecord
import app.prefs.PrefsHelper
import query.DocumentPath
import app.todo.ManageType
import app.todo.TodoItem
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.DateUtils
import app.base2.ConsentActivity as GrootActivity
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootDialog
import ui.dialog.TutorialDialogFragment
import ui.selection.SelectionListener
import java.util.Calendar
import java.util.Locale

class CarActivity : GrootActivity() {

    lateinit var binding: ActivityCarBinding

    /**
     * The records in ascending date order. Views get carList.asReversed(), which is a live
     * reversed view backed by this list, so removing an item here also removes it from that view.
     */
    private var carList = arrayListOf<TodoItem>()

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    /**
     * Clears carList before the asynchronous fetch starts, so until the callback runs the list is
     * empty. With no signed-in user, the activity closes without querying anything.
     */
    private fun loadCarData() {
        val userId = GrootAuthManager.getInstance().userID
        if(userId == null || userId.isEmpty()) {
            finish()
            return
        }

        carList.clear()

        // The query targets the COLLECTION_GROOT_CAR sub-collection nested under the user's
        // document in COLLECTION_AUTH.
        val authPath = arrayListOf<DocumentPath>()
        authPath.add(DocumentPath(AppConstants.COLLECTION_AUTH, userId))
        FirestoreHelper.getInstance().getCollectionStoreDatas(authPath, AppConstants.COLLECTION_GROOT_CAR, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any>>) {

                data.forEach {
                    val item = TodoItem().apply {
                        // Each field is read through its string form and parsed again, so the
                        // stored value only has to print as a valid number of the target type.
                        id = it[TodoItem.ID].toString().toLong()
                        type = it[TodoItem.TYPE].toString().toInt()
                        content = it[TodoItem.CONTENT].toString()
                        date = it[TodoItem.DATE].toString().toLong()
                        memo = it[TodoItem.MEMO].toString()
                        pay = it[TodoItem.PAY].toString().toFloat()
                        nextDate = it[TodoItem.NEXT_DATE].toString().toLong()

                        // manageType is optional. Enum.valueOf requires the stored text to match a
                        // ManageType constant name exactly, or it throws IllegalArgumentException.
                        it[TodoItem.MANAGETYPE]?.let { manageType ->
                            this.manageType = ManageType.valueOf(manageType.toString())
                        }
                        val objFinance = it[TodoItem.FINANCE]

                        // The finance sub-map is only turned into a FinanceRecord when it has a
                        // financeType key. desc stays null when absent, and the history row then
                        // hides its description.
                        objFinance?.let { finance ->
                            val financeData = (finance as MutableMap<String, Any>?)

                            if(financeData?.get("financeType") != null) {
                                this.finance = FinanceRecord().apply {
                                    financeType = financeData["financeType"].toString().toInt()
                                    moneyType = financeData["moneyType"].toString().toInt()
                                    money = financeData["money"].toString().toFloat()
                                    desc = financeData["desc"]?.toString()
                                    this.id = financeData["id"].toString()
                                }
                            }

                        }
                    }
                    carList.add(item)
                }

                // Sorts ascending by date. For example, dates 20240301 and 20240115 become
                // [20240115, 20240301], and the reversed view then lists 20240301 first.
                if(carList.size > 1) {
                    carList.sortWith { t1, t2 ->
                        t1.date.compareTo(t2.date)
                    }
                }

                // newest first
                showCarList(carList.asReversed())
            }

            // On failure the list stays empty and showCarList falls back to the empty-history
            // layout.
            override fun onFailGetData(exception: Exception) {
                showCarList(null)
            }
        })
    }

    override fun setupViews() {

        binding.toolbar.setTitleText(getString(R.string.car_title))
        // Back closes the screen with a right-to-left slide transition.
        binding.toolbar.leftButton.setOnClickListener {
            this@CarActivity.finish()
            ActivityNavigator.flingFromRightToLeft(this@CarActivity)
        }

        binding.btnAddCar.setOnClickListener {
            sendAnalyticsEvent(
                AnalyticsConstants.EVENT_CAR_INPUT,
                AnalyticsConstants.EVENT_CAR_INPUT,
                AnalyticsConstants.PARAMETER_CAR_INPUT_ADD
            )

            // The changed result is set before the input screen opens, so this activity's caller
            // is told data may have changed even if the user adds nothing.
            this@CarActivity.setResult(AppConstants.CAR_RESULT_CHANGED)
            ActivityNavigator.gotoCarInputActivity(this@CarActivity)
        }

        showTutorialDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car)

        super.onCreate(savedInstanceState)
    }

    /**
     * Backs the history list. mItems is either the reversed view of carList or a filtered copy
     * that setData installs. getItemId returns 0 for every row, so row ids carry no meaning.
     * context must be a CarActivity, because the edit and delete paths cast it.
     */
    class CarManageAdapter(val context: Context, var mItems: MutableList<TodoItem>) : BaseAdapter() {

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
            lateinit var view: View
            lateinit var holder: CarManageViewHolder

            // Inflated rows keep their holder in the view tag, so a recycled convertView skips the
            // findViewById lookups.
            if (convertView == null) {
                view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_history_car_layout, parent, false)
                holder = CarManageViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as CarManageViewHolder
            }

            val item = mItems[position]

            // The stored date number is turned into text and parsed by convertStringToCalendar, so
            // it must stay in whatever format that helper expects.
            holder.txtDate.text = DateUtils.displayLocaleDate(
                Locale.getDefault(),
                DateUtils.convertStringToCalendar(item.date.toString()).timeInMillis
            )
            holder.txtContent.text = item.content
            // Visibility is reset on every bind because rows are recycled. Without the reset, a
            // row reused from a record with a memo would keep showing it.
            holder.txtMemo.visibility = View.GONE
            item.memo?.let {
                if(it.isNotEmpty()) {
                    holder.txtMemo.visibility = View.VISIBLE
                    holder.txtMemo.text = context.getString(R.string.groot_quotes, item.memo)
                } else {
                    holder.txtMemo.visibility = View.GONE
                }
            } ?: run {
                holder.txtMemo.visibility = View.GONE
            }

            // Any manageType other than SELF or CENTER, including null, shows an empty label.
            if (item.manageType == ManageType.SELF) {
                holder.tvManageType.text = context.getString(R.string.car_add_manage_way_self)
            } else if (item.manageType == ManageType.CENTER) {
                holder.tvManageType.text = context.getString(R.string.car_add_manage_way_cener)
            } else {
                holder.tvManageType.text = ""
            }

            // Reset for the same recycling reason. The description only appears when the record
            // has finance data with a non-null desc.
            holder.tvDesc.visibility = View.GONE
            item.finance?.let {
                it.desc?.let { desc ->
                    holder.tvDesc.visibility = View.VISIBLE
                    holder.tvDesc.text = desc
                }
            }

            holder.txtMoney.text = DateUtils.getMoneyLocaleValue(item.pay)


            // Deletion only happens after the user answers yes in the confirmation dialog.
            // Answering no does nothing.
            holder.imgDelete.setOnClickListener {
                context.getString(R.string.car_history_delete_question).apply {
                    GrootDialog.showQuestionDialog(
                        context, this,
                        context.getString(R.string.groot_yes),
                        object : PopupDialog.PopupOKListener {
                            override fun onPopupOK() {
                                deleteCarData(item)
                            }
                        },
                        context.getString(R.string.groot_no),
                        object : PopupDialog.PopupCancelListener {
                            override fun onPopupCancel() {}
                        })
                }
            }

            // Opens the input screen with this record's id so it is edited rather than created.
            holder.imgModify.setOnClickListener {
                (context as CarActivity).setResult(AppConstants.CAR_RESULT_CHANGED)
                ActivityNavigator.gotoCarInputActivity(context, item.id)
            }

            // The title of the next-date field depends on the record type: tax, insurance or any
            // other type.
            if(item.type == AppConstants.TODO_TYPE_TAX) {
                holder.tvNextDateTitle.text = context.getString(R.string.car_add_next_manage_tax_date)
            } else if(item.type == AppConstants.TODO_TYPE_INSURANCE) {
                holder.tvNextDateTitle.text = context.getString(R.string.car_add_next_manage_sign_date)
            } else {
                holder.tvNextDateTitle.text = context.getString(R.string.car_add_next_manage_date)
            }

            holder.tvNextDate.text = DateUtils.getModifiedLocaleDateforMonth(
                Locale.getDefault(),
                DateUtils.convertStringToCalendar(item.nextDate.toString()).timeInMillis
            )

            return view

        }

        /**
         * The document path is auth/userId/COLLECTION_GROOT_CAR/recordId. userID!! throws if no
         * user is signed in when delete is confirmed. The loading panel returned by showLoading
         * must be passed back to hideLoading on both outcomes.
         */
        fun deleteCarData(carData: TodoItem) {

            (context as CarActivity).setResult(AppConstants.CAR_RESULT_CHANGED)

            val showPanel = (context as GrootActivity).showLoading()

            val authPath = arrayListOf<DocumentPath>()
            authPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance()
                        .userID!!
                )
            )
            authPath.add(DocumentPath(AppConstants.COLLECTION_GROOT_CAR, carData.id.toString()))
            FirestoreHelper.getInstance().deleteStoreData(authPath, object : FirestoreHelper.DeleteListener {
                override fun onSuccessDeleteData() {
                    // mItems may be the reversed view of carList or a filtered list, so the item
                    // is removed from carList as well.
                    mItems.remove(carData)
                    (context as CarActivity).carList.remove(carData)

                    // show empty layout
                    if (mItems.isEmpty()) {
                        (context as CarActivity).showEmptyLayout()
                    }

                    // showCarList then rebuilds a new adapter from the full carList. This drops
                    // any active filter and resets the filter label to the all-items text.
                    notifyDataSetChanged()
                    (context as CarActivity).showCarList((context as CarActivity).carList.asReversed())

                    (context as CarActivity).hideLoading(showPanel)
                }

                // On failure only the loading panel is hidden, and the list stays as it was.
                override fun onFailGetData(exception: Exception) {
                    (context as CarActivity).hideLoading(showPanel)
                }
            })
        }

        /**
         * Replaces the backing list reference rather than copying it, so later changes to the
         * passed list show through.
         */
        fun setData(items: MutableList<TodoItem>) {
            this.mItems = items
            notifyDataSetChanged()
        }

        private inner class CarManageViewHolder(view: View) {

            internal var txtDate: TextView = view.findViewById(R.id.date)
            internal var imgDelete: ImageView = view.findViewById(R.id.btn_remove)
            internal var imgModify: ImageView = view.findViewById(R.id.btn_modify)
            internal var txtContent: TextView = view.findViewById(R.id.txt_content)
            internal var txtMoney: TextView = view.findViewById(R.id.txt_money)
            internal var tvDesc: TextView = view.findViewById(R.id.txt_desc)
            internal var txtMemo: TextView = view.findViewById(R.id.memo)
            internal var tvManageType: TextView = view.findViewById(R.id.tv_manage_type)
            internal var tvNextDateTitle: TextView = view.findViewById(R.id.txt_next_manage_date_title)
            internal var tvNextDate: TextView = view.findViewById(R.id.txt_next_manage_date)

        }
    }

    /**
     * Replaced with a new instance on every non-empty showCarList call. The filter callback relies
     * on it being set, since it dereferences it with !!.
     */
    private var carAdapter: CarManageAdapter? = null

    /**
     * Starts from the empty-history state and only switches to the list when arr has items. Null
     * and empty both end in the empty state, and the empty case also shows the input hint views.
     */
    private fun showCarList(arr: MutableList<TodoItem>?) {

        binding.emptyHistoryView.visibility = View.VISIBLE
        binding.listCarHistory.visibility = View.GONE

        arr?.let {
            if(arr.size > 0) {

                binding.tvBtnDesc.visibility = View.GONE
                binding.tvBtnInput.visibility = View.GONE

                binding.emptyHistoryView.visibility = View.GONE
                binding.listCarHistory.visibility = View.VISIBLE

                carAdapter = CarManageAdapter(this, arr)
                binding.listCarHistory.adapter = carAdapter

                // The month bounds are converted with toLong and compared with nextDate
                // numerically, so both must use the same encoding. A record counts as this month's
                // when its nextDate lies between them inclusive.
                val firstDate = DateUtils.getFirstDayOnMonth(Calendar.getInstance())
                val lastDate = DateUtils.getLastDayOnMonth(Calendar.getInstance())

                val arrThisMonth = arrayListOf<TodoItem>()
                for(i in arr.indices) {
                    if(arr[i].nextDate >= firstDate.toLong() && arr[i].nextDate <= lastDate.toLong()) {
                        arrThisMonth.add(arr[i])
                    }
                }

                if(arrThisMonth.size > 0) {
                    binding.listThisMonth.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE

                    val adapter = CarThisMonthTodoAdapter(this, arrThisMonth)
                    binding.listThisMonth.adapter = adapter

                    DateUtils.setListViewHeightBasedOnChildren(binding.listThisMonth)
                } else {
                    binding.listThisMonth.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }


                binding.btnChangeFilter.setOnClickListener {
                    sendAnalyticsEvent(
                        AnalyticsConstants.EVENT_CAR_INPUT,
                        AnalyticsConstants.EVENT_CAR_INPUT,
                        AnalyticsConstants.PARAMETER_CAR_INPUT_FILTER
                    )

                    // one entry per todo type
                    val distinctArr = arrayListOf<TodoItem>()

                    for(i in arr.indices) {

                        var isIn = false
                        for( j in AppConstants.todoList.indices) {
                            if(arr[i].type == AppConstants.todoList[j]) {
                                isIn = true
                            }
                        }

                        if(isIn) {
                            if(arr[i].content.contains(binding.txtFilter.text)) {
                                arr[i].isChecked = true
                            }

                            var isInList = false
                            for(k in distinctArr.indices) {
                                if(distinctArr[k].type == arr[i].type) {
                                    isInList = true
                                }
                            }
                            if(!isInList) {
                                distinctArr.add(arr[i])
                            }
                        }
                    }

                    // The width is widened to match the parent after show(), replacing the
                    // dialog's default width.
                    val carFilterDialog = CarFilterDialog(this, distinctArr)
                    carFilterDialog.show()
                    val windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    val layoutParams = carFilterDialog.window!!.attributes
                    layoutParams.width = windowWidth
                    carFilterDialog.window!!.attributes = layoutParams

                    carFilterDialog.onSelectDismissListener = object : SelectionListener {
                        override fun onSelectedItems(type: ArrayList<Int>) {
                            // A first selected type greater than zero filters the list, and
                            // anything else restores the full newest-first list. Filtering walks
                            // carList backwards so results stay newest first. The label joins each
                            // distinct content once, so two records of one type with content "Oil"
                            // give the label "Oil".
                            if(type[0] > 0) {
                                val filterArr = arrayListOf<TodoItem>()
                                val builder = StringBuilder()
                                for(i in carList.indices.reversed()) {
                                    for(j in type.indices) {
                                        if(carList[i].type == type[j]) {
                                            filterArr.add(carList[i])
                                            if(!builder.contains(carList[i].content)) {
                                                builder.append(carList[i].content)
                                            }
                                        }
                                    }
                                }
                                carAdapter!!.setData(filterArr)
                                binding.txtFilter.text = builder.toString()
                            } else {
                                carAdapter!!.setData(carList.asReversed())
                                binding.txtFilter.text = getString(R.string.car_add_filter_all)
                            }
                            carFilterDialog.dismiss()
                        }
                    }
                }

            } else {
                binding.tvBtnDesc.visibility = View.VISIBLE
                binding.tvBtnInput.visibility = View.VISIBLE
            }
        }

        // Runs on every call, so each rebuild of the list resets the filter label to the all-items
        // text.
        binding.txtFilter.text = getString(R.string.car_add_filter_all)
    }

    /**
     * Single-choice picker over the entries built by the filter button. arrData is that caller's
     * list, and onCreate inserts the all-items entry into it. The chosen types are reported
     * through onSelectDismissListener. The activity's listener is what dismisses the dialog.
     */
    class CarFilterDialog(context: Context, val arrData: MutableList<TodoItem>) : Dialog(context), AdapterView.OnItemClickListener {

        lateinit var binding: FilterCarDialogBinding
        var mSelectFilterAdapter: SelectFilterAdapter? = null

        var onSelectDismissListener: SelectionListener? = null

        val mArrSelectType = arrayListOf<Int>()

        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = FilterCarDialogBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)

            arrData.add(0, TodoItem().apply {
                content = context.getString(R.string.car_add_filter_all)
            })

            var isChecked = false

            for(i in arrData.indices) {
                if(arrData[i].isChecked) {
                    isChecked = true
                }
            }

            // When no entry arrives checked, all-items is pre-checked so the list always opens
            // with one selection.
            if(!isChecked) {
                arrData[0].isChecked = true
            }

            mSelectFilterAdapter = SelectFilterAdapter(context, arrData)
            binding.listView.adapter = mSelectFilterAdapter
            binding.listView.onItemClickListener = this

            // OK collects the types of checked entries. With none checked the tap is ignored and
            // the dialog stays open.
            binding.btnOk.setOnClickListener {
                for(i in arrData.indices) {
                    if(arrData[i].isChecked) {
                        mArrSelectType.add(arrData[i].type)
                    }
                }

                if(mArrSelectType.size == 0) {
                    return@setOnClickListener
                }

                if (onSelectDismissListener != null) {
                    onSelectDismissListener!!.onSelectedItems(mArrSelectType)
                }
            }
        }

        /**
         * Clears every flag before setting the tapped one, which keeps exactly one entry checked.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            for(i in arrData.indices) {
                arrData[i].isChecked = false
            }
            arrData[position].isChecked = true
            mSelectFilterAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Reloading on every resume refreshes the list after returning from the input screen.
     */
    override fun onResume() {
        super.onResume()

        loadCarData()
    }

    /**
     * Called by the adapter when its last row is deleted.
     */
    fun showEmptyLayout() {
        binding.emptyHistoryView.visibility = View.VISIBLE
        binding.listCarHistory.visibility = View.GONE
    }

    /**
     * The tutorial shows until dismissed once. The shown flag is written only in the dismiss
     * callback, so leaving the screen before dismissing it shows it again next time.
     */
    fun showTutorialDialog() {
        val isShownTutorialDialog = PrefsHelper.getBooleanValuePref(
            this,
            PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_CAR, false
        )

        if (!isShownTutorialDialog) {
            val imgIds = arrayListOf(R.drawable.tutorial_car)
            val tutorialDialog = TutorialDialogFragment(this, imgIds, object : TutorialDialogFragment.DismissListener {
                override fun onDismiss() {
                    PrefsHelper.addBooleanValuePref(
                        this@CarActivity,
                        PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_CAR, true
                    )
                }
            })

            tutorialDialog.show(supportFragmentManager, "")
        }
    }

    /**
     * Read-only list of this month's records. The date prefix string depends on the type, and the
     * row shows the record's date rather than its nextDate.
     */
    class CarThisMonthTodoAdapter(
        val context: Context,
        val mItems: List<TodoItem>
    ) : BaseAdapter() {

        override fun getCount(): Int = mItems.size

        override fun getItem(position: Int): Any = mItems[position]

        override fun getItemId(position: Int): Long = 0
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            lateinit var view: View
            lateinit var holder: TodoViewHolder

            if (convertView == null) {
                view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_select_todo, parent, false)
                holder = TodoViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder =
                    view.tag as TodoViewHolder
            }

            val item = mItems[position]
            if(item.type == AppConstants.TODO_TYPE_TAX) {
                holder.txtDate.text = context.getString(
                    R.string.car_todo_pre_date_tax,
                    DateUtils.getModifiedLocaleDate(
                        Locale.getDefault(),
                        DateUtils.convertStringToCalendar(item.date.toString()).timeInMillis
                    )
                )
            } else if(item.type == AppConstants.TODO_TYPE_INSURANCE) {
                holder.txtDate.text = context.getString(
                    R.string.car_todo_pre_date_sign,
                    DateUtils.getModifiedLocaleDate(
                        Locale.getDefault(),
                        DateUtils.convertStringToCalendar(item.date.toString()).timeInMillis
                    )
                )
            } else {

                holder.txtDate.text = context.getString(
                    R.string.car_todo_pre_date,
                    DateUtils.getModifiedLocaleDate(
                        Locale.getDefault(),
                        DateUtils.convertStringToCalendar(item.date.toString()).timeInMillis
                    )
                )
            }

            holder.txtContent.text = item.content

            return view

        }

        private inner class TodoViewHolder(view: View) {

            internal var txtDate: TextView = view.findViewById(R.id.todo_pre_date)
            internal var txtContent: TextView = view.findViewById(R.id.todo_title)

        }
    }

    /**
     * Rows of the filter dialog. isSelected mirrors the entry's isChecked flag, so the row's
     * selected-state styling follows the current choice after each notifyDataSetChanged.
     */
    class SelectFilterAdapter(
        val context: Context,
        val mItems: List<TodoItem>
    ) : BaseAdapter() {

        override fun getCount(): Int = mItems.size

        override fun getItem(position: Int): Any = mItems[position]

        override fun getItemId(position: Int): Long = 0
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            lateinit var view: View
            lateinit var holder: FilterViewHolder

            if (convertView == null) {
                view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_select_filter, parent, false)
                holder = FilterViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder =
                    view.tag as FilterViewHolder
            }

            val item = mItems[position]
            holder.txtFilter.text = item.content
            holder.txtFilter.isSelected = item.isChecked

            return view
        }

        private inner class FilterViewHolder(view: View) {

            internal var txtFilter: TextView = view.findViewById(R.id.txt_filter)

        }
    }
}
