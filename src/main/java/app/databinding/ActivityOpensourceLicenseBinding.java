/*
 * Exposes the toolbar of the open source license screen, plus static factories that inflate
 * R.layout.activity_opensource_license or bind a view already inflated from it. Overloads without
 * a component fetch the default one from DataBindingUtil and delegate to the deprecated overloads
 * that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivityOpensourceLicenseBinding extends ViewDataBinding {
  @NonNull
  public final GrootToolbar toolbar;

  /**
   * A subclass passes in the GrootToolbar it found in the inflated tree; the base class keeps the
   * component, root and local field count.
   */
  protected ActivityOpensourceLicenseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOpensourceLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_opensource_license, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and no parent
    // supplies its layout params.
    return (ActivityOpensourceLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_opensource_license, null, false, component);
  }

  public static ActivityOpensourceLicenseBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpensourceLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpensourceLicenseBinding) ViewDataBinding.bind(component, view, R.layout.activity_opensource_license);
  }
}
