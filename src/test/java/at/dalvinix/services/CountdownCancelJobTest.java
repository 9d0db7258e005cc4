package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.databinding.FragmentTourBinding;
import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.entities.User;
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
 * Job 3.A.3, the countdown called off: after a crash during a ride the rider swipes the countdown
 * away on the emergency screen; after a second crash it is cancelled from the notification's action.
 * Neither alarm reaches the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownCancelJobTest {

    private static StandInServers servers;

    @BeforeClass
    public static void start() {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void theCountdownIsCancelledFromTheScreenAndFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        Ride.awaitFirstSync(app);
        // Read after the first sync because the user row carries the gateway id. All gateway
        // checks below are keyed by it.
        String gatewayId = User.first(User.class).getEmergencyGatewayId();
        // a premium account (the test's own grant on the backend, and the row as the next sync
        // brings it), with an active emergency contact
        Ride.premiumWithContact(servers);

        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        TourRecordService recorder = Ride.recorder(app);
        // The service is not run by Robolectric; its start intent is passed by hand, as the system
        // would.
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Ride.inForeground(app);

        // a crash; the rider swipes the countdown away on the emergency screen
        ServiceController<AlarmServiceV2> alarm = crash(app, ride);
        // With the app in the foreground, the crash opens the emergency screen directly, so it is
        // the next started activity.
        Intent emergency = shadowOf(app).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        EmergencyActivity emergencyScreen = Robolectric.buildActivity(EmergencyActivity.class, emergency).setup().get();
        swipe(emergencyScreen.findViewById(R.id.alarm_cancel_swipe_button));
        // The width goes into the message: a zero width means the button was never laid out and
        // the swipe could not reach its end.
        assertTrue("swiped " + emergencyScreen.findViewById(R.id.alarm_cancel_swipe_button).getWidth(),
                shadowOf(alarm.get()).isStoppedBySelf());
        assertTrue(emergencyScreen.isFinishing());
        // Destroying the first alarm lets the second crash start a fresh service instead of
        // finding a running one.
        alarm.destroy();

        // another crash, cancelled from the notification: the emergency screen closes at once
        alarm = crash(app, ride);
        emergencyScreen = Robolectric.buildActivity(EmergencyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Notification countdown = shadowOf(alarm.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.general_cancel), countdown.actions[0].title.toString());
        // Sending the PendingIntent is what tapping the notification's cancel action does.
        countdown.actions[0].actionIntent.send();
        AppLaunch.idle();
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
        alarm.destroy();
        // After destroy, the launcher must hold no instance, or a later tick could still fire the
        // alert.
        assertNull(AlarmServiceV2.launcher.getRunningInstance());
        AppLaunch.idle();
        assertTrue("closed without another countdown tick", emergencyScreen.isFinishing());

        // the countdown time passes: no alert goes out
        for (int s = 0; s < 200; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        AppLaunch.idleFor(500);
        assertTrue(servers.gateway().alerts(gatewayId).isEmpty());
    }

    /** A ride ending in a crash; the alarm service started as the system starts it. */
    private static ServiceController<AlarmServiceV2> crash(Application app, Ride ride) {
        // Lying still means the accelerometer reads only gravity, 9.81 m/s². The impact followed
        // by 12 such readings is what the recorder treats as a crash.
        ride.ride(10, 6F).impact().lie(12, 9.81F);
        AppLaunch.idle();
        Intent start = shadowOf(app).getNextStartedService();
        // Other services started during the ride are skipped. A null means the queue ran out
        // without an alarm, which the assert below reports.
        while (start != null && !start.getComponent().getClassName().equals(AlarmServiceV2.class.getName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the alarm", start);
        assertEquals("AccHard", start.getStringExtra("reason"));
        // Built with the recorder's start intent and started once, as the system would start it.
        ServiceController<AlarmServiceV2> alarm = Robolectric.buildService(AlarmServiceV2.class, start).create().startCommand(0, 1);
        AppLaunch.idle();
        return alarm;
    }

    /** A finger drags the slider from its start to the end of the button. */
    private static void swipe(View button) {
        // (laid out on the next frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // All three events share one down time t; they reach the view 0, 50 and 100 ms after it.
        long t = SystemClock.uptimeMillis();
        float y = button.getHeight() / 2F;
        // One pixel short of the width so the finger stays inside the view's bounds. The drag
        // starts at x = 1, at the slider's start.
        float end = button.getWidth() - 1;
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, y, 0));
        // the slider's snap to the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
