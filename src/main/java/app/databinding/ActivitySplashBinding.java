/*
 * Binding for the splash layout that serves as both the public type and its implementation, and it
 * holds no view references. The public constructor maps the tree into a one-slot array with no id
 * table, then chains through the private array constructor to the three-argument one. It then
 * clears the root tag, registers itself on the root and marks bindings dirty. With no variables,
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Reached through this(bindingComponent, root, 0) below. An int cannot convert to Object[], so
   * that call resolves to this overload, and 0 becomes the local field count.
   */
  private ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 covers only the root, and viewIds is null, so no child views are looked up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
  }
  private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    this(bindingComponent, root, 0
        );
    // Uses root directly; slot 0 of the mapped array is never stored in a field here.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value marks pending work; hasPendingBindings tests only for nonzero.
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
    // No variables are declared, so every id is accepted and the value is ignored.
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

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_splash under the given parent, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view; the cast assumes the runtime maps activity_splash to this
    // class.
    return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
  }
}
