/*
 * Concrete binding for the statistics screen. The public constructor maps the inflated tree into
 * four slots through sViewsWithIds, with the root LinearLayout in slot 0 and the toolbar, tabs and
 * view pager in slots 1 to 3. The private constructor casts those slots and passes them to
 * StatisticBinding in its parameter order. A lock-guarded dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welvatia.groot.R;
import com.welvatia.groot.ui.CustomViewPager;
import com.welvatia.groot.ui.GrootToolbar;

public class StatisticBindingImpl extends StatisticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three ids use slots 1 to 3, and mapBindings receives 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Non-zero means pending. The constructor's invalidateAll call sets it from -1 to 0x1.
     */
    private long mDirtyFlags = -1L;
    public StatisticBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TabLayout from slot 2 comes first because StatisticBinding lists tabs before
        // toolbar. A mismatch here fails at compile time because the three types differ.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (GrootToolbar) bindings[1]
            , (CustomViewPager) bindings[3]
            );
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // The plain tag is cleared after mapping, and setRootTag attaches this binding so
        // DataBindingUtil.getBinding(root) can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Guarantees one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings resetting the flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the three views are never updated here.
            mDirtyFlags = 0;
        }
    }
}
