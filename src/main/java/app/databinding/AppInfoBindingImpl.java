/*
 * Concrete binding for the app info screen. It finds nine views by id and passes them to
 * ActivityAppInfoBinding in a fixed order. mapBindings fills a ten-slot array, with slot 0 being
 * the root that is kept as rootLayout. The layout has no variables, so setVariable accepts any id
 * and executeBindings only clears the dirty flag that invalidateAll sets during construction.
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

public class AppInfoBindingImpl extends ActivityAppInfoBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Slot numbers must equal the indexes cast in the private constructor. For example,
    // R.id.toolbar goes to slot 8 and is cast to GrootToolbar, and R.id.update_btn goes to slot 9
    // and is cast to Button.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.app_info_gdpr_consent, 1);
    viewIds.put(R.id.app_info_open_source, 2);
    viewIds.put(R.id.app_info_term_access, 3);
    viewIds.put(R.id.app_info_term_location, 4);
    viewIds.put(R.id.app_info_term_personal, 5);
    viewIds.put(R.id.app_info_version, 6);
    viewIds.put(R.id.app_info_version_value, 7);
    viewIds.put(R.id.toolbar, 8);
    viewIds.put(R.id.update_btn, 9);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public AppInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root slot plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }
  private AppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Slot 1 is cast to LinearLayout and slots 2 to 7 to TextView. If the view at one of those ids
    // has another type, the cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (TextView) bindingLocalizables[6]
        , (TextView) bindingLocalizables[7]
        , (GrootToolbar) bindingLocalizables[8]
        , (Button) bindingLocalizables[9]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    // Clearing the layout's tag first lets setRootTag record this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Marks one pending bit so the requested rebind has work to report until executeBindings
        // clears it.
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
