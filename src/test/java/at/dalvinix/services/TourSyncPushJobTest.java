package at.dalvinix.services;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model3.RecordingState;
import at.dalvinix.entities.Tour;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.entities.User;
import at.dalvinix.model.TourModel;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 3.A.6: a tour of the account is on the server (saved there through the app's tour sync, as a
 * recording on another phone would leave it) but not on this phone; a data push with
 * event SYNC_TOUR and the tour's id makes the app fetch it into its database.
 */
@RunWith(RobolectricTestRunner.class)
public class TourSyncPushJobTest {

    @BeforeClass
    public static void start() {
        StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void aSyncTourPushFetchesTheTour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLaunch.start();
        // the account the start creates at the backend (the splash goes on without waiting for it)
        for (int i = 0; i < 1200 && (User.first(User.class) == null || User.first(User.class).getEmergencyGatewayId() == null); i++) {
            AppLaunch.idleFor(50);
        }
        TourRecordService recorder = Ride.recorder(app);

        TourModel tour = recorder.getTourService().createNewTour();
        tour.setName("Evening ride");
        // 12500 is checked on the fetched row, within 0.1, so the value makes the round trip
        // through the server.
        tour.setDistance(12500F);
        tour.setStatus(RecordingState.FINISHED);
        tour = recorder.getTourService().saveTour(tour);
        recorder.getTourSyncService().saveToServer(tour);
        String remoteId = null;
        for (int i = 0; i < 1200 && remoteId == null; i++) {
            AppLaunch.idleFor(50);
            remoteId = recorder.getTourService().getTourById(tour.getId()).getRemoteId();
        }
        assertNotNull("the tour is on the server", remoteId);
        // With every local tour gone, any tour row found later can only come from the push's
        // fetch.
        Tour.deleteAll(Tour.class);

        Bundle data = new Bundle();
        // The data payload as the push carries it: the event SYNC_TOUR and the tour's remote id
        // under "id".
        data.putString("from", "sender");
        data.putString("event", "SYNC_TOUR");
        data.putString("id", remoteId);
        // The handler is called directly on a built service, so no push delivery is involved.
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onMessageReceived(new RemoteMessage(data));

        List<Tour> tours = Tour.listAll(Tour.class);
        // The fetch finishes after onMessageReceived returns, so the table is polled for up to 60
        // s.
        for (int i = 0; i < 1200 && tours.isEmpty(); i++) {
            AppLaunch.idleFor(50);
            tours = Tour.listAll(Tour.class);
        }
        // Exactly one row: the push must fetch the tour once, not add duplicates.
        assertEquals(1, tours.size());
        assertEquals(remoteId, tours.get(0).getRemoteId());
        assertEquals("Evening ride", tours.get(0).getName());
        assertEquals(12500F, tours.get(0).getDistance(), 0.1F);
        System.out.println("PUSH synced tour row: remoteId=" + tours.get(0).getRemoteId() + " name="
                + tours.get(0).getName() + " distance=" + tours.get(0).getDistance() + " status=" + tours.get(0).getStatus());
    }
}
