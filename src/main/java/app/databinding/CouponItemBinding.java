/*
 * Holds the seven views of the coupon item layout as public final fields. Its static methods
 * either inflate R.layout.item_coupon or bind a view that was already inflated from it. The short
 * forms supply the library's default binding component and defer to the forms that take a
 * component. Those call into the data binding library and cast the result to this type. Subclasses
 * supply the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class CouponItemBinding extends ViewDataBinding {

    public final TextView btnUseCoupon;
    public final ImageView imgCoupon;
    public final LinearLayout layoutBg;
    public final LinearLayout layoutItem;
    public final TextView tvCouponDesc;
    public final TextView tvCouponTitle;
    public final TextView tvUseDateInfo;

    /**
     * Each view is stored once. Because the fields are final, a binding stays tied to the views it
     * was built with.
     */
    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnUseCoupon
        , ImageView imgCoupon
        , LinearLayout layoutBg
        , LinearLayout layoutItem
        , TextView tvCouponDesc
        , TextView tvCouponTitle
        , TextView tvUseDateInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUseCoupon = btnUseCoupon;
        this.imgCoupon = imgCoupon;
        this.layoutBg = layoutBg;
        this.layoutItem = layoutItem;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponTitle = tvCouponTitle;
        this.tvUseDateInfo = tvUseDateInfo;
    }

    public static CouponItemBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the new view is added to root. When false, root only supplies
     * layout params.
     */
    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponItemBinding bind(View root, Object component) {
        // The cast assumes root was inflated from R.layout.item_coupon.
        return (CouponItemBinding)bind(component, root, R.layout.item_coupon);
    }

    @Deprecated
    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
    }

    public static CouponItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponItemBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false. The view gets no parent layout params and is not
        // attached, so the caller must add it to a hierarchy.
        return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, null, false, component);
    }
}
