/*
 * Checks that a friend request sent on one phone and accepted on another makes the two accounts
 * friends on the server. Both users sign up with email, and before each step the acting user
 * becomes the signed-in one again through signInAgain. Anna sends through FriendRequestManager.
 * Ben's FriendRequestSyncService then pulls the request into the one local repository both sides
 * share, and Ben accepts it by Anna's id. The result is read from Ben's friend list on the server.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.mapper.FriendRequestStatusEnumMapper;
import app.mapper.FriendRequestUserTypeEnumMapper;
import app.mapper2.FriendRequestMapper;
import app.mapper2.PublicUserMapper;
import app.model.FriendRequestRepository;
import app.model.PublicUserRepository;
import app.model3.RequestStatus;
import app.model3.ShareRole;
import app.service.FriendRequestManager;
import app.remote.FriendRequestRemoteRepository;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.mapper.FriendRequestModelMapper;
import at.dalvinix.model.mapper.PublicUserModelMapper;

import analytics.FirebaseHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orm.SugarContext;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import standin.StandInServers;

/**
 * A friend request sent and accepted on the phones makes the two users friends at the server (one
 * another user sends arriving on the phone is SyncJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendRequestSyncTest {

    /**
     * The single local store in this test: Anna's send, Ben's sync and Ben's accept all go through
     * this one repository.
     */
    private FriendRequestRepository repository;
    private UserFriendControllerApi friendApi;

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
        friendApi = new UserFriendControllerApi();
        friendApi.setBasePath(ApiConstants.apiUrl());
        PublicUserModelMapper publicUserModelMapper = new PublicUserModelMapper();
        repository = new FriendRequestRepository(new FriendRequestModelMapper(publicUserModelMapper));
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void requestSentAndAcceptedOnThePhonesMakesFriendsAtTheServer() throws Exception {
        // Email accounts are needed rather than anonymous ones, because the test switches users
        // and each must be able to sign in again.
        SyncTestSession anna = SyncTestSession.signUpWithEmail("anna");
        SyncTestSession ben = SyncTestSession.signUpWithEmail("ben");
        // One analytics helper, built on the Robolectric application, is handed to both users'
        // managers.
        FirebaseHelper analytics = new FirebaseHelper(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));

        // Ben signed up last and so is the signed-in user; Anna must be made the signed-in one
        // again before she sends.
        anna.signInAgain();
        SyncTestSession.await(new FriendRequestManager(anna.apiController, friendApi, anna.auth, analytics, repository)
                .sendFriendRequest(ben.userId));

        // Switches back to Ben and refreshes his API token, so the sync and the accept run with
        // his identity.
        ben.signInAgain();
        FriendRequestRemoteRepository remote = new FriendRequestRemoteRepository(ben.apiController, ben.auth,
                friendApi, new FriendRequestMapper(new PublicUserMapper(), new FriendRequestUserTypeEnumMapper(),
                        new FriendRequestStatusEnumMapper()));
        SyncTestSession.await(new FriendRequestSyncService(ben.apiController, remote, repository,
                new PublicUserRepository(new PublicUserModelMapper())).syncFriendRequests());
        // Requires at least one synced row: on an empty list get(0) throws instead of failing the
        // assertion. The first row must name Anna as the other user.
        assertEquals(anna.userId, repository.findAll().get(0).getUser().getRemoteId());
        // Accepts by Anna's user id, the remote id the sync just stored.
        SyncTestSession.await(new FriendRequestManager(ben.apiController, friendApi, ben.auth, analytics, repository)
                .acceptFriendRequest(anna.userId));

        // Reads Ben's friends directly from the server, with his id as both ids; exactly one
        // friend, Anna, is expected.
        List<PublicUserDTO> friends = ben.call(() -> friendApi.getUserFriends(String.valueOf(ApiConstants.apiVersion),
                ben.userId, ben.userId));
        assertEquals(1, friends.size());
        assertEquals(anna.userId, friends.get(0).getId());
    }
}
