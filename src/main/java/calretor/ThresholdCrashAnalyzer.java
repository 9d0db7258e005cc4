/*
 * Decides whether buffered motion data show a crash, and whether a crash already in progress
 * should be called off. analyze walks the acceleration queue and then the rotation queue,
 * returning the first hard or soft CrashReason it meets, or null. detect takes one sample at a
 * time with the current crash and driving states. It returns an AbortReason for driving, too much
 * acceleration spread, too much integrated rotation, or movement away from the crash location. The
 * acceleration range and rotationBuffer persist across detect calls until close or reset clear
 * them.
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

public final class ThresholdCrashAnalyzer extends AbstractCrashDetector {
   @NotNull
   private final EventLogger logger;
   @NotNull
   private final CrashAnalyzerConfig config;
   /**
    * Collects strong rotation samples across detect calls; only reset empties it.
    */
   @NotNull
   private final TimeWindowList<RotationData> rotationBuffer;
   /**
    * Together with maxAcceleration, this is the spread of squared acceleration magnitudes since
    * the last close, shared by both movement checks.
    */
   private double minAcceleration;
   private double maxAcceleration;

   static {
      new ThresholdCrashAnalyzer.Companion((DefaultConstructorMarker)null);
   }

   public ThresholdCrashAnalyzer(@NotNull EventLogger logger, @NotNull CrashAnalyzerConfig config) {
      super(logger, config);
      this.logger = logger;
      this.config = config;
      this.rotationBuffer = new TimeWindowList(7000000000L);
   }

   /**
    * Aborts when the accumulated spread exceeds twice the no-movement threshold. For example,
    * samples of 95 and 104 with threshold 4 give a spread of 9 > 8.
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
    * A sample below the squared abort threshold is ignored. A stronger one is buffered, and the
    * buffer's integrated rotation must then exceed the same squared value.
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
    * Uses the slow-movement threshold with the same doubled-spread rule and the same shared range
    * as the no-movement check.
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
      // Any Driving state counts as an abort, reported as SPEED_THRESHOLD.
      return drivingState == DrivingState.Driving ? AbortReason.SPEED_THRESHOLD : null;
   }

   private final AbortReason checkDistance(CrashState crashState, LocationData location, LocationData crashLocation) {
      // The state condition is always true from detect, which calls this only in SLOW_MOVEMENT or
      // NO_MOVEMENT.
      return (crashState == CrashState.SLOW_MOVEMENT || crashState == CrashState.NO_MOVEMENT) && (double)this.distanceMeters(crashLocation, location) > this.config.getAbort().getLocation().getDistanceToLastCrash() ? AbortReason.DISTANCE_THRESHOLD : null;
   }

   private final int distanceMeters(LocationData from, LocationData to) {
      // Gives 0 when there is no crash location, and otherwise the distance truncated to whole
      // meters.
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
         // Each step uses the current sample's rate times the time since the previous sample, so
         // the first sample's rate is dropped. For example, rotZ 3 over two 0.01 s steps gives
         // angZ 0.06 and a result of 0.0036.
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
      // Until movement analysis starts, only the driving state can abort.
      if (crashState == CrashState.BEFORE_MOVEMENT_ANALYZING) {
         reason = this.checkDrivingState(drivingState);
         if (reason != null) {
            return reason;
         }

         return null;
      } else {
         AbortReason result;
         // Acceleration and rotation samples abort only when abortWithMotionValues is set.
         // Locations are checked for driving first and distance second.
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
            // This state uses the no-movement acceleration threshold; the rotation and location
            // handling are the same as in SLOW_MOVEMENT.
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

         // Other states or sample types yield no abort.
         return null;
      }
   }

   @Override
   public void close() {
      // Resets the range so that a new spread builds from the following acceleration samples.
      // analyze calls it before every crash result.
      this.minAcceleration = Double.MAX_VALUE;
      this.maxAcceleration = Double.MIN_VALUE;
   }

   @Override
   @Nullable
   public CrashReason analyze(@NotNull List<AccelerationData> accelDataQueue, @NotNull List<RotationData> rotDataQueue) {
      // These windows are local to the call, while rotationBuffer belongs to detect.
      TimeWindowList accelWindow = new TimeWindowList(500000000L);
      TimeWindowList rotWindow = new TimeWindowList(1000000000L);
      long startTimeAnalysis = TimeSource.Companion.now();
      // The start entry is logged with the last acceleration timestamp, and only when that queue
      // is not empty.
      if (!accelDataQueue.isEmpty()) {
         this.logger.log(CollectionsKt.last(accelDataQueue).getTimestamp(), "Analyzing started");
      }

      Iterator iterator = accelDataQueue.iterator();

      // Each sample is tested for a hard crash before it is considered for the soft window.
      while(iterator.hasNext()) {
         AccelerationData accelData = (AccelerationData)iterator.next();
         float acceleration = accelData.magnitudeSquared();
         if ((double)acceleration > this.config.getDetect().getAcceleration().getHardThresholdSquared()) {
            this.close();
            this.logger.log(accelData.getTimestamp(), "Hard accel (" + acceleration + ") crash found");
            return CrashReason.ACCELERATION_HARD;
         }

         if ((double)accelData.magnitudeSquared() > this.config.getDetect().getAcceleration().getSoftThresholdSquared()) {
            accelWindow.add(accelData);
            // Four samples above the soft threshold held in accelWindow at the same time make a
            // soft crash.
            if (accelWindow.size() >= 4) {
               String currentMagnitudes = "";

               AccelerationData accelDataElement;
               // The append sits in the loop update, so it runs after each element is read. The
               // text starts with a comma, as in ",12.1,15.3".
               for(Iterator magnitudeIterator = accelWindow.iterator(); magnitudeIterator.hasNext(); currentMagnitudes = currentMagnitudes + "," + accelDataElement.magnitudeSquared()) {
                  accelDataElement = (AccelerationData)magnitudeIterator.next();
               }

               this.close();
               this.logger.log(accelData.getTimestamp(), "Soft accel (" + currentMagnitudes + ") crash found");
               return CrashReason.ACCELERATION_SOFT;
            }
         }
      }

      // The rotation scan runs only when the acceleration scan found no crash.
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
            // The integrated rotation of the window's above-usage samples must exceed the
            // detection limit.
            if (this.rotationEnergy(rotWindow) > this.config.getDetect().getRotation().getIntegrationDetectionSquared()) {
               this.close();
               this.logger.log(rotData.getTimestamp(), "Soft ROTATION crash found");
               return CrashReason.ROTATION_SOFT;
            }
         }
      }

      // Nothing was found, so the range is left untouched and the method returns null.
      if (!accelDataQueue.isEmpty()) {
         this.logger.log(CollectionsKt.last(accelDataQueue).getTimestamp(), "Analyzing duration: " + (TimeSource.Companion.now() - startTimeAnalysis) + " ms");
      }

      return null;
   }

   @Override
   public void reset() {
      // Empties rotationBuffer and, through close, resets the acceleration range.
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
