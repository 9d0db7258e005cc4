/*
 * Stages of crash detection that the crash trackers move through, starting at NO_DETECTED.
 */
package calretor;

public enum CrashState {
    NO_DETECTED,
    BEFORE_MOVEMENT_ANALYZING,
    SLOW_MOVEMENT,
    NO_MOVEMENT,
    BEFORE_ROTATION_ANALYZING,
    NO_ROTATION
}
