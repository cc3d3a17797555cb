/*
 * Gives typed access to the toolbar and web view of the activity_webview layout and creates
 * bindings for it. The default-component inflate and bind overloads forward to the deprecated ones
 * that take a binding component. Those pass the fixed layout resource to inflateInternal or bind.
 * A concrete subclass supplies both views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;
import com.welvatia.thanos.widget.ThanosWebView;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    /**
     * Both view fields are final and assigned only in the constructor.
     */
    public final GrootToolbar toolbar;
    public final ThanosWebView webview;

    protected WebViewActivityBinding(Object bindingComponent, View root, int localFieldCount
        , GrootToolbar toolbar, ThanosWebView webview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root is used only
     * for layout parameters.
     */
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // There is no parent and no attachment, so the caller must add the view to a hierarchy.
        return inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }

    @Deprecated
    public static WebViewActivityBinding bind(View view, Object bindingComponent) {
        // The layout id decides which binding class comes back, which is what makes this cast hold
        // for views of this layout.
        return (WebViewActivityBinding) bind(bindingComponent, view, R.layout.activity_webview);
    }
}
