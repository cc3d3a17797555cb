/*
 * Shows a dialog of nine toggles that choose which cargo input fields are on, each backed by a
 * boolean in the shared preferences file. setView loads each toggle's saved state, defaulting to
 * on, into the view's selected flag and wires its click handler, which flips the flag and writes
 * it back at once. Confirm and close act alike: they call the caller's DismissListener, then
 * dismiss, so the caller can re-read the preferences. onResume sizes the window to the screen
 * width less four margins.
 */
package app.report.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base2.AppConstants
import app.base2.DateUtils
import app.databinding.DialogCargoChoiceItemBinding
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import java.util.Calendar

/**
 * The no-argument constructor stays primary because the fragment framework recreates dialogs
 * through it; onCreate then dismisses any such recreated instance.
 */
class CargoChoiceDialog() : DialogFragment() {

    /**
     * Called by both buttons before dismissal; assigned only by the secondary constructor.
     */
    lateinit var mOnDismissListener: DismissListener

    constructor(mOnDismissListener: DismissListener) : this() {
        this.mOnDismissListener = mOnDismissListener
    }

    /**
     * Assigned in onCreateDialog before setView reads it to load and wire the toggles.
     */
    private lateinit var binding: DialogCargoChoiceItemBinding
    /**
     * Saved in onAttach, which the fragment lifecycle runs before onCreateDialog and onResume,
     * both of which use it for resources and preferences.
     */
    private lateinit var mContext : Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restart, it lacks its caller's listener, so
        // it closes rather than show without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Inflated with no parent and not attached, since the builder places the root view itself;
        // binding must be set before setView below reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_cargo_chioce_item_layout, null, false)
        builder.setView(binding.root)
        // Loading saved states before create means the toggles already show the stored choices
        // when the dialog first appears.
        setView()
        return builder.create()
    }

    /**
     * Runs on every resume, after the dialog is shown, so the window size and background are
     * applied again each time.
     */
    override fun onResume() {
        super.onResume()
        val displayWidth = DateUtils.getDisplayWidth(mContext)
        // getDimension returns pixels as a Float, so the width is the display width minus four
        // margins, truncated; e.g. a 1080 px display with a 48 px margin gives 1080 - 192 = 888
        // px. Height wraps the content.
        dialog?.window?.setLayout((displayWidth - mContext.resources.getDimension(R.dimen.default_margin).times(4)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Transparent window background so only the inflated layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each toggle uses View.isSelected rather than a checked state as its on/off flag; a key never
     * written yet reads as true, so a first run shows every field enabled.
     */
    fun setView() {
        binding.checkGetPaid.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_GET_PAID, true)
        binding.checkItem.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ITEM, true)
        binding.checkCompany.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_COMPANY, true)
        binding.checkPhone.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHONE, true)
        binding.checkWeight.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_WEIGHT, true)
        binding.checkReceipt.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_RECEIPT, true)
        binding.checkOrder.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ORDER, true)
        binding.checkToll.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_TOLL, true)
        binding.checkPhoto.isSelected = PrefsHelper.getBooleanValuePref(mContext,
            PrefsHelper.sharedFileName,
            AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHOTO, true)
        // Neither button writes preferences, since each toggle already saved its own state when
        // clicked.
        binding.btnClose.setOnClickListener(onCloseClick(this))
        binding.btnConfirm.setOnClickListener(onConfirmClick(this))
        binding.checkGetPaid.setOnClickListener(onGetPaidChecked(this))
        binding.checkItem.setOnClickListener(onItemChecked(this))
        binding.checkCompany.setOnClickListener(onCompanyChecked(this))
        binding.checkPhone.setOnClickListener(onPhoneChecked(this))
        binding.checkWeight.setOnClickListener(onWeightChecked(this))
        binding.checkReceipt.setOnClickListener(onReceiptChecked(this))
        binding.checkOrder.setOnClickListener(onOrderChecked(this))
        binding.checkToll.setOnClickListener(onTollChecked(this))
        binding.checkPhoto.setOnClickListener(onPhotoChecked(this))
    }

    /**
     * Handler factories take the dialog as a parameter and read its context only when a click
     * happens, after onAttach has set it.
     */
    companion object{
        /**
         * The listener is notified before dismiss, while the fragment is still attached.
         */
        private fun onConfirmClick(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {_->
                dialog.mOnDismissListener.onDismiss()
                dialog.dismiss()
            }
        }

        private fun onCloseClick(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {_->
                dialog.mOnDismissListener.onDismiss()
                dialog.dismiss()
            }
        }


        /**
         * Each toggle handler follows this pattern: flip the clicked view's selected flag, then
         * store the new value under that toggle's key, so view and preference match after each
         * click.
         */
        private fun onGetPaidChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                // Flipping first means the value written below is the new state; e.g. a selected
                // view becomes unselected and false is stored.
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_GET_PAID, it.isSelected)
            }
        }

        private fun onItemChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ITEM, it.isSelected)
            }
        }

        private fun onCompanyChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_COMPANY, it.isSelected)
            }
        }

        private fun onPhoneChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHONE, it.isSelected)
            }
        }

        private fun onWeightChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_WEIGHT, it.isSelected)
            }
        }

        private fun onReceiptChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_RECEIPT, it.isSelected)
            }
        }

        private fun onOrderChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ORDER, it.isSelected)
            }
        }

        private fun onTollChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_TOLL, it.isSelected)
            }
        }

        /**
         * Last of the nine toggles, same flip-then-store pattern, for the photo key.
         */
        private fun onPhotoChecked(dialog: CargoChoiceDialog): (view: View) -> Unit
        {
            return {
                it.isSelected = !it.isSelected
                PrefsHelper.addBooleanValuePref(dialog.mContext,
                    PrefsHelper.sharedFileName,
                    AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_PHOTO, it.isSelected)
            }
        }
    }
}
