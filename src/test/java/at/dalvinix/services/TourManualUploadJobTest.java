package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import at.dalvinix.entities.User;
import at.dalvinix.model.TourModel;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.TourDetailFragment;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.5 (by hand): on the detail screen of a recorded, synced tour the sync menu action starts
 * TourRepairService, which zips the tour's GPS log and posts it to the backend stand-in (multipart
 * /tour/{id}/location-data); the tour row takes the route URL the server answers and the upload
 * time.
 */
@RunWith(RobolectricTestRunner.class)
public class TourManualUploadJobTest {

    @BeforeClass
    public static void start() {
        StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void theSyncActionOfTheTourDetailUploadsTheTour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        // the account the start creates at the backend (the splash goes on without waiting for it)
        for (int i = 0; i < 1200 && (User.first(User.class) == null || User.first(User.class).getEmergencyGatewayId() == null); i++) {
            AppLaunch.idleFor(50);
        }
        TourRecordService recorder = Ride.recorder(app);

        // a short recording, saved to the server
        recorder.onStartCommand(new android.content.Intent(app, TourRecordService.class), 0, 1);
        Ride.inForeground(app);
        ride.ride(10, 7F);
        recorder.finishTour();
        AppLaunch.idleFor(200);
        Long tourId = recorder.getTourOrNull().getId();
        TourModel tour = recorder.getTourService().getTourById(tourId);
        recorder.getTourSyncService().saveToServer(tour);
        for (int i = 0; i < 1200 && recorder.getTourService().getTourById(tourId).getRemoteId() == null; i++) {
            AppLaunch.idleFor(50);
        }
        assertNotNull(recorder.getTourService().getTourById(tourId).getRemoteId());

        // the tour's detail screen, its sync action
        Bundle args = new Bundle();
        args.putLong("id", tourId);
        Fragment detail = AppLaunch.open(main, R.id.navigation_tour_detail_fragment, args);
        assertTrue(detail instanceof TourDetailFragment);
        AppLaunch.idleFor(300);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_sync));
        AppLaunch.idle();
        Intent repair = shadowOf(app).getNextStartedService();
        while (repair != null && !repair.getComponent().getClassName().equals(TourRepairService.class.getName())) {
            repair = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the sync action starts the upload", repair);
        assertEquals((long) tourId, repair.getLongExtra("tourId", -1));
        TourRepairService service = Robolectric.buildService(TourRepairService.class, repair).create().startCommand(0, 1).get();
        // the service stays while the upload runs, and stops once it is done
        assertFalse(shadowOf(service).isStoppedBySelf());

        TourModel uploaded = recorder.getTourService().getTourById(tourId);
        for (int i = 0; i < 1200 && uploaded.getGpsFileUploadedAt() == 0; i++) {
            AppLaunch.idleFor(50);
            uploaded = recorder.getTourService().getTourById(tourId);
        }
        assertTrue("the location data was uploaded", uploaded.getGpsFileUploadedAt() > 0);
        assertTrue(AppLaunch.until(() -> shadowOf(service).isStoppedBySelf()));
        assertTrue(uploaded.getRouteUrl(), uploaded.getRouteUrl().endsWith("files/tours/" + uploaded.getRemoteId() + "/route"));
        System.out.println("MANUAL UPLOAD tour row: remoteId=" + uploaded.getRemoteId() + " routeUrl=" + uploaded.getRouteUrl()
                + " gpsFileUploadedAt=" + uploaded.getGpsFileUploadedAt());
    }
}
