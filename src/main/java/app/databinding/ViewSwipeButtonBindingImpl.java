/*
 * Concrete binding for the swipe-button layout. Two views found by tag are passed to
 * ViewSwipeButtonBinding, slot 1 as optionIcon and slot 0 as optionText, and their tags are then
 * cleared. A single dirty bit marks a pending rebind. executeBindings clears it without setting
 * any view, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSwipeButtonBindingImpl extends ViewSwipeButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Non-zero means a rebind is pending; the all-ones start value becomes 1 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ViewSwipeButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // A null id map with two slots means both views are located through their tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private ViewSwipeButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[1] /* optionIcon */, (AppCompatTextView) bindings[0] /* optionText */);
        this.optionIcon.setTag(null);
        this.optionText.setTag(null);

        // Tags every root view with this binding before invalidateAll requests the first pass.
        setRootTag(roots);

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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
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
        // All ids are rejected.
        variableSet = false;
        return variableSet;
    }
}
