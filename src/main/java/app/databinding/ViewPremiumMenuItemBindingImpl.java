/*
 * Concrete premium menu item binding with no variables: it maps the layout's four tagged views,
 * hands them to the base class and tracks only whether a bind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPremiumMenuItemBindingImpl extends ViewPremiumMenuItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private long dirtyFlags;
    
    public ViewPremiumMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // With no id map, all four slots come from views tagged in the layout.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    
    private ViewPremiumMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots go in as 3 container, 2 title, 0 icon and 1 subtitle, matching the base
        // constructor's parameter order.
        super(bindingComponent, roots[0], 0, (View)bindings[3], (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[0], (AppCompatTextView)bindings[1]);
        this.dirtyFlags = -1L;
        // Each captured view's binding tag is cleared once it is stored.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        } 
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1L is the only flag; executeBindings has nothing to bind and just resets it to
            // zero, so hasPendingBindings turns false after one pass.
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 0L;
            return;
        } 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
