/*
 * Binds a layout with two edit fields, an image view and a save button to the InputQnaBinding
 * base: mapBindings fills five slots, the constructor passes slots 1 through 4 in order and keeps
 * slot 0 as the root LinearLayout. dirtyFlags alone records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class QuestionEmailBindingImpl extends InputQnaBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.question_email, 1);
    viewIds.put(R.id.question_email_edit_btn, 2);
    viewIds.put(R.id.question_msg, 3);
    // save_btn is slot 4 and becomes the Button argument, the last one.
    viewIds.put(R.id.save_btn, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public QuestionEmailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }
  private QuestionEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Here slot order and argument order agree, 1 to 4.
    super(bindingComponent, root, 0
        , (EditText) bindingLocalizables[1]
        , (ImageView) bindingLocalizables[2]
        , (EditText) bindingLocalizables[3]
        , (Button) bindingLocalizables[4]
        );
    // Slot 0 is absent from viewIds and is kept privately rather than passed to the base.
    this.rootLayout = (LinearLayout) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Marks a pending rebind before requestRebind schedules executeBindings.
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
      // Ignores both arguments and still returns true.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Only resets the pending state; no view is written.
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
