/*
 * Binds a friend list screen to a FriendRequestViewModel. It observes the view model's loading
 * flag and friend list LiveData, pushes the list into the RecyclerView through
 * BindingAdapters.bindUsers, and pushes the flag into the swipe-refresh spinner. A pull-to-refresh
 * gesture becomes a refreshFriends() call. Observer callbacks only set bits in mDirtyFlags under
 * the instance lock; executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The constructor maps the views, installs the refresh callback and calls
 * invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.generated.callback.RefreshAdapter;
import app.viewmodel.FriendRequestViewModel;

import at.dalvinix.R;
import at.dalvinix.model.User;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

import java.util.List;

public class FragmentFriendSearchListBindingImpl extends FragmentFriendSearchListBinding implements RefreshAdapter.Callback {

    /**
     * Null because this layout includes no other layouts; it is passed to mapBindings together
     * with VIEWS_BY_ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created once in the constructor as a RefreshAdapter with id 1, which calls back onRefresh;
     * executeBindings attaches it only on a pass that has bit 8 set.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mcallback1;
    // bit 1: loading state, bit 2: friend list, bit 8: initial binding
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a change reported by an observer that
            // executeBindings has not yet consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 8 alone is enough because masks 13 and 14
            // both contain it, so the next pass enters both the loading and list branches and
            // reattaches the refresh listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Local field 0 is the loading LiveData and 1 the friend list, matching the ids passed to
        // updateLiveDataRegistration in executeBindings; any other id reports no change.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeViewModelUsers((MutableLiveData) object, n2);
        }
        return this.onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, n2);
    }

    @Override
    public final void onRefresh(int n) {
        // Copied to a local once so the null check and the call see the same instance; with no
        // view model the gesture does nothing, and the callback id is ignored.
        FriendRequestViewModel viewModel = this.viewModel;
        boolean bl = viewModel != null;
        if (bl) {
            viewModel.refreshFriends();
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FriendRequestViewModel friendRequestViewModel = this.viewModel;
        boolean bl = false;
        List<User> list = null;
        // 15 is the union of 13 (bits 1, 4, 8) and 14 (bits 2, 4, 8); for example a loading change
        // alone gives flags 1, so only the isLoading branch runs and the list stays as bound.
        if ((l & 15L) != 0L) {
            if ((l & 13L) != 0L) {
                LiveData isLoading;
                if (friendRequestViewModel != null) {
                    isLoading = friendRequestViewModel.getIsLoading();
                } else {
                    isLoading = null;
                }
                // Registering under local field 0 starts observing this LiveData (or stops
                // observing when it is null), so later value changes come back through
                // onFieldChange.
                this.updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the spinner is
                // stopped rather than the pass throwing.
                bl = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            }
            if ((l & 14L) != 0L) {
                LiveData friends;
                if (friendRequestViewModel != null) {
                    friends = friendRequestViewModel.getFriends();
                } else {
                    friends = null;
                }
                this.updateLiveDataRegistration(1, friends);
                if (friends != null) {
                    // Stays null when there is no view model or LiveData, and bindUsers then
                    // receives that null.
                    list = (List<User>) friends.getValue();
                }
            }
        }
        if ((l & 14L) != 0L) {
            BindingAdapters.bindUsers(friendsList, list);
        }
        if ((l & 13L) != 0L) {
            swipeRefresh.setRefreshing(bl);
        }
        if ((l & 8L) != 0L) {
            swipeRefresh.setOnRefreshListener(this.mcallback1);
        }
    }

    static {
        INCLUDES = null;
        // Maps view ids to slots 3 to 9 of the ten-slot bindings array; slots 0 to 2 (root,
        // refresh layout, list) are not in this table and have their tags cleared in the
        // constructor.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.friend_search_view, 3);
        VIEWS_BY_ID.put(android.R.id.empty, 4);
        VIEWS_BY_ID.put(R.id.layoutIniviteFriendHint, 5);
        VIEWS_BY_ID.put(R.id.tvInviteTitle, 6);
        VIEWS_BY_ID.put(R.id.btnInviteFriend, 7);
        VIEWS_BY_ID.put(R.id.ivEmptyState, 8);
        VIEWS_BY_ID.put(R.id.tvEmptyStateTitle, 9);
    }

    public FragmentFriendSearchListBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 10, INCLUDES, VIEWS_BY_ID));
    }

    private FragmentFriendSearchListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (Button)bindings[7], (RelativeLayout)bindings[4], (SearchView)bindings[3], (AppCompatImageView)bindings[8], (RelativeLayout)bindings[5], (RecyclerView)bindings[2], (SwipeRefreshLayoutWithEmpty)bindings[1], (TextView)bindings[9], (TextView)bindings[6]);
        // All bits set until invalidateAll below narrows them to 8.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.friendsList.setTag(null);
        this.swipeRefresh.setTag(null);
        this.setRootTag(view);
        this.mcallback1 = new RefreshAdapter(this, 1);
        this.invalidateAll();
    }

    /**
     * Only field id 0, the LiveData's value change, marks bit 1; other ids return false so no
     * rebind is requested.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }

    private boolean onChangeViewModelUsers(MutableLiveData<List<User>> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
