/*
 * Tracks a suspected crash from detection to abortion over a stream of sensor and location
 * samples. Every sample is buffered first; acceleration samples are copied and run through an
 * orientation filter before they are stored. While no crash is detected, a reason from the
 * PositionCrashDetector or, during Stopping, from a debounced analysis of the buffers starts a
 * crash, but only once a location is known. The state then advances through
 * BEFORE_MOVEMENT_ANALYZING, SLOW_MOVEMENT and NO_MOVEMENT on timeouts counted from the last
 * change, and analyzer.detect can end the episode with an abort reason at any of these steps.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.RotationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import app.sensor.filter.OrientationKalmanFilter;
import app.window.TimeWindowList;
import kotlin.collections.CollectionsKt;
import sensor.filter.AccelerationFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public final class CrashStateTracker {
    
    private final SensorTimingConfig config;

    private final CrashDetector analyzer;

    private final AbortionHandler alarmManager;

    private final EventLogger logger;

    /**
     * Passed into the orientation filter at construction and not used on its own anywhere else
     * here.
     */
    private final AccelerationFilter filterState;
    private final OrientationKalmanFilter filter;

    /**
     * Each change goes through setCrashState, which also records stateChangedTimestamp and
     * notifies the listener.
     */
    private CrashState crashState = CrashState.NO_DETECTED;
    private long stateChangedTimestamp = 0;
    /**
     * Advanced on each debounced attempt, even one the AbortionHandler refuses; reset() does not
     * clear it.
     */
    private long lastDebounceTimestamp = 0;

    /**
     * Windowed buffers of recent samples; the acceleration buffer holds filtered copies rather
     * than the caller's objects.
     */
    private final TimeWindowList<AccelerationData> accelerationBuffer = new TimeWindowList<>(7000000000L, null, 2, null);
    private final TimeWindowList<RotationData> rotationBuffer = new TimeWindowList<>(7000000000L, null, 2, null);

    private final PositionCrashDetector reasonDetector;

    /**
     * Non-null from the moment a crash starts until reset, which lets processDuringDetection read
     * it without checks.
     */
    private CrashRecord pendingCrash;

    /**
     * Survives reset, so the next crash can use a location seen before the reset.
     */
    private LocationData lastLocation;

    private CrashStateListener stateListener;

    static {
        new Companion(null);
    }

    public CrashStateTracker(SensorTimingConfig config, CrashDetector analyzer, AbortionHandler alarmManager, EventLogger logger) {
        super();
        this.config = config;
        this.analyzer = analyzer;
        this.alarmManager = alarmManager;
        this.logger = logger;
        this.filterState = new AccelerationFilter();
        this.filter = new OrientationKalmanFilter(this.filterState, 0.01f);
        this.reasonDetector = new PositionCrashDetector(logger);
    }

    private void processDuringDetection(SensorData data, DrivingState drivingState) {
        if (crashState == CrashState.BEFORE_MOVEMENT_ANALYZING) {
            if (hasTimedOut(data.getTimestamp(), config.getBeforeMovementTimeout())) {
                setCrashState(CrashState.SLOW_MOVEMENT, data.getTimestamp());
                // The abortion is sent once, on entering SLOW_MOVEMENT, with the location and
                // reason captured when the crash started.
                alarmManager.sendAbortion(pendingCrash.getLocation(), pendingCrash.getReason());
                return;
            }
        } else if (crashState == CrashState.SLOW_MOVEMENT) {
            if (hasTimedOut(data.getTimestamp(), config.getSlowMovementTimeout())) {
                setCrashState(CrashState.NO_MOVEMENT, data.getTimestamp());
                // Runs after setCrashState has already closed the analyzer on this change.
                analyzer.close();
                return;
            }
        }
        // The current state and driving state are passed, so the analyzer can apply different
        // checks at each step.
        AbortReason abortReason = analyzer.detect(data, crashState, drivingState, pendingCrash.getLocation());
        if (abortReason != null) {
            // Reset happens before the abort reason goes out, so the listener has already seen
            // NO_DETECTED.
            reset();
            alarmManager.sendAbortReason(abortReason);
        }
    }

    private void debounceAnalysis(SensorData data) {
        // Example: with an interval of 500 and the last attempt at 2000, samples up to 2500 are
        // skipped and 2501 triggers a new attempt.
        if (data.getTimestamp() - lastDebounceTimestamp > config.getDebounceInterval()) {
            lastDebounceTimestamp = data.getTimestamp();
            // The interval check happens after the timestamp update, so a refused attempt still
            // uses up this interval.
            if (!alarmManager.isIntervalElapsed(data.getTimestamp())) {
                return;
            }
            try {
                // Both buffers are copied to lists first; a concurrent change during copying drops
                // this attempt and logs it.
                CrashReason reason = analyzer.analyze(CollectionsKt.toList(accelerationBuffer), CollectionsKt.toList(rotationBuffer));
                startCalreTor(data.getTimestamp(), reason);
            } catch (ConcurrentModificationException e) {
                logger.log(data.getTimestamp(), "ConcurrentModificationException occurred while analyzeCrashDataDebounced. Retry next time");
            }
        }
    }

    private void startCalreTor(long timestamp, CrashReason reason) {
        // Without a reason or a known location, no crash record is made and the state stays as it
        // is.
        if ((reason == null) || this.lastLocation == null) {
            return;
        }
        pendingCrash = new CrashRecord(timestamp, this.lastLocation, reason);
        setCrashState(CrashState.BEFORE_MOVEMENT_ANALYZING, timestamp);
    }

    private void setCrashState(CrashState state, long timestamp) {
        // Repeating the current state skips logging, the timestamp update, analyzer.close and the
        // listener call.
        if (crashState == state) {
            return;
        }
        logger.log(timestamp, "Crash state changed: " + crashState + " -> " + state);
        stateChangedTimestamp = timestamp;
        // The analyzer is closed on every real state change, before the new state is stored.
        analyzer.close();
        crashState = state;
        if (stateListener != null) {
            stateListener.onCrashStateChanged(crashState);
        }
    }

    private boolean hasTimedOut(long timestamp, long timeout) {
        // Compares strictly: a change at 1000 with a timeout of 500 times out at 1501, not at
        // 1500.
        return timestamp - stateChangedTimestamp > timeout;
    }

    private void bufferSensorData(SensorData data) {
        if (data instanceof AccelerationData) {
            // The filter gets a copy, not the caller's object, and what it returns is the value
            // buffered.
            accelerationBuffer.add(filter.filter(((AccelerationData) data).copy()));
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
        // Timestamp 0 becomes the change time only if the state was not already NO_DETECTED;
        // lastLocation and lastDebounceTimestamp stay.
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
        // Buffering first lets both the debounced analysis and the position detector use this
        // sample.
        bufferSensorData(data);
        if (crashState == CrashState.NO_DETECTED) {
            if (drivingState == DrivingState.Stopping) {
                debounceAnalysis(data);
            }
            CrashReason reason = reasonDetector.evaluateSensorData(drivingState, data);
            // Runs even after the debounced analysis has started a crash on the same sample; a
            // second reason replaces the pending record without another state change.
            startCalreTor(data.getTimestamp(), reason);
        } else if (pendingCrash != null) {
            processDuringDetection(data, drivingState);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds the detection time, the last location and the reason of the crash in progress.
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
            // Reasons must be the same reference to count as equal.
            if (reason != other.reason) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(timestamp);
            // Relies on location and reason being non-null, which startCalreTor ensures before
            // building a record.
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
