/*
 * Reads the signed-in user's friend requests from the server for the sync layer. list is the only
 * method here that sends a request: it waits for the API token update task, asks the friend client
 * for the session user's requests, and maps the returned DTOs to models. Errors become
 * SyncException, which carries the HTTP code when the server returned one.
 */
package app.remote;

import app.mapper2.FriendRequestMapper;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.FriendRequestDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.FriendRequestModel;

import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FriendRequestRemoteRepository extends AbstractRemoteRepository<FriendRequestModel> {
    private static final Logger logger = LoggerFactory.getLogger(FriendRequestRemoteRepository.class);

    private final ApiController syncTasks;
    private final AuthenticationService session;
    /**
     * The only client used; all friend request data comes from this one call.
     */
    private final UserFriendControllerApi friendApi;
    private final FriendRequestMapper friendRequestMapper;

    public FriendRequestRemoteRepository(
            ApiController syncTasks,
            AuthenticationService session,
            UserFriendControllerApi friendApi,
            FriendRequestMapper friendRequestMapper
    ) {
        this.syncTasks = syncTasks;
        this.session = session;
        this.friendApi = friendApi;
        this.friendRequestMapper = friendRequestMapper;
    }

    @Override
    public FriendRequestModel merge(FriendRequestModel fromModel, FriendRequestModel intoModel) {
        return null;
    }

    @Override
    public RemoteResult<List<FriendRequestModel>> list() {
        logger.debug("fetch friend requests ...");
        RemoteResult<List<FriendRequestModel>> result = new RemoteResult<>();
        String userId = session.getUserId();

        List<FriendRequestDTO> friendDto;

        try {
            // Blocks until the token task completes, so this must run off the main thread.
            Tasks.await(syncTasks.updateApiToken());
            // The session user id fills both user arguments, and the API version is sent as a
            // String.
            friendDto = friendApi.getFriendRequests(
                    String.valueOf(AbstractRemoteRepository.apiVersion),
                    userId,
                    userId
            );
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on get tours request! " + e.getMessage(), e);
            // The token wait failed or was interrupted; only the message is carried on.
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on get tours request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            // The server's HTTP code is kept in the exception.
            throw new SyncException(e.getMessage(), e.getCode());
        }

        // Mapping runs after the try, so a mapper error is thrown as is rather than as a
        // SyncException.
        List<FriendRequestModel> friendRequests = friendRequestMapper.toModels(friendDto);
        logger.debug(friendRequests.size() + " friend requests for user '" + userId + "' fetched from server!");

        result.setValue(friendRequests);
        return result;
    }

    @Override
    public RemoteResult<FriendRequestModel> create(FriendRequestModel model) {
        return null;
    }

    @Override
    public RemoteResult<FriendRequestModel> delete(FriendRequestModel model) {
        return null;
    }

    @Override
    public RemoteResult<FriendRequestModel> update(FriendRequestModel model) {
        return null;
    }
}
