/*
 * Lets the user choose how their days off are organised, and passes the resulting schedule to the
 * host activity, which moves the flow forward. The week, day and free buttons each create a
 * schedule that carries only a type, log the choice for analytics, store it and advance at once.
 * setDayoffType is called from outside to configure the screen. For a personal taxi type on a
 * device whose locale country is KR, it fills the grid with region-specific presets when the
 * region string matches a known location. Otherwise it shows the custom layout. Picking a preset
 * stores it and advances immediately, while choosing "etc" switches to the custom layout.
 * setDayoffType reads the context and views, so it must be called after onAttach and
 * onViewCreated.
 */
package app.dayoff2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvatia.groot.R;
import com.welvatia.groot.auth.InputUserInfoActivity;

import app.base2.AnalyticsConstants;
import app.base2.AppConstants;
import app.base2.ConsentActivity;

import app.dayoff.BusanDayoffAdapter;
import app.dayoff.DaeguDayoffAdapter;
import app.dayoff.DaejeonDayoffAdapter;
import app.dayoff.MayDayoffSelector;
import app.dayoff.MarchMixedDayoffSelector;
import app.dayoff.MarchWeeklyDayoffSelector;

import app.selection.DayoffListAdapter;
import app.selection.SelectionListener;

import app.driver.schedule.DayoffSchedule;

import java.util.ArrayList;
import java.util.Locale;

public class DayoffTypeFragment extends Fragment implements View.OnClickListener {
    private LinearLayout weekButton;
    private LinearLayout dayButton;
    private LinearLayout freeButton;
    private ImageView prevButton;
    /**
     * Null until a type button or preset is picked. It is reset to null every time the view is
     * created.
     */
    private DayoffSchedule selectedDayoff;
    /**
     * Kept from onAttach so setDayoffType can read localized strings. It is null before the
     * fragment is attached.
     */
    private Context context;
    private LinearLayout personalLayout;
    private LinearLayout customLayout;
    private TextView questionText;
    /**
     * Replaced with a new list by whichever region branch runs; it holds the labels handed to that
     * branch's adapter.
     */
    private ArrayList<String> locationNames;
    private GridView dayoffGrid;


    /**
     * Stores the selection only when one exists, then always advances. The preset listeners set
     * selectedDayoff just before calling this, so a picked preset is always stored.
     */
    private void proceed() {
        if (selectedDayoff != null) {
            ((InputUserInfoActivity) getActivity()).setDayoff(selectedDayoff);
        }
        ((InputUserInfoActivity) getActivity()).doNext();
    }

    private void clearSelectedDayoff() {
        selectedDayoff = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Each type button logs the same event name twice, followed by a parameter specific to
        // that type. The host activity must be both a ConsentActivity and an
        // InputUserInfoActivity, or these casts throw ClassCastException.
        if (view.getId() == R.id.input_user_corp_week_btn) {
            ((ConsentActivity) getActivity()).sendAnalyticsEvent(AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(), AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(),
                    AnalyticsConstants.INSTANCE.getPARAMETER_DAYOFF_WEEK());
            // A fresh schedule is created on every press, so an earlier preset or type choice is
            // replaced rather than modified.
            selectedDayoff = new DayoffSchedule();
            selectedDayoff.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_WEEK_PERIOD());
            ((InputUserInfoActivity) getActivity()).setDayoff(selectedDayoff);
            ((InputUserInfoActivity) getActivity()).doNext();
        } else if (view.getId() == R.id.input_user_corp_day_btn) {
            ((ConsentActivity) getActivity()).sendAnalyticsEvent(AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(), AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(),
                    AnalyticsConstants.INSTANCE.getPARAMETER_DAYOFF_DAY());
            selectedDayoff = new DayoffSchedule();
            selectedDayoff.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_DAY_PERIOD());
            ((InputUserInfoActivity) getActivity()).setDayoff(selectedDayoff);
            ((InputUserInfoActivity) getActivity()).doNext();
        } else if (view.getId() == R.id.input_user_corp_free_btn) {
            ((ConsentActivity) getActivity()).sendAnalyticsEvent(AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(), AnalyticsConstants.INSTANCE.getEVENT_DAYOFF_CHOICE(),
                    AnalyticsConstants.INSTANCE.getPARAMETER_DAYOFF_SKIP());
            selectedDayoff = new DayoffSchedule();
            selectedDayoff.setDayoffType(AppConstants.INSTANCE.getUSER_DAYOFF_TYPE_FREE_PERIOD());
            ((InputUserInfoActivity) getActivity()).setDayoff(selectedDayoff);
            ((InputUserInfoActivity) getActivity()).doNext();
        } else if (view.getId() == R.id.input_type_prev) {
            // Back finishes the whole activity instead of returning to an earlier fragment.
            getActivity().finish();
        } else if (view.getId() == R.id.input_type_next) {
            // Same steps as proceed: store the selection if there is one, then advance.
            if (selectedDayoff != null) {
                ((InputUserInfoActivity) getActivity()).setDayoff(selectedDayoff);
            }
            ((InputUserInfoActivity) getActivity()).doNext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_user_dayoff, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionText = view.findViewById(R.id.tv_question);
        personalLayout = view.findViewById(R.id.personal_layout);
        customLayout = view.findViewById(R.id.custom_layout);
        // The grid and the two layouts are what setDayoffType switches between. Calling it before
        // this point would dereference null views.
        dayoffGrid = view.findViewById(R.id.user_input_dayoff_gridview);

        prevButton = view.findViewById(R.id.input_type_prev);
        prevButton.setOnClickListener(this);
        weekButton = view.findViewById(R.id.input_user_corp_week_btn);
        weekButton.setOnClickListener(this);
        dayButton = view.findViewById(R.id.input_user_corp_day_btn);
        dayButton.setOnClickListener(this);
        freeButton = view.findViewById(R.id.input_user_corp_free_btn);
        freeButton.setOnClickListener(this);
        // Clears any pick from a previous view, so a recreated screen starts with no selection.
        clearSelectedDayoff();
    }

    /**
     * Passes null as the region. For the personal type, this always takes the path that shows the
     * custom layout.
     */
    public void setDayoffType(int userTaxiType) {
        setDayoffType(userTaxiType, null);
    }

    /**
     * Only the personal type changes the question text. The corporate and etc types only switch to
     * the custom layout, and any other type value changes nothing.
     */
    public void setDayoffType(int userTaxiType, String where) {
        if (userTaxiType == AppConstants.INSTANCE.getUSER_TAXI_TYPE_PERSONAL()) {
            questionText.setText(context.getString(R.string.input_user_location_question));
            // Region-specific presets are only offered in Korea
            if (Locale.getDefault().getCountry().equals("KR") && where != null) {
                // where is compared with localized string resources, so it must exactly match one
                // of those strings in the current locale. Any other value falls through to the
                // final else and shows the custom layout.
                if (where.equals(context.getString(R.string.location_busan))) {
                    // Showing the preset grid hides the custom layout. Each region branch below
                    // follows these same steps and differs only in the string array and the
                    // adapter class.
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    String[] extras = getResources().getStringArray(R.array.user_input_busan_personal_kr);
                    locationNames = new ArrayList<>();
                    // Copies the resource array into a list, since the adapter is constructed from
                    // a list of names.
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new BusanDayoffAdapter(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    // onSelectEtc swaps to the custom layout without setting a selection.
                    // onSelectOffItem takes the schedule built by the adapter and advances
                    // immediately.
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else if (where.equals(context.getString(R.string.location_gwangju))) {
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    // Same flow, using the Gwangju array and MayDayoffSelector as the adapter.
                    String[] extras = getResources().getStringArray(R.array.user_input_gwangju_personal_kr);
                    locationNames = new ArrayList<>();
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new MayDayoffSelector(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else if (where.equals(context.getString(R.string.location_daegu))) {
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    // Same flow, using the Daegu array and DaeguDayoffAdapter.
                    String[] extras = getResources().getStringArray(R.array.user_input_daegu_personal_kr);
                    locationNames = new ArrayList<>();
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new DaeguDayoffAdapter(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else if (where.equals(context.getString(R.string.location_incheon))) {
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    // Same flow, using the Incheon array and MarchMixedDayoffSelector.
                    String[] extras = getResources().getStringArray(R.array.user_input_incheon_personal_kr);
                    locationNames = new ArrayList<>();
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new MarchMixedDayoffSelector(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else if (where.equals(context.getString(R.string.location_ulsan))) {
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    // Same flow, using the array user_input_incheon_ulsan_kr and
                    // MarchWeeklyDayoffSelector.
                    String[] extras = getResources().getStringArray(R.array.user_input_incheon_ulsan_kr);
                    locationNames = new ArrayList<>();
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new MarchWeeklyDayoffSelector(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else if (where.equals(context.getString(R.string.location_daejeon))) {
                    personalLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                    // Same flow, using the Daejeon array and DaejeonDayoffAdapter.
                    String[] extras = getResources().getStringArray(R.array.user_input_daejeon_personal_kr);
                    locationNames = new ArrayList<>();
                    for (int i = 0; i < extras.length; i++) {
                        locationNames.add(extras[i]);
                    }
                    DayoffListAdapter adapter = new DaejeonDayoffAdapter(getContext(), locationNames);
                    dayoffGrid.setAdapter(adapter);
                    adapter.setOnSelectDayoffListener(new SelectionListener() {
                        @Override
                        public void onSelectEtc() {
                            personalLayout.setVisibility(View.GONE);
                            customLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectOffItem(DayoffSchedule dayoff) {
                            selectedDayoff = dayoff;
                            proceed();
                        }
                    });
                } else {
                    // The region is known to be in Korea but has no preset, so the user goes
                    // straight to the custom layout.
                    personalLayout.setVisibility(View.GONE);
                    customLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached when the device locale country is not KR or where is null. For example,
                // setDayoffType(personal) with no region lands here.
                personalLayout.setVisibility(View.GONE);
                customLayout.setVisibility(View.VISIBLE);
            }
        } else if (userTaxiType == AppConstants.INSTANCE.getUSER_TAXI_TYPE_CORPORATE()
                || userTaxiType == AppConstants.INSTANCE.getUSER_TAXI_TYPE_ETC()) {
            // Corporate and etc drivers get no presets. The question text keeps whatever it
            // already showed.
            personalLayout.setVisibility(View.GONE);
            customLayout.setVisibility(View.VISIBLE);
        }
    }

}
