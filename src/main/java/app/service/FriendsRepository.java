/*
 * Reads friends data from the local FriendUserRepository and searches public users through the
 * remote friends API. fetchPublicUsers refreshes the API token first and then calls the API on an
 * AsyncTaskExecutor, turning every failure into a SyncException that fails the returned task.
 * fetchLocalFriends runs the same local lookup as getLocalFriends, but off the caller's thread.
 * isFriendsFeatureEnabled compares a minimum app version from remote config with the installed
 * version.
 */
package app.service;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.FriendUserModel;
import at.dalvinix.model.PublicUserModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import analytics.FirebaseHelper;

import app.mapper2.PublicUserMapper;
import app.model.FriendUserRepository;
import app.remote.AbstractRemoteRepository;

import auth.AuthenticationService;
import app.core.RemoteConfigService;

import app.net.AsyncTaskExecutor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class FriendsRepository {

    private final FriendUserRepository friendDao;
    private final AppSettingsManager applicationService;
    private final RemoteConfigService preferences;
    private final ApiController syncService;
    private final AuthenticationService authenticationService;
    private final UserFriendControllerApi friendApi;
    private final PublicUserMapper friendMapper;

    @Inject
    public FriendsRepository(FriendUserRepository friendDao, AppSettingsManager applicationService, RemoteConfigService preferences, final ApiController syncService, AuthenticationService authenticationService, UserFriendControllerApi  friendApi, PublicUserMapper friendMapper, FirebaseHelper firebaseHelper) {
        this.friendDao = friendDao;
        this.applicationService = applicationService;
        this.preferences = preferences;
        this.syncService = syncService;
        this.authenticationService = authenticationService;
        this.friendApi = friendApi;
        this.friendMapper = friendMapper;
    }

    public FriendUserModel getFriend(String remoteId){
        return friendDao.findByRemoteId(remoteId);
    }

    /**
     * Searches users for the signed-in user id with the given search text; the result is mapped
     * from DTOs to PublicUserModel entities.
     */
    public Task<List<PublicUserModel>> fetchPublicUsers(final String search){
        return Tasks.call(new AsyncTaskExecutor(), new Callable<List<PublicUserModel>>() {
            @Override
            public List<PublicUserModel> call() {
                String userId = authenticationService.getUserId();
                List<PublicUserDTO> friendDTOs;

                try {
                    // The call waits for the token refresh to finish, so the API request below
                    // never runs with a token that has not been refreshed.
                    Tasks.await(syncService.updateApiToken());
                    friendDTOs = friendApi.getUserFriends(AbstractRemoteRepository.apiVersion.toString(), userId,search);
                } catch (TimeoutException | ExecutionException | InterruptedException e) {
                    // Failures of waiting or of the refresh lose their type and keep only the
                    // message.
                    throw new SyncException(e.getMessage());
                } catch (ApiException e){
                    // The API exception's code is kept in the SyncException so callers can tell
                    // HTTP errors apart.
                    throw new SyncException(e.getMessage(),e.getCode());
                }
                return friendMapper.toEntities(friendDTOs);

            }
        });
    }

    public boolean isFriendsFeatureEnabled(){
        // 0 is passed as the fallback value for the minimum version; with it, every app version
        // qualifies.
        Long version = preferences.getLong("friends_enabled_app_version",0l);
        // Example: a minimum of 120 disables the feature on app version 118 and enables it on
        // version 120 or later.
        return version <= applicationService.getAppVersionCode();

    }

    public List<FriendUserModel> getLocalFriends(){
        return friendDao.findLocalFriends();

    }

    public Task<List<FriendUserModel>> fetchLocalFriends(){
       // Wraps getLocalFriends in a task so that the database read runs on an AsyncTaskExecutor.
       return Tasks.call(new AsyncTaskExecutor(), new Callable<List<FriendUserModel>>() {
            @Override
            public List<FriendUserModel> call() {
                return getLocalFriends();
            }
       });
    }


}
