/*
 * Checks that a weight entered on the phone reaches the server, and that the local record then
 * carries the server's version. setUp signs up a fresh user. It then builds a
 * MedicalDataSyncService over a Sugar-backed repository and a remote repository that uses the
 * medical-data and user clients. The test runs a full sync to obtain a local record, changes the
 * weight, saves the record as dirty and uploads it. It then compares the record with the server
 * copy fetched through the user client.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.mapper2.MedicalDataMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.model.MedicalDataRepository;
import app.model3.BloodGroup;
import app.remote.MedicalDataRemoteRepository;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;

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
 * The save a screen starts: a weight entered on the phone reaches the server, and the local record
 * takes the server's version (what arrives from the server is SyncJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalDataSyncTest {

    /**
     * Replaced in each setUp, so every test runs as a newly signed-up user.
     */
    private SyncTestSession session;
    private MedicalDataRepository repository;
    private MedicalDataSyncService syncService;
    private MedicalDataControllerApi medicalDataApi;
    private UserControllerApi userApi;

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Sugar has to be initialised before the repository touches rows; tearDown terminates it
        // after each test.
        SugarContext.init(RuntimeEnvironment.getApplication());
        session = SyncTestSession.signUp();
        userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        medicalDataApi = new MedicalDataControllerApi();
        medicalDataApi.setBasePath(ApiConstants.apiUrl());
        AllergyTagModelMapper allergies = new AllergyTagModelMapper();
        DrugTagModelMapper drugs = new DrugTagModelMapper();
        SpecialTagModelMapper specials = new SpecialTagModelMapper();
        // The same three tag mapper instances go to the model mapper and the repository. The
        // repository takes them in the order allergies, specials, drugs, while the model mapper
        // takes allergies, drugs, specials.
        repository = new MedicalDataRepository(new MedicalDataModelMapper(allergies, drugs, specials), allergies,
                specials, drugs);
        // The remote repository's order is ApiController, medical-data client, user client, then
        // auth service, with the download mapper before the update mapper.
        MedicalDataRemoteRepository remote = new MedicalDataRemoteRepository(session.apiController, medicalDataApi,
                userApi, session.auth, new MedicalDataMapper(), new MedicalDataUpdateMapper());
        syncService = new MedicalDataSyncService(session.apiController, remote, repository);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void weightEnteredOnThePhoneReachesTheServer() throws Exception {
        // The full sync must run first, so that findFirst returns a stored record to edit.
        SyncTestSession.await(syncService.startFullSync());
        MedicalDataModel local = repository.findFirst();
        local.setWeight(72.5);
        // Saved as isDirty, the state a local edit leaves before saveToServer uploads it.
        local.setSyncState(RecordSyncState.isDirty);
        repository.save(local);

        // Uploads the record as read back from storage after the save.
        SyncTestSession.await(syncService.saveToServer(repository.findFirst()));

        // Fetches the server's copy for this user, with the user id as both ids, independently of
        // the sync code.
        MedicalDataDTO server = session.call(() -> userApi.getUsersMedicalData(
                String.valueOf(ApiConstants.apiVersion), session.userId, session.userId));
        // Doubles are compared with a tolerance of 0.001, so 72.5 matches any server value from
        // 72.499 to 72.501.
        assertEquals(72.5, server.getWeight(), 0.001);
        // The local record must end with the server's version; the cast compares both as ints.
        assertEquals((int) server.getVersion(), repository.findFirst().getVersion());
    }
}
