/*
 * Lets the user choose which sections and extra details go into a PDF report before it is shown.
 * onCreateDialog starts driving data and finance selected and car number and driver unselected.
 * Each tap flips a view's selected state, which stands for its checked value. On OK,
 * onConfirmClick requires driving data or finance, copies the choices into pdfItem and opens
 * PdfDialogFragment with it as a child of this dialog. pdfItem must be given through the
 * one-argument constructor.
 */
package app.billing.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.pdf.model.PdfItem
import app.pdf.ui.PdfDialogFragment
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast

class PdfOptionsDialog() : DialogFragment() {
    /**
     * Passed to the PdfDialogFragment opened on confirm, after the user's choices are written into
     * it.
     */
    lateinit var pdfItem: PdfItem

    constructor(pdfItem: PdfItem) : this() {
        this.pdfItem = pdfItem
    }


    /**
     * The selected state is the checked value read in onConfirmClick; toggleFinance works the same
     * way.
     */
    private fun toggleDistance(checkView: TextView, v:View) {
        checkView.isSelected = !checkView.isSelected
    }

    private fun toggleFinance(checkView: TextView, v:View) {
        checkView.isSelected = !checkView.isSelected
    }


    /**
     * The edit field shows only while its box is selected, so unchecking hides typed text without
     * clearing it.
     */
    private fun toggleCarNumber(checkView: TextView, editView: EditText, v:View) {
        checkView.isSelected = !checkView.isSelected

        if(checkView.isSelected) {
            editView.visibility = View.VISIBLE
        } else {
            editView.visibility = View.GONE
        }
    }

    private fun toggleDriver(checkView: TextView, editView: EditText, v:View) {
        checkView.isSelected = !checkView.isSelected

        if(checkView.isSelected) {
            editView.visibility = View.VISIBLE
        } else {
            editView.visibility = View.GONE
        }
    }

    private fun onConfirmClick(checkFinance:TextView,
                               checkDistance: TextView,
                               dialog:PdfOptionsDialog,
                               checkCarNumber:TextView,
                               carNumberEdit:EditText,
                               checkDriver:TextView,
                               driverEdit:EditText,
                               v:View) {

        // With neither driving data nor finance selected, this shows a toast and leaves the dialog
        // open without touching pdfItem.
        if(!checkFinance.isSelected && !checkDistance.isSelected) {
            GrootToast.showToastMessage(
                dialog.context,
                dialog.getString(R.string.select_pdf_not_check_toast)
            )
        } else {
            // Driving data visibility follows the distance box, and finance visibility follows the
            // finance box.
            dialog.pdfItem.isVisibleDrivingData = checkDistance.isSelected
            dialog.pdfItem.isVisibleFinance = checkFinance.isSelected

            // Text is copied only when its box is selected and the field is non-empty; otherwise
            // pdfItem keeps whatever car number it already had.
            if(checkCarNumber.isSelected && carNumberEdit.text.toString().length > 0) {
                dialog.pdfItem.carNumber = carNumberEdit.text.toString()
            }

            // Same rule for the driver name.
            if(checkDriver.isSelected && driverEdit.text.toString().length > 0) {
                dialog.pdfItem.driver = driverEdit.text.toString()
            }

            val newFragment = PdfDialogFragment(dialog.pdfItem)
            // Shown through this dialog's child fragment manager with an empty tag; this dialog is
            // not dismissed.
            newFragment.show(dialog.childFragmentManager, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's report to
        // make, so it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        // Throws if the fragment is not attached to an activity when the dialog is built.
        val inflater = activity?.layoutInflater!!
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.dialog_select_pdf_content, null)

        val button_ok: Button = view.findViewById(R.id.button_dialog_ok)

        val distance: TextView = view.findViewById(R.id.check_pdf_distance)
        // Both report sections start selected, so pressing OK straight away passes the check.
        distance.isSelected = true

        val finance: TextView = view.findViewById(R.id.check_pdf_finance)
        finance.isSelected = true

        val carNumber: TextView = view.findViewById(R.id.check_pdf_car_number)
        // The optional details start unselected; their edit fields are shown or hidden by code
        // only after the first tap.
        carNumber.isSelected = false
        val car_number_edit:EditText = view.findViewById(R.id.edit_car_number)

        val driver: TextView = view.findViewById(R.id.check_pdf_driver)
        driver.isSelected = false
        val driver_edit:EditText = view.findViewById(R.id.edit_driver)


        distance.setOnClickListener(){v:View ->
            toggleDistance(distance, v)
        }

        finance.setOnClickListener(){v: View->
            toggleFinance(finance, v)
        }

        carNumber.setOnClickListener(){v:View ->
            toggleCarNumber(carNumber, car_number_edit, v)
        }


        driver.setOnClickListener(){v: View->
                toggleDriver(driver, driver_edit, v)
        }

        button_ok.setOnClickListener() { v:View ->
            onConfirmClick(finance,
                distance,
                this,
                carNumber,
                car_number_edit,
                driver,
                driver_edit,
                v)
        }

        builder.setView(view)
        return builder.create()
    }


    override fun onResume() {
        super.onResume()
        // Sizes the window like the month dialog: width from a resource, wrapped height and a
        // transparent background.
        val width = resources.getDimensionPixelSize(R.dimen.input_date_dialog_width)
        dialog?.window?.setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
