/*
 * Abstract base for the friend-list screen binding. A subclass constructor passes in the views it
 * has already found, and the recycler view and swipe-refresh container are kept as public fields
 * for fragment code. The current FriendsViewModel lives in a protected field that setViewModel
 * implementations fill and getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FriendsViewModel;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

public abstract class FragmentFriendListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayoutWithEmpty swipeRefresh;

    protected FriendsViewModel mViewModel;

    protected FragmentFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout emptyLayout, AppCompatTextView emptyView, RecyclerView recyclerView, SwipeRefreshLayoutWithEmpty swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public FriendsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and mark the binding for a rebind, so the views pick up its
     * data on the next pass.
     */
    public abstract void setViewModel(FriendsViewModel viewModel);
}
