/*
 * Holds the four views of the question entry layout: two EditTexts, an edit-button ImageView and a
 * save Button. Its static methods inflate R.layout.fragment_input_qna_layout or bind an already
 * inflated root of it. The short forms pass the library's default binding component to the forms
 * that take one, which call into the data binding library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class InputQnaBinding extends ViewDataBinding {

    public final EditText questionEmail;
    public final ImageView questionEmailEditBtn;
    public final EditText questionMsg;
    public final Button saveBtn;

    /**
     * Subclasses pass the looked-up views here, and each is kept in a final field.
     */
    protected InputQnaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText questionEmail
        , ImageView questionEmailEditBtn
        , EditText questionMsg
        , Button saveBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionEmail = questionEmail;
        this.questionEmailEditBtn = questionEmailEditBtn;
        this.questionMsg = questionMsg;
        this.saveBtn = saveBtn;
    }

    /**
     * Binds an existing view using the default component. root must come from this layout for the
     * cast to hold.
     */
    public static InputQnaBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InputQnaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputQnaBinding bind(View root, Object component) {
        // The cast assumes root was inflated from R.layout.fragment_input_qna_layout.
        return (InputQnaBinding)bind(component, root, R.layout.fragment_input_qna_layout);
    }

    @Deprecated
    public static InputQnaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The attachToRoot flag decides whether the inflated view is added to root or only uses
        // its layout params.
        return (InputQnaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_qna_layout, root, attachToRoot, component);
    }

    public static InputQnaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputQnaBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and no attach, so the caller must place the returned root view in a
        // hierarchy.
        return (InputQnaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_qna_layout, null, false, component);
    }
}
