/*
 * Binds the PDF title page layout. The public constructor has mapBindings collect 13 slots from
 * the root. The private constructor passes slots 1 to 12, cast to LinearLayouts and TextViews, to
 * the parent in its parameter order and keeps slot 0 as the root FrameLayout. No variables or
 * observable fields exist. mDirtyFlags alone tracks whether a rebind is pending: invalidateAll
 * sets it and requests the rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DrivingInfoBinding2 extends LayoutPdfTitlePageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 are assigned here and slot 0 is the root, so the array size given to
     * mapBindings is 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_item, 1);
        sViewsWithIds.put(R.id.tv_car_number, 2);
        sViewsWithIds.put(R.id.tv_driver, 3);
        sViewsWithIds.put(R.id.tv_title_date, 4);
        sViewsWithIds.put(R.id.layout_driving_info, 5);
        sViewsWithIds.put(R.id.layout_workingtime, 6);
        sViewsWithIds.put(R.id.layout_distance, 7);
        sViewsWithIds.put(R.id.tv_workingtime, 8);
        sViewsWithIds.put(R.id.tv_distance, 9);
        sViewsWithIds.put(R.id.layout_finance, 10);
        sViewsWithIds.put(R.id.tv_title_netincome, 11);
        sViewsWithIds.put(R.id.tv_title_page_info, 12);
    }

    /**
     * Begins fully dirty (-1) before the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;

    public DrivingInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DrivingInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first five arguments are LinearLayouts and the remaining seven are TextViews. Slots
        // are listed in the parent's parameter order; for example, slot 7 (layout_distance) comes
        // first and slot 8 (tv_workingtime) last. A slot of the wrong type here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root view, cast to FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
