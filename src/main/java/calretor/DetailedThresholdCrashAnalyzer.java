/*
 * Checks buffered motion samples for a crash and, once a crash is pending, decides per sample
 * whether to abort it. analyze scans the acceleration samples for hard or repeated soft crossings,
 * then the rotation samples for a hard crossing or a large integrated rotation, and returns the
 * first CrashReason it finds. detect aborts on driving, on acceleration spread or integrated
 * rotation, and on distance from the crash location. The min/max acceleration range and
 * rotationBuffer carry over between detect calls; close clears the range and reset also empties
 * the buffer.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.RotationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import app.util2.GeoDistance;
import app.window.TimeWindowList;
import kotlin.collections.CollectionsKt;
import time.TimeSource;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailedThresholdCrashAnalyzer extends AbstractCrashDetector {
   @NotNull
   private final EventLogger logger;
   @NotNull
   private final CrashAnalyzerConfig config;
   /**
    * Holds the above-threshold rotation samples gathered by checkRotation across detect calls.
    * Unlike the windows in analyze, it lasts until reset.
    */
   @NotNull
   private final TimeWindowList<RotationData> rotationBuffer;
   /**
    * This is the range of squared acceleration magnitudes seen since the last close, and both
    * movement checks widen it.
    */
   private double minAcceleration;
   private double maxAcceleration;

   static {
      new DetailedThresholdCrashAnalyzer.Companion((DefaultConstructorMarker)null);
   }

   public DetailedThresholdCrashAnalyzer(@NotNull EventLogger logger, @NotNull CrashAnalyzerConfig config) {
      super(logger, config);
      this.logger = logger;
      this.config = config;
      this.rotationBuffer = new TimeWindowList(7000000000L);
   }

   /**
    * Widens the shared range with this sample and aborts once max minus min exceeds twice the
    * no-movement threshold. For example, min 90, max 100 and threshold 4 give 10 > 8, so the
    * result is ACCELERATION_THRESHOLD. The range only grows until close, so once exceeded it stays
    * exceeded.
    */
   private final AbortReason checkMovementAcceleration(AccelerationData accelData) {
      float acceleration = accelData.magnitudeSquared();
      this.minAcceleration = Math.min(this.minAcceleration, (double)acceleration);
      this.maxAcceleration = Math.max(this.maxAcceleration, (double)acceleration);
      if (this.maxAcceleration - this.minAcceleration > 2.0D * this.config.getAbort().getAcceleration().getNoMovementThreshold()) {
         this.logger.log(accelData.getTimestamp(), "Detected movement -> Reason ACCELERATION_THRESHOLD");
         return AbortReason.ACCELERATION_THRESHOLD;
      }

      return null;
   }

   /**
    * Only samples whose squared magnitude reaches the abort threshold enter rotationBuffer. The
    * buffer's integrated rotation is then compared with that same squared threshold. Weaker
    * samples return null and leave the buffer untouched.
    */
   private final AbortReason checkRotation(RotationData rotationData) {
      if ((double)rotationData.magnitudeSquared() >= this.config.getAbort().getRotation().getThresholdSquared()) {
         this.rotationBuffer.add(rotationData);
         if (this.rotationEnergy(this.rotationBuffer) > this.config.getAbort().getRotation().getThresholdSquared()) {
            this.logger.log(rotationData.getTimestamp(), "Detected rotation. Abort reason: ROTATION_THRESHOLD");
            return AbortReason.ROTATION_THRESHOLD;
         }
      }

      return null;
   }

   /**
    * Applies the same range test against twice the slow-movement threshold. It shares the range
    * fields with checkMovementAcceleration, so a range built in one crash state carries into the
    * other.
    */
   private final AbortReason checkSlowMovementAcceleration(AccelerationData accelData) {
      float acceleration = accelData.magnitudeSquared();
      this.minAcceleration = Math.min(this.minAcceleration, (double)acceleration);
      this.maxAcceleration = Math.max(this.maxAcceleration, (double)acceleration);
      if (this.maxAcceleration - this.minAcceleration > 2.0D * this.config.getAbort().getAcceleration().getSlowMovementThreshold()) {
         this.logger.log(accelData.getTimestamp(), "Detected slow movement -> Abort Reason ACCELERATION_THRESHOLD");
         return AbortReason.ACCELERATION_THRESHOLD;
      }

      return null;
   }

   private final AbortReason checkDrivingState(DrivingState drivingState) {
      // Being in the Driving state is by itself an abort, reported as SPEED_THRESHOLD.
      return drivingState == DrivingState.Driving ? AbortReason.SPEED_THRESHOLD : null;
   }

   private final AbortReason checkDistance(CrashState crashState, LocationData location, LocationData crashLocation) {
      // Aborts when the whole-meter distance from the crash location exceeds the configured limit,
      // but only in the two movement-checking states.
      return (crashState == CrashState.SLOW_MOVEMENT || crashState == CrashState.NO_MOVEMENT) && (double)this.distanceMeters(crashLocation, location) > this.config.getAbort().getLocation().getDistanceToLastCrash() ? AbortReason.DISTANCE_THRESHOLD : null;
   }

   private final int distanceMeters(LocationData from, LocationData to) {
      // Returns 0 when there is no crash location. Otherwise the GeoDistance result is truncated
      // to whole meters, so 500.9 becomes 500.
      return from == null ? 0 : (int)GeoDistance.Companion.distanceMeters(from.getLat(), from.getLon(), to.getLat(), to.getLon());
   }

   // Integrates the angular rates over the buffered samples (timestamps in nanoseconds)
   // and returns the squared magnitude of the accumulated rotation.
   private final double rotationEnergy(TimeWindowList<RotationData> rotBuffer) {
      double angX = 0.0D;
      double angY = 0.0D;
      double angZ = 0.0D;
      long lastTime = 0L;
      Iterator iterator = rotBuffer.iterator();

      while(iterator.hasNext()) {
         RotationData r = (RotationData)iterator.next();
         // The first sample only sets the start time, so its rate never counts, and a lone sample
         // yields 0. For example, rotX 2 at timestamps 1.00e9, 1.02e9 and 1.04e9 ns gives two
         // steps of 0.02 s, angX 0.08 and a result of 0.0064.
         if (lastTime != 0L) {
            double dt = (double)(r.getTimestamp() - lastTime) / 1000.0D / 1000.0D / 1000.0D;
            angX += (double)r.getRotX() * dt;
            angY += (double)r.getRotY() * dt;
            angZ += (double)r.getRotZ() * dt;
         }

         lastTime = r.getTimestamp();
      }

      return angX * angX + angY * angY + angZ * angZ;
   }

   @Override
   @Nullable
   public AbortReason detect(@NotNull SensorData data, @NotNull CrashState crashState, @NotNull DrivingState drivingState, @NotNull LocationData lastCrashLocation) {
      AbortReason reason;
      // Before movement analysis, only the driving state is checked, whatever the sample type.
      if (crashState == CrashState.BEFORE_MOVEMENT_ANALYZING) {
         reason = this.checkDrivingState(drivingState);
         if (reason != null) {
            return reason;
         }

         return null;
      } else {
         AbortReason result;
         // In both movement states, motion samples are checked only when abortWithMotionValues is
         // set. Locations are always checked, first for driving and then for distance.
         if (crashState == CrashState.SLOW_MOVEMENT) {
            if (data instanceof AccelerationData) {
               if (this.config.getAbort().isAbortWithMotionValues()) {
                  result = this.checkSlowMovementAcceleration((AccelerationData)data);
               } else {
                  result = null;
               }

               return result;
            }

            if (data instanceof RotationData) {
               if (this.config.getAbort().isAbortWithMotionValues()) {
                  result = this.checkRotation((RotationData)data);
               } else {
                  result = null;
               }

               return result;
            }

            if (data instanceof LocationData) {
               reason = this.checkDrivingState(drivingState);
               if (reason != null) {
                  return reason;
               }

               return this.checkDistance(crashState, (LocationData)data, lastCrashLocation);
            }
         } else if (crashState == CrashState.NO_MOVEMENT) {
            // This branch is the same as SLOW_MOVEMENT except that acceleration is tested against
            // the no-movement threshold.
            if (data instanceof AccelerationData) {
               if (this.config.getAbort().isAbortWithMotionValues()) {
                  result = this.checkMovementAcceleration((AccelerationData)data);
               } else {
                  result = null;
               }

               return result;
            }

            if (data instanceof RotationData) {
               if (this.config.getAbort().isAbortWithMotionValues()) {
                  result = this.checkRotation((RotationData)data);
               } else {
                  result = null;
               }

               return result;
            }

            if (data instanceof LocationData) {
               reason = this.checkDrivingState(drivingState);
               if (reason != null) {
                  return reason;
               }

               return this.checkDistance(crashState, (LocationData)data, lastCrashLocation);
            }
         }

         // Other crash states, and sample types other than these three, never abort.
         return null;
      }
   }

   @Override
   public void close() {
      // Sets the range to its extremes so the spread is measured afresh from the next acceleration
      // samples. Called before every crash result in analyze.
      this.minAcceleration = Double.MAX_VALUE;
      this.maxAcceleration = Double.MIN_VALUE;
   }

   @Override
   @Nullable
   public CrashReason analyze(@NotNull List<AccelerationData> accelDataQueue, @NotNull List<RotationData> rotDataQueue) {
      // Both windows are new on each call, so analyze keeps no window state between calls.
      // accelWindow receives only samples above the soft threshold.
      TimeWindowList accelWindow = new TimeWindowList(500000000L);
      TimeWindowList rotWindow = new TimeWindowList(1000000000L);
      long startTimeAnalysis = TimeSource.Companion.now();
      // The start log uses the newest acceleration timestamp and is skipped for an empty queue.
      if (!accelDataQueue.isEmpty()) {
         this.logger.log(CollectionsKt.last(accelDataQueue).getTimestamp(), "Analyzing started");
      }

      Iterator iterator = accelDataQueue.iterator();

      // The hard and soft tests run per sample in queue order, so a hard sample later in the queue
      // is never reached once the window holds four soft samples.
      while(iterator.hasNext()) {
         AccelerationData accelData = (AccelerationData)iterator.next();
         float acceleration = accelData.magnitudeSquared();
         if ((double)acceleration > this.config.getDetect().getAcceleration().getHardThresholdSquared()) {
            this.close();
            this.logger.log(accelData.getTimestamp(), "Hard accel (t:" + accelData.getTimestamp() + " square:" + acceleration + ") crash found");
            return CrashReason.ACCELERATION_HARD;
         }

         if ((double)accelData.magnitudeSquared() > this.config.getDetect().getAcceleration().getSoftThresholdSquared()) {
            accelWindow.add(accelData);
            // A soft crash needs at least four above-threshold samples in accelWindow at once. The
            // log then lists their timestamps and squared magnitudes, each preceded by a comma.
            if (accelWindow.size() >= 4) {
               String currentMagnitudes = "";
               String currentTs = "";
               Iterator windowIterator = accelWindow.iterator();

               while(windowIterator.hasNext()) {
                  AccelerationData accelDataElement = (AccelerationData)windowIterator.next();
                  currentMagnitudes = currentMagnitudes + "," + accelDataElement.magnitudeSquared();
                  currentTs = currentTs + "," + accelDataElement.getTimestamp();
               }

               this.close();
               this.logger.log(accelData.getTimestamp(), "Soft accel ([" + currentTs + "] [" + currentMagnitudes + "]) crash found");
               return CrashReason.ACCELERATION_SOFT;
            }
         }
      }

      // Rotation samples are examined only when no acceleration crash was found.
      iterator = rotDataQueue.iterator();

      while(iterator.hasNext()) {
         RotationData rotData = (RotationData)iterator.next();
         if ((double)rotData.magnitudeSquared() > this.config.getDetect().getRotation().getHardThresholdSquared()) {
            this.close();
            this.logger.log(rotData.getTimestamp(), "Hard ROTATION crash found");
            return CrashReason.ROTATION_HARD;
         }

         if ((double)rotData.magnitudeSquared() > this.config.getDetect().getRotation().getIntegrationUsageSquared()) {
            rotWindow.add(rotData);
            // After each added sample, the window's integrated rotation is compared with the
            // detection limit.
            if (this.rotationEnergy(rotWindow) > this.config.getDetect().getRotation().getIntegrationDetectionSquared()) {
               this.close();
               this.logger.log(rotData.getTimestamp(), "Soft ROTATION crash found");
               return CrashReason.ROTATION_SOFT;
            }
         }
      }

      if (!accelDataQueue.isEmpty()) {
         this.logger.log(CollectionsKt.last(accelDataQueue).getTimestamp(), "Analyzing duration: " + (TimeSource.Companion.now() - startTimeAnalysis) + " ms");
      }

      return null;
   }

   @Override
   public void reset() {
      // Clears what detect accumulated: the rotation buffer and, through close, the acceleration
      // range.
      this.rotationBuffer.clear();
      this.close();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
