package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class WorkTypeInputBindingImpl extends InputUserTaxiTypeFragmentBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.input_user_prev, 1);
    viewIds.put(R.id.input_user_work_type1, 2);
    viewIds.put(R.id.input_user_work_type2, 3);
    viewIds.put(R.id.input_user_work_type3, 4);
    viewIds.put(R.id.input_user_work_type4, 5);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public WorkTypeInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  private WorkTypeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (ImageView) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
