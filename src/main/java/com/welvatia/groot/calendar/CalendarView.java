/*
 * Shows a six-week month grid that marks days off, work shifts, memos and days with stored finance
 * records for the signed-in user. updateCalendar builds 42 Calendar cells from currentMonth and
 * passes the first and last cell's dates to loadStatData. loadStatData queries the stat collection
 * only when that range changed, then loadWorkingData queries the workday collection and calls
 * updateCalendar again, which finds the cached range and just rebuilds DayAdapter.
 * DayAdapter.getView styles each cell from shared state: dayoffType with dayoffInfo or
 * weekDayoffItems, workingDays, statItems, highlighted and selectedDate. It tags each cell view
 * with its Calendar, so taps reach CalendarControlListener; the day-off setters do not redraw,
 * while the working-data setters do.
 */
package com.welvatia.groot.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvatia.groot.R;
import com.welvatia.groot.auth.GrootAuthManager;

import app.base2.AppConstants;
import app.base2.DateUtils;
import app.data.StoreDataManager;
import app.driver.schedule.DayoffSchedule;
import app.driver.schedule.WeekDayoffItem;
import finance.FinanceRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import query.DocumentPath;
import query.FilterOperator;
import query.QueryFilter;

import org.threeten.bp.LocalDate;

import logging.Logger;

import model.WorkingData;

import org.threeten.bp.temporal.WeekFields;

/**
 * Inflates its children into itself, so the layout resource must contain every id that initView
 * looks up.
 */
public class CalendarView extends LinearLayout  {
    private LinearLayout calendarLayout;
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView dateText;
    private GridView gridView;
    /**
     * Month on display; only its year and month matter, because updateCalendar clones it and
     * resets the day to 1. The arrow buttons change it in place with Calendar.add, which rolls the
     * year over, so December plus one month gives January of the next year.
     */
    private Calendar currentMonth = Calendar.getInstance();
    /**
     * Finance records for rangeStart..rangeEnd. It stays null until the first query, so the first
     * updateCalendar always queries even though both range ints start at 0; a failed query leaves
     * an empty list, which still counts as cached.
     */
    private ArrayList<FinanceRecord> statItems;
    /**
     * The 42 cells of the current grid, rebuilt by every updateCalendar and shared with the
     * DayAdapter built from it; getView zeroes the hour, minute and second of these same objects.
     */
    private ArrayList<Calendar> calendarDays;
    /**
     * Inclusive query bounds for the first and last grid cell, as integers parsed from
     * DateUtils.convertDateToStoreData; loadStatData compares the next range against them to
     * decide whether to query again.
     */
    private int rangeStart;
    private int rangeEnd;
    private DayAdapter dayAdapter;
    private CalendarControlListener listener;
    /**
     * Read only when dayoffType is the day-period type; getView takes its last day off and its
     * interval.
     */
    private DayoffSchedule dayoffInfo;
    /**
     * Weekly rules read only when dayoffType is the week-period type; while the list is null, no
     * cell is marked off by them.
     */
    private ArrayList<WeekDayoffItem> weekDayoffItems;
    /**
     * Chooses which day-off rule getView applies; shift labels on in-month cells appear only under
     * the free-period type, which is the default.
     */
    private int dayoffType = AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_FREE_PERIOD();
    /**
     * Working entries for the displayed range. Each loadWorkingData call replaces the list, so
     * entries added or removed locally last only until the next query.
     */
    private ArrayList<WorkingData> workingDays;
    /**
     * Calendar taken from the tapped cell's tag, so it is the very object that was a cell of
     * calendarDays at tap time; null until the first tap.
     */
    private Calendar selectedDate;
    /**
     * When true, getView dims every cell except the one matching selectedDate.
     */
    private boolean highlighted = false;

    /**
     * Calls only the super constructor: initView is skipped, so no layout is inflated and the
     * child view fields stay null.
     */
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view, finds its children, wires the listeners and draws the
     * first month. No listener is registered yet at this point, so the first load shows and hides
     * no loading dialog.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_calendar_view, this);

        calendarLayout = (LinearLayout) this.findViewById(R.id.calendar_layout);
        prevButton = (ImageView) this.findViewById(R.id.calendar_prev_button);
        nextButton = (ImageView) this.findViewById(R.id.calendar_next_button);
        dateText = (TextView) this.findViewById(R.id.calendar_date_display);
        gridView = (GridView) this.findViewById(R.id.calendar_grid);

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add pins the day into the new month, so a 31st becomes the 30th;
                // updateCalendar ignores the day anyway.
                currentMonth.add(Calendar.MONTH, 1);
                updateCalendar();
            }
        });

        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentMonth.add(Calendar.MONTH, -1);
                updateCalendar();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The tag is the Calendar that getView stored on the tapped cell. selectedDate
                    // is recorded only when a listener is set.
                    selectedDate = (Calendar) view.getTag();
                    listener.onDateClick((Calendar)view.getTag());
                }
            }
        });

        dateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onMonthClick();
            }
        });

        updateCalendar();
    }

    /**
     * Sizes one grid cell so that six rows fill the display height left after the title bar and
     * the service bar. Example: a 1920 px display minus 150 and 180 px leaves 1590 px, so each row
     * is 265 px; integer division drops any remainder.
     */
    private void setCalendarViewItemHeight(View itemView) {
        // The cast needs the GridView's AbsListView.LayoutParams. getView provides them by
        // inflating the cell with the grid as parent and attachToRoot false.
        AbsListView.LayoutParams rowLayoutParams = (AbsListView.LayoutParams) itemView.getLayoutParams();

        int titleBarHeight = (int) getResources().getDimension(R.dimen.titlebar_height);
        int mainServiceBarHeight = (int) getResources().getDimension(R.dimen.main_servicebar_height);
        int displayHeight = DateUtils.INSTANCE.getDisplayHeight(getContext());
        int height = (displayHeight - titleBarHeight - mainServiceBarHeight);
        int itemHeight = height / 6;

        rowLayoutParams.height = itemHeight;
        itemView.setLayoutParams(rowLayoutParams);
    }

    /**
     * Picks the day-off mode from the schedule's type and stores the part that mode reads: the
     * weekly items, or the whole schedule for the day-period type. The free-period type stores
     * neither, and a null schedule or an unknown type changes nothing. No redraw happens here, so
     * callers need updateCalendar afterwards.
     */
    public void setDayoffDatas(DayoffSchedule info) {
        if (info != null) {
            if (info.getDayoffType() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD()) {
                weekDayoffItems = info.getWeekDayoffItems();
                dayoffType = AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD();
            } else if (info.getDayoffType() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD()) {
                dayoffInfo = info;
                dayoffType = AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD();
            } else if (info.getDayoffType() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_FREE_PERIOD()) {
                dayoffType = AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_FREE_PERIOD();
            }
        }
    }

    /**
     * Sets the mode without supplying the data it reads; the day-period type relies on a schedule
     * already passed to setDayoffDatas. Does not redraw.
     */
    public void setDayoffType(int type) {
        this.dayoffType = type;
    }
    
    public int getDayoffType() {
        return dayoffType;
    }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based field, so month 3 becomes index
     * 2. The day is set to 1 and the view redraws, querying again only if the grid range changed.
     */
    public void setMonthCalendar(int year, int month) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(year, month - 1, 1);
        this.currentMonth = cal;

        updateCalendar();
    }

    public void setMainHeaderHeight(int height) {
    }

    /**
     * Replaces the entry whose date string equals data's date, or appends data if none matches; a
     * replaced entry moves to the end of the list. While workingDays is null nothing is stored,
     * yet the view still redraws. When the range is already loaded, the redraw only rebuilds the
     * adapter, so the change shows without a reload.
     */
    public void addWorkingData(WorkingData data) {
        if (workingDays != null) {
            boolean isReplace = false;
            for (int i=0;i<workingDays.size();i++) {
                if (workingDays.get(i).getDate().equals(data.getDate())) {
                    // Only the first entry with a matching date is replaced, because the loop
                    // breaks right after the swap.
                    workingDays.remove(i);
                    workingDays.add(data);
                    isReplace = true;
                    break;
                }
            }

            if (!isReplace) {
                workingDays.add(data);
            }
        }

        updateCalendar();
    }

    /**
     * Keeps a reference to the caller's list, so later add and remove calls change that list until
     * a query replaces it.
     */
    public void setWorkingDayDatas(ArrayList<WorkingData> items) {
        workingDays = items;
        updateCalendar();
    }

    public ArrayList<WorkingData> getWorkingData() {
        return workingDays;
    }

    public ArrayList<FinanceRecord> getStatData() {
        return statItems;
    }

    /**
     * Uses List.remove(Object), which drops the first element equal to data under WorkingData's
     * equals, then redraws.
     */
    public void removeWorkingData(WorkingData data) {
        if (workingDays != null) {
            workingDays.remove(data);
        }

        updateCalendar();
    }

    /**
     * Loads finance records for the inclusive range, then the working data, and redraws at the
     * end. If the range matches the cached one and records exist, it only rebuilds the adapter
     * over the new calendarDays and leaves the store alone. This is what ends the chain, since
     * loadWorkingData finishes by calling updateCalendar again with the same range.
     */
    private void loadStatData(int start_date, int end_date) {
        try {
            if (rangeStart == start_date && rangeEnd == end_date && statItems != null) {
                dayAdapter = new DayAdapter(getContext(), calendarDays);
                gridView.setAdapter(dayAdapter);
            } else {
                if (listener != null) {
                    // Shown only when a new range is queried; both callbacks below lead to
                    // loadWorkingData, whose callbacks hide it.
                    listener.showLoadingDialog();
                }

                // The list is reset and the range stored before the query, so the redraw after
                // loadWorkingData sees a matching range and a non-null list even if this query
                // fails.
                statItems = new ArrayList<FinanceRecord>();
                rangeStart = start_date;
                rangeEnd = end_date;

                ArrayList<DocumentPath> documentPaths = new ArrayList<DocumentPath>();
                // Records live under the signed-in user's document in the auth collection and are
                // filtered to dates from start_date to end_date inclusive.
                documentPaths.add(new DocumentPath(AppConstants.INSTANCE.getCOLLECTION_AUTH(), GrootAuthManager.getInstance().getUserID()));
                ArrayList<QueryFilter> filters = new ArrayList<QueryFilter>();
                filters.add(new QueryFilter(FinanceRecord.Companion.getDATE(), start_date, FilterOperator.GREATER_EQUAL));
                filters.add(new QueryFilter(FinanceRecord.Companion.getDATE(), end_date, FilterOperator.LESS_EQUAL));
                StoreDataManager.Companion.getInstance().getQueryStoreData(documentPaths, AppConstants.INSTANCE.getCOLLECTION_GROOT_STAT(), filters, new StoreDataManager.CollectionListener() {
                    @Override
                    public void onFailGetData(Exception ex) {
                        if (listener != null) {
                            listener.hideLoadingDialog();
                        }
                        // On failure the grid is still built over the empty statItems, and working
                        // data is still requested for the stored range.
                        dayAdapter = new DayAdapter(getContext(), calendarDays);
                        gridView.setAdapter(dayAdapter);

                        loadWorkingData(rangeStart, rangeEnd);
                    }

                    @Override
                    public void onSuccessGetData(ArrayList<Map<String, Object>> items) {
                        // Each value goes through String.valueOf before parsing, so an integer
                        // stored as a number or as a digit string parses the same way; a missing
                        // field keeps FinanceRecord's default.
                        for (int i=0;i<items.size();i++) {
                            Map<String, Object> model = items.get(i);
                            FinanceRecord itemData = new FinanceRecord();

                            if (model.get(FinanceRecord.Companion.getDATE()) != null) {
                                itemData.setDate(Integer.parseInt(String.valueOf(model.get(FinanceRecord.Companion.getDATE()))));
                            }

                            if (model.get(FinanceRecord.Companion.getWORKINGTIME()) != null) {
                                itemData.setWorkingTime(Integer.parseInt(String.valueOf(model.get(FinanceRecord.Companion.getWORKINGTIME()))));
                            }

                            if (model.get(FinanceRecord.Companion.getDISTANCE()) != null) {
                                itemData.setDistance(Double.parseDouble(String.valueOf(model.get(FinanceRecord.Companion.getDISTANCE()))));
                            }

                            if (model.get(FinanceRecord.Companion.getINCOME()) != null) {
                                itemData.setIncome(Float.parseFloat(String.valueOf(model.get(FinanceRecord.Companion.getINCOME()))));
                            }

                            statItems.add(itemData);
                        }

                        // The grid is drawn once with the records before working data arrives,
                        // then drawn again when it does.
                        dayAdapter = new DayAdapter(getContext(), calendarDays);
                        gridView.setAdapter(dayAdapter);

                        loadWorkingData(rangeStart, rangeEnd);
                    }
                });
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Replaces workingDays with a fresh list before querying, so any grid drawn before a callback
     * runs has no working entries or memos. Each callback hides the loading dialog and calls
     * updateCalendar, which hits the cached range.
     */
    private void loadWorkingData(int start_date, int end_date) {
        workingDays = new ArrayList<WorkingData>();

        ArrayList<DocumentPath> documentPaths = new ArrayList<DocumentPath>();
        documentPaths.add(new DocumentPath(AppConstants.INSTANCE.getCOLLECTION_AUTH(), GrootAuthManager.getInstance().getUserID()));
        ArrayList<QueryFilter> filters = new ArrayList<QueryFilter>();

        // Field names here are literal strings, unlike the FinanceRecord constants used for the
        // stat query.
        filters.add(new QueryFilter("date", start_date, FilterOperator.GREATER_EQUAL));
        filters.add(new QueryFilter("date", end_date, FilterOperator.LESS_EQUAL));

        StoreDataManager.Companion.getInstance().getQueryStoreData(documentPaths, AppConstants.INSTANCE.getCOLLECTION_GROOT_WORKDAY(), filters, new StoreDataManager.CollectionListener() {
            @Override
            public void onFailGetData(Exception ex) {
                if (listener != null) {
                    listener.hideLoadingDialog();
                }

                updateCalendar();
            }

            @Override
            public void onSuccessGetData(ArrayList<Map<String, Object>> items) {
                if (listener != null) {
                    listener.hideLoadingDialog();
                }

                for (int i=0;i<items.size();i++) {
                    Map<String, Object> model = items.get(i);
                    WorkingData workingData = new WorkingData();
                    // workType and date are read with no null check; memo2 is read only when memo1
                    // exists, and memo3 only when memo2 exists.
                    workingData.setWorkType(Integer.parseInt(String.valueOf(model.get("workType"))));
                    workingData.setDate(String.valueOf(model.get("date")));

                    if (model.get("memo1") != null) {
                        workingData.setMemo1(String.valueOf(model.get("memo1")));

                        if (model.get("memo2") != null) {
                            workingData.setMemo2(String.valueOf(model.get("memo2")));

                            if (model.get("memo3") != null) {
                                workingData.setMemo3(String.valueOf(model.get("memo3")));
                            }
                        }
                    }

                    workingDays.add(workingData);
                }

                // Redraws with the same range, so loadStatData finds its cache and only rebuilds
                // the adapter.
                updateCalendar();
            }
        });
    }

    public void setOnCalendarControlListener(CalendarControlListener listener) {
        this.listener = listener;
    }

    /**
     * Switches the highlight mode and the layout background, then redraws. With hasHighlight true,
     * getView reads selectedDate for every cell, so a cell must have been tapped first.
     */
    public void updateCalendar(boolean hasHighlight) {
        this.highlighted = hasHighlight;
        if (highlighted) {
            calendarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.groot_transparant_40));
        } else {
            calendarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.groot_color1));
        }
        updateCalendar();
    }
    
    /**
     * Builds six weeks of cells starting on the Sunday on or before the 1st, because
     * Calendar.SUNDAY is 1 whatever the locale. Example: if the 1st is a Wednesday, DAY_OF_WEEK is
     * 4, so the grid steps back 3 days. Even a 31-day month starting on Saturday needs only 6 + 31
     * = 37 cells, so 42 always cover the whole month.
     */
    public void updateCalendar() {
        calendarDays = new ArrayList<>();
        // Works on a clone so that currentMonth keeps its own day.
        Calendar tempCal = (Calendar) currentMonth.clone();
        tempCal.set(Calendar.DATE, 1);
        int dayOfWeek = tempCal.get(Calendar.DAY_OF_WEEK);
        
        tempCal.add(Calendar.DATE, -(dayOfWeek -1));
        while (calendarDays.size() < 42) {
            // Each cell must be its own clone, since tempCal keeps advancing.
            calendarDays.add((Calendar) tempCal.clone());
            tempCal.add(Calendar.DATE, 1);
        }

        // The store format must be a digit string within int range, because it is parsed with
        // Integer.parseInt; these bounds are what loadStatData compares with its cache.
        int start_date = Integer.parseInt(DateUtils.INSTANCE.convertDateToStoreData(calendarDays.get(0).getTimeInMillis()));
        int end_date = Integer.parseInt(DateUtils.INSTANCE.convertDateToStoreData(calendarDays.get(calendarDays.size()-1).getTimeInMillis()));
        dateText.setText(DateUtils.INSTANCE.getModifiedLocaleDateforMonth(Locale.getDefault(), currentMonth.getTime().getTime()));
        loadStatData(start_date, end_date);
    }

    /**
     * Callbacks to the host: date and month taps, and the loading dialog around store queries;
     * showLoadingDialog is called only when a new range is queried.
     */
    public interface CalendarControlListener {
        void onDateClick(Calendar date);
        void onMonthClick();
        void showLoadingDialog();
        void hideLoadingDialog();
    }

    /**
     * Builds one cell per Calendar in calendarDays; a new adapter is created on every redraw, so
     * it is never updated in place.
     */
    private class DayAdapter extends ArrayAdapter<Calendar> {
        private LayoutInflater inflater;

        public DayAdapter(Context context, ArrayList<Calendar> days) {
            super(context, R.layout.control_calendar_day, days);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Zeroing the time changes the shared cell itself, which is also the object put in the
            // view's tag.
            Calendar date = getItem(position);
            date.set(Calendar.HOUR_OF_DAY,0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            int day = date.get(Calendar.DATE);
            int month = date.get(Calendar.MONTH);
            int year = date.get(Calendar.YEAR);
            // Today is judged by the device clock at bind time; every today check below compares
            // year, month and date with it.
            Calendar now = Calendar.getInstance();
            
            View view = convertView;
            if (view == null) {
                // Inflating with the grid as parent, without attaching, gives the view the layout
                // params that setCalendarViewItemHeight casts.
                view = inflater.inflate(R.layout.control_calendar_day, parent, false);
            }

            setCalendarViewItemHeight(view);

            RelativeLayout dayLayout = (RelativeLayout) view.findViewById(R.id.calendar_day_layout);
            TextView dayText = (TextView) view.findViewById(R.id.calendar_day_text);
            ImageView imgWorking = (ImageView) view.findViewById(R.id.img_working);
            TextView imgDayoff = (TextView) view.findViewById(R.id.calendar_day_ic);
            FrameLayout dimLayout = (FrameLayout) view.findViewById(R.id.calendar_dim);
            TextView memo1View = (TextView) view.findViewById(R.id.memo1);
            TextView memo2View = (TextView) view.findViewById(R.id.memo2);
            TextView memo3View = (TextView) view.findViewById(R.id.memo3);

            // Today gets bold text and a border. Later rules that mark a day off or a shift keep
            // this border on today's cell instead of a fill.
            if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                dayText.setTypeface(null, Typeface.BOLD);
                dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
            }

            // Cells of the displayed month get the Sunday or weekday text colour and every day-off
            // and shift rule; cells from neighbouring months take the else branch with a muted
            // colour.
            if (month == currentMonth.get(Calendar.MONTH)) {
                if (date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    dayText.setTextColor(ContextCompat.getColor(getContext(),R.color.groot_color11));
                } else {
                    dayText.setTextColor(ContextCompat.getColor(getContext(),R.color.groot_color7));
                }

                if (dayoffType == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD()) {
                    // count is the day difference from the last day off to this cell, as computed
                    // by DateUtils.getCountOfDays.
                    int count = DateUtils.INSTANCE.getCountOfDays(DateUtils.INSTANCE.convertLongToCalendar(dayoffInfo.getLastDayoff()), date);

                    // A day off falls every interval days from the last day off; interval 3 marks
                    // counts 0, 3, 6 and so on. Java's % keeps the sign, so a negative multiple
                    // still gives 0 (-6 % 3 == 0). No day is off while interval is 0; dayoffInfo must
                    // be set whenever this type is active.
                    if (dayoffInfo.getInterval() > 0 && count % dayoffInfo.getInterval() == 0) {
                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                        }

                        imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_dayoff));
                    }
                } else if (dayoffType == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD()) {
                    // Calendar months are 0-based and LocalDate months are 1-based, hence the +1.
                    LocalDate calendarDate = LocalDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));

                    if (weekDayoffItems != null) {
                        for (int i=0;i<weekDayoffItems.size();i++) {
                            if (weekDayoffItems.get(i).getWorking() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF()) {
                                // weekOfMonth uses ISO weeks: they start on Monday, and week 1 is
                                // the first with at least four days in the month. So when the 1st
                                // is a Friday, the 1st to the 3rd are week 0 and the following
                                // Monday starts week 1. getDayofWeek is compared with
                                // Calendar.DAY_OF_WEEK, so it must use Calendar's numbering with
                                // Sunday as 1.
                                if ((weekDayoffItems.get(i).getPeriod() == calendarDate.get(WeekFields.ISO.weekOfMonth()) || weekDayoffItems.get(i).getPeriod() == AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY()) &&
                                        weekDayoffItems.get(i).getDayofWeek() == date.get(Calendar.DAY_OF_WEEK)) {
                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }

                                    imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                    // In-month weekly days off use groot_color11, while the
                                    // day-period rule and out-of-month cells use groot_dayoff.
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color11));
                                }
                            } else if (weekDayoffItems.get(i).getPeriod() != calendarDate.get(WeekFields.ISO.weekOfMonth()) && weekDayoffItems.get(i).getPeriod() != AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY()) {
                                // A working-week entry marks the same weekday of every other week as a day off
                                if (weekDayoffItems.get(i).getDayofWeek() == date.get(Calendar.DAY_OF_WEEK)) {
                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }

                                    imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color11));
                                }
                            }
                        }
                    }
                }

                // Shift labels apply to in-month cells only under the free-period type, checked
                // for each entry. When several entries share a date, the last one wins; an
                // exception is printed and skips only that entry.
                if (workingDays != null && workingDays.size() > 0) {
                    for (int i=0;i<workingDays.size();i++) {
                        try {
                            if (dayoffType == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_FREE_PERIOD()) {
                                if (DateUtils.INSTANCE.isSameDay(date, DateUtils.INSTANCE.convertStringToCalendar(workingDays.get(i).getDate()))) {
                                    if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_AM()) {
                                        imgDayoff.setText(getResources().getString(R.string.calendar_working_am));
                                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                        } else {
                                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                        }
                                    } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_PM()) {
                                        imgDayoff.setText(getResources().getString(R.string.calendar_working_pm));
                                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                        } else {
                                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                        }
                                    } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_ALL()) {
                                        imgDayoff.setText(getResources().getString(R.string.calendar_working_allday));
                                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                        } else {
                                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                        }
                                    } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_DAYOFF()) {
                                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                        } else {
                                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                        }

                                        imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_dayoff));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                dayText.setTextColor(ContextCompat.getColor(getContext(),R.color.groot_color9));

                // Out-of-month cells follow the same day-off rules, using groot_dayoff for weekly
                // days off as well.
                if (dayoffType == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD()) {
                    int count = DateUtils.INSTANCE.getCountOfDays(DateUtils.INSTANCE.convertLongToCalendar(dayoffInfo.getLastDayoff()), date);

                    if (dayoffInfo.getInterval() > 0 && count % dayoffInfo.getInterval() == 0) {
                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                        }

                        imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_dayoff));
                    }
                } else if (dayoffType == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD()) {
                    LocalDate calendarDate = LocalDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
                    if (weekDayoffItems != null) {
                        for (int i=0;i<weekDayoffItems.size();i++) {
                            if (weekDayoffItems.get(i).getWorking() == AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_DAYOFF()) {
                                if ((weekDayoffItems.get(i).getPeriod() == calendarDate.get(WeekFields.ISO.weekOfMonth()) || weekDayoffItems.get(i).getPeriod() == AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY()) &&
                                        weekDayoffItems.get(i).getDayofWeek() == date.get(Calendar.DAY_OF_WEEK)) {
                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }

                                    imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.groot_dayoff));
                                }
                            } else {
                                if (weekDayoffItems.get(i).getPeriod() != calendarDate.get(WeekFields.ISO.weekOfMonth()) && weekDayoffItems.get(i).getPeriod() != AppConstants.INSTANCE.getUSER_CORPORATE_DAYOFF_WEEK_EVERY()) {
                                    if (weekDayoffItems.get(i).getDayofWeek() == date.get(Calendar.DAY_OF_WEEK)) {
                                        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                            dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                        } else {
                                            dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                        }

                                        imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                        imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_dayoff));
                                    }
                                }
                            }
                        }
                    }
                } else if (workingDays != null && workingDays.size() > 0) {
                    for (int i=0;i<workingDays.size();i++) {
                        try {
                            if (DateUtils.INSTANCE.isSameDay(date, DateUtils.INSTANCE.convertStringToCalendar(workingDays.get(i).getDate()))) {
                                if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_AM()) {
                                    imgDayoff.setText(getResources().getString(R.string.calendar_working_am));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }
                                } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_PM()) {
                                    imgDayoff.setText(getResources().getString(R.string.calendar_working_pm));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }
                                } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_ALL()) {
                                    imgDayoff.setText(getResources().getString(R.string.calendar_working_allday));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_working));

                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }
                                } else if (workingDays.get(i).getWorkType() == AppConstants.INSTANCE.getWORKING_DAYOFF()) {
                                    if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DATE)) {
                                        dayLayout.setBackgroundResource(R.drawable.calendar_item_today_border);
                                    } else {
                                        dayLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_color1));
                                    }

                                    imgDayoff.setText(getResources().getString(R.string.groot_dayoff));
                                    imgDayoff.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.groot_dayoff));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // Memos are set for every cell, in or out of the month and under any day-off type;
            // when several entries share one date, the last one's memos are shown.
            if (workingDays != null && workingDays.size() > 0) {
                for (int i=0;i<workingDays.size();i++) {
                    if (DateUtils.INSTANCE.isSameDay(date, DateUtils.INSTANCE.convertStringToCalendar(workingDays.get(i).getDate()))) {
                        memo1View.setText(workingDays.get(i).getMemo1());
                        memo2View.setText(workingDays.get(i).getMemo2());
                        memo3View.setText(workingDays.get(i).getMemo3());
                    }
                }
            }

            // The marker shows if any record falls on this day. The int date is turned back into a
            // string for convertStringToCalendar, so stat dates must use the same format as
            // working dates. With null or empty statItems, the marker's visibility is left
            // unchanged.
            if (statItems != null && statItems.size() > 0) {
                boolean bStat = false;
                for (int i=0;i<statItems.size();i++) {
                    if (DateUtils.INSTANCE.isSameDay(date, DateUtils.INSTANCE.convertStringToCalendar(String.valueOf(statItems.get(i).getDate())))) {
                        imgWorking.setVisibility(View.VISIBLE);

                        bStat = true;

                        break;
                    }
                }

                if (!bStat) {
                    imgWorking.setVisibility(View.GONE);
                }
            }

            // Dimming matches by exact epoch milliseconds against selectedDate, so only a cell at
            // the very same instant stays undimmed.
            if (highlighted) {
                if (selectedDate.getTimeInMillis() == date.getTimeInMillis()) {
                    dimLayout.setVisibility(View.INVISIBLE);
                } else {
                    dimLayout.setVisibility(View.VISIBLE);
                }

            } else {
                dimLayout.setVisibility(View.INVISIBLE);
            }

            dayText.setText(String.valueOf(date.get(Calendar.DATE)));

            // The tag carries this cell's Calendar to the grid click listener in initView.
            view.setTag(date);
            
            return view;
        }
        
    }
}
