/*
 * Runs a ride with the emergency gateway unreachable, until a crash is detected. When the
 * countdown ends, the test checks that the alert falls back to an SMS and, for a premium user with
 * an active contact, to a phone call. Pressing "no accident" must send the abort the same two
 * ways. The app is launched and synced, the premium account is set up, and recording starts from
 * the dashboard button. The simulated ride's impact then starts AlarmServiceV2, whose countdown
 * notification, vibration and emergency screen are checked. Robolectric's main-looper clock is
 * advanced until the SMS and call intents are recorded.
 */
package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.SmsManager;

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
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.List;

import app.alert.AlertCountdownFragment;
import app.alert.AlertFinishedFragment;
import app.databinding.FragmentTourBinding;
import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.ui.NavigationActivity;
import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.SmsPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.3, its fallback: a crash during a ride while the emergency gateway can't be reached; when
 * the countdown runs out the failed gateway alert falls back to the SMS to the remote-config number
 * and, the user being premium, to the call with its code; the rider's abort goes the same ways.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFallbackJobTest {

    private static StandInServers servers;

    @BeforeClass
    public static void start() {
        // The servers must run before the gateway address is set and before the app is launched.
        servers = StandInServers.start();
        // the gateway is down: its address answers nothing (read once, when the notifier is loaded)
        System.setProperty(ApiConstants.GATEWAY_URL_PROPERTY, "http://127.0.0.1:9/");
        // Installed once, before any alert could try to send an SMS.
        SmsPhone.install();
    }

    @AfterClass
    public static void stop() {
        // Stops the servers this class started once all its tests have run.
        StandInServers.stop();
    }

    @Test
    public void aFailedGatewayAlertFallsBackToSmsAndCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location, notification, SMS, call and phone-state permissions up front, so the
        // recording and both fallbacks are not held up by a permission check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        // The first sync has to finish before the premium setup, so that the later sync delivers
        // the premium row.
        Ride.awaitFirstSync(app);

        // a premium account (the test's own grant on the backend, and the row as the next sync
        // brings it), with an active emergency contact
        Ride.premiumWithContact(servers);

        // Finds the dashboard's binding from the fragment shown in the launched activity; the
        // click on fabAdd starts a tour.
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        TourRecordService recorder = Ride.recorder(app);
        // Robolectric only records started services and does not run them, so the recorder is fed
        // the intent the click queued.
        recorder.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Ride.inForeground(app);

        // The ride, the impact and lying still are what make the recorder detect a crash.
        ride.ride(10, 6F).impact().lie(12, 9.81F);
        AppLaunch.idle();

        Intent alarm = shadowOf(app).getNextStartedService();
        // Other services may have been queued before it, so started services are skipped until
        // AlarmServiceV2; the loop stops with null if none remains.
        while (alarm != null && !alarm.getComponent().getClassName().equals(AlarmServiceV2.class.getName())) {
            alarm = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the crash starts the alarm", alarm);
        assertEquals(AlarmServiceV2.class.getName(), alarm.getComponent().getClassName());
        // The crash reason extra must be AccHard.
        assertEquals("AccHard", alarm.getStringExtra("reason"));
        // The alarm service is created and started by hand with the queued intent, the same way as
        // the recorder above.
        ServiceController<AlarmServiceV2> alarmService = Robolectric.buildService(AlarmServiceV2.class, alarm)
                .create().startCommand(0, 1);
        AppLaunch.idle();

        Notification countdown = shadowOf(alarmService.get()).getLastForegroundNotification();
        // The countdown must run as a foreground notification with this exact id and the
        // alarm-start title.
        assertEquals(22345678, shadowOf(alarmService.get()).getLastForegroundNotificationId());
        // the app is in the foreground: the emergency screen opens directly, the notification counts down
        System.out.println("CRASH alarm notification: " + shadowOf(countdown).getContentTitle() + " / "
                + shadowOf(countdown).getContentText());
        assertEquals(app.getString(R.string.alarm_notification_alarmstart_title), shadowOf(countdown).getContentTitle().toString());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator must be running while the countdown lasts.
        assertTrue(shadowOf(vibrator).isVibrating());

        Intent emergency = shadowOf(app).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        // setup runs the activity through its lifecycle, so its container fragment exists for the
        // check.
        EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class, emergency).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlertCountdownFragment);

        // the countdown runs out; the gateway alert fails
        ShadowSmsManager.TextMultipartParams sms = null;
        // Advances the looper clock by one simulated second per round, with a 50 ms sleep for
        // background work. It stops at the first recorded SMS, or after 200 rounds, which is 200
        // simulated seconds.
        for (int s = 0; s < 200 && sms == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
            sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        }
        assertNotNull("the SMS fallback", sms);
        // The fallback SMS must go to this number.
        assertEquals("+43 1 0000200", sms.getDestinationAddress());
        AppLaunch.idleFor(500);
        Intent call = shadowOf(app).getNextStartedActivity();
        // Skips other started activities until one with ACTION_CALL; null if none is queued.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the call fallback for a premium user", call);
        // The call's URI must start with the call number followed by a comma; the code after the
        // comma is not checked in this place.
        assertTrue(call.getData().toString(), call.getData().toString().startsWith("tel:+43 1 0000300,"));
        System.out.println("FALLBACK SMS to " + sms.getDestinationAddress() + ": " + String.join("", sms.getParts())
                + "; call " + call.getData());

        // the rider is fine: "no accident" sends the abort, the failed gateway abort by SMS and call
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // After the fallback the emergency screen shows the finished fragment, whose "no accident"
        // button sends the abort.
        assertTrue("shown: " + shown, shown instanceof AlertFinishedFragment);
        shown.getView().findViewById(R.id.alarm_sending_no_accident_button).performClick();
        // Starts from the alert's SMS params, so the loop waits until a different SMS is recorded,
        // for at most 300 rounds of 50 ms.
        ShadowSmsManager.TextMultipartParams abort = sms;
        for (int i = 0; i < 300 && abort == sms; i++) {
            AppLaunch.idleFor(50);
            abort = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        }
        assertEquals("+43 1 0000200", abort.getDestinationAddress());
        // The abort SMS goes to the same number, with the exact body "2".
        assertEquals("2", String.join("", abort.getParts()));
        Intent abortCall = null;
        // Collects started activities until one is a call, for at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (abortCall == null || !Intent.ACTION_CALL.equals(abortCall.getAction())); i++) {
            AppLaunch.idleFor(50);
            abortCall = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the abort call", abortCall);
        // The abort call dials the same number with ",2" after it.
        assertEquals("tel:+43 1 0000300,2", abortCall.getData().toString());
        System.out.println("FALLBACK abort SMS to " + abort.getDestinationAddress() + ": "
                + String.join("", abort.getParts()) + "; call " + abortCall.getData());
    }
}
