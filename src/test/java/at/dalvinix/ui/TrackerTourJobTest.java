package at.dalvinix.ui;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentTrackerTourRecordBinding;
import app.viewmodel.TrackerTourRecordViewModel;
import at.dalvinix.R;
import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.BackendSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.E.3 (a tracker-recorded tour followed live), from the app's start: the rider's tracker
 * (activated for the rider's premium account) records a tour and reports positions; the
 * dashboard's tracker sync puts it on the map, a tap on its marker opens the tour screen, which
 * draws the positions recorded so far and follows a new one live; stopping the tour there finishes
 * it at the backend and opens the tour.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTourJobTest {

    /**
     * The tracker's IMEI: the backend registers the device under it, the activation names it and
     * every status report is sent for it.
     */
    private static final String IMEI = "358240051113330";

    private static StandInServers servers;
    /**
     * Kept so the end of the test can check that the device no longer holds a current tour.
     */
    private static String deviceId;

    @BeforeClass
    public static void servers() {
        servers = StandInServers.start();
        // Registered once for the class, before the app starts, so the activation in the test
        // finds the device.
        deviceId = servers.backend().registerTrackerDevice(IMEI, "BSOSTRAC2");
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void followATrackerTourLive() throws Exception {
        NavigationActivity main = AppLaunch.start();
        NavController nav = AppLaunch.nav(main);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // the account the start creates at the backend (the splash goes on without waiting for it)
        waitFor(() -> servers.backend().user(userId) != null);
        // Premium runs 30 days from now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. That is more
        // than an int holds, so the 30L keeps the product in long.
        servers.backend().grantPremium(userId, System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "CHARGEBEE");
        TrackerDeviceActivationDTO activation = new TrackerDeviceActivationDTO();
        activation.setImei(IMEI);
        activation.setUserId(userId);
        TrackerDeviceControllerApi trackerApi = new TrackerDeviceControllerApi();
        trackerApi.setBaseUrl(ApiConstants.apiUrl());
        BackendSession rider = BackendSession.ofApp();
        // The activation goes through the rider's own backend session.
        rider.call(() -> trackerApi.activateTrackerDevice(String.valueOf(ApiConstants.apiVersion), userId, activation));

        // the tracker records a tour: two positions so far
        String tourId = servers.backend().startTrackerTour(IMEI);
        report(48.2000, 16.3700);
        report(48.2010, 16.3710);

        // back on the dashboard (Garage and Tour tabs): its tracker sync puts the tracker on the map
        main.findViewById(R.id.navigation_garage_fragment).performClick();
        AppLaunch.idle();
        main.findViewById(R.id.navigation_tour_fragment).performClick();
        AppLaunch.idle();
        MapView mapView = find(AppLaunch.shown(main).requireView(), MapView.class);
        // A one-element array, so the map callback's lambda can hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        LatLng tracker = new LatLng(48.2010, 16.3710);
        // The marker must stand at the last reported position and be visible; waitFor gives up
        // after two minutes.
        assertTrue(waitFor(() -> map[0] != null && onMap(map[0], tracker)));
        // The tap lands where the map projects the tracker's position on the screen.
        tap(mapView, map[0].getProjection().toScreenLocation(tracker));
        boolean opened = AppLaunch.until(() -> nav.getCurrentDestination().getId() == R.id.navigation_tracker_tour_record_fragment);
        // what the tap met, should it open nothing
        List<com.google.android.gms.maps.model.Marker> markers = ReflectionHelpers.getField(map[0], "markers");
        StringBuilder met = new StringBuilder(main.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        for (com.google.android.gms.maps.model.Marker marker : markers) {
            met.append(", ").append(marker.getPosition()).append(marker.isVisible() ? " " : " hidden ").append(marker.getTag());
        }
        assertTrue(met.toString(), opened);

        FragmentTrackerTourRecordBinding screen = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        TrackerTourRecordViewModel tour = screen.getViewModel();
        // the app's background work runs one task after another (AsyncTask's serial executor), the
        // tour's fetch behind the dashboard's syncs: under load that takes a while
        assertTrue(waitFor(() -> tour.getTrackPoints().getValue() != null && tour.getTrackPoints().getValue().size() == 2));
        assertEquals(tourId, tour.getCurrentTour().getRemoteId());

        // a new position is followed live
        report(48.2020, 16.3720);
        LatLng live = new LatLng(48.2020, 16.3720);
        // At most 30 rounds of 2 s main-looper time, 60 s in all. The real sleep gives background
        // threads time to deliver the fetched position.
        for (int poll = 0; poll < 30 && !live.equals(tour.getMarkerPosition().getValue()); poll++) {
            // the screen asks the server every 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(200);
        }
        assertEquals(live, tour.getMarkerPosition().getValue());

        // stop: the tour is finished at the backend and opened
        View stop = ReflectionHelpers.getField(screen, "secondaryButton");
        AppLaunch.tap(stop);
        assertTrue(AppLaunch.until(() -> nav.getCurrentDestination().getId() == R.id.navigation_tour_detail_fragment));
        // leaving the screen keeps the track the view model holds for the next one
        assertTrue(tour.getTrackPoints().getValue().size() >= 2);
        JsonObject finished = null;
        for (JsonObject t : servers.backend().tours(userId)) {
            if (tourId.equals(t.get("id").getAsString())) {
                finished = t;
            }
        }
        assertNotNull(finished);
        assertEquals("FINISHED", finished.get("status").getAsString());
        // Finishing the tour also clears it from the device.
        assertTrue(!servers.backend().trackerDevice(deviceId).has("currentTourId"));
    }

    /** Runs the main looper until the condition holds, at most two minutes. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 2400 × 50 ms = 120 s. The condition is checked once more after the loop, so the result
        // reflects the last idle.
        for (int i = 0; i < 2400 && !condition.getAsBoolean(); i++) {
            AppLaunch.idleFor(50);
        }
        return condition.getAsBoolean();
    }

    /** A status report of the device, now (a few milliseconds after the one before). */
    private static void report(double lat, double lon) throws InterruptedException {
        // A few real milliseconds between reports, so no two of them share a millisecond.
        Thread.sleep(5);
        JsonObject status = new JsonObject();
        status.addProperty("latitude", lat);
        status.addProperty("longitude", lon);
        status.addProperty("speed", 18);
        servers.backend().reportTrackerStatus(IMEI, status);
    }

    /** Whether a marker stands at the position. */
    private static boolean onMap(GoogleMap map, LatLng position) {
        List<com.google.android.gms.maps.model.Marker> markers = ReflectionHelpers.getField(map, "markers");
        for (com.google.android.gms.maps.model.Marker marker : markers) {
            // Hidden markers do not count; the position must match exactly.
            if (marker.getPosition().equals(position) && marker.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The rider's finger on the map at this point (the dashboard's layout gives the map no height
     * here, so the point is not checked against the view's bounds).
     */
    private static void tap(MapView mapView, Point at) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0);
        // Down and up at the same point, 80 ms apart, which reads as a short tap and not a drag.
        MotionEvent up = MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at.x, at.y, 0);
        mapView.dispatchTouchEvent(down);
        mapView.dispatchTouchEvent(up);
        AppLaunch.idle();
    }

    /**
     * Depth-first search; returns the first view of the type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
