/*
 * Binds a PDF detail page whose root is a LinearLayout holding date, time and distance value
 * TextViews. The public constructor maps the views into a four-slot array, and the private one
 * passes them to the superclass. pendingFlags tracks an outstanding rebind, and a rebind here only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class PdfDetailInfoBinding extends LayoutPdfDetailDrivingPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, so R.id.tv_date_value is bindings[1], tv_time_value bindings[2] and
        // tv_distance_value bindings[3].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_date_value, 1);
        viewIds.put(R.id.tv_time_value, 2);
        viewIds.put(R.id.tv_distance_value, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // non-zero while a rebind is pending
    private long pendingFlags = -1L;

    public PdfDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private PdfDetailInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments run date, distance, time, in alphabetical order of the ids, so bindings[3]
        // comes before bindings[2]. All three are TextViews, so a swap would compile yet put the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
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
            pendingFlags = 0;
        }
    }
}
