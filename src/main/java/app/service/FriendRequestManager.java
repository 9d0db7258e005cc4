/*
 * Sends, accepts and denies friend requests through the remote friend endpoints, and reads the
 * friend requests held in the local repository. The three write methods share one flow, run inside
 * Tasks.call on a new AsyncTaskExecutor. It waits for syncController.updateApiToken(), then calls
 * the matching userFriendApi method with the API version, the current user id, the other user's id
 * and an empty body, and logs an analytics event. Any failure is logged and rethrown as
 * SyncException, which makes the returned Task fail. The read methods go through
 * repository.findLocal(), and findRequesterType searches a list the caller passes in.
 */
package app.service;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.PublicUserModel;

import analytics.AnalyticsEvents;
import analytics.FirebaseHelper;
import app.model.FriendRequestRepository;
import app.model3.RequestStatus;
import app.model3.ShareRole;
import app.remote.AbstractRemoteRepository;
import auth.AuthenticationService;
import app.net.AsyncTaskExecutor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends, accepts and denies friend requests and reads the stored ones.
 */
public final class FriendRequestManager {
    /**
     * Source of the current user's id, which every write call sends as the acting user alongside
     * the friend id.
     */
    private final AuthenticationService authenticationService;
    /**
     * Only updateApiToken() is used. Its Task is awaited before each remote call, so the endpoint
     * is never called until that Task has completed.
     */
    @NotNull
    private final ApiController syncController;
    /**
     * Generated API client whose accept, deny and send methods each take the version string, user
     * id, friend id and a body.
     */
    @NotNull
    private final UserFriendControllerApi userFriendApi;
    /**
     * Local store of friend requests. Both read paths start from its findLocal() list.
     */
    @NotNull
    private final FriendRequestRepository repository;
    /**
     * Receives exactly one event per successful write call, and none when the call throws.
     */
    @NotNull
    private final FirebaseHelper analyticsTracker;
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Each of the five dependencies is checked with Intrinsics.checkNotNullParameter, so a null
     * argument throws at construction rather than later inside a background task.
     */
    public FriendRequestManager(@NotNull ApiController apiController, @NotNull UserFriendControllerApi userFriendController, @NotNull AuthenticationService authenticationService, @NotNull FirebaseHelper firebaseAnalyticsTracker, @NotNull FriendRequestRepository repository) {
        Intrinsics.checkNotNullParameter(apiController, "apiController");
        Intrinsics.checkNotNullParameter(userFriendController, "userFriendController");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsTracker, "firebaseAnalyticsTracker");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.syncController = apiController;
        this.userFriendApi = userFriendController;
        this.authenticationService = authenticationService;
        this.analyticsTracker = firebaseAnalyticsTracker;
        this.repository = repository;
    }

    /**
     * Returns at once with a Task. The Task completes with null after the server accepted the
     * request from friendId and the event was logged, or fails with the SyncException thrown
     * inside.
     */
    @NotNull
    public final Task<Void> acceptFriendRequest(@NotNull String friendId) {
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        FriendRequestManager manager = this;
        // The body runs on a new AsyncTaskExecutor each call. Tasks.await must not run on the main
        // thread, so this body depends on that executor running it elsewhere.
        Task<Void> call = Tasks.call(new AsyncTaskExecutor(), () -> {
            manager.log.debug("accept friend request from " + friendId + " ...");

            // Read on the worker thread at call time, so it reflects whoever is signed in when the
            // task runs, not when it was created.
            String userId = manager.authenticationService.getUserId();

            //Use EmptyDTO to pass dummy body for the request
            EmptyDTO emptyDto = new EmptyDTO();

            try {
                // Blocks until the token Task finishes. If that Task fails, Tasks.await throws
                // ExecutionException and the API call is skipped.
                Tasks.await(manager.syncController.updateApiToken());
                // apiVersion is turned into its String form because the client takes the version
                // as a String. emptyDto fills the body parameter the endpoint requires.
                manager.userFriendApi.acceptFriendRequest(String.valueOf(AbstractRemoteRepository.apiVersion), userId, friendId, emptyDto);

                // Reached only when the API call returned without throwing, so a rejected or
                // failed accept records no analytics event.
                manager.analyticsTracker.logEvent(AnalyticsEvents.friendRequestAccepted);

            } catch (ExecutionException e) {
                // ExecutionException here comes from the awaited token Task. It becomes a
                // SyncException carrying only the message.
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (InterruptedException e) {
                // Thrown if the worker thread is interrupted while waiting on the token Task. The
                // request is then never sent.
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (ApiException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                // Unlike the other two cases, the ApiException's status code is kept in the
                // SyncException, so callers can tell server-side rejections apart from token or
                // interruption failures.
                throw new SyncException(e.getMessage(), Integer.valueOf(e.getCode()));
            }

            // The Task is typed Void, so null is the only success value.
            return null;
        });
        // Throws if Tasks.call returned null. The long string is only the message of that check
        // and has no effect otherwise.
        Intrinsics.checkNotNullExpressionValue(call, "call(AsyncTaskExecutor(), Callable<Void> {\n            log.debug(\"accept friend request from $friendId ...\")\n\n            val userId = authenticationService.userId\n\n            //Use EmptyDTO to pass dummy body for POST request\n            val emptyDto = EmptyDTO()\n\n            try {\n                Tasks.await(apiController.updateApiToken())\n                userFriendController.acceptFriendRequestsUsingPUT(SyncAdapterBase.API_VERSION.toString(), userId, friendId, emptyDto)\n\n                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.FRIEND_REQUEST_ACCEPTED)\n\n            } catch (e: TimeoutException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ExecutionException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: InterruptedException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ApiException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message, e.code)\n            }\n\n            null\n        })");
        return call;
    }

    /**
     * Same flow as acceptFriendRequest, but calls denyFriendRequest and logs friendRequestDenied.
     * The returned Task fails with SyncException on any error.
     */
    @NotNull
    public final Task<Void> denyFriendRequest(@NotNull String friendId) {
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        FriendRequestManager manager = this;
        Task<Void> call = Tasks.call(new AsyncTaskExecutor(), () -> {
            manager.log.debug("deny friend request from " + friendId + " ...");

            String userId = manager.authenticationService.getUserId();

            //Use EmptyDTO to pass dummy body for the request
            EmptyDTO emptyDto = new EmptyDTO();

            try {
                // The token Task must finish before the deny call, for the same reason as in
                // acceptFriendRequest.
                Tasks.await(manager.syncController.updateApiToken());
                manager.userFriendApi.denyFriendRequest(String.valueOf(AbstractRemoteRepository.apiVersion), userId, friendId, emptyDto);

                manager.analyticsTracker.logEvent(AnalyticsEvents.friendRequestDenied);

            } catch (ExecutionException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (InterruptedException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (ApiException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                // Keeps the HTTP status code from the ApiException, as in the other write methods.
                throw new SyncException(e.getMessage(), Integer.valueOf(e.getCode()));
            }
            return null;
        });
        Intrinsics.checkNotNullExpressionValue(call, "call(AsyncTaskExecutor(), Callable<Void> {\n            log.debug(\"deny friend request from $friendId ...\")\n\n            val userId = authenticationService.userId\n\n            //Use EmptyDTO to pass dummy body for POST request\n            val emptyDto = EmptyDTO()\n\n            try {\n                Tasks.await(apiController.updateApiToken())\n                userFriendController.denyFriendRequestsUsingPUT(SyncAdapterBase.API_VERSION.toString(), userId, friendId, emptyDto)\n\n                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.FRIEND_REQUEST_DENIED)\n\n            } catch (e: TimeoutException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ExecutionException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: InterruptedException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ApiException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message, e.code)\n            }\n\n            null\n        })");
        return call;
    }

    /**
     * Returns the user of every locally stored request whose getUserType() is REQUESTER, in
     * repository order. For example, stored types REQUESTER, RECEIVER-like, REQUESTER give a
     * two-element list, and an empty store gives an empty list. Request status is not checked, so
     * denied requests from requesters are included.
     */
    @NotNull
    public final List<PublicUserModel> getFriendRequestUsers() {
        // Reads on the calling thread. getFriendRequestUsersAsync wraps this call for callers that
        // must not block.
        Iterable requests = this.repository.findLocal();
        Intrinsics.checkNotNullExpressionValue(requests, "repository.list()");
        Iterable filterSource = requests;
        Collection requesters = new ArrayList();
        for (Object element : filterSource) {
            FriendRequestModel it = (FriendRequestModel) element;
            // Compared by identity against the ShareRole constant. Any other role, including null,
            // is filtered out.
            boolean isRequester = it.getUserType() == ShareRole.REQUESTER;
            if (isRequester) requesters.add(element);
        }
        Iterable mapSource = (List) requesters;
        // collectionSizeOrDefault returns the source size for a Collection, so the list is
        // pre-sized to the exact number of requesters. The 10 applies only to non-collection
        // iterables.
        Collection users = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapSource, 10));
        for (Object item : mapSource) {
            FriendRequestModel request = (FriendRequestModel) item;
            PublicUserModel publicUserModel = request.getUser();
            // The user is added as getUser() returns it, with no null check, so a request without
            // a user yields a null entry.
            users.add(publicUserModel);
        }
        Iterable result = (List) users;
        return (List) result;
    }

    /**
     * Runs getFriendRequestUsers on a new AsyncTaskExecutor and hands back its list through a
     * Task. An exception from the repository read fails the Task.
     */
    @NotNull
    public final Task<List<PublicUserModel>> getFriendRequestUsersAsync() {
        FriendRequestManager manager = this;
        Task<List<PublicUserModel>> task = Tasks.call(new AsyncTaskExecutor(), () -> manager.getFriendRequestUsers());
        Intrinsics.checkNotNullExpressionValue(task, "call<List<PublicUserModel>>(AsyncTaskExecutor(), Callable<List<PublicUserModel>> { getFriendRequestsForUser() })");
        return task;
    }

    /**
     * Returns the user type of the first entry in list whose user's remote id equals id and whose
     * status is not DENIED. Returns null when nothing matches or the list is empty. If the list
     * holds a DENIED request from id followed by a pending one, the second one's type is returned.
     * The list is passed in rather than read from the repository.
     */
    @Nullable
    public final ShareRole findRequesterType(@NotNull String id, @NotNull List<FriendRequestModel> list) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator iterator = list.iterator();
        Object ret;
        do {
            if (!iterator.hasNext()) {
                ret = null;
                break;
            }
            Object element = iterator.next();
            FriendRequestModel it = (FriendRequestModel) element;
            // Intrinsics.areEqual is null-safe, so an entry whose user has a null remote id simply
            // does not match.
            boolean matches = Intrinsics.areEqual(it.getUser().getRemoteId(), id) && it.getStatus() != RequestStatus.DENIED;
            if (matches) {
                ret = element;
                break;
            }
        } while (true);
        FriendRequestModel friendRequestModel = (FriendRequestModel) ret;
        return friendRequestModel != null ? friendRequestModel.getUserType() : null;
    }

    /**
     * Returns the full local list unfiltered, covering every role and status. This is the usual
     * input for findRequesterType.
     */
    @NotNull
    public final List<FriendRequestModel> getFriendRequests() {
        List<FriendRequestModel> list = this.repository.findLocal();
        Intrinsics.checkNotNullExpressionValue(list, "repository.list()");
        return list;
    }

    /**
     * Same flow as acceptFriendRequest, but calls sendFriendRequest and logs friendRequestSent.
     * The Task completes with null on success.
     */
    @NotNull
    public final Task<Void> sendFriendRequest(@NotNull String friendId) {
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        FriendRequestManager manager = this;
        Task<Void> call = Tasks.call(new AsyncTaskExecutor(), () -> {
            manager.log.debug("send friend request to " + friendId + " ...");

            String userId = manager.authenticationService.getUserId();

            //Use EmptyDTO to pass dummy body for POST request
            EmptyDTO emptyDto = new EmptyDTO();

            try {
                // The token Task is awaited before the send call, as in the other write methods.
                Tasks.await(manager.syncController.updateApiToken());
                manager.userFriendApi.sendFriendRequest(String.valueOf(AbstractRemoteRepository.apiVersion), userId, friendId, emptyDto);

                manager.analyticsTracker.logEvent(AnalyticsEvents.friendRequestSent);

            } catch (ExecutionException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (InterruptedException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                throw new SyncException(e.getMessage());
            } catch (ApiException e) {
                manager.log.error("Error on get user request! " + e.getMessage(), e);
                // The server's status code travels in the SyncException, as in accept and deny.
                throw new SyncException(e.getMessage(), Integer.valueOf(e.getCode()));
            }
            return null;
        });
        Intrinsics.checkNotNullExpressionValue(call, "call(AsyncTaskExecutor(), Callable<Void> {\n            log.debug(\"send friend request to $friendId ...\")\n\n            val userId = authenticationService.userId\n\n            //Use EmptyDTO to pass dummy body for POST request\n            val emptyDto = EmptyDTO()\n\n            try {\n                Tasks.await(apiController.updateApiToken())\n                userFriendController.sendFriendRequestsUsingPOST(SyncAdapterBase.API_VERSION.toString(), userId, friendId, emptyDto)\n\n                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.FRIEND_REQUEST_SENT)\n\n            } catch (e: TimeoutException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ExecutionException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: InterruptedException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message)\n            } catch (e: ApiException) {\n                log.error(\"Error on get user request! \" + e.message, e)\n                throw SyncException(e.message, e.code)\n            }\n\n            null\n        })");
        return call;
    }
}
