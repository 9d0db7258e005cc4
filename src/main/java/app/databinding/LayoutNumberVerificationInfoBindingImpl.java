/*
 * Builds the binding for a layout with no variables. mapBindings fills a three-slot array with the
 * root and the two views listed in the id map, and the constructor hands those views to the base
 * class. The dirty flags are the only mutable state: invalidateAll marks them pending and requests
 * a rebind, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class LayoutNumberVerificationInfoBindingImpl extends LayoutNumberVerificationInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here are indexes into the array mapBindings returns; slot 0 is left for the
        // root view, hence the three slots asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safety_profile_title, 1);
        sViewsWithIds.put(R.id.safety_profile_description, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true even before the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public LayoutNumberVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNumberVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2] /* safety_profile_description */, (AppCompatTextView) bindings[1] /* safety_profile_title */);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
