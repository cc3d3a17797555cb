/*
 * Binds the open source license screen, whose only mapped view is the toolbar. mapBindings fills a
 * two-slot array, with the root in slot 0 and the toolbar in slot 1, and the private constructor
 * hands slot 1 to the superclass. The dirtyFlags word starts dirty and invalidateAll requests a
 * rebind. executeBindings only clears the flag, since no data variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public class OpensourceLicenseBindingImpl extends ActivityOpensourceLicenseBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public OpensourceLicenseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 = one mapped id plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private OpensourceLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (GrootToolbar) bindingLocalizables[1]
        );
    // Slot 0 always holds the root found by mapBindings, whatever its class.
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Written under the instance lock so that hasPendingBindings, which reads under the same
        // lock, sees the change from any thread.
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
    // Reports every variable id as accepted while ignoring the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so no change can schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
