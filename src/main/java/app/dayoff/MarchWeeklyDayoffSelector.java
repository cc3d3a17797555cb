/*
 * Builds a preset day-off schedule from the group label the user picks and reports it to the
 * adapter's listener. selectGroup checks the label against the inherited groups list by index.
 * Entries 0 to 2 give day-period schedules with interval 3 anchored on 23, 24 or 25 March 2019.
 * Entries 3 and 4 give weekly schedules of four WeekDayoffItem rules each. The final entry
 * triggers onSelectEtc in place of a schedule.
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

public class MarchWeeklyDayoffSelector extends DayoffListAdapter {

    /**
     * Overwritten with a new DayoffSchedule each time a group is chosen; the object sent to the
     * listener is this field's current value.
     */
    private DayoffSchedule dayoffItem;

    public MarchWeeklyDayoffSelector(Context context, ArrayList<String> groups) {
        super(context, groups);
    }

    @Override
    protected void selectGroup(String group) {
        // Guard for null or empty labels: without it, equals would be tried against groups for a
        // label that can never match.
        if (group == null || group.length() <= 0)
            return;

        Calendar calendar = Calendar.getInstance();

        dayoffItem = new DayoffSchedule();
        dayoffItem.setGroup(group);

        // Branch order matters: indices 0 to 4 are checked before the last index. A list shorter
        // than five entries makes get(4) throw when no earlier index matches, and an 'etc' label
        // at index 4 or below is never reached.
        if (group.equals(groups.get(0))) {
            dayoffItem.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            dayoffItem.setInterval(3);

            // Month argument 2 is March because Calendar months start at 0; hour, minute and
            // second are zeroed so the anchor is the start of that day in the default time zone.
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

            // Rules built here: every Wednesday and every Sunday, plus Friday in the 1st and 3rd
            // weeks.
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

            // Same shape as the previous group with different days: every Thursday and every
            // Sunday, plus Tuesday in the 2nd and 4th weeks.
            for (int index = 0; index < 4; index++) {
                WeekDayoffItem item = new WeekDayoffItem();
                item.setWorking(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF());

                if (index == 0) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_THU());
                }
                else if (index == 1) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_SUN());
                }
                else if (index == 2) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_2ND());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_TUE());
                }
                else if (index == 3) {
                    item.setPeriod(AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_4TH());
                    item.setDayofWeek(AppConstants.INSTANCE.getCALENDAR_DAYOFF_WEEK_TUE());
                }

                weekDayoffItems.add(item);
            }

            dayoffItem.setWeekDayoffItems(weekDayoffItems);
        }
        else if (group.equals(groups.get(groups.size() - 1))) {
            // last item is 'etc'
            if (listener != null)
                listener.onSelectEtc();
            // Exiting early keeps the 'etc' selection from also being reported as a schedule.
            return;
        }

        // Reached by any non-'etc' label, including one matching no index, which yields a schedule
        // carrying only its group.
        if (listener != null)
            listener.onSelectOffItem(dayoffItem);
    }

}
