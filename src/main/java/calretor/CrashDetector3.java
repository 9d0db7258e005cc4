/*
 * Wires a driving state tracker and a crash state tracker into one detector that takes location
 * and sensor samples. Each sample goes first to the DrivingStateTracker and then, together with
 * the driving state it now reports, to the CrashStateTracker. The detector registers itself as
 * listener on both trackers and passes their changes on to the base class's notify methods. Crash
 * events reach outside listeners through one AbortionHandler, which is shared with the crash
 * tracker and whose listener is set by addCrashListener.
 */
package calretor;

import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashDetector3 extends AbstractCrashDetector2 implements DrivingStateListener, CrashStateListener {

    /**
     * Set to 35000 in the static block and returned as the buffer size.
     */
    private static final int STATE_TIMEOUT_MS;

    /**
     * Shared with crashStateTracker, which sends abortions through it; addCrashListener sets its
     * listener.
     */
    private final AbortionHandler alarmManager;
    private final CrashStateTracker crashStateTracker;
    private final DrivingStateTracker drivingStateTracker;

    /**
     * Shared by both input methods, so the "First data received" line is logged once, whichever
     * kind of sample arrives first.
     */
    private boolean firstDataReceived;

    public CrashDetector3(DrivingState initialDrivingState, float accelerometerThresholdHard, float accelerometerThresholdSoft, float gyroscopeThresholdHard, float gyroscopeThresholdForIntegrationUsage, double controllerCheckDelta, double controllerCheckThreshold, long timeToEnsureNoTurnAway, long timeToEnsureNotTilted, boolean allowAbortionWithMotionValues, EventLogger logger) {
        super(logger);

        alarmManager = new AbortionHandler();
        this.drivingStateTracker = new DrivingStateTracker(initialDrivingState, logger);
        // Registering this object routes the tracker's changes and violations back into
        // onDrivingStateChanged and onDrivingStateViolation.
        this.drivingStateTracker.setDrivingStateListener(this);
        SensorTimingConfig config = new SensorTimingConfig(2000000000L, timeToEnsureNoTurnAway, timeToEnsureNotTilted);
        // The values 5.5f, 3.5d and 500 are fixed here; the abortion acceleration config receives
        // controllerCheckThreshold before controllerCheckDelta, the reverse of the constructor's
        // parameter order.
        CrashAnalyzerConfig analyzerConfig = new CrashAnalyzerConfig(
                new DetectionConfig(
                        new DetectionConfig.AccelerationConfig(accelerometerThresholdHard, accelerometerThresholdSoft),
                        new DetectionConfig.RotationConfig(gyroscopeThresholdHard, gyroscopeThresholdForIntegrationUsage, 5.5f)
                ),
                new AbortionConfig(
                        new AbortionConfig.AccelerationConfig(controllerCheckThreshold, controllerCheckDelta),
                        new AbortionConfig.RotationConfig(3.5d),
                        new AbortionConfig.LocationConfig(500),
                        allowAbortionWithMotionValues
                )
        );
        DetailedThresholdCrashAnalyzer crashDetector = new DetailedThresholdCrashAnalyzer(logger, analyzerConfig);
        crashStateTracker = new CrashStateTracker(config, crashDetector, alarmManager, logger);
        // Lets crash state changes come back through onCrashStateChanged to the base class.
        crashStateTracker.setStateListener(this);
    }

    @Override
    public void addCrashListener(CrashEventListener listener) {
        alarmManager.setListener(listener);
    }

    @Override
    public CrashState getCrashState() {
        return crashStateTracker.getCrashState();
    }

    @Override
    public void onCrashStateChanged(CrashState newCrashState) {
        super.notifyCrashState(newCrashState);
    }

    @Override
    public void onLocation(LocationData data) {
        // Locations with a negative speed are skipped
        if (data.getSpeed() < 0) {
            return;
        }
        if (!this.firstDataReceived) {
            this.firstDataReceived = true;
            getLogger().log(data.getTimestamp(), "First data received (LocationData)");
        }
        // The driving tracker is updated before the crash tracker, so getDrivingState already
        // reflects this sample when it is handed on.
        drivingStateTracker.onSensorData(data);
        crashStateTracker.onSensorData(data, getDrivingState());
    }


    @Override
    public int getBufferSize() {
        return STATE_TIMEOUT_MS;
    }

    @Override
    public void onSensorData(SensorData data) {
        // Uses the same one-time flag as onLocation.
        if (!this.firstDataReceived) {
            this.firstDataReceived = true;
            getLogger().log(data.getTimestamp(), "First data received (LocationData)");
        }

        drivingStateTracker.onSensorData(data);
        crashStateTracker.onSensorData(data, getDrivingState());
    }

    @Override
    public void onDrivingStateChanged(DrivingState newDrivingState) {
        notifyDrivingState(newDrivingState);
    }

    @Override
    public void onDrivingStateViolation(DrivingStateViolation drivingStateViolation) {
        notifyDrivingStateViolation(drivingStateViolation);
    }

    public DrivingState getDrivingState() {
        return this.drivingStateTracker.getDrivingState();
    }

    @Override
    public void reset() {
        // Logged with timestamp 0, since no sample time is available here.
        getLogger().log(0, "Reset analyzer!");
        this.drivingStateTracker.reset();
        this.crashStateTracker.reset();
    }

    @Override
    public boolean isReady() {
        // Reports readiness unconditionally; there is no warm-up check.
        return true;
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

    static {
        new Companion(null);
        STATE_TIMEOUT_MS = 35000;
    }
}
