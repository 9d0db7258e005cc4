package at.dalvinix.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.FragmentTourBinding;
import at.dalvinix.R;
import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import at.dalvinix.model.TourModel;
import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.BackendSession;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.B.1: the dashboard. The app was opened through a link carrying a discount code; two rides
 * recorded through the app show as its last tours, the safety card shows the profile level, the
 * discount sheet redeems the code (not while the user is anonymous: the sheet asks to sign in), the
 * tracker card lists the rider's tracker off the map and its marker opens the tracker's tour, and
 * the dashboard leads to the tour list, the safety profile and the ride recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardJobTest {

    private static final String IMEI = "358240051111128";

    @BeforeClass
    public static void servers() {
        StandInServers.start().backend().registerTrackerDevice(IMEI, "BSOSTRAC2");
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void dashboardShowsToursSafetyLevelAndRedeemsTheDiscount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        // The link's code=SPRING25 must come out again in the checkout URL checked further down.
        NavigationActivity main = AppLaunch.start(AppLaunch.launchIntent().setData(Uri.parse("https://app.dalvinix.example/?code=SPRING25")));
        TourModel first = Tours.record(app, ride, 30, true);
        TourModel second = Tours.record(app, ride, 20, true);

        // back on the dashboard (as after a recording): its last tours, and the discount sheet with them
        Tours.dashboard(main);
        Fragment dashboard = AppLaunch.shown(main);
        FragmentTourBinding binding = DataBindingUtil.findBinding(dashboard.getView());
        RecyclerView lastTours = binding.includedFooter.recyclerView;
        // Two tours recorded above, so the last-tours list shows exactly two.
        assertEquals(2, lastTours.getAdapter().getItemCount());
        assertTrue(binding.includeSectionHeader.valueText.getText().toString().endsWith("%"));

        // The discount sheet is found by its tag in the dashboard's parent fragment manager.
        DialogFragment sheet = (DialogFragment) dashboard.getParentFragmentManager().findFragmentByTag("fragment_start");
        assertNotNull("the discount sheet", sheet);
        // anonymous: redeeming asks to sign in first and opens no checkout
        sheet.getView().findViewById(R.id.discount_redeem).performClick();
        AppLaunch.idleFor(300);
        // Anonymous: no activity started, so no checkout opened.
        assertNull(shadowOf(app).getNextStartedActivity());

        // once the user has an account, redeem opens the web checkout with the code
        Tours.await(FirebaseAuth.getInstance().getCurrentUser()
                .linkWithCredential(EmailAuthProvider.getCredential("rider@example.org", "secret-12")));

        // all tours, and back: the dashboard loads its tours again and offers the discount again
        AppLaunch.tap(binding.includedFooter.button);
        assertEquals(R.id.navigation_tour_list_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(500);
        assertEquals(R.id.navigation_tour_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        dashboard = AppLaunch.shown(main);
        sheet = (DialogFragment) dashboard.getParentFragmentManager().findFragmentByTag("fragment_start");
        sheet.getView().findViewById(R.id.discount_redeem).performClick();
        Intent checkout = Tours.nextStartedActivity(app, 5000);
        assertNotNull("the web checkout", checkout);
        assertEquals(Intent.ACTION_VIEW, checkout.getAction());
        String token = Uri.parse(checkout.getData().toString().replace("#/", "")).getQueryParameter("token");
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), StandInServers.start().backend().customTokenUser(token));
        assertEquals("SPRING25", Uri.parse(checkout.getData().toString().replace("#/", "")).getQueryParameter("code"));

        // the rider's tracker (activated with a subscription the test grants) records a tour far off:
        // the tracker card lists it while it is off the map, a tap on the card zooms to it, and its
        // marker opens the tracker's live tour
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // 86,400,000 ms is one day of premium for the tracker subscription.
        StandInServers.start().backend().grantPremium(userId, System.currentTimeMillis() + 86_400_000L, "CHARGEBEE");
        BackendSession rider = BackendSession.ofApp();
        TrackerDeviceControllerApi trackerApi = new TrackerDeviceControllerApi();
        trackerApi.setBaseUrl(ApiConstants.apiUrl());
        TrackerDeviceActivationDTO activation = new TrackerDeviceActivationDTO();
        activation.setImei(IMEI);
        // The API version goes into the path as a string.
        rider.call(() -> trackerApi.activateTrackerDevice(String.valueOf(ApiConstants.apiVersion), userId, activation));
        JsonObject position = new JsonObject();
        // The same coordinates are projected to screen points below to hit the marker.
        position.addProperty("latitude", 47.07);
        position.addProperty("longitude", 15.44);
        StandInServers.start().backend().reportTrackerStatus(IMEI, position);
        String trackerTour = StandInServers.start().backend().startTrackerTour(IMEI);
        Tours.dashboard(main);
        FragmentTourBinding withTracker = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // until reports whether the condition came true; the card lists the tracker while it is
        // off the map.
        assertTrue(AppLaunch.until(() -> withTracker.listView.getAdapter().getItemCount() == 1));
        Tours.pause();
        withTracker.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLaunch.idleFor(300);
        // After the tap zooms to it, the tracker is on the map, and the card's list is empty.
        assertEquals(0, withTracker.listView.getAdapter().getItemCount());
        // An array, because the lambda can only write to an effectively final holder.
        GoogleMap[] map = new GoogleMap[1];
        withTracker.map.map.getMapAsync(ready -> map[0] = ready);
        AppLaunch.idle();
        Point marker = map[0].getProjection().toScreenLocation(new LatLng(47.07, 15.44));
        Tours.pause();
        // A single ACTION_UP at the marker's screen point acts as the tap on it.
        withTracker.map.map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, marker.x, marker.y, 0));
        AppLaunch.idle();
        assertEquals(R.id.navigation_tracker_tour_record_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        assertEquals(trackerTour, AppLaunch.nav(main).getCurrentBackStackEntry().getArguments().getString("tourId"));
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(300);
        dashboard = AppLaunch.shown(main);

        // the safety card leads to the safety profile
        binding = DataBindingUtil.findBinding(dashboard.getView());
        Tours.pause();
        AppLaunch.tap(binding.fabEdit);
        assertEquals(R.id.navigation_safety_profile_fragment, AppLaunch.nav(main).getCurrentDestination().getId());

        // and the start button to the ride recording
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(300);
        Tours.pause();
        binding = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        AppLaunch.tap(binding.fabAdd);
        assertEquals(R.id.navigation_tour_record_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
    }
}
