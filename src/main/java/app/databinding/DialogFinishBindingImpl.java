/*
 * Binds the dialog_exit_layout resource, which exposes no views beyond its root and has no
 * variables, and serves as its own factory through static inflate and bind methods. Construction
 * runs through three constructors. The public one has mapBindings build a one-slot array, and the
 * array constructor chains to the private (Object, View, int) one that calls ViewDataBinding. It
 * then clears the root's tag, stores this binding on the root and invalidates. A single dirty bit
 * tracks a pending rebind, which executeBindings only clears.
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

public class DialogFinishBindingImpl extends ViewDataBinding {
  private DialogFinishBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public DialogFinishBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // viewIds is null and the size is 1, so the only slot is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
  }
  private DialogFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // With a literal int as third argument, this call resolves to the (Object, View, int)
    // constructor above, not back to the array one.
    this(bindingComponent, root, 0
        );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // One bit stands for "all dirty"; it replaces the starting -1L.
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

  @NonNull
  public static DialogFinishBindingImpl inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinishBindingImpl inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishBindingImpl inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns this class for dialog_exit_layout.
    return (DialogFinishBindingImpl) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFinishBindingImpl inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFinishBindingImpl) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_layout, null, false, component);
  }

  public static DialogFinishBindingImpl bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishBindingImpl bind(@NonNull View view, @Nullable Object component) {
    return (DialogFinishBindingImpl) ViewDataBinding.bind(component, view, R.layout.dialog_exit_layout);
  }
}
