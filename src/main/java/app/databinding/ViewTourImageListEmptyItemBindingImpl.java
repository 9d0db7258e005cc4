/*
 * Binds the empty image list item, whose only view is a SquareImage root with nothing to fill, so
 * executeBindings just clears the dirty flags and no variable is accepted.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTourImageListEmptyItemBindingImpl extends ViewTourImageListEmptyItemBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Null because no view is looked up by id. mapBindings finds the single root view at slot 0, in an
 * array of size 1.
 */
private static final android.util.SparseIntArray sViewsWithIds = null;

// views
@NonNull
private final at.dalvinix.ui.view.SquareImage squareImage;

public ViewTourImageListEmptyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
private ViewTourImageListEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.squareImage = (at.dalvinix.ui.view.SquareImage) bindings[0];
    this.squareImage.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The single invalidate bit makes hasPendingBindings return true until the requested
            // rebind clears it.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            return mDirtyFlags != 0;
    }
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
    // Clears the flags without touching the view, since the layout binds no values.
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so this always returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
