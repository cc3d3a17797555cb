/*
 * Concrete binding for a layout whose root is a ScrollView. The static table gives each of 65 view
 * ids a slot from 1 to 65, and mapBindings fills a 66-slot array from the root. The private
 * constructor then casts each slot and passes the views to CargoInputBinding in that constructor's
 * parameter order, which is not slot order. No data values are bound, so the remaining methods
 * only keep a dirty flag that invalidateAll sets and executeBindings clears. The id table, the
 * array size and the cast list must change together whenever a view is added or removed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

/**
 * Its views reach the superclass only through the super call below. This class keeps just the root
 * ScrollView itself.
 */
public class DrivingInputBinding extends CargoInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with the array slot its view lands in. For example,
        // R.id.btn_back goes to slot 1, and the constructor reads bindings[1] as an ImageView for
        // the second view argument. No entry uses slot 0, which is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.edit_load_date, 2);
        sViewsWithIds.put(R.id.edit_load_destination, 3);
        sViewsWithIds.put(R.id.edit_load_contact, 4);
        sViewsWithIds.put(R.id.edit_unload_date, 5);
        sViewsWithIds.put(R.id.edit_unload_destination, 6);
        sViewsWithIds.put(R.id.edit_unload_contact, 7);
        sViewsWithIds.put(R.id.edit_pay, 8);
        // Slot numbers follow the order of the entries here, not the superclass's argument order.
        // For example, layout_tax takes slot 9 but is passed near the end of the argument list,
        // among the other LinearLayouts.
        sViewsWithIds.put(R.id.layout_tax, 9);
        sViewsWithIds.put(R.id.checkbox_tax, 10);
        sViewsWithIds.put(R.id.edit_tax, 11);
        sViewsWithIds.put(R.id.edit_charge, 12);
        sViewsWithIds.put(R.id.edit_charge_to_company, 13);
        sViewsWithIds.put(R.id.edit_sum, 14);
        sViewsWithIds.put(R.id.btn_complete_paid, 15);
        sViewsWithIds.put(R.id.btn_unpaid, 16);
        sViewsWithIds.put(R.id.tv_input_finance, 17);
        sViewsWithIds.put(R.id.edit_memo, 18);
        sViewsWithIds.put(R.id.layout_recycler, 19);
        sViewsWithIds.put(R.id.recycler_driving_view, 20);
        sViewsWithIds.put(R.id.btn_load_driving_record, 21);
        sViewsWithIds.put(R.id.layout_premium, 22);
        sViewsWithIds.put(R.id.btn_add_list, 23);
        sViewsWithIds.put(R.id.layout_premium_info, 24);
        sViewsWithIds.put(R.id.btn_premium, 25);
        sViewsWithIds.put(R.id.layout_order, 26);
        sViewsWithIds.put(R.id.check_order_app, 27);
        sViewsWithIds.put(R.id.check_order_direct, 28);
        sViewsWithIds.put(R.id.check_order_etc, 29);
        sViewsWithIds.put(R.id.edit_order, 30);
        sViewsWithIds.put(R.id.layout_flexbox, 31);
        sViewsWithIds.put(R.id.flexbox, 32);
        sViewsWithIds.put(R.id.layout_get_paid, 33);
        sViewsWithIds.put(R.id.check_get_paid_prepayment, 34);
        sViewsWithIds.put(R.id.check_get_paid_delivery, 35);
        sViewsWithIds.put(R.id.check_get_paid_receipt, 36);
        sViewsWithIds.put(R.id.layout_company, 37);
        sViewsWithIds.put(R.id.edit_company, 38);
        sViewsWithIds.put(R.id.layout_phone, 39);
        sViewsWithIds.put(R.id.edit_phone, 40);
        sViewsWithIds.put(R.id.layout_item, 41);
        sViewsWithIds.put(R.id.edit_item, 42);
        sViewsWithIds.put(R.id.layout_weight, 43);
        sViewsWithIds.put(R.id.edit_weight, 44);
        sViewsWithIds.put(R.id.layout_toll, 45);
        sViewsWithIds.put(R.id.btn_toll, 46);
        sViewsWithIds.put(R.id.layout_receipt, 47);
        sViewsWithIds.put(R.id.check_receipt_mail, 48);
        sViewsWithIds.put(R.id.check_receipt_pager, 49);
        sViewsWithIds.put(R.id.check_receipt_none, 50);
        sViewsWithIds.put(R.id.layout_receipt_photo, 51);
        sViewsWithIds.put(R.id.btn_receipt, 52);
        sViewsWithIds.put(R.id.img_receipt, 53);
        sViewsWithIds.put(R.id.btn_receipt_delete, 54);
        sViewsWithIds.put(R.id.layout_photo, 55);
        sViewsWithIds.put(R.id.btn_photo_1, 56);
        sViewsWithIds.put(R.id.img_photo_1, 57);
        sViewsWithIds.put(R.id.btn_delete_1, 58);
        sViewsWithIds.put(R.id.btn_photo_2, 59);
        sViewsWithIds.put(R.id.img_photo_2, 60);
        sViewsWithIds.put(R.id.btn_delete_2, 61);
        sViewsWithIds.put(R.id.btn_photo_3, 62);
        sViewsWithIds.put(R.id.img_photo_3, 63);
        sViewsWithIds.put(R.id.btn_delete_3, 64);
        // The highest slot is 65, so mapBindings needs an array of 65 + 1 = 66 entries, which is
        // the number the public constructor passes.
        sViewsWithIds.put(R.id.btn_save, 65);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and any
     * non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    /**
     * The only view this class keeps itself. It comes from slot 0, which no entry in the table
     * uses.
     */
    private final android.widget.ScrollView rootScroll;

    public DrivingInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds
        // at its slot, with the root at slot 0. Because sIncludes is null, no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private DrivingInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor fixes the argument order, so each cast must both match its
        // parameter's type and pick the right slot. A wrong type fails with ClassCastException
        // when the binding is built. A swap between slots of the same type still compiles:
        // swapping the neighbouring bindings[50] and bindings[49], both TextViews, would put each
        // view in the other's field. The 0 is the local field count, as nothing here is observed.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[62]
                , (android.widget.TextView) bindings[25]
                , (android.widget.FrameLayout) bindings[52]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.Button) bindings[65]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[38]
                , (android.widget.EditText) bindings[42]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[40]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[44]
                , (com.google.android.flexbox.FlexboxLayout) bindings[32]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[43]
                , (com.welvatia.thanos.base.BaseRecyclerView) bindings[20]
                , (android.widget.TextView) bindings[17]
                );
        // Slot 0 is the root, cast to ScrollView. If the layout's top element changed to another
        // type, this cast would fail during construction.
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried from the layout. setRootTag then ties this binding to
        // root so it can be found from that view.
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Comes after every assignment so that no rebind is requested before all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind pass was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view in this binding takes a value
            // from data.
            mDirtyFlags = 0;
        }
    }
}
