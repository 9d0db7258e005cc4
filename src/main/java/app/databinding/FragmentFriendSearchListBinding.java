/*
 * Abstract base for the friend-search list layout binding. It keeps six of the views passed to its
 * constructor as public fields, among them the search view, action button, result list and
 * swipe-refresh container. It declares a FriendRequestViewModel variable field for subclasses.
 * Static inflate methods build the binding from the fragment_friend_search_list layout through the
 * data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import at.dalvinix.R;

public abstract class FragmentFriendSearchListBinding extends androidx.databinding.ViewDataBinding {
@NonNull
public final android.widget.Button actionButton;
@NonNull
public final android.widget.RelativeLayout emptyLayout;
@NonNull
public final androidx.appcompat.widget.SearchView searchView;
@NonNull
public final android.widget.RelativeLayout loadingLayout;
@NonNull
public final androidx.recyclerview.widget.RecyclerView friendsList;
@NonNull
public final at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty swipeRefresh;
// variables
protected app.viewmodel.FriendRequestViewModel viewModel;
/**
 * The search icon and the two result text views are accepted as arguments but not stored, so
 * callers reach only the six views assigned below.
 */
protected FragmentFriendSearchListBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button actionButton
    , android.widget.RelativeLayout emptyLayout
    , androidx.appcompat.widget.SearchView searchView
    , androidx.appcompat.widget.AppCompatImageView searchViewSearchIcon
    , android.widget.RelativeLayout loadingLayout
    , androidx.recyclerview.widget.RecyclerView friendsList
    , at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty swipeRefresh
    , android.widget.TextView tvResultText
    , android.widget.TextView tvResultTitle
) {
    super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.searchView = searchView;
        this.loadingLayout = loadingLayout;
        this.friendsList = friendsList;
        this.swipeRefresh = swipeRefresh;
}
@NonNull
public static FragmentFriendSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated 
public static FragmentFriendSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The runtime picks the binding class for the layout id. The cast assumes that class extends
    // this one.
    return (FragmentFriendSearchListBinding)inflateInternal(inflater, R.layout.fragment_friend_search_list, root, attachToRoot, bindingComponent);
}
}
