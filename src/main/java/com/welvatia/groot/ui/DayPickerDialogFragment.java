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

import app.base2.DateUtils;

import java.util.Locale;

/**
 * Picks a day of month from 1 to 29, where slot 29 shows the setting_end_date_last label. The
 * result goes to the listener as (null, 0, 0, day).
 */
public class DayPickerDialogFragment extends DialogFragment {

    /**
     * Initial selection, overwritten by the constructor. Expected to be in 1–29.
     */
    private int day = 29;

    Button okButton;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public DayPickerDialogFragment() {
    }

    public DayPickerDialogFragment(int day){
        this.day = day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system after a rotation or a restart, it lacks its caller's listener, so
        // it closes rather than show without them.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate layout for our dialog from our XML
        View dialog = inflater.inflate(R.layout.dialog_day_picker, null);

        okButton = dialog.findViewById(R.id.button_dialog_ok);

        final NumberPicker dayPicker = (NumberPicker) dialog.findViewById(R.id.picker_day);
        // Blocks the picker's inner text field from taking focus, so values change only by
        // scrolling and no keyboard opens.
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // hook up dialog's "set" button
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before the button is pressed. A value of 29
                // means the last-day entry was chosen.
                dateSetListener.onDateSet(null,0,0,dayPicker.getValue());
                getDialog().cancel();
            }
        });

// set up day picker

// set the minimum and maximum values
        dayPicker.setMinValue(1);
        // Range is set before setValue so the initial day is not clamped to the picker's default
        // range.
        dayPicker.setMaxValue(29);
// set the current values
        dayPicker.setValue(day);
        dayPicker.setWrapSelectorWheel(false);
        String[] displayVals = new String[29];
        // Fills slots 0–27 with days 1–28, for example slot 0 gets getDay(locale, 1). The array
        // must cover all 29 values of the range.
        for (int i=0; i < displayVals.length-1; i++) {
            displayVals[i] = DateUtils.INSTANCE.getDay(Locale.getDefault(), i+1);
        }
        displayVals[displayVals.length - 1] = getString(R.string.setting_end_date_last);
        dayPicker.setDisplayedValues(displayVals);

        // set our custom layout as the dialog's contents
        builder.setView(dialog);

        // return the final dialog
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window exists by onResume, so its size can be set here. The transparent background
        // lets the layout's own background show.
        int width = getResources().getDimensionPixelSize(R.dimen.picker_time_dialog_width);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener){
        this.dateSetListener = dateSetListener;
    }

}
