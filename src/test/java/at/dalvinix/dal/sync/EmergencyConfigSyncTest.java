/*
 * Checks that an emergency contact added on the phone is uploaded, and that the local config then
 * takes the server's state. setUp gives each test a freshly signed-up user whose ApiController and
 * auth service the remote repository reuses. The remote repository calls the user and
 * emergency-config clients, while the Sugar-backed repository holds the local row. The test runs a
 * full sync so a local config exists, edits and saves it, and uploads it through saveToServer. It
 * then reads the server copy with the user client and compares the two.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;
import app.model.EmergencyConfigRepository;
import app.remote.EmergencyConfigRemoteRepository;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.api.dto.EmergencyContactUpdateDTO;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;

import com.orm.SugarContext;

import java.util.Collections;
import java.util.concurrent.ExecutionException;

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
 * The save a screen starts: a contact added on the phone reaches the server, and the local config
 * takes the server's version (what arrives from the server is SyncJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyConfigSyncTest {

    /**
     * Recreated in every setUp, so each test works on its own new account and never sees another
     * test's config.
     */
    private SyncTestSession session;
    private EmergencyConfigRepository repository;
    private EmergencyConfigSyncService syncService;
    private EmergencyConfigControllerApi emergencyConfigApi;
    private UserControllerApi userApi;

    /**
     * Runs once for the class, so the servers are up before any setUp signs a user up against
     * them.
     */
    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Sugar must be initialised before the repository reads or saves rows; tearDown terminates
        // it again, so each test gets its own context.
        SugarContext.init(RuntimeEnvironment.getApplication());
        // Signs in anonymously and authorizes the user at the backend; any failed step throws,
        // which fails setUp before the test body runs.
        session = SyncTestSession.signUp();
        userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        emergencyConfigApi = new EmergencyConfigControllerApi();
        emergencyConfigApi.setBasePath(ApiConstants.apiUrl());
        EmergencyContactModelMapper contactModelMapper = new EmergencyContactModelMapper();
        // One contact mapper instance is shared by the config model mapper and the repository
        // itself.
        repository = new EmergencyConfigRepository(new EmergencyConfigModelMapper(contactModelMapper), contactModelMapper);
        EmergencyConfigRemoteRepository remote = new EmergencyConfigRemoteRepository(session.apiController, session.auth,
                userApi, emergencyConfigApi, new EmergencyConfigMapper(), new EmergencyConfigUpdateMapper());
        syncService = new EmergencyConfigSyncService(session.apiController, remote, repository);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void contactAddedOnThePhoneReachesTheServer() throws Exception {
        // The full sync has to come first: findFirst on the next line reads the row it stored, and
        // the edit is made on that row.
        SyncTestSession.await(syncService.startFullSync());
        EmergencyConfigModel local = repository.findFirst();
        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName("Max");
        contact.setLastName("Rider");
        contact.setNumber("+4369912345");
        contact.setIsActive(true);
        local.addContact(contact);
        // The row is saved as isDirty, the state a local edit leaves behind; after the upload the
        // test expects unchanged.
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        // Passes a fresh read of the saved row, so the upload carries exactly what was persisted,
        // including the new contact.
        SyncTestSession.await(syncService.saveToServer(repository.findFirst()));

        // Reads the config straight from the server, with the user id as both ids, so the check
        // does not depend on the sync code's own download.
        EmergencyConfigDTO server = session.call(() -> userApi.getEmergencyConfig(
                String.valueOf(ApiConstants.apiVersion), session.userId, session.userId));
        assertEquals(1, server.getContacts().size());
        assertEquals("Max", server.getContacts().get(0).getFirstname());
        // A successful upload resets the local state from isDirty to unchanged.
        assertEquals(RecordSyncState.unchanged, repository.findFirst().getSyncState());
        // The cast makes both sides plain ints, so the versions are compared as numbers.
        assertEquals((int) server.getVersion(), repository.findFirst().getVersion());
    }
}
