/*
 * Concrete binding for the friend-request list layout, which has no variables or binding
 * expressions. The constructor finds the views by id through viewIdMap, hands them to the base
 * class and binds an included hint layout when present. The dirty-flag methods only track whether
 * the single pending pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

public class FragmentFriendRequestListBindingImpl extends FragmentFriendRequestListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 9 come from view ids. Slots 0 to 2, the root, the card container and the included
     * hint layout, are found by binding tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.swiperefresh, 3);
        viewIdMap.put(R.id.rvRequestList, 4);
        viewIdMap.put(android.R.id.empty, 5);
        viewIdMap.put(R.id.ivEmptyState, 6);
        viewIdMap.put(R.id.tvEmptyStateTitle, 7);
        viewIdMap.put(R.id.layoutLoading, 8);
        viewIdMap.put(R.id.prgLoading, 9);
    }

    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public FragmentFriendRequestListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private FragmentFriendRequestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, the headerContainer field receives the android.R.id.empty view (slot 5) and
        // emptyContainer receives the layoutLoading view (slot 8). Zero local fields, since
        // nothing is observed.
        super(bindingComponent, root, 0, (CardView) bindings[1], (RelativeLayout) bindings[5], (AppCompatImageView) bindings[6], (RelativeLayout) bindings[8], (ProgressBar) bindings[9], (RecyclerView) bindings[4], (SwipeRefreshLayoutWithEmpty) bindings[3], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        this.cardContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is null when the included layout is absent. Its binding result is not kept.
        if (bindings[2] != null) {
            FriendLoginHintBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings has no views to update and only
            // clears the flag.
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
