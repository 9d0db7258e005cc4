package injection;

import dagger.android.HasAndroidInjector;

/**
 * The application's side of dagger-android: it hands out the injector that
 * {@code AndroidInjection.inject(activity)} and {@code AndroidSupportInjection.inject(fragment)} use
 * for the activities, fragments and services the graph names.
 */
public interface ActivityInjectorHolder extends HasAndroidInjector {
}
