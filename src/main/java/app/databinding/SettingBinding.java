/*
 * Exposes seven views of the activity_setting layout as public final fields and supplies static
 * factories that inflate that layout or bind to it. The fields are two ImageViews and a
 * FrameLayout used as controls, three LinearLayout sections and a GrootToolbar. A concrete
 * subclass locates the views and passes them to the protected constructor, which is the only place
 * the fields are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addWhiteListBtn;

  @NonNull
  public final ImageView autoShutdownBtn;

  @NonNull
  public final FrameLayout btnLogout;

  @NonNull
  public final LinearLayout navigationBarSettingAlarm;

  @NonNull
  public final LinearLayout navigationBarSettingTodayreport;

  @NonNull
  public final LinearLayout settingWhitelistLayout;

  @NonNull
  public final GrootToolbar toolbar;

  /**
   * Views arrive by position, and the three LinearLayout parameters share a type. Swapping them
   * compiles but fills the wrong fields.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addWhiteListBtn, ImageView autoShutdownBtn, FrameLayout btnLogout,
      LinearLayout navigationBarSettingAlarm, LinearLayout navigationBarSettingTodayreport,
      LinearLayout settingWhitelistLayout, GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWhiteListBtn = addWhiteListBtn;
    this.autoShutdownBtn = autoShutdownBtn;
    this.btnLogout = btnLogout;
    this.navigationBarSettingAlarm = navigationBarSettingAlarm;
    this.navigationBarSettingTodayreport = navigationBarSettingTodayreport;
    this.settingWhitelistLayout = settingWhitelistLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates, so every inflate path ends at
    // R.layout.activity_setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false through the two-argument form. The caller must
    // attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding. If root is non-null and attachToRoot is false,
    // root only provides layout params.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_setting inflation, and casts the returned binding
    // to this type.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
