/*
 * Drives the app from launch under Robolectric: it turns the wrong-way warning on from the More
 * tab, leaves the screen and comes back, starts a ride from the dashboard, then delivers a
 * wrong-way report as a push. It checks that WWDWarningService is started with the in-front
 * warning, that notification 99 shows it, that the text is spoken three times, and that the
 * backend received position checks. Started services do not run by themselves here, so the test
 * takes each recorded start intent and hands it to a service instance itself. The helpers count
 * spoken text, find the real switch inside a view tree, and bind TourRecordService to get its
 * instance.
 */
package at.dalvinix.ui;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bosch.wdw.WDWFirebaseMessagingService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import app.databinding.FragmentTourBinding;
import app.databinding.FragmentWrongWayDriverBinding;
import app.databinding.FragmentMoreBinding;
import at.dalvinix.R;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.services.WWDWarningService;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.F (wrong-way warning), from the app's start: More -> wrong-way warning, its description
 * tabs, turned on; a ride starts the monitoring (notification 99); a wrong-way driver coming towards
 * the rider, reported to the warning SDK as a push, makes the app warn: WWDWarningService started
 * with the in-front warning, notification 99 tells of it and the warning is spoken three times.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongWayWarningJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void turnOnRideAndGetWarned() throws Exception {
        // Permissions are granted before AppLaunch.start, so the launch and the later ride already
        // see them as allowed.
        Application app = RuntimeEnvironment.getApplication();
        // as the phone has them: the install-time permissions and the location ones the user allowed
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation_view);

        // More -> wrong-way warning (the menu entry bound as mapButton)
        bottom.findViewById(R.id.navigation_more_fragment).performClick();
        AppLaunch.idle();
        FragmentMoreBinding more = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        more.mapButton.performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_wrongwaydriver_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentWrongWayDriverBinding screen = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        assertTrue("description tabs", screen.tabPager.getAdapter().getCount() > 1);
        assertEquals(screen.tabPager.getAdapter().getCount(), screen.tabLayout.getTabCount());
        assertTrue("the switch reads what it turns on", AppLaunch.shows(screen.enableSwitch, main.getString(R.string.wwdw_switch_title)));
        // The enable switch view may wrap the real toggle, so the first CompoundButton inside it
        // is used.
        CompoundButton toggle = toggle(screen.enableSwitch);
        // The warning must start off; otherwise the click below would turn it off instead of on.
        assertTrue(!toggle.isChecked());
        toggle.performClick();
        AppLaunch.idle();
        assertTrue(screen.getViewModel().isEnabled());
        // voice output on, as the user has set it in the settings
        ((BaseNavigationFragment) AppLaunch.shown(main)).getApplicationService().setTts(true);
        // away to the dashboard and back: the screen shows its description pages again
        bottom.findViewById(R.id.navigation_tour_fragment).performClick();
        AppLaunch.idle();
        bottom.findViewById(R.id.navigation_more_fragment).performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_wrongwaydriver_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        screen = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        // A child count above zero shows that the pager rebuilt its description pages when the
        // view was created again.
        assertTrue("description pages after coming back", screen.tabPager.getChildCount() > 0);

        // a ride from the dashboard
        bottom.findViewById(R.id.navigation_tour_fragment).performClick();
        AppLaunch.idle();
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        // Robolectric only records the start request, so the test takes the intent and later calls
        // onStartCommand on the bound instance itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TourRecordService.class.getName(), started.getComponent().getClassName());
        TourRecordService recorder = bound(app);
        recorder.onStartCommand(started, 0, 1);
        AppLaunch.idle();
        // Positions are fed before notification 99 is checked; the monitoring notification is
        // expected once the ride is under way.
        ride.ride(5, 8F);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("monitoring", shadowOf(notifications).getNotification(99));

        // a wrong-way driver 300 m ahead, heading towards the rider (who rides north-east)
        Location here = ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A 300 m offset split equally north and east: 300 / 111000 ≈ 0.002703°, divided by √2 ≈
        // 0.001911° of latitude. The longitude part is further divided by cos(latitude), because a
        // degree of longitude shrinks away from the equator; at 48.2° that gives about 0.00287°.
        double ahead = 300 / 111_000.0 / Math.sqrt(2);
        // The timestamp is the current instant in UTC with milliseconds, so the report falls
        // inside its 60-second validity. A heading of 225 points south-west, back towards the
        // rider.
        String report = "{\"header\": {\"timestamp\": \"" + DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.now()) + "\"},"
                + " \"location\": {\"position\": {\"latitude\": " + (here.getLatitude() + ahead)
                + ", \"longitude\": " + (here.getLongitude() + ahead / Math.cos(Math.toRadians(here.getLatitude())))
                + ", \"heading\": 225}},"
                + " \"parameters\": {\"validitySeconds\": 60, \"maxDistance\": 2000, \"headingTolerance\": 45}}";
        Bundle data = new Bundle();
        data.putString("message", report);
        // The push is delivered straight to a freshly created messaging service, as the messaging
        // library would deliver it.
        Robolectric.buildService(WDWFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        Intent warning = null;
        // Up to 20 rounds, each feeding one more position and sleeping 200 ms. The inner loop
        // drains every recorded start, so other services started in between cannot hide the
        // warning's intent; if the warning service was started more than once, the last intent is
        // kept.
        for (int second = 0; second < 20 && warning == null; second++) {
            ride.ride(1, 8F);
            Thread.sleep(200);
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                if (WWDWarningService.class.getName().equals(next.getComponent().getClassName())) {
                    warning = next;
                }
            }
        }
        assertNotNull("the warning service was started", warning);
        assertEquals("WWDInFront", warning.getStringExtra("warningType"));
        Notification shown = shadowOf(notifications).getNotification(99);
        assertEquals(app.getString(R.string.wrongwaywarning_thereiswdw_voicetext), warning.getStringExtra("message"));
        assertEquals(R.layout.layout_wwdinfront_notification, shown.contentView.getLayoutId());

        // the phone runs the warning service: a tone, then the warning spoken, as many times as the
        // remote config says (wwdw_wwdinfront_repeat_count: 3)
        assertEquals(3, warning.getIntExtra("repeatCnt", 0));
        // The recorded intent is replayed into a built service, because nothing runs the started
        // service on its own.
        Robolectric.buildService(WWDWarningService.class, warning).create().startCommand(0, 1);
        String text = app.getString(R.string.wrongwaywarning_thereiswdw_voicetext);
        // Each round advances the main looper by one second of virtual time and then sleeps 1.2 s
        // of real time, for work the engine does off that looper; at most 20 rounds are made.
        for (int second = 0; second < 20 && spoken(text) < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1200);
        }
        assertEquals(3, spoken(text));
        // Waiting 3.5 s more and counting again confirms that no fourth repetition follows.
        Thread.sleep(3500);
        assertEquals("then it stops", 3, spoken(text));

        // inside a supported country's area (assets tiles/), the ride's positions went to the backend's check
        String userId = new app.service.FirebaseAuthService().getUserId();
        // Polls until the backend has stored at least one wrong-way check for the signed-in user.
        assertTrue("positions checked", AppLaunch.until(() -> !StandInServers.start().backend().wrongWayChecks(userId).isEmpty()));
    }

    /** How often the text was spoken. */
    private static long spoken(String text) {
        // Counts only on the most recently created speech engine; returns 0 when no engine has
        // been created yet.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return engine == null ? 0 : shadowOf(engine).getSpokenTextList().stream().filter(text::equals).count();
    }

    /**
     * A depth-first search in child order that returns the first CompoundButton, or null when the
     * tree holds none.
     */
    private static CompoundButton toggle(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = toggle(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TourRecordService bound(Application app) {
        // A one-element array, so the anonymous connection can hand the service back to this
        // method.
        TourRecordService[] service = new TourRecordService[1];
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback only
        // runs once the looper is idled, so service[0] stays null if the bind did not connect by
        // then.
        app.bindService(new Intent(app, TourRecordService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((TourRecordService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppLaunch.idle();
        return service[0];
    }
}
