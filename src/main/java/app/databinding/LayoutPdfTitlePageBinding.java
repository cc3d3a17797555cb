/*
 * Exposes the twelve views of the layout_pdf_title_page layout, five LinearLayouts and seven
 * TextViews, as final fields that a subclass sets through the protected constructor. The bind and
 * inflate overloads without a component add DataBindingUtil's default component and call the
 * deprecated overloads. Those pass R.layout.layout_pdf_title_page to ViewDataBinding, either
 * binding an existing view or inflating a new tree, and cast the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class LayoutPdfTitlePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final LinearLayout layoutDrivingInfo;

  @NonNull
  public final LinearLayout layoutFinance;

  @NonNull
  public final LinearLayout layoutTitleItem;

  @NonNull
  public final LinearLayout layoutWorkingtime;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleNetincome;

  @NonNull
  public final TextView tvTitlePageInfo;

  @NonNull
  public final TextView tvWorkingtime;

  /**
   * The first five view parameters are all LinearLayouts and the last seven are all TextViews.
   * Within either group, the compiler cannot catch two views passed in swapped order, for example
   * tvDistance and tvDriver. Only the order of the parameters decides which field each view ends
   * up in.
   */
  protected LayoutPdfTitlePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDistance, LinearLayout layoutDrivingInfo, LinearLayout layoutFinance,
      LinearLayout layoutTitleItem, LinearLayout layoutWorkingtime, TextView tvCarNumber,
      TextView tvDistance, TextView tvDriver, TextView tvTitleDate, TextView tvTitleNetincome,
      TextView tvTitlePageInfo, TextView tvWorkingtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDistance = layoutDistance;
    this.layoutDrivingInfo = layoutDrivingInfo;
    this.layoutFinance = layoutFinance;
    this.layoutTitleItem = layoutTitleItem;
    this.layoutWorkingtime = layoutWorkingtime;
    this.tvCarNumber = tvCarNumber;
    this.tvDistance = tvDistance;
    this.tvDriver = tvDriver;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleNetincome = tvTitleNetincome;
    this.tvTitlePageInfo = tvTitlePageInfo;
    this.tvWorkingtime = tvWorkingtime;
  }

  @NonNull
  public static LayoutPdfTitlePageBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfTitlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfTitlePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page's top view is returned unattached and must be added or
    // measured by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPdfTitlePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.layout_pdf_title_page belonging to this binding type.
    return (LayoutPdfTitlePageBinding)bind(component, view, R.layout.layout_pdf_title_page);
  }

  @Deprecated
  @NonNull
  public static LayoutPdfTitlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument component form below. Both pass
    // this layout id to inflateInternal.
    return (LayoutPdfTitlePageBinding)inflateInternal(inflater, R.layout.layout_pdf_title_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPdfTitlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, giving the same result as the one-argument
    // inflate.
    return (LayoutPdfTitlePageBinding)inflateInternal(inflater, R.layout.layout_pdf_title_page, null, false, component);
  }
}
