/*
 * Backs a friends screen with one observable list that merges pending friend-request users with
 * locally stored friends, plus a refreshing flag. loadFriends clears the list and starts both
 * fetches, and each completion handler either seeds or extends the list; when both fetches have
 * finished, the flag is cleared. refreshIfStale chooses between a remote sync followed by a reload
 * and a plain local reload. Accepting or declining a request takes the sync-and-reload path on
 * success, and on failure reloads and shows a toast.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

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
    /**
     * Left empty, so this screen reports no permission groups.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> permissions = new HashMap<>();
    /**
     * Set to null by loadFriends. The two append handlers treat null as the cue to replace the
     * list rather than extend it.
     */
    private final MutableLiveData<List<User>> friends = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    @Inject
    public FriendsViewModel(AppSettingsManager applicationService,
                            FriendRequestManager friendRequestService,
                            FriendRequestSyncService friendRequestSyncService,
                            FriendsRepository userFriendService,
                            UserFriendSyncService userFriendSyncService) {
        Intrinsics.checkNotNullParameter(applicationService, "applicationService");
        Intrinsics.checkNotNullParameter(friendRequestService, "friendRequestService");
        Intrinsics.checkNotNullParameter(friendRequestSyncService, "friendRequestSyncService");
        Intrinsics.checkNotNullParameter(userFriendService, "userFriendService");
        Intrinsics.checkNotNullParameter(userFriendSyncService, "userFriendSyncService");
        this.applicationService = applicationService;
        this.friendRequestService = friendRequestService;
        this.friendRequestSyncService = friendRequestSyncService;
        this.userFriendService = userFriendService;
        this.userFriendSyncService = userFriendSyncService;
    }

    /**
     * A successful accept syncs both request and friend data before reloading, so the list is
     * rebuilt from synced data.
     */
    private static final void onAcceptSuccess(FriendsViewModel this$0, Void r) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.syncThenRefresh();
    }

    /**
     * On failure the list is reloaded locally without a sync, and a toast reports the failed
     * accept. The exception is otherwise ignored.
     */
    private static final void onAcceptFailure(FriendsViewModel this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadFriends();
        this$0.getToastMessages().setValue(new ResourceText(R.string.alert_friendrequest_acceptfailed));
    }

    private static final void onDeclineSuccess(FriendsViewModel this$0, Void r) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.syncThenRefresh();
    }

    private static final void onDeclineFailure(FriendsViewModel this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadFriends();
        this$0.getToastMessages().setValue(new ResourceText(R.string.alert_friendrequest_declinefailed));
    }

    /**
     * Returns at once. The outcome reaches the screen only through the listeners, which update the
     * friends and toast LiveData.
     */
    public final void acceptFriendRequest(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.friendRequestService.acceptFriendRequest(id).addOnSuccessListener((it) -> onAcceptSuccess(this, (Void) it)).addOnFailureListener((it) -> onAcceptFailure(this, it));
    }

    public final void declineFriendRequest(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.friendRequestService.denyFriendRequest(id).addOnSuccessListener((it) -> onDeclineSuccess(this, (Void) it)).addOnFailureListener((it) -> onDeclineFailure(this, it));
    }

    public final MutableLiveData<List<User>> getFriends() {
        return this.friends;
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return this.isLoading;
    }

    /**
     * The first result to arrive becomes a new mutable copy, posted as the list. A later result is
     * appended and the merged list is posted again as a new copy. A failed task adds nothing.
     * A null result from the second task fails the check.
     */
    private static final void appendFriendRequests(FriendsViewModel this$0, Task it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSuccessful()) {
            return;
        }
        // Null means no result has arrived since loadFriends cleared the list, or an earlier
        // result was itself null.
        if (this$0.getFriends().getValue() == null) {
            List result = (List) it.getResult();
            this$0.getFriends().setValue(result == null ? null : CollectionsKt.toMutableList(result));
        } else {
            List<User> friends = this$0.getFriends().getValue();
            if (friends != null) {
                List list = (List) it.getResult();
                Intrinsics.checkNotNull(list);
                // The current list is extended in place and then posted as a fresh copy, so
                // observers receive a new instance.
                friends.addAll(list);
                this$0.getFriends().setValue(CollectionsKt.toMutableList(friends));
            }
        }
    }

    /**
     * Follows the same replace-or-append rule as appendFriendRequests, applied to local friends.
     * Example: if friends [C] arrive first, the list becomes [C]; requests [A, B] arriving later
     * make it [C, A, B]. The order of the two parts therefore depends on which task finishes
     * first.
     */
    private static final void appendFriends(FriendsViewModel this$0, Task it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSuccessful()) {
            return;
        }
        if (this$0.getFriends().getValue() == null) {
            List result = (List) it.getResult();
            this$0.getFriends().setValue(result == null ? null : CollectionsKt.toMutableList(result));
        } else {
            List<User> friends = this$0.getFriends().getValue();
            if (friends != null) {
                List list = (List) it.getResult();
                Intrinsics.checkNotNull(list);
                friends.addAll(list);
                this$0.getFriends().setValue(CollectionsKt.toMutableList(friends));
            }
        }
    }

    /**
     * Runs once both fetches have completed, whether they succeeded or failed.
     */
    private static final void onLoadFinished(FriendsViewModel this$0, Task it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.getRefreshing().setValue(false);
    }

    /**
     * Clearing first makes the first completed fetch replace the list instead of appending to data
     * from an earlier load.
     */
    public final void loadFriends() {
        this.friends.setValue(null);
        // addOnCompleteListener returns the same task it was called on, so whenAll waits on the
        // two fetches themselves.
        Tasks.whenAll(this.friendRequestService.getFriendRequestUsersAsync().addOnCompleteListener((it) -> appendFriendRequests(this, it)), this.userFriendService.fetchLocalFriends().addOnCompleteListener((it) -> appendFriends(this, it))).addOnCompleteListener((it) -> onLoadFinished(this, it));
    }

    private final void syncThenRefresh() {
        // Waits for both syncs to complete, then reloads from local data whether they succeed
        // or fail.
        Tasks.whenAll(this.friendRequestSyncService.syncFriendRequests(), this.userFriendSyncService.refreshFriends()).addOnCompleteListener((it) -> onSyncComplete(this, null));
    }

    /**
     * The sync outcome is ignored, and the reload always happens.
     */
    private static final void onSyncComplete(FriendsViewModel this$0, Void it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadFriends();
    }

    /**
     * The flag is set before branching so both paths show progress. Only onLoadFinished clears it,
     * at the end of loadFriends.
     */
    public final void refreshIfStale() {
        this.isLoading.setValue(true);
        // Syncs only if the last sync was more than 60000 ms ago. Example: with the last sync at
        // 100000 and now at 130000, the cutoff is 70000; 100000 is not below it, so only a local
        // reload runs. At now 170000 the cutoff is 110000, so a sync starts.
        if (this.applicationService.getLastManualFriendRefresh() < System.currentTimeMillis() - 60000) {
            // The timestamp is stored before the sync starts, so a second call within the minute
            // reloads locally even if the first sync is still running or later fails.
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
