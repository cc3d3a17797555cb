/*
 * A dialog fragment lets the user browse driving records one day at a time and hands the chosen
 * record to a listener. The secondary constructor supplies the view model, the userInput flag and
 * the listener. onCreateDialog inflates the layout, and setView then wires the buttons and
 * observes arrDrivingData. Each date change (previous, next or picker) updates mCurrentDate,
 * refreshes the label and asks the view model for that day's report. The result comes back through
 * the observed LiveData, which rebuilds the list. Tapping a row, the direct button or the close
 * button each report to the listener and then dismiss.
 */
package app.report.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseListAdapter
import app.base2.AppHelper
import app.base2.PermissionActivity
import app.databinding.DialogCargoDrivingBinding
import app.trip.model.TripSegment
import cargo.viewmodel.CargoViewModel
import com.welvatia.groot.report.DailyReportActivity
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import java.util.Calendar
import java.util.Locale

class DrivingReportDialog() : DialogFragment() {
    lateinit var viewModel: CargoViewModel
    /**
     * When false, back and outside touches can't cancel the dialog, and the close button reports
     * null to the listener; when true, close only dismisses.
     */
    var userInput = false
    lateinit var onSelectDrivingDataListener: OnDrivingDataSelectedListener

    /**
     * Only this constructor sets viewModel and the listener. Created through the no-argument
     * constructor, both lateinit fields stay unset and setView would throw on first access.
     */
    constructor(
        viewModel: CargoViewModel,
        userInput: Boolean,
        onSelectDrivingDataListener: OnDrivingDataSelectedListener
    ) : this() {
        this.viewModel = viewModel
        this.userInput = userInput
        this.onSelectDrivingDataListener = onSelectDrivingDataListener
    }

    private lateinit var mContext: Context

    /**
     * The day being shown. It starts at the current moment, is moved by the arrow buttons or
     * replaced by the date picker, and each change is followed by a new report request.
     */
    private var mCurrentDate = Calendar.getInstance()
    private lateinit var binding: DialogCargoDrivingBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's view model
        // and listener, so it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val dialogView =
            DataBindingUtil.inflate<DialogCargoDrivingBinding>(
                LayoutInflater.from(mContext),
                com.welvatia.groot.R.layout.dialog_cargo_driving_layout,
                null,
                false
            )
        binding = dialogView
        builder.setView(binding.root)

        // Must run after binding is assigned, since setView reads its views and starts the first
        // report request.
        setView()
        val dialog = builder.create()
        if (!userInput) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }


    override fun onResume() {
        super.onResume()
        val displayWidth = AppHelper.getDisplayWidth(mContext)
        // Four default margins are taken off the display width on every resume; e.g. a 1080 px
        // display with a 48 px margin gives 1080 - 192 = 888 px.
        val width = displayWidth - (mContext.resources.getDimension(com.welvatia.groot.R.dimen.default_margin)) * 4
        dialog
            ?.window
            ?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A colour value of 0 is fully transparent, so the window paints nothing behind the
        // inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }


    /**
     * Shows the locale-formatted date of mCurrentDate followed by its day of the week, both built
     * by AppHelper.
     */
    fun setDisplayDate() {
        binding.calendarDateDisplay.text = "${AppHelper.getModifiedLocaleDate(
            Locale.getDefault(),
            mCurrentDate.timeInMillis
        )} ${AppHelper.getSimpleDayofWeek(
            mContext, mCurrentDate
        )}"
    }

    fun setView() {
        binding.recyclerDrivingView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.calendarPrevButton.setOnClickListener {
            // Calendar.add carries across month and year, so stepping back from 1 March lands on
            // the last day of February.
            mCurrentDate.add(Calendar.DAY_OF_MONTH, -1)
            setDisplayDate()
            viewModel.getDrivingReport(AppHelper.convertDateToStoreData(mCurrentDate.timeInMillis))
        }
        binding.calendarNextButton.setOnClickListener {
            mCurrentDate.add(Calendar.DAY_OF_MONTH, +1)
            setDisplayDate()
            viewModel.getDrivingReport(AppHelper.convertDateToStoreData(mCurrentDate.timeInMillis))
        }

        // The observer follows this fragment's lifecycle and is removed when the dialog is destroyed.
        viewModel.arrDrivingData.observe(this, Observer { data ->
            if(data!= null && data.size >0){

                binding.recyclerDrivingView.visibility = View.VISIBLE
                binding.layoutEmpty.visibility = View.GONE
                // A fresh adapter and click listener are built for every non-empty emission.
                val adapter = DailyReportActivity.DrivingAdapter(mContext, true, null)
                adapter.setData(data)
                binding.recyclerDrivingView.adapter = adapter
                adapter.setOnViewHolderClickListener(object :
                    BaseListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Reads the LiveData value at click time rather than the captured list,
                        // and indexes it by the tapped row.
                        val drivingData = viewModel.arrDrivingData.value
                        drivingData?.let {
                            onSelectDrivingDataListener.onSelectData(drivingData[position])
                        }

                        // Closes even when no value was available to report.
                        dismiss()
                    }

                    override fun onItemLongClick(position: Int): Boolean {
                        return false
                    }
                })
            }else{
                binding.recyclerDrivingView.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            }
        })
        setDisplayDate()
        // Requests the opening day's report; its result arrives through the observer registered
        // above.
        viewModel.getDrivingReport(AppHelper.convertDateToStoreData(mCurrentDate.timeInMillis))

        binding.btnClose.setOnClickListener {
            // Only the non-cancellable mode tells the listener that nothing was chosen.
            if(!userInput){
                onSelectDrivingDataListener?.onSelectData(null)

            }
            dismiss()
        }
        // Hands back an entry covering only the currently displayed day
        binding.btnDirect.setOnClickListener {
            val drivingData = TripSegment()
            // Start and end are the same instant, carrying whatever time of day mCurrentDate
            // holds.
            drivingData.startTime = mCurrentDate.timeInMillis
            drivingData.endTime = mCurrentDate.timeInMillis
            onSelectDrivingDataListener?.onSelectData(drivingData)

            dismiss()
        }

        binding.btnDate.setOnClickListener {
            val datePickDialog = DatePickerFragmentDialog.newInstance { view: DatePickerFragmentDialog, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                calendar[Calendar.MONTH] = monthOfYear
                mCurrentDate = calendar
                setDisplayDate()
                viewModel.getDrivingReport(
                    AppHelper.convertDateToStoreData(
                        mCurrentDate.timeInMillis
                    )
                )
            }
            // Assumes the host context is a PermissionActivity; any other host makes this cast
            // throw ClassCastException.
            datePickDialog.show((mContext as PermissionActivity).supportFragmentManager, "")
            datePickDialog.setAccentColor(
                ContextCompat.getColor(mContext, com.welvatia.groot.R.color.groot_color4)
            )
        }
    }

}
