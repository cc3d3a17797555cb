package app.dayoff;

import android.content.Context;

import java.util.ArrayList;

/**
 * Daegu day-off groups. Their own schedules are not known; the labels have the May preset's
 * shape (three day-period groups, one weekly group, then 'etc'), so its schedules are used.
 */
public class DaeguDayoffAdapter extends MayDayoffSelector {
    public DaeguDayoffAdapter(Context context, ArrayList<String> groups) {
        super(context, groups);
    }
}
