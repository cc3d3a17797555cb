/*
 * Binds a finance chart layout whose root is a FrameLayout with a date bar, a pie chart, a list,
 * income and expense buttons and a premium section holding a subscribe button. The public
 * constructor collects the views into a twelve-slot array, the private one casts and forwards them
 * to the superclass, and pendingFlags tracks whether a rebind is outstanding. Nothing is
 * data-bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class FinanceChartBinding extends FragmentGraphFinanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 belongs to the root, and the ids map to slots 1 to 11, for example R.id.chart_pie
        // to bindings[6].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_finance, 1);
        viewIds.put(R.id.layout_chart, 2);
        viewIds.put(R.id.calendar_date_display, 3);
        viewIds.put(R.id.calendar_prev_button, 4);
        viewIds.put(R.id.calendar_next_button, 5);
        viewIds.put(R.id.chart_pie, 6);
        viewIds.put(R.id.list_chart, 7);
        viewIds.put(R.id.btn_income, 8);
        viewIds.put(R.id.btn_expense, 9);
        viewIds.put(R.id.layout_premium, 10);
        viewIds.put(R.id.btn_subscribe, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootView;

    // non-zero while a rebind is pending
    private long pendingFlags = -1L;

    public FinanceChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private FinanceChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments run in alphabetical order of the ids, and the casts fix each slot's class:
        // bindings[6] must be a PieChartView and bindings[10], the layout_premium view, a
        // ScrollView. A layout with another class in either place makes this constructor throw a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.welvatia.groot.ui.PieChartView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.ListView) bindings[7]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with all bindings dirty, so the first scheduled rebind runs executeBindings.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so a field change never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
