/*
 * Holds typed references to the activity_map layout's ad frame and AdView, three text views, a
 * ServiceBar and a GrootToolbar, and creates bindings for that layout. The non-deprecated inflate
 * and bind overloads supply the default binding component and forward to the deprecated ones.
 * Those pass R.layout.activity_map to inflateInternal or bind. A subclass built from that layout
 * hands the seven views, already cast, to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;
import com.welvatia.groot.main.ServiceBar;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class MapActivityBinding extends ViewDataBinding {

    public final FrameLayout adFramelayout;
    public final AdView adView;

    public final TextView mapCurrentAddress;

    public final TextView mapDistance;

    public final TextView mapWorkingtime;

    public final ServiceBar serviceBar;

    public final GrootToolbar toolbar;

    /**
     * Argument order must match field order. The three TextViews share a type, so a swap among
     * them compiles but binds the wrong views.
     */
    protected MapActivityBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adFramelayout, AdView adView, TextView mapCurrentAddress
        , TextView mapDistance, TextView mapWorkingtime
        , ServiceBar serviceBar, GrootToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adFramelayout = adFramelayout;
        this.adView = adView;
        this.mapCurrentAddress = mapCurrentAddress;
        this.mapDistance = mapDistance;
        this.mapWorkingtime = mapWorkingtime;
        this.serviceBar = serviceBar;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true, the inflated hierarchy is added to root; with false, root only
     * supplies layout parameters.
     */
    public static MapActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MapActivityBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the result is unattached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MapActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static MapActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_map, null, false, bindingComponent);
    }

    @Deprecated
    public static MapActivityBinding bind(View view, Object bindingComponent) {
        // A view inflated from any other layout produces a different binding type, which would
        // make this cast fail.
        return (MapActivityBinding) bind(bindingComponent, view, R.layout.activity_map);
    }
}
