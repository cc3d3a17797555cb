/*
 * Concrete binding for a ten-slot layout whose root is a LinearLayout. The public constructor maps
 * the inflated tree into an array through sViewsWithIds. The private one casts slots 1 to 9 into
 * three ImageViews and six TextViews and passes them to DrivingInfoBindingBase. One lock-guarded
 * dirty flag records pending work: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it, because setVariable stores nothing and no fields
 * are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DrivingInfoBinding extends DrivingInfoBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the nine ids fill slots 1 to 9, and 9 plus the root gives the
        // count of 10 below.
        sViewsWithIds.put(R.id.tv_start_date, 1);
        sViewsWithIds.put(R.id.tv_start_location, 2);
        sViewsWithIds.put(R.id.tv_finish_date, 3);
        sViewsWithIds.put(R.id.tv_finish_location, 4);
        sViewsWithIds.put(R.id.btn_remove, 5);
        sViewsWithIds.put(R.id.ic_go, 6);
        sViewsWithIds.put(R.id.tv_workingtime, 7);
        sViewsWithIds.put(R.id.tv_distance, 8);
        sViewsWithIds.put(R.id.btn_input_cargo, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Non-zero means bindings are pending. The constructor's invalidateAll call replaces the -1
     * start value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public DrivingInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DrivingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. The first
        // is bindings[9], the btn_input_cargo view cast to ImageView, and the seventh is
        // bindings[1], the tv_start_date view cast to TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag stores this binding so
        // DataBindingUtil.getBinding(root) returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass after construction.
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
        // Returns false because the local field count is 0, so nothing is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
