package app.dayoff;

import android.content.Context;

import app.selection.DayoffListAdapter;

import java.util.ArrayList;

/**
 * Daegu day-off groups. No file gives this region's schedules, so its list holds only the last
 * 'etc' entry, which opens the custom day-off layout.
 */
public class DaeguDayoffAdapter extends DayoffListAdapter {
    public DaeguDayoffAdapter(Context context, ArrayList<String> groups) {
        super(context, groups);
    }
}
