package calretor;

/**
 * Timings of the crash state trackers, all in nanoseconds: how often the buffered window is
 * analysed, how long BEFORE_MOVEMENT_ANALYZING and SLOW_MOVEMENT last before the next state.
 */
public final class SensorTimingConfig {
      private final long debounceInterval;
      private final long beforeMovementTimeout;
      private final long slowMovementTimeout;

      /**
       * The values are not checked. The order is debounce, before-movement, slow-movement, each in
       * nanoseconds: 1 s is 1_000_000_000.
       */
      public SensorTimingConfig(long debounceInterval, long beforeMovementTimeout, long slowMovementTimeout) {
         this.debounceInterval = debounceInterval;
         this.beforeMovementTimeout = beforeMovementTimeout;
         this.slowMovementTimeout = slowMovementTimeout;
      }

      public final long getDebounceInterval() {
         return this.debounceInterval;
      }

      public final long getBeforeMovementTimeout() {
         return this.beforeMovementTimeout;
      }

      public final long getSlowMovementTimeout() {
         return this.slowMovementTimeout;
      }
   }
