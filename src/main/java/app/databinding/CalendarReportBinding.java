/*
 * Binds the calendar daily report layout to its views. The public constructor has the data binding
 * library walk the root and fill a 26-slot array of views. The private constructor casts 25 of
 * those slots to their widget types and passes them to the parent in the parent's parameter order.
 * It keeps slot 0 as the root LinearLayout. No variables or observable fields are bound, so the
 * only state is mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class CalendarReportBinding extends ActivityDailyReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 25 are used and slot 0 holds
     * the root, so the size passed to mapBindings must be 26, one past the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.calendar_date_display, 2);
        sViewsWithIds.put(R.id.calendar_prev_button, 3);
        sViewsWithIds.put(R.id.calendar_next_button, 4);
        sViewsWithIds.put(R.id.cardview, 5);
        sViewsWithIds.put(R.id.empty_daily_map, 6);
        sViewsWithIds.put(R.id.today_btn_layout, 7);
        sViewsWithIds.put(R.id.btn_today_report, 8);
        sViewsWithIds.put(R.id.location_layout, 9);
        sViewsWithIds.put(R.id.workingtime, 10);
        sViewsWithIds.put(R.id.distance, 11);
        sViewsWithIds.put(R.id.recycler_driving_view, 12);
        sViewsWithIds.put(R.id.ad_framelayout, 13);
        sViewsWithIds.put(R.id.finance_layout, 14);
        sViewsWithIds.put(R.id.net_income, 15);
        sViewsWithIds.put(R.id.income_cash, 16);
        sViewsWithIds.put(R.id.income_card, 17);
        sViewsWithIds.put(R.id.expense_cash, 18);
        sViewsWithIds.put(R.id.expense_card, 19);
        sViewsWithIds.put(R.id.all_cash, 20);
        sViewsWithIds.put(R.id.all_card, 21);
        sViewsWithIds.put(R.id.income_all, 22);
        sViewsWithIds.put(R.id.expense_all, 23);
        sViewsWithIds.put(R.id.finance_btn_layout, 24);
        sViewsWithIds.put(R.id.btn_finace, 25);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;

    public CalendarReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CalendarReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first is
        // slot 13, mapped from R.id.ad_framelayout, as a FrameLayout. A wrong index or type here
        // throws ClassCastException or wires the wrong widget. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.welvatia.thanos.base.BaseRecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.welvatia.groot.ui.GrootToolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so it can be
        // found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so no change ever asks for a rebind.
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // Skip Variables
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
