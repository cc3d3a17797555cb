/*
 * Binds a layout with btn_all and btn_individual choices, btn_en, btn_ko, btn_ja and btn_es, a
 * name search, user info texts and message fields onto the ActivityAdminPushBinding fields.
 * mapBindings fills a 19-slot array with the LinearLayout root at slot 0. The constructor casts
 * each slot and passes it to the superclass before invalidating. No variables or observable fields
 * are kept; a single dirty-flag word records whether a rebind is pending, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class SettingsBindingImpl extends ActivityAdminPushBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 follow the order written here. Ids must be unique, because put on an
        // existing key replaces its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_all, 2);
        sViewsWithIds.put(R.id.layout_language_info, 3);
        sViewsWithIds.put(R.id.btn_en, 4);
        sViewsWithIds.put(R.id.btn_ko, 5);
        sViewsWithIds.put(R.id.btn_ja, 6);
        sViewsWithIds.put(R.id.btn_es, 7);
        sViewsWithIds.put(R.id.btn_individual, 8);
        sViewsWithIds.put(R.id.layout_indivisual, 9);
        sViewsWithIds.put(R.id.edit_name, 10);
        sViewsWithIds.put(R.id.btn_search, 11);
        sViewsWithIds.put(R.id.layout_user_info, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.tv_token, 14);
        sViewsWithIds.put(R.id.tv_language, 15);
        sViewsWithIds.put(R.id.edit_message, 16);
        sViewsWithIds.put(R.id.btn_send_message, 17);
        sViewsWithIds.put(R.id.btn_update_send_message, 18);
    }
    private final android.widget.LinearLayout rootLayout;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the 18 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name, not slot, so btn_all (2) precedes btn_back (1) and
        // tv_username (13) comes last. Many neighbours are TextViews, so a swap compiles but wires
        // the wrong view. btn_back and btn_search are cast to ImageView, and the other buttons to
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The root must be a LinearLayout, or this cast throws during construction.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x1 instead of adding a bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, and the argument is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
