/*
 * Drives the emergency contacts view model against backend servers started once for the class. A
 * BackendSession holds auth and the API clients, and a ProfileGraph holds the local repositories
 * and services. Before each test: a fresh session and stored rider, a full config sync, a recorder
 * on navigation events, a granted SMS permission and a config reload. The tests then check the
 * view model's config, any navigation to the premium screen, and, after syncToServer, what the
 * server returns. Premium is granted by writing an end date on the server and on the local user.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import androidx.navigation.NavDirections;

import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;
import app.remote.EmergencyConfigRemoteRepository;
import at.dalvinix.R;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.UserModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import permission.PermissionState;
import standin.StandInServers;
import testsupport.BackendSession;
import testsupport.ProfileGraph;

/**
 * Emergency contacts of a rider at the stand-in backend: contacts are added, switched and removed,
 * the list reaches the server; a second active contact, auto live tracking and the emergency-centre
 * call lead to the premium screen until the rider has premium.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyContactsViewModelTest {

    private static StandInServers servers;

    private BackendSession session;
    private ProfileGraph graph;
    private EmergencyConfigSyncService syncService;
    private EmergencyContactsViewModel viewModel;
    private List<NavDirections> navigation;

    @BeforeClass
    public static void startServers() {
        servers = StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets its own session, and therefore its own user id on the server.
        session = new BackendSession();
        graph = new ProfileGraph(session.auth);
        // The local rider is stored under the session's user id so that local data and server
        // calls refer to the same user.
        graph.storeRider(session.userId);
        EmergencyConfigControllerApi emergencyConfigApi = new EmergencyConfigControllerApi();
        emergencyConfigApi.setBasePath(ApiConstants.apiUrl());
        EmergencyConfigRemoteRepository remote = new EmergencyConfigRemoteRepository(session.apiController, session.auth,
                session.userApi, emergencyConfigApi, new EmergencyConfigMapper(), new EmergencyConfigUpdateMapper());
        // The sync writes into graph.configs, the repository the first test later reads with
        // findFirst.
        syncService = new EmergencyConfigSyncService(session.apiController, remote, graph.configs);
        // the app's start syncs the config before the screen opens
        ProfileGraph.await(syncService.startFullSync());

        viewModel = new EmergencyContactsViewModel(graph.applicationService, graph.userService,
                graph.emergencyConfigService, syncService, graph.remoteConfigService);
        // The returned list collects each navigation event, so the tests assert on its size and
        // the action ids it holds.
        navigation = ProfileGraph.record(viewModel.getThrottledNavigationEvents());
        // the SMS permission was granted, as the screen reads it before the list shows
        viewModel.putPermissionStatus(2118, Manifest.permission.SEND_SMS, PermissionState.PERMISSION_GRANTED);
        // This reload runs after the SMS permission is set.
        viewModel.reloadConfig();
    }

    @After
    public void tearDown() {
        // Each test closes its own graph.
        graph.close();
    }

    private static EmergencyContactModel contact(String first, String last, String number) {
        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName(first);
        contact.setLastName(last);
        contact.setNumber(number);
        return contact;
    }

    /**
     * Subscribes to the contact list with record, then returns its current value. The first test
     * counts a trailing empty row in it.
     */
    private List<EmergencyContactsViewModel.EmergencyContactData> rows() {
        ProfileGraph.record(viewModel.getContactList());
        return viewModel.getContactList().getValue();
    }

    private EmergencyConfigDTO serverConfig() throws Exception {
        // Fetches the config for this user from the server through the session, passing the API
        // version as a string.
        return session.call(() -> session.userApi.getEmergencyConfig(String.valueOf(ApiConstants.apiVersion),
                session.userId, session.userId));
    }

    @Test
    public void contactsAreAddedSwitchedRemovedAndSynced() throws Exception {
        viewModel.addContact(contact("Eva", "Muster", "+436641111111"));
        viewModel.addContact(contact("Max", "Rider", "+436642222222"));
        // the same number again is not added twice
        viewModel.addContact(contact("Max", "Again", "+436642222222"));

        List<EmergencyContactsViewModel.EmergencyContactData> rows = rows();
        // The third add reused the second number, so only two contacts and the trailing empty row
        // remain.
        assertEquals(3, rows.size()); // two contacts and the empty row at the end
        // With SMS allowed and no premium, the first contact is switched on and the second is not.
        assertEquals(Boolean.TRUE, rows.get(0).isActive());
        assertEquals(Boolean.FALSE, rows.get(1).isActive());
        assertTrue(navigation.isEmpty());

        // a second active contact needs premium
        viewModel.setContactActive(rows.get(1), true);
        // The attempt produces exactly one navigation, to the premium screen, and the contact
        // stays inactive.
        assertEquals(1, navigation.size());
        assertEquals(R.id.action_navigation_emergency_contact_fragment_to_navigation_premium_fragment,
                navigation.get(0).getActionId());
        assertFalse(viewModel.getEmergencyConfig().getValue().getContacts().get(1).getIsActive());

        // switching the first one off frees the one active contact for the second
        viewModel.setContactActive(rows.get(0), false);
        viewModel.setContactActive(rows.get(1), true);
        assertTrue(viewModel.getEmergencyConfig().getValue().getContacts().get(1).getIsActive());

        // the first contact is swiped away
        viewModel.removeContact(0);
        assertEquals(1, viewModel.getEmergencyConfig().getValue().getContacts().size());

        // syncToServer only reports that the upload started. The server is polled until it holds
        // one contact, and any call that throws counts as not yet.
        assertTrue(viewModel.syncToServer());
        ProfileGraph.waitFor(() -> {
            try {
                return serverConfig().getContacts().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        EmergencyConfigDTO server = serverConfig();
        assertEquals(1, server.getContacts().size());
        assertEquals("Max", server.getContacts().get(0).getFirstname());
        assertEquals("+436642222222", server.getContacts().get(0).getNumber());
        assertEquals(Boolean.TRUE, server.getContacts().get(0).getActive());
        // The local config also holds only the remaining contact.
        assertEquals(1, graph.configs.findFirst().getContacts().size());
    }

    @Test
    public void emergencyCentreCallNeedsPremium() throws Exception {
        // Without premium, switching the call on navigates to premium and leaves the alert FALSE.
        viewModel.setEmergencyCenterState(true);
        assertEquals(1, navigation.size());
        assertEquals(Boolean.FALSE, viewModel.getEmergencyConfig().getValue().getEmergencyCallAlert());

        // the rider subscribes (the test's own call) and the user sync stores the end date
        long until = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        servers.backend().grantPremium(session.userId, until, "google");
        UserModel user = graph.userService.getUser();
        user.setPremiumUntil(until);
        graph.users.persist(user);
        // The call permission is granted under request code 2119, then the config is reloaded with
        // the new premium date in place.
        viewModel.putPermissionStatus(2119, Manifest.permission.CALL_PHONE, PermissionState.PERMISSION_GRANTED);
        viewModel.reloadConfig();

        viewModel.setEmergencyCenterState(true);
        // The count stays 1, so the second attempt did not navigate and the alert is now TRUE.
        assertEquals(1, navigation.size());
        assertEquals(Boolean.TRUE, viewModel.getEmergencyConfig().getValue().getEmergencyCallAlert());
        viewModel.addContact(contact("Eva", "Muster", "+436641111111"));
        viewModel.addContact(contact("Max", "Rider", "+436642222222"));
        // With premium, the second contact becomes active as soon as it is added.
        assertTrue(viewModel.getEmergencyConfig().getValue().getContacts().get(1).getIsActive());

        // The return value is not checked here. The loop below waits until the server shows the
        // emergency-centre flag.
        viewModel.syncToServer();
        ProfileGraph.waitFor(() -> {
            try {
                return Boolean.TRUE.equals(serverConfig().getEmergencyCentralActive());
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(Boolean.TRUE, serverConfig().getEmergencyCentralActive());
        // Premium, contacts and the call alert together give the top level, 4.
        assertEquals(4, graph.userService.getProtectionLevel());
    }

    @Test
    public void autoLiveTrackingNeedsPremium() throws Exception {
        viewModel.addContact(contact("Eva", "Muster", "+436641111111"));
        // Without premium, turning on auto live tracking navigates to the premium screen, and the
        // flag stays false.
        viewModel.setAutoLiveTracking(rows().get(0), true);
        assertEquals(R.id.action_navigation_emergency_contact_fragment_to_navigation_premium_fragment,
                navigation.get(0).getActionId());
        assertFalse(viewModel.getEmergencyConfig().getValue().getContacts().get(0).getAutoLiveTrackingActive());

        // the rider subscribes (the test's own call) and the user sync stores the end date
        UserModel user = graph.userService.getUser();
        user.setPremiumUntil(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);
        graph.users.persist(user);
        viewModel.reloadConfig(); // drops the unsaved list
        // The contact is added again because the reload discarded the unsaved one.
        viewModel.addContact(contact("Eva", "Muster", "+436641111111"));
        viewModel.setAutoLiveTracking(rows().get(0), true);
        assertTrue(viewModel.getEmergencyConfig().getValue().getContacts().get(0).getAutoLiveTrackingActive());
        // Still one navigation in total, so the second attempt did not lead to premium.
        assertEquals(1, navigation.size());
    }

    @Test
    public void firstContactWaitsForTheSmsPermission() {
        // The recorder is attached before the denial, so it captures the permission request that
        // follows.
        List<Integer> requests = ProfileGraph.record(viewModel.getIntEvents());
        viewModel.putPermissionStatus(2118, Manifest.permission.SEND_SMS, PermissionState.PERMISSION_DENIED);
        viewModel.addContact(contact("Eva", "Muster", "+436641111111"));
        // added, but not alerted until SMS may be sent: the screen asks for the permission
        assertFalse(Boolean.TRUE.equals(viewModel.getEmergencyConfig().getValue().getContacts().get(0).getIsActive()));
        // The last int event is 2118, the same request code set for SEND_SMS above.
        assertEquals(Integer.valueOf(2118), requests.get(requests.size() - 1));
        // The contact waiting for the permission is kept as the pending contact.
        assertEquals("+436641111111", viewModel.getPendingContact().getNumber());

        // granted: the screen switches the waiting contact on
        viewModel.putPermissionStatus(2118, Manifest.permission.SEND_SMS, PermissionState.PERMISSION_GRANTED);
        // The pending contact is the one switched on, and it is the first in the config.
        viewModel.setContactActive(viewModel.getPendingContact(), true);
        assertTrue(viewModel.getEmergencyConfig().getValue().getContacts().get(0).getIsActive());
    }
}
