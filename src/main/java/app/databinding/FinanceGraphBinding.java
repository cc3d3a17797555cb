/*
 * Concrete binding for a graph layout whose root is a LinearLayout; it fills the view parameters
 * of PremiumGraphStatsBinding. The public constructor has ViewDataBinding.mapBindings walk the
 * inflated tree into a 20-slot array, using sViewsWithIds to place each view that has an id. The
 * private constructor then casts those slots into the superclass's parameter order. There are no
 * variables or observed fields, so mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class FinanceGraphBinding extends PremiumGraphStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Ids take slots 1 to 19. Slot 0 is left for the root, which the constructor reads as the
        // root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_recently_week, 1);
        sViewsWithIds.put(R.id.tab_daily, 2);
        sViewsWithIds.put(R.id.tab_monthly, 3);
        sViewsWithIds.put(R.id.calendar_prev_button, 4);
        sViewsWithIds.put(R.id.calendar_date_display, 5);
        sViewsWithIds.put(R.id.calendar_next_button, 6);
        sViewsWithIds.put(R.id.bar_chart, 7);
        sViewsWithIds.put(R.id.layout_combied_chart, 8);
        sViewsWithIds.put(R.id.combined_chart, 9);
        sViewsWithIds.put(R.id.tv_empty_date, 10);
        sViewsWithIds.put(R.id.layout_finance_btns, 11);
        sViewsWithIds.put(R.id.btn_graph_net_income, 12);
        sViewsWithIds.put(R.id.btn_graph_income, 13);
        sViewsWithIds.put(R.id.btn_graph_expense, 14);
        sViewsWithIds.put(R.id.tv_all_sum, 15);
        sViewsWithIds.put(R.id.layout_premium_graph_btns, 16);
        sViewsWithIds.put(R.id.btn_graph_finance, 17);
        sViewsWithIds.put(R.id.btn_graph_working_time, 18);
        sViewsWithIds.put(R.id.btn_graph_distance, 19);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FinanceGraphBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: root at 0 plus the 19 ids above. A new id needs the next index and
        // a larger count here, or its index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FinanceGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PremiumGraphStatsBinding's parameter order, not index order, so
        // bar_chart at index 7 comes first. Each index from 1 to 19 is used once. A view whose
        // class does not match its cast, such as btn_graph_distance (19) as Button, throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.welvatia.groot.ui.BarChartView) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.welvatia.groot.ui.CombiedChartView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried, then setRootTag links this binding to root so it
        // can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, so callers get true even for ids this layout
            // never declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so this only clears the flag and writes to no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
