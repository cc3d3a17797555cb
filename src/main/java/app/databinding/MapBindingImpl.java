/*
 * Maps the 38 id'd views of a layout under a ScrollView onto the ActivityMainBinding fields. These
 * include toolbar buttons, weather and date texts, calendar, map, finance, graph, manage and
 * report icons, memo and car lists, an ad frame and a ServiceBar. mapBindings fills a 39-slot
 * array with the FrameLayout root at slot 0, and the constructor casts each slot and passes it up
 * before invalidating. Beyond the view references, the only state is one dirty-flag word:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class MapBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 38 in the order listed. Each id must appear once, since a repeated
        // put on SparseIntArray would replace the earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_background, 2);
        sViewsWithIds.put(R.id.layout_left_icon, 3);
        sViewsWithIds.put(R.id.toolbar_left_btn, 4);
        sViewsWithIds.put(R.id.toolbar_logo_img_view, 5);
        sViewsWithIds.put(R.id.toolbar_right_btn, 6);
        sViewsWithIds.put(R.id.img_weather_icon, 7);
        sViewsWithIds.put(R.id.txt_temperature, 8);
        sViewsWithIds.put(R.id.img_weather_error, 9);
        sViewsWithIds.put(R.id.txt_date, 10);
        sViewsWithIds.put(R.id.txt_day_of_week, 11);
        sViewsWithIds.put(R.id.txt_location, 12);
        sViewsWithIds.put(R.id.calendar_btn_layout, 13);
        sViewsWithIds.put(R.id.calendar, 14);
        sViewsWithIds.put(R.id.calendar_day, 15);
        sViewsWithIds.put(R.id.map_btn_layout, 16);
        sViewsWithIds.put(R.id.map, 17);
        sViewsWithIds.put(R.id.finance, 18);
        sViewsWithIds.put(R.id.btn_more, 19);
        sViewsWithIds.put(R.id.graph, 20);
        sViewsWithIds.put(R.id.manage, 21);
        sViewsWithIds.put(R.id.report, 22);
        sViewsWithIds.put(R.id.dump_btn_layout, 23);
        sViewsWithIds.put(R.id.btn_dump, 24);
        sViewsWithIds.put(R.id.main_record_end_date, 25);
        sViewsWithIds.put(R.id.workingtime, 26);
        sViewsWithIds.put(R.id.distance, 27);
        sViewsWithIds.put(R.id.net_income, 28);
        sViewsWithIds.put(R.id.btn_calendar, 29);
        sViewsWithIds.put(R.id.txt_memo_empty, 30);
        sViewsWithIds.put(R.id.listview_calendar_memo, 31);
        sViewsWithIds.put(R.id.btn_manage_car, 32);
        sViewsWithIds.put(R.id.txt_car_this_month_empty, 33);
        sViewsWithIds.put(R.id.listview_car_this_month, 34);
        // ad_framelayout sits at slot 35 here yet is the first constructor argument, because
        // argument order and slot order are independent.
        sViewsWithIds.put(R.id.ad_framelayout, 35);
        sViewsWithIds.put(R.id.map_workingtime, 36);
        sViewsWithIds.put(R.id.map_distance, 37);
        sViewsWithIds.put(R.id.service_bar, 38);
    }
    private final android.widget.FrameLayout rootLayout;

    public MapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 is the 38 mapped ids plus root slot 0, and this count must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private MapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical order of their ids, not slot order, so ad_framelayout
        // (35) comes first and workingtime (26) comes last. A new view must go in at the matching
        // position of the superclass parameters. Each cast must also match the layout's view type:
        // btn_dump (24) is an ImageView while btn_calendar (29) is a LinearLayout, and a mismatch
        // throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ListView) bindings[31]
            , (android.widget.ListView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ScrollView) bindings[1]
            , (com.welvatia.groot.main.ServiceBar) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the FrameLayout root, kept here rather than passed to the superclass.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidation comes last so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x1 replaces whatever bits were set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writers, so a flag set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, and no value is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. The views were wired by reference in the constructor, and no
            // values are pushed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
