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
 * The emergency config goes both ways: a contact added at the server arrives in the local table
 * with a full sync, and a contact added on the phone reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyConfigSyncTest {

    private SyncTestSession session;
    private EmergencyConfigRepository repository;
    private EmergencyConfigSyncService syncService;
    private EmergencyConfigControllerApi emergencyConfigApi;
    private UserControllerApi userApi;

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        SugarContext.init(RuntimeEnvironment.getApplication());
        session = SyncTestSession.signUp();
        userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        emergencyConfigApi = new EmergencyConfigControllerApi();
        emergencyConfigApi.setBasePath(ApiConstants.apiUrl());
        EmergencyContactModelMapper contactModelMapper = new EmergencyContactModelMapper();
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
    public void contactAddedAtServerArrivesLocally() throws Exception {
        SyncTestSession.await(syncService.startFullSync());
        EmergencyConfigModel local = repository.findFirst();
        assertNotNull(local);
        assertTrue(local.getContacts().isEmpty());

        // another device of the user adds a contact
        EmergencyContactUpdateDTO contact = new EmergencyContactUpdateDTO();
        contact.setFirstname("Eva");
        contact.setLastname("Muster");
        contact.setNumber("+43664123456");
        contact.setActive(true);
        contact.setAutoLiveTrackingActive(false);
        EmergencyConfigUpdateDTO update = new EmergencyConfigUpdateDTO();
        update.setContacts(Collections.singletonList(contact));
        update.setEmergencyCentralActive(false);
        String configId = local.getRemoteId();
        int version = local.getVersion();
        session.call(() -> emergencyConfigApi.updateEmergencyConfig(session.userId, configId, version, update,
                ApiConstants.apiVersion));

        SyncTestSession.await(syncService.startFullSync());

        EmergencyConfigModel synced = repository.findFirst();
        EmergencyConfigDTO server = session.call(() -> userApi.getEmergencyConfig(
                String.valueOf(ApiConstants.apiVersion), session.userId, session.userId));
        assertEquals((int) server.getVersion(), synced.getVersion());
        assertEquals(1, synced.getContacts().size());
        assertEquals("Eva", synced.getContacts().get(0).getFirstName());
        assertEquals("+43664123456", synced.getContacts().get(0).getNumber());
    }

    @Test
    public void contactAddedOnThePhoneReachesTheServer() throws Exception {
        SyncTestSession.await(syncService.startFullSync());
        EmergencyConfigModel local = repository.findFirst();
        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName("Max");
        contact.setLastName("Rider");
        contact.setNumber("+4369912345");
        contact.setIsActive(true);
        local.addContact(contact);
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        SyncTestSession.await(syncService.saveToServer(repository.findFirst()));

        EmergencyConfigDTO server = session.call(() -> userApi.getEmergencyConfig(
                String.valueOf(ApiConstants.apiVersion), session.userId, session.userId));
        assertEquals(1, server.getContacts().size());
        assertEquals("Max", server.getContacts().get(0).getFirstname());
        assertEquals(RecordSyncState.unchanged, repository.findFirst().getSyncState());
        assertEquals((int) server.getVersion(), repository.findFirst().getVersion());
    }

    @Test
    public void syncWithTheServerDownFailsAndKeepsTheLocalChange() throws Exception {
        SyncTestSession.await(syncService.startFullSync());
        EmergencyConfigModel local = repository.findFirst();
        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName("Lena");
        contact.setNumber("+43676111222");
        contact.setIsActive(true);
        local.addContact(contact);
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        StandInServers.stop();
        try {
            SyncTestSession.await(syncService.startFullSync());
            fail("the sync must fail while the server is down");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof SyncException);
        } finally {
            StandInServers.start();
        }

        EmergencyConfigModel kept = repository.findFirst();
        assertEquals(RecordSyncState.isDirty, kept.getSyncState());
        assertEquals("Lena", kept.getContacts().get(0).getFirstName());
    }
}
