package com.welvatia.groot.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.welvatia.groot.R;

import java.util.Calendar;

/**
 * Picks a year and month. The result goes to the listener as (null, year, month, 0), with month
 * 1–12 rather than Calendar's 0-based month.
 */
public class YearMonthPickerDialogFragment extends DialogFragment {

    // calendar holding the initially selected year and month
    public Calendar cal;

    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    Button okButton;
    private DatePickerDialog.OnDateSetListener dateSetListener;


    public YearMonthPickerDialogFragment(){
        // Defaults to the current date. setCalendar can replace it before the dialog is created.
        cal = Calendar.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate layout for our dialog from our XML
        View dialog = inflater.inflate(R.layout.dialog_year_month_picker, null);

        okButton = dialog.findViewById(R.id.button_dialog_ok);

        monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // hook up dialog's "set" button
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before the button is pressed.
                dateSetListener.onDateSet(null,yearPicker.getValue(), monthPicker.getValue(), 0);
                getDialog().cancel();

            }
        });

// set up month picker

// set the minimum and maximum values
        monthPicker.setMinValue(1);
        // Range is set before setValue so the initial month is not clamped to the picker's default
        // range.
        monthPicker.setMaxValue(12);
// set the current values
        int month = cal.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based while the picker is 1-based. For example, March is 2 and is
        // shown as 3.
        monthPicker.setValue(month+1);

// set up year picker

// set the minimum and maximum values
        int year = cal.get(Calendar.YEAR);
        // The calendar's year should fall within 1980–2099, because the picker offers only that
        // range.
        yearPicker.setMinValue(1980);
        yearPicker.setMaxValue(2099);
// set the current values
        yearPicker.setValue(year);
        // set our custom layout as the dialog's contents
        builder.setView(dialog);

        // return the final dialog
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.picker_time_dialog_width);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener){
        this.dateSetListener = dateSetListener;
    }

    /**
     * Only the year and month are read, and only when onCreateDialog runs.
     */
    public void setCalendar(Calendar cal){
        this.cal = cal;
    }
}
