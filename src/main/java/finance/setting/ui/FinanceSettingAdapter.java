/*
 * Backs an editable, reorderable list of SelectableItem descriptions. Rows can be dragged by a
 * handle, swiped away, edited in place or deleted. Edit mode is driven by each item's modified
 * flag: the row buttons change the flag and call notifyDataSetChanged, and every bind then scans
 * the list to show its row as the one being edited, as locked while another row edits, or as
 * normal. The adapter fields originalText, limitWatcher and limitEditText hold the state of the
 * field in edit mode; showEditorWithKeyboard sets them and a later bind of that field clears the
 * watcher. setTouchHelper has to be called before any drag handle is touched, because the handle
 * calls startDrag on the stored helper.
 */
package finance.setting.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToast;

import app.ads.BaseListAdapter;
import app.ads.BaseViewHolder;
import app.finance.SelectableItem;
import app.media.ByteLengthFilter;

import java.util.Collections;
import java.util.List;

import widget.drag.ItemMoveListener;

public class FinanceSettingAdapter extends BaseListAdapter implements ItemMoveListener {

    /**
     * Layout inflated for every row. It is read each time a holder is created, so a change only
     * reaches holders created afterwards.
     */
    public int ITEM_LAYOUT = R.layout.item_finance_setting_desc;

    /**
     * Text the field held when edit mode opened, read by the delete button's cancel path.
     */
    private String originalText;
    /**
     * Null until setTouchHelper is called; the drag handle passes its own holder to it.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Byte-limit warning watcher and the field it is attached to. They are kept on the adapter so
     * at most one field carries a watcher, and both are cleared when that field is bound again.
     */
    private TextWatcher limitWatcher;
    private EditText limitEditText;

    public FinanceSettingAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FinanceSettingViewHolder(inflateLayout(parent, ITEM_LAYOUT));
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipe callback: removes the backing item and animates just that position, so the
        // position must index the current list.
        getAllItem().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Moves the item by adjacent swaps so the items in between shift by one. Moving 1 to 3 in
        // [a,b,c,d] swaps (1,2), then (2,3), giving [a,c,d,b], which is what the single
        // notifyItemMoved animation shows.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getAllItem(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getAllItem(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all positions, so every row uses a FinanceSettingViewHolder.
        return 0;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        itemTouchHelper = touchHelper;
    }

    /**
     * Holds one row's views. onBind rewires every listener on each bind, so a recycled holder acts
     * only on its current item.
     */
    public class FinanceSettingViewHolder extends BaseViewHolder<SelectableItem> {

        private LinearLayout contentLayout;
        private EditText descEditText;
        private ImageButton modifyButton;
        private ImageButton deleteButton;
        private ImageView dragButton;

        public FinanceSettingViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.layout_content);
            descEditText = itemView.findViewById(R.id.desc_title);
            modifyButton = itemView.findViewById(R.id.modify_btn);
            deleteButton = itemView.findViewById(R.id.delete_btn);
            dragButton = itemView.findViewById(R.id.drag_btn);
        }


        private void hideKeyboard() {
            // Hides the soft keyboard through the window of this row's field.
            InputMethodManager imm = (InputMethodManager) FinanceSettingAdapter.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(descEditText.getWindowToken(), 0);
        }

        @Override
        public void onBind(final SelectableItem item, int index, List<?> payloads) {
            // A recycled holder may still carry the watcher from an earlier edit. Detaching it
            // before setText keeps the new item's text from triggering the byte-limit toast on
            // this row.
            if (limitWatcher != null && limitEditText == descEditText) {
                limitEditText.removeTextChangedListener(limitWatcher);
                limitWatcher = null;
                limitEditText = null;
            }
            descEditText.setText(item.getDesc());
            // Limits input with ByteLengthFilter at 15, the same figure the watcher in
            // showEditorWithKeyboard warns at; the new filter array replaces any earlier one.
            descEditText.setFilters(new InputFilter[]{new ByteLengthFilter(FinanceSettingAdapter.this.getContext(),15)});

            dragButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Drag starts on the first touch of the handle; returning false leaves the
                    // event unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(FinanceSettingViewHolder.this);
                    }
                    return false;
                }
            });

            modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unselected means the row is not editing yet, so the click only flags the
                    // item and the rebind opens the editor. Selected means the click confirms the
                    // edit.
                    if (!modifyButton.isSelected()) {
                        item.setModified(true);
                    } else {
                        String setEditText = descEditText.getText().toString();
                        // Only an empty string is rejected, and the row then stays in edit mode; a
                        // field of spaces is saved as typed.
                        if (setEditText.length() == 0) {
                            GrootToast.showToastMessage(FinanceSettingAdapter.this.getContext(), FinanceSettingAdapter.this.getContext().getString(R.string.setting_finance_limit_empty_limit));
                            return;
                        } else {
                            item.setModified(false);
                            // The item's description changes only here, so until confirm it still
                            // holds the text from before editing.
                            item.setDesc(descEditText.getText().toString());
                            hideKeyboard();
                        }
                    }
                    // Rebinds all rows, since entering or leaving edit mode also changes the
                    // buttons and drag handles of every other row.
                    notifyDataSetChanged();
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unselected means the row is not editing, and the click deletes the item.
                    // Selected means the click cancels the edit.
                    if (!deleteButton.isSelected()) {
                        getAllItem().remove(item);
                    } else {
                        // an item that was empty before editing is dropped, otherwise its text is restored
                        if (originalText.length() == 0) {
                            getAllItem().remove(item);
                        } else {
                            descEditText.setText(originalText);
                            item.setModified(false);
                        }
                    }
                    // The keyboard is hidden on both paths, then all rows are rebound so the other
                    // rows leave their locked state.
                    hideKeyboard();
                    notifyDataSetChanged();
                }
            });

            // true while any item of the list is being edited
            boolean isModifyClick = false;
            // Every item is checked on each bind, so a row's look depends on the flags of all
            // items, not only its own.
            for (int i = 0; i < getAllItem().size(); i++) {
                if (((SelectableItem) getAllItem().get(i)).isModified()) {
                    isModifyClick = true;
                }
            }

            if (isModifyClick) {
                // This is the row being edited. Both buttons are selected so their clicks confirm
                // or cancel, the handle is hidden and the editor opens.
                if (item.isModified()) {
                    showEditorWithKeyboard(descEditText);
                    modifyButton.setSelected(true);
                    deleteButton.setSelected(true);

                    modifyButton.setEnabled(true);
                    deleteButton.setEnabled(true);

                    // INVISIBLE rather than GONE keeps the handle's space, so the row layout does
                    // not shift.
                    dragButton.setVisibility(View.INVISIBLE);

                    contentLayout.setBackgroundResource(R.drawable.background_popup_onprimary_line);

                    modifyButton.setBackgroundResource(R.drawable.background_rounded_primary_line_btn);
                    modifyButton.setImageResource(R.drawable.input_plus_button_col4);
                    deleteButton.setBackgroundResource(R.drawable.background_rounded_primary_line_btn);
                    deleteButton.setImageResource(R.drawable.close_x_orange);
                } else {
                    // Another row is editing, so this row cannot be focused, dragged or changed
                    // until that edit ends.
                    contentLayout.setBackgroundColor(ContextCompat.getColor(FinanceSettingAdapter.this.getContext(), R.color.groot_color14));
                    dragButton.setVisibility(View.INVISIBLE);
                    // Clears the focusability that showEditorWithKeyboard may have set on this
                    // recycled field.
                    descEditText.setFocusableInTouchMode(false);
                    modifyButton.setSelected(false);
                    deleteButton.setSelected(false);

                    modifyButton.setEnabled(false);
                    deleteButton.setEnabled(false);

                    modifyButton.setBackgroundResource(R.drawable.background_rounded_white_layout);
                    modifyButton.setImageResource(R.drawable.edit_gr_l);
                    deleteButton.setBackgroundResource(R.drawable.background_rounded_white_layout);
                    deleteButton.setImageResource(R.drawable.ic_del_gr);
                }
            } else {
                // No row is editing: the handle shows, and both buttons act as plain edit and
                // delete.
                contentLayout.setBackgroundColor(ContextCompat.getColor(FinanceSettingAdapter.this.getContext(), R.color.groot_color14));
                dragButton.setVisibility(View.VISIBLE);
                descEditText.setFocusableInTouchMode(false);
                modifyButton.setSelected(false);
                deleteButton.setSelected(false);

                modifyButton.setEnabled(true);
                deleteButton.setEnabled(true);

                modifyButton.setBackgroundResource(R.drawable.background_rounded_white_layout);
                modifyButton.setImageResource(R.drawable.edit_gr_l);
                deleteButton.setBackgroundResource(R.drawable.background_rounded_white_layout);
                deleteButton.setImageResource(R.drawable.ic_del_gr);
            }
        }
    }

    // remembers the current text, clears the field and opens the keyboard for editing
    private void showEditorWithKeyboard(final EditText editText) {
        // Posted to the field's queue, so it runs after onBind returns; originalText then reads
        // the item text that onBind set.
        editText.post(new Runnable() {
            @Override
            public void run() {
                originalText = editText.getText().toString();
                // The field is emptied for fresh input, and cancel puts originalText back.
                editText.setText("");
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // Detaches the previous watcher from its own field before replacing it, so only
                // the newest editor warns.
                if (limitWatcher != null) {
                    limitEditText.removeTextChangedListener(limitWatcher);
                }
                limitEditText = editText;
                limitWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Warns when the trimmed text takes exactly 15 bytes in the platform
                        // default charset of getBytes(). For example, 15 ASCII letters trigger it,
                        // 14 do not, and trailing spaces are not counted.
                        String text = s.toString().trim();
                        if(text.getBytes().length == 15) GrootToast.showToastLongMessage(getContext(), getContext().getString(R.string.setting_finance_limit_msg));
                    }
                };
                editText.addTextChangedListener(limitWatcher);

                InputMethodManager imm =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requested after requestFocus, since the soft keyboard attaches to the focused
                // field.
                imm.showSoftInput(editText, 0);
            }
        });
    }
}
