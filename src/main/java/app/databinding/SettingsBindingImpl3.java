/*
 * Binds the user settings screen by mapping twenty view ids plus the root into a 21-slot array and
 * passing the cast views to SettingUserInfoBinding. The constructor's argument list runs in the
 * base class's parameter order, not slot order, and slot 0 is kept privately as rootLayout. No
 * variables exist, so dirtyFlags, set by invalidateAll and cleared by executeBindings, is the only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public class SettingsBindingImpl3 extends SettingUserInfoBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // toolbar is slot 1 and is passed as the sixteenth view argument.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.img_working_type, 2);
    viewIds.put(R.id.nickName_edit, 3);
    viewIds.put(R.id.nickName_edit_btn, 4);
    viewIds.put(R.id.user_email, 5);
    viewIds.put(R.id.tv_working_type, 6);
    viewIds.put(R.id.btn_working_type, 7);
    viewIds.put(R.id.input_user_info_end_date_value, 8);
    viewIds.put(R.id.btn_end_date, 9);
    viewIds.put(R.id.tv_dayoff_type, 10);
    viewIds.put(R.id.btn_dayoff_type, 11);
    viewIds.put(R.id.tv_dayoff_desc, 12);
    viewIds.put(R.id.btn_finance_setting, 13);
    viewIds.put(R.id.btn_pdf_download, 14);
    viewIds.put(R.id.btn_setting, 15);
    viewIds.put(R.id.btn_question, 16);
    viewIds.put(R.id.btn_ad, 17);
    viewIds.put(R.id.btn_app_info, 18);
    viewIds.put(R.id.btn_recommend, 19);
    // btn_premium is slot 20, the highest index, which is why mapBindings is asked for 21 slots.
    viewIds.put(R.id.btn_premium, 20);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public SettingsBindingImpl3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
  }
  private SettingsBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Each of slots 1 to 20 is cast exactly once; btn_ad (slot 17) becomes the first LinearLayout
    // and btn_end_date (slot 9) is cast to ImageView. Many arguments share LinearLayout or
    // TextView, so a swapped index still compiles.
    super(bindingComponent, root, 0
        , (LinearLayout) bindingLocalizables[17]
        , (LinearLayout) bindingLocalizables[18]
        , (LinearLayout) bindingLocalizables[11]
        , (ImageView) bindingLocalizables[9]
        , (LinearLayout) bindingLocalizables[13]
        , (LinearLayout) bindingLocalizables[14]
        , (LinearLayout) bindingLocalizables[20]
        , (LinearLayout) bindingLocalizables[16]
        , (LinearLayout) bindingLocalizables[19]
        , (LinearLayout) bindingLocalizables[15]
        , (ImageView) bindingLocalizables[7]
        , (ImageView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[8]
        , (EditText) bindingLocalizables[3]
        , (ImageView) bindingLocalizables[4]
        , (GrootToolbar) bindingLocalizables[1]
        , (TextView) bindingLocalizables[12]
        , (TextView) bindingLocalizables[10]
        , (TextView) bindingLocalizables[6]
        , (TextView) bindingLocalizables[5]
        );
    // Slot 0 is the only index absent from viewIds; it is kept here rather than passed to the
    // base.
    this.rootLayout = (LinearLayout) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Marks a pending rebind; requestRebind then schedules executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Declares no variables, yet accepts every id and value and stores nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so change notifications are never acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Resets the pending state so hasPendingBindings returns false; no view is written.
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
