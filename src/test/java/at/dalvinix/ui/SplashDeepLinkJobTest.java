package at.dalvinix.ui;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app opened from a notification that carries a link (the launcher intent's "action" extra):
 * the splash takes the campaign of the link to the backend with the app start, keeps the discount
 * code for the premium offer and, on the first start, the friend who invited the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkJobTest {

    /**
     * Kept so the test can read what the backend received.
     */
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
    public void linkOnTheLauncherIntentIsHandled() throws Exception {
        // Each query parameter lands somewhere else: the campaign and source at the backend, the
        // code and the inviting friend in preferences.
        Intent launch = AppLaunch.launchIntent().putExtra("action",
                "https://app.dalvinix.example/?utm_campaign=spring&utm_source=push&code=RIDE2024&invitedby=friend42");
        AppLaunch.start(launch);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The app start is reported asynchronously, so the test polls for it.
        assertTrue(AppLaunch.until(() -> !servers.backend().appStartups(uid).isEmpty()));
        List<JsonObject> starts = servers.backend().appStartups(uid);
        assertEquals("spring", starts.get(0).get("utmCampaign").getAsString());
        assertEquals("push", starts.get(0).get("utmSource").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        // The preference file and key names are part of what is tested; renaming either in the app
        // breaks this check.
        assertEquals("RIDE2024", app.getSharedPreferences("UserServiceSettings", 0).getString("discountCode", null));
        assertEquals("friend42", app.getSharedPreferences("ReferralSettings", 0).getString("referrerId", null));

        // Opened again from a link with a code of three letters: the code is kept and the campaign still goes out.
        AppLaunch.start(AppLaunch.launchIntent().putExtra("action", "https://app.dalvinix.example/?utm_campaign=summer&code=FUN"));
        // The second start adds a second report; index 1 is the newer one.
        assertTrue(AppLaunch.until(() -> servers.backend().appStartups(uid).size() > 1));
        assertEquals("summer", servers.backend().appStartups(uid).get(1).get("utmCampaign").getAsString());
        // The newer code replaces the earlier one.
        assertEquals("FUN", app.getSharedPreferences("UserServiceSettings", 0).getString("discountCode", null));
    }
}
