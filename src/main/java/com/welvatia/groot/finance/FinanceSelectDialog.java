/*
 * Shows one finance record in a bottom sheet with modify and delete buttons and, when
 * DateUtils.checkShowAD allows it, a banner ad. Callers set the record with setData and a listener
 * with setOnSelectDismissListener before the sheet is shown. onCreateView inflates the layout,
 * starts the ad load and calls bindData, which fills the icon, amount and description. A tap on
 * modify or delete reports FINANCE_SELECT_DIALOG_MODIFY or FINANCE_SELECT_DIALOG_DELETE to the
 * listener; the sheet does not dismiss itself on those taps.
 */
package com.welvatia.groot.finance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.finance.FinanceRecord;

import app.base2.AppConstants;
import app.base2.DateUtils;
import app.prefs.PrefsHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welvatia.groot.R;

public class FinanceSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Action codes passed to SelectDismissListener.onDismiss.
     */
    public static final int FINANCE_SELECT_DIALOG_MODIFY = 0;
    public static final int FINANCE_SELECT_DIALOG_DELETE = 1;
    private ImageView typeIcon;
    private TextView descText;
    private TextView moneyText;
    /**
     * Set in onAttach. bindData reads colors through it, so binding works only once the fragment
     * is attached.
     */
    private Context context;

    private FinanceRecord financeRecord;

    private SelectDismissListener dismissListener;
    private FrameLayout modifyButton;
    private FrameLayout deleteButton;
    private AdView adView;
    private LinearLayout adLayout;

    /**
     * With no record set, the sheet closes at once. Income records get income colors and an
     * incoming card or cash icon. Any other finance type gets expense colors, and any money type
     * other than card is drawn as cash.
     */
    private void bindData() {
        if (financeRecord == null) {
            FinanceSelectDialog.this.dismiss();
            return;
        }
        if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
            if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CARD()) {
                typeIcon.setImageResource(R.drawable.ic_card_in_l);
                moneyText.setTextColor(ContextCompat.getColor(context,R.color.groot_income));
                descText.setTextColor(ContextCompat.getColor(context,R.color.groot_income));
            } else {
                typeIcon.setImageResource(R.drawable.ic_cash_in_l);
                moneyText.setTextColor(ContextCompat.getColor(context,R.color.groot_income));
                descText.setTextColor(ContextCompat.getColor(context,R.color.groot_income));
            }
        } else {
            if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CARD()) {
                typeIcon.setImageResource(R.drawable.ic_card_out_l);
                moneyText.setTextColor(ContextCompat.getColor(context,R.color.groot_expense));
                descText.setTextColor(ContextCompat.getColor(context,R.color.groot_expense));
            } else {
                typeIcon.setImageResource(R.drawable.ic_cash_out_l);
                moneyText.setTextColor(ContextCompat.getColor(context,R.color.groot_expense));
                descText.setTextColor(ContextCompat.getColor(context,R.color.groot_expense));
            }
        }
        moneyText.setText(DateUtils.INSTANCE.getMoneyLocaleValue(financeRecord.getMoney()));
        descText.setText(financeRecord.getDesc());
    }

    /**
     * When the consent preference equals "NON_PERSONALIZED", adds the npa=1 network extra, which
     * asks AdMob for non-personalized ads. Any other or missing value builds a plain request.
     */
    public AdRequest loadAdRequest() {
        final String npaStr = PrefsHelper.INSTANCE.getStringValuePref(getContext(),PrefsHelper.INSTANCE.getSharedFileName(), AppConstants.INSTANCE.getSHARED_KEY_GDPR_CONSENT());
        AdRequest adRequest;
        if ((npaStr != null) && (npaStr.length() > 0) && npaStr.equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        return adRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // dismissListener is called without a null check, so setOnSelectDismissListener must be
        // called before the user can tap.
        if (view.getId() == R.id.finance_select_modify) {
            dismissListener.onDismiss(FINANCE_SELECT_DIALOG_MODIFY);
        } else if (view.getId() == R.id.finance_select_delete) {
            dismissListener.onDismiss(FINANCE_SELECT_DIALOG_DELETE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_finance_select_layout, container, false);
        typeIcon = (ImageView) v.findViewById(R.id.finance_select_money_type);
        descText = (TextView) v.findViewById(R.id.finance_select_money_desc);
        moneyText = (TextView) v.findViewById(R.id.finance_select_money);
        modifyButton = (FrameLayout) v.findViewById(R.id.finance_select_modify);
        modifyButton.setOnClickListener(this);
        deleteButton = (FrameLayout) v.findViewById(R.id.finance_select_delete);
        deleteButton.setOnClickListener(this);
        adView = (AdView) v.findViewById(R.id.adView);
        adLayout = (LinearLayout) v.findViewById(R.id.ad_framelayout);
        if(DateUtils.INSTANCE.checkShowAD(getContext())) {
            adView.loadAd(loadAdRequest());
        }else{
            // When ads are off, the ad area becomes INVISIBLE, so it still keeps its space in the
            // layout.
            adLayout.setVisibility(View.INVISIBLE);
        }
        // bindData runs last because it needs the views found above.
        bindData();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Releases the AdView along with the view hierarchy it belongs to, before the superclass
        // tears the view down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Must be called before the view is created, because onCreateView is the only place bindData
     * runs.
     */
    public void setData(FinanceRecord financeRecord) {
        this.financeRecord = financeRecord;
    }

    public void setOnSelectDismissListener(SelectDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface SelectDismissListener {
        public void onDismiss(int actionType);

    }
}
