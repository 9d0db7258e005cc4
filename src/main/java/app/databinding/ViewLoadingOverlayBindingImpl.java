/*
 * Binds a nullable Boolean flag to the overlay's root layout through BindingAdapters.bindFlag.
 * setFlag stores the value, sets bit 1L and requests a rebind, invalidateAll sets bit 2L, and
 * executeBindings applies the flag whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

public class ViewLoadingOverlayBindingImpl
extends ViewLoadingOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID = null;
    /**
     * Bit 1L means the flag changed and 2L means invalidate all; the constructor starts it at -1
     * and invalidateAll narrows it to 2L.
     */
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean bl) {
        this.flag = bl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners observing this binding are told of the change before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        Boolean bl;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        bl = this.flag;
        boolean bl2 = false;
        if ((l & 3L) != 0L) {
            // safeUnbox turns a null flag into false. Example: setFlag(null) leaves dirty bits 1;
            // 1 & 3 is nonzero, so bindFlag is called with false.
            bl2 = ViewDataBinding.safeUnbox(bl);
        }
        if ((l & 3L) != 0L) {
            BindingAdapters.bindFlag(this.rootLayout, bl2);
        }
    }

    public ViewLoadingOverlayBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // Only slot 0, the root RelativeLayout, is mapped; there are no included layouts and no
        // id-only views.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 1, INCLUDES, VIEWS_BY_ID));
    }

    private ViewLoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout)bindings[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
