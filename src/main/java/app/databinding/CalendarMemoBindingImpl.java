/*
 * Concrete binding that maps the daily calendar dialog layout into a fifteen-slot array. It passes
 * slots 1 to 14 to CalendarDailyLayoutBinding and keeps slot 0 as rootLayout. With no variables,
 * setVariable accepts any id and onFieldChange reports no change. executeBindings only clears the
 * dirty flag that invalidateAll set during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;

public class CalendarMemoBindingImpl extends CalendarDailyLayoutBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Each slot index must equal the cast index below. For example, R.id.listview_calendar_memo
    // goes to slot 6 and is cast to ListView, and R.id.ad_view goes to slot 2 and is cast to
    // AdView.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ad_layout, 1);
    viewIds.put(R.id.ad_view, 2);
    viewIds.put(R.id.button_add_memo, 3);
    viewIds.put(R.id.button_goto_report, 4);
    viewIds.put(R.id.calendar_select_date, 5);
    viewIds.put(R.id.listview_calendar_memo, 6);
    viewIds.put(R.id.select_working_layout, 7);
    viewIds.put(R.id.textview_memo_empty, 8);
    viewIds.put(R.id.tv_working, 9);
    viewIds.put(R.id.tv_working_title, 10);
    viewIds.put(R.id.working_day_allday, 11);
    viewIds.put(R.id.working_day_am, 12);
    viewIds.put(R.id.working_day_dayoff, 13);
    viewIds.put(R.id.working_day_pm, 14);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public CalendarMemoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 is the root slot plus the fourteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
  }
  private CalendarMemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // The cast order follows the parent constructor's parameter order. A slot given to the wrong
    // position either fails its cast or stores a view under the wrong field.
    super(bindingComponent, root, 0
        , (View) bindingLocalizables[1]
        , (AdView) bindingLocalizables[2]
        , (View) bindingLocalizables[3]
        , (View) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (ListView) bindingLocalizables[6]
        , (View) bindingLocalizables[7]
        , (View) bindingLocalizables[8]
        , (TextView) bindingLocalizables[9]
        , (TextView) bindingLocalizables[10]
        , (View) bindingLocalizables[11]
        , (View) bindingLocalizables[12]
        , (View) bindingLocalizables[13]
        , (View) bindingLocalizables[14]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // Clears the root's tag so setRootTag can then attach this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites the initial -1 with a single bit; either value makes hasPendingBindings
        // return true.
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
    // Always reports the variable as set, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Nothing to evaluate, so only the pending flag is cleared.
        dirtyFlags = 0x0L;
    }
  }
}
