/*
 * Holds the twenty views of the user settings screen as public final fields. These are mostly
 * LinearLayout buttons, plus ImageViews, TextViews, an EditText and a GrootToolbar. Its static
 * methods inflate R.layout.activity_setting_user_info or bind an already inflated root of it. The
 * short forms pass the library's default binding component on to the forms that take one. Those
 * call into the data binding library and cast what it returns to this type. Subclasses look up the
 * views and pass them in through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class SettingUserInfoBinding extends ViewDataBinding {

    /**
     * Most entries here are LinearLayouts used as tap targets, while btnEndDate and btnWorkingType
     * are ImageViews. Callers attach listeners to these directly.
     */
    public final LinearLayout btnAd;
    public final LinearLayout btnAppInfo;
    public final LinearLayout btnDayoffType;
    public final ImageView btnEndDate;
    public final LinearLayout btnFinanceSetting;
    public final LinearLayout btnPdfDownload;
    public final LinearLayout btnPremium;
    public final LinearLayout btnQuestion;
    public final LinearLayout btnRecommend;
    public final LinearLayout btnSetting;
    public final ImageView btnWorkingType;
    public final ImageView imgWorkingType;
    public final TextView inputUserInfoEndDateValue;
    public final EditText nickNameEdit;
    public final ImageView nickNameEditBtn;
    public final GrootToolbar toolbar;
    public final TextView tvDayoffDesc;
    public final TextView tvDayoffType;
    public final TextView tvWorkingType;
    public final TextView userEmail;

    /**
     * The twenty views are passed in this exact order. A subclass that swaps two of the same type
     * would wire the wrong widget without any error.
     */
    protected SettingUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnAd
        , LinearLayout btnAppInfo
        , LinearLayout btnDayoffType
        , ImageView btnEndDate
        , LinearLayout btnFinanceSetting
        , LinearLayout btnPdfDownload
        , LinearLayout btnPremium
        , LinearLayout btnQuestion
        , LinearLayout btnRecommend
        , LinearLayout btnSetting
        , ImageView btnWorkingType
        , ImageView imgWorkingType
        , TextView inputUserInfoEndDateValue
        , EditText nickNameEdit
        , ImageView nickNameEditBtn
        , GrootToolbar toolbar
        , TextView tvDayoffDesc
        , TextView tvDayoffType
        , TextView tvWorkingType
        , TextView userEmail
    ) {
        // The parent receives the component, root and observed-field count. The fields below are
        // then assigned once each.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAd = btnAd;
        this.btnAppInfo = btnAppInfo;
        this.btnDayoffType = btnDayoffType;
        this.btnEndDate = btnEndDate;
        this.btnFinanceSetting = btnFinanceSetting;
        this.btnPdfDownload = btnPdfDownload;
        this.btnPremium = btnPremium;
        this.btnQuestion = btnQuestion;
        this.btnRecommend = btnRecommend;
        this.btnSetting = btnSetting;
        this.btnWorkingType = btnWorkingType;
        this.imgWorkingType = imgWorkingType;
        this.inputUserInfoEndDateValue = inputUserInfoEndDateValue;
        this.nickNameEdit = nickNameEdit;
        this.nickNameEditBtn = nickNameEditBtn;
        this.toolbar = toolbar;
        this.tvDayoffDesc = tvDayoffDesc;
        this.tvDayoffType = tvDayoffType;
        this.tvWorkingType = tvWorkingType;
        this.userEmail = userEmail;
    }

    /**
     * Uses the default component. root must come from this layout for the cast to succeed.
     */
    public static SettingUserInfoBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component. attachToRoot controls whether the new view is added to root.
     */
    public static SettingUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingUserInfoBinding bind(View root, Object component) {
        // The cast assumes root was inflated from R.layout.activity_setting_user_info.
        return (SettingUserInfoBinding)bind(component, root, R.layout.activity_setting_user_info);
    }

    @Deprecated
    public static SettingUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only provides layout params and the caller attaches the
        // view.
        return (SettingUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_user_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent through the overload below.
     */
    public static SettingUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingUserInfoBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root's layout params from the XML are not applied until the
        // caller adds it to a container.
        return (SettingUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_user_info, null, false, component);
    }
}
