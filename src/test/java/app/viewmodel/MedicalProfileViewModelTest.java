/*
 * Drives the medical profile view model through a real service graph against servers started once
 * per class. Each setUp opens a session, awaits a user sync and a medical data sync, builds the
 * view model, and loads its data, so the tests start from the server's state. The first test edits
 * the loaded model and the tag lists, saves, polls the server until the upload shows, and compares
 * the phone's store and the server's record. The second test shows the sharing flag turning on
 * only after the server grants premium and a user sync brings it down.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model3.BloodGroup;
import app.model3.DiabetesType;
import app.model3.Gender;
import app.service.FirebaseProfileImageStore;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.tags.AllergyTagModel;
import at.dalvinix.model.tags.DrugTagModel;
import at.dalvinix.model.tags.SpecialTagModel;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.BackendSession;
import testsupport.ProfileGraph;
import testsupport.SyncGraph;

/**
 * Medical data of a rider at the stand-in backend: allergies, drugs, languages, special tags, blood
 * group and the rest are stored on the phone and reach the server; the photo is offered only with
 * premium.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalProfileViewModelTest {

    /**
     * Started once for the class and shared by both tests.
     */
    private static StandInServers servers;

    private BackendSession session;
    private ProfileGraph graph;
    private SyncGraph sync;
    private MedicalProfileViewModel viewModel;

    @BeforeClass
    public static void startServers() {
        servers = StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        session = new BackendSession();
        graph = new ProfileGraph(session.auth);
        sync = new SyncGraph(session, graph);
        // the app's start syncs the user and the medical data
        ProfileGraph.await(sync.userSync.startFullSync());
        ProfileGraph.await(sync.medicalDataSync.startFullSync());
        // The view model gets a profile image store built on the session's auth, along with both
        // sync services, so saveAndSync can upload.
        viewModel = new MedicalProfileViewModel(graph.medicalDataService, graph.userService, sync.userSync,
                sync.medicalDataSync, new FirebaseProfileImageStore(session.auth), graph.imageService);
        // Fills getMedicalData, which the first test expects to be non-null at once.
        viewModel.loadAllData();
    }

    @After
    public void tearDown() {
        graph.close();
    }

    /**
     * The three tag helpers set only a name on a fresh tag.
     */
    private static AllergyTagModel allergy(String name) {
        AllergyTagModel tag = new AllergyTagModel();
        tag.setName(name);
        return tag;
    }

    private static DrugTagModel drug(String name) {
        DrugTagModel tag = new DrugTagModel();
        tag.setName(name);
        return tag;
    }

    private static SpecialTagModel special(String name) {
        SpecialTagModel tag = new SpecialTagModel();
        tag.setName(name);
        return tag;
    }

    /**
     * Reads the server's medical record for the session's user, with the API version sent as its
     * decimal string.
     */
    private MedicalDataDTO server() throws Exception {
        return session.call(() -> session.userApi.getUsersMedicalData(String.valueOf(ApiConstants.apiVersion),
                session.userId, session.userId));
    }

    @Test
    public void medicalDataIsStoredAndSynced() throws Exception {
        // The scalar fields are changed on the model the LiveData already holds, while the four
        // lists go through the view model's setters.
        MedicalDataModel data = viewModel.getMedicalData().getValue();
        assertNotNull(data);
        data.setBloodGroup(BloodGroup.AB_NEGATIVE);
        data.setGender(Gender.MALE);
        data.setDiabetes(DiabetesType.NONE);
        data.setBleeder(true);
        data.setOrganDonor(true);
        data.setHeight(181.0);
        data.setWeight(77.0);
        viewModel.setAllergies(Arrays.asList(allergy("Pollen"), allergy("Penicillin")));
        viewModel.setDrugs(Arrays.asList(drug("Aspirin"), drug("Insulin")));
        viewModel.setLanguages(Arrays.asList("de", "en"));
        viewModel.setSpecials(Arrays.asList(special("Pacemaker"), special("Contact lenses")));

        // saveAndSync reports success at once, while the upload finishes later; hence the poll
        // that follows.
        assertTrue(viewModel.saveAndSync());
        ProfileGraph.waitFor(() -> {
            try {
                // Allergies may still be null before the upload, so null is checked before the
                // size; the count of two is taken as the sign that the upload is done.
                return server().getAllergies() != null && server().getAllergies().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });

        MedicalDataModel stored = graph.medicalDataService.getMedicalData();
        assertEquals(BloodGroup.AB_NEGATIVE, stored.getBloodGroup());
        assertEquals(Arrays.asList("de", "en"), stored.getLanguages());
        assertEquals(2, stored.getSpecials().size());
        assertTrue(graph.medicalDataService.getMedicalDataCount() > 5);
        MedicalDataDTO server = server();
        assertEquals(2, server.getAllergies().size());
        assertEquals(2, server.getDrugs().size());
        assertEquals(2, server.getSpecials().size());
        // The server keeps the languages in a field named language, in the order they were set.
        assertEquals(Arrays.asList("de", "en"), server.getLanguage());
        // The server uses its own enum for the blood group, separate from the app's.
        assertEquals(MedicalDataDTO.BloodGroupEnum.AB_NEGATIVE, server.getBloodGroup());
    }

    @Test
    public void photoNeedsPremium() throws Exception {
        // Sharing is off right after setUp, before any premium.
        assertFalse(viewModel.getSharingEnabled().getValue());

        // the rider subscribes (the test's own call); the next user sync brings the end date
        servers.backend().grantPremium(session.userId, System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000, "google");
        ProfileGraph.await(sync.userSync.startFullSync());
        // The view model rereads the user here; without it the flag would keep its earlier value.
        viewModel.loadAllData();

        assertTrue(viewModel.getSharingEnabled().getValue());
    }
}
