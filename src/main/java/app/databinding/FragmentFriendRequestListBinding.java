/*
 * Abstract base for the friend-request list layout binding. It exposes five of the views a
 * subclass constructor passes in as public fields. Static inflate methods create the binding from
 * the fragment_friend_request_list layout through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

public abstract class FragmentFriendRequestListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RecyclerView requestList;

  @NonNull
  public final SwipeRefreshLayoutWithEmpty refreshLayout;

  protected FragmentFriendRequestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, RelativeLayout headerContainer, AppCompatImageView icon,
      RelativeLayout emptyContainer, ProgressBar progress, RecyclerView requestList,
      SwipeRefreshLayoutWithEmpty refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.headerContainer = headerContainer;
    this.cardContainer = cardContainer;
    this.requestList = requestList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the process-wide default binding component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class the runtime maps to that
    // layout id.
    return ViewDataBinding.<FragmentFriendRequestListBinding>inflateInternal(inflater, R.layout.fragment_friend_request_list, root, attachToRoot, component);
  }
}
