/*
 * Supplies a FirebaseHelper made by AppModule.provideFirebaseAnalyticsTracker from a
 * FirebaseAnalytics instance. get() hands the stored provider to provide, which resolves it and
 * calls proxyProvide. The module's result must be non-null, or NullPointerException is thrown.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import analytics.FirebaseHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FirebaseHelperFactory implements Factory<FirebaseHelper> {
  private final AppModule component;

  /**
   * Source of the FirebaseAnalytics argument. It is resolved on each get() before the module runs,
   * and a failure there stops the call before any helper is made.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  public FirebaseHelperFactory(AppModule component, Provider<FirebaseAnalytics> firebaseAnalytics) {
    this.component = component;
    this.firebaseAnalytics = firebaseAnalytics;
  }

  public static FirebaseHelperFactory create(AppModule component,
      Provider<FirebaseAnalytics> firebaseAnalytics) {
    return new FirebaseHelperFactory(component, firebaseAnalytics);
  }

  public static FirebaseHelper provide(AppModule component,
      Provider<FirebaseAnalytics> firebaseAnalytics) {
    return proxyProvide(component, firebaseAnalytics.get());
  }

  public static FirebaseHelper proxyProvide(AppModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return checkNotNull(instance.provideFirebaseAnalyticsTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseHelper get() {
    return provide(component, firebaseAnalytics);
  }
}
