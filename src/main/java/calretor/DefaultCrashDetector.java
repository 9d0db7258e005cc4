/*
 * Wires a DrivingStateTracker and a CrashStateMachine into one detector. Each location or motion
 * sample goes to the tracker first and then to the state machine, together with the tracker's
 * current driving state. The state machine runs a ThresholdCrashAnalyzer and reports crash events
 * through an AbortionHandler. This detector registers itself as listener on both parts and relays
 * their state changes and violations to its own listeners through the base-class notify methods.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultCrashDetector extends AbstractCrashDetector2 implements DrivingStateListener, CrashStateListener {
   @NotNull
   private final CrashStateMachine detectionPipeline;
   @NotNull
   private final DrivingStateTracker drivingStateTracker;
   @NotNull
   private final AbortionHandler listeners;
   /**
    * Set by the first sample of either kind and not cleared by reset, so the first-data log line
    * is written once per instance.
    */
   private boolean started;
   private static final int BUFFER_SIZE = 35000;

   static {
      new DefaultCrashDetector.Companion((DefaultConstructorMarker)null);
   }

   /**
    * The float and double thresholds go into the analyzer's detection and abort configs, and other
    * limits are fixed here. The two nanosecond durations become the state machine's timing config.
    */
   public DefaultCrashDetector(@NotNull DrivingState initialDrivingState, float enterDetectionAccelSquare, float calreTorAccelSquare, float enterDetectionRotationSquare, float calreTorRotationSquare, double noMovementThreshold, double slowMovementThreshold, long enterDetectionAccelerationNanos, long calreTorAccelerationNanos, boolean abortWithMotionValues, @NotNull EventLogger logger) {
      super(logger);
      this.listeners = new AbortionHandler();
      this.drivingStateTracker = new DrivingStateTracker(initialDrivingState, logger);
      // With this registration, tracker changes reach onDrivingStateChanged and
      // onDrivingStateViolation and are passed on to this detector's own listener.
      this.drivingStateTracker.setDrivingStateListener(this);
      this.detectionPipeline = new CrashStateMachine(new SensorTimingConfig(2000000000L, enterDetectionAccelerationNanos, calreTorAccelerationNanos), new ThresholdCrashAnalyzer(logger, new CrashAnalyzerConfig(new DetectionConfig(new DetectionConfig.AccelerationConfig(enterDetectionAccelSquare, calreTorAccelSquare), new DetectionConfig.RotationConfig(enterDetectionRotationSquare, calreTorRotationSquare, 5.5F)), new AbortionConfig(new AbortionConfig.AccelerationConfig(slowMovementThreshold, noMovementThreshold), new AbortionConfig.RotationConfig(3.5D), new AbortionConfig.LocationConfig(500), abortWithMotionValues))), this.listeners, logger);
      this.detectionPipeline.setStateListener(this);
   }

   @Override
   public void addCrashListener(@NotNull CrashEventListener listener) {
      // The listener is stored in the AbortionHandler, which is the same object handed to the
      // state machine, so crash events reach it through that path.
      this.listeners.setListener(listener);
   }

   @Override
   @NotNull
   public CrashState getCrashState() {
      return this.detectionPipeline.getCrashState();
   }

   @Override
   public void onCrashStateChanged(@NotNull CrashState newCrashState) {
      super.notifyCrashState(newCrashState);
   }

   @Override
   public void onLocation(@NotNull LocationData data) {
      // Locations without a valid speed are ignored
      if (data.getSpeed() < 0.0F) {
         // This return comes before the started flag is set, so such a location neither counts as
         // first data nor reaches the tracker or the state machine.
         return;
      }

      if (!this.started) {
         this.started = true;
         this.getLogger().log(data.getTimestamp(), "First data received (LocationData)");
      }

      // The tracker runs first, so getDrivingState on the next line is read after the tracker has
      // handled this sample.
      this.drivingStateTracker.onSensorData(data);
      this.detectionPipeline.onSensorData(data, this.getDrivingState());
   }

   @Override
   public int getBufferSize() {
      return BUFFER_SIZE;
   }

   @Override
   public void onSensorData(@NotNull SensorData data) {
      if (!this.started) {
         this.started = true;
         this.getLogger().log(data.getTimestamp(), "First data received (LocationData)");
      }

      // Same order as onLocation, but motion samples have no speed filter.
      this.drivingStateTracker.onSensorData(data);
      this.detectionPipeline.onSensorData(data, this.getDrivingState());
   }

   @Override
   public void onDrivingStateChanged(@NotNull DrivingState newDrivingState) {
      super.notifyDrivingState(newDrivingState);
   }

   @Override
   public void onDrivingStateViolation(@NotNull DrivingStateViolation drivingStateViolation) {
      super.notifyDrivingStateViolation(drivingStateViolation);
   }

   @NotNull
   public DrivingState getDrivingState() {
      return this.drivingStateTracker.getDrivingState();
   }

   @Override
   public void reset() {
      // The log entry uses timestamp 0. Only the tracker and the state machine are reset; the
      // started flag is kept.
      this.getLogger().log(0L, "Reset analyzer!");
      this.drivingStateTracker.reset();
      this.detectionPipeline.reset();
   }

   @Override
   public boolean isReady() {
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
