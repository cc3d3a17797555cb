/*
 * Concrete binding for the daily finance layout. The public constructor asks mapBindings to fill a
 * 21-slot array, with the root in slot 0 and each id from viewIds in its numbered slot. The
 * private constructor then casts slots 1 to 20 into the DailyFinanceBinding constructor in order.
 * There are no variables or expressions, so the dirty flag only marks a pending rebind, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class DailyFinanceBindingImpl extends DailyFinanceBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Each slot number here must equal the position of the matching argument in the superclass
    // call below; swapping two entries would hand the wrong view to a field or make a cast fail.
    viewIds.put(R.id.ad_framelayout, 1);
    viewIds.put(R.id.all_card, 2);
    viewIds.put(R.id.all_cash, 3);
    viewIds.put(R.id.btn_date, 4);
    viewIds.put(R.id.calendar_date_display, 5);
    viewIds.put(R.id.calendar_next_button, 6);
    viewIds.put(R.id.calendar_prev_button, 7);
    viewIds.put(R.id.empty_view, 8);
    viewIds.put(R.id.expense, 9);
    viewIds.put(R.id.expense_all, 10);
    viewIds.put(R.id.expense_card, 11);
    viewIds.put(R.id.expense_cash, 12);
    viewIds.put(R.id.finance_listview, 13);
    viewIds.put(R.id.finance_listview_layout, 14);
    viewIds.put(R.id.income, 15);
    viewIds.put(R.id.income_all, 16);
    viewIds.put(R.id.income_card, 17);
    viewIds.put(R.id.income_cash, 18);
    viewIds.put(R.id.layout_btns, 19);
    viewIds.put(R.id.net_income, 20);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public DailyFinanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the highest slot, 20, plus one for the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
  }
  private DailyFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (View) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (View) bindingLocalizables[6]
        , (View) bindingLocalizables[7]
        , (View) bindingLocalizables[8]
        , (View) bindingLocalizables[9]
        , (TextView) bindingLocalizables[10]
        , (TextView) bindingLocalizables[11]
        , (TextView) bindingLocalizables[12]
        , (ListView) bindingLocalizables[13]
        , (View) bindingLocalizables[14]
        , (View) bindingLocalizables[15]
        , (TextView) bindingLocalizables[16]
        , (TextView) bindingLocalizables[17]
        , (TextView) bindingLocalizables[18]
        , (View) bindingLocalizables[19]
        , (TextView) bindingLocalizables[20]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // Clears the tag on the root view, then setRootTag stores this binding on the root so it can
    // be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // One bit suffices with nothing to bind; it overwrites the starting -1L.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id, ignores the value and always returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Resetting the flag is all a rebind does here, after which hasPendingBindings reports
        // false.
        dirtyFlags = 0x0L;
    }
  }
}
