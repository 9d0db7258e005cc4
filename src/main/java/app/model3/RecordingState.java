/*
 * Recording states STARTED, PAUSED and FINISHED, as plain constants without data.
 */
package app.model3;

public enum RecordingState {
    STARTED, PAUSED, FINISHED
}
