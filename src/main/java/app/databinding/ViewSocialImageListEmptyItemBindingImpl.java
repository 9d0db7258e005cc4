/*
 * Binding for the empty image-list item, whose layout yields a single view: a MaterialCardView in
 * slot 0 of a one-slot array. There is no id map, no variable and no observed field. Its only work
 * is tagging the root and tracking one dirty bit, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSocialImageListEmptyItemBindingImpl extends ViewSocialImageListEmptyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Non-zero means a rebind is pending; the all-ones start value is replaced by 0x1 in the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public ViewSocialImageListEmptyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Single-root overload of mapBindings with one slot; with a null id map, the card can be
        // located only through its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewSocialImageListEmptyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments are passed, because the base type declares no view fields.
        super(bindingComponent, root, 0
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Resets the tag through which mapBindings matched the card.
        this.cardView.setTag(null);
        // The single-View form of setRootTag marks this one root with the binding; the multi-root
        // layouts use the array form.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }
}
