/*
 * Gives typed access to the eighteen views of the fragment_input_car_input_content layout and
 * builds bindings for it, either by inflating the layout or by wrapping a view tree already
 * inflated from it. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The object returned is a subclass that has located
 * each view and passed it to the protected constructor. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class InputCarContentFragmentBinding extends ViewDataBinding {
  /**
   * Only btnSave is a Button. The other btn* fields are LinearLayout or TextView, so code that
   * casts them to Button fails at runtime.
   */
  @NonNull
  public final LinearLayout btnInputPay;

  @NonNull
  public final TextView btnManageCenter;

  @NonNull
  public final LinearLayout btnManageDate;

  @NonNull
  public final TextView btnManageSelf;

  @NonNull
  public final LinearLayout btnNextManageDate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editMemo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInputContent;

  /**
   * Despite the txt prefix this is an EditText, the second editable field besides editMemo.
   */
  @NonNull
  public final EditText txtContentInputTitle;

  @NonNull
  public final TextView txtContentRepeat;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final TextView txtManageDate;

  @NonNull
  public final TextView txtManageDateTitle;

  @NonNull
  public final TextView txtNextManageDate;

  @NonNull
  public final TextView txtNextManageDateTitle;

  @NonNull
  public final TextView txtPayDesc;

  @NonNull
  public final TextView txtPayValue;

  protected InputCarContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnInputPay, TextView btnManageCenter,
      LinearLayout btnManageDate, TextView btnManageSelf, LinearLayout btnNextManageDate,
      Button btnSave, EditText editMemo, LinearLayout layoutContent,
      LinearLayout layoutInputContent, EditText txtContentInputTitle, TextView txtContentRepeat,
      TextView txtContentTitle, TextView txtManageDate, TextView txtManageDateTitle,
      TextView txtNextManageDate, TextView txtNextManageDateTitle, TextView txtPayDesc,
      TextView txtPayValue) {
    // After base setup each argument is stored unchanged in the field of the same name, so
    // subclasses must pass views in this parameter order. Swapping two arguments of the same type
    // compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInputPay = btnInputPay;
    this.btnManageCenter = btnManageCenter;
    this.btnManageDate = btnManageDate;
    this.btnManageSelf = btnManageSelf;
    this.btnNextManageDate = btnNextManageDate;
    this.btnSave = btnSave;
    this.editMemo = editMemo;
    this.layoutContent = layoutContent;
    this.layoutInputContent = layoutInputContent;
    this.txtContentInputTitle = txtContentInputTitle;
    this.txtContentRepeat = txtContentRepeat;
    this.txtContentTitle = txtContentTitle;
    this.txtManageDate = txtManageDate;
    this.txtManageDateTitle = txtManageDateTitle;
    this.txtNextManageDate = txtNextManageDate;
    this.txtNextManageDateTitle = txtNextManageDateTitle;
    this.txtPayDesc = txtPayDesc;
    this.txtPayValue = txtPayValue;
  }

  @NonNull
  public static InputCarContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The component parameter is @Nullable in the target
    // overload, so an unset default is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputCarContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends with a null parent and attachToRoot false, so the returned root is detached and
    // the caller decides where to attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputCarContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding class that belongs to this layout
    // id.
    return (InputCarContentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_car_input_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputCarContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InputCarContentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_car_input_content, null, false, component);
  }

  public static InputCarContentFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputCarContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InputCarContentFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_car_input_content);
  }
}
