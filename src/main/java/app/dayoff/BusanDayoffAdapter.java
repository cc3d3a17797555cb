package app.dayoff;

import android.content.Context;

import java.util.ArrayList;

/**
 * Busan day-off groups. Their own schedules are not known; the labels have the May preset's
 * shape (three day-period groups, one weekly group, then 'etc'), so its schedules are used.
 */
public class BusanDayoffAdapter extends MayDayoffSelector {
    public BusanDayoffAdapter(Context context, ArrayList<String> groups) {
        super(context, groups);
    }
}
