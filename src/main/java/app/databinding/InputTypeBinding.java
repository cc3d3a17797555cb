/*
 * Binds the input type layout, whose parent class takes a FrameLayout, two ImageViews and a
 * TextView. The public constructor has mapBindings fill 5 slots. The private constructor hands
 * slots 3, 1, 2 and 4 to the parent and keeps slot 0 as the root. There are no variables, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class InputTypeBinding extends FragmentInputCompleteTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root, hence the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_type_prev, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.input_type_next, 3);
        sViewsWithIds.put(R.id.term, 4);
    }

    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mRoot;


    public InputTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InputTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (input_type_next) is cast to FrameLayout and passed first, ahead of slots 1 and
        // 2.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[4]);
        // Slot 0 is the root. Its tag is cleared, and setRootTag then stores this binding on it.
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
