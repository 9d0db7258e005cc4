package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentTourBinding;
import app.databinding.FragmentTourRecordBinding;
import app.model3.RecordingState;
import at.dalvinix.R;
import at.dalvinix.entities.EmergencyContact;
import at.dalvinix.entities.Tour;
import at.dalvinix.entities.User;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.TourRecordFragment;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.1: from the dashboard's start button the recording screen starts TourRecordService, which
 * records a ride fed through the sensor and location shadows, its positions going to the tour's live
 * tracking at the backend (the contact wants it); the screen's and the notification's pause and
 * resume pause and resume it, standing still pauses it by itself with a spoken notice, the stop
 * button finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RideJobTest {

    private static StandInServers servers;

    @BeforeClass
    public static void servers() {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void startPauseResumeAndStopARide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        Ride.awaitFirstSync(app);
        // An active contact with automatic live tracking is what makes the recorder send positions
        // to the backend.
        EmergencyContact contact = new EmergencyContact();
        contact.setFirstName("Anna");
        contact.setNumber("+436641234567");
        contact.setActive(true);
        contact.setAutoLiveTrackingActive(true);
        contact.save();

        // the dashboard's start button
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // Tapping start navigates to the recording screen, which binds and starts the recorder.
        AppLaunch.tap(dashboard.fabAdd);
        assertEquals(R.id.navigation_tour_record_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        Fragment screen = AppLaunch.shown(main);
        assertTrue(screen instanceof TourRecordFragment);

        // the screen bound the recorder and started it, as a phone runs startService
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TourRecordService.class.getName(), started.getComponent().getClassName());
        TourRecordService recorder = Ride.recorder(app);
        // the rider has turned auto-pause off in the settings
        recorder.getApplicationService().setAutoPause(false);
        recorder.onStartCommand(started, 0, 1);
        AppLaunch.idle();

        // The recorder's foreground id; the pause and resume actions below are read from this
        // notification.
        assertEquals(12345678, shadowOf(recorder).getLastForegroundNotificationId());
        Ride.inForeground(app);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue("a wake lock is held while recording", wakeLock != null && wakeLock.isHeld());
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The recorder listens to the accelerometer while recording; pausing removes this
        // listener.
        assertTrue(shadowOf(sensors).hasListener(recorder, ride.accelerometer()));

        ride.ride(20, 8F);
        // started once more while it records, the recorder keeps its ride
        Long tourId = recorder.getTourOrNull().getId();
        // A second start with start id 2 must leave the running tour as it is.
        recorder.onStartCommand(started, 0, 2);
        assertEquals(tourId, recorder.getTourOrNull().getId());
        // the tour synced once the sensors are up; live tracking runs on its id
        for (int i = 0; i < 1200 && !recorder.hasValidRemoteId(); i++) {
            AppLaunch.idleFor(50);
        }
        String remoteId = recorder.trackId();
        ride.ride(10, 8F);
        // (at most one position every 2.5 s of the wall clock goes out)
        AppLaunch.until(() -> !servers.backend().positions(remoteId).isEmpty());
        List<JsonObject> positions = servers.backend().positions(remoteId);
        assertTrue("live positions " + positions, !positions.isEmpty());
        // The positions follow the ride, whose first sent fix lies north of latitude 48.2082.
        assertTrue(positions.get(0).get("lat").getAsDouble() > 48.2082);
        System.out.println("RIDE live-tracking positions of tour " + remoteId + ": " + positions);

        // pause from the screen
        FragmentTourRecordBinding binding = DataBindingUtil.findBinding(screen.getView());
        // the pause button shows once the recorder's first second reports the ride as started
        assertTrue(AppLaunch.until(() -> binding.fabPause.getVisibility() == View.VISIBLE));
        AppLaunch.tap(binding.fabPause);
        assertEquals(RecordingState.PAUSED, recorder.getTourOrNull().getStatus());
        // While paused, the sensor listener is gone.
        assertTrue(!shadowOf(sensors).hasListener(recorder, ride.accelerometer()));

        // resume from the notification's action
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same notification, id 12345678, is updated with the pause text.
        Notification paused = shadowOf(notifications).getNotification(12345678);
        assertEquals(app.getString(R.string.application_service_notification_pausetext),
                shadowOf(paused).getContentText().toString());
        // The first action resumes while paused and pauses while recording.
        paused.actions[0].actionIntent.send();
        AppLaunch.idle();
        assertEquals(RecordingState.STARTED, recorder.getTourOrNull().getStatus());

        // pause from the notification's action, resume on the screen
        shadowOf(notifications).getNotification(12345678).actions[0].actionIntent.send();
        AppLaunch.idle();
        assertEquals(RecordingState.PAUSED, recorder.getTourOrNull().getStatus());
        // Index 1 is the resume button and index 0 is stop, in layout order.
        AppLaunch.tap(buttons(binding.getRoot()).get(1));
        assertEquals(RecordingState.STARTED, recorder.getTourOrNull().getStatus());

        ride.ride(20, 8F);
        // with auto-pause off a stop does not pause the ride
        ride.lie(30, 9.81F);
        AppLaunch.idle();
        assertEquals(RecordingState.STARTED, recorder.getTourOrNull().getStatus());
        // turned on in the settings during the ride (SettingsViewModel.setAutoPauseActive)
        recorder.getApplicationService().setAutoPause(true);
        recorder.setAlarmsEnabled(true);
        ride.ride(20, 8F);
        // the rider stops: after a few slow fixes and the auto-pause time the tour pauses, spoken
        ride.lie(30, 9.81F);
        AppLaunch.idle();
        assertEquals(RecordingState.PAUSED, recorder.getTourOrNull().getStatus());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(app.getString(R.string.audio_tour_paused_automatically), shadowOf(tts).getLastSpokenText());

        // the pause went to the server as the live tour's state, and its answer to the tour row
        String userId = User.first(User.class).getRemoteId();
        // Matching the version ties the server's answer to the local row: the row is updated to
        // the version the server returned with the pause.
        assertTrue(AppLaunch.until(() -> StandInServers.start().backend().tours(userId).stream().anyMatch(t ->
                "PAUSED".equals(t.get("status").getAsString())
                        && t.get("version").getAsInt() == Tour.listAll(Tour.class).get(0).getVersion())));

        // stop on the screen
        AppLaunch.tap(buttons(binding.getRoot()).get(0));
        // Finishing completes after a turn of the looper, so the row is polled.
        AppLaunch.until(() -> Tour.listAll(Tour.class).get(0).getStatus() == RecordingState.FINISHED);

        List<Tour> tours = Tour.listAll(Tour.class);
        assertEquals(1, tours.size());
        Tour tour = tours.get(0);
        assertEquals(RecordingState.FINISHED, tour.getStatus());
        assertTrue("distance " + tour.getDistance(), tour.getDistance() > 200);
        assertNotNull(tour.getStartLocation());
        assertTrue(new File(tour.getGpsFile()).length() > 0);
        System.out.println("RIDE tour row: status=" + tour.getStatus() + " distance=" + tour.getDistance()
                + " start=" + tour.getStartLocation() + " gpsFile=" + tour.getGpsFile() + " ("
                + new File(tour.getGpsFile()).length() + " bytes)");
        // After stop, no recorder instance remains and the service stopped itself.
        assertEquals(null, TourRecordService.Companion.getInstance());
        assertTrue(shadowOf(recorder).isStoppedBySelf());
    }

    /** The screen's stop and resume buttons, in layout order. */
    private static List<View> buttons(View root) {
        // Depth-first walk. A button is taken whole and its children are not searched; views that
        // are neither buttons nor groups add nothing.
        List<View> found = new ArrayList<>();
        if (root instanceof AppCompatButton) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

}
