/*
 * Edits one existing finance record in a dialog. The constructor copies the caller's record, and
 * onCreate wires the layout and fills the fields from that copy. Taps on card/cash, the
 * description grid and the numeric keypad then change the copy, the StringBuilder moneyInput and
 * the edit fields. refreshUi re-applies income or expense styling and reloads the description
 * choices whenever the money type changes. Pressing next builds a new FinanceRecord from the
 * current values, with the original id, and passes it to InputDismissListener before dismissing;
 * previous dismisses without calling it.
 */
package com.welvatia.groot.finance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.finance.FinanceRecord;
import app.finance.SelectableItem;

import app.base2.AppConstants;
import app.base2.DateUtils;
import app.prefs.PrefsHelper;

import com.welvatia.groot.R;
import com.welvatia.groot.auth.GrootAuthManager;
import com.welvatia.groot.ui.GrootToast;

import java.util.ArrayList;

/**
 * Acts as the click listener for the card and cash buttons, the keypad keys, clear and next, and
 * dispatches on view id in onClick.
 */
public class FinanceEditDialog extends Dialog implements View.OnClickListener {

    private ImageView moneyTypeIcon;
    private EditText descEdit;
    private EditText memoEdit;
    private EditText moneyEdit;
    private TextView titleText;
    private Context context;
    private GridView descGrid;

    /**
     * Keypad digits, later read by Float.valueOf. onCreate and the clear key leave it at "0", so
     * keys append after a leading zero: pressing 1 then 2 gives "012", which parses as 12.
     */
    private StringBuilder moneyInput = new StringBuilder();
    /**
     * Holds the ten digit keys, the decimal key and the clear key, so refreshUi can recolor them
     * together.
     */
    private ArrayList<TextView> keypadViews = new ArrayList<TextView>();

    private FrameLayout cardButton;
    private FrameLayout cashButton;
    private ImageView cardIcon;
    private ImageView cashIcon;
    private TextView preButton;
    private TextView nextButton;

    /**
     * Labels from the last loadDescList call, taken either from preferences split on '#' or from a
     * string-array resource.
     */
    private String[] descArray;

    private DescAdapter descAdapter;
    private InputDismissListener dismissListener;
    /**
     * Private copy of the record being edited. Card/cash taps change its money type, and its
     * finance type picks both the styling and the description list.
     */
    private FinanceRecord financeRecord;

    /**
     * Used as the saved record's date in place of the record's own date.
     */
    private String dateString;

    public FinanceEditDialog(final Context context, FinanceRecord financeRecord, String dateString) {
        super(context);
        this.context = context;
        // Copies each field and the id into a new FinanceRecord, so toggling card/cash here
        // changes only the copy; the caller receives a separate record through the listener.
        this.financeRecord = new FinanceRecord(financeRecord.getFinanceType(), financeRecord.getMoneyType(), financeRecord.getMoney(), financeRecord.getDesc(), financeRecord.getDate(), financeRecord.getMemo());
        this.financeRecord.setId(financeRecord.getId());
        this.dateString = dateString;
    }

    /**
     * Builds unselected SelectableItems for the description grid. For income or expense, a
     * non-empty saved list in preferences wins and is split on '#', so "A#B" gives two items.
     * Car-manage records never read preferences and use their own array. Otherwise the default
     * array depends on the signed-in user's vehicle type and taxi work type, and on whether the
     * record is income; any non-income type gets an expense array.
     */
    private ArrayList<SelectableItem> loadDescList() {
        String descList = null;
        if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
            descList = PrefsHelper.INSTANCE.getStringValuePref(getContext(), PrefsHelper.INSTANCE.getSharedFileName(),AppConstants.INSTANCE.getSHARED_KEY_FINANCE_INCOME_LIST());
        } else if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_EXPENSE()) {
            descList = PrefsHelper.INSTANCE.getStringValuePref(getContext(), PrefsHelper.INSTANCE.getSharedFileName(),AppConstants.INSTANCE.getSHARED_KEY_FINANCE_EXPENSE_LIST());
        }
        ArrayList<SelectableItem> descItems = new ArrayList<>();
        if (descList != null && descList.length() > 0) {
            descArray = descList.split("#");
        } else if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_CAR_MANAGE()) {
            descArray = getContext().getResources().getStringArray(R.array.finance_desc_car_manage);
        } else {
            if (GrootAuthManager.getInstance().getAuthUserData().getVehicleType() == AppConstants.INSTANCE.getUSER_VEHICLE_TYPE_TAXI()){
                if (GrootAuthManager.getInstance().getAuthUserData().getWorkType() == AppConstants.INSTANCE.getUSER_TAXI_TYPE_PERSONAL()){
                    if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                        descArray = getContext().getResources().getStringArray(R.array.finance_desc_personal_income);
                    }else {
                        descArray = getContext().getResources().getStringArray(R.array.finance_desc_personal_expense);
                    }
                }else {
                    if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                        descArray = getContext().getResources().getStringArray(R.array.finance_desc_corp_income);
                    }else {
                        descArray = getContext().getResources().getStringArray(R.array.finance_desc_corp_expense);
                    }
                }
            }else{
                if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                    descArray = getContext().getResources().getStringArray(R.array.finance_desc_normal_income);
                }else {
                    descArray = getContext().getResources().getStringArray(R.array.finance_desc_normal_expense);
                }
            }

        }
        // New items start unselected, so every reload clears any grid highlight.
        for (int i = 0; i < descArray.length; i++ ) {
            SelectableItem selectableItem = new SelectableItem();
            selectableItem.setDesc(descArray[i]);
            descItems.add(selectableItem);
        }
        return descItems;
    }

    /**
     * Grid adapter over SelectableItem descriptions. The finance type given at construction fixes
     * its income or expense colors, and its click handlers write into the dialog's descEdit.
     */
    public class DescAdapter extends BaseAdapter {

        private Context context;
        private int financeType = 0;

        public DescAdapter(Context context, ArrayList<SelectableItem> descArray, int financeType) {
            this.descs = descArray;
            this.context = context;
            this.financeType = financeType;
        }

        private ArrayList<SelectableItem> descs;

        @Override
        public int getCount() {
            return descs.size();
        }

        @Override
        public Object getItem(int i) {
            return descs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            DescViewHolder dViewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_finance_desc, parent,
                        false);
                dViewHolder = new DescViewHolder();
                dViewHolder.titleView = ((TextView) convertView.findViewById(R.id.desc_title));
                dViewHolder.pencilView = ((ImageView) convertView.findViewById(R.id.desc_pencil));
                convertView.setTag(dViewHolder);
            } else {
                dViewHolder = (DescViewHolder) convertView.getTag();
            }
            SelectableItem item = descs.get(i);
            // An item whose text is exactly "User" shows the pencil icon, which opens free-text
            // entry, in place of a label.
            if (item.getDesc().equals("User")) {
                dViewHolder.pencilView.setVisibility(View.VISIBLE);
                dViewHolder.titleView.setVisibility(View.GONE);
            } else {
                dViewHolder.pencilView.setVisibility(View.GONE);
                dViewHolder.titleView.setVisibility(View.VISIBLE);
            }

            dViewHolder.titleView.setText(item.getDesc());
            // A selected item gets the filled button background; an unselected one gets the
            // outline with the income or expense text color.
            if (item.isSelected()) {
                if (financeType == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                    dViewHolder.titleView.setBackgroundResource(R.drawable.groot_rounded_finance_income_btn_bg);
                    dViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.groot_color1));
                } else {
                    dViewHolder.titleView.setBackgroundResource(R.drawable.groot_rounded_finance_expense_btn_bg);
                    dViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.groot_color1));
                }
            } else {
                if (financeType == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                    dViewHolder.titleView.setBackgroundResource(R.drawable.background_rounded_income_line_layout);
                    dViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.groot_income));
                } else {
                    dViewHolder.titleView.setBackgroundResource(R.drawable.background_rounded_expense_line_layout);
                    dViewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.groot_expense));
                }
            }
            // Selection is exclusive: every item is cleared before this one is marked, then the
            // label text is copied into descEdit and the grid is redrawn to show the new
            // highlight.
            dViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves focus to the tapped label so neither edit text keeps it.
                    dViewHolder.titleView.setFocusableInTouchMode(true);
                    dViewHolder.titleView.requestFocus();
                    for (int i = 0; i < descs.size(); i++) {
                        descs.get(i).setSelected(false);
                    }
                    item.setSelected(true);
                    descEdit.setText(dViewHolder.titleView.getText());
                    DescAdapter.this.notifyDataSetChanged();
                }
            });

            // The pencil clears descEdit and every selection, then opens the keyboard on descEdit
            // so the user can type a custom description.
            dViewHolder.pencilView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descEdit.setText("");
                    for (int i = 0; i < descs.size(); i++) {
                        descs.get(i).setSelected(false);
                    }
                    focusAndShowKeyboard(descEdit);
                    DescAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Replaces the list without redrawing it; callers follow with notifyDataSetChanged, as
         * refreshUi does.
         */
        public void setData(ArrayList<SelectableItem> items) {
            descs = items;
        }

        private class DescViewHolder {
            TextView titleView;
            ImageView pencilView;
        }
    }

    /**
     * Posted to the view's queue, so focus and the soft keyboard are requested after the current
     * click handling finishes; showSoftInput is called with no flags.
     */
    private void focusAndShowKeyboard(final EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        });
    }


    /**
     * Re-applies every color and icon from financeRecord. Income gets income drawables and any
     * other finance type gets expense ones. The card or cash button matching the money type gets
     * the filled background, and a money type that is neither leaves the buttons and icons
     * unchanged. It also resets descEdit and memoEdit to the record's stored values and reloads
     * the description list, so onCreate must bind all views and create descAdapter first.
     */
    private void refreshUi() {
        if (financeRecord != null) {
            if (financeRecord.getFinanceType() == AppConstants.INSTANCE.getFINANCE_INPUT_INCOME()) {
                titleText.setText(context.getString(R.string.groot_income));
                titleText.setBackgroundResource(R.drawable.background_rounded_income_title_layout);
                moneyEdit.setTextColor(ContextCompat.getColor(context, R.color.groot_income));
                descEdit.setTextColor(ContextCompat.getColor(context, R.color.groot_income));
                if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CARD()) {
                    cardButton.setBackgroundResource(R.drawable.groot_rounded_finance_income_btn_bg);
                    cashButton.setBackgroundResource(R.drawable.background_rounded_income_line_layout);
                    moneyTypeIcon.setImageResource(R.drawable.ic_card_in_l);
                    cardIcon.setImageResource(R.drawable.ic_card_in_l2);
                    cashIcon.setImageResource(R.drawable.ic_cash_in_l);
                } else if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CASH()) {
                    cardButton.setBackgroundResource(R.drawable.background_rounded_income_line_layout);
                    cashButton.setBackgroundResource(R.drawable.groot_rounded_finance_income_btn_bg);
                    moneyTypeIcon.setImageResource(R.drawable.ic_cash_in_l);
                    cardIcon.setImageResource(R.drawable.ic_card_in_l);
                    cashIcon.setImageResource(R.drawable.ic_cash_in_l2);
                }
                // Every keypad key, including clear, takes the outline style of the current type.
                for (int i = 0; i < keypadViews.size(); i++) {
                    keypadViews.get(i).setBackgroundResource(R.drawable.background_rounded_income_line_layout);
                    keypadViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.selector_finance_income_text_color));
                }
                nextButton.setBackgroundResource(R.drawable.background_rounded_income_layout);

            } else {

                titleText.setText(context.getString(R.string.groot_expense));
                titleText.setBackgroundResource(R.drawable.background_rounded_expense_title_layout);
                moneyEdit.setTextColor(ContextCompat.getColor(context, R.color.groot_expense));
                descEdit.setTextColor(ContextCompat.getColor(context, R.color.groot_expense));
                if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CARD()) {
                    cardButton.setBackgroundResource(R.drawable.groot_rounded_finance_expense_btn_bg);
                    cashButton.setBackgroundResource(R.drawable.background_rounded_expense_line_layout);
                    moneyTypeIcon.setImageResource(R.drawable.ic_card_out_l);
                    cardIcon.setImageResource(R.drawable.ic_card_out_l2);
                    cashIcon.setImageResource(R.drawable.ic_cash_out_l);
                } else if (financeRecord.getMoneyType() == AppConstants.INSTANCE.getFINANCE_MONEY_CASH()) {
                    cardButton.setBackgroundResource(R.drawable.background_rounded_expense_line_layout);
                    cashButton.setBackgroundResource(R.drawable.groot_rounded_finance_expense_btn_bg);
                    moneyTypeIcon.setImageResource(R.drawable.ic_cash_out_l);
                    cardIcon.setImageResource(R.drawable.ic_card_out_l);
                    cashIcon.setImageResource(R.drawable.ic_cash_out_l2);
                }
                for (int i = 0; i < keypadViews.size(); i++) {
                    keypadViews.get(i).setBackgroundResource(R.drawable.background_rounded_expense_line_layout);
                    keypadViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.selector_finance_expense_text_color));
                }
                nextButton.setBackgroundResource(R.drawable.background_rounded_expense_layout);
            }
            descEdit.setText(financeRecord.getDesc());
            memoEdit.setText(financeRecord.getMemo());
            descAdapter.setData(loadDescList());
            descAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Dispatches on view id. The id checks come before the TextView fallback because clear,
     * previous and next are TextViews too; otherwise they would fall into the keypad branch and
     * append their labels to the amount.
     */
    @Override
    public void onClick(View view) {
        // Card and cash only change the copy's money type; refreshUi then redraws.
        if (view.getId() == R.id.finance_input_select_type_card) {
            financeRecord.setMoneyType(AppConstants.INSTANCE.getFINANCE_MONEY_CARD());
            refreshUi();
        } else if (view.getId() == R.id.finance_input_select_type_cash) {
            financeRecord.setMoneyType(AppConstants.INSTANCE.getFINANCE_MONEY_CASH());
            refreshUi();
        } else if (view.getId() == R.id.finance_input_money_c) {
            // Clear restarts the amount at "0" and shows it formatted.
            moneyInput = new StringBuilder();
            moneyInput.append("0");
            updateMoneyDisplay();
        } else if (view.getId() == R.id.pre_btn) {
            FinanceEditDialog.this.dismiss();
            return;
        } else if (view.getId() == R.id.next_btn) {

            // moneyInput is still "0" if no keypad key was pressed since onCreate or the last
            // clear, while moneyEdit shows the record's stored amount. In that case the shown text
            // is turned back into a number and appended after the "0": if stripNonDigits returns
            // "1500", moneyInput becomes "01500.0", which parses as 1500.
            if (moneyInput.toString().equals("0") && moneyEdit.getText().toString().length() > 0) {
                if(moneyEdit.getText().toString().isEmpty()) {
                    moneyInput = new StringBuilder();
                    moneyInput.append("0");
                }else {
                    moneyInput.append(Float.valueOf(DateUtils.INSTANCE.stripNonDigits(moneyEdit.getText().toString())));
                }
                updateMoneyDisplay();
            }
            // An amount Float.valueOf rejects, such as "0.." after pressing the decimal key twice,
            // shows the parse error in a toast and keeps the dialog open.
            Float moneyValue;
            try {
                moneyValue = Float.valueOf(moneyInput.toString());
            } catch (NumberFormatException e) {
                GrootToast.showToastMessage(getContext(), getContext().getString(R.string.error_msg, e.getMessage()));
                return;
            }
            // dateString must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise. Keeping the old id is what makes this an edit of
            // the same record.
            FinanceRecord inputRecord = new FinanceRecord(financeRecord.getFinanceType(),financeRecord.getMoneyType(),moneyValue.floatValue(),descEdit.getText().toString(),Integer.parseInt(dateString),memoEdit.getText().toString());
            inputRecord.setId(financeRecord.getId());
            // With no listener set, the edit is discarded and the dialog still closes.
            if (dismissListener != null) {
                dismissListener.onDismiss(inputRecord);
            }
            FinanceEditDialog.this.dismiss();
            return;
        } else if (view instanceof TextView) {
            TextView tView = (TextView) view;
            if (tView.getText().toString().equals(",")) {
                moneyInput.append(".");
            } else {
                moneyInput.append(tView.getText().toString());
            }
            updateMoneyDisplay();
        }
    }

    /**
     * Formats moneyInput into moneyEdit with DateUtils.getMoneyLocaleValue. An empty builder
     * leaves the display unchanged, and a value Float.valueOf rejects shows a toast and keeps the
     * previous text.
     */
    private void updateMoneyDisplay() {
        if (moneyInput.length()>0) {
            try {
                float formatValue = Float.valueOf(moneyInput.toString());
                moneyEdit.setText(DateUtils.INSTANCE.getMoneyLocaleValue(formatValue));
            } catch (NumberFormatException e) {
                GrootToast.showToastMessage(getContext(), getContext().getString(R.string.error_msg, e.getMessage()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background lets the layout's own shapes show. The no-title
        // feature must be requested before setContentView, which is why these two calls come
        // first.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_finance_modify_layout);

        titleText = (TextView) findViewById(R.id.finance_input_title);

        cardButton = (FrameLayout) findViewById(R.id.finance_input_select_type_card);
        cardButton.setOnClickListener(this);
        cashButton = (FrameLayout) findViewById(R.id.finance_input_select_type_cash);
        cashButton.setOnClickListener(this);
        cardIcon = (ImageView) findViewById(R.id.img_card_button);
        cashIcon = (ImageView) findViewById(R.id.img_cash_button);
        descGrid = (GridView) findViewById(R.id.finance_input_desc_view);

        moneyTypeIcon = (ImageView) findViewById(R.id.finance_monitor_money_type);
        moneyEdit = (EditText) findViewById(R.id.finance_monitor_money);
        descEdit = (EditText) findViewById(R.id.finance_monitor_descript);
        memoEdit = (EditText) findViewById(R.id.edit_memo);

        // Each digit key, the decimal key and clear route to this class's onClick.
        TextView clearButton = (TextView) findViewById(R.id.finance_input_money_c);
        clearButton.setOnClickListener(this);
        TextView t1 = (TextView) findViewById(R.id.finance_input_money_cash_t1);
        t1.setOnClickListener(this);
        TextView t2 = (TextView) findViewById(R.id.finance_input_money_cash_t2);
        t2.setOnClickListener(this);
        TextView t3 = (TextView) findViewById(R.id.finance_input_money_cash_t3);
        t3.setOnClickListener(this);
        TextView t4 = (TextView) findViewById(R.id.finance_input_money_cash_t4);
        t4.setOnClickListener(this);
        TextView t5 = (TextView) findViewById(R.id.finance_input_money_cash_t5);
        t5.setOnClickListener(this);
        TextView t6 = (TextView) findViewById(R.id.finance_input_money_cash_t6);
        t6.setOnClickListener(this);
        TextView t7 = (TextView) findViewById(R.id.finance_input_money_cash_t7);
        t7.setOnClickListener(this);
        TextView t8 = (TextView) findViewById(R.id.finance_input_money_cash_t8);
        t8.setOnClickListener(this);
        TextView t9 = (TextView) findViewById(R.id.finance_input_money_cash_t9);
        t9.setOnClickListener(this);
        TextView t0 = (TextView) findViewById(R.id.finance_input_money_cash_t0);
        t0.setOnClickListener(this);
        TextView dot = (TextView) findViewById(R.id.finance_input_money_cash_dot);
        dot.setOnClickListener(this);

        keypadViews.add(t1);
        keypadViews.add(t2);
        keypadViews.add(t3);
        keypadViews.add(t4);
        keypadViews.add(t5);
        keypadViews.add(t6);
        keypadViews.add(t7);
        keypadViews.add(t8);
        keypadViews.add(t9);
        keypadViews.add(t0);
        keypadViews.add(dot);
        keypadViews.add(clearButton);

        preButton = (TextView) findViewById(R.id.pre_btn);
        // Previous gets its own listener that only dismisses, in place of this class's onClick.
        preButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceEditDialog.this.dismiss();
                return;
            }
        });
        nextButton = (TextView) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

        // The adapter must exist before refreshUi runs, because refreshUi calls
        // descAdapter.setData.
        ArrayList<SelectableItem> descItems = loadDescList();
        descAdapter = new DescAdapter(getContext(), descItems, financeRecord.getFinanceType());
        descGrid.setAdapter(descAdapter);

        // Runs the DateUtils grid height adjustment 300 ms later on this thread's Handler, after
        // the adapter is set and the dialog has had time to lay out.
        Handler handler = new Handler();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                DateUtils.INSTANCE.setGridViewHeightBasedOnChildren(descGrid, 3);
            }
        };
        handler.postDelayed(r, 300 );
        refreshUi();

        // The decimal key's label comes from DateUtils.checkNeedDecimal; onClick maps a "," label
        // to ".".
        dot.setText(DateUtils.INSTANCE.checkNeedDecimal());
        // Shows the stored amount once (1500.0 appends as "1500.0"), then resets the builder to
        // "0". The first keypad press therefore starts a new amount, and next can tell that no key
        // was pressed.
        moneyInput.append(financeRecord.getMoney());
        updateMoneyDisplay();
        moneyInput = new StringBuilder();
        moneyInput.append("0");
    }



    public void setOnInputDismissListener(InputDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Receives the edited copy, carrying the original id, when next is pressed.
     */
    public interface InputDismissListener {
        public void onDismiss(FinanceRecord financeRecord ) ;
    }
}
