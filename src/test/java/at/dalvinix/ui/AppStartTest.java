/*
 * Launches the app as its launcher intent names it and checks that it reaches the main screen with
 * the tour dashboard as the current destination. Then it taps the "more" tab of the bottom
 * navigation and checks that both the navigation controller and the bar's selected item follow.
 * The servers are started once before the test and stopped after the class.
 */
package at.dalvinix.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import at.dalvinix.R;
import at.dalvinix.services.TourRecordService;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts as a phone starts it: the launcher shows the splash, runs the start checks against
 * the stand-in backend and opens the main screen, whose start destination is the tour dashboard and
 * whose bottom navigation switches between the top destinations.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void splashOpensTheMainScreenWithItsBottomNavigation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Read from the package manager, so a change of launcher activity in the manifest fails
        // here.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        NavigationActivity main = AppLaunch.start();
        NavController navController = Navigation.findNavController(main, R.id.host_fragment);
        assertEquals(R.id.navigation_tour_fragment, navController.getCurrentDestination().getId());

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation_view);
        // A top destination added to or removed from the bar changes this count of five.
        assertEquals(5, navigation.getMenu().size());
        navigation.findViewById(R.id.navigation_more_fragment).performClick();
        // Runs the main looper until idle so the navigation the click triggers is done before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_more_fragment, navController.getCurrentDestination().getId());
        // The bar's selection is checked apart from the destination, since the two are separate
        // state that must agree.
        assertEquals(R.id.navigation_more_fragment, navigation.getSelectedItemId());
    }
}
