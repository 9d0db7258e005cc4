/*
 * Binds the crash-detection info layout, which declares no variables. The title and description
 * views are found through the id map and passed to the base constructor, and each binding pass
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class LayoutBasicCrashDetectionInfoBindingImpl extends LayoutBasicCrashDetectionInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // The title goes in slot 1 and the description in slot 2, with the root in slot 0; that
        // makes the 3 views passed to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.safety_profile_title, 1);
        VIEWS_WITH_IDS.put(R.id.safety_profile_description, 2);
    }
    private final ConstraintLayout rootLayout;

    public LayoutBasicCrashDetectionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private LayoutBasicCrashDetectionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the description, fills the statusText parameter, and bindings[1], the
        // title, fills titleText.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag: invalidateAll sets it and executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Starts with every bit set, so a pass is pending before the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the result is always false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
