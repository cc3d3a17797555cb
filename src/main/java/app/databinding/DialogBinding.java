/*
 * Binds the dialog layout's nine views. The public constructor asks mapBindings to fill a 9-slot
 * array. The private constructor casts slots 1 to 8 to buttons, lists, scroll, image and text
 * views for the parent and keeps slot 0 as the root LinearLayout. The layout has no variables, so
 * a single dirty flag is the only state. The constructor's invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DialogBinding extends GrootDialogLayoutBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8, so mapBindings needs an array of 9 to leave slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_scroll_layout, 2);
        sViewsWithIds.put(R.id.message_img, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.dialog_list_layout, 5);
        sViewsWithIds.put(R.id.dialog_btn_layout, 6);
        sViewsWithIds.put(R.id.button_dialog_cancel, 7);
        sViewsWithIds.put(R.id.button_dialog_ok, 8);
    }

    /**
     * -1 marks all bits dirty until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;

    public DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent's parameters. For example, slot 7 (button_dialog_cancel) comes
        // first and slot 1 (text_dialog_title) last. Swapping an index casts the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the binding reports pending work until executeBindings
        // clears the flag.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
