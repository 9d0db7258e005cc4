/*
 * Mirrors the server's friend requests into local storage by full replacement, not by merging.
 * syncFriendRequests refreshes the API token, then runs the continuation from updateFriendRequests
 * on an AsyncTaskExecutor. That continuation clears local friend requests and public users, stores
 * each request's user and then the requests, and finally tells registered RefreshServiceObservers
 * the refresh is done.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.FriendRequestModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.net.AsyncTaskExecutor;

import java.util.List;

import javax.inject.Inject;

import app.model.FriendRequestRepository;
import app.model.PublicUserRepository;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.FriendRequestRemoteRepository;

public final class FriendRequestSyncService
        extends ObservableSyncService<FriendRequestSyncService.RefreshServiceObserver> {

    @NotNull private final ApiController apiController;
    @NotNull private final FriendRequestRemoteRepository syncAdapter;
    @NotNull private final FriendRequestRepository repository;
    @NotNull private final PublicUserRepository publicUserRepository;

    @NotNull private final Logger log;

    @Inject
    public FriendRequestSyncService(
            @NotNull final ApiController apiController,
            @NotNull final FriendRequestRemoteRepository syncAdapter,
            @NotNull final FriendRequestRepository repository,
            @NotNull final PublicUserRepository publicUserRepository){

        this.apiController = apiController;
        this.syncAdapter = syncAdapter;
        this.repository = repository;
        this.publicUserRepository = publicUserRepository;

        this.log = LoggerFactory.getLogger(FriendRequestSyncService.class);
    }

    public final Task<Void> syncFriendRequests(){
        return apiController.updateApiToken()
            .continueWith(new AsyncTaskExecutor(), updateFriendRequests());
    }

    public final Continuation<Void, Void> updateFriendRequests(){
        return (task) -> {
            List<FriendRequestModel> remote = syncAdapter.list().getValue();
            // Both repositories are cleared before the null check, so a null or empty server list
            // leaves no friend requests or public users stored.
            repository.deleteAll();
            publicUserRepository.deleteAll();

            if(remote != null && !remote.isEmpty()){
                for(FriendRequestModel request : remote)
                    request.setUser(publicUserRepository.save(request.getUser()));

                repository.saveAll(remote);
            }

            // Reached on every pass that doesn't throw, including one with a null or empty list.
            notifyRefreshFinished();

            return null;
        };
    }

    private void notifyRefreshFinished(){
        log.trace("Notify syncServiceObserver about refresh finished");
        for(RefreshServiceObserver observer : getObservers())
            observer.onRefreshFinished();
    }

    /**
     * Extends the package-level SyncServiceObserver, not the nested one in BaseSyncService, since
     * this class doesn't inherit from BaseSyncService.
     */
    public interface RefreshServiceObserver
            extends SyncServiceObserver {
        void onRefreshFinished();
    }

}
