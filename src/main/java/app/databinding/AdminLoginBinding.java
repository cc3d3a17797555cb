/*
 * Declares the typed view handle for the activity_admin_login layout: a back FrameLayout and five
 * TextViews, all set once by the protected constructor. It also carries one bindable value, a list
 * of ContactRecord. Its setter is abstract, so storing the list and refreshing views is left to
 * the concrete subclass, while the getter here returns the stored field. The static bind and
 * inflate overloads all end in inflateInternal or the base bind with the activity_admin_login id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

import java.util.List;

import records.ContactRecord;

public abstract class AdminLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView tvTodayLogin;

  @NonNull
  public final TextView tvTodaySign;

  @NonNull
  public final TextView tvWeekLogin;

  @NonNull
  public final TextView tvWeekSign;

  @NonNull
  public final TextView tvYesterdaySign;

  /**
   * Null until a subclass assigns it; getBoardList hands back this same reference.
   */
  protected List<ContactRecord> boardList;

  /**
   * All five TextView parameters share one type. A subclass passing them in a different order
   * would compile and attach each field to the wrong view.
   */
  protected AdminLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnBack, TextView tvTodayLogin, TextView tvTodaySign, TextView tvWeekLogin,
      TextView tvWeekSign, TextView tvYesterdaySign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTodayLogin = tvTodayLogin;
    this.tvTodaySign = tvTodaySign;
    this.tvWeekLogin = tvWeekLogin;
    this.tvWeekSign = tvWeekSign;
    this.tvYesterdaySign = tvYesterdaySign;
  }

  @NonNull
  public static AdminLoginBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; the caller controls only the parent, whether to attach, and the
    // component.
    return ViewDataBinding.<AdminLoginBinding>inflateInternal(inflater, R.layout.activity_admin_login, root, attachToRoot, component);
  }

  @NonNull
  public static AdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflater has no parent layout parameters to apply to the root.
    return ViewDataBinding.<AdminLoginBinding>inflateInternal(inflater, R.layout.activity_admin_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdminLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_admin_login tree.
    return (AdminLoginBinding)bind(component, view, R.layout.activity_admin_login);
  }

  /**
   * boardList is protected, so only same-package code and subclasses can write it directly; other
   * callers go through this setter.
   */
  public abstract void setBoardList(@Nullable List<ContactRecord> boardList);

  @Nullable
  public List<ContactRecord> getBoardList() {
    return boardList;
  }
}
