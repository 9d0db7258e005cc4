package app.viewmodel;

import androidx.lifecycle.u_2;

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

/**
 * Friend list state with an empty permission map, so no permission group is ever requested. The
 * injected services are not kept.
 */
public final class FriendRequestViewModel extends BaseViewModel {
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> permissionStates;
  @NotNull
  private final u_2<List<User>> friends;
  @NotNull
  private final u_2<Boolean> isLoading;

  @NotNull
  public final u_2<List<User>> getFriends() {
    return this.friends;
  }

  @NotNull
  public final u_2<Boolean> getIsLoading() {
    return this.isLoading;
  }

  @Inject
  public FriendRequestViewModel(@NotNull() AppSettingsManager applicationService, @NotNull() FriendRequestManager friendRequestService, @NotNull() FriendRequestSyncService friendRequestSyncService, @NotNull() FriendsRepository userFriendService, @NotNull() UserFriendSyncService userFriendSyncService) {
    super();
    this.permissionStates = (HashMap) (new HashMap());
    this.friends = new u_2();
    this.isLoading = new u_2();
  }

  /**
   * Sets loading to true, but loadFriends never clears it, so the flag stays true after a refresh.
   */
  public final void refreshFriends() {
    this.isLoading.n(Boolean.TRUE);
    this.loadFriends();
  }

  public final void loadFriends() {
  }

  @Override
  @NotNull
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStates() {
    return this.permissionStates;
  }
}
