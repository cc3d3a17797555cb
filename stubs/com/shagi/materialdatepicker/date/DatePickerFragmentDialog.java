// Stand-in for DatePickerFragmentDialog of com.shagi:material-datepicker (AlmostMaterialDatepicker, JitPack
// only, not served): a DialogFragment around android's DatePicker (DatePickerDialog), opening on today.
package com.shagi.materialdatepicker.date;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    /** monthOfYear is 0-based, as in java.util.Calendar. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mCallBack;
    private Integer mAccentColor;

    public static DatePickerFragmentDialog newInstance(OnDateSetListener callBack) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.mCallBack = callBack;
        return dialog;
    }

    /** Colours the dialog's buttons; may be called before or after show(). */
    public void setAccentColor(int color) {
        mAccentColor = color;
        applyAccentColor();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            if (mCallBack != null) mCallBack.onDateSet(this, year, month, day);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onStart() {
        super.onStart();
        applyAccentColor();
    }

    /**
     * Only the positive and negative button texts take the colour here, unlike the library's
     * picker, where the accent colour also tints the header and the selected day.
     */
    private void applyAccentColor() {
        if (mAccentColor == null || !(getDialog() instanceof AlertDialog)) return;
        AlertDialog dialog = (AlertDialog) getDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which) != null) dialog.getButton(which).setTextColor(mAccentColor);
        }
    }
}
