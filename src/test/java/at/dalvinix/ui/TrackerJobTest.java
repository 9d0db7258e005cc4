package at.dalvinix.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.databinding.FragmentTrackerBinding;
import app.databinding.FragmentTrackerScanBinding;
import app.databinding.FragmentMoreBinding;
import app.databinding.FragmentTrackerDetailBinding;
import app.viewmodel.TrackerDetailViewModel;
import at.dalvinix.R;
import at.dalvinix.entities.TrackerDevice;
import app.model3.AlarmType;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.E (trackers), from the app's start: More -> tracker -> add a tracker; with a web-checkout
 * subscription (the test's own grant) the activation opens the scanner, a scanned code that is no
 * IMEI is refused, the tracker's code activates it at the backend and its detail opens; a sleep
 * mode chosen there is synced to the device's configuration; the device's battery reports and a
 * theft alarm show there after a pull, a geofence radius set there reaches the device, and the
 * tracker removed from the menu is taken from the user at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerJobTest {

    /**
     * the code the scanner answers with and the device is registered under; "12345" scanned first
     * must not match it
     */
    private static final String IMEI = "358240051111110";

    private static StandInServers servers;
    private static String deviceId;

    @BeforeClass
    public static void servers() {
        servers = StandInServers.start();
        // registered once for the class; deviceId keys every backend lookup below
        deviceId = servers.backend().registerTrackerDevice(IMEI, "BSOSTRAC2");
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void scanActivateAndConfigureATracker() throws Exception {
        // launched through a controller so awayAndBack can pause, stop, restart and resume the
        // activity
        ActivityController<NavigationActivity> app = AppLaunch.launch(AppLaunch.launchIntent());
        NavigationActivity main = app.get();
        NavController nav = AppLaunch.nav(main);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // expires 30 days on: 30 * 24 * 3600 * 1000 = 2,592,000,000 ms, beyond int's range, hence
        // the long 30L; the given source makes it a web-checkout subscription
        servers.backend().grantPremium(userId, System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "CHARGEBEE");

        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation_view);
        bottom.findViewById(R.id.navigation_more_fragment).performClick();
        AppLaunch.idle();
        FragmentMoreBinding more = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        // the tracker entry: the menu button shown while trackers are available (bound under the
        // name logoutButton in FragmentMoreBinding)
        more.logoutButton.performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_tracker_fragment, nav.getCurrentDestination().getId());

        FragmentTrackerBinding trackers = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        // the rows read what they open: the shop, the tracker's and the SOS button's install guides
        assertTrue(AppLaunch.shows(trackers.firstMenuButton, main.getString(R.string.tracker_menu_buy_title)));
        assertTrue(AppLaunch.shows(trackers.secondMenuButton, main.getString(R.string.tracker_menu_install_title)));
        assertTrue(AppLaunch.shows(trackers.thirdMenuButton, main.getString(R.string.tracker_menu_sosbutton_title)));
        AppLaunch.tap(trackers.actionButton);
        // the activation reads the subscription: a web checkout one leads to the scan screen
        assertTrue(AppLaunch.until(() -> nav.getCurrentDestination().getId() == R.id.navigation_tracker_scan_fragment));

        FragmentTrackerScanBinding scan = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        ShadowActivity phone = shadowOf(main);
        // five digits are no IMEI; the backend's owner must stay null
        scan(phone, scan, "12345");
        // not an IMEI: refused on the phone, nothing activated
        assertNotNull(scan.getViewModel().getImeiError().getValue());
        assertEquals(R.id.navigation_tracker_scan_fragment, nav.getCurrentDestination().getId());
        assertTrue(servers.backend().trackerDevice(deviceId).get("owner").isJsonNull());

        scan(phone, scan, IMEI);
        assertTrue(AppLaunch.until(() -> nav.getCurrentDestination().getId() == R.id.navigation_tracker_detail_fragment));
        // activation set the signed-in user as the device's owner
        assertEquals(userId, servers.backend().trackerDevice(deviceId).get("owner").getAsString());
        List<TrackerDevice> stored = TrackerDevice.listAll(TrackerDevice.class);
        // exactly one local record, holding the scanned IMEI
        assertEquals(1, stored.size());
        assertEquals(IMEI, stored.get(0).getImei());

        // the detail: deep sleep chosen, and synced to the device's configuration as the user
        // leaves the screen (the app goes to the background and comes back)
        FragmentTrackerDetailBinding detail = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        // the user waits until the detail has loaded and its refresh spinner has stopped
        assertTrue(AppLaunch.until(() -> detail.getViewModel().getTracker().getValue() != null
                && !Boolean.TRUE.equals(detail.getViewModel().getSyncing().getValue())));
        // each pair of modes is one choice: the mode tapped last is the one checked and sent
        AppLaunch.tap(detail.radioOn);
        AppLaunch.tap(detail.radioOff);
        RadioGroup sleepModes = detail.getRoot().findViewById(R.id.tracker_sleepmode_radioGroup);
        // the group's checked id is looked up, so the test holds whichever id the radio button has
        assertTrue(!detail.radioOn.isChecked() && sleepModes.findViewById(sleepModes.getCheckedRadioButtonId()) == detail.radioOff);
        AppLaunch.tap(detail.radioImperial);
        RadioGroup chargeModes = detail.getRoot().findViewById(R.id.tracker_detail_charge_modes);
        assertTrue(!detail.radioMetric.isChecked() && chargeModes.findViewById(chargeModes.getCheckedRadioButtonId()) == detail.radioImperial);
        awayAndBack(app);
        assertTrue(AppLaunch.until(() -> {
            JsonObject config = servers.backend().trackerDevice(deviceId).getAsJsonObject("config");
            // radioOff ends up as sleepMode "Ultra" and radioImperial as batteryChargeMode
            // "AfterIgnitionOn" in the device's config
            return config != null && "Ultra".equals(config.get("sleepMode").getAsString())
                    && "AfterIgnitionOn".equals(config.get("batteryChargeMode").getAsString());
        }));

        // the device reports its battery twice and raises a theft and a movement alarm; a pull on
        // the detail brings the alarm list (two rows) and the battery chart
        servers.backend().reportTrackerStatus(IMEI, status(12400));
        servers.backend().reportTrackerStatus(IMEI, status(12100));
        servers.backend().raiseTrackerAlarm(IMEI, "THEFT");
        servers.backend().raiseTrackerAlarm(IMEI, "MOVEMENT");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(detail.refreshLayout, "mListener")).onRefresh();
        TrackerDetailViewModel viewModel = detail.getViewModel();
        assertTrue(AppLaunch.until(() -> viewModel.getAlarms().getValue() != null && viewModel.getAlarms().getValue().size() == 2
                && viewModel.getBatteryReports().getValue() != null && viewModel.getBatteryReports().getValue().getEntryCount() == 2));
        assertTrue(viewModel.getAlarms().getValue().stream().anyMatch(alarm -> alarm.getType() == AlarmType.THEFT));
        // measured and laid out by hand at 1080 wide and at most 1920 high, so its rows exist as
        // child views before they are counted
        detail.listItems.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        detail.listItems.layout(0, 0, 1080, detail.listItems.getMeasuredHeight());
        assertEquals(2, detail.listItems.getChildCount());
        assertTrue(AppLaunch.shows(detail.switchNotifications, main.getString(R.string.tracker_detail_batteryalarm_title)));
        assertTrue(AppLaunch.shows(detail.pickerVolume, main.getString(R.string.settings_alarmcountdown_title)));

        // the geofence radius, the alarm countdown and the battery alert level, each slider tapped
        // at its end (1000 m, 300 s, 13.0 V), are sent to the device as the screen is left
        assertTrue(AppLaunch.until(() -> !Boolean.TRUE.equals(viewModel.getSyncing().getValue())));
        AppLaunch.tap(detail.pickerDelay.findViewById(R.id.setting_number_picker_seekBar));
        AppLaunch.tap(detail.pickerVolume.findViewById(R.id.setting_number_picker_seekBar));
        AppLaunch.tap(detail.pickerInterval.findViewById(R.id.setting_number_picker_seekBar));
        awayAndBack(app);
        // the geofence radius sits in the device's config, the countdown and alert level at its
        // top level
        assertTrue(AppLaunch.until(() -> servers.backend().trackerDevice(deviceId).getAsJsonObject("config")
                .get("geofenceRadius").getAsInt() == 1000));
        JsonObject sent = servers.backend().trackerDevice(deviceId);
        assertEquals(300, sent.get("alarmCountdownTime").getAsInt());
        // 13.0 V is sent as 13000 mV
        assertEquals(13000, sent.get("bikeBatteryVoltageAlertLevel").getAsInt());

        // the button that asks to turn on notifications shows once they are off (the screen looks
        // again as it resumes) and opens the app's notification settings; the row that asks to add
        // Dalvinix as a contact opens the add-as-contact screen
        assertFalse(AppLaunch.showsOnPhone(detail.buttonSave));
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // the screen checks notifications again only as it resumes, so the button shows after this
        awayAndBack(app);
        AppLaunch.tap(detail.buttonSave);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", phone.getNextStartedActivity().getAction());
        // waits so the next navigation is not dropped as too close to the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppLaunch.tap(detail.buttonBattery);
        assertEquals(R.id.navigation_add_dalvinix_as_contact_fragment, nav.getCurrentDestination().getId());
        // back from the add-as-contact screen to the detail
        main.onBackPressed();
        AppLaunch.idle();

        // removed from the menu, confirmed: the backend no longer gives it to the user
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        phone.clickMenuItem(R.id.action_delete);
        AppLaunch.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the backend clears the owner first; the local record goes after it
        assertTrue(AppLaunch.until(() -> servers.backend().trackerDevice(deviceId).get("owner").isJsonNull()));
        assertTrue(AppLaunch.until(() -> TrackerDevice.listAll(TrackerDevice.class).isEmpty()));
    }

    /** The user switches to another app and back: the screen pauses (and sends what was set there) and resumes. */
    private static void awayAndBack(ActivityController<NavigationActivity> app) {
        // pause before stop, as the platform does; the pause is where the screen sends its
        // settings
        app.pause().stop();
        AppLaunch.idle();
        app.restart().resume();
        AppLaunch.idle();
    }

    private static JsonObject status(int bikeBatteryVoltage) {
        JsonObject status = new JsonObject();
        status.addProperty("latitude", 48.2);
        status.addProperty("longitude", 16.37);
        status.addProperty("bikeBatteryVoltage", bikeBatteryVoltage);
        return status;
    }

    /** The user taps the scan icon; the scanner answers with the code it read. */
    private static void scan(ShadowActivity phone, FragmentTrackerScanBinding scan, String code) {
        // a user takes a few seconds per step (the app drops a navigation within a second of the last)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppLaunch.tap(scan.imageIcon);
        AppLaunch.idle();
        Intent scanner = phone.getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // the scanner's result comes as ZXing's Intents.Scan.RESULT extra, as the app reads it
        phone.receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code));
        AppLaunch.idle();
    }
}
