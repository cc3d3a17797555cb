/*
 * Gives typed, non-null handles to the views of the activity_premium layout: the subscribe button
 * and related text, the five detail entries, the policy and price texts, a toolbar image and two
 * container layouts. A caller gets an instance either by inflating the layout through a static
 * inflate overload or by wrapping an already-inflated root view with bind. The overloads without a
 * component argument take DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. The class is abstract, so a concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView btnDetailAd;
  @NonNull
  public final TextView btnDetailCargo;
  @NonNull
  public final TextView btnDetailChart;
  @NonNull
  public final TextView btnDetailGraph;
  @NonNull
  public final TextView btnDetailPdf;
  @NonNull
  public final Button btnSubscribe;
  @NonNull
  public final TextView btnSubscribeCancel;
  @NonNull
  public final TextView checkPolicy;
  @NonNull
  public final LinearLayout layoutPremium;
  @NonNull
  public final LinearLayout layoutSubscribeBtn;
  @NonNull
  public final ImageView toolbarLeftBtn;
  @NonNull
  public final TextView tvPremiumPrice;

  /**
   * Stores each view reference once in a final field, so a binding stays tied to the views it was
   * built with; _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView btnDetailAd, @NonNull TextView btnDetailCargo,
      @NonNull TextView btnDetailChart, @NonNull TextView btnDetailGraph,
      @NonNull TextView btnDetailPdf, @NonNull Button btnSubscribe,
      @NonNull TextView btnSubscribeCancel, @NonNull TextView checkPolicy,
      @NonNull LinearLayout layoutPremium, @NonNull LinearLayout layoutSubscribeBtn,
      @NonNull ImageView toolbarLeftBtn, @NonNull TextView tvPremiumPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailAd = btnDetailAd;
    this.btnDetailCargo = btnDetailCargo;
    this.btnDetailChart = btnDetailChart;
    this.btnDetailGraph = btnDetailGraph;
    this.btnDetailPdf = btnDetailPdf;
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribeCancel = btnSubscribeCancel;
    this.checkPolicy = checkPolicy;
    this.layoutPremium = layoutPremium;
    this.layoutSubscribeBtn = layoutSubscribeBtn;
    this.toolbarLeftBtn = toolbarLeftBtn;
    this.tvPremiumPrice = tvPremiumPrice;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so the caller need not; root may be null, and attachToRoot
    // true adds the inflated view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both name
    // R.layout.activity_premium; the two ids must stay equal or the paths would build different
    // view trees.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this type; view is expected to be the root of an
    // activity_premium layout.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
