/*
 * Exposes typed references to the inputUserPrev image and four work-type text views of the
 * fragment_input_user_taxitype layout, and creates bindings for that layout. The non-deprecated
 * inflate and bind overloads use the default binding component and forward to the deprecated
 * overloads. Those give the fixed layout resource to inflateInternal or bind. A concrete subclass
 * fills the five final fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class InputUserTaxiTypeFragmentBinding extends ViewDataBinding {

    /**
     * All five view fields are final and set only in the constructor, so they keep pointing at the
     * views found at bind time.
     */
    public final ImageView inputUserPrev;

    public final TextView inputUserWorkType1;

    public final TextView inputUserWorkType2;

    public final TextView inputUserWorkType3;

    public final TextView inputUserWorkType4;

    /**
     * Parameters arrive already cast and in field order. The four TextViews share a type, so
     * swapping two of them still compiles but wires the wrong views.
     */
    protected InputUserTaxiTypeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView inputUserPrev, TextView inputUserWorkType1
        , TextView inputUserWorkType2, TextView inputUserWorkType3
        , TextView inputUserWorkType4
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputUserPrev = inputUserPrev;
        this.inputUserWorkType1 = inputUserWorkType1;
        this.inputUserWorkType2 = inputUserWorkType2;
        this.inputUserWorkType3 = inputUserWorkType3;
        this.inputUserWorkType4 = inputUserWorkType4;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static InputUserTaxiTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputUserTaxiTypeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InputUserTaxiTypeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputUserTaxiTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_input_user_taxitype, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static InputUserTaxiTypeFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the inflated view is left detached for the caller to place.
        return inflateInternal(inflater, R.layout.fragment_input_user_taxitype, null, false, bindingComponent);
    }

    @Deprecated
    public static InputUserTaxiTypeFragmentBinding bind(View view, Object bindingComponent) {
        // The cast holds only for views of this layout, because a view from another layout yields
        // another binding type.
        return (InputUserTaxiTypeFragmentBinding) bind(bindingComponent, view, R.layout.fragment_input_user_taxitype);
    }
}
