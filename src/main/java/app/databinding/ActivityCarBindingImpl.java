/*
 * Concrete binding for activity_car: it maps the layout into an 11-slot array, with slot 0 for the
 * root and slots 1–10 for the named views, and passes slots 1–10 to the base constructor in order.
 * There are no variables or observed fields, so the dirty flag marks only the pending first bind,
 * which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public class ActivityCarBindingImpl extends ActivityCarBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Ids are numbered 1–10 in the base constructor's parameter order; e.g. slot 8 is tv_btn_desc,
    // cast below as a plain View.
    viewIds.put(R.id.btn_add_car, 1);
    viewIds.put(R.id.btn_change_filter, 2);
    viewIds.put(R.id.empty_history_view, 3);
    viewIds.put(R.id.empty_view, 4);
    viewIds.put(R.id.list_car_history, 5);
    viewIds.put(R.id.list_this_month, 6);
    viewIds.put(R.id.toolbar, 7);
    viewIds.put(R.id.tv_btn_desc, 8);
    viewIds.put(R.id.tv_btn_input, 9);
    viewIds.put(R.id.txt_filter, 10);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public ActivityCarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one more than the highest slot, 10, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
  }
  private ActivityCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // The 0 is the count of observable local fields, in line with onFieldChange never reacting.
    super(bindingComponent, root, 0
        , (View) bindingLocalizables[1]
        , (View) bindingLocalizables[2]
        , (View) bindingLocalizables[3]
        , (View) bindingLocalizables[4]
        , (ListView) bindingLocalizables[5]
        , (ListView) bindingLocalizables[6]
        , (GrootToolbar) bindingLocalizables[7]
        , (View) bindingLocalizables[8]
        , (View) bindingLocalizables[9]
        , (TextView) bindingLocalizables[10]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which only clears the flag.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
