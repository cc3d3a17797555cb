/*
 * Binds a monthly finance list layout whose root is a FrameLayout with a date bar, cash, card,
 * income, expense and net totals, a ListView with an empty view, and an ad container. The public
 * constructor gathers the views into a nineteen-slot array, and the private constructor casts them
 * and passes them to the superclass. pendingFlags marks an outstanding rebind. Nothing is
 * data-bound, so a rebind only clears the flag.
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

public class FinanceListBinding extends FragmentMonthlyFinanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eighteen ids fill slots 1 to 18, leaving slot 0 for the root; for example
        // R.id.finance_listview is read back as bindings[16].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_finance, 1);
        viewIds.put(R.id.calendar_date_display, 2);
        viewIds.put(R.id.calendar_prev_button, 3);
        viewIds.put(R.id.calendar_next_button, 4);
        viewIds.put(R.id.layout_finance_list, 5);
        viewIds.put(R.id.net_income, 6);
        viewIds.put(R.id.income_cash, 7);
        viewIds.put(R.id.income_card, 8);
        viewIds.put(R.id.expense_cash, 9);
        viewIds.put(R.id.expense_card, 10);
        viewIds.put(R.id.all_cash, 11);
        viewIds.put(R.id.all_card, 12);
        viewIds.put(R.id.income_all, 13);
        viewIds.put(R.id.expense_all, 14);
        viewIds.put(R.id.finance_listview_layout, 15);
        viewIds.put(R.id.finance_listview, 16);
        viewIds.put(R.id.empty_view, 17);
        viewIds.put(R.id.ad_framelayout, 18);
    }

    // views
    @NonNull
    private final FrameLayout rootView;

    // non-zero while a rebind is pending
    private long pendingFlags = -1L;

    public FinanceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }
    private FinanceListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments are in alphabetical order of their ids rather than slot order, so bindings[18]
        // (ad_framelayout) is first and bindings[6] (net_income) last. Keep each position and cast
        // in step with the superclass constructor and the layout, because a mismatched class
        // throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ListView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // A new binding reports pending work until its first executeBindings.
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
                // Any non-zero flag, including the initial -1, counts as pending.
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
            // Resets the flag under the same lock as invalidateAll, so a concurrent invalidate is
            // not lost half-written.
            pendingFlags = 0;
        }
    }
}
