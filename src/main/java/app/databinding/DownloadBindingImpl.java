/*
 * Concrete binding for the download layout: mapBindings collects the root and nine tagged views
 * into a ten-slot array using viewIds, and the private constructor casts each slot for the
 * DownloadBinding fields and keeps slot 0 as rootLayout. With no variables, the class only tracks
 * whether a rebind is pending through dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public class DownloadBindingImpl extends DownloadBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // toolbar takes slot 1, which the constructor casts to the toolbar type and passes as the
    // seventh view argument.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.tv_down_one_month, 2);
    viewIds.put(R.id.btn_sample, 3);
    viewIds.put(R.id.btn_one_month_download, 4);
    viewIds.put(R.id.layout_premium, 5);
    viewIds.put(R.id.tv_down_premium, 6);
    viewIds.put(R.id.btn_detail, 7);
    viewIds.put(R.id.check_policy, 8);
    viewIds.put(R.id.btn_subscribe, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public DownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: slot 0 for the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }
  private DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Arguments follow the base constructor's parameter order, so slot indexes appear out of
    // sequence; btn_detail is slot 7 yet is passed first.
    super(bindingComponent, root, 0
        , (TextView) bindingLocalizables[7]
        , (Button) bindingLocalizables[4]
        , (TextView) bindingLocalizables[3]
        , (Button) bindingLocalizables[9]
        , (TextView) bindingLocalizables[8]
        , (LinearLayout) bindingLocalizables[5]
        , (GrootToolbar) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[6]
        );
    // Slot 0 is the only index not listed in viewIds; it is kept here rather than passed to the
    // base.
    this.rootLayout = (LinearLayout) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first rebind request sees complete state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Setting 1 marks a pending rebind; requestRebind then schedules executeBindings.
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
        // Clears the pending state so hasPendingBindings returns false afterwards.
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
