/*
 * Dialog fragment that lets the user pick a whole number from 2 to 10, starting at 3, on a wheel
 * and reports it through a DatePickerDialog date-set listener. onCreateDialog builds the view and
 * wires the OK button, onResume sizes the window and clears its background, and setListener must
 * be called before OK is pressed.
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

public class DayPickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener dateSetListener;
    Button okButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View inflaterView = inflater.inflate(R.layout.dialog_day_picker, null);

        okButton = (Button) inflaterView.findViewById(R.id.button_dialog_ok);
        final NumberPicker dayPicker = (NumberPicker) inflaterView.findViewById(R.id.picker_day);
        // Blocks focus on the picker's inner text field so the value can only be scrolled, not
        // typed.
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the date callback with no picker view, year and month set to 0, and the
                // chosen number in the day-of-month slot, e.g. picking 5 calls onDateSet(null, 0,
                // 0, 5).
                dateSetListener.onDateSet(null, 0, 0, dayPicker.getValue());
                getDialog().cancel();
            }
        });

        dayPicker.setMinValue(2);
        dayPicker.setMaxValue(10);
        dayPicker.setValue(3);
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
