/*
 * Declares the typed view references for the alarm settings screen and the static ways to obtain
 * them. The inflate overloads without a component delegate to deprecated ones that pass the
 * default DataBindingComponent to ViewDataBinding.inflateInternal with
 * R.layout.activity_setting_alarm. The bind overloads wrap a view that is already inflated. A
 * concrete subclass supplies the eight views through the protected constructor, and this class
 * only holds them as public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class SettingAlarmActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingAlarmDayoffBtn;

  @NonNull
  public final LinearLayout settingAlarmStartTimeEdit;

  @NonNull
  public final TextView settingAlarmStartTimeText;

  @NonNull
  public final LinearLayout settingAlarmTimeDayoffEdit;

  @NonNull
  public final TextView settingAlarmTimeDayoffEditText;

  @NonNull
  public final ImageView todayAlarmAllBtn;

  @NonNull
  public final ImageView todayAlarmStartBtn;

  @NonNull
  public final GrootToolbar toolbar;

  /**
   * The parameter order fixes which view becomes which field, so a subclass must pass its slots in
   * this order: day-off button, start time editor and text, day-off editor and text, the two today
   * buttons, then the toolbar.
   */
  protected SettingAlarmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingAlarmDayoffBtn, LinearLayout settingAlarmStartTimeEdit,
      TextView settingAlarmStartTimeText, LinearLayout settingAlarmTimeDayoffEdit,
      TextView settingAlarmTimeDayoffEditText, ImageView todayAlarmAllBtn,
      ImageView todayAlarmStartBtn, GrootToolbar toolbar) {
    // The local field count is passed up unchanged; it tells ViewDataBinding how many observable
    // fields a subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAlarmDayoffBtn = settingAlarmDayoffBtn;
    this.settingAlarmStartTimeEdit = settingAlarmStartTimeEdit;
    this.settingAlarmStartTimeText = settingAlarmStartTimeText;
    this.settingAlarmTimeDayoffEdit = settingAlarmTimeDayoffEdit;
    this.settingAlarmTimeDayoffEditText = settingAlarmTimeDayoffEditText;
    this.todayAlarmAllBtn = todayAlarmAllBtn;
    this.todayAlarmStartBtn = todayAlarmStartBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers only choose the parent and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the new root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the implementation mapped to activity_setting_alarm extends this
    // type; with attachToRoot true the view is added to root.
    return (SettingAlarmActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_alarm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingAlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters from the root element cannot be resolved against one.
    return (SettingAlarmActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_alarm, null, false, component);
  }

  public static SettingAlarmActivityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingAlarmActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_setting_alarm, otherwise the lookup does not produce this
    // binding type.
    return (SettingAlarmActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting_alarm);
  }
}
