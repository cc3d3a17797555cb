/*
 * Binds the content input layout to typed views through a binding that has no variables and no
 * observed fields. The public constructor maps the root and eighteen tagged views into a
 * nineteen-slot array. The private constructor casts the slots and passes them to the superclass
 * in the superclass's parameter order, which differs from slot order. Rebinding comes down to a
 * dirty flag that invalidateAll sets, hasPendingBindings reports and executeBindings clears, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class ContentInputBindingImpl extends InputCarContentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; the highest slot, 18 for
        // btn_save, is why the array size passed below is 19.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.txt_content_title, 2);
        sViewsWithIds.put(R.id.txt_content_repeat, 3);
        sViewsWithIds.put(R.id.layout_input_content, 4);
        sViewsWithIds.put(R.id.txt_content_input_title, 5);
        sViewsWithIds.put(R.id.txt_manage_date_title, 6);
        sViewsWithIds.put(R.id.btn_manage_date, 7);
        sViewsWithIds.put(R.id.txt_manage_date, 8);
        sViewsWithIds.put(R.id.txt_next_manage_date_title, 9);
        sViewsWithIds.put(R.id.btn_next_manage_date, 10);
        sViewsWithIds.put(R.id.txt_next_manage_date, 11);
        sViewsWithIds.put(R.id.btn_input_pay, 12);
        sViewsWithIds.put(R.id.txt_pay_desc, 13);
        sViewsWithIds.put(R.id.txt_pay_value, 14);
        sViewsWithIds.put(R.id.btn_manage_center, 15);
        sViewsWithIds.put(R.id.btn_manage_self, 16);
        sViewsWithIds.put(R.id.edit_memo, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ContentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the superclass parameters, not by slot: btn_input_pay from slot
        // 12 comes first and btn_manage_center from slot 15 second. Changing the map above
        // therefore means matching the indices here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root view, here a FrameLayout; its tag is cleared and the binding is
        // then stored on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Reports every variable id as set while storing nothing; this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
