/*
 * Concrete binding for the base ranking fragment layout. It finds the root ConstraintLayout and
 * four id-tagged views through ViewDataBinding.mapBindings and hands them to the abstract parent.
 * The layout declares no variables and observes nothing, so its only state is a dirty flag.
 * invalidateAll sets that flag and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.dalvinix.R;

public class FragmentRankingBaseBindingImpl extends FragmentRankingBaseBinding {
    
    /**
     * No included layouts, so mapBindings receives a null table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, is set to 1 by invalidateAll and is cleared to 0 by executeBindings; any
     * nonzero value means a pass is pending.
     */
    private long dirtyFlags;
    
    private final ConstraintLayout rootLayout;
    
    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 1 to 4 follow the root at index 0, which is why mapBindings is asked for 5
        // slots.
        sparseIntArray.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.rvRankingList, 2);
        sViewsWithIds.put(R.id.layoutLoading, 3);
        sViewsWithIds.put(R.id.prgLoading, 4);
    }
    
    public FragmentRankingBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private FragmentRankingBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index decides which parent parameter each view reaches; for example, index 3
        // becomes the loading layout and index 1 the swipe refresh layout.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (ProgressBar)bindings[4], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the binding tag that mapBindings used to locate the root view.
        constraintLayout.setTag(null);
        setRootTag(root);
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
            this.dirtyFlags = 1L;
        } 
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification ever marks this binding dirty.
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
        // The layout has no variables, so every variable id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
