/*
 * Converts the chosen group label into a preset day-off schedule for the adapter's listener.
 * selectGroup compares the label with the inherited groups list by position. Entries 0 to 2 become
 * day-period schedules with interval 3 anchored on 9, 10 or 11 May 2019, and entry 3 becomes a
 * weekly schedule of four rules. The last entry is reported through onSelectEtc.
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

public class MayDayoffSelector extends DayoffListAdapter {

    /**
     * Reassigned on each selection; only the latest schedule is held here.
     */
    private DayoffSchedule dayoffItem;

    public MayDayoffSelector(Context context, ArrayList<String> groups) {
        super(context, groups);

    }


    @Override
    protected void selectGroup(String group) {
        // A null or empty label cannot match, so the method returns without notifying anyone.
        if (group == null || group.length() <= 0)
            return;

        Calendar calendar = Calendar.getInstance();

        dayoffItem = new DayoffSchedule();
        dayoffItem.setGroup(group);

        // Only indices 0 to 3 are fixed, so groups needs at least four entries unless an earlier
        // one matches, and 'etc' must sit at index 4 or later.
        if (group.equals(groups.get(0))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            // Month 4 is May in zero-based Calendar months; each of the three day-period presets
            // starts one day later than the one before.
            calendar.set(2019, 4, 9, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(1))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            calendar.set(2019, 4, 10, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(2))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            calendar.set(2019, 4, 11, 0, 0, 0);
            dayoffItem.setLastDayoff(DateUtils.INSTANCE.convertCalendarToLong(calendar));
        } else if (group.equals(groups.get(3))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD());

            // set weekly dayoffs...
            ArrayList<WeekDayoffItem> weekDayoffItems = new ArrayList<>();

            // Rules: every Wednesday, every Sunday, and Saturday in the 2nd and 4th weeks.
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
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_2ND());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_SAT());
                }
                else if (index == 3) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_4TH());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_SAT());
                }

                weekDayoffItems.add(item);
            }

            dayoffItem.setWeekDayoffItems(weekDayoffItems);
        } else if (group.equals(groups.get(groups.size() - 1))) {
            // last item is 'etc'
            if (listener != null)
                listener.onSelectEtc();
            return;
        }

        // A label that matched nothing arrives here too, so the listener receives a schedule with
        // only the group set.
        if (listener != null)
            listener.onSelectOffItem(dayoffItem);
    }
}
