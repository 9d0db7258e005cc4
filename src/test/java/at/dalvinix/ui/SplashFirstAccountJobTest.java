package at.dalvinix.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.UserRepository;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.UserModelMapper;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * On the first start the splash creates an anonymous account: signed in with the identity
 * provider, authorized at the backend (which makes the user and its emergency gateway id), stored
 * on the phone, and the app start reported under that user.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstAccountJobTest {

    /**
     * Kept so the test can read the backend's record of app starts.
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
    public void firstStartCreatesTheAnonymousAccount() throws Exception {
        AppLaunch.start();

        FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull("signed in", account);
        // An anonymous account needs no sign-in screen.
        assertTrue(account.isAnonymous());
        UserModel user = new UserRepository(new UserModelMapper()).findFirst();
        // The local user's remote id is the identity provider's uid, which links the phone's user
        // to the backend's.
        assertEquals(account.getUid(), user.getRemoteId());
        // The gateway id can only come from the backend's answer to the authorization.
        assertNotNull("the backend gave the user its gateway id", user.getEmergencyGatewayId());
        // the app start is reported without the main view waiting for the answer
        assertTrue(AppLaunch.until(() -> servers.backend().appStartups(account.getUid()).size() == 1));
    }
}
