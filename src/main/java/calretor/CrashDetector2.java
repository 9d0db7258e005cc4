/*
 * Contract for a crash detector that is fed motion samples and locations, exposes its crash state
 * and the sensor settings it needs, and reports to driving-state, crash-state and crash-event
 * listeners.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import org.jetbrains.annotations.NotNull;

public interface CrashDetector2 {
   void onSensorData(@NotNull SensorData data);

   void onLocation(@NotNull LocationData data);

   int getBufferSize();

   /**
    * Sampling period, in microseconds, at which the motion sensors should deliver samples.
    */
   int getSamplingPeriodUs();

   boolean usesGyroscope();

   @NotNull
   CrashState getCrashState();

   boolean isReady();

   void setDrivingStateListener(@NotNull DrivingStateListener listener);

   void setCrashStateListener(@NotNull CrashStateListener listener);

   void addCrashListener(@NotNull CrashEventListener listener);

   void reset();
}
