/*
 * Lets the user edit the list of income descriptions and saves it to shared preferences as a
 * single "#"-joined string under the income-list key. loadDescList takes the stored string or,
 * when none exists, a resource array selected by vehicle type and taxi work type, and turns every
 * entry but the last into a SelectableItem. onViewCreated shows those items in a draggable
 * RecyclerView with an add button. onBackPress, which onDetach also calls, rebuilds the string and
 * stores it only when isDescChanged sees a difference from the last loaded array.
 */
package finance2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.AppConstants;
import app.finance.SelectableItem;
import app.prefs.PrefsHelper;
import com.welvatia.groot.R;
import com.welvatia.groot.auth.GrootAuthManager;
import com.welvatia.groot.ui.GrootToast;
import finance.setting.ui.FinanceSettingAdapter;
import widget.drag.ItemTouchCallback;

import java.util.ArrayList;

public class IncomeSettingFragment extends Fragment {

    private RecyclerView recyclerView;
    private FinanceSettingAdapter adapter;

    private FrameLayout addButton;
    private FrameLayout saveButton;
    /**
     * Working list bound to the adapter; replaced on each loadDescList call, including the second
     * call in onViewCreated.
     */
    private ArrayList<SelectableItem> descList;
    /**
     * Entries from the latest load, with the trailing entry that the list skips; the baseline for
     * isDescChanged.
     */
    private String[] descArray;

    private Context context;

    /**
     * Flags a change if the list size is not descArray's length minus one, or if any same-index
     * item has a null or unequal description. It returns false while either field is null.
     */
    private boolean isDescChanged() {

        boolean isChanged = false;

        if(descArray!=null && descList!=null) {
            if(descArray.length-1 == descList.size()) {
                for(int i = 0; i < descArray.length-1; i++) {
                    // Items added through the button have no description yet, so they always count
                    // as changed here.
                    if (descList.get(i).getDesc()==null || !descList.get(i).getDesc().equals(descArray[i])) {
                        isChanged = true;
                    }
                }
            } else {
                isChanged = true;
            }
        }
        return isChanged;
    }

    private ArrayList<SelectableItem> loadDescList() {

        ArrayList<SelectableItem> list = new ArrayList<SelectableItem>();

        String descString = PrefsHelper.INSTANCE.getStringValuePref(context, PrefsHelper.INSTANCE.getSharedFileName(), AppConstants.INSTANCE.getSHARED_KEY_FINANCE_INCOME_LIST());

        // Only a non-empty stored string is used; otherwise the defaults below apply until the
        // first save writes one.
        if(descString != null && descString.length() > 0) {

            descArray = descString.split("#");
        } else {
	    	// A taxi with personal work type uses the personal array, any other taxi uses the
	    	// corporate array, and other vehicle types use the normal array.
	    	if(GrootAuthManager.getInstance().getAuthUserData().getVehicleType() == AppConstants.INSTANCE.getUSER_VEHICLE_TYPE_TAXI()) {

	    		if(GrootAuthManager.getInstance().getAuthUserData().getWorkType() == AppConstants.INSTANCE.getUSER_TAXI_TYPE_PERSONAL()) {
	                descArray = context.getResources().getStringArray(R.array.finance_desc_personal_income);
		    	} else {
	                descArray = context.getResources().getStringArray(R.array.finance_desc_corp_income);
		    	}
	    	} else {
	    		descArray = context.getResources().getStringArray(R.array.finance_desc_normal_income);
	    	}
        }

        // the last entry is left out, as are "User" markers
        for(int i=0; i<descArray.length-1; i++) {
            SelectableItem item = new SelectableItem();

            // For example, "Salary#Tips#User" gives three entries; the loop covers Salary and
            // Tips, and both are kept.
            if(!descArray[i].equals("User")) {
                item.setDesc(descArray[i]);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        
        descList = loadDescList();
    }

    /**
     * Writes nothing unless isDescChanged is true. Since descArray is not refreshed after a save,
     * a repeat call still sees the change and writes the same string again.
     */
    public void onBackPress() {
        
        if (isDescChanged()) {

            // The marker is non-empty and last, so the saved string always ends in "User" for the
            // next load to drop. It is taken off descList again once saved.
            SelectableItem item = new SelectableItem();
            item.setDesc("User");
            descList.add(item);

            StringBuilder builder = new StringBuilder();
            for(int i=0; i<descList.size(); i++) {
                // Skips null, empty and literal "null" descriptions, so blank added items are not
                // stored.
                if(descList.get(i).getDesc()!=null
                        && descList.get(i).getDesc().length() > 0
                        && !descList.get(i).getDesc().equals("null")) {

                    builder.append(descList.get(i).getDesc());
                    // "#" is added after every kept item but the last list entry. Salary, Tips and
                    // the marker join as "Salary#Tips#User".
                    if(i < descList.size()-1) {
                        builder.append("#");
                    }
                }
            }
            PrefsHelper.INSTANCE.addStringValuePref(context, PrefsHelper.INSTANCE.getSharedFileName(), AppConstants.INSTANCE.getSHARED_KEY_FINANCE_INCOME_LIST(), builder.toString());
            descList.remove(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_setting_income, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        saveButton = (FrameLayout)view.findViewById(R.id.save_btn);
        // Hidden because saving happens in onBackPress, not through a button.
        saveButton.setVisibility(View.GONE);        
        
        addButton = (FrameLayout)view.findViewById(R.id.add_btn);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // More than seven items blocks the add, capping additions made here at eight items
                // in total.
                if(descList.size() > 7) {
                    GrootToast.showToastMessage(context, getString(R.string.setting_finance_desc_limit));
                    return;
                }

                if (descList != null) {
                    for (int i = 0; i < descList.size(); i++) {
                        // Any item still flagged modified stops a new add, so only one item can be
                        // pending at a time.
                        if (descList.get(i).isModified()) {
                            GrootToast.showToastLongMessage(context, getString(R.string.setting_finance_desc_modifing));
                            return;
                        }
                    }
                }

                SelectableItem item = new SelectableItem();
                // The new blank item is flagged modified so the check above blocks further adds
                // until the flag is cleared.
                item.setModified(true);
                descList.add(item);

                adapter.notifyDataSetChanged();
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Second load after the one in onAttach; the adapter gets this fresh list read from
        // preferences.
        descList = loadDescList();

        adapter = new FinanceSettingAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(descList);
        
        // The helper built on the adapter's callback is attached to the RecyclerView and then
        // passed back to the adapter.
        ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.setTouchHelper(touchHelper);
    }
}
