/*
 * Supplies a MyFirebaseMessagingService instance by calling
 * AppModule.provideMyFirebaseMessagingService with no arguments. get() routes through provide() to
 * proxyProvide(), which throws a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.fcm.MyFirebaseMessagingService;

public final class MessagingServiceFactory implements Factory<MyFirebaseMessagingService> {
  private final AppModule module;

  public MessagingServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyFirebaseMessagingService get() {
    return provide(module);
  }

  public static MessagingServiceFactory create(AppModule module) {
    return new MessagingServiceFactory(module);
  }

  public static MyFirebaseMessagingService provide(AppModule module) {
    return proxyProvide(module);
  }

  public static MyFirebaseMessagingService proxyProvide(AppModule instance) {
    // Each get() asks the module again; whether that produces a new service object is decided by
    // the module method.
    return Preconditions.checkNotNull(instance.provideMyFirebaseMessagingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
