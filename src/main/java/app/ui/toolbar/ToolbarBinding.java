/*
 * Holds typed references to the toolbar layout's views, each looked up once by id. inflate creates
 * the layout, always unattached at first, adds it to the parent itself when asked, and hands the
 * root to bind. bind casts the root to RelativeLayout, looks up seven children in a fixed order,
 * and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welvatia.groot.R;

public final class ToolbarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final FrameLayout layoutLeftIcon;

  @NonNull
  public final ImageView newNotice;

  @NonNull
  public final ImageView toolbarLeftBtn;

  @NonNull
  public final TextView toolbarLeftTextView;

  @NonNull
  public final ImageView toolbarLogoImgView;

  @NonNull
  public final TextView toolbarLogoTextView;

  @NonNull
  public final ImageView toolbarRightBtn;

  private ToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBackground, @NonNull FrameLayout layoutLeftIcon,
      @NonNull ImageView newNotice, @NonNull ImageView toolbarLeftBtn,
      @NonNull TextView toolbarLeftTextView, @NonNull ImageView toolbarLogoImgView,
      @NonNull TextView toolbarLogoTextView, @NonNull ImageView toolbarRightBtn) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutLeftIcon = layoutLeftIcon;
    this.newNotice = newNotice;
    this.toolbarLeftBtn = toolbarLeftBtn;
    this.toolbarLeftTextView = toolbarLeftTextView;
    this.toolbarLogoImgView = toolbarLogoImgView;
    this.toolbarLogoTextView = toolbarLogoTextView;
    this.toolbarRightBtn = toolbarRightBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the inflated view;
    // inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.thanos_toolbar_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id,
    // skipping the return below.
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup.
      RelativeLayout layoutBackground = (RelativeLayout) rootView;

      id = R.id.layout_left_icon;
      // A null result counts as a missing view and leaves the block.
      FrameLayout layoutLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftIcon == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the earliest id is
      // reported.
      id = R.id.new_notice;
      ImageView newNotice = ViewBindings.findChildViewById(rootView, id);
      if (newNotice == null) {
        break missingId;
      }

      id = R.id.toolbar_left_btn;
      ImageView toolbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_left_text_view;
      TextView toolbarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_logo_img_view;
      ImageView toolbarLogoImgView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoImgView == null) {
        break missingId;
      }

      id = R.id.toolbar_logo_text_view;
      TextView toolbarLogoTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      ImageView toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutBackground.
      return new ToolbarBinding((RelativeLayout) rootView, layoutBackground, layoutLeftIcon,
          newNotice, toolbarLeftBtn, toolbarLeftTextView, toolbarLogoImgView, toolbarLogoTextView,
          toolbarRightBtn);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
