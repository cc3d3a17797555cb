/*
 * Runs a three-step dialog for entering one income or expense entry: pick card or cash, type an
 * amount on a keypad, then pick a description and add a memo. The result is a FinanceRecord handed
 * to an OnInputDismissListener. onCreateDialog wires the buttons to onClick, which moves inputStep
 * forward or back and calls updateViewVisibility to swap the layouts. Keypad presses build the
 * amount as text in amountBuilder, and updateMoneyText parses and formats it for display. Cargo
 * and toll entries finish at the amount step and never show the description grid, which
 * buildDescItems fills from a saved '#'-joined list or a resource array. State arrives only
 * through the four-argument constructor, so an instance recreated by the system closes itself.
 */
package com.welvatia.groot.finance

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.DateUtils
import app.databinding.FinanceDescItemBinding
import app.databinding.FinanceDialogBinding
import app.finance.FinanceRecord
import app.finance.SelectableItem
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager

/**
 * Values given to the secondary constructor live only in fields, not in fragment arguments. The
 * no-argument constructor leaves mContext and date unset, and reading either lateinit field before
 * it is assigned throws.
 */
class FinanceInputDialog() : DialogFragment(), View.OnClickListener {
    private lateinit var mContext: Context
    /**
     * Holds one of the AppConstants FINANCE_INPUT codes. onCreateDialog rewrites CAR_MANAGE to
     * EXPENSE after the description list is built, so later code never sees CAR_MANAGE once the
     * dialog exists.
     */
    private var inputType: Int = 0
    /**
     * Parsed with toInt whenever a record is built, so it must hold a whole number within Int
     * range; otherwise the save click throws NumberFormatException.
     */
    private lateinit var date: String
    /**
     * Copied into the description field only for cargo and toll entries; inputDescItem returns it
     * unchanged.
     */
    private var inputDesc: String? = null

    constructor(mContext: Context, inputType: Int, date: String, inputDesc: String? = null) : this() {
        this.mContext = mContext
        this.inputType = inputType
        this.date = date
        this.inputDesc = inputDesc
    }

    /**
     * Receives the built record just before the dialog dismisses itself. The parameter is
     * nullable, but this class only ever passes a non-null record.
     */
    interface OnInputDismissListener {
        fun onDismiss(record: FinanceRecord?)
    }

    val inputDescItem: String?
        get() = inputDesc

    /**
     * Holds the current wizard step. Only onClick changes it, and updateViewVisibility must follow
     * each change so the shown layout matches.
     */
    private var inputStep: InputStep = InputStep.TYPE_VIEW
    /**
     * Stays cash unless the card option is chosen; each step-one choice overwrites it.
     */
    private var moneyType: Int = AppConstants.FINANCE_MONEY_CASH
    /**
     * Holds the raw keypad text, seeded with 0 in onCreateDialog. Keys append to it, so 0 followed
     * by 5 gives 05, which still parses as 5. A reset replaces the builder with a new one rather
     * than clearing it.
     */
    private var amountBuilder: StringBuilder = StringBuilder()
    private var dismissListener: OnInputDismissListener? = null

    private enum class InputStep {
        TYPE_VIEW,
        MONEY_VIEW,
        DESC_VIEW,
    }

    /**
     * Declared inner so click handlers can reach the dialog's binding and inputType. It flips the
     * isSelected flags of the same list it displays, so selection state lives in the items rather
     * than in the recycled views.
     */
    inner class FinanceInputDescAdapter(
        val mContext: Context,
        val mItems: ArrayList<SelectableItem>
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

        /**
         * Reuses convertView through the ViewHolder stored in its tag. Because views are recycled,
         * every path below sets the visibility of both pencil and title, plus the title's colour
         * and background, for the item at this position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View

            if (convertView == null) {
                val layoutInflater = LayoutInflater.from(mContext)
                val binding: FinanceDescItemBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_finance_desc,
                    parent,
                    false
                )
                holder = ViewHolder(binding)
                holder.view.tag = holder
                view = holder.view
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }

            val item = mItems[position]
            // The reserved names User and Setting show an icon instead of text. The icon's tag
            // records which action its click handler runs.
            if (item.desc.equals("User")) {
                holder.binding.descPencil.visibility = View.VISIBLE
                holder.binding.descTitle.visibility = View.GONE
                holder.binding.descPencil.tag = "User"
            } else {
                if (item.desc.equals("Setting")) {
                    holder.binding.descPencil.setImageResource(R.drawable.ic_set_gr_s)
                    holder.binding.descPencil.visibility = View.VISIBLE
                    holder.binding.descTitle.visibility = View.GONE
                    holder.binding.descPencil.tag = "Setting"
                } else {
                    holder.binding.descPencil.visibility = View.GONE
                    holder.binding.descTitle.visibility = View.VISIBLE
                }
            }

            holder.binding.descTitle.text = item.desc

            // A selected item gets the filled background for its entry type; an unselected one
            // gets the outlined background and text tinted with that type's colour.
            if (item.isSelected) {
                if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                    holder.binding.descTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.groot_color1
                        )
                    )
                    holder.binding.descTitle.setBackgroundResource(R.drawable.groot_rounded_finance_income_btn_bg)
                } else {
                    holder.binding.descTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.groot_color1
                        )
                    )
                    holder.binding.descTitle.setBackgroundResource(R.drawable.groot_rounded_finance_expense_btn_bg)
                }
            } else {
                if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                    holder.binding.descTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.groot_income
                        )
                    )
                    holder.binding.descTitle.setBackgroundResource(R.drawable.background_rounded_income_line_layout)
                } else {
                    holder.binding.descTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.groot_expense
                        )
                    )
                    holder.binding.descTitle.setBackgroundResource(R.drawable.background_rounded_expense_line_layout)
                }
            }

            // Keeps a single selection: all flags are cleared before this item is set, then
            // notifyDataSetChanged redraws every cell so the previous choice loses its highlight.
            // Here binding is the dialog's FinanceDialogBinding, because the item binding is local
            // to the inflate block.
            holder.binding.descTitle.setOnClickListener {
                holder.binding.descTitle.isFocusableInTouchMode = true
                holder.binding.descTitle.requestFocus()
                for (i in mItems.indices) {
                    mItems[i].isSelected = false
                }
                item.isSelected = true
                binding.financeMonitorDescript.setText(holder.binding.descTitle.text.toString())
                // Update all items' colors
                notifyDataSetChanged()
            }

            // The User tag clears the description, drops every selection and opens the keyboard
            // for free text. Any other tag, in practice Setting, opens the finance settings screen
            // and closes the dialog without calling the listener.
            holder.binding.descPencil.setOnClickListener {
                if (it.tag == "User") {
                    binding.financeMonitorDescript.setText("")
                    setEditTextFocusable(binding.financeMonitorDescript)
                    for (i in mItems.indices) {
                        mItems[i].isSelected = false
                    }
                    notifyDataSetChanged()
                } else {
                    ActivityNavigator.gotoSettingFinanceActivity(mContext)
                    dismiss()
                }
            }

            return view
        }

        /**
         * Pairs the item binding with its root view, so a recycled view can reach its children
         * through its tag.
         */
        private inner class ViewHolder(var binding: FinanceDescItemBinding) {
            var view: View

            init {
                view = binding.root
            }
        }
    }

    /**
     * Holds the names from the last buildDescItems call; it stays null until that call runs.
     */
    private var descItemNames: Array<String>? = null

    // ArrayList를 String으로 변환할때 빈공간 없이 지정하잔 문자로 나누기, 예시) 차량수리#주차비#통행료#주유비
    private fun buildDescItems(): ArrayList<SelectableItem> {
        // Only income and expense read a saved list; every other type leaves descStr null and
        // falls through to the resource arrays. A non-empty saved string takes priority over all
        // defaults, so A#B#C yields three items. split keeps empty pieces, so A##B yields an item
        // with an empty name between A and B.
        var descStr: String? = null
        if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
            descStr =
                PrefsHelper.getStringValuePref(
                    mContext, PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_FINANCE_INCOME_LIST
                )
        } else {
            if (inputType == AppConstants.FINANCE_INPUT_EXPENSE) {
                descStr =
                    PrefsHelper.getStringValuePref(
                        mContext, PrefsHelper.sharedFileName,
                        AppConstants.SHARED_KEY_FINANCE_EXPENSE_LIST
                    )
            }
        }

        val selectItems = ArrayList<SelectableItem>()
        if (descStr != null && descStr.isNotEmpty()) {
            descItemNames = descStr.split("#").toTypedArray()
        } else {
            // Car management uses a single array whatever the user's profile. Otherwise the array
            // is chosen by vehicle type, then for taxis by work type, then by income versus any
            // other type; that means cargo and toll land on the expense arrays here.
            if (inputType == AppConstants.FINANCE_INPUT_CAR_MANAGE) {
                descItemNames = mContext.resources.getStringArray(R.array.finance_desc_car_manage)
            } else {
                // 개인일때
                if (GrootAuthManager.instance.authUserData.vehicleType == AppConstants.USER_VEHICLE_TYPE_TAXI) {
                    if (GrootAuthManager.instance.authUserData.workType == AppConstants.USER_TAXI_TYPE_PERSONAL) {
                        if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                            descItemNames =
                                mContext.resources.getStringArray(R.array.finance_desc_personal_income)
                        } else {
                            descItemNames =
                                mContext.resources.getStringArray(R.array.finance_desc_personal_expense)
                        }
                    } else {
                        // 회사일때
                        if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                            descItemNames =
                                mContext.resources.getStringArray(R.array.finance_desc_corp_income)
                        } else {
                            descItemNames =
                                mContext.resources.getStringArray(R.array.finance_desc_corp_expense)
                        }
                    }
                } else {
                    // 일반 차량
                    if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                        descItemNames =
                            mContext.resources.getStringArray(R.array.finance_desc_normal_income)
                    } else {
                        descItemNames =
                            mContext.resources.getStringArray(R.array.finance_desc_normal_expense)
                    }
                }
            }
        }

        descItemNames?.forEach {
            selectItems.add(SelectableItem().apply { desc = it })
        }

        // Setting is always appended last, after the saved or default names, so the grid ends with
        // the settings icon even when no names were found.
        selectItems.add(SelectableItem().apply { desc = "Setting" })     // 설정
        return selectItems
    }

    /**
     * Created in onCreateDialog. The adapter, colour and visibility code all read it, so they may
     * only run after that point.
     */
    lateinit var binding: FinanceDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's input and
        // listener, so it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

        // Inflates through mContext's inflater, which is why mContext must be set before the
        // dialog is created.
        binding =
            FinanceDialogBinding.inflate(mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        binding.financeInputSelectTypeCard.setOnClickListener(this)

        binding.financeInputSelectTypeCash.setOnClickListener(this)

        binding.financeInputMoneyC.setOnClickListener(this)

        binding.financeInputMoneyCashT1.setOnClickListener(this)
        binding.financeInputMoneyCashT2.setOnClickListener(this)
        binding.financeInputMoneyCashT3.setOnClickListener(this)
        binding.financeInputMoneyCashT4.setOnClickListener(this)
        binding.financeInputMoneyCashT5.setOnClickListener(this)
        binding.financeInputMoneyCashT6.setOnClickListener(this)
        binding.financeInputMoneyCashT7.setOnClickListener(this)
        binding.financeInputMoneyCashT8.setOnClickListener(this)
        binding.financeInputMoneyCashT9.setOnClickListener(this)
        binding.financeInputMoneyCashT0.setOnClickListener(this)

        binding.financeInputMoneyCashDot.setOnClickListener(this)
        // The decimal key's label comes from DateUtils.checkNeedDecimal. onClick turns a comma
        // label into a dot so that toFloat can still parse the builder.
        binding.financeInputMoneyCashDot.text = DateUtils.checkNeedDecimal()

        binding.preBtn.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)

        // Seeds the amount so the display starts at zero and the later == "0" checks can detect an
        // untouched amount.
        amountBuilder.append("0")
        updateMoneyText()

        // Built while inputType may still be CAR_MANAGE, so the car-management names load before
        // the type is rewritten below.
        binding.financeInputDescGric.adapter =
            FinanceInputDescAdapter(mContext, buildDescItems())

        // 화물, 통행료면 내용을 미리 채움
        if (inputType == AppConstants.FINANCE_INPUT_CARGO || inputType == AppConstants.FINANCE_INPUT_TOLL) {
            // Cargo and toll prefill the description because they never reach the description
            // step. updateViewVisibility then applies the TYPE_VIEW layout, since inputStep has
            // not moved yet.
            inputDesc?.let {
                binding.financeMonitorDescript.setText(it)
            }
            updateViewVisibility()
        } else {
            // From this point on, a car-management entry is coloured, labelled and recorded as an
            // expense.
            if (inputType == AppConstants.FINANCE_INPUT_CAR_MANAGE) {
                inputType = AppConstants.FINANCE_INPUT_EXPENSE
            }
        }

        // Runs after the rewrite above, so car management picks up the expense colours.
        updateTextColors()

        builder.setView(binding.root)
        val alertDialog: AlertDialog = builder.create()

        return alertDialog
    }

    /**
     * Income and cargo share the income palette; every other type, toll included, gets the expense
     * palette. Cargo and toll also relabel nextBtn to complete, and updateViewVisibility sets that
     * label again each time MONEY_VIEW is entered.
     */
    private fun updateTextColors() {
        // 이미 존재하는 공통 텍스트 뷰들 색상 처리
        val commonTextViews = arrayListOf(
            binding.financeMonitorMoney,
            binding.financeMonitorDescript,
            binding.tvFinanceInputSelectTypeCard,
            binding.tvFinanceInputSelectTypeCash
        )

        // 이미 존재하는 키패드 텍스트뷰들 색상 처리
        val keypadTextViews = arrayListOf(
            binding.financeInputMoneyCashT1,
            binding.financeInputMoneyCashT2,
            binding.financeInputMoneyCashT3,
            binding.financeInputMoneyCashT4,
            binding.financeInputMoneyCashT5,
            binding.financeInputMoneyCashT6,
            binding.financeInputMoneyCashT7,
            binding.financeInputMoneyCashT8,
            binding.financeInputMoneyCashT9,
            binding.financeInputMoneyCashT0,
            binding.financeInputMoneyC,
            binding.financeInputMoneyCashDot
        )

        if (inputType == AppConstants.FINANCE_INPUT_INCOME || inputType == AppConstants.FINANCE_INPUT_CARGO) {
            // 제목 설정
            binding.financeInputTitle.setText(mContext.getText(R.string.groot_income))
            binding.financeInputTitle.setBackgroundResource(R.drawable.background_rounded_income_title_layout)

            // 공통 텍스트뷰 색상 변경
            commonTextViews.forEach {
                it.setTextColor(ContextCompat.getColor(mContext, R.color.groot_income))
            }

            // 키패드 색상 및 배경 변경
            keypadTextViews.forEach {
                it.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.selector_finance_income_text_color
                    )
                )
                it.setBackgroundResource(R.drawable.selector_input_income_finance_bg)
            }

            // 버튼 배경 변경
            binding.nextBtn.setBackgroundResource(R.drawable.background_rounded_income_layout)

            // 카드/현금 선택 이미지 변경
            binding.imgFinanceInputSelectTypeCard.setImageResource(R.drawable.ic_card_in_l)
            binding.financeInputSelectTypeCard.setBackgroundResource(R.drawable.background_rounded_income_line_layout)
            binding.imgFinanceInputSelectTypeCash.setImageResource(R.drawable.ic_cash_in_l)
            binding.financeInputSelectTypeCash.setBackgroundResource(R.drawable.background_rounded_income_line_layout)

            // 특수 버튼 텍스트 변경
            if (inputType == AppConstants.FINANCE_INPUT_CARGO) {
                binding.nextBtn.setText(getText(R.string.groot_complete))
            }
        } else {
            // 제목 설정
            binding.financeInputTitle.setText(mContext.getText(R.string.groot_expense))
            binding.financeInputTitle.setBackgroundResource(R.drawable.background_rounded_expense_title_layout)

            // 공통 텍스트뷰 색상 변경
            commonTextViews.forEach {
                it.setTextColor(ContextCompat.getColor(mContext, R.color.groot_expense))
            }

            // 키패드 색상 및 배경 변경
            keypadTextViews.forEach {
                it.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.selector_finance_expense_text_color
                    )
                )
                it.setBackgroundResource(R.drawable.selector_input_expense_finance_bg)
            }

            // 버튼 배경 변경
            binding.nextBtn.setBackgroundResource(R.drawable.background_rounded_expense_layout)

            // 카드/현금 선택 이미지 변경
            binding.imgFinanceInputSelectTypeCard.setImageResource(R.drawable.ic_card_out_l)
            binding.financeInputSelectTypeCard.setBackgroundResource(R.drawable.background_rounded_expense_line_layout)
            binding.imgFinanceInputSelectTypeCash.setImageResource(R.drawable.ic_cash_out_l)
            binding.financeInputSelectTypeCash.setBackgroundResource(R.drawable.background_rounded_expense_line_layout)

            // 특수 버튼 텍스트 변경
            if (inputType == AppConstants.FINANCE_INPUT_TOLL) {
                binding.nextBtn.setText(getText(R.string.groot_complete))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume: the window spans the full screen width and wraps its content
        // height. A ColorDrawable of 0 is fully transparent, which removes the default dialog
        // frame so only the layout's own backgrounds show.
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    // amountBuilder 값으로 금액 표시 갱신, 숫자가 아니면 0으로 초기화
    private fun updateMoneyText() {
        // An empty builder leaves the display unchanged. A builder that fails to parse, such as
        // 1.2. after a second decimal press, is reset to 0; the recursive call then succeeds,
        // because 0 always parses.
        if (amountBuilder.isNotEmpty()) {

            try {
                val num: Float = amountBuilder.toString().toFloat()
                binding.financeMonitorMoney.setText(
                    DateUtils.getMoneyLocaleValue(num)
                )
            } catch (e: Exception) {
                amountBuilder = StringBuilder()
                amountBuilder.append("0")
                updateMoneyText()
            }
        }
    }

    internal fun setEditTextFocusable(text: EditText) {
        // Posting runs the focus change after the current click handling finishes, including the
        // notifyDataSetChanged the adapter calls right after this.
        text.post { focusEditTextAndShowKeyboard(text, this@FinanceInputDialog) }
    }

    private fun focusEditTextAndShowKeyboard(text: EditText, dialog: FinanceInputDialog) {
        text.isEnabled = true
        // Moves the cursor to the end of any existing text before requesting focus.
        text.setSelection(text.text.toString().length)
        text.isFocusableInTouchMode = true
        text.requestFocus()
        val inputMethodManager =
            dialog.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is requested through the dialog's stored context and only takes effect once
        // the field has focus, which the lines above arrange.
        inputMethodManager.showSoftInput(text, 0)
    }

    private fun updateViewVisibility() {
        // TYPE_VIEW hides the monitor and navigation buttons, and MONEY_VIEW shows them. DESC_VIEW
        // only swaps the keypad for the grid and relies on MONEY_VIEW having already shown the
        // buttons and monitor. That holds because onClick reaches DESC_VIEW only from MONEY_VIEW.
        when (inputStep) {
            InputStep.TYPE_VIEW -> {
                binding.layoutBtns.visibility = View.GONE

                binding.monitorLayout.visibility = View.GONE

                binding.financeInputSelectTypeLayout.visibility = View.VISIBLE
                binding.financeInputMoneyLayout.visibility = View.GONE
                binding.financeInputDescLayout.visibility = View.GONE
            }

            InputStep.MONEY_VIEW -> {
                binding.layoutBtns.visibility = View.VISIBLE
                binding.nextBtn.setText(
                    if (inputType == AppConstants.FINANCE_INPUT_CARGO || inputType == AppConstants.FINANCE_INPUT_TOLL) {
                        R.string.groot_complete
                    } else {
                        R.string.groot_next
                    }
                )

                binding.monitorLayout.visibility = View.VISIBLE

                binding.financeInputSelectTypeLayout.visibility = View.GONE
                binding.financeInputDescLayout.visibility = View.GONE
                binding.financeInputMoneyLayout.visibility = View.VISIBLE
            }

            InputStep.DESC_VIEW -> {
                binding.financeInputMoneyLayout.visibility = View.GONE
                binding.financeInputDescLayout.visibility = View.VISIBLE
                binding.nextBtn.setText(R.string.groot_save)
            }
        }
    }

    override fun onClick(view: View) {
        // The monitor icon follows the entry type: income and cargo use the in icon, expense and
        // toll the out icon. Any other type keeps the icon it already had.
        if (view.id == R.id.finance_input_select_type_card) {

            if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_card_in_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_EXPENSE) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_card_out_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_CARGO) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_card_in_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_TOLL) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_card_out_l)
            }

            moneyType = AppConstants.FINANCE_MONEY_CARD
            inputStep = InputStep.MONEY_VIEW
            updateViewVisibility()
        } else if (view.id == R.id.finance_input_select_type_cash) { // cash

            if (inputType == AppConstants.FINANCE_INPUT_INCOME) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_cash_in_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_EXPENSE) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_cash_out_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_CARGO) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_cash_in_l)
            } else if (inputType == AppConstants.FINANCE_INPUT_TOLL) {
                binding.financeMonitorMoneyType.setImageResource(R.drawable.ic_cash_out_l)
            }

            moneyType = AppConstants.FINANCE_MONEY_CASH
            inputStep = InputStep.MONEY_VIEW
            updateViewVisibility()
        } else if (view.id == R.id.finance_input_money_c) {
            // Clear swaps in a fresh builder holding 0, so the next digit starts a new number.
            amountBuilder = StringBuilder()
            amountBuilder.append("0")
            updateMoneyText()
        } else if (view.id == R.id.pre_btn) {
            // Back from TYPE_VIEW leaves the step unchanged and only refreshes the layout. The
            // entered amount and description survive stepping back.
            if (inputStep == InputStep.MONEY_VIEW) {
                inputStep = InputStep.TYPE_VIEW
            } else if (inputStep == InputStep.DESC_VIEW) {
                inputStep = InputStep.MONEY_VIEW
            }
            updateViewVisibility()
        } else if (view.id == R.id.next_btn) {
            if (inputStep == InputStep.MONEY_VIEW) {
                if (inputType == AppConstants.FINANCE_INPUT_CARGO || inputType == AppConstants.FINANCE_INPUT_TOLL) {
                //  승객, 통행료면 완료

                    if (amountBuilder.toString() == "0") {
                        // When the amount is still the seeded 0 and the display is non-empty, the
                        // value derived from the display is appended after that 0, so the builder
                        // reads as the same number. For example, 1500.0 becomes 01500.0, which
                        // toFloat reads as 1500.
                        if (binding.financeMonitorMoney.text.toString().isNotEmpty()) {
                            // 1. 표시된 금액을 sb에 저장
                            if (binding.financeMonitorMoney.text.toString().isEmpty()) {
                                amountBuilder = StringBuilder()
                                amountBuilder.append("0")
                            } else {
                                val value: Float =
                                    DateUtils.stripNonDigits(binding.financeMonitorMoney.text.toString()).toFloat()
                                amountBuilder.append(value)
                            }
                            // 2. amountBuilder로 다시 세팅
                            updateMoneyText()
                        }
                    }

                    // 계산하여 수입, 지출 갱신
                    val inputType =
                        if (inputType == AppConstants.FINANCE_INPUT_TOLL) {
                            // This local shadows the field, but its initializer still reads the
                            // field: toll maps to expense and cargo to income in the record.
                            AppConstants.FINANCE_INPUT_EXPENSE
                        } else {
                            AppConstants.FINANCE_INPUT_INCOME
                        }
                    // toFloat reads the keypad text directly; the keys 1, 2, decimal, 5 after the
                    // seeded 0 give 012.5, stored as 12.5.
                    val money = amountBuilder.toString().toFloat()
                    val desc = binding.financeMonitorDescript.text.toString()
                    val financeRecord = FinanceRecord(
                        inputType, moneyType, money,
                        desc, date.toInt(), null
                    )

                    // This path attaches no memo. The listener runs before dismiss, and if no
                    // listener is set the record is built and then discarded as the dialog closes.
                    dismissListener?.onDismiss(financeRecord)
                    dismiss()

                } else {
                    // 그 외에는 내용 입력 화면으로 이동
                    if (amountBuilder.toString() == "0") {
                        // Recovers the displayed amount the same way as the cargo and toll path
                        // before moving on to the description step.
                        if (binding.financeMonitorMoney.text.toString().isNotEmpty()) {
                            // 1. 표시된 금액을 sb에 저장
                            if (binding.financeMonitorMoney.text.toString().isEmpty()) {
                                amountBuilder = StringBuilder()
                                amountBuilder.append("0")
                            } else {
                                val value: Float =
                                    DateUtils.stripNonDigits(binding.financeMonitorMoney.text.toString()).toFloat()
                                amountBuilder.append(value)
                            }

                            // 2. amountBuilder로 다시 세팅
                            updateMoneyText()
                        }
                    }

                    // Only advances the step; the updateViewVisibility call at the end of this
                    // branch swaps in the grid.
                    inputStep = InputStep.DESC_VIEW
                }
            } else if (inputStep == InputStep.DESC_VIEW) {
                // Expense and car management map to expense, and every other type reaching this
                // step maps to income.
                val inputType =
                    if (inputType == AppConstants.FINANCE_INPUT_EXPENSE || inputType == AppConstants.FINANCE_INPUT_CAR_MANAGE) {
                        AppConstants.FINANCE_INPUT_EXPENSE
                    } else {
                        AppConstants.FINANCE_INPUT_INCOME
                    }
                val money = amountBuilder.toString().toFloat()
                val desc = binding.financeMonitorDescript.text.toString()
                // An empty memo becomes null rather than an empty string.
                val editMemo = binding.editMemo.text.toString().takeIf { it.isNotEmpty() }
                val financeRecord = FinanceRecord(
                    inputType, moneyType, money,
                    desc, date.toInt(), editMemo
                )

                dismissListener?.onDismiss(financeRecord)
                dismiss()
            }

            // Runs after every next press, even after dismiss, so the layouts and button label
            // follow inputStep.
            updateViewVisibility()
        } else {
            // Any other clickable TextView is treated as a keypad key and appends its label. The
            // card, cash, clear, back and next views are matched by id above, so they never reach
            // this branch.
            if (view is TextView) {
                if (view.text.toString() == ",") {
                    amountBuilder.append(".")
                } else {
                    amountBuilder.append(view.text.toString())
                }
                updateMoneyText()
            }
        }
    }

    // 이벤트 리스너 설정 메소드
    fun setOnInputDismissListener(listener: OnInputDismissListener?) {
        // Holds a single listener: a later call replaces the earlier one, and null clears it.
        dismissListener = listener
    }

}
