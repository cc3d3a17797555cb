/*
 * Binds a layout with a layout_content container and nine text views onto the
 * ItemMonthlyCargoBinding fields. The text views cover paid, working time, distance, load and
 * unload dates and locations, sum and sum with tax. mapBindings builds an eleven-slot array with
 * the LinearLayout root at slot 0, and the constructor passes slots 1 to 10 up before
 * invalidating. The only state is a dirty-flag word that invalidateAll sets, executeBindings
 * clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class TripDetailBindingImpl extends ItemMonthlyCargoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow insertion order, from 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tv_paid, 2);
        sViewsWithIds.put(R.id.tv_workingtime, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.tv_load_date, 5);
        sViewsWithIds.put(R.id.tv_load_location, 6);
        sViewsWithIds.put(R.id.tv_unload_date, 7);
        sViewsWithIds.put(R.id.tv_unload_location, 8);
        sViewsWithIds.put(R.id.tv_sum, 9);
        sViewsWithIds.put(R.id.tv_sum_tax, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public TripDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TripDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by id name, not slot: layout_content (1), tv_distance (4), tv_load_date (5),
        // and so on, with tv_workingtime (3) last. All but the first are TextViews, so the
        // compiler cannot catch a swapped pair.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so that its first rebind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit in use.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
