/*
 * Contract for a crash detector. analyze turns lists of acceleration and rotation samples into a
 * crash reason, or null when none is found. detect checks a single sensor sample, together with
 * the crash state, driving state and last location, and may return an abort reason or null. reset
 * and close complete the interface.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.RotationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrashDetector {
      void reset();
      void close();
      @Nullable
      CrashReason analyze(@NotNull List<AccelerationData> accelerations, @NotNull List<RotationData> rotations);
      @Nullable
      AbortReason detect(@NotNull SensorData sensorData, @NotNull CrashState crashState, @NotNull DrivingState drivingState, @NotNull LocationData lastLocation);
   }
