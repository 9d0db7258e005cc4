/*
 * Supplies a FirebaseAnalytics object by passing an Android Context to
 * AppModule.provideFirebaseAnalytics. get() forwards the Context provider to provide, which
 * resolves it once per call. proxyProvide then calls the module and refuses a null result with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule component;

  /**
   * Read on every get(), so the Context used is the one this provider returns at that call.
   */
  private final Provider<Context> context;

  public FirebaseAnalyticsFactory(AppModule component, Provider<Context> context) {
    this.component = component;
    this.context = context;
  }

  public static FirebaseAnalyticsFactory create(AppModule component, Provider<Context> context) {
    return new FirebaseAnalyticsFactory(component, context);
  }

  public static FirebaseAnalytics provide(AppModule component, Provider<Context> context) {
    return proxyProvide(component, context.get());
  }

  public static FirebaseAnalytics proxyProvide(AppModule instance, Context context) {
    return checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provide(component, context);
  }
}
