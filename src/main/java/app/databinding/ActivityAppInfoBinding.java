/*
 * Gives typed access to the views of the activity_app_info layout. The static inflate and bind
 * methods pass that layout id to the base ViewDataBinding, which inflates the tree or looks it up
 * and returns the binding cast to this type. The found views enter through the protected
 * constructor and are kept in final fields, so callers reach the toolbar, the update button and
 * the text rows without searching the view tree. The overloads that take no component add
 * DataBindingUtil's default component and delegate, so the layout id is written only in the three
 * @Deprecated methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivityAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appInfoGdprConsent;

  @NonNull
  public final TextView appInfoOpenSource;

  @NonNull
  public final TextView appInfoTermAccess;

  @NonNull
  public final TextView appInfoTermLocation;

  @NonNull
  public final TextView appInfoTermPersonal;

  @NonNull
  public final TextView appInfoVersion;

  @NonNull
  public final TextView appInfoVersionValue;

  @NonNull
  public final GrootToolbar toolbar;

  @NonNull
  public final Button updateBtn;

  /**
   * Called by a concrete subclass once the views are found and cast; _localFieldCount goes to the
   * base class, which sizes its listeners for observed fields from it.
   */
  protected ActivityAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appInfoGdprConsent, TextView appInfoOpenSource, TextView appInfoTermAccess,
      TextView appInfoTermLocation, TextView appInfoTermPersonal, TextView appInfoVersion,
      TextView appInfoVersionValue, GrootToolbar toolbar, Button updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoGdprConsent = appInfoGdprConsent;
    this.appInfoOpenSource = appInfoOpenSource;
    this.appInfoTermAccess = appInfoTermAccess;
    this.appInfoTermLocation = appInfoTermLocation;
    this.appInfoTermPersonal = appInfoTermPersonal;
    this.appInfoVersion = appInfoVersion;
    this.appInfoVersionValue = appInfoVersionValue;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAppInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree.
    return (ActivityAppInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_info, null, false, component);
  }

  public static ActivityAppInfoBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_app_info.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppInfoBinding)bind(component, view, R.layout.activity_app_info);
  }
}
