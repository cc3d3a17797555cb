/*
 * Form for entering or editing one car-maintenance item: it shows the item's title, repeat text,
 * done date, next due date, manage type (self or center), payment and memo. On save it writes them
 * back into the item and hands it to the hosting CarInputActivity. setSelectedCarData starts a new
 * entry, and setModifyCarData loads a stored one and turns on edit mode. Both write into binding
 * and read mContext, so they only work after onAttach and onCreateView have run. The date pickers
 * update mCurrentDate and mNextDate, and the finance dialog and deleteFinanceData replace or clear
 * finance, which setPayValue then redraws.
 */
package carmanage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.InputCarContentFragmentBinding
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.finance.FinanceRecord
import app.todo.ManageType
import app.todo.TodoItem
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.car.CarInputActivity
import com.welvatia.groot.finance.FinanceInputDialog
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.YearMonthPickerDialogFragment
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import query.DocumentPath
import logging.Logger
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CarManageFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var binding: InputCarContentFragmentBinding
    /**
     * Payment attached to the item; null means no payment, which setPayValue shows as zero money
     * and no description.
     */
    private var finance:FinanceRecord? = null
    /**
     * Date the management was done, starting at the current moment; on save its millis become the
     * item's date.
     */
    var mCurrentDate: Calendar = Calendar.getInstance()
    /**
     * Next due date, starting at the current moment; on save its millis become the item's
     * nextDate.
     */
    var mNextDate: Calendar = Calendar.getInstance()
    var mSelectedCarData: TodoItem? = null
    /**
     * Set only by setModifyCarData; on save it chooses doSaveModify(item) over doSave().
     */
    private var editMode:Boolean = false

    /**
     * Prepares a new entry: shows the item's texts, moves mNextDate on by the item's repeat period
     * and sets the type-specific titles and the manage buttons.
     */
    fun setSelectedCarData(carData: TodoItem){
        mSelectedCarData = carData
        carData?.let {
            binding.txtContentTitle.text = it.content
            binding.txtContentRepeat.text = it.repeatMsg

            // Adds to whatever mNextDate holds, e.g. a repeat of 6 from a March next date gives
            // September.
            mNextDate.add(Calendar.MONTH,it.repeat)
            binding.txtNextManageDate.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(),mNextDate.timeInMillis)

            // Tax and insurance items get their own date titles; an input-type item hides the
            // fixed title and shows an editable field with the item's content as hint.
            if(it.type == AppConstants.TODO_TYPE_TAX){
                binding.txtManageDateTitle.text = mContext.getString(R.string.car_add_manage_tax_date)
                binding.txtNextManageDateTitle.text = mContext.getString(R.string.car_add_next_manage_tax_date)
            } else if(it.type == AppConstants.TODO_TYPE_INSURANCE){
                binding.txtManageDateTitle.text = mContext.getString(R.string.car_add_manage_sign_date)
                binding.txtNextManageDateTitle.text = mContext.getString(R.string.car_add_next_manage_sign_date)
            } else if(it.type == AppConstants.TODO_TYPE_INPUT){
                binding.txtContentInputTitle.hint = it.content
                binding.layoutContent.visibility = View.GONE
                binding.layoutInputContent.visibility = View.VISIBLE
            }

            // Anything other than SELF, null included, selects the center button.
            if(carData.manageType == ManageType.SELF){
                binding.btnManageSelf.isSelected = true
                binding.btnManageCenter.isSelected = false
            } else {
                binding.btnManageSelf.isSelected = false
                binding.btnManageCenter.isSelected = true
            }
        }
    }

    /**
     * Loads an existing item for editing: date and nextDate are parsed back into calendars, memo
     * and payment are restored, and the type-specific titles are set as for a new entry.
     */
    fun setModifyCarData(carData: TodoItem){
        editMode = true
        mSelectedCarData = carData
        carData?.let {
            binding.txtContentTitle.text = it.content
            binding.txtContentRepeat.text = it.repeatMsg

            // The stored values are turned into strings and parsed, replacing the calendars
            // outright rather than shifting them.
            mCurrentDate = DateUtils.convertStringToCalendar(it.date.toString())
            mNextDate = DateUtils.convertStringToCalendar(it.nextDate.toString())

            binding.txtManageDate.text = DateUtils.getModifiedLocaleDate(Locale.getDefault(),mCurrentDate.timeInMillis)
            binding.txtNextManageDate.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(),mNextDate.timeInMillis)
            binding.editMemo.setText(it.memo)

            if(it.type == AppConstants.TODO_TYPE_TAX){
                binding.txtManageDateTitle.text = mContext.getString(R.string.car_add_manage_tax_date)
                binding.txtNextManageDateTitle.text = mContext.getString(R.string.car_add_next_manage_tax_date)
            } else if(it.type == AppConstants.TODO_TYPE_INSURANCE){
                binding.txtManageDateTitle.text = mContext.getString(R.string.car_add_manage_sign_date)
                binding.txtNextManageDateTitle.text = mContext.getString(R.string.car_add_next_manage_sign_date)
            } else if(it.type == AppConstants.TODO_TYPE_INPUT){
                // Set as text, not as hint, so the stored custom title can be edited and is saved
                // again by onSaveClick.
                binding.txtContentInputTitle.setText(it.content)
                binding.layoutContent.visibility = View.GONE
                binding.layoutInputContent.visibility = View.VISIBLE
            }

            // A null manage type leaves both buttons as they are.
            if(carData.manageType != null){
                if(carData.manageType == ManageType.SELF){
                    binding.btnManageSelf.isSelected = true
                    binding.btnManageCenter.isSelected = false
                } else if(carData.manageType == ManageType.CENTER){
                    binding.btnManageSelf.isSelected = false
                    binding.btnManageCenter.isSelected = true
                }
            }

            // Without a stored payment, finance keeps its earlier value.
            if(carData.finance!= null){
                finance = carData.finance
                setPayValue()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = InputCarContentFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults shown for a new entry: the current date, the center button selected and the
        // payment as currently held (zero when none).
        binding.txtManageDate.text = DateUtils.getModifiedLocaleDate(Locale.getDefault(),mCurrentDate.timeInMillis)
        binding.btnManageCenter.isSelected = true
        setPayValue()

        binding.btnInputPay.setOnClickListener {
            onInputPayClick(it)
        }

        binding.btnManageSelf.setOnClickListener {
            onSelfManageClick(it)
        }

        binding.btnManageCenter.setOnClickListener {
            onCenterManageClick(it)
        }

        binding.btnManageDate.setOnClickListener {
            showManageDatePicker(it)
        }

        binding.btnNextManageDate.setOnClickListener {
            showNextDatePicker(it)
        }

        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun showManageDatePicker(view: View){
        // The picked date goes to onManageDateSet.
        val dpd = DatePickerFragmentDialog.newInstance { view, year, month, day -> onManageDateSet(view, year, month, day) }
        dpd.show(childFragmentManager,"tag")
        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.groot_color4))
    }

    // The next date follows the picked date by the item's repeat period in months.
    private fun onManageDateSet(view: DatePickerFragmentDialog?, year: Int, month: Int, day: Int){
        // Starts from the current moment, so the picked day keeps the current time of day.
        val pickerDate = Calendar.getInstance()
        pickerDate.set(Calendar.YEAR, year)
        pickerDate.set(Calendar.DAY_OF_MONTH, day)
        pickerDate.set(Calendar.MONTH, month)

        mCurrentDate = pickerDate
        // A clone, so adding the repeat months to mNextDate leaves mCurrentDate unchanged.
        mNextDate = mCurrentDate.clone() as Calendar

        binding.txtManageDate.text = DateUtils.getModifiedLocaleDate(Locale.getDefault(),mCurrentDate.timeInMillis)

        // With no item selected, the next date stays at the picked date. Calendar clamps the day:
        // the 31st plus one month gives the last day of the following month.
        mSelectedCarData?.let { mNextDate.add(Calendar.MONTH,it.repeat) }
        binding.txtNextManageDate.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(),mNextDate.timeInMillis)
    }

    private fun showNextDatePicker(view: View){
        val dialog = YearMonthPickerDialogFragment()
        dialog.setListener { datePicker, year, monthOfYear, dayOfMonth->
            onNextDateSet(datePicker,year,monthOfYear,dayOfMonth)
        }
        dialog.show(childFragmentManager,"YearMonthPickerDialog")
        // The picker is handed the current next date as its starting value.
        dialog.setCalendar(mNextDate)
    }

    // Only year and month are taken over; the day is set to the first.
    private fun onNextDateSet(view: DatePicker?, year: Int, month: Int, day: Int){
        // The month is treated as one-based here, e.g. 3 becomes Calendar month index 2 (March).
        // The time of day already in mNextDate is kept.
        mNextDate.set(year,month-1,1)
        binding.txtNextManageDate.text = DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(),mNextDate.timeInMillis)
    }

    private fun onInputPayClick(view: View){
        // The done date, formatted for storage, is passed to the payment dialog as its
        // description.
        val desc:String = DateUtils.convertDateToStoreData(mCurrentDate.timeInMillis)

        val dialog = FinanceInputDialog(mContext, AppConstants.FINANCE_INPUT_CAR_MANAGE, desc)
        dialog.show(childFragmentManager,"")
        dialog.setOnInputDismissListener(object: FinanceInputDialog.OnInputDismissListener{
            override fun onDismiss(finance: FinanceRecord?) {
                // An edited payment keeps its finance document's id, so that record is rewritten.
                finance?.id = this@CarManageFragment.finance?.id
                // A null result replaces the attached payment with none.
                this@CarManageFragment.finance = finance
                setPayValue()
            }
        })
    }

    /**
     * Redraws the payment description and a locale-formatted amount from finance.
     */
    fun setPayValue(){
        val money = finance?.money ?: 0.0f
        val desc = finance?.desc

        binding.txtPayDesc.text = desc
        binding.txtPayValue.text = DateUtils.getMoneyLocaleValue(money)
    }

    /**
     * Does nothing until an item is selected; otherwise records SELF on the item and flips the
     * button pair.
     */
    private fun onSelfManageClick(view: View){
        mSelectedCarData?.let {
            it.manageType = ManageType.SELF
            binding.btnManageSelf.isSelected = true
            binding.btnManageCenter.isSelected = false
        }
    }

    /**
     * Same as onSelfManageClick, but records CENTER.
     */
    private fun onCenterManageClick(view: View){
        mSelectedCarData?.let {
            it.manageType = ManageType.CENTER
            binding.btnManageSelf.isSelected = false
            binding.btnManageCenter.isSelected = true
        }
    }

    /**
     * Copies dates, payment, manage type and memo into the selected item and passes it to the
     * activity; with no item selected nothing happens.
     */
    private fun onSaveClick(view: View){
        mSelectedCarData?.let {
            it.date = mCurrentDate.timeInMillis
            it.nextDate = mNextDate.timeInMillis
            it.finance = finance
            // The button state decides the manage type, so a selection shown on screen is what
            // gets saved.
            it.manageType = if (binding.btnManageSelf.isSelected) ManageType.SELF else ManageType.CENTER

            it.memo = binding.editMemo.text.toString()

            // An input-type item needs a non-empty custom title; otherwise a toast is shown and
            // nothing is saved.
            if(it.type == AppConstants.TODO_TYPE_INPUT){
                val length = binding.txtContentInputTitle.text.toString().length
                if(length > 0){
                    it.content = binding.txtContentInputTitle.text.toString()
                    if(editMode){
                        (activity as CarInputActivity).doSaveModify(it)
                    } else {
                        (activity as CarInputActivity).doSave()
                    }
                } else {
                    GrootToast.showToastMessage(mContext,mContext.getString(R.string.car_add_input_empty_msg))
                }
            } else {
                if(editMode){
                    (activity as CarInputActivity).doSaveModify(it)
                } else {
                    (activity as CarInputActivity).doSave()
                }
            }
        }
    }

    /**
     * Deletes the given payment's document under the current user's auth document, but only while
     * this form holds a payment. userID!! throws if there is no signed-in user.
     */
    fun deleteFinanceData(financeData: FinanceRecord){
        if (finance != null) {
            Logger.d("FinanceFragment :: deleteFinanceData :: ${GrootAuthManager.getInstance().userID} :: ${financeData.date} :: ${financeData.id}")

            val paths = ArrayList<DocumentPath>()
            paths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
            // The document id comes from financeData, not from the finance field.
            paths.add(DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, financeData.id.toString()))

            FirestoreHelper.getInstance().deleteStoreData(paths, object : FirestoreHelper.DeleteListener {
                override fun onSuccessDeleteData() {
                    // Only a successful delete clears the attached payment and shows zero again.
                    finance = null
                    setPayValue()
                }

                // A failed delete leaves finance and the display unchanged.
                override fun onFailGetData(e: Exception) {

                }
            })
        }
    }

}
