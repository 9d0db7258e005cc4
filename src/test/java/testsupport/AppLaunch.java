package testsupport;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Holds only static helpers.
     */
    private AppLaunch() {
    }

    /** Launcher -> splash -> NavigationActivity, with the recording service bound as a phone binds it. */
    public static NavigationActivity start() throws InterruptedException {
        return start(launchIntent());
    }

    /** The same from the given launcher intent (one a notification tap or a link hands the launcher). */
    public static NavigationActivity start(Intent launch) throws InterruptedException {
        return launch(launch).get();
    }

    /** The same, giving the main screen's controller (to send it to the background and back). */
    public static ActivityController<NavigationActivity> launch(Intent launch) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The splash must finish first. Its started-activity intent is what the main screen is
        // built from.
        Intent next = splash(launch);
        ComponentName recorder = new ComponentName(app, TourRecordService.class);
        // A real service's binder is registered before the main screen is set up. The main
        // screen's bind during setup then connects as it would on a phone.
        IBinder binder = Robolectric.buildService(TourRecordService.class).create().get()
                .onBind(new Intent().setComponent(recorder));
        shadowOf(app).setComponentNameAndServiceForBindService(recorder, binder);
        // setup() runs create, start and resume, so the binding above must already exist.
        ActivityController<NavigationActivity> main = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        idle();
        return main;
    }

    /** The intent the launcher icon starts the app with. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the package declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the splash on the launcher intent until it opens the next screen; returns that screen's intent. */
    public static Intent splash(Intent launch) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // a phone creates the app's content providers as its process starts, Robolectric only when
        // one is first asked for: androidx.startup's attaches ProcessLifecycleOwner to the activities
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        // Polls for up to 1800 x 50 ms = 90 s.
        for (int i = 0; i < 1800 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        if (next == null) throw new AssertionError("the splash did not open the main screen");
        // the finished splash goes, as on a phone
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        return next;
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
        // This throws if the host has no fragment. The primary navigation fragment is the
        // destination shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until background work settles (waits up to the given time). */
    public static void idleFor(long millis) throws InterruptedException {
        // With zero or negative millis, only the final idle runs.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** Opens the field's picker and picks the entry; the list the screen loads may still be on its way. */
    public static void pick(View field, String title) throws InterruptedException {
        // Retries for 60 s, since the list may still be loading.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            field.performClick();
            AppLaunch.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog must be the searchable list dialog, or the cast fails.
            ListView list = ((app.ui.dialog.SearchableListDialog<?>) dialog).getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The first entry whose text contains the title is picked.
                if (String.valueOf(list.getAdapter().getItem(i)).contains(title)) {
                    list.performItemClick(null, i, i);
                    AppLaunch.idle();
                    return;
                }
            }
            // The dialog is dismissed before the next click so each try opens a fresh list.
            dialog.dismiss();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no entry " + title);
            }
            AppLaunch.idleFor(200);
        }
    }

    /** Runs the main looper until the condition holds (background work, a server's answer), at most 60 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        // The condition is checked once more after the last idle. That final value is the result,
        // so a timeout returns false rather than throwing.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        return condition.getAsBoolean();
    }

    /**
     * Runs a call off the main thread while the main looper runs (the app's REST clients deliver
     * on it), as another phone or a server-side check would; returns its result.
     */
    public static <T> T call(Callable<T> callable) throws Exception {
        // The callable waits on answers delivered on the main looper. Running it here instead of
        // on the test thread, which is idling that looper, avoids a deadlock.
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        while (!task.isDone()) {
            idle();
            Thread.sleep(5);
        }
        // An exception from the callable is rethrown wrapped in an ExecutionException.
        return task.get();
    }

    /** Whether the view, or a view inside it, shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Lays the view's window out as a 411 x 891 dp phone does and taps the view there, as a user
     * can only if it shows: it has room, and a word or a picture. A slider is tapped at its end.
     */
    public static void tap(View view) {
        // Names the view with its resource id, if it has one, for the failure message.
        String what = view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId()));
        if (!showsOnPhone(view)) {
            throw new AssertionError(what + " has no room on a phone (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (view instanceof android.widget.SeekBar) {
            long now = android.os.SystemClock.uptimeMillis();
            // The slider is tapped at its right end inside the padding, at half its height.
            float x = view.getWidth() - view.getPaddingRight(), y = view.getHeight() / 2f;
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                // Down and up share one time, so the slider sees a tap and not a drag.
                android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
                view.dispatchTouchEvent(touch);
                touch.recycle();
            }
        } else if (!(view instanceof android.widget.EditText) && !wordOrPicture(view)) {
            throw new AssertionError(what + " shows no word and no picture");
        } else {
            view.performClick();
        }
        idle();
    }

    /** Lays the view's window out as a 411 x 891 dp phone does: whether the view shows there with room. */
    public static boolean showsOnPhone(View view) {
        View window = view.getRootView();
        float dp = view.getResources().getDisplayMetrics().density;
        // The window is measured at fixed pixel sizes. At density 2 that is 822 x 1782 px.
        window.measure(View.MeasureSpec.makeMeasureSpec(Math.round(411 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(891 * dp), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // The view counts only if it and its ancestors are visible and it has a non-zero size
        // after this layout.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static boolean wordOrPicture(View view) {
        // A hidden or zero-sized child gives nothing to see, even inside a visible group.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        // A content description counts as a word.
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) return true;
        if (view instanceof android.widget.ImageView) return ((android.widget.ImageView) view).getDrawable() != null;
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) if (d != null) return true;
            if (view instanceof com.google.android.material.button.MaterialButton
                    && ((com.google.android.material.button.MaterialButton) view).getIcon() != null) return true;
            // Text of only whitespace shows no word.
            return text.getText().toString().trim().length() > 0;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (wordOrPicture(group.getChildAt(i))) return true;
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
