/*
 * Lifecycle adapter that schedules and cancels the sensor service watcher through one
 * SensorServiceWatcherReceiver created at construction. Because of this, start() and stop() always
 * act on the same receiver, with the stored Context.
 */
package app.alarm;

import android.content.Context;

import at.dalvinix.services.SensorServiceWatcherReceiver;

public class SensorWatcher implements Lifecycle {
   private final Context context;
   private SensorServiceWatcherReceiver receiver;

   public SensorWatcher(Context context) {
      this.context = context;
      this.receiver = new SensorServiceWatcherReceiver();
   }

   @Override
   public void start() {
      this.receiver.scheduleWatcher(this.context);
   }

   @Override
   public void stop() {
      this.receiver.cancelWatcher(this.context);
   }
}
