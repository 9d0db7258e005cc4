/*
 * Checks that a tour-statistic notification choice made on the phone is uploaded, and that the
 * local settings then carry the server's version. setUp signs up a new user. It wires a
 * NotificationSettingsSyncService to a Sugar-backed repository and to a sync adapter over the user
 * and notification-settings clients. The test runs a full sync to get local settings, sets the
 * choice, saves it as dirty and uploads it. It then reads the settings back from the server.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.model.NotificationSettingsRepository;
import app.remote.NotificationSettingsSyncAdapter;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.model.NotificationMedium;
import at.dalvinix.model.NotificationSettingsModel;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;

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
 * The save a screen starts: a tour statistic choice made on the phone reaches the server (what
 * arrives from the server is SyncJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsSyncTest {

    /**
     * Refreshed per test by setUp, so settings never carry over between tests.
     */
    private SyncTestSession session;
    private NotificationSettingsRepository repository;
    private NotificationSettingsSyncService syncService;
    private NotificationSettingsControllerApi settingsApi;
    private UserControllerApi userApi;

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Sugar must be up before the repository is used; tearDown terminates it after each test.
        SugarContext.init(RuntimeEnvironment.getApplication());
        session = SyncTestSession.signUp();
        userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        settingsApi = new NotificationSettingsControllerApi();
        settingsApi.setBasePath(ApiConstants.apiUrl());
        repository = new NotificationSettingsRepository(new NotificationSettingsModelMapper());
        // The adapter takes the user client first, then the ApiController, the settings client and
        // the auth service, followed by the download and update mappers.
        NotificationSettingsSyncAdapter remote = new NotificationSettingsSyncAdapter(userApi, session.apiController,
                settingsApi, session.auth, new NotificationSettingsMapper(), new NotificationSettingsUpdateMapper());
        syncService = new NotificationSettingsSyncService(session.apiController, remote, repository);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void tourStatisticChosenOnThePhoneReachesTheServer() throws Exception {
        // Fills the local store from the server, so findFirst has a settings row to change.
        SyncTestSession.await(syncService.startFullSync());
        NotificationSettingsModel local = repository.findFirst();
        local.setTourStatistic(NotificationMedium.PUSH);
        // Marked isDirty before saving, as a local edit leaves it, ahead of the upload.
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        // Uploads the row re-read after the save.
        SyncTestSession.await(syncService.saveToServer(repository.findFirst()));

        NotificationSettingsDTO server = session.call(() -> userApi.getUsersNotificationSettings(
                String.valueOf(ApiConstants.apiVersion), session.userId, session.userId));
        // The server DTO holds the choice as a string, so the enum value PUSH is compared with its
        // name.
        assertEquals("PUSH", server.getTourStatistic());
        // The local version has to equal the server's after the upload.
        assertEquals((int) server.getVersion(), repository.findFirst().getVersion());
    }
}
