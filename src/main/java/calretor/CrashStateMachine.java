/*
 * Runs a crash detection state machine over a stream of sensor samples. onSensorData buffers each
 * sample and, while NO_DETECTED, looks for a crash reason from the PositionCrashDetector or, in
 * the Stopping driving state, from a debounced analysis of the buffers. A reason together with a
 * known location records a pending crash and moves to BEFORE_MOVEMENT_ANALYZING. From there,
 * timeouts measured from the last state change advance to SLOW_MOVEMENT, which sends the abortion,
 * and then to NO_MOVEMENT. In any of these later states, a non-null result from analyzer.detect
 * resets the machine and forwards that reason to the AbortionHandler.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.RotationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import app.window.TimeWindowList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public final class CrashStateMachine {
    private final SensorTimingConfig config;

    private final CrashDetector analyzer;

    private final AbortionHandler alarmManager;

    private final EventLogger logger;

    private CrashState crashState = CrashState.NO_DETECTED;
    /**
     * Base time for hasTimedOut; updated only when the state actually changes.
     */
    private long stateChangedTimestamp = 0;
    /**
     * Time of the last debounced analysis attempt; reset() leaves it unchanged.
     */
    private long lastDebounceTimestamp = 0;

    /**
     * Recent acceleration and rotation samples; debounceAnalysis hands snapshots of both to
     * analyzer.analyze.
     */
    private final TimeWindowList<AccelerationData> accelerationBuffer = new TimeWindowList<>(7000000000L, null, 2, null);
    private final TimeWindowList<RotationData> rotationBuffer = new TimeWindowList<>(7000000000L, null, 2, null);

    private final PositionCrashDetector reasonDetector;

    /**
     * Set by startCalreTor before the state leaves NO_DETECTED and cleared by reset, so it is
     * non-null in every later state.
     */
    private CrashRecord pendingCrash;

    /**
     * Kept across reset, so a crash can start right after a reset without a fresh location.
     */
    private LocationData lastLocation;

    private CrashStateListener stateListener;

    static {
        new Companion(null);
    }

    public CrashStateMachine(SensorTimingConfig config, CrashDetector analyzer, AbortionHandler alarmManager, EventLogger logger) {
        super();
        this.config = config;
        this.analyzer = analyzer;
        this.alarmManager = alarmManager;
        this.logger = logger;
        this.reasonDetector = new PositionCrashDetector(logger);
    }

    private void processDuringDetection(SensorData data, DrivingState drivingState) {
        if (crashState == CrashState.BEFORE_MOVEMENT_ANALYZING) {
            if (hasTimedOut(data.getTimestamp(), config.getBeforeMovementTimeout())) {
                setCrashState(CrashState.SLOW_MOVEMENT, data.getTimestamp());
                // pendingCrash is always set here, because startCalreTor sets it before
                // leaving NO_DETECTED.
                alarmManager.sendAbortion(pendingCrash.getLocation(), pendingCrash.getReason());
                // The sample that triggers the timeout is not passed to detect.
                return;
            }
        } else if (crashState == CrashState.SLOW_MOVEMENT) {
            if (hasTimedOut(data.getTimestamp(), config.getSlowMovementTimeout())) {
                setCrashState(CrashState.NO_MOVEMENT, data.getTimestamp());
                analyzer.close();
                return;
            }
        }
        // Runs on every sample in a detection state that did not just time out, including
        // NO_MOVEMENT.
        AbortReason abortReason = analyzer.detect(data, crashState, drivingState, pendingCrash.getLocation());
        if (abortReason != null) {
            // Resetting first means the state listener sees NO_DETECTED before the abort reason
            // reaches the AbortionHandler.
            reset();
            alarmManager.sendAbortReason(abortReason);
        }
    }

    private void debounceAnalysis(SensorData data) {
        // Runs at most once per debounce interval: with an interval of 1000 and the last attempt
        // at 0, a sample at 1000 is skipped and one at 1001 runs.
        if (data.getTimestamp() - lastDebounceTimestamp > config.getDebounceInterval()) {
            // Updated before the AbortionHandler check, so an attempt refused there still waits a
            // full interval before the next one.
            lastDebounceTimestamp = data.getTimestamp();
            if (!alarmManager.isIntervalElapsed(data.getTimestamp())) {
                return;
            }
            try  {
                // toList copies the buffers; if they change during the copy, the exception is
                // logged and this attempt is dropped until the next interval.
                CrashReason reason = analyzer.analyze(CollectionsKt.toList(accelerationBuffer), CollectionsKt.toList(rotationBuffer));
                startCalreTor(data.getTimestamp(), reason);
            } catch (ConcurrentModificationException e) {
                logger.log(data.getTimestamp(), "ConcurrentModificationException occurred while analyzeCrashDataDebounced. Retry next time");
            }
        }
    }

    private void startCalreTor(long timestamp, CrashReason reason) {
        // A crash starts only when there is both a reason and a known location; otherwise nothing
        // changes.
        if ((reason == null) || this.lastLocation == null) {
            return;
        }
        // Stored before the state change, so the listener and later timeout handling can rely on
        // pendingCrash.
        pendingCrash = new CrashRecord(timestamp, this.lastLocation, reason);
        setCrashState(CrashState.BEFORE_MOVEMENT_ANALYZING, timestamp);
    }

    private void setCrashState(CrashState state, long timestamp) {
        // Setting the current state again does nothing: no log, no new timestamp, no
        // analyzer.close and no notification.
        if (crashState == state) {
            return;
        }
        logger.log(timestamp, "Crash state changed: " + crashState + " -> " + state);
        stateChangedTimestamp = timestamp;
        analyzer.close();
        crashState = state;
        if (stateListener != null) {
            stateListener.onCrashStateChanged(crashState);
        }
    }

    /**
     * Strictly greater: if the state changed at 1000 and the timeout is 500, a sample at 1500 has
     * not timed out but one at 1501 has.
     */
    private boolean hasTimedOut(long timestamp, long timeout) {
        return timestamp - stateChangedTimestamp > timeout;
    }

    /**
     * Only the latest location is kept; sample types other than these three are ignored.
     */
    private void bufferSensorData(SensorData data) {
        if (data instanceof AccelerationData) {
            accelerationBuffer.add((AccelerationData) data);
        } else if (data instanceof RotationData) {
            rotationBuffer.add((RotationData) data);
        } else if (data instanceof LocationData) {
            lastLocation = (LocationData) data;
        }
    }

    public final CrashState getCrashState() {
        return crashState;
    }

    public final void reset() {
        // Records timestamp 0 as the change time, but only when the state was not already
        // NO_DETECTED.
        setCrashState(CrashState.NO_DETECTED, 0);
        analyzer.reset();
        accelerationBuffer.clear();
        rotationBuffer.clear();
        pendingCrash = null;
    }

    public final void setStateListener(CrashStateListener listener) {
        this.stateListener = listener;
    }

    public final void onSensorData(SensorData data, DrivingState drivingState) {
        // Buffering first means the debounced analysis also sees the current sample.
        bufferSensorData(data);
        if (crashState == CrashState.NO_DETECTED) {
            if (drivingState == DrivingState.Stopping) {
                // This may already start a crash; the position detector below still runs on the
                // same sample and, if it also finds a reason, its record replaces the pending one
                // while the state stays unchanged.
                debounceAnalysis(data);
            }
            CrashReason reason = reasonDetector.evaluateSensorData(drivingState, data);
            startCalreTor(data.getTimestamp(), reason);
        } else if (pendingCrash != null) {
            processDuringDetection(data, drivingState);
        }
    }

    /**
     * Holds no state or members; the static block builds one instance and discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Immutable record of a detected crash: the detection time, the last location and the reason.
     */
    private static final class CrashRecord {
        private final long timestamp;
        private final LocationData location;
        private final CrashReason reason;

        public CrashRecord(long timestamp, LocationData location, CrashReason reason) {
            super();
            this.timestamp = timestamp;
            this.location = location;
            this.reason = reason;
        }

        public final CrashReason getReason() {
            return reason;
        }

        public final LocationData getLocation() {
            return location;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CrashRecord)) return false;
            CrashRecord other = (CrashRecord) o;
            if (timestamp != other.timestamp) return false;
            if (!Intrinsics.areEqual(location, other.location)) return false;
            // Reasons are compared by reference, not with equals.
            if (reason != other.reason) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(timestamp);
            // Calls hashCode directly on location and reason, which startCalreTor guarantees are
            // non-null.
            result = 31 * result + location.hashCode();
            result = 31 * result + reason.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Crash(detectionTimestamp=" + timestamp + ", location=" + location + ", detectionReason=" + reason + ")";
        }
    }
}
