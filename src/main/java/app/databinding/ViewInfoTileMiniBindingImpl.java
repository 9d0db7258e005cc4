/*
 * Concrete mini info tile binding with no variables and no observed fields. It maps the layout's
 * views into a three-slot array, passes the icon and value views to the base class and keeps the
 * root ConstraintLayout. Its dirty flag only records whether a bind pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

@SuppressWarnings("unchecked")
public class ViewInfoTileMiniBindingImpl extends ViewInfoTileMiniBinding {

  private final ConstraintLayout rootLayout;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The icon and value views are reached by id and land in slots 1 and 2; slot 0 holds the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_tile_mini_icon, 1);
    sViewsWithIds.put(R.id.info_tile_mini_value, 2);
  }

  private long mDirtyFlags = -1;

  public ViewInfoTileMiniBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] views) {
    // The constructor takes an array of root views; mapBindings searches all of them to fill the
    // three slots.
    this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because nothing is bound; it keeps hasPendingBindings true until the
      // next pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private ViewInfoTileMiniBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] views, @NonNull Object[] bindings) {
    // Local field count 0 matches onFieldChange, which handles no slot; the value view found by id
    // becomes label.
    super(bindingComponent, views[0], 0
        , (AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
    );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
