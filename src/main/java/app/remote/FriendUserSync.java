/*
 * Fetches the signed-in user's friends from the server and turns them into FriendUserModel
 * objects. The list method first waits for ApiController to refresh the API token. It then
 * requests the friends for the user id from AuthenticationService and maps the returned
 * PublicUserDTO list through FriendUserMapper. Each checked failure is logged and rethrown as
 * SyncException.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.FriendUserModel;

import com.google.android.gms.tasks.Tasks;

import app.mapper2.FriendUserMapper;

import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FriendUserSync.java
 * <p/>
 * This class takes care of fetching the friends of the user from the server.
 * <p/>
 */
public class FriendUserSync extends AbstractRemoteRepository<FriendUserModel> {

    private final ApiController apiController;
    private final AuthenticationService authenticationService;
    private final UserFriendControllerApi userFriendApi;
    private final FriendUserMapper userFriendMapper;
    /**
     * Static, so one logger is shared by every instance.
     */
    private static final Logger logger = LoggerFactory.getLogger(FriendUserSync.class);


    /**
     * All four collaborators are stored as given; list reads authenticationService, apiController,
     * userFriendApi and userFriendMapper.
     */
    public FriendUserSync(ApiController apiController, AuthenticationService authenticationService, UserFriendControllerApi userFriendApi, FriendUserMapper userFriendMapper) {
        this.apiController = apiController;
        this.authenticationService = authenticationService;
        this.userFriendApi = userFriendApi;
        this.userFriendMapper = userFriendMapper;
    }

    @Override
    public RemoteResult<List<FriendUserModel>> list() {
        // Tasks.await blocks the calling thread and throws IllegalStateException on the Android
        // main thread, so list must be called from a background thread.
        logger.debug("fetchRemoteUserFriends...");
        // prepare result
        RemoteResult<List<FriendUserModel>> result = new RemoteResult<>();
        // get user id filter
        String userId = authenticationService.getUserId();
        // prepare response object
        List<PublicUserDTO> userFriends;
        try {
            // The token refresh must finish before the request, so that getUserFriends is sent
            // with a current token; a timeout, failure or interrupt of that task ends up in the
            // first catch.
            Tasks.await(apiController.updateApiToken());
            // run request
            userFriends = userFriendApi.getUserFriends(String.valueOf(apiVersion), userId, userId);
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            // Timeout, execution and interrupt failures carry no HTTP status, so the SyncException
            // is built from the message alone.
            logger.error("Error on get tours request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            // The ApiException's status code is passed into the SyncException, so callers can tell
            // server rejections apart from connection or token problems.
            logger.error("Error on get tours request! " + ex.getMessage(), ex);
            // there was an error
            result.setStatusCode(ex.getCode());
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        // map to listEventItem
        List listEventItem = userFriendMapper.toModels(userFriends);
        // inform
        logger.debug(listEventItem.size() + " friends for user '" + userId + "' fetched from server!");
        // The value holds the mapped friends; if the server returns no friends, the value is
        // whatever toModels produces for an empty input.
        result.setValue(listEventItem);
        // everything ok
        return result;
    }

    @Override
    public FriendUserModel merge(FriendUserModel model1, FriendUserModel model2) {
        return null;
    }

    @Override
    public RemoteResult<FriendUserModel> create(FriendUserModel model) {
        return null;
    }

    @Override
    public RemoteResult<FriendUserModel> delete(FriendUserModel model) {
        return null;
    }

    @Override
    public RemoteResult<FriendUserModel> update(FriendUserModel model) {
        return null;
    }
}
