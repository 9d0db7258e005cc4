/*
 * Watches the sequence of driving states and counts how often Driving goes straight to Outdated. A
 * Driving to Stopping, Stopping to Stopped or Stopped to Driving step clears the count. Once the
 * count exceeds the configured limit, the validator logs a message, notifies the optional listener
 * and starts again from zero. setDrivingState must be called for every new state, because each
 * transition is judged only against the state set just before it.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import time.TimeSource;

public final class DrivingStateValidator {
      @NotNull
      private final EventLogger logger;
      @NotNull
      private final DrivingStateValidatorConfig config;
      @Nullable
      private OutdatedListener outdatedListener;
      @NotNull
      private DrivingState previousDrivingState;
      @NotNull
      private DrivingState drivingState;
      private int outdatedCount;

      public DrivingStateValidator(@NotNull EventLogger logger, @NotNull DrivingStateValidatorConfig config) {
         this.logger = logger;
         this.config = config;
         // Both start as NoData, so the first real state is compared against NoData and never
         // changes the count.
         this.previousDrivingState = this.drivingState = DrivingState.NoData;
      }

      private final void resetOutdatedCount() {
         this.outdatedCount = 0;
      }

      private final void checkTransitions() {
         if (this.previousDrivingState == DrivingState.Driving && this.drivingState == DrivingState.Outdated) {
            // Repeating the same state, such as Outdated to Outdated, neither counts nor clears.
            this.outdatedCount++;
         } else if ((this.previousDrivingState == DrivingState.Driving && this.drivingState == DrivingState.Stopping)
                 || (this.previousDrivingState == DrivingState.Stopping && this.drivingState == DrivingState.Stopped)
                 || (this.previousDrivingState == DrivingState.Stopped && this.drivingState == DrivingState.Driving)) {
            this.resetOutdatedCount();
         }

         // Strictly greater-than. With the default limit of 10, the eleventh Driving to Outdated
         // step without an intervening reset fires the listener.
         if (this.outdatedCount > this.config.getDrivingToOutdatedLimit()) {
            // Milliseconds times 1000 times 1000 gives a nanosecond-scale timestamp for the
            // logger.
            this.logger.log(TimeSource.INSTANCE.currentTimeMillis() * 1000L * 1000L, "Driving to Outdated limit exceeded");
            if (this.outdatedListener != null) {
               OutdatedListener listener = this.outdatedListener;
               listener.onOutdatedLimitExceeded();
            }

            // Cleared even without a listener, so the next report needs another full run beyond
            // the limit.
            this.resetOutdatedCount();
         }

      }

      public final void setDrivingState(@NotNull DrivingState drivingState) {
         this.drivingState = drivingState;
         this.checkTransitions();
         // Recorded after the check so that the next call sees this state as the previous one.
         this.previousDrivingState = this.drivingState;
      }

      public final void setOutdatedListener(@Nullable OutdatedListener outdatedListener) {
         this.outdatedListener = outdatedListener;
      }
   }
