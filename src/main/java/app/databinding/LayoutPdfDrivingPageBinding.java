/*
 * Gives typed access to the views of the layout_pdf_driving_page layout and creates bindings for
 * it through static factories that all use that layout id. layoutDrivingInfoPage is a ViewGroup,
 * layoutDrivingItem is a plain View and the remaining six fields are TextViews. Overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class LayoutPdfDrivingPageBinding extends ViewDataBinding {
  /**
   * Typed ViewGroup, so callers can add or remove child views without a cast.
   */
  @NonNull
  public final ViewGroup layoutDrivingInfoPage;

  /**
   * Typed plain View; layout-specific calls on it need a cast.
   */
  @NonNull
  public final View layoutDrivingItem;

  @NonNull
  public final TextView tvDistanceAverage;

  @NonNull
  public final TextView tvDistanceSum;

  @NonNull
  public final TextView tvDrivingPageInfo;

  @NonNull
  public final TextView tvDrivingTitle;

  @NonNull
  public final TextView tvTimeAverage;

  @NonNull
  public final TextView tvTimeSum;

  protected LayoutPdfDrivingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup layoutDrivingInfoPage, View layoutDrivingItem, TextView tvDistanceAverage,
      TextView tvDistanceSum, TextView tvDrivingPageInfo, TextView tvDrivingTitle,
      TextView tvTimeAverage, TextView tvTimeSum) {
    // Each argument goes to the field of the same name. The six TextView parameters are adjacent,
    // so a subclass swapping them compiles but fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDrivingInfoPage = layoutDrivingInfoPage;
    this.layoutDrivingItem = layoutDrivingItem;
    this.tvDistanceAverage = tvDistanceAverage;
    this.tvDistanceSum = tvDistanceSum;
    this.tvDrivingPageInfo = tvDrivingPageInfo;
    this.tvDrivingTitle = tvDrivingTitle;
    this.tvTimeAverage = tvTimeAverage;
    this.tvTimeSum = tvTimeSum;
  }

  @NonNull
  public static LayoutPdfDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfDrivingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding class that belongs to this layout
    // id.
    return (LayoutPdfDrivingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_driving_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPdfDrivingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_driving_page, null, false, component);
  }

  public static LayoutPdfDrivingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdfDrivingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdfDrivingPageBinding) ViewDataBinding.bind(component, view, R.layout.layout_pdf_driving_page);
  }
}
