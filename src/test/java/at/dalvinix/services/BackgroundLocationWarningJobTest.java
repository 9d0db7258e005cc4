package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


import app.databinding.FragmentTourBinding;
import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.7: a tour records while the app goes to the background and the rider has not allowed
 * location access in the background: AnalyticsApp posts the warning notification 503, whose action
 * opens the app's settings; back in the foreground the warning goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationWarningJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void recordingInTheBackgroundWithoutBackgroundLocationWarns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Background location is left out of the grant, and the denial below makes that explicit,
        // so the app sees the one missing permission that triggers the warning.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Ride ride = new Ride(app);
        ActivityController<NavigationActivity> screen = AppLaunch.launch(AppLaunch.launchIntent());
        NavigationActivity main = screen.get();

        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        TourRecordService recorder = Ride.recorder(app);
        // Robolectric only records the service start caused by the tap, so the recorded intent is
        // handed to onStartCommand by hand to make the recorder actually begin.
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        ride.ride(3, 6F);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the activity is resumed and the app is in the foreground, no warning may exist
        // yet.
        assertNull(shadowOf(notifications).getNotification(503));

        // the rider switches to another app: the screen stops, and the process lifecycle
        // (ProcessLifecycleOwner, attached at the app's start) reports the app in the background
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        screen.pause().stop();
        // ProcessLifecycleOwner reports the process stop only after a short delay, so the main
        // looper clock has to move past it before the background flag can change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppLaunch.idleFor(1500);
        assertTrue(AnalyticsApp.inBackground);

        Notification warning = shadowOf(notifications).getNotification(503);
        assertNotNull("the missing background location warning", warning);
        assertEquals(app.getString(R.string.alert_missinglocationpermission_title),
                shadowOf(warning).getContentTitle().toString());
        // getSavedIntent unwraps the PendingIntent behind the first action, so its action string
        // can be compared with the settings screen's.
        Intent settings = shadowOf(warning.actions[0].actionIntent).getSavedIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        System.out.println("BACKGROUND notification 503: " + shadowOf(warning).getContentTitle() + " / "
                + shadowOf(warning).getContentText() + " -> " + settings);

        // and comes back
        screen.restart().resume();
        AppLaunch.idleFor(500);
        // Once the screen is resumed, the process counts as foreground again and notification 503
        // must be cancelled.
        assertNull(shadowOf(notifications).getNotification(503));
    }
}
