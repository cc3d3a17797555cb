/*
 * Holds the seven views of the memo dialog layout: a close ImageView, delete and modify
 * LinearLayouts, two more ImageViews, and title and message TextViews. Its static methods inflate
 * R.layout.dialog_memo_layout or bind an existing root of it. The short forms insert the library's
 * default binding component and defer to the forms taking a component, which call into the data
 * binding library and cast the result.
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

public abstract class MemoDialogBinding extends ViewDataBinding {

    public final ImageView btnClose;
    public final LinearLayout deleteBtn;
    public final ImageView deleteMemoBtn;
    public final ImageView deleteModifyBtn;
    public final TextView memoMessage;
    public final TextView memoTitle;
    public final LinearLayout modifyBtn;

    /**
     * Subclasses supply the views here. Each is kept final, so a binding never switches to
     * different views.
     */
    protected MemoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose
        , LinearLayout deleteBtn
        , ImageView deleteMemoBtn
        , ImageView deleteModifyBtn
        , TextView memoMessage
        , TextView memoTitle
        , LinearLayout modifyBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.deleteBtn = deleteBtn;
        this.deleteMemoBtn = deleteMemoBtn;
        this.deleteModifyBtn = deleteModifyBtn;
        this.memoMessage = memoMessage;
        this.memoTitle = memoTitle;
        this.modifyBtn = modifyBtn;
    }

    /**
     * Binds an already inflated memo dialog view with the default component.
     */
    public static MemoDialogBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MemoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemoDialogBinding bind(View root, Object component) {
        // The cast assumes root was inflated from R.layout.dialog_memo_layout.
        return (MemoDialogBinding)bind(component, root, R.layout.dialog_memo_layout);
    }

    @Deprecated
    public static MemoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the view is added to root. When false, root only supplies
        // layout params.
        return (MemoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_memo_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by way of the overload below.
     */
    public static MemoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemoDialogBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view detached and without parent layout params, so the
        // caller adds it.
        return (MemoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_memo_layout, null, false, component);
    }
}
