/*
 * Gives typed access to the one recycler view of the fragment_common_qna_layout layout and creates
 * bindings for that layout. The short inflate and bind overloads fill in the default binding
 * component and forward to the deprecated overloads. Those pass the fixed layout resource to
 * inflateInternal or bind. The class is abstract, so whatever those calls build is a subclass that
 * hands the recycler view to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class CommonQnaFragmentBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so it keeps pointing at the view found when the
     * binding was built.
     */
    public final BaseRecyclerView recyclerView;

    /**
     * localFieldCount goes straight to the base class, and the recycler view must already be cast
     * to its type by the caller.
     */
    protected CommonQnaFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , BaseRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static CommonQnaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonQnaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonQnaFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonQnaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_common_qna_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CommonQnaFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and no attachment, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflateInternal(inflater, R.layout.fragment_common_qna_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static CommonQnaFragmentBinding bind(View view, Object bindingComponent) {
        // The cast holds because the layout id decides which binding type is built for a view of
        // this layout.
        return (CommonQnaFragmentBinding) bind(bindingComponent, view, R.layout.fragment_common_qna_layout);
    }
}
