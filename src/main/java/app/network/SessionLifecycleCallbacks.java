/*
 * Application-wide activity callbacks that perform dependency injection for activities and their
 * fragments and keep the session's activity time current. When an activity is created, it is
 * injected if it supports Android injection, and fragment activities get a recursive fragment
 * callback that injects Injectable fragments. On each resume and stop, the session service first
 * clears an expired session and then records the current time as the last action.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.servicelayer.impl.SessionService;

import app.injection.Injectable;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set through the app component in the constructor; getSessionService throws while this is
     * still null.
     */
    @Inject
    public SessionService sessionService;

    private final Logger logger = LoggerFactory.getLogger(SessionLifecycleCallbacks.class);

    /**
     * Injection happens during construction, so the app component must already exist when this
     * object is created.
     */
    public SessionLifecycleCallbacks() {
        AnalyticsApp.getAppComponent().injectSessionLifecycleCallbacks(this);
    }

    /**
     * Registering the fragment callback with recursive set to true also covers child fragments
     * nested in other fragments.
     */
    private void initActivity(final Activity activity) {
        // Inject activities that support injection
        if (activity instanceof HasAndroidInjector) {
            AndroidInjection.inject(activity);
        }
        // Register a callback for fragment events, so fragments get injected too
        if (activity instanceof FragmentActivity) {

            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(), true);
        }

    }

    @Override
    public void onActivityCreated(@Nullable final Activity activity, @Nullable final Bundle savedInstanceState) {
        // Activity was created, do some initialization stuff.

        if (activity == null) {
            return;
        }

        initActivity(activity);
    }

    @Override
    public void onActivityStarted(@Nullable final Activity activity) {

    }

    @Override
    public void onActivityResumed(@Nullable final Activity activity) {
        try {
            logger.trace("Activity " + (activity == null ? null : activity.getLocalClassName()) + " resumed!");
            // Clearing first matters: setting the timestamp first would make an expired session
            // look fresh and keep it alive.
            getSessionService().clearIfExpired();
            getSessionService().setLastActionTimestamp(System.currentTimeMillis());
        } catch (final Exception exception) {
            // Any failure, including an uninitialized service, is only logged, so the activity
            // lifecycle continues.
            logger.error("Error on activity resume! Can't set last action timestamp.", exception);
        }
    }

    @Override
    public void onActivityPaused(@Nullable final Activity activity) {

    }

    @Override
    public void onActivityStopped(@Nullable final Activity activity) {
        try {
            logger.trace("Activity " + (activity == null ? null : activity.getLocalClassName()) + " stopped!");
            // Repeats the resume steps, so the idle time while the app is in the background is
            // measured from this moment.
            getSessionService().clearIfExpired();
            getSessionService().setLastActionTimestamp(System.currentTimeMillis());
        } catch (final Exception exception) {
            logger.error("Error on activity stopped! Can't set last action timestamp.", exception);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable final Activity activity, @Nullable final Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@Nullable final Activity activity) {

    }

    /**
     * Throws IllegalStateException instead of returning null when injection has not run.
     */
    @NotNull
    public final SessionService getSessionService() {
        SessionService sessionService = this.sessionService;
        if (sessionService == null) {
            throw new IllegalStateException("sessionService has not been initialized");
        }

        return sessionService;
    }

    /**
     * Only fragments implementing Injectable are injected on creation; all others are left
     * untouched.
     */
    public static final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        FragmentCallbacks() {
        }

        @Override
        public void onFragmentCreated(@NotNull final FragmentManager fm, @NotNull final Fragment fragment, @Nullable final Bundle savedInstanceState) {
            if (fragment instanceof Injectable) {
                AndroidSupportInjection.inject(fragment);
            }
        }
    }
}
