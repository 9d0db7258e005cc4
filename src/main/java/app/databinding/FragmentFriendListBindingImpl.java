/*
 * Concrete binding for the friend-list layout that keeps the recycler view and the swipe-refresh
 * spinner in step with a FriendsViewModel. Setting the model, or a change in its friends or
 * refreshing LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose inputs changed.
 * Swipe gestures come back through the RefreshAdapter listener into onRefresh, which asks the
 * current model to refresh if stale.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.generated.callback.RefreshAdapter;
import app.viewmodel.FriendsViewModel;

import at.dalvinix.R;
import at.dalvinix.model.User;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

import java.util.List;

public class FragmentFriendListBindingImpl extends FragmentFriendListBinding implements RefreshAdapter.Callback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    sIncludes = null;
    // Gives views that carry no binding expression fixed slots in the array mapBindings fills.
    // Slot 3 becomes the emptyView argument and slot 4 the emptyLayout argument of the base
    // constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.friends_list_label, 3);
    viewIdMap.put(android.R.id.empty, 4);
  }

  /**
   * Bit 0x1 means friends changed, 0x2 refreshing changed, 0x4 the view model was replaced, and
   * 0x8 a full invalidation. The start value -1 has every bit set.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @Nullable
  private final SwipeRefreshLayout.OnRefreshListener refreshListener;

  public FragmentFriendListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 to 2 hold the root, swipe-refresh and recycler views, and 3 to 4 hold the
    // entries from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
  }

  private FragmentFriendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] viewIds) {
    // Two observed local fields: slot 0 is the friends LiveData and slot 1 the refreshing
    // LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (RelativeLayout) viewIds[4], (AppCompatTextView) viewIds[3],
        (RecyclerView) viewIds[2], (SwipeRefreshLayoutWithEmpty) viewIds[1]);
    this.rootLayout = (RelativeLayout) viewIds[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    this.refreshListener = new app.generated.callback.RefreshAdapter(this, 1);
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
      // Setting only 0x8 is enough for a full pass, because both masks used in executeBindings,
      // 0xd and 0xe, include that bit.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Any slot other than 0 or 1 returns false, so no rebind is scheduled for it.
    switch (localFieldId) {
      case 0:
        return onChangeFriends((MutableLiveData<List<User>>) object, fieldId);
      case 1:
        return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFriends(MutableLiveData<List<User>> P, int fieldId) {
    // A fieldId of 0 means the LiveData value itself changed. Returning true marks the binding as
    // needing a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRefreshing(MutableLiveData<Boolean> P, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onRefresh(int sourceId) {
    // The model is read once into a local variable, so a concurrent setViewModel cannot swap it
    // between the null check and the call.
    FriendsViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no model bound, a swipe does nothing.
    if (viewModelJavaLangObjectNull) {



      viewModel.refreshIfStale();
    }
  }

  @Override
  public void setViewModel(@Nullable FriendsViewModel Variable) {
    this.mViewModel = Variable;
    synchronized (this) {
      // Only the model bit is set here; friends and refreshing are re-read because 0x4 is part of
      // both masks.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. Changes that arrive during this pass
    // set fresh bits and cause another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FriendsViewModel viewModel = this.mViewModel;
    java.util.List<User> friendsGetValue = null;
    LiveData<List<User>> friends = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxRefreshingE = false;
    LiveData<Boolean> refreshing = null;
    java.lang.Boolean refreshingGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is friends, model and full (0x1|0x4|0x8), and 0xe is refreshing, model and full. If
      // only refreshing changed, the flags are 0x2: 0x2 & 0xd is 0, so the list is skipped, while
      // 0x2 & 0xe is non-zero, so the spinner is updated.
      if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.friends
        friends = (viewModel != null) ? viewModel.getFriends() : null;
        // Re-registers slot 0 on the current LiveData, or drops it when null, so later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, friends);


        if (friends != null) {
          // read viewModel.friends.getValue()
          friendsGetValue = friends.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.refreshing
          refreshing = viewModel.getRefreshing();
        }
        updateLiveDataRegistration(1, refreshing);


        if (refreshing != null) {
          // read viewModel.refreshing.getValue()
          refreshingGetValue = refreshing.getValue();
        }

        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
        androidxDatabindingViewDataBindingSafeUnboxRefreshingE = ViewDataBinding.safeUnbox(refreshingGetValue);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives null when there is no model or the list has no value.
      app.binding.BindingAdapters.bindFriends(this.recyclerView, friendsGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxRefreshingE);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener is attached only on a full invalidation, not on every data change.
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and reports false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
