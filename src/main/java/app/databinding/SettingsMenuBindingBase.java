/*
 * Declares five LinearLayout button references for the R.layout.activity_admin layout and the
 * static factories that produce them. The inflate overloads without a component route to
 * deprecated ones that pass the default DataBindingComponent to ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view that is already inflated. A concrete subclass looks up the
 * views and passes them through the protected constructor, and this class only keeps them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class SettingsMenuBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnLoginInfo;

  @NonNull
  public final LinearLayout btnPartnership;

  @NonNull
  public final LinearLayout btnPush;

  @NonNull
  public final LinearLayout btnQuestion;

  /**
   * Arguments are stored in the order given: copy, login info, partnership, push, then question; a
   * subclass passing them in another order would swap the fields.
   */
  protected SettingsMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCopy, LinearLayout btnLoginInfo, LinearLayout btnPartnership,
      LinearLayout btnPush, LinearLayout btnQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnLoginInfo = btnLoginInfo;
    this.btnPartnership = btnPartnership;
    this.btnPush = btnPush;
    this.btnQuestion = btnQuestion;
  }

  @NonNull
  public static SettingsMenuBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need only the inflater, parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMenuBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the implementation registered for activity_admin must
    // extend it.
    return (SettingsMenuBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsMenuBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attachToRoot must be false, since there is nothing to attach to.
    return (SettingsMenuBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin, null, false, component);
  }

  public static SettingsMenuBindingBase bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMenuBindingBase bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_admin for the lookup to return this binding type.
    return (SettingsMenuBindingBase) ViewDataBinding.bind(component, view, R.layout.activity_admin);
  }
}
