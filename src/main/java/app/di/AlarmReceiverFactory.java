/*
 * Supplies AlarmReceiver instances by delegating to AppModule.provideAlarmReceiver on every get().
 * Nothing is cached, and a null result is rejected.
 */
package app.di;

import at.dalvinix.services.upload.AlarmReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmReceiverFactory implements Factory<AlarmReceiver> {
  private final AppModule module;

  public AlarmReceiverFactory(AppModule module) {
    this.module = module;
  }

  public static AlarmReceiverFactory create(AppModule module) {
    return new AlarmReceiverFactory(module);
  }

  public static AlarmReceiver provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static AlarmReceiver proxyProvide(AppModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAlarmReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlarmReceiver get() {
    return provideInstance(this.module);}
}
