/*
 * Binds the PDF download dialog layout. The public constructor asks mapBindings for 4 slots. The
 * private constructor gives slots 2, 3 and 1, cast to ImageView, LinearLayout and TextView, to the
 * parent and keeps slot 0 as the root FrameLayout. No variables exist, so one dirty flag is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class TicketDownloadBinding extends DialogMakePdfBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3 and slot 0 is the root, so the array holds 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_ticket_name, 1);
        sViewsWithIds.put(R.id.btn_download, 2);
        sViewsWithIds.put(R.id.layout_pdf, 3);
    }

    /**
     * Starts at -1, all dirty, until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;

    public TicketDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the download button first, so slot 2 (btn_download) is passed before
        // slots 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so work is pending right after
        // construction.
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
