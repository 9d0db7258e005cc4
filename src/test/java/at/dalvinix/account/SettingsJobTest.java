/*
 * Walks the settings screen reached from the more tab. Three switches are toggled, and the screen
 * is left and reopened to check that the new states persist; every row's label is then matched to
 * its string. Both number pickers are dragged to their end, and the SettingsViewModel values must
 * change and stay in range. Last, the notification list opens the system setting, whose push
 * choice must reach the backend, and the newsletter setting, which offers mail alone.
 */
package at.dalvinix.account;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentSettingsBinding;
import app.databinding.LayoutSettingsBinding;
import app.databinding.LayoutNotificationSettingBinding;
import app.databinding.FragmentMoreBinding;
import app.databinding.LayoutNotificationSettingsBinding;
import app.viewmodel.SettingsViewModel;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.NotificationSettingFragment;
import at.dalvinix.ui.NotificationSettingsFragment;
import at.dalvinix.ui.SettingsFragment;
import at.dalvinix.ui.view.SettingNumberPicker;
import at.dalvinix.ui.view.SettingSwitch;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (auto-pause, live logging, units) stored, and a notification setting stored and synced. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    private static CompoundButton switchOf(SettingSwitch row) {
        // Taps and reads go to the inner switch, not the SettingSwitch row around it.
        return row.findViewById(R.id.setting_switch);
    }

    /** The user drags the picker's slider past its right end. */
    private static void dragToEnd(SettingNumberPicker picker) {
        View bar = picker.findViewById(R.id.setting_number_picker_seekBar);
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the drag
        // starts at x = 1 and moves to x = 5000, past the bar's right end, so the slider ends at
        // its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5000, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5000, 1, 0));
    }

    /** The mail and push switches of a notification setting (the rows' own layout holds a binding too). */
    private static LayoutNotificationSettingBinding mediaOf(Fragment setting) {
        // The walk starts at a switch inside the fragment and climbs to its SettingSwitch row; the
        // binding is then taken from the row's parent, which skips the binding the row holds
        // itself.
        View row = setting.requireView().findViewById(R.id.setting_switch);
        while (!(row instanceof SettingSwitch)) row = (View) row.getParent();
        return Ui.binding((View) row.getParent());
    }

    private static LayoutSettingsBinding openSettings(NavigationActivity main) throws InterruptedException {
        // In the more menu, helpButton is the row that opens SettingsFragment, as the assertion
        // below checks.
        FragmentMoreBinding menu = Ui.binding(Ui.tab(main, R.id.navigation_more_fragment));
        Ui.tap(menu.helpButton);
        Fragment settings = AppLaunch.shown(main);
        assertTrue(settings instanceof SettingsFragment);
        // The rows live in the included bodySection layout, so their bindings are reached through
        // it.
        return ((FragmentSettingsBinding) Ui.binding(settings)).bodySection;
    }

    @Test
    public void settingsAndNotificationSettingsStoredAndSynced() throws Exception {
        NavigationActivity main = AppLaunch.start();
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        LayoutSettingsBinding settings = openSettings(main);
        // The starting states of auto-pause and live logging are captured so the test can expect
        // their flips; metric units is asserted on instead.
        boolean autoPause = switchOf(settings.firstSettingSwitch).isChecked();
        boolean liveLogging = switchOf(settings.secondSettingSwitch).isChecked();
        assertTrue("a new account counts in metric units", switchOf(settings.fourthSettingSwitch).isChecked());
        Ui.tap(switchOf(settings.firstSettingSwitch));
        Ui.tap(switchOf(settings.secondSettingSwitch));
        Ui.tap(switchOf(settings.fourthSettingSwitch));

        // Leaving and reopening after the throttle pause builds the screen anew, so the states
        // read next come from storage, not from the tapped views.
        AppLaunch.nav(main).popBackStack();
        Ui.pause();
        settings = openSettings(main);
        assertEquals(!autoPause, switchOf(settings.firstSettingSwitch).isChecked());
        assertEquals(!liveLogging, switchOf(settings.secondSettingSwitch).isChecked());
        assertFalse(switchOf(settings.fourthSettingSwitch).isChecked());
        // Rows and titles are paired by index, and their order does not follow the field names:
        // the fourth switch holds metric units, the first auto-pause.
        SettingSwitch[] rows = {settings.fourthSettingSwitch, settings.secondSettingSwitch, settings.firstSettingSwitch,
                settings.fifthSettingSwitch, settings.thirdSettingSwitch, settings.sixthSettingSwitch};
        int[] titles = {R.string.settings_metricunits_title, R.string.settings_livelogging_title, R.string.settings_autopause_title,
                R.string.settings_logdata_title, R.string.settings_screensleep_title, R.string.settings_voiceoutput_title};
        for (int i = 0; i < rows.length; i++) assertEquals(main.getString(titles[i]), Ui.text(rows[i], R.id.setting_switch_description));
        assertEquals(main.getString(R.string.settings_alarmcountdown_title), Ui.text(settings.firstPicker, R.id.setting_number_picker_description));
        assertEquals(main.getString(R.string.settings_autopausetime_title), Ui.text(settings.secondPicker, R.id.setting_number_picker_description));
        assertEquals(main.getString(R.string.settings_notifications_title), Ui.text(settings.subMenuButton, R.id.submenu_text));

        // Both sliders dragged to their end store seconds inside their range (10-60 s, 10-120 s).
        SettingsViewModel stored = new ViewModelProvider(AppLaunch.shown(main)).get(SettingsViewModel.class);
        // The old values are kept so the await below can tell when both drags have been stored.
        int countdown = stored.getAlarmCountdownTime(), pauseTime = stored.getAutoPauseCountdownTime();
        dragToEnd(settings.firstPicker);
        dragToEnd(settings.secondPicker);
        assertTrue(Ui.await(() -> stored.getAlarmCountdownTime() != countdown && stored.getAutoPauseCountdownTime() != pauseTime, 5000));
        // Dragging to the end must land within 10–60 s for the alarm countdown and 10–120 s for
        // auto-pause.
        assertTrue(stored.getAlarmCountdownTime() >= 10 && stored.getAlarmCountdownTime() <= 60);
        assertTrue(stored.getAutoPauseCountdownTime() >= 10 && stored.getAutoPauseCountdownTime() <= 120);

        Ui.tap(settings.subMenuButton);
        Fragment list = AppLaunch.shown(main);
        assertTrue(list instanceof NotificationSettingsFragment);
        // The kinds binding is found from a view inside the included layout, not from the fragment
        // root.
        LayoutNotificationSettingsBinding kinds = Ui.binding(list.requireView().findViewById(R.id.notification_settings_general_title));
        assertEquals(View.VISIBLE, kinds.buttonSix.getVisibility());
        assertEquals(main.getString(R.string.notificationsettings_system), Ui.text(kinds.buttonSix, R.id.submenu_title));
        Ui.tap(kinds.buttonSix);
        Fragment system = AppLaunch.shown(main);
        assertTrue(system instanceof NotificationSettingFragment);
        LayoutNotificationSettingBinding media = mediaOf(system);
        assertEquals(main.getString(R.string.notifications_medium_mail), Ui.text(media.firstSwitch, R.id.setting_switch_description));
        assertEquals(main.getString(R.string.notifications_medium_push), Ui.text(media.secondSwitch, R.id.setting_switch_description));
        // Turning on the push switch chooses push for system notifications.
        Ui.tap(switchOf(media.secondSwitch));
        AppLaunch.nav(main).popBackStack();
        Ui.pause();
        // After leaving the setting, the backend's systemNotification value must read "PUSH"
        // within 5 s.
        assertTrue("push chosen for system notifications reaches the backend", Ui.await(() ->
                "PUSH".equals(StandInServers.start().backend().notificationSettings(userId).get("systemNotification").getAsString()), 5000));

        // The newsletter goes out by mail only: no push switch to turn on by mistake.
        kinds = Ui.binding(AppLaunch.shown(main).requireView().findViewById(R.id.notification_settings_general_title));
        Ui.tap(kinds.buttonThree);
        media = mediaOf(AppLaunch.shown(main));
        // For the newsletter, the push switch is GONE and the mail switch stays VISIBLE.
        assertEquals(View.GONE, media.secondSwitch.getVisibility());
        assertEquals(View.VISIBLE, media.firstSwitch.getVisibility());
    }
}
