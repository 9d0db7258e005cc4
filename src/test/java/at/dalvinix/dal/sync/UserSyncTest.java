/*
 * Checks that a last name changed on the phone reaches the server and that the local user takes
 * the server's version. It then checks that the subscription info fetched for a new account
 * reports no auto-renewal. setUp signs up a fresh user and builds a UserSyncService from a remote
 * user repository, a Sugar-backed user repository, a notification-settings sync service and a
 * payment sync service. These all share the session's ApiController and auth service. The test
 * runs a full sync, edits and saves the user as dirty, and uploads it. It then reads the user back
 * through the user client.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.ProductTypeMapper;
import app.mapper.StoreMapper;
import app.mapper.UserUpdateVisibilityMapper;
import app.mapper.UserVisibilityMapper;
import app.mapper2.EmergencyMapper;
import app.mapper2.LocationMapper;
import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.mapper2.SubscriptionInfoMapper;
import app.mapper2.UserMapper;
import app.mapper2.UserUpdateMapper;
import app.model.NotificationSettingsRepository;
import app.model.UserRepository;
import app.remote.NotificationSettingsSyncAdapter;
import app.remote.PaymentSyncAdapter;
import app.remote.UserRemoteRepository;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.PaymentControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.api.dto.UserUpdateDTO;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.orm.SugarContext;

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
 * The save a screen starts: a name changed on the phone reaches the server. The subscription info
 * the server holds comes back unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSyncTest {

    /**
     * Built anew in every setUp, so each test runs as its own newly signed-up user.
     */
    private SyncTestSession session;
    private UserRepository repository;
    private UserSyncService syncService;
    private UserControllerApi userApi;

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Sugar has to be initialised before the user and settings repositories are used; tearDown
        // terminates it after the test.
        SugarContext.init(RuntimeEnvironment.getApplication());
        session = SyncTestSession.signUp();
        userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        // The settings and payment clients get the same base path as the user client, so every
        // call reaches the same servers.
        NotificationSettingsControllerApi settingsApi = new NotificationSettingsControllerApi();
        settingsApi.setBasePath(ApiConstants.apiUrl());
        PaymentControllerApi paymentApi = new PaymentControllerApi();
        paymentApi.setBasePath(ApiConstants.apiUrl());
        repository = new UserRepository(new UserModelMapper());
        // The remote repository needs mappers for the user, for its update, for subscription info
        // and for emergency data, each built with the helper mapper it takes.
        UserRemoteRepository remote = new UserRemoteRepository(session.apiController, userApi, session.auth,
                new UserMapper(new UserVisibilityMapper()), new UserUpdateMapper(new UserUpdateVisibilityMapper()),
                new SubscriptionInfoMapper(new StoreMapper()), new EmergencyMapper(new LocationMapper()));
        // UserSyncService takes a settings sync service of its own, wired here like the one in
        // NotificationSettingsSyncTest, with its own repository.
        NotificationSettingsSyncService settingsSync = new NotificationSettingsSyncService(session.apiController,
                new NotificationSettingsSyncAdapter(userApi, session.apiController, settingsApi, session.auth,
                        new NotificationSettingsMapper(), new NotificationSettingsUpdateMapper()),
                new NotificationSettingsRepository(new NotificationSettingsModelMapper()));
        // The payment sync service UserSyncService also requires, built on the payment client with
        // its three mappers.
        PaymentSyncService paymentSync = new PaymentSyncService(session.auth, session.apiController,
                new PaymentSyncAdapter(paymentApi, new CountryCodeMapper(), new EnvironmentMapper(),
                        new ProductTypeMapper()));
        // Constructor order: ApiController, remote repository, settings sync, local repository,
        // payment sync.
        syncService = new UserSyncService(session.apiController, remote, settingsSync, repository, paymentSync);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void nameChangedOnThePhoneReachesTheServer() throws Exception {
        // Stores the server's user locally, so findFirst returns a row to edit.
        SyncTestSession.await(syncService.startFullSync());
        UserModel local = repository.findFirst();
        local.setLastName("Lovelace");
        // Saved as isDirty, as a local edit leaves it, before the upload.
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        // Uploads the row as re-read after the save.
        SyncTestSession.await(syncService.saveToServer(repository.findFirst()));

        // Reads the user straight from the server, with the session's id as both ids.
        UserDTO server = session.call(() -> userApi.getUser(String.valueOf(ApiConstants.apiVersion),
                session.userId, session.userId));
        // The server holds the changed last name, and the local version was updated to the
        // server's.
        assertEquals("Lovelace", server.getLastName());
        assertEquals((int) server.getVersion(), repository.findFirst().getVersion());
        // the premium check stays with the server: a new account is not premium
        assertFalse(SyncTestSession.await(syncService.fetchSubscriptionInfo(local)).getAutoRenew());
    }
}
