/*
 * Drives the more tab end to end under Robolectric, then feeds push traffic to
 * MyFirebaseMessagingService. Each menu row is identified by its label, tapped, and checked for
 * the screen or outside intent it opens, and back() returns to the menu between taps. The service
 * is given two kinds of intent: a new token, which must appear among the user's messaging tokens
 * on the backend, and two pushes, whose notification is read back from the shadow
 * NotificationManager. The servers start once for the class, so every step shares one backend and
 * one signed-in user.
 */
package at.dalvinix.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.LayoutAboutBinding;
import app.databinding.FragmentMoreBinding;
import at.dalvinix.R;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.ui.AboutFragment;
import at.dalvinix.ui.HelpFragment;
import at.dalvinix.ui.InviteFragment;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.SettingsFragment;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The more menu and its links, the push token registered on the backend, and a generic push shown
 * as a notification that opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    /**
     * Starts the servers once before the class; the test reaches their backend later through
     * StandInServers.start().backend().
     */
    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    /**
     * Paired with servers(): the servers stay up for the whole class and stop once after its last
     * test.
     */
    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /** Back to the menu (a second tap within the navigation's one-second throttle would be dropped). */
    private static FragmentMoreBinding back(NavigationActivity main) throws InterruptedException {
        AppLaunch.nav(main).popBackStack();
        // Ui.pause runs the main looper two seconds ahead, past the one-second throttle, so the
        // next row tap is not dropped.
        Ui.pause();
        // The menu binding is looked up again after the pop, and callers replace their old one
        // with it.
        return Ui.binding(AppLaunch.shown(main));
    }

    @Test
    public void moreMenuLinksPushTokenAndGenericPush() throws Exception {
        NavigationActivity main = AppLaunch.start();
        // Ui.tab clicks the bottom-navigation item, idles 500 ms and returns the fragment now
        // primary in the nav host.
        Fragment more = Ui.tab(main, R.id.navigation_more_fragment);
        FragmentMoreBinding menu = Ui.binding(more);
        // A row is pinned by the string in its submenu_text child, read through Ui.text, not by
        // the binding field that holds it.
        assertEquals(main.getString(R.string.more_wrongwaydriver_title), Ui.text(menu.mapButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.tracker_tracker), Ui.text(menu.logoutButton, R.id.submenu_text));

        assertEquals(main.getString(R.string.more_about_title), Ui.text(menu.profileButton, R.id.submenu_text));
        Ui.tap(menu.profileButton);
        assertTrue(AppLaunch.shown(main) instanceof AboutFragment);
        // The link buttons sit in an included layout; findBinding from about_title returns the
        // nearest binding enclosing that view, which is the links layout's rather than the
        // fragment's.
        LayoutAboutBinding links = Ui.binding(AppLaunch.shown(main).requireView().findViewById(R.id.about_title));
        assertEquals(main.getString(R.string.about_terms), links.primaryButton.getText().toString());
        assertEquals(main.getString(R.string.about_facebook), links.secondaryButton.getText().toString());
        assertEquals(main.getString(R.string.about_website), links.closeButton.getText().toString());
        assertEquals(main.getString(R.string.about_rateapp), links.tertiaryButton.getText().toString());
        menu = back(main);
        assertEquals(main.getString(R.string.more_invite_title), Ui.text(menu.settingsButton, R.id.submenu_text));
        Ui.tap(menu.settingsButton);
        assertTrue(AppLaunch.shown(main) instanceof InviteFragment);
        menu = back(main);
        assertEquals(main.getString(R.string.general_settings), Ui.text(menu.helpButton, R.id.submenu_text));
        Ui.tap(menu.helpButton);
        // The shown fragment is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(AppLaunch.shown(main)), AppLaunch.shown(main) instanceof SettingsFragment);
        menu = back(main);
        assertEquals(main.getString(R.string.more_support_title), Ui.text(menu.trackerButton, R.id.submenu_text));
        // Support is tapped through Ui.tapOnPhone, the helper for taps as they land on a phone
        // screen, and it leaves the app instead of changing screens.
        Ui.tapOnPhone(menu.trackerButton);
        // nextStarted idles and polls every 50 ms for up to 2000 ms; it returns null if nothing
        // started, which the next assertion reports.
        Intent help = Ui.nextStarted(2000);
        assertNotNull("support opens the help centre", help);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertNotNull(help.getData());
        // The help screen of the graph opens with its toolbar.
        Fragment helpScreen = AppLaunch.open(main, R.id.navigation_help_fragment, null);
        assertTrue(helpScreen instanceof HelpFragment);
        assertNotNull(helpScreen.requireView().findViewById(R.id.toolbar));

        // FCM hands the app a new token: it is registered for the signed-in user.
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // ACTION_NEW_TOKEN with a "token" extra is the intent FirebaseMessagingService turns into
        // onNewToken; the backend check below looks for this exact value.
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-2");
        // startCommand(0, 1) delivers the intent with no flags and start id 1; each later delivery
        // takes the next id.
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        // Registration reaches the backend asynchronously, so it is awaited for up to 5 s;
        // containsValue accepts the token under any key.
        assertTrue(Ui.await(() -> StandInServers.start().backend().messagingTokens(userId).containsValue("fcm-token-2"), 5000));

        // A generic push with a target shows a notification that opens it.
        Bundle message = new Bundle();
        // The gcm.notification keys carry the title and body of the notification payload; "action"
        // holds the target the notification must open.
        message.putString("from", "/topics/news");
        message.putString("gcm.notification.title", "Spring ride");
        message.putString("gcm.notification.body", "Join the ride on Sunday");
        message.putString("action", "https://www.example.org/spring-ride");
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message)).create().startCommand(0, 2);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both pushes are read by id 0, so the test expects each push posted under that id, the
        // newer one replacing the older.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertNotNull(shown);
        assertEquals("Spring ride", shadowOf(shown).getContentTitle().toString());
        // getSavedIntent returns the intent the content PendingIntent wraps, that is, what a tap
        // on the notification would start.
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("https://www.example.org/spring-ride", target.getDataString());

        // Without a target (a harmless slip of the sender) it opens the app's main screen.
        message.remove("action");
        message.putString("gcm.notification.title", "Hello");
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message)).create().startCommand(0, 3);
        Notification plain = shadowOf(notifications).getNotification(0);
        assertEquals("Hello", shadowOf(plain).getContentTitle().toString());
        // With no target, the content intent names NavigationActivity as its component.
        assertEquals(NavigationActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
