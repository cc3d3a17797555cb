/*
 * Shows a dialog where the user picks a year and month for a purchase, then hands off to a
 * listener to start billing. onCreateDialog fills the ticket text and starts both pickers one
 * month before today, depending on the billing type. onConfirmClick runs from the OK button: it
 * checks the policy box, writes the picked month into inputDate and billingItem.targetDate, and
 * calls the listener. billingItem must come through the one-argument constructor, and the listener
 * through setListener, before the user presses OK.
 */
package app.billing.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.base2.AnalyticsConstants
import app.billing.model.BillingData
import app.billing.model.BillingType
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

class MonthPickerDialog() : DialogFragment() {
    /**
     * Read in onCreateDialog for its type and price and written on confirm, so it must be set by
     * the one-argument constructor before the dialog is created.
     */
    lateinit var billingItem: BillingData

    constructor(billingItem: BillingData) : this() {
        this.billingItem = billingItem
    }

    /**
     * Optional: when unset, confirming still sets the target date but starts no billing.
     */
    private var listener: BillingListener? = null
    /**
     * Set in onCreateDialog for each handled billing type, then reused on confirm to hold the
     * picked year and month.
     */
    lateinit var inputDate : Calendar

    fun setListener(listener: BillingListener) {
        this.listener = listener
    }

    private fun onConfirmClick(dialog:MonthPickerDialog, checkPolicy:ImageView, yearPicker: NumberPicker, monthPicker: NumberPicker, v:View) {

        val bundle = Bundle()
        // The event is logged on every OK press, before the policy check, so rejected presses are
        // counted too.
        bundle.putString(AnalyticsConstants.EVENT_IN_APP, AnalyticsConstants.PARAMETER_IN_APP_PAY)
        dialog.context?.let { context ->
            FirebaseAnalytics.getInstance(context).logEvent(AnalyticsConstants.EVENT_IN_APP, bundle)
        }


        if(checkPolicy.isSelected) {
            // The pickers hold months 1 to 12 while Calendar months start at 0, so picking 3 sets
            // March (index 2); the day is fixed to the 1st.
            dialog.inputDate.set(yearPicker.value, monthPicker.value - 1, 1)
            dialog.billingItem.targetDate = dialog.inputDate
            // Reached only when the policy box is selected.
            dialog.listener?.startBilling()
        } else {
            GrootToast.showToastMessage(
                dialog.context,
                dialog.getString(R.string.premium_agree_policy_toast)
            )
        }
    }

    private fun toggleCheckbox(checkView: ImageView, v:View) {
        // The view's selected state serves as the checkbox value that onConfirmClick reads.
        checkView.isSelected = !checkView.isSelected
    }

    // Linked text always opens the base URL without any suffix
    private fun keepLinkText(match: Matcher, url: String): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's purchase and
        // listener, so it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.dialog_pdf_input_month, null)

        val tv_ticket_name: TextView = view.findViewById(R.id.tv_ticket_name)
        val button_ok: Button = view.findViewById(R.id.button_dialog_ok)

        val layoutPolicy: LinearLayout = view.findViewById(R.id.layout_policy)
        val checkPolicy: ImageView = view.findViewById(R.id.check_policy)
        val tvPolicy: TextView = view.findViewById(R.id.tv_policy_agree)

        when(billingItem.type) {
            BillingType.INAPP_1_MONTH -> {
                tv_ticket_name.text = getString(R.string.down_one_month_price, billingItem.price)
                inputDate = Calendar.getInstance()
                // Subtracting one month from January rolls back to December of the previous year.
                inputDate.add(Calendar.MONTH, -1)
            }

            BillingType.PREMIUN -> {
                tv_ticket_name.text = getString(R.string.down_premium_desc)
                inputDate = Calendar.getInstance()
                inputDate.add(Calendar.MONTH, -1)

                // Premium purchases skip the agreement: the box is pre-selected and hidden, so OK
                // always passes the policy check.
                checkPolicy.isSelected = true
                layoutPolicy.visibility = View.GONE
                button_ok.text = getString(R.string.down_btn)
            }

            else -> {}
        }


        val monthPicker = view.findViewById<NumberPicker>(R.id.picker_month)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        monthPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        val yearPicker = view.findViewById<NumberPicker>(R.id.picker_year)
        yearPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        // Converts Calendar's 0-based month back to the picker's 1 to 12 range.
        monthPicker.value = inputDate.get(Calendar.MONTH) + 1

        val year = inputDate.get(Calendar.YEAR)
        // The range covers the current year and the five before it, so the one-month rollback from
        // January still falls inside it.
        yearPicker.minValue = Calendar.getInstance().get(Calendar.YEAR) - 5
        yearPicker.maxValue = Calendar.getInstance().get(Calendar.YEAR)
        yearPicker.value = year


        val keepTextFilter = Linkify.TransformFilter(::keepLinkText)
        // Each match of the policy-link text in tvPolicy becomes a link to the pay service URL,
        // with keepLinkText supplying the suffix.
        Linkify.addLinks(tvPolicy, Pattern.compile(getString(R.string.down_premium_link_policy)), getString(R.string.html_pay_service_url), null, keepTextFilter)


        checkPolicy.setOnClickListener(){view:View ->
            toggleCheckbox(checkPolicy, view)
        }


        button_ok.setOnClickListener(){ view:View ->
            onConfirmClick(this, checkPolicy, yearPicker, monthPicker, view)
        }

        builder.setView(view)
        return builder.create()

    }

    override fun onResume() {
        super.onResume()
        // The width comes from a dimension resource and the height wraps the content; the
        // transparent window background leaves only the layout's own drawing visible.
        val width = resources.getDimensionPixelSize(R.dimen.input_date_dialog_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
