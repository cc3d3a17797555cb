/*
 * Collects the two answers needed for a day-interval day-off schedule: how many days the cycle
 * lasts and which recent date was the last day off. The period picker sets periodDays and its
 * label. The last-day picker can open only after that, because its list of candidate dates is
 * sized by periodDays. Next is enabled only when both answers exist. On Next, both values are
 * written into the schedule the host activity holds, and the activity advances.
 */
package app.dayoff2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvatia.groot.R;
import com.welvatia.groot.auth.InputUserInfoActivity;
import com.welvatia.groot.ui.GrootToast;

import app.base2.DateUtils;

import app.driver.schedule.DayoffSchedule;

import app.picker.DayPickerDialog;
import app.picker.LastDatePickerDialog;

import java.util.ArrayList;
import java.util.Locale;

public class DayoffDayPeriodFragment extends Fragment implements View.OnClickListener {
    private LinearLayout periodButton;
    private FrameLayout lastPeriodButton;
    private FrameLayout nextButton;
    private ImageView prevButton;
    private TextView periodValueText;
    private TextView lastPeriodText;
    /**
     * -1 means no period has been chosen yet. updateNextButton and the last-day button both test
     * for it.
     */
    private int periodDays = -1;
    private ArrayList<DayoffSchedule> dayoffs;

    /**
     * Picking a period alone does not call this method, so Next stays off until a last date is
     * also chosen. It runs on view creation and after each last-date pick.
     */
    private void updateNextButton() {
        if (periodDays != -1 && lastPeriodText.getText().length() > 0) {
            nextButton.setSelected(true);
            nextButton.setEnabled(true);
        } else {
            nextButton.setSelected(false);
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dayoff_day_period_btn) {
            DayPickerDialog dialog = new DayPickerDialog();
            dialog.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // The picker's day-of-month value is used directly as the period length.
                    // Choosing 5 makes periodDays 5, and the later date list then has five
                    // entries.
                    periodDays = dayOfMonth;
                    periodValueText.setText(String.valueOf(dayOfMonth));
                }
            });
            dialog.show(getFragmentManager(), "DayoffDayPeriodDialog");
        } else if (view.getId() == R.id.dayoff_day_period_last_btn) {
            // Without a period there is no size for the candidate list, so a toast asks for the
            // period instead.
            if (periodDays == -1) {
                GrootToast.showToastMessage(getContext(), getResources().getString(R.string.input_user_dayoff_day_peroid_question));
                return;
            }
            // Candidate dates for the last day off, going back one day per period day
            String[] preDates = new String[periodDays];
            // With periodDays 3, the array holds getPreDate(0), getPreDate(-1) and getPreDate(-2)
            // at indexes 0, 1 and 2.
            for (int i = 0; i < periodDays; i++) {
                preDates[i] = DateUtils.INSTANCE.getPreDate(-i);
            }
            LastDatePickerDialog dialog = new LastDatePickerDialog();
            Bundle bundle = new Bundle();
            // The listener below reads dayOfMonth as an index into this same array, so the
            // dialog's positions must follow the array's order.
            bundle.putStringArray("LAST", preDates);
            dialog.setArguments(bundle);
            dialog.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    lastPeriodText.setText(preDates[dayOfMonth]);
                    updateNextButton();
                }
            });
            dialog.show(getFragmentManager(), "DayoffDayPeriodDialog");
        } else if (view.getId() == R.id.input_type_prev) {
            getActivity().finish();
        } else if (view.getId() == R.id.input_type_next) {
            // The interval and last day off are written only when the activity already holds a
            // schedule, such as the one DayoffTypeFragment stores via setDayoff. doNext runs
            // either way. The label text is parsed back into a date using the device's default
            // locale.
            if (((InputUserInfoActivity) getActivity()).getDayoff() != null) {
                DayoffSchedule dayoff = ((InputUserInfoActivity) getActivity()).getDayoff();
                dayoff.setInterval(periodDays);
                dayoff.setLastDayoff(DateUtils.INSTANCE.convertModifiedLocaleDate(Locale.getDefault(), lastPeriodText.getText().toString()));
            }
            ((InputUserInfoActivity) getActivity()).doNext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_user_dayoff_day_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextButton = view.findViewById(R.id.input_type_next);
        nextButton.setOnClickListener(this);
        prevButton = view.findViewById(R.id.input_type_prev);
        prevButton.setOnClickListener(this);

        periodButton = view.findViewById(R.id.dayoff_day_period_btn);
        periodButton.setOnClickListener(this);
        lastPeriodButton = view.findViewById(R.id.dayoff_day_period_last_btn);
        lastPeriodButton.setOnClickListener(this);
        periodValueText = view.findViewById(R.id.dayoff_day_period_value);
        lastPeriodText = view.findViewById(R.id.dayoff_last_value);
        // Must run after the views are bound, because updateNextButton reads lastPeriodText and
        // writes nextButton.
        resetDayoffs();
    }

    private void resetDayoffs() {
        if (dayoffs == null) {
            dayoffs = new ArrayList<>();
        } else {
            dayoffs.clear();
        }
        updateNextButton();
    }

}
