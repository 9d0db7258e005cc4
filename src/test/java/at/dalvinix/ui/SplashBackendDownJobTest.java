package at.dalvinix.ui;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.FragmentProfileBinding;
import app.model.UserRepository;
import at.dalvinix.R;
import at.dalvinix.model.mapper.UserModelMapper;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A first start while the backend cannot be reached: the account is not made there, but the splash
 * still opens the main view instead of hanging on the failure, and there the emergency contacts
 * screen opens with no emergency config synced yet.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashBackendDownJobTest {

    @BeforeClass
    public static void backendDown() {
        // started and stopped: the clients point at 127.0.0.1, where nothing answers now
        StandInServers.start();
        StandInServers.stop();
    }

    @Test
    public void firstStartWithoutBackendStillOpensTheMainView() throws Exception {
        // Started from the launcher intent; the intent the controller holds shows where the splash
        // went.
        ActivityController<NavigationActivity> launched = AppLaunch.launch(AppLaunch.launchIntent());
        Intent next = launched.getIntent();

        // The main view opened although the backend call failed.
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // With no answer from the backend, no user row is written.
        assertNull("no user stored without the backend", new UserRepository(new UserModelMapper()).findFirst());

        NavigationActivity main = launched.get();
        // The bottom navigation item has the same id as the profile destination.
        main.findViewById(R.id.navigation_profile_fragment).performClick();
        AppLaunch.idle();
        // getBinding needs the fragment's root view, and requireView throws if the fragment has
        // none yet.
        AppLaunch.tap(((FragmentProfileBinding) DataBindingUtil.getBinding(AppLaunch.shown(main).requireView())).feedbackButton);
        assertEquals(R.id.navigation_emergency_contact_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
    }
}
