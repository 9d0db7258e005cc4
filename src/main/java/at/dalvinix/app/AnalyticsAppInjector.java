/*
 * Lets injection code set AnalyticsApp's package-private dispatchingAndroidInjector field from
 * outside the class.
 */
package at.dalvinix.app;

import dagger.android.DispatchingAndroidInjector;

public final class AnalyticsAppInjector {
    public static void injectDispatchingAndroidInjector(
            AnalyticsApp instance, DispatchingAndroidInjector<Object> dispatchingActivityInjector) {
        instance.dispatchingAndroidInjector = dispatchingActivityInjector;
    }
}
