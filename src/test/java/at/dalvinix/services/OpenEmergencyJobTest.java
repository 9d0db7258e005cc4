package at.dalvinix.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.alert.AlertFinishedFragment;
import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.entities.User;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.ui.NavigationActivity;
import emergency.NotifierFactory;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.4: an alert went out (the app's gateway notifier, as the alarm sends it) and the
 * emergency is still open on the server; at the app's next start the main screen finds it
 * (/user/{id}/open-emergency) and resumes the alarm, which opens the emergency screen on the
 * sent alert, without sound or vibration.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenEmergencyJobTest {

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
    public void anOpenEmergencyIsResumedAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLaunch.start();
        // the account the start creates at the backend (the splash goes on without waiting for it)
        for (int i = 0; i < 1200 && (User.first(User.class) == null || User.first(User.class).getEmergencyGatewayId() == null); i++) {
            AppLaunch.idleFor(50);
        }
        // The loop above polls up to 1200 times, 50 ms apart, because the account and its gateway
        // id arrive from the backend only after the splash has moved on.
        String gatewayId = User.first(User.class).getEmergencyGatewayId();
        assertNotNull(gatewayId);

        // the alert of a crash, sent as AlarmServiceV2 sends it
        List<Boolean> sent = new CopyOnWriteArrayList<>();
        NotifierFactory.create(null, (action, success, cause) -> sent.add(success))
                .alert("AccHard", new LocationData(System.currentTimeMillis() * 1_000_000L, 16.3738, 48.2082, 0F, 5F, 170),
                        app, "", gatewayId, "Android", "1.0", "Pixel", "Google", "35");
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            AppLaunch.idleFor(50);
        }
        // Exactly one callback must have come, and it must report success; "[true]" is the list's
        // string form.
        assertEquals("[true]", sent.toString());
        // The empty loop only drains the services queued by the first start, so the search below
        // sees only what the second start queues.
        while (shadowOf(app).getNextStartedService() != null) {
            // what the first start started
        }

        // the app's next start
        Intent next = new Intent(app, NavigationActivity.class);
        Robolectric.buildActivity(NavigationActivity.class, next).setup();
        Intent alarm = null;
        // Up to 100 rounds of 50 ms. The inner loop consumes queued starts until one targets
        // AlarmServiceV2, and the remaining starts stay queued.
        for (int i = 0; i < 100 && alarm == null; i++) {
            AppLaunch.idleFor(50);
            for (Intent started = shadowOf(app).getNextStartedService(); started != null && alarm == null;
                    started = shadowOf(app).getNextStartedService()) {
                if (started.getComponent().getClassName().equals(AlarmServiceV2.class.getName())) {
                    alarm = started;
                }
            }
        }
        assertNotNull("the open emergency restarts the alarm", alarm);
        assertEquals("AccHard", alarm.getStringExtra("reason"));
        assertEquals(48.2082, alarm.getDoubleExtra("latitude", 0), 1e-5);
        assertTrue(alarm.getLongExtra("createdAt", 0) > 0);

        // As on a device, the recorded start intent is replayed into a service built by
        // Robolectric, and then pending work is idled.
        AlarmServiceV2 service = Robolectric.buildService(AlarmServiceV2.class, alarm).create().startCommand(0, 1).get();
        AppLaunch.idle();
        assertEquals(22345678, shadowOf(service).getLastForegroundNotificationId());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // A resumed alarm must stay silent, unlike the fresh crash alarm, which vibrates.
        assertTrue("a resumed alarm does not vibrate", !shadowOf(vibrator).isVibrating());

        Intent emergency = shadowOf(app).getNextStartedActivity();
        // Other activities started along the way are skipped until the emergency screen's intent
        // turns up.
        while (emergency != null && !emergency.getComponent().getClassName().equals(EmergencyActivity.class.getName())) {
            emergency = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(emergency);
        // This flag marks the alert as already sent, so the screen opens on the finished fragment
        // instead of a countdown.
        assertTrue(emergency.getBooleanExtra("alreadyCreated", false));
        EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class, emergency).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlertFinishedFragment);
        System.out.println("OPEN emergency resumed: " + alarm.getExtras() + "; open on the gateway: "
                + servers.gateway().alerts(gatewayId).size() + " alert(s)");
    }
}
