/*
 * Immutable bundle of abort settings: an acceleration class, a rotation class and a location
 * class, plus a flag for aborting with motion values. Each no-argument constructor fills in
 * defaults all the way down, so new AbortionConfig() is fully populated with the flag set to true.
 * Every class here defines value equality, a 31-based hash and a readable toString, so configs
 * built from the same numbers compare equal and hash alike.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbortionConfig {
      @NotNull
      private final AccelerationConfig acceleration;
      @NotNull
      private final RotationConfig rotation;
      @NotNull
      private final LocationConfig location;
      /**
       * Exposed only through isAbortWithMotionValues. It takes part in equals and hashCode along
       * with the three nested parts.
       */
      private final boolean abortWithMotionValues;

      public AbortionConfig(@NotNull AccelerationConfig acceleration, @NotNull RotationConfig rotation, @NotNull LocationConfig location, boolean abortWithMotionValues) {
         this.acceleration = acceleration;
         this.rotation = rotation;
         this.location = location;
         this.abortWithMotionValues = abortWithMotionValues;
      }

      public AbortionConfig() {
         this(new AccelerationConfig(), new RotationConfig(), new LocationConfig(), true);
      }

      public final boolean isAbortWithMotionValues() {
         return this.abortWithMotionValues;
      }

      @NotNull
      public final AccelerationConfig getAcceleration() {
         return this.acceleration;
      }

      @NotNull
      public final LocationConfig getLocation() {
         return this.location;
      }

      @NotNull
      public final RotationConfig getRotation() {
         return this.rotation;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // The identity shortcut comes first. The instanceof test also rejects null, so
         // equals(null) is false without a separate check.
         if (this == other) {
            return true;
         }
         if (!(other instanceof AbortionConfig)) {
            return false;
         }
         AbortionConfig that = (AbortionConfig) other;
         // Fields are compared in the order acceleration, rotation, location, flag, and the first
         // difference ends the comparison.
         if (!this.acceleration.equals(that.acceleration)) {
            return false;
         }
         if (!this.rotation.equals(that.rotation)) {
            return false;
         }
         if (!this.location.equals(that.location)) {
            return false;
         }
         return this.abortWithMotionValues == that.abortWithMotionValues;
      }

      @Override
      public int hashCode() {
         // Folds the three part hashes with multiplier 31, then adds 1 for a true flag or 0 for
         // false. Two configs that differ only in the flag therefore hash exactly one apart.
         int result = ((this.acceleration.hashCode() * 31 + this.rotation.hashCode()) * 31 + this.location.hashCode()) * 31;
         return result + (this.abortWithMotionValues ? 1 : 0);
      }

      @Override
      @NotNull
      public String toString() {
         return "AbortionConfig(acceleration=" + this.acceleration + ", rotation=" + this.rotation + ", location=" + this.location
                 + ", abortWithMotionValues=" + this.abortWithMotionValues + ")";
      }

      /**
       * Holds two acceleration limits as plain doubles. Nothing checks that the slow-movement
       * limit exceeds the no-movement one.
       */
      public static final class AccelerationConfig {
         private final double slowMovementThreshold;
         private final double noMovementThreshold;

         public AccelerationConfig(double slowMovementThreshold, double noMovementThreshold) {
            this.slowMovementThreshold = slowMovementThreshold;
            this.noMovementThreshold = noMovementThreshold;
         }

         public AccelerationConfig() {
            // Defaults are slow-movement 70.0 and no-movement 40.0, in that argument order.
            this(70.0D, 40.0D);
         }

         public final double getNoMovementThreshold() {
            return this.noMovementThreshold;
         }

         public final double getSlowMovementThreshold() {
            return this.slowMovementThreshold;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof AccelerationConfig)) {
               return false;
            }
            AccelerationConfig that = (AccelerationConfig) other;
            // Double.compare is used rather than == so that NaN equals NaN and 0.0 differs from
            // -0.0. This keeps equals consistent with Double.hashCode in hashCode.
            if (Double.compare(this.slowMovementThreshold, that.slowMovementThreshold) != 0) {
               return false;
            }
            if (Double.compare(this.noMovementThreshold, that.noMovementThreshold) != 0) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            // Slow-movement hash times 31 plus no-movement hash. Swapping the two values usually
            // changes the result.
            return Double.hashCode(this.slowMovementThreshold) * 31 + Double.hashCode(this.noMovementThreshold);
         }

         @Override
         @NotNull
         public String toString() {
            return "AccelerationConfig(slowMovementThreshold=" + this.slowMovementThreshold + ", noMovementThreshold="
                    + this.noMovementThreshold + ")";
         }

      }

      /**
       * Holds a single int distance. The no-argument constructor sets it to 500.
       */
      public static final class LocationConfig {
         private final int distanceToLastCrash;

         public LocationConfig(int distanceToLastCrash) {
            this.distanceToLastCrash = distanceToLastCrash;
         }

         public LocationConfig() {
            this(500);
         }

         public final int getDistanceToLastCrash() {
            return this.distanceToLastCrash;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof LocationConfig)) {
               return false;
            }
            LocationConfig that = (LocationConfig) other;
            return this.distanceToLastCrash == that.distanceToLastCrash;
         }

         @Override
         public int hashCode() {
            // The int value itself is the hash, so equal distances always give equal hashes.
            return this.distanceToLastCrash;
         }

         @Override
         @NotNull
         public String toString() {
            return "LocationConfig(distanceToLastCrash=" + this.distanceToLastCrash + ")";
         }
      }

      public static final class RotationConfig {
         private final double threshold;
         /**
          * Square of threshold, computed once in the constructor. For the default 3.5 it is 12.25,
          * so a squared quantity can be compared against it without taking a root.
          */
         private final double thresholdSquared;

         public RotationConfig(double threshold) {
            this.threshold = threshold;
            this.thresholdSquared = threshold * threshold;
         }

         public RotationConfig() {
            this(3.5D);
         }

         public final double getThreshold() {
            return this.threshold;
         }

         public final double getThresholdSquared() {
            return this.thresholdSquared;
         }

         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof RotationConfig)) {
               return false;
            }
            RotationConfig that = (RotationConfig) other;
            // Only threshold is compared, and hashCode and toString likewise use only threshold.
            // thresholdSquared is derived from it, so equal thresholds always mean equal squares.
            if (Double.compare(this.threshold, that.threshold) != 0) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            return Double.hashCode(this.threshold);
         }

         @Override
         @NotNull
         public String toString() {
            return "RotationConfig(threshold=" + this.threshold + ")";
         }
      }
   }
