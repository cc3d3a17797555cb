/*
 * Concrete binding for an order edit layout whose root is a ScrollView; it fills the 47 view
 * parameters that CargoDetailBinding's constructor takes. The public constructor runs mapBindings
 * over a 48-slot array keyed by sViewsWithIds. The private constructor casts each slot to the type
 * the superclass expects, keeps the root, links the binding to the root view, and marks itself
 * dirty. With no variables or observed fields, mDirtyFlags is the only state: invalidateAll sets
 * it to 1, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class OrderEditBinding extends CargoDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Ids take slots 1 to 47, for example layout_order 19 and edit_order 20. Slot 0 is kept
        // for the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.edit_load_date, 2);
        sViewsWithIds.put(R.id.edit_load_destination, 3);
        sViewsWithIds.put(R.id.edit_load_contact, 4);
        sViewsWithIds.put(R.id.edit_unload_date, 5);
        sViewsWithIds.put(R.id.edit_unload_destination, 6);
        sViewsWithIds.put(R.id.edit_unload_contact, 7);
        sViewsWithIds.put(R.id.edit_sum, 8);
        sViewsWithIds.put(R.id.tv_paid, 9);
        sViewsWithIds.put(R.id.edit_tax, 10);
        sViewsWithIds.put(R.id.btn_paid, 11);
        sViewsWithIds.put(R.id.tv_input_finance, 12);
        sViewsWithIds.put(R.id.layout_memo, 13);
        sViewsWithIds.put(R.id.edit_memo, 14);
        sViewsWithIds.put(R.id.layout_driving_info, 15);
        sViewsWithIds.put(R.id.layout_recycler, 16);
        sViewsWithIds.put(R.id.recycler_driving_view, 17);
        sViewsWithIds.put(R.id.layout_premium, 18);
        sViewsWithIds.put(R.id.layout_order, 19);
        sViewsWithIds.put(R.id.edit_order, 20);
        sViewsWithIds.put(R.id.layout_collect, 21);
        sViewsWithIds.put(R.id.edit_collect, 22);
        sViewsWithIds.put(R.id.layout_company, 23);
        sViewsWithIds.put(R.id.edit_company, 24);
        sViewsWithIds.put(R.id.layout_phone, 25);
        sViewsWithIds.put(R.id.edit_phone, 26);
        sViewsWithIds.put(R.id.layout_item, 27);
        sViewsWithIds.put(R.id.edit_item, 28);
        sViewsWithIds.put(R.id.layout_toll, 29);
        sViewsWithIds.put(R.id.edit_toll, 30);
        sViewsWithIds.put(R.id.layout_receipt, 31);
        sViewsWithIds.put(R.id.edit_receipt, 32);
        sViewsWithIds.put(R.id.layout_receipt_photo, 33);
        sViewsWithIds.put(R.id.btn_receipt, 34);
        sViewsWithIds.put(R.id.img_receipt, 35);
        sViewsWithIds.put(R.id.layout_photo, 36);
        sViewsWithIds.put(R.id.btn_photo_1, 37);
        sViewsWithIds.put(R.id.img_photo_1, 38);
        sViewsWithIds.put(R.id.btn_photo_2, 39);
        sViewsWithIds.put(R.id.img_photo_2, 40);
        sViewsWithIds.put(R.id.btn_photo_3, 41);
        sViewsWithIds.put(R.id.img_photo_3, 42);
        sViewsWithIds.put(R.id.layout_premium_info, 43);
        sViewsWithIds.put(R.id.btn_subscribe, 44);
        sViewsWithIds.put(R.id.finance_select_type_layout, 45);
        sViewsWithIds.put(R.id.btn_edit, 46);
        sViewsWithIds.put(R.id.btn_delete, 47);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;

    public OrderEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is root slot 0 plus the 47 ids. A new view needs the next index in sViewsWithIds and
        // a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private OrderEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CargoDetailBinding's parameter order: btn_back (1), then btn_delete
        // (47) and btn_edit (46). Each index from 1 to 47 is used once. Casts follow the
        // superclass types, not the id names: btn_photo_1 (37) goes in as a LinearLayout,
        // btn_receipt (34) as a FrameLayout, and edit_ views as TextView. The layout's views must
        // be instances of those classes, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (com.welvatia.thanos.base.BaseRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 must hold the root ScrollView, otherwise this cast throws.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // The root's tag is cleared just above, and this call then links the binding to root so it
        // can later be found from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. The resulting executeBindings call only
        // clears the flag again.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit in use, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After executeBindings runs, this returns false
            // until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
