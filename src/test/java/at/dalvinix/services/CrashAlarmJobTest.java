package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import app.alert.AlertCountdownFragment;
import app.alert.AlertFinishedFragment;
import app.databinding.FragmentTourBinding;
import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.entities.User;
import at.dalvinix.ui.NavigationActivity;
import calretor.AbortReason;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.3: a crash during a ride (an impact, then the rider lies still) makes TourRecordService
 * start AlarmServiceV2, whose countdown runs in the emergency screen with sound, vibration and a
 * full-screen notification; when it runs out, the alert goes to the emergency gateway stand-in, the
 * screen shows the sent alert and the recorder sends the rider's locations to the EMS; the rider's
 * "no accident" aborts the alert at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashAlarmJobTest {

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
    public void aCrashCountsDownAndAlertsTheGateway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        Ride.awaitFirstSync(app);

        // a premium account (the test's own grant on the backend, and the row as the next sync
        // brings it), with an active emergency contact
        Ride.premiumWithContact(servers);

        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        TourRecordService recorder = Ride.recorder(app);
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Ride.inForeground(app);

        // The same crash pattern: a ride, an impact, then 12 readings at gravity alone (lying
        // still).
        ride.ride(10, 6F).impact().lie(12, 9.81F);
        AppLaunch.idle();

        Intent alarm = shadowOf(app).getNextStartedService();
        // Services started earlier in the ride are skipped until the alarm's start intent turns
        // up.
        while (alarm != null && !alarm.getComponent().getClassName().equals(AlarmServiceV2.class.getName())) {
            alarm = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the crash starts the alarm", alarm);
        assertEquals(AlarmServiceV2.class.getName(), alarm.getComponent().getClassName());
        assertEquals("AccHard", alarm.getStringExtra("reason"));
        ServiceController<AlarmServiceV2> alarmService = Robolectric.buildService(AlarmServiceV2.class, alarm)
                .create().startCommand(0, 1);
        AppLaunch.idle();

        Notification countdown = shadowOf(alarmService.get()).getLastForegroundNotification();
        // The alarm's foreground id, distinct from the recorder's 12345678.
        assertEquals(22345678, shadowOf(alarmService.get()).getLastForegroundNotificationId());
        // the app is in the foreground: the emergency screen opens directly, the notification counts down
        System.out.println("CRASH alarm notification: " + shadowOf(countdown).getContentTitle() + " / "
                + shadowOf(countdown).getContentText());
        assertEquals(app.getString(R.string.alarm_notification_alarmstart_title), shadowOf(countdown).getContentTitle().toString());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // A fresh alarm vibrates during the countdown; a resumed one must not (see
        // OpenEmergencyJobTest).
        assertTrue(shadowOf(vibrator).isVibrating());

        Intent emergency = shadowOf(app).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class, emergency).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlertCountdownFragment);

        // the countdown runs out
        String gatewayId = User.first(User.class).getEmergencyGatewayId();
        for (int s = 0; s < 200 && servers.gateway().alerts(gatewayId).isEmpty(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        AppLaunch.idleFor(500);

        List<JsonObject> alerts = servers.gateway().alerts(gatewayId);
        // Exactly one alert: a countdown that fires twice would show here as two.
        assertEquals(1, alerts.size());
        System.out.println("CRASH gateway alert: " + alerts.get(0));
        AppLaunch.idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + shown, shown instanceof AlertFinishedFragment);
        // Sending the alert ends the vibration.
        assertTrue(!shadowOf(vibrator).isVibrating());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("CRASH notification after the alert: "
                + shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());

        // while the alert runs, the recorder sends each location to the EMS
        ride.lie(3, 9.81F);
        AppLaunch.until(() -> !servers.ems().locations(gatewayId).isEmpty());
        List<JsonObject> located = servers.ems().locations(gatewayId);
        assertTrue("EMS locations", !located.isEmpty());
        System.out.println("CRASH EMS locations: " + located);

        // the rider is fine: "no accident" aborts the alert at the gateway
        shown.getView().findViewById(R.id.alarm_sending_no_accident_button).performClick();
        AppLaunch.until(() -> !servers.gateway().aborts(gatewayId).isEmpty());
        List<JsonObject> aborts = servers.gateway().aborts(gatewayId);
        assertEquals(1, aborts.size());
        // The abort names the false-alarm reason, not a generic cancel.
        assertEquals(AbortReason.FALSE_ALARM.getReasonName(), aborts.get(0).get("reason").getAsString());
        // After the abort, the alarm service stops itself.
        assertTrue(shadowOf(alarmService.get()).isStoppedBySelf());
        System.out.println("CRASH gateway abort: " + aborts.get(0));
    }
}
