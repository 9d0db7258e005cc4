/*
 * Gates crash notifications with a simple armed flag and a time spacing check. isIntervalElapsed
 * admits an event only when more than 5_000_000_000 timestamp units (five seconds in nanoseconds)
 * have passed since the last admitted one. sendAbortion reports a crash to the optional listener
 * and disarms. sendAbortReason reports an abort only while disarmed with a listener set, then
 * rearms, so each reported abort follows a crash report.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

   public final class AbortionHandler {
      private static final long MINIMUM_INTERVAL_NS = 5_000_000_000L;
      // far in the past, so the first timestamp always passes the interval check
      private long lastEventTime = -4611686018427387904L;
      private boolean armed = true;
      @Nullable
      private CrashEventListener listener;

      public final boolean isIntervalElapsed(long currentTimestamp) {
         if (currentTimestamp - this.lastEventTime > MINIMUM_INTERVAL_NS) {
            // Passing the check means currentTimestamp is the larger value, so it becomes the
            // reference for the next interval.
            this.lastEventTime = Math.max(this.lastEventTime, currentTimestamp);
            return true;
         } else {
            return false;
         }
      }

      public final void setListener(@Nullable CrashEventListener listener) {
         this.listener = listener;
      }

      public final void sendAbortion(@NotNull LocationData lastLocation, @NotNull CrashReason reason) {
         if (this.listener != null) {
            CrashEventListener currentListener = this.listener;
            currentListener.onCrashDetected(lastLocation, reason);
         }

         // Disarms even when no listener is set.
         this.armed = false;
      }

      public final void sendAbortReason(@NotNull AbortReason reason) {
         // With no listener nothing is sent and armed stays false, so a later call with a listener
         // set will still report.
         if (!this.armed && this.listener != null) {
            CrashEventListener currentListener = this.listener;
            currentListener.onCrashAborted(reason);
            this.armed = true;
         }

      }
   }
