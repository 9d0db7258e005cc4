/*
 * Receives driving state changes and violations; CrashDetector3 passes both on to its base class.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public interface DrivingStateListener {
    void onDrivingStateChanged(@NotNull DrivingState newDrivingState);
    void onDrivingStateViolation(@NotNull DrivingStateViolation drivingStateViolation);
}
