/*
 * Maps the 31 views of a finance input form to slots and passes them, cast to their widget types,
 * into the FinanceDialogBinding superclass; no data variables are bound. The public constructor
 * asks mapBindings for a 32-slot array. The private constructor casts slots 1 through 31 in order,
 * clears the root's tag, records the binding on the root and schedules the first rebind. State is
 * a single dirtyFlags word guarded by the object's lock: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class FinanceInputBindingImpl extends FinanceDialogBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Ids are keyed to slot numbers 1 to 31 in alphabetical order. Slot 0 is the root view, which is
   * why the array has 32 entries.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.edit_memo, 1);
    viewIds.put(R.id.finance_input_desc_gric, 2);
    viewIds.put(R.id.finance_input_desc_layout, 3);
    viewIds.put(R.id.finance_input_money_c, 4);
    viewIds.put(R.id.finance_input_money_cash_dot, 5);
    viewIds.put(R.id.finance_input_money_cash_t0, 6);
    viewIds.put(R.id.finance_input_money_cash_t1, 7);
    viewIds.put(R.id.finance_input_money_cash_t2, 8);
    viewIds.put(R.id.finance_input_money_cash_t3, 9);
    viewIds.put(R.id.finance_input_money_cash_t4, 10);
    viewIds.put(R.id.finance_input_money_cash_t5, 11);
    viewIds.put(R.id.finance_input_money_cash_t6, 12);
    viewIds.put(R.id.finance_input_money_cash_t7, 13);
    viewIds.put(R.id.finance_input_money_cash_t8, 14);
    viewIds.put(R.id.finance_input_money_cash_t9, 15);
    viewIds.put(R.id.finance_input_money_layout, 16);
    viewIds.put(R.id.finance_input_select_type_card, 17);
    viewIds.put(R.id.finance_input_select_type_cash, 18);
    viewIds.put(R.id.finance_input_select_type_layout, 19);
    viewIds.put(R.id.finance_input_title, 20);
    viewIds.put(R.id.finance_monitor_descript, 21);
    viewIds.put(R.id.finance_monitor_money, 22);
    viewIds.put(R.id.finance_monitor_money_type, 23);
    viewIds.put(R.id.img_finance_input_select_type_card, 24);
    viewIds.put(R.id.img_finance_input_select_type_cash, 25);
    viewIds.put(R.id.layout_btns, 26);
    viewIds.put(R.id.monitor_layout, 27);
    viewIds.put(R.id.next_btn, 28);
    viewIds.put(R.id.pre_btn, 29);
    viewIds.put(R.id.tv_finance_input_select_type_card, 30);
    viewIds.put(R.id.tv_finance_input_select_type_cash, 31);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public FinanceInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the slot count, covering indices 0 through 31. Adding a view means raising this number
    // and appending an entry to viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIds));
  }
  private FinanceInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // The cast order must follow the superclass constructor's parameter order. For example, slot
    // 21, finance_monitor_descript, is cast to EditText, and a type mismatch there throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (EditText) bindingLocalizables[1]
        , (GridView) bindingLocalizables[2]
        , (LinearLayout) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (TextView) bindingLocalizables[6]
        , (TextView) bindingLocalizables[7]
        , (TextView) bindingLocalizables[8]
        , (TextView) bindingLocalizables[9]
        , (TextView) bindingLocalizables[10]
        , (TextView) bindingLocalizables[11]
        , (TextView) bindingLocalizables[12]
        , (TextView) bindingLocalizables[13]
        , (TextView) bindingLocalizables[14]
        , (TextView) bindingLocalizables[15]
        , (LinearLayout) bindingLocalizables[16]
        , (LinearLayout) bindingLocalizables[17]
        , (LinearLayout) bindingLocalizables[18]
        , (LinearLayout) bindingLocalizables[19]
        , (TextView) bindingLocalizables[20]
        , (EditText) bindingLocalizables[21]
        , (EditText) bindingLocalizables[22]
        , (ImageView) bindingLocalizables[23]
        , (ImageView) bindingLocalizables[24]
        , (ImageView) bindingLocalizables[25]
        , (LinearLayout) bindingLocalizables[26]
        , (LinearLayout) bindingLocalizables[27]
        , (TextView) bindingLocalizables[28]
        , (TextView) bindingLocalizables[29]
        , (TextView) bindingLocalizables[30]
        , (TextView) bindingLocalizables[31]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // Clears whatever tag the root view carried before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes this write visible to a thread that later calls hasPendingBindings;
    // requestRebind runs outside the lock.
    synchronized (this) {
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
    // Returns true for any id and ignores the value, since this class holds no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0, so no
    // change ever marks anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
