/*
 * Binds a layout of a btn_skip text view, a ViewPager and a dots indicator onto the
 * DialogTutorialBinding fields, keeping the LinearLayout root privately. There are no variables or
 * observable fields, so all binding state is one dirty-flag word. The constructor ends by
 * invalidating, executeBindings clears the flag, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class IntroBindingImpl extends DialogTutorialBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_skip, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.layout_circle_indicator, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public IntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus btn_skip, viewpager and layout_circle_indicator at 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator (slot 3) is passed before the pager (slot 2), so argument order follows
        // the superclass parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled only after the fields and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // Every id is reported as set, though nothing is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
