/*
 * Dialog fragment that shows the strings passed under the "LAST" argument on a wheel and reports
 * the chosen entry's index through a DatePickerDialog date-set listener. The arguments must hold
 * that array before the dialog is created, and setListener must be called before OK is pressed;
 * onResume sizes the window and makes its background transparent.
 */
package app.picker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.welvatia.groot.R;

public class LastDatePickerDialog extends DialogFragment {

    Button okButton;
    private NumberPicker dayPicker;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View inflaterView = inflater.inflate(R.layout.dialog_last_date_picker, null);

        okButton = (Button) inflaterView.findViewById(R.id.button_dialog_ok);
        dayPicker = (NumberPicker) inflaterView.findViewById(R.id.picker_day);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the index, not the label, in the day-of-month slot: with labels {a, b, c},
                // choosing c passes 2, with year and month fixed at 0.
                dateSetListener.onDateSet(null, 0, 0, dayPicker.getValue());
                getDialog().cancel();
            }
        });

        String[] last = getArguments().getStringArray("LAST");

        // Values 0 to length minus 1 map one-to-one onto the labels, so an array of n strings
        // gives values 0 to n-1, and the first label starts selected.
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(last.length - 1);
        dayPicker.setValue(0);
        dayPicker.setDisplayedValues(last);
        dayPicker.setWrapSelectorWheel(false);

        builder.setView(inflaterView);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        int mWidth = getResources().getDimensionPixelSize(R.dimen.picker_time_dialog_width);

        getDialog().getWindow().setLayout(mWidth, LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(DatePickerDialog.OnDateSetListener mDateSetListener) {
        this.dateSetListener = mDateSetListener;
    }
}
