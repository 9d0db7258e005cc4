/*
 * Runs the scheduled tour upload from start to finish: the app is launched, a short ride is
 * recorded and saved until the tour row has a remote id, then the app's pending JobScheduler entry
 * for AutoUploadServiceJobService is found and checked for an unmetered-network constraint. With a
 * connected Wi-Fi network set as active, the job is started by hand. The test then polls the tour
 * row until the GPS and then the sensor upload times are set, and checks the route URL and the
 * server's sensor data against the row's remote id. Each polling loop is capped at 1200 rounds of
 * 50 ms, so a stalled step ends in a failed assertion instead of a hang.
 */
package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import at.dalvinix.entities.User;
import at.dalvinix.model.TourModel;
import at.dalvinix.services.upload.AutoUploadServiceJobService;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.5 (on the schedule): the app schedules AutoUploadServiceJobService with JobScheduler;
 * when the job runs on Wi-Fi it posts the location data of a recorded, synced tour to the backend
 * stand-in (multipart /tour/{id}/location-data), and the tour row takes the route URL the server
 * answers and the upload time; then the tour's sensor data (/tour/{id}/sensor-data).
 */
@RunWith(RobolectricTestRunner.class)
public class TourUploadJobTest {

    /**
     * Runs once for the whole class, so the servers are already up when the app launch inside the
     * test reaches them.
     */
    @BeforeClass
    public static void start() {
        StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void theScheduledJobUploadsARecordedTour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Ride ride = new Ride(app);
        AppLaunch.start();
        // the account the start creates at the backend (the splash goes on without waiting for it)
        for (int i = 0; i < 1200 && (User.first(User.class) == null || User.first(User.class).getEmergencyGatewayId() == null); i++) {
            // Each round lets the app run for 50 ms; at most 1200 rounds, about 60 s, are waited
            // before the test goes on.
            AppLaunch.idleFor(50);
        }
        TourRecordService recorder = Ride.recorder(app);

        // a short recording, saved to the server
        recorder.onStartCommand(new android.content.Intent(app, TourRecordService.class), 0, 1);
        Ride.inForeground(app);
        ride.ride(10, 7F);
        recorder.finishTour();
        // Lets the main looper run for 200 ms after finishing, before the tour is read back.
        AppLaunch.idleFor(200);
        Long tourId = recorder.getTourOrNull().getId();
        TourModel tour = recorder.getTourService().getTourById(tourId);
        recorder.getTourSyncService().saveToServer(tour);
        // Waits for the sync to write the remote id, since the route URL check later builds its
        // expected suffix from it.
        for (int i = 0; i < 1200 && recorder.getTourService().getTourById(tourId).getRemoteId() == null; i++) {
            AppLaunch.idleFor(50);
        }
        assertNotNull(recorder.getTourService().getTourById(tourId).getRemoteId());

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo upload = null;
        // If more than one pending job names AutoUploadServiceJobService, the last one found is
        // kept.
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(AutoUploadServiceJobService.class.getName())) {
                upload = job;
            }
        }
        assertNotNull("the app scheduled the upload job", upload);
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, upload.getNetworkType());

        // the job runs at night on Wi-Fi
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The job is started directly and not by JobScheduler, so nothing else enforces the
        // unmetered constraint; the active network is made a connected Wi-Fi network here.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AutoUploadServiceJobService job = Robolectric.buildService(AutoUploadServiceJobService.class).create().get();
        // The job gets null parameters; completion is judged only by polling the tour row
        // afterwards.
        job.onStartJob(null);

        TourModel uploaded = recorder.getTourService().getTourById(tourId);
        // An upload time of 0 means not yet uploaded; the row is read again every round so the
        // loop sees the new value.
        for (int i = 0; i < 1200 && uploaded.getGpsFileUploadedAt() == 0; i++) {
            AppLaunch.idleFor(50);
            uploaded = recorder.getTourService().getTourById(tourId);
        }
        assertTrue("the location data was uploaded", uploaded.getGpsFileUploadedAt() > 0);
        // The route URL is the failure message; for remote id 42 it must end in
        // files/tours/42/route.
        assertTrue(uploaded.getRouteUrl(), uploaded.getRouteUrl().endsWith("files/tours/" + uploaded.getRemoteId() + "/route"));
        // and the sensor data recorded with it (multipart /tour/{id}/sensor-data)
        for (int i = 0; i < 1200 && uploaded.getSensorFileUploadedAt() == 0; i++) {
            AppLaunch.idleFor(50);
            uploaded = recorder.getTourService().getTourById(tourId);
        }
        assertTrue("the sensor data was uploaded", uploaded.getSensorFileUploadedAt() > 0);
        // Checks on the server side too that sensor data is held under the tour's remote id.
        assertTrue(StandInServers.start().backend().hasSensorData(uploaded.getRemoteId()));
        System.out.println("UPLOAD tour row: remoteId=" + uploaded.getRemoteId() + " routeUrl=" + uploaded.getRouteUrl()
                + " gpsFileUploadedAt=" + uploaded.getGpsFileUploadedAt());
    }
}
