/*
 * Listener that ignores both driving-state changes and violations. It suits places where a
 * DrivingStateListener is required but no reaction is wanted.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public final class NoOpDrivingStateListener implements DrivingStateListener {
      @Override
      public void onDrivingStateChanged(@NotNull DrivingState newDrivingState) {
      }

      @Override
      public void onDrivingStateViolation(@NotNull DrivingStateViolation drivingStateViolation) {
      }
   }
