package testsupport;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import at.dalvinix.R;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does (the launcher intent -> splash -> main screen) for the job tests;
 * the stand-in servers must be running (StandInServers.start() in @BeforeClass). Job tests that
 * start the whole app are named *JobTest and run each in a JVM of its own (pom, execution app-start).
 */
public final class AppLaunch {

    private AppLaunch() {
    }

    /** Launcher -> splash -> NavigationActivity, with the recording service bound as a phone binds it. */
    public static NavigationActivity start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        if (next == null) throw new AssertionError("the splash did not open the main screen");
        ComponentName recorder = new ComponentName(app, TourRecordService.class);
        IBinder binder = Robolectric.buildService(TourRecordService.class).create().get()
                .onBind(new Intent().setComponent(recorder));
        shadowOf(app).setComponentNameAndServiceForBindService(recorder, binder);
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        idle();
        return main;
    }

    public static NavController nav(NavigationActivity main) {
        return Navigation.findNavController(main, R.id.host_fragment);
    }

    /** Navigates as the app's own navigation does and returns the fragment shown. */
    public static Fragment open(NavigationActivity main, int destination, Bundle args) {
        nav(main).navigate(destination, args);
        idle();
        return shown(main);
    }

    public static Fragment shown(NavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until background work settles (waits up to the given time). */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
