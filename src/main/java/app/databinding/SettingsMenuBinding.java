/*
 * Concrete binding for a settings layout with a FrameLayout root and five LinearLayout buttons.
 * The public constructor runs mapBindings over six slots using sViewsWithIds, and the private
 * constructor passes slots 1 to 5 to SettingsMenuBindingBase and keeps slot 0 as the root. One
 * dirty flag, read and written under the instance lock, tracks pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class SettingsMenuBinding extends SettingsMenuBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the FrameLayout root, so the five ids take slots 1 to 5, and mapBindings is
        // told 6.
        sViewsWithIds.put(R.id.btn_question, 1);
        sViewsWithIds.put(R.id.btn_partnership, 2);
        sViewsWithIds.put(R.id.btn_push, 3);
        sViewsWithIds.put(R.id.btn_login_info, 4);
        sViewsWithIds.put(R.id.btn_copy, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Non-zero means a rebind is pending. The constructor's invalidateAll call replaces the -1
     * start value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public SettingsMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed in alphabetical order of their id names: btn_copy from slot 5
        // first, btn_question from slot 1 last. All five share one type, so an order that did not
        // match the base's parameters would compile and bind the wrong views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Throws ClassCastException if the layout's top element is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag after mapping; setRootTag then attaches this binding so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures one executeBindings pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with executeBindings clearing the flag.
        synchronized(this) {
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
        // Always false: the local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there is nothing to evaluate and no view is written.
            mDirtyFlags = 0;
        }
    }
}
