/*
 * Binds the alarm settings layout to typed view references without any data variables. The public
 * constructor lets mapBindings collect the root and eight tagged views into a nine-slot array. The
 * private constructor then hands those views to the superclass in the superclass's parameter
 * order. A single dirty flag drives the rebind cycle: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class AlarmSettingsBindingImpl extends SettingAlarmActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that mapBindings fills for that view id; slot 0 holds the
        // root, so the ids take slots 1 to 8 and the array size passed below is 9.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.today_alarm_all_btn, 2);
        sViewsWithIds.put(R.id.today_alarm_start_btn, 3);
        sViewsWithIds.put(R.id.setting_alarm_start_time_edit, 4);
        sViewsWithIds.put(R.id.setting_alarm_start_time_text, 5);
        sViewsWithIds.put(R.id.setting_alarm_dayoff_btn, 6);
        sViewsWithIds.put(R.id.setting_alarm_time_dayoff_edit, 7);
        sViewsWithIds.put(R.id.setting_alarm_time_dayoff_edit_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlarmSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.welvatia.groot.ui.GrootToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view; the
        // root layout's own tag was cleared on the line before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables or observed fields exist here; this
                // replaces the all-ones starting value of the field.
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
