/*
 * Binds a PDF page layout of daily distance, working time, card and cash income and expense, net
 * income, item rows and page info to typed view references. mapBindings places the root in slot 0
 * and the 19 ids of viewIds in slots 1 to 19. The private constructor casts slots 1 to 4 as
 * LinearLayout and the remaining slots as TextView. No variables are bound, so rebinding only
 * clears the dirtyFlags word that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class PdfFinancePageBindingImpl extends LayoutPdfDailyPageBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Slot numbers here must line up with the superclass constructor's argument positions; for
   * example, tv_card_expense in slot 5 becomes the fifth view argument.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_daily_distance, 1);
    viewIds.put(R.id.layout_daily_workingtime, 2);
    viewIds.put(R.id.layout_detail_list, 3);
    viewIds.put(R.id.layout_item, 4);
    viewIds.put(R.id.tv_card_expense, 5);
    viewIds.put(R.id.tv_card_income, 6);
    viewIds.put(R.id.tv_card_net_income, 7);
    viewIds.put(R.id.tv_cash_expense, 8);
    viewIds.put(R.id.tv_cash_income, 9);
    viewIds.put(R.id.tv_cash_net_income, 10);
    viewIds.put(R.id.tv_daily_distance, 11);
    viewIds.put(R.id.tv_daily_title, 12);
    viewIds.put(R.id.tv_daily_workingtime, 13);
    viewIds.put(R.id.tv_finance_title, 14);
    viewIds.put(R.id.tv_item_content, 15);
    viewIds.put(R.id.tv_item_expense, 16);
    viewIds.put(R.id.tv_item_income, 17);
    viewIds.put(R.id.tv_netincome, 18);
    viewIds.put(R.id.tv_page_info, 19);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public PdfFinancePageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: 19 mapped views plus the root in slot 0, so slot 19 (tv_page_info) is the last
    // valid index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
  }
  private PdfFinancePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindingLocalizables[1]
        , (LinearLayout) bindingLocalizables[2]
        , (LinearLayout) bindingLocalizables[3]
        , (LinearLayout) bindingLocalizables[4]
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
        , (TextView) bindingLocalizables[16]
        , (TextView) bindingLocalizables[17]
        , (TextView) bindingLocalizables[18]
        , (TextView) bindingLocalizables[19]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding pending from the start, so the first rebind still runs even though it
    // changes nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set means a rebind has been requested and not yet executed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and keeps nothing, as this layout exposes no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // The only work a rebind does is to mark the binding clean again.
        dirtyFlags = 0x0L;
    }
  }
}
