/*
 * Each sample goes in through onSensorData, and every state change then passes through
 * setDrivingState. That method logs the change, passes it to the validator and then tells the
 * listener. State lives in drivingState plus two timestamps, where 0 means not set. The
 * validator's outdated callback reaches the same listener as a violation. reset clears both
 * timestamps and returns to the state given at construction.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Derives the driving state from the samples (timestamps in nanoseconds): a location at riding
 * speed means Driving, a slower one after Driving means Stopping, and a rider slow for
 * STOPPED_AFTER_NS is Stopped. While motion samples keep coming without a location for
 * OUTDATED_AFTER_NS the state is Outdated. Driving to Outdated drops are counted by a
 * DrivingStateValidator, which reports a violation once they pass its limit.
 */
public final class DrivingStateTracker {
      private static final float DRIVING_SPEED_MPS = 2.5F;
      /**
       * 20 seconds in nanoseconds.
       */
      private static final long STOPPED_AFTER_NS = 20_000_000_000L;
      /**
       * 5 seconds in nanoseconds.
       */
      private static final long OUTDATED_AFTER_NS = 5_000_000_000L;

      @NotNull
      private final DrivingState initialDrivingState;
      @NotNull
      private final EventLogger logger;
      @NotNull
      private final DrivingStateValidator validator;
      @Nullable
      private DrivingStateListener listener;
      @NotNull
      private DrivingState drivingState;
      private long lastLocationTimestamp;
      /**
       * Timestamp of the first slow location since the last fast one; 0 means no slow run has
       * started.
       */
      private long slowSince;

      public DrivingStateTracker(@NotNull DrivingState initialDrivingState, @NotNull EventLogger logger) {
         this.initialDrivingState = initialDrivingState;
         this.logger = logger;
         this.drivingState = initialDrivingState;
         this.validator = new DrivingStateValidator(logger, new DrivingStateValidatorConfig());
         // The callback reads the listener field when it fires, so a listener set later still gets
         // violations; with none set they are dropped.
         this.validator.setOutdatedListener(new OutdatedListener() {
            @Override
            public void onOutdatedLimitExceeded() {
               DrivingStateListener current = DrivingStateTracker.this.listener;
               if (current != null) {
                  current.onDrivingStateViolation(DrivingStateViolation.OutdatedLimitExceeded);
               }
            }
         });
      }

      public final void setDrivingStateListener(@Nullable DrivingStateListener listener) {
         this.listener = listener;
      }

      @NotNull
      public final DrivingState getDrivingState() {
         return this.drivingState;
      }

      public final void onSensorData(@NotNull SensorData data) {
         long timestamp = data.getTimestamp();
         if (data instanceof LocationData) {
            this.lastLocationTimestamp = timestamp;
            // The bound is inclusive: 2.5 m/s already counts as Driving, and a fast sample ends
            // any slow run.
            if (((LocationData) data).getSpeed() >= DRIVING_SPEED_MPS) {
               this.slowSince = 0L;
               this.setDrivingState(DrivingState.Driving, timestamp);
            } else {
               // Only the first slow sample of a run sets the start, so the wait is measured from
               // there.
               if (this.slowSince == 0L) {
                  this.slowSince = timestamp;
               }
               if (this.drivingState == DrivingState.Driving) {
                  this.setDrivingState(DrivingState.Stopping, timestamp);
               } else if (this.drivingState == DrivingState.Stopping && timestamp - this.slowSince > STOPPED_AFTER_NS) {
                  this.setDrivingState(DrivingState.Stopped, timestamp);
               } else if (this.drivingState == DrivingState.NoData || this.drivingState == DrivingState.Outdated) {
                  this.setDrivingState(DrivingState.Stopped, timestamp);
               }
            }
         } else if (this.lastLocationTimestamp != 0L && timestamp - this.lastLocationTimestamp > OUTDATED_AFTER_NS) {
            this.setDrivingState(DrivingState.Outdated, timestamp);
         }
      }

      public final void reset() {
         this.lastLocationTimestamp = 0L;
         this.slowSince = 0L;
         // The reset is logged at timestamp 0, and only if the current state differs from the
         // initial one.
         this.setDrivingState(this.initialDrivingState, 0L);
      }

      private void setDrivingState(DrivingState state, long timestamp) {
         // The early return means the logger, validator and listener only ever see real
         // transitions.
         if (this.drivingState == state) {
            return;
         }
         this.logger.log(timestamp, "Driving state changed: " + this.drivingState + " -> " + state);
         this.drivingState = state;
         this.validator.setDrivingState(state);
         DrivingStateListener current = this.listener;
         if (current != null) {
            current.onDrivingStateChanged(state);
         }
      }
   }
