/*
 * Wraps fragment_no_premium_stats, whose only named view is btnMore, in one concrete binding class
 * that both declares the field and locates it. The public constructor maps a two-slot array. The
 * private constructor casts slot 1 to a View and chains to the field constructor, then clears the
 * root's tag, records the binding on the root and queues a rebind. With no variables, dirtyFlags,
 * guarded by the instance lock, only signals whether that rebind is pending. Static inflate and
 * bind overloads create instances from a LayoutInflater or an existing view.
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

public class FragmentNoPremiumStatsBinding extends ViewDataBinding {
  @NonNull
  public final View btnMore;

  /**
   * Private, so instances come only through the root-view constructor or the static factories.
   */
  private FragmentNoPremiumStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
  }

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_more, 1);
  }
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public FragmentNoPremiumStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for btn_more.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private FragmentNoPremiumStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    this(bindingComponent, root, 0
        , (View) bindingLocalizables[1]
        );
    // The root argument is untagged directly, since this class has no rootLayout field read from
    // slot 0.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true until executeBindings runs after the constructor's invalidateAll.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the value and reports it as handled for every id.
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
  public static FragmentNoPremiumStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoPremiumStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoPremiumStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNoPremiumStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_premium_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNoPremiumStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return (FragmentNoPremiumStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_premium_stats, null, false, component);
  }

  public static FragmentNoPremiumStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoPremiumStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoPremiumStatsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_no_premium_stats);
  }
}
