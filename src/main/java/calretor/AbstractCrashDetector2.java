/*
 * Base for crash detectors that holds a required logger and at most one driving-state listener and
 * one crash-state listener, each replaced by its setter. Subclasses report changes through the
 * final notify methods, which do nothing while the matching listener is unset.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCrashDetector2 implements CrashDetector2 {
   @Nullable
   private DrivingStateListener drivingStateListener;
   @Nullable
   private CrashStateListener crashStateListener;
   @NotNull
   private final EventLogger logger;

   /**
    * The logger is required here, while both listeners start as null and are set later through the
    * setters.
    */
   public AbstractCrashDetector2(@NotNull EventLogger logger) {
      super();
      this.logger = logger;
   }

   @Override
   public void setCrashStateListener(@NotNull CrashStateListener listener) {
      this.crashStateListener = listener;
   }

   @Override
   public void setDrivingStateListener(@NotNull DrivingStateListener listener) {
      this.drivingStateListener = listener;
   }

   protected final void notifyCrashState(@NotNull CrashState crashState) {
      // The field is read once into a local, so the null check and the call use the same
      // reference.
      CrashStateListener listener = this.crashStateListener;
      if (listener != null) {
         listener.onCrashStateChanged(crashState);
      }

   }

   protected final void notifyDrivingState(@NotNull DrivingState drivingState) {
      DrivingStateListener listener = this.drivingStateListener;
      if (listener != null) {
         listener.onDrivingStateChanged(drivingState);
      }

   }

   protected final void notifyDrivingStateViolation(@NotNull DrivingStateViolation drivingStateViolation) {
      // Violations go to the driving-state listener; there is no separate listener for them.
      DrivingStateListener listener = this.drivingStateListener;
      if (listener != null) {
         listener.onDrivingStateViolation(drivingStateViolation);
      }

   }

   /**
    * 20 000 us, 50 samples a second, for both detectors.
    */
   @Override
   public int getSamplingPeriodUs() {
      return 20000;
   }

   /**
    * Both detectors analyse rotation samples beside the acceleration.
    */
   @Override
   public boolean usesGyroscope() {
      return true;
   }

   @NotNull
   public final EventLogger getLogger() {
      return this.logger;
   }
}
