/*
 * Holds typed references to the nine views of the download screen layout and offers static ways to
 * create them. Each inflate overload given no component fetches DataBindingUtil's default
 * component and forwards to an overload that calls ViewDataBinding.inflateInternal with
 * R.layout.activity_download. The bind overloads likewise reach ViewDataBinding.bind for a view
 * that is already inflated. A concrete subclass fills the final fields through the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final Button btnOneMonthDownload;

  @NonNull
  public final TextView btnSample;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView checkPolicy;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final GrootToolbar toolbar;

  @NonNull
  public final TextView tvDownOneMonth;

  @NonNull
  public final TextView tvDownPremium;

  /**
   * Views arrive in alphabetical order of the field names, not layout order; a subclass must pass
   * them in exactly this sequence, since several share a type and a swapped pair would still
   * compile.
   */
  protected DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail, Button btnOneMonthDownload, TextView btnSample, Button btnSubscribe,
      TextView checkPolicy, LinearLayout layoutPremium, GrootToolbar toolbar,
      TextView tvDownOneMonth, TextView tvDownPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.btnOneMonthDownload = btnOneMonthDownload;
    this.btnSample = btnSample;
    this.btnSubscribe = btnSubscribe;
    this.checkPolicy = checkPolicy;
    this.layoutPremium = layoutPremium;
    this.toolbar = toolbar;
    this.tvDownOneMonth = tvDownOneMonth;
    this.tvDownPremium = tvDownPremium;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot false the returned view is
    // not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, as the overload it reaches
    // shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, so the layout resource is named only
    // in these places and in bind.
    return (DownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  public static DownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_download; the result is cast to this abstract
    // type.
    return (DownloadBinding) ViewDataBinding.bind(component, view, R.layout.activity_download);
  }
}
