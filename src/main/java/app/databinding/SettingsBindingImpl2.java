/*
 * Binds the settings screen's whitelist, auto-shutdown and logout controls, two navigation rows, a
 * whitelist layout and the toolbar to typed view references. mapBindings fills an eight-slot array
 * with the root in slot 0, and the private constructor passes slots 1 to 7 to the superclass. No
 * variables are bound, so executeBindings only clears the dirtyFlags word that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public class SettingsBindingImpl2 extends SettingBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Slot numbers follow this list, not the superclass argument order, so the constructor has to
    // pick each slot by index rather than in sequence.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.add_white_list_btn, 1);
    viewIds.put(R.id.auto_shutdown_btn, 2);
    viewIds.put(R.id.btn_logout, 3);
    viewIds.put(R.id.navigation_bar_setting_alarm, 4);
    viewIds.put(R.id.setting_whitelist_layout, 5);
    viewIds.put(R.id.toolbar, 6);
    viewIds.put(R.id.navigation_bar_setting_todayreport, 7);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public SettingsBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = seven mapped ids + the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private SettingsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Slot 7 (navigation_bar_setting_todayreport) goes in fifth position, ahead of slot 5
    // (setting_whitelist_layout); swapping them would hand a view to the wrong field, or fail if
    // the superclass types differ.
    super(bindingComponent, root, 0
        , (ImageView) bindingLocalizables[1]
        , (ImageView) bindingLocalizables[2]
        , (FrameLayout) bindingLocalizables[3]
        , (LinearLayout) bindingLocalizables[4]
        , (LinearLayout) bindingLocalizables[7]
        , (LinearLayout) bindingLocalizables[5]
        , (GrootToolbar) bindingLocalizables[6]
        );
    // The root in slot 0 has its tag cleared and then carries this binding via setRootTag.
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Non-zero marks the binding pending; the lock keeps it consistent with
        // hasPendingBindings.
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
    // Accepts every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Resetting to 0 is all the rebind does.
        dirtyFlags = 0x0L;
    }
  }
}
