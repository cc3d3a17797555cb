/*
 * Turns a tapped group label into a preset day-off schedule and passes it to the adapter's
 * listener. selectGroup matches the label against the inherited groups list by position. The first
 * three entries become day-period schedules with interval 3, anchored on consecutive March 2019
 * dates. The fourth and fifth become weekly schedules built from WeekDayoffItem rules, and the
 * last entry goes to onSelectEtc instead.
 */
package app.dayoff;

import android.content.Context;

import app.base2.AppConstants;
import app.base2.DateUtils;
import app.driver.schedule.DayoffSchedule;
import app.driver.schedule.WeekDayoffItem;
import app.selection.DayoffListAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class MarchMixedDayoffSelector extends DayoffListAdapter {

    /**
     * Replaced on every selectGroup call, so it holds only the latest selection; the listener
     * receives this same instance.
     */
    private DayoffSchedule dayoffItem;

    public MarchMixedDayoffSelector(Context context, ArrayList<String> groups) {
        super(context, groups);
    }

    @Override
    protected void selectGroup(String group) {
        // A null or empty label matches no group, so nothing is built and the listener is not
        // called.
        if (group == null || group.length() <= 0)
            return;

        Calendar calendar = Calendar.getInstance();

        dayoffItem = new DayoffSchedule();
        dayoffItem.setGroup(group);

        // Indices 0 to 4 are tested before the last entry, so groups needs at least five entries
        // unless an earlier one matches, since get(4) throws otherwise. An 'etc' label at index 4
        // or lower would be handled as a schedule.
        if (group.equals(groups.get(0))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            // Calendar months are zero-based, so 2 is March; the three day-period presets differ
            // only in this anchor: the 23rd, 24th and 25th.
            calendar.set(2019, 2, 23, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(1))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            calendar.set(2019, 2, 24, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(2))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            calendar.set(2019, 2, 25, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(3))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD());

            // set weekly dayoffs...
            ArrayList<WeekDayoffItem> weekDayoffItems = new ArrayList<>();

            // Each pass adds one rule: every Wednesday, every Sunday, Friday of the 1st week,
            // Friday of the 3rd week.
            for (int index = 0; index < 4; index++) {
                WeekDayoffItem item = new WeekDayoffItem();
                item.setWorking(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF());

                if (index == 0) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_WED());
                }
                else if (index == 1) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_SUN());
                }
                else if (index == 2) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_1ST());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_FRI());
                }
                else if (index == 3) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_3RD());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_FRI());
                }

                weekDayoffItems.add(item);
            }

            dayoffItem.setWeekDayoffItems(weekDayoffItems);
        }
        else if (group.equals(groups.get(4))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD());

            // set weekly dayoffs...
            ArrayList<WeekDayoffItem> weekDayoffItems = new ArrayList<>();

            WeekDayoffItem item = new WeekDayoffItem();
            item.setWorking(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF());
            item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY());
            item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_TUE());

            weekDayoffItems.add(item);

            dayoffItem.setWeekDayoffItems(weekDayoffItems);
        }
        else if (group.equals(groups.get(groups.size() - 1))) {
            // last item is 'etc'
            if (listener != null)
                listener.onSelectEtc();
            // Returning here stops onSelectOffItem from firing for the 'etc' entry, which has no
            // schedule.
            return;
        }

        // A label matching no position still reaches this point, so the listener gets a schedule
        // with only its group set.
        if (listener != null)
            listener.onSelectOffItem(dayoffItem);
    }
}
