/*
 * Gives typed access to the views of dialog_calendar_memo_layout: an ImageView named btnClose, two
 * EditText fields for the memo title and content, and a TextView named saveBtn. Each inflate or
 * bind call reaches ViewDataBinding with that layout id, and the binding it returns is cast to
 * this type. The found views enter through the protected constructor and stay in final, non-null
 * fields. Overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the @Deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DialogCalendarMemoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edittextMemoContent;

  @NonNull
  public final EditText edittextMemoTitle;

  @NonNull
  public final TextView saveBtn;

  /**
   * Parameter order is alphabetical by field name, so edittextMemoContent comes before
   * edittextMemoTitle even though the title's id takes the lower slot, 2 against 3, in the
   * concrete binding.
   */
  protected DialogCalendarMemoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, EditText edittextMemoContent,
      EditText edittextMemoTitle, TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.edittextMemoContent = edittextMemoContent;
    this.edittextMemoTitle = edittextMemoTitle;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static DialogCalendarMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog's tree is added to root at once; with false, attaching is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCalendarMemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalendarMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCalendarMemoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendar_memo_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCalendarMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate ends here, with a null parent and no attachment.
    return (DialogCalendarMemoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendar_memo_layout, null, false, component);
  }

  public static DialogCalendarMemoLayoutBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from dialog_calendar_memo_layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarMemoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCalendarMemoLayoutBinding)bind(component, view, R.layout.dialog_calendar_memo_layout);
  }
}
