package at.dalvinix.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import testsupport.AppLaunch;

import static org.robolectric.Shadows.shadowOf;

/** What the account job tests do as a user: tap a tab or a view, type, read the screen shown. */
final class Ui {

    /**
     * Static helpers only.
     */
    private Ui() {
    }

    /** Taps a bottom-navigation item and returns the screen it shows. */
    static Fragment tab(NavigationActivity main, int item) throws InterruptedException {
        main.findViewById(R.id.bottom_navigation_view).findViewById(item).performClick();
        // Runs the work the click posted, so the new screen is shown.
        AppLaunch.idleFor(500);
        return AppLaunch.shown(main);
    }

    static void tap(View view) throws InterruptedException {
        view.performClick();
        AppLaunch.idleFor(500);
    }

    /** The user taps a control as it shows on a phone (it needs room and a word or a picture). */
    static void tapOnPhone(View control) throws InterruptedException {
        AppLaunch.tap(control);
        AppLaunch.idleFor(500);
    }

    /** The user waits a moment (the app's clock moves on, past the navigation's tap throttle). */
    static void pause() throws InterruptedException {
        // Moves the main looper's clock 2 s ahead, beyond the one-second throttle, then idles 200
        // ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AppLaunch.idleFor(200);
    }

    static void type(EditText field, String text) {
        field.setText(text);
        AppLaunch.idle();
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B binding(Fragment fragment) {
        // requireView throws if the fragment has no view yet.
        return (B) DataBindingUtil.findBinding(fragment.requireView());
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B binding(View inside) {
        return (B) DataBindingUtil.findBinding(inside);
    }

    /** The screen shown in an activity's nav host. */
    static Fragment shown(FragmentActivity activity) {
        // The nav host's primary navigation fragment is the current destination. It is null if
        // none is set.
        return activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The next activity the app started, waiting for background work up to the given time. */
    static Intent nextStarted(long millis) throws InterruptedException {
        // The deadline is wall-clock time. One check always runs, even for 0 ms, and null is
        // returned on timeout.
        long end = System.currentTimeMillis() + millis;
        Intent next;
        do {
            // Runs pending work first, so an activity started by a callback is found.
            AppLaunch.idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    /** Waits (running the main looper) until the condition holds or the time is up. */
    static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // A condition already true returns at once, without idling.
            if (System.currentTimeMillis() > end) return false;
            AppLaunch.idle();
            Thread.sleep(50);
        }
        return true;
    }

    /** The user pulls the list down: the refresh gesture ends in the layout's refresh listener. */
    static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws Exception {
        // The listener is private with no getter, so it is read by reflection. There must be one
        // set, or the call fails.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set refreshing first, as a real pull would, before the listener fires.
        layout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppLaunch.idleFor(1500);
    }

    /** Lays a list out on a phone-sized screen and returns the row showing the text, or null. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // A 4000 px height lays out more rows than a phone screen would. Only laid-out children
        // are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppLaunch.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    /** The text a view inside a row shows. */
    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
