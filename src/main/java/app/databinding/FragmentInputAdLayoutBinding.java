/*
 * Declares the fields and performs the view lookup in one concrete class for
 * fragment_input_ad_layout, exposing four TextViews and a save view. The public constructor runs
 * mapBindings over the root. The private array constructor casts slots 1 to 5 and chains to the
 * field constructor, then tags the root and queues a rebind. No variables are bound, so
 * dirtyFlags, guarded by the instance lock, only tracks whether that rebind has run. The static
 * inflate and bind methods produce instances from a LayoutInflater or from an existing view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class FragmentInputAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionCompany;

  @NonNull
  public final TextView questionEmail;

  @NonNull
  public final TextView questionMsg;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final View saveBtn;

  /**
   * Reachable only through the array constructor's this(...) call; it fixes the order in which
   * slots map to fields.
   */
  private FragmentInputAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionCompany, TextView questionEmail, TextView questionMsg, TextView questionName,
      View saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionCompany = questionCompany;
    this.questionEmail = questionEmail;
    this.questionMsg = questionMsg;
    this.questionName = questionName;
    this.saveBtn = saveBtn;
  }

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot numbers follow alphabetical id order. The root itself is taken from the root argument
    // rather than read from slot 0.
    viewIds.put(R.id.question_company, 1);
    viewIds.put(R.id.question_email, 2);
    viewIds.put(R.id.question_msg, 3);
    viewIds.put(R.id.question_name, 4);
    viewIds.put(R.id.save_btn, 5);
  }
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public FragmentInputAdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover the root at index 0 plus the five mapped views at indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  private FragmentInputAdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    this(bindingComponent, root, 0
        , (TextView) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (View) bindingLocalizables[5]
        );
    // The root parameter itself is untagged here because this class keeps no separate rootLayout
    // field.
    root.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind. Because executeBindings only clears the flag,
    // that first pass changes no views.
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
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id without storing the value.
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
  public static FragmentInputAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library's result to this class, which holds only if this class is the binding
    // registered for fragment_input_ad_layout.
    return (FragmentInputAdLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInputAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInputAdLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_ad_layout, null, false, component);
  }

  public static FragmentInputAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputAdLayoutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_ad_layout);
  }
}
