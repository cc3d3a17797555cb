/*
 * Concrete binding that fills a DialogCargoDrivingBinding. It maps the close, date and direct
 * views, a date label with next and previous image views, a delete TextView, two linear layouts
 * and a RecyclerView into slots 1–10, with the root at 0, then hands slots 1–10 to the base
 * constructor in that order. With no variables or observed fields, its only state is the dirty
 * flag, raised at construction and cleared by the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welvatia.groot.R;

public class ActivityDrivingCalendarBindingImpl extends DialogCargoDrivingBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_close, 1);
    viewIds.put(R.id.btn_date, 2);
    viewIds.put(R.id.btn_direct, 3);
    viewIds.put(R.id.calendar_date_display, 4);
    viewIds.put(R.id.calendar_next_button, 5);
    viewIds.put(R.id.calendar_prev_button, 6);
    viewIds.put(R.id.delete_memo_btn, 7);
    viewIds.put(R.id.layout_calendar_date_display, 8);
    viewIds.put(R.id.layout_empty, 9);
    // Slot 10, recycler_driving_view, is cast to RecyclerView; each slot's cast must agree with
    // the base parameter at that position.
    viewIds.put(R.id.recycler_driving_view, 10);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public ActivityDrivingCalendarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover the root and the ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
  }
  private ActivityDrivingCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (ImageView) bindingLocalizables[1]
        , (ImageView) bindingLocalizables[2]
        , (LinearLayout) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (ImageView) bindingLocalizables[5]
        , (ImageView) bindingLocalizables[6]
        , (TextView) bindingLocalizables[7]
        , (LinearLayout) bindingLocalizables[8]
        , (LinearLayout) bindingLocalizables[9]
        , (RecyclerView) bindingLocalizables[10]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // The root's own tag is cleared, then setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as handled, and the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Nothing is bound here; clearing the flag makes hasPendingBindings return false.
        dirtyFlags = 0x0L;
    }
  }
}
