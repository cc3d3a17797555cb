/*
 * Concrete binding for the today-report dialog. The public constructor maps the inflated tree into
 * eleven slots through sViewsWithIds, and the private one casts slots 1 to 10 and passes them to
 * TodayReportDialogBinding in that class's parameter order. Slot 0, the root LinearLayout, is kept
 * privately. Pending work is a single dirty flag under the instance lock: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it, since setVariable stores nothing and
 * no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welvatia.groot.R;

public class TodayReportDialogBindingImpl extends TodayReportDialogBinding  {

    /**
     * Null, so mapBindings builds no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so the ten ids occupy slots 1 to 10, which is why mapBindings is
        // given 11.
        sViewsWithIds.put(R.id.capture_layout, 1);
        sViewsWithIds.put(R.id.text_dialog_title, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.report_map, 4);
        sViewsWithIds.put(R.id.capture_map_layout, 5);
        sViewsWithIds.put(R.id.today_report_msg, 6);
        sViewsWithIds.put(R.id.today_report_msg_workingtime, 7);
        sViewsWithIds.put(R.id.today_report_msg_distance, 8);
        sViewsWithIds.put(R.id.today_report_msg_income, 9);
        sViewsWithIds.put(R.id.ad_framelayout, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Non-zero means pending. The -1 start value becomes 0x1 through the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    public TodayReportDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TodayReportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the sequence: ad_framelayout from slot 10 comes
        // first. The final three TextViews are slots 8, 9 and 7, the distance, income and
        // workingtime ids, matching the parent's last three parameters.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (FragmentContainerView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag after mapping; setRootTag then attaches this binding so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes sure executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded so that this write and the clear in executeBindings cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes, so it sees the latest flag.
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
        // Always false, consistent with the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; none of the ten views is written here.
            mDirtyFlags = 0;
        }
    }
}
