/*
 * Lists the reasons a crash alarm can be withdrawn. Each constant carries a short fixed label,
 * which getReasonName returns.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public enum AbortReason {
      ACCELERATION_THRESHOLD("AccelTh"),
      ROTATION_THRESHOLD("RotTh"),
      SPEED_THRESHOLD("SpeedTh"),
      DISTANCE_THRESHOLD("DistanceTh"),
      MANUAL("Manual"),
      UNKNOWN("Unknown"),
      FALSE_ALARM("FalseAlarm"),
      TEST("Test");

      /**
       * Set once per constant by the constructor and never changed afterwards.
       */
      @NotNull
      private final String reasonName;

      AbortReason(String reasonName) {
         this.reasonName = reasonName;
      }

      @NotNull
      public final String getReasonName() {
         return this.reasonName;
      }
   }
