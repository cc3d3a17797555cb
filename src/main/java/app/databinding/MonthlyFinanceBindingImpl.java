/*
 * Binds the monthly finance screen's layout to typed view references and applies no data
 * variables. The public constructor has mapBindings walk the inflated tree, placing the root in
 * slot 0 and each view listed in viewIds at its numbered slot. The private constructor casts those
 * slots into the superclass fields. invalidateAll, hasPendingBindings and executeBindings share
 * the dirtyFlags word under the instance lock: construction marks it dirty and requests a rebind,
 * and executeBindings only clears it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class MonthlyFinanceBindingImpl extends FragmentMonthlyCargoBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Assigns slots 1 to 18 of the array mapBindings returns; the cast applied to each slot in the
   * private constructor must match that view's class in the layout, or construction throws
   * ClassCastException.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ad_framelayout, 1);
    viewIds.put(R.id.btn_input_dump, 2);
    viewIds.put(R.id.calendar_date_display, 3);
    viewIds.put(R.id.calendar_next_button, 4);
    viewIds.put(R.id.calendar_prev_button, 5);
    viewIds.put(R.id.empty_view, 6);
    viewIds.put(R.id.layout_content, 7);
    viewIds.put(R.id.layout_finance, 8);
    viewIds.put(R.id.layout_finance_list, 9);
    viewIds.put(R.id.list_view, 10);
    viewIds.put(R.id.tv_btn_desc, 11);
    viewIds.put(R.id.tv_btn_input, 12);
    viewIds.put(R.id.tv_count, 13);
    viewIds.put(R.id.tv_money, 14);
    viewIds.put(R.id.tv_paid_count, 15);
    viewIds.put(R.id.tv_paid_money, 16);
    viewIds.put(R.id.tv_unpaid_count, 17);
    viewIds.put(R.id.tv_unpaid_money, 18);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public MonthlyFinanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array length: 18 mapped views plus slot 0 for the root, so adding an id to viewIds
    // without raising this number would index past the array's end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
  }
  /**
   * The arguments must follow the superclass constructor's parameter order; here that order
   * matches slots 1 to 18 one for one.
   */
  private MonthlyFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindingLocalizables[1]
        , (ImageView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (ImageView) bindingLocalizables[4]
        , (ImageView) bindingLocalizables[5]
        , (TextView) bindingLocalizables[6]
        , (LinearLayout) bindingLocalizables[7]
        , (LinearLayout) bindingLocalizables[8]
        , (LinearLayout) bindingLocalizables[9]
        , (ListView) bindingLocalizables[10]
        , (TextView) bindingLocalizables[11]
        , (TextView) bindingLocalizables[12]
        , (TextView) bindingLocalizables[13]
        , (TextView) bindingLocalizables[14]
        , (TextView) bindingLocalizables[15]
        , (TextView) bindingLocalizables[16]
        , (TextView) bindingLocalizables[17]
        , (TextView) bindingLocalizables[18]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // The root's plain tag is cleared, then setRootTag records this binding on the root so the
    // view can be traced back to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any non-zero value counts as pending, so 1 is enough to make hasPendingBindings return
        // true until executeBindings runs.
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
    // Returns true for every variable id and stores nothing, because no variables are bound here.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags under the same lock the writers use; with no variables there are no
    // view updates to run.
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
