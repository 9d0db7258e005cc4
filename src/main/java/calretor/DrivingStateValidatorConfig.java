/*
 * Holds the single limit that DrivingStateValidator compares its Driving to Outdated count
 * against. Equality and hashing follow that one int.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrivingStateValidatorConfig {
      private int drivingToOutdatedLimit;

      public DrivingStateValidatorConfig(int drivingToOutdatedLimit) {
         this.drivingToOutdatedLimit = drivingToOutdatedLimit;
      }

      public DrivingStateValidatorConfig() {
         // Default limit of 10. The validator tests with strict greater-than, so the count must
         // reach 11 before it reacts.
         this(10);
      }

      public final int getDrivingToOutdatedLimit() {
         return this.drivingToOutdatedLimit;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof DrivingStateValidatorConfig)) {
            return false;
         }
         DrivingStateValidatorConfig that = (DrivingStateValidatorConfig) other;
         return this.drivingToOutdatedLimit == that.drivingToOutdatedLimit;
      }

      @Override
      public int hashCode() {
         // The limit itself serves as the hash.
         return this.drivingToOutdatedLimit;
      }

      @Override
      @NotNull
      public String toString() {
         return "DrivingStateValidatorConfig(drivingToOutdatedLimit=" + this.drivingToOutdatedLimit + ")";
      }
   }
