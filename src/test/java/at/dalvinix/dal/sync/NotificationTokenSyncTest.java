/*
 * Checks that a device push token handed to NotificationSyncService ends up stored on the server
 * under its device id, for a freshly signed-up user.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.remote.NotificationTokenSyncAdapter;
import at.dalvinix.api.client.UserControllerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import standin.StandInServers;

/**
 * The push registration token of the device reaches the server under the device id, as
 * MyFirebaseMessagingService hands it to NotificationSyncService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTokenSyncTest {

    @Test
    public void deviceTokenReachesTheServer() throws Exception {
        // Keeps the servers handle that start returns, because the assertion reads the backend's
        // stored tokens through it.
        StandInServers servers = StandInServers.start();
        SyncTestSession session = SyncTestSession.signUp();
        UserControllerApi userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        NotificationSyncService syncService = new NotificationSyncService(session.auth, session.apiController,
                new NotificationTokenSyncAdapter(userApi));

        // The token data pairs the device id with its push token; the upload is awaited, so a
        // failure surfaces here as an ExecutionException.
        SyncTestSession.await(syncService.refreshNotificationToken(
                new NotificationTokenSyncAdapter.NotificationTokenData("device-7", "fcm-token-7")));

        // The backend's token map for this user is keyed by device id, so the device's entry must
        // hold the uploaded token.
        assertEquals("fcm-token-7", servers.backend().messagingTokens(session.userId).get("device-7"));
    }
}
