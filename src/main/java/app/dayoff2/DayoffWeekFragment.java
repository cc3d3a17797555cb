/*
 * Shows a four-week, seven-column day-off table and a list of weekly rules. Rules are added
 * through a week picker dialog and removed from the list, and the valid ones go to the hosting
 * InputUserInfoActivity. Views are bound in onViewCreated, which must create the adapter before
 * calling clearAll, because clearAll attaches it. Every add or delete goes through refreshList,
 * which redraws the table from scratch and then re-evaluates the Next button. Next filters the
 * list and calls the activity's doNext, and Prev finishes the activity.
 */
package app.dayoff2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseListAdapter;
import app.ads.BaseViewHolder;
import app.base2.AppConstants;
import app.driver.schedule.WeekDayoffItem;
import app.picker.WeekPickerDialog;

import com.welvatia.groot.R;
import com.welvatia.groot.auth.InputUserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class DayoffWeekFragment extends Fragment implements View.OnClickListener {
    /**
     * Captured in onAttach and used in onViewCreated for the layout manager and the adapter.
     */
    private Context context;
    private FrameLayout nextButton;
    private ImageView prevButton;
    /**
     * Table cells in the same order as weekTextIds, so a cell's index is (week - 1) * 7 + column;
     * filled in onViewCreated.
     */
    private ArrayList<TextView> weekTextViews;
    /**
     * Cell ids row by row, 4 rows of 7, giving the indices 0 to 27 that applyDayoffItem computes
     * with.
     */
    int[] weekTextIds = {
            R.id.dayoff_week_table_1_1
            , R.id.dayoff_week_table_1_2
            , R.id.dayoff_week_table_1_3
            , R.id.dayoff_week_table_1_4
            , R.id.dayoff_week_table_1_5
            , R.id.dayoff_week_table_1_6
            , R.id.dayoff_week_table_1_7
            , R.id.dayoff_week_table_2_1
            , R.id.dayoff_week_table_2_2
            , R.id.dayoff_week_table_2_3
            , R.id.dayoff_week_table_2_4
            , R.id.dayoff_week_table_2_5
            , R.id.dayoff_week_table_2_6
            , R.id.dayoff_week_table_2_7
            , R.id.dayoff_week_table_3_1
            , R.id.dayoff_week_table_3_2
            , R.id.dayoff_week_table_3_3
            , R.id.dayoff_week_table_3_4
            , R.id.dayoff_week_table_3_5
            , R.id.dayoff_week_table_3_6
            , R.id.dayoff_week_table_3_7
            , R.id.dayoff_week_table_4_1
            , R.id.dayoff_week_table_4_2
            , R.id.dayoff_week_table_4_3
            , R.id.dayoff_week_table_4_4
            , R.id.dayoff_week_table_4_5
            , R.id.dayoff_week_table_4_6
            , R.id.dayoff_week_table_4_7

    };
    private FrameLayout addPeriodLayout;
    private RelativeLayout deleteAllLayout;
    private TextView limitText;
    private RecyclerView recyclerView;
    private WeekDayoffAdapter adapter;
    /**
     * Rules entered so far, which may include ones with a zero field. Created by the first
     * clearAll and emptied in place by later calls.
     */
    private ArrayList<WeekDayoffItem> dayoffItems;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        if ( view.getId() == R.id.dayoff_week_period_add_layout) {
            WeekPickerDialog wpd = new WeekPickerDialog();
            wpd.setListener(new WeekPickerDialog.WeekSetListener() {
                @Override
                public void onDateSet(int period, int day, int working) {
                    // The dialog's values are stored unchecked. A rule with a non-positive field
                    // stays in the list but is skipped both when drawing and when submitting.
                    WeekDayoffItem item = new WeekDayoffItem();
                    item.setPeriod(period);
                    item.setDayofWeek(day);
                    item.setWorking(working);
                    dayoffItems.add(item);
                    refreshList();
                }
            });
                wpd.show(getFragmentManager(), "DayoffDayPeriodDialog");
        } else if (view.getId() == R.id.dayoff_week_all_delete) {
            clearAll();
        } else if (view.getId() == R.id.input_type_prev) {
            ((InputUserInfoActivity)  getActivity()).finish();
        } else if (view.getId() == R.id.input_type_next) {
            // Only rules whose period, day and working type are all positive are passed on, which
            // is the same test refreshList uses for drawing.
            ArrayList<WeekDayoffItem> items = new ArrayList<>();
            for( int i = 0; i < dayoffItems.size(); i++) {
                if(dayoffItems.get(i).getPeriod() > 0 && dayoffItems.get(i).getDayofWeek() > 0 && dayoffItems.get(i).getWorking() > 0) {
                    items.add(dayoffItems.get(i));
                }
            }
            (( InputUserInfoActivity ) getActivity()).getDayoff().setWeekDayoffItems(items);
            ( ( InputUserInfoActivity ) getActivity() ).doNext();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_input_user_dayoff_week_type, container, false );
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState);
        nextButton = view.findViewById(R.id.input_type_next);
        nextButton.setOnClickListener(this);
        prevButton = view.findViewById(R.id.input_type_prev);
        prevButton.setOnClickListener(this);
        weekTextViews = new ArrayList<>();
        for (int i = 0; i< weekTextIds.length; i++) {
            TextView tv = view.findViewById(weekTextIds[i]);
            weekTextViews.add(tv);
        }
        addPeriodLayout = view.findViewById(R.id.dayoff_week_period_add_layout);
        addPeriodLayout.setOnClickListener(this);
        deleteAllLayout = view.findViewById(R.id.dayoff_week_all_delete);
        deleteAllLayout.setOnClickListener(this);
        limitText = view.findViewById(R.id.dayoff_week_limit_text);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter's delete buttons call back here, so the table and the Next button follow
        // each removal.
        adapter = new WeekDayoffAdapter(context, new DayoffWeekFragment.UpdateListener() {
            @Override
            public void onUpdate() {
               refreshList();
            }
        });
        // Must run last: it uses the adapter, cells and layouts bound above, and on first use it
        // creates dayoffItems.
        clearAll();
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
        // Every redraw starts from an empty table and then applies the valid rules in list order.
        // A later rule can therefore overwrite cells set by an earlier one, for example a working
        // rule deselecting a day-off cell.
        for(int i = 0; i < weekTextViews.size(); i++){
            weekTextViews.get(i).setSelected(false);
        }
        for(int i = 0; i < dayoffItems.size(); i++ ) {
            if (dayoffItems.get(i).getPeriod() > 0 && dayoffItems.get(i).getDayofWeek() > 0 && dayoffItems.get(i).getWorking() > 0) {
                applyDayoffItem(dayoffItems.get(i));
            }
        }
        updateNextButton();

    }

    // Next is enabled only when there are items and at least one table cell is selected.
    private void updateNextButton() {
        // A list holding only working rules with the every-week period selects no cell, so Next
        // stays disabled even though items exist.
        boolean selected = false;
        if ( dayoffItems.size() > 0 ) {
            for(int i =0 ; i < weekTextViews.size(); i++) {
                if ( weekTextViews.get(i).isSelected() ) {
                    selected = true;
                }
            }
        }
        if ( selected ) {
            nextButton.setSelected(true);
            nextButton.setEnabled(true);
        } else {
            nextButton.setSelected(false);
            nextButton.setEnabled(false);
        }
    }

    private void clearAll() {
        // The first call, from onViewCreated, allocates the list; later calls empty the existing
        // one.
        if(dayoffItems == null) { dayoffItems = new ArrayList<>(); } else { dayoffItems.clear();}
        for(int i=0; i < weekTextViews.size(); i++ ) weekTextViews.get(i).setSelected(false);
        addPeriodLayout.setVisibility(View.VISIBLE);
        limitText.setVisibility(View.GONE);
        adapter.setData(dayoffItems);
        // Setting the adapter again rebinds the list to the now-empty data.
        recyclerView.setAdapter(adapter);
        updateNextButton();
    }
    // The table holds 4 weeks of 7 cells starting on Monday, so a day of week d (1 = Sunday)
    // falls on the cells whose index is congruent to d - 2 modulo 7.
    private void applyDayoffItem(WeekDayoffItem item) {
        // For a day-off rule, a period equal to the every-week constant marks the day in all four
        // rows. Otherwise period p marks only row p: period 2 with day 4 scans cells 7 to 13 and
        // selects cell 9.
        if (item.getWorking() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF() ) {
            if ( item.getPeriod() == AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY() ) {
                for(int i = 0; i < weekTextViews.size(); i++) {
                    // Java's % can return a negative remainder, but a zero result still means a
                    // match. For Sunday (d = 1) this selects cells 6, 13, 20 and 27.
                    if ( (i - ( item.getDayofWeek() - 2 ) ) % 7 == 0 ) {
                        weekTextViews.get(i).setSelected(true);
                    }
                }
            } else {
                // The loop indexes cells (p - 1) * 7 up to p * 7 - 1, so p must be 1 to 4 to stay
                // within the 28 cells.
                for(int i = (item.getPeriod() - 1 ) * 7; i < ( ( item.getPeriod() - 1 ) * 7 ) + 7; i++) {
                    if ( (i - ( item.getDayofWeek() - 2 ) ) % 7 == 0 ) weekTextViews.get(i).setSelected(true);
                }
            }
        } else if ( item.getWorking() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_WORKING() ) {
            // A working rule for week p marks the chosen day in every row except its p-th
            // occurrence. For example, period 3 on Monday selects cells 0, 7 and 21 and clears 14.
            // A working rule with the every-week period changes nothing.
            if ( item.getPeriod() != AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY() ) {
                int cnt = 0;
                for(int i = 0 ; i < weekTextViews.size(); i++){
                    if ( (i - ( item.getDayofWeek() - 2 ) ) % 7 == 0 ) {
                        cnt += 1;
                        if(item.getPeriod() == cnt) {
                            weekTextViews.get(i).setSelected(false);
                        } else {
                            weekTextViews.get(i).setSelected(true);
                        }
                    }
                }
            }
        }
    }
    /**
     * Declared as an inner class, so each delete button can remove its item from the fragment's
     * dayoffItems directly. Rows use the item_week_period layout.
     */
    public class WeekDayoffAdapter extends BaseListAdapter {
        public int LAYOUT = R.layout.item_week_period;
        private DayoffWeekFragment.UpdateListener listener;
        public WeekDayoffAdapter(Context context, DayoffWeekFragment.UpdateListener listener) {
            super(context);
            this.listener = listener;
        }
        @Override
        protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new WeekDayoffViewHolder(inflateLayout(parent, LAYOUT));
        }
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
        public class WeekDayoffViewHolder extends BaseViewHolder<WeekDayoffItem> {
            private TextView titleText;
            private ImageView deleteButton;
            public WeekDayoffViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tv_week_value);
                deleteButton = itemView.findViewById(R.id.btn_delete);

            }
            @Override
            public void onBind(WeekDayoffItem item, int position, List<?> payloads) {
                // Labels are indexed by period - 1, with the every-week label in fifth place, so
                // periods 1 to 5 can be displayed.
                String[] value_array_period = {
                        getString(R.string.dayoff_corporate_week_value_every_1st)
                        , getString(R.string.dayoff_corporate_week_value_every_2nd)
                        , getString(R.string.dayoff_corporate_week_value_every_3rd)
                        , getString(R.string.dayoff_corporate_week_value_every_4th)
                        , getString(R.string.dayoff_corporate_week_value_every)
                };
                // Sunday comes first, so getDayofWeek() runs from 1 for Sunday to 7 for Saturday,
                // the same numbering applyDayoffItem uses.
                String[] value_array_day_of_week = {
                        getString(R.string.calendar_sunday)
                        , getString(R.string.calendar_monday)
                        , getString(R.string.calendar_tuesday)
                        , getString(R.string.calendar_wednday)
                        , getString(R.string.calendar_thursday)
                        , getString(R.string.calendar_friday)
                        , getString(R.string.calendar_saturday)
                };
                String[] value_day_of_working = {
                        getString(R.string.input_user_info_dayoff_true_msg)
                        , getString(R.string.input_user_info_dayoff_false_msg)
                };
                StringBuilder sb = new StringBuilder();
                sb.append(value_array_period[(item.getPeriod() - 1)]);
                sb.append(" ");
                sb.append(value_array_day_of_week[(item.getDayofWeek() - 1)]);
                sb.append(" ");
                // The day-off constant picks the first message; any other working value shows the
                // second.
                if(item.getWorking() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF()) {
                    sb.append(value_day_of_working[0]);
                } else {
                    sb.append(value_day_of_working[1]);
                }
                titleText.setText(sb.toString());
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // List.remove(Object) drops the first element equal to this item, then the
                        // listener redraws the table and the list.
                        dayoffItems.remove(item);
                        listener.onUpdate();
                    }
                });
            }
        }
    }
    /**
     * Callback from the adapter to the fragment, fired after a row's delete button removes its
     * item.
     */
    public interface UpdateListener {
        void onUpdate();
    }

}
