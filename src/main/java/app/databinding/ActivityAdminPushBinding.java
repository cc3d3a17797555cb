/*
 * Holds typed references to the views of the activity_admin_push layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Each overload
 * without a component forwards to a deprecated overload with DataBindingUtil's default component.
 * That overload calls ViewDataBinding's bind or inflateInternal with R.layout.activity_admin_push
 * and casts the result to this type. The class is abstract and its constructor protected, so
 * instances come only from a concrete subclass. Its final fields are set once in the constructor
 * and point at the same views for the binding's whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class ActivityAdminPushBinding extends ViewDataBinding {
  public final TextView btnAll;
  
  public final ImageView btnBack;
  
  public final TextView btnEn;
  
  public final TextView btnEs;
  
  public final TextView btnIndividual;
  
  public final TextView btnJa;
  
  public final TextView btnKo;
  
  public final ImageView btnSearch;
  
  public final TextView btnSendMessage;
  
  public final TextView btnUpdateSendMessage;
  
  public final EditText editMessage;
  
  public final EditText editName;
  
  public final LinearLayout layoutIndivisual;
  
  public final LinearLayout layoutLanguageInfo;
  
  public final LinearLayout layoutUserInfo;
  
  public final TextView tvLanguage;
  
  public final TextView tvToken;
  
  public final TextView tvUsername;
  
  /**
   * Stores each view passed in into the field of the same name. localFieldCount goes to
   * ViewDataBinding, which sizes its array of observable-field listeners from it, so it must match
   * what the concrete subclass declares.
   */
  protected ActivityAdminPushBinding(Object bindingComponent, View root, int localFieldCount, TextView btnAll, ImageView btnBack, TextView btnEn, TextView btnEs, TextView btnIndividual, TextView btnJa, TextView btnKo, ImageView btnSearch, TextView btnSendMessage, TextView btnUpdateSendMessage, EditText editMessage, EditText editName, LinearLayout layoutIndivisual, LinearLayout layoutLanguageInfo, LinearLayout layoutUserInfo, TextView tvLanguage, TextView tvToken, TextView tvUsername) {
    super(bindingComponent, root, localFieldCount);
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnEn = btnEn;
    this.btnEs = btnEs;
    this.btnIndividual = btnIndividual;
    this.btnJa = btnJa;
    this.btnKo = btnKo;
    this.btnSearch = btnSearch;
    this.btnSendMessage = btnSendMessage;
    this.btnUpdateSendMessage = btnUpdateSendMessage;
    this.editMessage = editMessage;
    this.editName = editName;
    this.layoutIndivisual = layoutIndivisual;
    this.layoutLanguageInfo = layoutLanguageInfo;
    this.layoutUserInfo = layoutUserInfo;
    this.tvLanguage = tvLanguage;
    this.tvToken = tvToken;
    this.tvUsername = tvUsername;
  }
  
  public static ActivityAdminPushBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAdminPushBinding bind(View view, Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding pick the binding class for activity_admin_push.
    // The cast then narrows that result and throws ClassCastException if it is not an
    // ActivityAdminPushBinding.
    return (ActivityAdminPushBinding)bind(bindingComponent, view, R.layout.activity_admin_push);
  }
  
  public static ActivityAdminPushBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAdminPushBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToParent false, the layout params on the XML root are dropped
    // and the root stays detached. Use the overload that takes a parent when the root must keep
    // them.
    return (ActivityAdminPushBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_push, null, false, bindingComponent);
  }
  
  public static ActivityAdminPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAdminPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the root is added to parent at once. With false, parent is only
    // used to build the root's layout params, and the caller adds the view later.
    return (ActivityAdminPushBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_push, parent, attachToParent, bindingComponent);
  }
}
