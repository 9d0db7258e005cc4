/*
 * Holds a friends list and a loading flag as LiveData for a view to observe, and answers the base
 * class's permission query with its own map. refreshFriends raises the loading flag before handing
 * over to loadFriends, so observers see the flag set before any work that call starts.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;
import at.dalvinix.model.User;

import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;

import permission.PermissionState;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class FriendRequestViewModel extends BaseViewModel {
  /**
   * Keyed by request code, then by permission name. It starts empty, so this view model lists no
   * permissions to check.
   */
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> permissionStates;
  @NotNull
  private final MutableLiveData<List<User>> friends;
  @NotNull
  private final MutableLiveData<Boolean> isLoading;

  @NotNull
  public final MutableLiveData<List<User>> getFriends() {
    return this.friends;
  }

  @NotNull
  public final MutableLiveData<Boolean> getIsLoading() {
    return this.isLoading;
  }

  @Inject
  public FriendRequestViewModel(@NotNull() AppSettingsManager applicationService, @NotNull() FriendRequestManager friendRequestService, @NotNull() FriendRequestSyncService friendRequestSyncService, @NotNull() FriendsRepository userFriendService, @NotNull() UserFriendSyncService userFriendSyncService) {
    super();
    this.permissionStates = (HashMap) (new HashMap());
    this.friends = new MutableLiveData();
    this.isLoading = new MutableLiveData();
  }

  public final void refreshFriends() {
    this.isLoading.setValue(Boolean.TRUE);
    this.loadFriends();
  }

  public final void loadFriends() {
  }

  @Override
  @NotNull
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
    return this.permissionStates;
  }
}
