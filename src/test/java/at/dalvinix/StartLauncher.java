/*
 * Runs the Launch class through JUnitCore from a plain main method, so the app can be started and
 * looked at without a test suite. Launch starts the servers once for the class and takes the
 * launcher activity from the package's launch intent. It waits until that activity starts another
 * one, then registers a binder for the tour service and builds the started activity. It then
 * clicks every bottom-navigation item in turn. Between steps the main looper is pumped so that
 * background results get handled. After each step show prints the visible fragments and texts and
 * writes PNGs into dir. A tab that fails is counted rather than stopping the run, and the count
 * becomes one AssertionError after the start checks are printed.
 */
package at.dalvinix;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.IBinder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start command. Starts the stand-in servers, lets Robolectric create the app from
 * the manifest, launches the launcher activity as a phone would, follows it to the main activity and
 * taps each item of the bottom navigation. Every screen's texts are printed and drawn to a PNG in
 * target/screens/.
 */
public class StartLauncher {

    public static void main(String[] args) throws Exception {
        // Going through JUnitCore lets RobolectricTestRunner build the sandbox and the Android
        // environment, which main alone could not do.
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("launch " + (result.wasSuccessful() ? "ok" : "FAILED"));
        // The exit code is 0 only when every test passed and 1 otherwise, so a calling script can
        // rely on it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers fix a 360 by 640 dp screen at xhdpi, a factor of 2, so a full-screen decor
     * view is 720 by 1280 pixels. NATIVE graphics mode makes drawing into a Bitmap produce real
     * pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        /**
         * The "screens" system property overrides the output folder. Without it the path is
         * relative to the working directory.
         */
        private final File dir = new File(System.getProperty("screens", "target/screens"));

        // started inside Robolectric's sandbox, where the app's classes see this same instance
        private static StandInServers servers;

        @BeforeClass
        public static void startServers() {
            // The instance is kept so that startChecks can query its backend later.
            servers = StandInServers.start();
        }

        @AfterClass
        public static void stopServers() {
            StandInServers.stop();
        }

        @Test
        public void launch() throws Exception {
            dir.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            // The launcher activity is resolved from the manifest's launch intent, not named here.
            // activityClass loads its class from the intent's component.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup() takes the activity through create, start, resume and visible, so its window
            // is laid out before show draws it.
            Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            show("splash", splash);

            // Robolectric only records the intent the splash started and does not create that
            // activity, so it is built by hand from that intent.
            Intent next = awaitStartedActivity(app);
            // The binder must be registered before the main activity is built, so that any
            // bindService call during its creation receives it.
            bindServicesLikeThePhone(app);
            Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            show("main", main);

            // The view is looked up by resource name. If no id of that name exists, getIdentifier
            // returns 0, navigation is null and the next line throws.
            BottomNavigationView navigation = main.findViewById(
                    main.getResources().getIdentifier("bottom_navigation_view", "id", main.getPackageName()));
            Menu menu = navigation.getMenu();
            int failed = 0;
            // Items are clicked in menu order and each screen is saved as, for example, "tab0-"
            // followed by the item's id name. An item that throws is counted and the loop goes on.
            for (int i = 0; i < menu.size(); i++) {
                String name = "tab" + i + "-" + main.getResources().getResourceEntryName(menu.getItem(i).getItemId());
                try {
                    // Clicking the item view goes through the BottomNavigationView's own selection
                    // handling, as a tap would.
                    navigation.findViewById(menu.getItem(i).getItemId()).performClick();
                    settle();
                    show(name, main);
                } catch (Throwable e) {
                    failed++;
                    System.out.println("== " + name + ": could not be opened: " + e);
                    // The whole cause chain is printed, because the top exception is often only a
                    // wrapper.
                    for (Throwable c = e.getCause(); c != null; c = c.getCause()) {
                        System.out.println("   caused by " + c);
                    }
                }
            }
            // The start checks run before the failure count is thrown, so they are printed even
            // when tabs failed.
            startChecks(app);
            if (failed > 0) {
                throw new AssertionError(failed + " of " + menu.size() + " bottom-navigation items did not open");
            }
        }

        /** What the splash's start checks left: the account, the upload job, the app start the backend recorded. */
        private static void startChecks(Application app) {
            // A null user means the start left no account, and the backend query below is skipped.
            FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
            System.out.println("== start checks: account " + (account == null ? "none"
                    : account.getUid() + (account.isAnonymous() ? " (anonymous)" : "")));
            // getPendingJob returns null when no job with this id is pending. The maximum delay is
            // shown in whole minutes by integer division: 900000 ms prints 15, and 59999 ms prints
            // 0.
            JobInfo upload = app.getSystemService(JobScheduler.class).getPendingJob(4563);
            System.out.println("  upload job " + (upload == null ? "not scheduled"
                    : upload.getService().getClassName() + ", at the latest in "
                    + upload.getMaxExecutionDelayMillis() / 60000 + " min"));
            if (account != null) {
                System.out.println("  app starts the backend recorded for it: "
                        + servers.backend().appStartups(account.getUid()).size());
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
            // The intent must carry an explicit component, or getComponent() is null and this
            // throws. A class name that cannot be loaded raises ClassNotFoundException to the
            // caller.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }

        /**
         * A phone creates a bound service (BIND_AUTO_CREATE) and hands its binder to the caller;
         * Robolectric does neither by itself, so the app's bound services are created here.
         */
        private static void bindServicesLikeThePhone(Application app) throws Exception {
            // Only this one service is set up, by class name, so any other bound service gets no
            // binder.
            ComponentName name = new ComponentName(app, "at.dalvinix.services.TourRecordService");
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name.getClassName());
            // create() runs the service's onCreate before onBind is asked for the binder.
            Service service = Robolectric.buildService(cls).create().get();
            IBinder binder = service.onBind(new Intent().setComponent(name));
            // Later bindService calls for this component name get this binder handed to their
            // connection.
            shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        }

        /** The splash works in the background; waits until it starts the next activity. */
        private static Intent awaitStartedActivity(Application app) throws InterruptedException {
            // Up to 600 rounds of 50 ms, about 30 seconds plus the time spent idling, before it
            // gives up.
            for (int i = 0; i < 600; i++) {
                // Idling runs the tasks the splash's background work posted to the main thread;
                // startActivity can only happen from one of them.
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                Thread.sleep(50);
            }
            throw new AssertionError("the launcher activity opened no other activity");
        }

        /** Lets background work post its results and the main thread handle them. */
        private static void settle() throws InterruptedException {
            // 20 rounds of 50 ms give background threads about one second. The final idle runs
            // whatever they posted during the last sleep.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private void show(String name, Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
            if (activity instanceof FragmentActivity) {
                fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  fragment ");
            }
            dump(root, "  ");
            // The latest dialog may belong to an earlier screen. The isShowing check skips it once
            // it is dismissed, so it is not printed twice.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("  dialog on top:");
                dump(dialog.getWindow().getDecorView(), "    ");
                draw(dialog.getWindow().getDecorView(), name + "-dialog");
            }
            draw(root, name);
        }

        private void draw(View root, String name) throws Exception {
            // A view that was never laid out has zero size, and createBitmap throws for a zero
            // width or height, so nothing is written for it.
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A file of the same name is overwritten, so names must differ per screen.
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        /**
         * Recurses only into visible fragments' child managers, adding two spaces of indent per
         * level.
         */
        private static void fragments(FragmentManager manager, String indent) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment.isVisible()) {
                    System.out.println(indent + fragment.getClass().getName());
                    fragments(fragment.getChildFragmentManager(), indent + "  ");
                }
            }
        }

        /**
         * An invisible or gone view hides its whole subtree. Children keep the same indent, so the
         * printed texts form a flat list in drawing order.
         */
        private static void dump(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + idName(view) + ": \""
                        + ((TextView) view).getText() + "\"");
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    dump(group.getChildAt(i), indent);
                }
            }
        }

        private static String idName(View view) {
            // Views without an id, and ids with no resource entry (whose lookup throws), print no
            // name.
            if (view.getId() == View.NO_ID) {
                return "";
            }
            try {
                return " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                return "";
            }
        }
    }
}
