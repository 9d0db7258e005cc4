/*
 * Flags a crash when the acceleration direction after stopping differs sharply from the direction
 * seen while driving. While Driving, samples whose squared magnitude lies strictly between 8.81
 * squared and 10.81 squared, a band around standard gravity, feed a low-pass filter that keeps a
 * reference vector. While Stopping, samples are averaged in groups of 16, and each group average
 * is compared with the filtered reference by the absolute cosine of the angle between them. More
 * than 30 consecutive groups below 0.5, spanning over 20_000_000_000 timestamp units, yield
 * CRITICAL_POSITION_ANGLE. Non-acceleration data and every other case return null.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PositionCrashDetector {
      @NotNull
      public static final Companion bounds = new Companion();
      private static final double upperBoundSquared;
      private static final double lowerBoundSquared;
      @NotNull
      private final EventLogger logger;
      @NotNull
      private LowPassFilter filter;
      @NotNull
      private final VectorAverager averager;
      private int stableCount;
      private long stableSince;

      public PositionCrashDetector(@NotNull EventLogger logger) {
         this.logger = logger;
         this.filter = new LowPassFilter(0.002D);
         this.averager = new VectorAverager(15);
      }

      static {
         double base = 8.81D;
         double exponent = 2.0D;
         // Squared bounds spare a square root per sample. 8.81 squared is 77.6161 and 10.81
         // squared is 116.8561.
         lowerBoundSquared = Math.pow(base, exponent);
         base = 10.81D;
         upperBoundSquared = Math.pow(base, exponent);
      }

      // absolute cosine of the angle between the two vectors
      private final double angleCosine(Vector3 a, Vector3 b) {
         double product = a.getX() * b.getX() + a.getY() * b.getY() + a.getZ() * b.getZ();
         double magnitudes = Math.sqrt(a.magnitudeSquared() * b.magnitudeSquared());
         // A zero-length input makes magnitudes 0 and the result NaN. NaN fails the below-0.5 test
         // in updateStability, so it resets the run.
         return Math.abs(product) / magnitudes;
      }

      private final boolean updateStability(double cosine, long timestamp) {
         // An absolute cosine below 0.5 means the angle lies between 60 and 120 degrees.
         if (Math.abs(cosine) < 0.5D) {
            // A stableSince of 0 marks that no run is in progress. The first qualifying group's
            // timestamp starts the run.
            if (this.stableSince == 0L) {
               this.stableSince = timestamp;
            }

            ++this.stableCount;
            // Both conditions must hold: more than 30 consecutive qualifying groups, and more than
            // 20_000_000_000 timestamp units since the run began. Once both are met, every further
            // qualifying group returns true again.
            if (this.stableCount > 30 && timestamp - this.stableSince > 20_000_000_000L) {
               return true;
            }
         } else {
            // One group at 60 degrees or less, or at 120 or more, discards the whole run.
            this.stableCount = 0;
            this.stableSince = 0L;
         }

         return false;
      }

      @Nullable
      public final CrashReason evaluateSensorData(@NotNull DrivingState drivingState, @NotNull SensorData data) {
         CrashReason result;
         if (!(data instanceof AccelerationData)) {
            result = null;
         } else {
            AccelerationData accelerationData = (AccelerationData)data;
            Vector3 vector = new Vector3(accelerationData.getAccelX(), accelerationData.getAccelY(), accelerationData.getAccelZ());
            if (drivingState == DrivingState.Driving) {
               double magnitudeSquared = accelerationData.magnitudeSquared();
               boolean lower = bounds.getLowerBoundSquared() < magnitudeSquared;
               boolean upper = magnitudeSquared < bounds.getUpperBoundSquared();
               // The bounds are strict, so a sample exactly on either bound is kept out of the
               // filter. In Driving it then falls through and returns null.
               if (lower && upper) {
                  this.filter.update(vector);
                  return null;
               }
            }

            if (drivingState == DrivingState.Stopping) {
               this.averager.add(vector);
               // Greater than 15 means a group closes on its sixteenth sample.
               if (this.averager.getCount() > 15) {
                  Vector3 average = this.averager.average();
                  // Cleared right after averaging, so each group covers 16 fresh samples with no
                  // overlap.
                  this.averager.clear();
                  double cosine = this.angleCosine(average, this.filter.getFilteredValue());
                  if (this.updateStability(cosine, data.getTimestamp())) {
                     this.logger.log(data.getTimestamp(), "Detected crash by PositionCrashDetector");
                     return CrashReason.CRITICAL_POSITION_ANGLE;
                  }
               }
            }

            result = null;
         }

         return result;
      }

      public static final class Companion {
         private Companion() {
         }

         public final double getUpperBoundSquared() {
            return PositionCrashDetector.upperBoundSquared;
         }

         public final double getLowerBoundSquared() {
            return PositionCrashDetector.lowerBoundSquared;
         }
      }
   }
