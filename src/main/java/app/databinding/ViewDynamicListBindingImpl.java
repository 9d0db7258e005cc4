/*
 * Concrete binding for a layout with several top-level views. The constructor maps three views
 * across all roots: the empty-state text at 0, the icon at 1 and the RecyclerView at 2. setItems
 * stores the list and marks bit 0x1, and invalidateAll marks 0x2. executeBindings clears the flags
 * under the lock and passes the current list to BindingAdapters.bindItems whenever either bit was
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;

import java.util.List;

public class ViewDynamicListBindingImpl extends ViewDynamicListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * -1 (every bit set) keeps hasPendingBindings true until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ViewDynamicListBindingImpl(
            DataBindingComponent bindingComponent, View[] roots) {
        // The roots array holds every top-level view of the layout, and mapBindings searches all
        // of them for the three bound views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIdMap));
    }

    private ViewDynamicListBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view.
        super(
                bindingComponent,
                root[0],
                0,
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[0]);
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        // The array overload of setRootTag tags every root, so getBinding succeeds from any of
        // them.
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
            // Assignment instead of OR; 0x2 is enough because executeBindings tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItems(List<String> Items) {
        mItems = Items;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen in the same locked block, so an update during the pass
        // leaves a fresh bit behind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<String> items = mItems;

        if ((dirtyFlags & 0x3L) != 0) {
            // The list may be null, either before setItems is ever called or after setItems(null),
            // and it is passed on as is.
            BindingAdapters.bindItems(recyclerView, items);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.items is accepted; any other id returns false.
        if (at.dalvinix.BR.items == variableId) {
            setItems((List<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
