/*
 * The public constructor has mapBindings fill a 19-slot array, where sViewsWithIds puts 18 ids in
 * slots 1 to 18 and the root sits at 0. The private constructor passes those slots to the
 * superclass, keeps the root in rootLayout, ties the binding to the root view, and calls
 * invalidateAll to queue a rebind. That rebind only clears the flag, so the text views are filled
 * by callers through the superclass fields.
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

/**
 * Binds the finance summary layout, whose root is a FrameLayout, onto the fields declared by
 * PdfFinancePageBinding. With no variables or observed fields, all state is the single dirty flag.
 */
public class FinanceSummaryBinding extends PdfFinancePageBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_finance_item, 1);
        sViewsWithIds.put(R.id.tv_finance_page_title, 2);
        sViewsWithIds.put(R.id.layout_finance_info, 3);
        sViewsWithIds.put(R.id.tv_income_sum_cash, 4);
        sViewsWithIds.put(R.id.tv_income_sum_card, 5);
        sViewsWithIds.put(R.id.tv_income_all_sum, 6);
        sViewsWithIds.put(R.id.tv_expense_sum_cash, 7);
        sViewsWithIds.put(R.id.tv_expense_sum_card, 8);
        sViewsWithIds.put(R.id.tv_expense_all_sum, 9);
        sViewsWithIds.put(R.id.tv_all_netincome, 10);
        sViewsWithIds.put(R.id.tv_income_average_cash, 11);
        sViewsWithIds.put(R.id.tv_income_average_card, 12);
        sViewsWithIds.put(R.id.tv_income_average_sum, 13);
        sViewsWithIds.put(R.id.tv_expense_average_cash, 14);
        sViewsWithIds.put(R.id.tv_expense_average_card, 15);
        sViewsWithIds.put(R.id.tv_expense_average_sum, 16);
        sViewsWithIds.put(R.id.tv_average_sum, 17);
        sViewsWithIds.put(R.id.tv_finance_page_info, 18);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public FinanceSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus 18 ids. For example, tv_income_sum_cash maps to 4, so
        // bindings[4] becomes the last superclass argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FinanceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches PdfFinancePageBinding's constructor parameters, not the indices. Swapping two
        // TextView entries still compiles and casts, but silently shows values in the wrong
        // fields. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root and must be a FrameLayout, otherwise this cast throws.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag, then setRootTag links this binding to root so it can be
        // found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, so this assigns rather than ORs.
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
        // Any variable id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: no expressions exist, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
