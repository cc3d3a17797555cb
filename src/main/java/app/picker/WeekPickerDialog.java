/*
 * Dialog fragment with three wheels that choose a week-of-month pattern, a weekday and a day-off
 * yes/no flag, and hands all three raw wheel values to a WeekSetListener when OK is pressed.
 * onCreateDialog builds the wheels, each ranging from 1 so that value n shows the nth label, and
 * wires the button. onResume sizes the window and clears its background, and setListener must be
 * called before OK is pressed.
 */
package app.picker;

import android.app.AlertDialog;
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

public class WeekPickerDialog extends DialogFragment {

    Button okButton;
    private WeekSetListener weekSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View inflaterView = inflater.inflate(R.layout.dialog_week_picker, null);

        okButton = (Button) inflaterView.findViewById(R.id.button_dialog_ok);

        final NumberPicker weekPicker = (NumberPicker) inflaterView.findViewById(R.id.picker_week);
        weekPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Values 1 to 4 show the 1st to 4th week labels and 5 shows the every-week label, e.g.
        // picking the 3rd week yields 3.
        String[] displayWeekValues = new String[]{
                getString(R.string.dayoff_corporate_week_value_every_1st),
                getString(R.string.dayoff_corporate_week_value_every_2nd),
                getString(R.string.dayoff_corporate_week_value_every_3rd),
                getString(R.string.dayoff_corporate_week_value_every_4th),
                getString(R.string.dayoff_corporate_week_value_every)};
        weekPicker.setMinValue(1);
        weekPicker.setMaxValue(5);
        weekPicker.setValue(1);

        // With wrapping off, the wheel stops at the last label instead of cycling back to the
        // first.
        weekPicker.setWrapSelectorWheel(false);
        weekPicker.setDisplayedValues(displayWeekValues);

        final NumberPicker dayOfWeekPicker = (NumberPicker) inflaterView.findViewById(R.id.picker_dayofweek);
        dayOfWeekPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Labels run Sunday to Saturday, so value 1 is Sunday and the default 2 is Monday.
        String[] displayDayOfWeekValues = new String[]{
                getString(R.string.calendar_sunday),
                getString(R.string.calendar_monday),
                getString(R.string.calendar_tuesday),
                getString(R.string.calendar_wednday),
                getString(R.string.calendar_thursday),
                getString(R.string.calendar_friday),
                getString(R.string.calendar_saturday)};
        dayOfWeekPicker.setMinValue(1);
        dayOfWeekPicker.setMaxValue(7);
        dayOfWeekPicker.setValue(2);

        dayOfWeekPicker.setWrapSelectorWheel(false);
        dayOfWeekPicker.setDisplayedValues(displayDayOfWeekValues);

        final NumberPicker dayOffPicker = (NumberPicker) inflaterView.findViewById(R.id.picker_dayoff);
        dayOffPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Value 1 shows the false label and 2 the true label, so the default 2 selects the true
        // message.
        String[] displayDayOffValues = new String[]{
                getString(R.string.input_user_info_dayoff_false_msg),
                getString(R.string.input_user_info_dayoff_true_msg)};
        dayOffPicker.setMinValue(1);
        dayOffPicker.setMaxValue(2);
        dayOffPicker.setValue(2);

        dayOffPicker.setWrapSelectorWheel(false);
        dayOffPicker.setDisplayedValues(displayDayOffValues);
        builder.setView(inflaterView);

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw 1-based values untouched, e.g. 2nd week, Friday, true arrives as
                // onDateSet(2, 6, 2).
                weekSetListener.onDateSet(weekPicker.getValue(), dayOfWeekPicker.getValue(), dayOffPicker.getValue());
                getDialog().cancel();
            }
        });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        int mWidth = getResources().getDimensionPixelSize(R.dimen.picker_time_dialog_width);

        getDialog().getWindow().setLayout(mWidth, LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(WeekSetListener mWeekSetListener) {
        this.weekSetListener = mWeekSetListener;
    }

    /**
     * Callback that receives the three 1-based wheel values in the order week, day of week, day
     * off.
     */
    public interface WeekSetListener {

        void onDateSet(int week, int dayOfWeek, int dayOff);
    }
}
