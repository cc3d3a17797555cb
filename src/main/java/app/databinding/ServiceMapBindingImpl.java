/*
 * Binds the service map screen, including an ad container and ad view, address, distance and
 * working time texts, a service bar and the toolbar, to typed view references. mapBindings fills
 * an eight-slot array with the root in slot 0, and the private constructor casts slots 1 to 7 in
 * order for the superclass. dirtyFlags is set by invalidateAll and cleared by executeBindings,
 * which binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;
import com.welvatia.groot.main.ServiceBar;
import com.welvatia.groot.ui.GrootToolbar;

public class ServiceMapBindingImpl extends MapActivityBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Slot 2 must be the Google Mobile Ads AdView, and slot 6 must be the app's ServiceBar, or the
   * casts in the private constructor fail.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ad_framelayout, 1);
    viewIds.put(R.id.ad_view, 2);
    viewIds.put(R.id.map_current_address, 3);
    viewIds.put(R.id.map_distance, 4);
    viewIds.put(R.id.map_workingtime, 5);
    viewIds.put(R.id.service_bar, 6);
    viewIds.put(R.id.toolbar, 7);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public ServiceMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = seven mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private ServiceMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindingLocalizables[1]
        , (AdView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (ServiceBar) bindingLocalizables[6]
        , (GrootToolbar) bindingLocalizables[7]
        );
    // The root comes from slot 0; its tag is cleared before this binding is stored on it.
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Written under the lock that hasPendingBindings also takes.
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
    // Accepts any id while discarding the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the binding was built with zero local fields to watch.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing the flag is the entire rebind.
        dirtyFlags = 0x0L;
    }
  }
}
