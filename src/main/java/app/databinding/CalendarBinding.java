/*
 * Binds a calendar layout whose root is a LinearLayout holding a GrootToolbar and a CalendarView.
 * The public constructor collects the views into an array, the private one casts them and passes
 * them to the superclass, and pendingFlags records whether a rebind is outstanding. No variables
 * are bound, so executeBindings only clears that flag.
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

public class CalendarBinding extends ActivityCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so
        // R.id.toolbar lands in bindings[1] and R.id.calendar_view in bindings[2].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.calendar_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // non-zero while a rebind is pending
    private long pendingFlags = -1L;

    public CalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two mapped ids, one more than the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private CalendarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments are in alphabetical order of their ids, calendar_view then toolbar, not slot
        // order.
        super(bindingComponent, root, 0
            , (com.welvatia.groot.calendar.CalendarView) bindings[2]
            , (com.welvatia.groot.ui.GrootToolbar) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // Returns true for any id without storing the value.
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
