/*
 * Locates eleven views of a monthly stats screen, including an AdView and a BaseRecyclerView, and
 * passes them, cast to their types, into the FragmentMonthlyStatsBinding superclass; no data is
 * bound. The public constructor gathers a twelve-slot array with mapBindings. The private
 * constructor casts and forwards slots 1 to 11, clears the root tag, records the binding on the
 * root and requests a first rebind. dirtyFlags, guarded by the instance lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

public class FragmentMonthlyStatsBindingImpl extends FragmentMonthlyStatsBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot order is alphabetical by id and must match the superclass constructor's parameter
    // order, since the private constructor forwards slots by position.
    viewIds.put(R.id.ad_framelayout, 1);
    viewIds.put(R.id.ad_view, 2);
    viewIds.put(R.id.calendar_date_display, 3);
    viewIds.put(R.id.calendar_next_button, 4);
    viewIds.put(R.id.calendar_prev_button, 5);
    viewIds.put(R.id.empty_view, 6);
    viewIds.put(R.id.recycler_view, 7);
    viewIds.put(R.id.stat_date, 8);
    viewIds.put(R.id.stat_distance, 9);
    viewIds.put(R.id.stat_income, 10);
    viewIds.put(R.id.stat_workingtime, 11);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public FragmentMonthlyStatsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
  }
  private FragmentMonthlyStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Slots 8 to 11, the stat_ ids, are cast to ImageView. Changing those views to another widget
    // type in the layout would make these casts throw.
    super(bindingComponent, root, 0
        , (FrameLayout) bindingLocalizables[1]
        , (AdView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (ImageView) bindingLocalizables[4]
        , (ImageView) bindingLocalizables[5]
        , (TextView) bindingLocalizables[6]
        , (BaseRecyclerView) bindingLocalizables[7]
        , (ImageView) bindingLocalizables[8]
        , (ImageView) bindingLocalizables[9]
        , (ImageView) bindingLocalizables[10]
        , (ImageView) bindingLocalizables[11]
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
    // Only clears the flag; there are no expressions, so no view is touched.
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
