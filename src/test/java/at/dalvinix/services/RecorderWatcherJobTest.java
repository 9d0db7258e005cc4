/*
 * Drives a tour recording up to the point where the recorder watcher is scheduled, then empties
 * the list of running services and fires the watcher's alarm by hand. The intent the watcher
 * starts is used to build new TourRecordService instances, and the test checks that they pick up
 * the same stored tour in its stored state. A first restart continues a STARTED tour. A second
 * restart comes after a pause and a save, which must bring the tour back as PAUSED. The service
 * instances are built and driven by hand, and their start ids 1, 2 and 3 mark the order.
 */
package at.dalvinix.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

import app.databinding.FragmentTourBinding;
import app.splash.SplashViewModel;
import app.model3.RecordingState;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.entities.Tour;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.2: once a recording is up, SensorServiceWatcherReceiver is scheduled on AlarmManager
 * every 20 s; when the recorder is gone without the user stopping it, the watcher starts it again
 * and the new recorder resumes the same tour.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderWatcherJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void theWatcherRestartsAGoneRecorderOnTheSameTour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location (background included) and notification permissions are granted up front so the
        // recording can start and post its foreground notification without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        // remote config turns the automatic tour resume on
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("auto_tour_resume_isenabled", true));

        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // Tapping the dashboard's add button is the user's way of starting a recording.
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        TourRecordService recorder = Ride.recorder(app);
        // The test runner records the intents passed to startService without running the service,
        // so the recorder is handed the queued intent here with start id 1.
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Ride.inForeground(app);
        ride.ride(5, 6F);
        AppLaunch.idle();

        // the recording screen started the watcher when the recorder was up
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP together with allowWhileIdle lets the watcher wake the device even in idle
        // mode.
        ShadowAlarmManager.ScheduledAlarm watcher = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("the watcher is scheduled", watcher);
        assertEquals(AlarmManager.RTC_WAKEUP, watcher.getType());
        assertTrue(watcher.allowWhileIdle);
        // The tour id is kept so each restarted instance can be checked against the same tour.
        Long tourId = recorder.getTourOrNull().getId();

        // the system ends the recorder; the watcher's alarm goes off
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.emptyList());
        // Draining every intent queued so far means the next one read after the alarm can only
        // come from the watcher.
        while (shadowOf(app).getNextStartedService() != null) {
            // what was started before
        }
        // Sending the alarm's PendingIntent directly stands in for waiting out the interval.
        watcher.operation.send();
        AppLaunch.idle();

        Intent restart = shadowOf(app).getNextStartedService();
        assertNotNull("the watcher starts the recorder again", restart);
        assertEquals(TourRecordService.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("at.dalvinix.ServiceWatcher.restart", false));
        assertNotNull("and schedules itself again", shadowOf(alarms).getNextScheduledAlarm());

        // A new instance built from the watcher's intent, with start id 2, stands for the system
        // recreating the recorder.
        TourRecordService restarted = Robolectric.buildService(TourRecordService.class, restart)
                .create().startCommand(0, 2).get();
        assertNotSame(recorder, restarted);
        assertEquals(tourId, restarted.getTourOrNull().getId());
        assertEquals(RecordingState.STARTED, restarted.getTourOrNull().getStatus());
        List<Tour> tours = Tour.listAll(Tour.class);
        // One Tour row shows the restart resumed the existing tour instead of creating a second
        // one.
        assertEquals(1, tours.size());
        assertEquals(12345678, shadowOf(restarted).getLastForegroundNotificationId());

        // paused, then gone and started again: the restored pause keeps the duration
        // the app's data sync under way has ended (it stores the tour as the server held it)
        Synchronizer sync = new SplashViewModel(app).dataSyncService;
        assertTrue(AppLaunch.until(() -> !sync.isSyncing()));
        // Pausing and saving first puts PAUSED in the stored tour, which the third instance (start
        // id 3) has to restore.
        restarted.pauseTour();
        restarted.saveTour();
        TourRecordService resumed = Robolectric.buildService(TourRecordService.class, restart)
                .create().startCommand(0, 3).get();
        assertEquals(RecordingState.PAUSED, resumed.getTourOrNull().getStatus());
        AppLaunch.idleFor(1500);
        // After 1500 ms of idle time the restored pause must still give a duration that is not
        // negative.
        assertTrue("duration " + resumed.getTourOrNull().getDuration(), resumed.getTourOrNull().getDuration() >= 0);
        // The row count printed is the one taken before the pause, not a new query.
        System.out.println("WATCHER restart intent " + restart + " extras " + restart.getExtras()
                + "; tour " + tourId + " resumed, rows " + tours.size());
    }
}
