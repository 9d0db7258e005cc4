/*
 * Concrete binding for the dialog layout, which declares no variables and observes no fields. The
 * constructor maps the root to slot 0 and the four views that carry ids to slots 1 to 4, then
 * passes them upward. A single dirty bit is set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings, so a binding pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

/**
 * Binding class for image header.
 */
public class LayoutIamwwdDialogBindingImpl extends LayoutIamwwdDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutIamwwdDialogBindingImpl(@NonNull DataBindingComponent parentComponent, @NonNull final View root) {
        this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutIamwwdDialogBindingImpl(final DataBindingComponent t, final View root, final Object[] objects) {
        // There are no observable fields; slot 4 (tvDescription) goes to the first TextView
        // parameter and slot 3 (tvHeader) to the second.
        super(t, root, 0, (AppCompatImageView) objects[1], (AppCompatImageView) objects[2], (TextView) objects[4], (TextView) objects[3]);
        mRootLayout = (ConstraintLayout) objects[0];
        mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
