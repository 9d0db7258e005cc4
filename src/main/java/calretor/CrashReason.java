/*
 * Lists the causes a crash can be attributed to, each with a short fixed label. It covers hard and
 * soft acceleration and rotation in direct and plain forms, plus a critical position angle,
 * unknown and manual.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public enum CrashReason {
      ACCELERATION_HARD_DIRECT("AccHardDirect"),
      ACCELERATION_SOFT_DIRECT("AccSoftDirect"),
      ACCELERATION_HARD("AccHard"),
      ACCELERATION_SOFT("AccSoft"),
      ROTATION_HARD_DIRECT("RotHardDirect"),
      ROTATION_SOFT_DIRECT("RotSoftDirect"),
      ROTATION_HARD("RotHard"),
      ROTATION_SOFT("RotSoft"),
      CRITICAL_POSITION_ANGLE("CriticalPositionAngle"),
      UNKNOWN("Unknown"),
      MANUAL("Manual");

      @NotNull
      private final String reasonName;

      CrashReason(String reasonName) {
         this.reasonName = reasonName;
      }

      @NotNull
      public final String getReasonName() {
         return this.reasonName;
      }
   }
