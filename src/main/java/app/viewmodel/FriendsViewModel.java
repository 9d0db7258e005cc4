package app.viewmodel;

import androidx.lifecycle.u_2;

import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.network.ResourceText;

import at.dalvinix.R;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;
import at.dalvinix.model.User;

import permission.PermissionState;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class FriendsViewModel extends BaseViewModel {
    private final AppSettingsManager applicationService;
    private final FriendRequestManager friendRequestService;
    private final FriendRequestSyncService friendRequestSyncService;
    private final FriendsRepository userFriendService;
    private final UserFriendSyncService userFriendSyncService;
    private HashMap<Integer, HashMap<String, PermissionState>> permissions = new HashMap<>();
    private final u_2<List<User>> friends = new u_2<>();
    private final u_2<Boolean> isLoading = new u_2<>();

    @Inject
    public FriendsViewModel(AppSettingsManager applicationService,
                            FriendRequestManager friendRequestService,
                            FriendRequestSyncService friendRequestSyncService,
                            FriendsRepository userFriendService,
                            UserFriendSyncService userFriendSyncService) {
        Intrinsics.g(applicationService, "applicationService");
        Intrinsics.g(friendRequestService, "friendRequestService");
        Intrinsics.g(friendRequestSyncService, "friendRequestSyncService");
        Intrinsics.g(userFriendService, "userFriendService");
        Intrinsics.g(userFriendSyncService, "userFriendSyncService");
        this.applicationService = applicationService;
        this.friendRequestService = friendRequestService;
        this.friendRequestSyncService = friendRequestSyncService;
        this.userFriendService = userFriendService;
        this.userFriendSyncService = userFriendSyncService;
    }

    /**
     * After the request is accepted, both sync services run before the list reloads, so the list
     * shows the server's state.
     */
    private static final void onAcceptSuccess(FriendsViewModel this$0, Void r) {
        Intrinsics.g(this$0, "this$0");
        this$0.syncThenRefresh();
    }

    /**
     * On failure the list is reloaded from local data and a toast reports the failed accept.
     */
    private static final void onAcceptFailure(FriendsViewModel this$0, Exception it) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(it, "it");
        this$0.loadFriends();
        this$0.getToastMessages().n(new ResourceText(R.string.alert_friendrequest_acceptfailed));
    }

    private static final void onDeclineSuccess(FriendsViewModel this$0, Void r) {
        Intrinsics.g(this$0, "this$0");
        this$0.syncThenRefresh();
    }

    private static final void onDeclineFailure(FriendsViewModel this$0, Exception it) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(it, "it");
        this$0.loadFriends();
        this$0.getToastMessages().n(new ResourceText(R.string.alert_friendrequest_declinefailed));
    }

    public final void acceptFriendRequest(String id) {
        Intrinsics.g(id, "id");
        this.friendRequestService.acceptFriendRequest(id).g((it) -> onAcceptSuccess(this, (Void) it)).e((it) -> onAcceptFailure(this, it));
    }

    public final void declineFriendRequest(String id) {
        Intrinsics.g(id, "id");
        this.friendRequestService.denyFriendRequest(id).g((it) -> onDeclineSuccess(this, (Void) it)).e((it) -> onDeclineFailure(this, it));
    }

    public final u_2<List<User>> getFriends() {
        return this.friends;
    }

    public final u_2<Boolean> getLoading() {
        return this.isLoading;
    }

    /**
     * The first result to arrive becomes a new mutable copy, posted as the list. A later result is
     * appended to that same list without posting again, so observers see the addition only through
     * the final state. A null result from the second task fails the check.
     */
    private static final void appendFriendRequests(FriendsViewModel this$0, Task it) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(it, "it");
        if (this$0.getFriends().e() == null) {
            List result = (List) it.n();
            this$0.getFriends().n(result == null ? null : CollectionsKt.A0(result));
        } else {
            List<User> friends = this$0.getFriends().e();
            if (friends != null) {
                List list = (List) it.n();
                Intrinsics.e(list);
                friends.addAll(list);
            }
        }
    }

    private static final void appendFriends(FriendsViewModel this$0, Task it) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(it, "it");
        if (this$0.getFriends().e() == null) {
            List result = (List) it.n();
            this$0.getFriends().n(result == null ? null : CollectionsKt.A0(result));
        } else {
            List<User> friends = this$0.getFriends().e();
            if (friends != null) {
                List list = (List) it.n();
                Intrinsics.e(list);
                friends.addAll(list);
            }
        }
    }

    private static final void onLoadFinished(FriendsViewModel this$0, Task it) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g(it, "it");
        this$0.getLoading().n(false);
    }

    public final void loadFriends() {
        this.friends.n(null);
        // Clears the list, then fills it from friend requests and local friends in parallel; the
        // order depends on which task finishes first. Loading is turned off once both tasks
        // complete, whether they succeed or fail.
        Tasks.h(this.friendRequestService.getFriendRequestUsersAsync().c((it) -> appendFriendRequests(this, it)), this.userFriendService.fetchLocalFriends().c((it) -> appendFriends(this, it))).c((it) -> onLoadFinished(this, it));
    }

    private final void syncThenRefresh() {
        // Waits for both syncs to succeed. If either one fails, no reload happens and loading
        // stays true.
        Tasks.h(this.friendRequestSyncService.syncFriendRequests(), this.userFriendSyncService.refreshFriends()).g((it) -> onSyncComplete(this, (Void) it));
    }

    private static final void onSyncComplete(FriendsViewModel this$0, Void it) {
        Intrinsics.g(this$0, "this$0");
        this$0.loadFriends();
    }

    /**
     * A full sync runs at most once per 60,000 ms (one minute) measured from the stored time of
     * the last manual refresh; inside that window only local data is reloaded. The time is stored
     * before the sync starts, so a failed sync still counts.
     */
    public final void refreshIfStale() {
        this.isLoading.n(true);
        if (this.applicationService.getLastManualFriendRefresh() < System.currentTimeMillis() - 60000) {
            this.applicationService.setLastManualFriendRefresh(System.currentTimeMillis());
            syncThenRefresh();
        } else {
            loadFriends();
        }
    }

    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissions;
    }
}
