/*
 * Gives typed access to the four views of the activity_setting_finance layout: a FrameLayout, two
 * TextViews and the toolbar. A subclass finds the views and passes them to the protected
 * constructor, which stores them in final fields. The bind and inflate overloads without a
 * component add DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * R.layout.activity_setting_finance to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivitySettingFinanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView settingExpenseBtn;

  @NonNull
  public final TextView settingIncomeBtn;

  @NonNull
  public final GrootToolbar toolbar;

  /**
   * settingExpenseBtn and settingIncomeBtn are both TextViews, so the compiler cannot catch them
   * being swapped. The subclass below keeps them straight by passing slot 3 and then slot 2,
   * matching its id table.
   */
  protected ActivitySettingFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView settingExpenseBtn, TextView settingIncomeBtn,
      GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.settingExpenseBtn = settingExpenseBtn;
    this.settingIncomeBtn = settingIncomeBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingFinanceBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the usual choice when no custom component exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingFinanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the call names this class's own layout id.
    return (ActivitySettingFinanceBinding)bind(component, view, R.layout.activity_setting_finance);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingFinanceBinding)inflateInternal(inflater, R.layout.activity_setting_finance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree has no parent.
    return (ActivitySettingFinanceBinding)inflateInternal(inflater, R.layout.activity_setting_finance, null, false, component);
  }
}
