/*
 * Binds the activity_user_copy layout, with five views exposed as final fields plus one binding
 * variable, a list of ContactRecord held in mBoardList. The factories inflate the layout or bind
 * to an existing view with DataBindingUtil's default component and cast the result to this
 * abstract type. The variable is read through getBoardList, which returns the stored reference. It
 * is written through setBoardList, which is abstract, so the concrete subclass decides how the
 * value is stored and whether views refresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

import java.util.List;

import records.ContactRecord;

public abstract class ActivityUserCopyBinding extends ViewDataBinding {
  public final FrameLayout btnBack;
  
  public final LinearLayout btnConfirm;
  
  public final TextView deleteMemoBtn;
  
  public final EditText editFromUserId;
  
  public final EditText editToUserId;
  
  /**
   * Null until a subclass assigns it. getBoardList returns this same list reference, not a copy,
   * so changes made through it are seen by everyone holding it.
   */
  protected List<ContactRecord> mBoardList;
  
  protected ActivityUserCopyBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout btnBack, LinearLayout btnConfirm, TextView deleteMemoBtn, EditText editFromUserId, EditText editToUserId) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.deleteMemoBtn = deleteMemoBtn;
    this.editFromUserId = editFromUserId;
    this.editToUserId = editToUserId;
  }
  
  public static ActivityUserCopyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityUserCopyBinding bind(View view, Object bindingComponent) {
    // ViewDataBinding resolves the binding for R.layout.activity_user_copy on this view. The cast
    // throws ClassCastException if the resolved binding is some other class.
    return (ActivityUserCopyBinding)bind(bindingComponent, view, R.layout.activity_user_copy);
  }
  
  public static ActivityUserCopyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityUserCopyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the root is detached and its XML layout params are not
    // applied.
    return (ActivityUserCopyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_copy, null, false, bindingComponent);
  }
  
  public static ActivityUserCopyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityUserCopyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ActivityUserCopyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_copy, parent, attachToParent, bindingComponent);
  }
  
  public List<ContactRecord> getBoardList() {
    return this.mBoardList;
  }
  
  /**
   * Left abstract, so the stored value and any rebinding it triggers depend entirely on the
   * concrete subclass in use.
   */
  public abstract void setBoardList(List<ContactRecord> boardList);
}
