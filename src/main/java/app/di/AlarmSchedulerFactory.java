/*
 * Supplies an AlarmScheduler to the dependency graph by taking a Context and an AlarmReceiver from
 * their providers and passing both to AppModule.provideAlarmScheduler. The instance get() and both
 * static helpers end in provideAlarmScheduler, which rejects a null result.
 */
package app.di;

import alarm.AlarmScheduler;

import android.content.Context;

import at.dalvinix.services.upload.AlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSchedulerFactory implements Factory<AlarmScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmReceiver> receiverProvider;

  public AlarmSchedulerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AlarmReceiver> receiverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public AlarmScheduler get() {
    // Java evaluates arguments left to right, so the context is resolved before the receiver. No
    // value is cached, so every call reaches both providers and the module again.
    return provideAlarmScheduler(module, contextProvider.get(), receiverProvider.get());
  }

  public static AlarmSchedulerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AlarmReceiver> receiverProvider) {
    return new AlarmSchedulerFactory(module, contextProvider, receiverProvider);
  }

  public static AlarmScheduler provideFromProviders(AppModule module,
      Provider<Context> contextProvider, Provider<AlarmReceiver> receiverProvider) {
    return provideAlarmScheduler(module, contextProvider.get(), receiverProvider.get());
  }

  public static AlarmScheduler provideAlarmScheduler(AppModule instance, Context context,
      AlarmReceiver receiver) {
    // If the module returns null, this throws a NullPointerException carrying this message instead
    // of returning null.
    return Preconditions.checkNotNull(instance.provideAlarmScheduler(context, receiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
