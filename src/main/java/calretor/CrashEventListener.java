/*
 * Receives a detected crash with its location and reason, or an abort with its reason.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;

import org.jetbrains.annotations.NotNull;

public interface CrashEventListener {
   void onCrashDetected(@NotNull LocationData location, @NotNull CrashReason reason);

   void onCrashAborted(@NotNull AbortReason reason);
}
