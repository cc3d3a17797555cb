/*
 * Declares the typed view handle for the activity_intro layout. Six final fields hold the login
 * views, the wrapper FrameLayout around the Facebook LoginButton, and the logo; the protected
 * constructor sets each one once when a concrete subclass calls it. Every static bind and inflate
 * overload ends in either inflateInternal or the base bind with the activity_intro id, so the
 * result is always tied to that one resource. The deprecated forms take an explicit binding
 * component, and the others fill in the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.welvatia.groot.R;
import com.welvatia.groot.ui.KakaoLoginButton;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton facebookLoginBtn;

  @NonNull
  public final FrameLayout facebookLoginLayout;

  @NonNull
  public final LinearLayout googleLoginBtn;

  @NonNull
  public final KakaoLoginButton kakaoLoginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout naverLoginBtn;

  /**
   * Each view is stored exactly as given. googleLoginBtn and naverLoginBtn are both LinearLayout,
   * so a subclass passing them in swapped order would still compile and bind each field to the
   * other view.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton facebookLoginBtn, FrameLayout facebookLoginLayout, LinearLayout googleLoginBtn,
      KakaoLoginButton kakaoLoginBtn, ImageView logo, LinearLayout naverLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLoginBtn = facebookLoginBtn;
    this.facebookLoginLayout = facebookLoginLayout;
    this.googleLoginBtn = googleLoginBtn;
    this.kakaoLoginBtn = kakaoLoginBtn;
    this.logo = logo;
    this.naverLoginBtn = naverLoginBtn;
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    // Uses the component last installed through DataBindingUtil.setDefaultComponent, which is null
    // if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the caller only chooses the parent and whether the inflated tree
    // is added to it.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root stays detached, and the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_intro tree, and the cast relies on the base
    // bind returning a binding for that layout.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
