package testsupport;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.time.Duration;

import org.robolectric.Robolectric;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import at.dalvinix.R;
import at.dalvinix.model.TourModel;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.ui.NavigationActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tours made through the app for the tour job tests: the app's recorder (TourRecordService) records
 * a ride fed to the sensor and location shadows, finishes it, and its own TourSyncService saves the
 * finished tour to the stand-in backend, as the recording screen does on stop.
 */
public final class Tours {

    private Tours() {
    }

    /** Records a ride of the given seconds at 8 m/s; the tour is saved to the server when sync is set. */
    public static TourModel record(Application app, Ride ride, int seconds, boolean sync) throws InterruptedException {
        // Granted before the recorder starts, so it finds location and notification permission
        // already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        // Start flags 0 and start id 1, as for a first start.
        TourRecordService recorder = Robolectric.buildService(TourRecordService.class,
                new Intent(app, TourRecordService.class)).create().startCommand(0, 1).get();
        AppLaunch.idleFor(300);
        // the running tour's first save to the server settles before the ride (its answer, coming
        // after the finish, would otherwise put the tour back to STARTED)
        for (int i = 0; i < 60 && (recorder.getTourOrNull() == null || recorder.getTourOrNull().getRemoteId() == null); i++) {
            AppLaunch.idleFor(50);
        }
        ride.ride(seconds, 8F);
        AppLaunch.idleFor(300);
        recorder.finishTour();
        AppLaunch.idleFor(300);
        // Read back by id, so the tour is as stored after the finish.
        TourModel tour = recorder.getTourService().getTourById(recorder.getTourOrNull().getId());
        if (sync) {
            await(recorder.getTourSyncService().saveToServer(tour));
            // Read again, so the result shows what the save wrote.
            tour = recorder.getTourService().getTourById(tour.getId());
        }
        return tour;
    }

    /** The user taps a bottom navigation item (as NavigationActivity's bar switches screens). */
    public static void tab(NavigationActivity main, int item) throws InterruptedException {
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        // A pause on both sides keeps this tap more than a second from any other.
        pause();
        bar.findViewById(item).performClick();
        AppLaunch.idleFor(300);
        pause();
    }

    /** Back to the dashboard through the bottom navigation, which shows it anew (its tours reloaded). */
    public static void dashboard(NavigationActivity main) throws InterruptedException {
        // Leaving for another tab first makes the dashboard be shown anew.
        tab(main, R.id.navigation_more_fragment);
        tab(main, R.id.navigation_tour_fragment);
    }

    /**
     * The moment a user takes between two taps: the clock moves on by 1.5 s, which also lets the
     * screen draw its frames (layout); a screen's navigation events drop a second tap within a
     * second, on SystemClock, which Robolectric moves only so.
     */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** The next activity the app starts, waited for up to the given time (its work runs in the background). */
    public static Intent nextStartedActivity(Application app, long millis) throws InterruptedException {
        Intent next = null;
        // Sleeps for real between looks, since the work runs on other threads. Gives null once
        // about millis have passed.
        for (long waited = 0; next == null && waited <= millis; waited += 50) {
            AppLaunch.idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
    }

    /** Runs the main looper until the task completes (tasks post their listeners to it). */
    public static <T> T await(Task<T> task) throws InterruptedException {
        // Up to 400 rounds with 25 ms of real sleep, about 10 s.
        for (int i = 0; i < 400 && !task.isComplete(); i++) {
            AppLaunch.idle();
            Thread.sleep(25);
        }
        // One more idle runs the listeners posted as the task completed.
        AppLaunch.idle();
        if (!task.isComplete()) throw new AssertionError("the task did not complete");
        if (task.getException() != null) throw new AssertionError(task.getException());
        return task.getResult();
    }
}
