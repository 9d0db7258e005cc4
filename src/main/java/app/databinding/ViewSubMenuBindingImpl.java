/*
 * Concrete sub-menu binding. mapBindings fills six slots: the title and text ids take slots 4 and
 * 5, and the rest are found by tag. Four slots go to the base constructor, while the
 * RelativeLayout and the divider are kept privately. One dirty bit is set by invalidateAll and
 * cleared by executeBindings, which binds nothing, and setVariable accepts no ids.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class ViewSubMenuBindingImpl extends ViewSubMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.submenu_title, 4);
        viewsWithIds.put(R.id.submenu_text, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View divider;

    public ViewSubMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewsWithIds));
    }
    private ViewSubMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 2 becomes imageLeft and slot 0 imageRight; slot 5, the text id, becomes titleText,
        // and slot 4, the title id, becomes subtitleText.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 1 and 3 are not passed up, so they are held here. Like the image views, they were
        // found by tag, and each tag is cleared once the view is captured.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        // In the array form, every root view is tagged with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x1, so hasPendingBindings stays true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id returns false.
        variableSet = false;
        return variableSet;
    }
}
