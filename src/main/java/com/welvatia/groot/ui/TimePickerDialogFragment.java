/*
 * A dialog fragment for picking a 12-hour time on three wheels: AM/PM, hour 1 to 12 and minute 0
 * to 59. Before the dialog is created, the caller must give a starting time string with setTime
 * and may give a listener with setListener. onCreateDialog parses the string into the wheels, and
 * the OK button hands the three wheel values to the listener. The string is kept across recreation
 * through the saved state.
 */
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

public class TimePickerDialogFragment extends DialogFragment {

    // time to show initially, as "AM/hh/mm" or "PM/hh/mm"
    String time;

    Button okButton;
    /**
     * Uses the DatePickerDialog listener type, whose year, month and day arguments carry the AM/PM
     * index, the hour and the minute.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public TimePickerDialogFragment(){

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate layout for our dialog from our XML
        View dialog = inflater.inflate(R.layout.dialog_time_picker, null);

        okButton = dialog.findViewById(R.id.button_dialog_ok);

        final NumberPicker ampmPicker = (NumberPicker) dialog.findViewById(R.id.picker_ampm);
        // Blocking descendant focus keeps the wheel's inner editable text from taking focus.
        ampmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final NumberPicker hourPicker = (NumberPicker) dialog.findViewById(R.id.picker_hour);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final NumberPicker minutePicker = (NumberPicker) dialog.findViewById(R.id.picker_minute);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        // hook up dialog's "set" button
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the choice is dropped and the dialog just closes. For example,
                // PM, 7 and 30 arrive as onDateSet(null, 1, 7, 30).
                if (dateSetListener != null)
                    dateSetListener.onDateSet(null,ampmPicker.getValue(),hourPicker.getValue(),minutePicker.getValue());
                getDialog().cancel();

            }
        });

// set up AM PM picker

// set the minimum and maximum values
        ampmPicker.setMinValue(0);
        ampmPicker.setMaxValue(1);
        // Index 0 shows AM and index 1 shows PM, matching the 0 to 1 range set above.
        ampmPicker.setDisplayedValues(new String[] {"AM","PM"});

// set up hour picker

// set the minimum and maximum values
        hourPicker.setMinValue(1);
        hourPicker.setMaxValue(12);
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, so hour 7 is shown as "07".
                String tmpStr = String.format("%02d", value);//allow two digit '01', '02'...
                return tmpStr;
            }
        });

// set up minute picker

// set the minimum and maximum values
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String tmpStr = String.format("%02d", value);//allow two digit '01', '02'...
                return tmpStr;
            }
        });


// set the current values
        if (time == null && savedInstanceState != null)
            time = savedInstanceState.getString("time");
        // Parsing needs time to have been set by setTime or restored from the saved state. For
        // "PM/07/30" the parts are "PM", "07" and "30", which give wheel values 1, 7 and 30.
        String timeArr [] = time.split("/");
        // Any first part other than "AM" selects PM.
        if(timeArr[0].equals("AM"))
            ampmPicker.setValue(0);
        else
            ampmPicker.setValue(1);
        hourPicker.setValue(Integer.parseInt(timeArr[1]));
        minutePicker.setValue(Integer.parseInt(timeArr[2]));

        // set our custom layout as the dialog's contents
        builder.setView(dialog);

        // return the final dialog
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the starting string given to setTime, not the wheels' current values, so a
        // recreated dialog starts again from that time.
        outState.putString("time", time);
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.picker_time_dialog_width);
        // The window width comes from a dimension resource while the height follows the content,
        // and the transparent drawable replaces the window's default background.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener){
        this.dateSetListener = dateSetListener;
    }

    public void setTime(String time){
        this.time = time;
    }
}
