/*
 * Concrete binding for the request-account layout that has no variables and no observed fields, so
 * its binding work is only bookkeeping of one dirty flag. The public constructor has
 * ViewDataBinding.mapBindings collect four views (the root plus the three ids in the static block)
 * into an array, which the private constructor casts and passes upward. invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings later only clears the flag, and
 * hasPendingBindings reports whether that clear has happened yet.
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

public class ActivityRequestAccountBindingImpl
extends ActivityRequestAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 holds the root ConstraintLayout,
        // which is why the array size is 4.
        VIEWS_BY_ID.put(R.id.ivClose, 1);
        VIEWS_BY_ID.put(R.id.tvHeader, 2);
        VIEWS_BY_ID.put(R.id.tvDescription, 3);
    }

    public ActivityRequestAccountBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 4, INCLUDES, VIEWS_BY_ID));
    }

    private ActivityRequestAccountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // The -1 set here is replaced by 1 in invalidateAll at the end of this constructor, so a
        // first rebind is pending on every new instance.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so every id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
