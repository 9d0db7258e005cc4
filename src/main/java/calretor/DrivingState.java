/*
 * Driving phases; the crash trackers run their debounced analysis only during Stopping.
 */
package calretor;

public enum DrivingState {
    NoData,
    Driving,
    Stopping,
    Stopped,
    Outdated,
    OutdatedNotAnalyzing
}
