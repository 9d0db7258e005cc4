/*
 * Drives DefaultCrashDetector through synthetic rides and checks the crash, abort and
 * driving-state callbacks it raises. setUp builds a fresh detector for each test and registers
 * listeners that append every crash reason, abort reason and driving state to lists. ride and
 * impact advance the shared clock now, so consecutive calls form one timeline. Each test plays
 * riding, an impact, then a stop or more riding, and asserts on the lists and on getCrashState.
 */
package calretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.dalvinix.sensorfile.v1.data.AccelerationData;
import at.dalvinix.sensorfile.v1.data.LocationData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The crash detection of the default analyzer, with the remote-config defaults TourRecordService
 * passes: a ride at 1 g, a hard impact, the rider stops; samples at 50 Hz, locations at 1 Hz,
 * timestamps in nanoseconds.
 */
public class CrashDetectionTest {
    /**
     * Nanoseconds; a 20 ms step gives 1 s / 20 ms = 50 samples a second, the 50 samples ride feeds
     * per second.
     */
    private static final long SECOND = 1_000_000_000L;
    private static final long SAMPLE = 20_000_000L;

    private final List<CrashReason> crashes = new ArrayList<>();
    private final List<AbortReason> aborts = new ArrayList<>();
    private final List<DrivingState> drivingStates = new ArrayList<>();
    private CrashDetector2 detector;
    /**
     * Shared clock starting at 1 s; only ride and impact move it, so calls must follow timeline
     * order.
     */
    private long now = SECOND;

    @Before
    public void setUp() {
        // The two long arguments are nanosecond durations, 5 s and 7 s; the last argument drops
        // every log message.
        detector = new DefaultCrashDetector(DrivingState.NoData, 30F, 25F, 20F, 2.5F, 40D, 70D,
                5_000_000_000L, 7_000_000_000L, true, (timestamp, message) -> { });
        detector.addCrashListener(new CrashEventListener() {
            @Override
            public void onCrashDetected(LocationData location, CrashReason reason) {
                crashes.add(reason);
            }

            @Override
            public void onCrashAborted(AbortReason reason) {
                aborts.add(reason);
            }
        });
        detector.setDrivingStateListener(new DrivingStateListener() {
            @Override
            public void onDrivingStateChanged(DrivingState newDrivingState) {
                drivingStates.add(newDrivingState);
            }

            @Override
            public void onDrivingStateViolation(DrivingStateViolation drivingStateViolation) {
            }
        });
    }

    /** Feeds the given seconds of 1 g samples with one location a second at the given speed. */
    private void ride(int seconds, float speed, float accelZ) {
        // Each second sends one location stamped at the current time, then 50 samples, so now
        // advances exactly 1 s; ride(10, ...) moves it 10 s.
        for (int s = 0; s < seconds; s++) {
            detector.onLocation(new LocationData(now, 16.37, 48.2, speed, 5F));
            for (int i = 0; i < 50; i++) {
                now += SAMPLE;
                detector.onSensorData(new AccelerationData(now, 0F, 0F, accelZ));
            }
        }
    }

    private void impact() {
        // Three samples spanning 60 ms, each of magnitude √(25² + 10² + 30²) = √1625 ≈ 40.3 m/s²,
        // about 4.1 g against the 9.81 of riding.
        for (int i = 0; i < 3; i++) {
            now += SAMPLE;
            detector.onSensorData(new AccelerationData(now, 25F, 10F, 30F));
        }
    }

    @Test
    public void aHardImpactFollowedByAStopRaisesTheCrash() {
        ride(10, 6F, 9.81F);
        // Ten seconds at speed 6 must have moved the last recorded state to Driving before the
        // impact.
        assertEquals(DrivingState.Driving, drivingStates.get(drivingStates.size() - 1));
        impact();
        ride(12, 0F, 9.81F);

        assertTrue(drivingStates.contains(DrivingState.Stopping));
        assertEquals(1, crashes.size());
        assertEquals(CrashReason.ACCELERATION_HARD, crashes.get(0));
        assertEquals(CrashState.SLOW_MOVEMENT, detector.getCrashState());
    }

    @Test
    public void ridingOnAfterTheImpactCancelsTheDetectionBeforeAnyAlarm() {
        ride(10, 6F, 9.81F);
        impact();
        // Two stopped seconds leave the detector still analyzing; three moving seconds then reset
        // it with neither a crash nor an abort reported.
        ride(2, 0F, 9.81F);
        assertEquals(CrashState.BEFORE_MOVEMENT_ANALYZING, detector.getCrashState());
        ride(3, 6F, 9.81F);

        assertEquals(CrashState.NO_DETECTED, detector.getCrashState());
        assertTrue(crashes.isEmpty());
        assertTrue(aborts.isEmpty());
    }

    @Test
    public void movementAfterTheAlarmStartedSendsTheAbort() {
        ride(10, 6F, 9.81F);
        impact();
        ride(12, 0F, 9.81F);
        assertEquals(1, crashes.size());

        // the rider stands up: the acceleration varies well beyond the slow-movement spread
        ride(1, 0F, 9.81F);
        // The jump from 9.81 to 16 gives the varying acceleration; since the crash was already
        // reported, the reset arrives as an abort.
        ride(1, 0F, 16F);

        assertEquals(1, aborts.size());
        assertEquals(AbortReason.ACCELERATION_THRESHOLD, aborts.get(0));
        assertEquals(CrashState.NO_DETECTED, detector.getCrashState());
    }

    @Test
    public void aSmoothRideAndStopRaisesNothing() {
        ride(10, 6F, 9.81F);
        // Thirty stopped seconds with no impact: the last state is Stopped and no crash fires.
        ride(30, 0F, 9.81F);

        assertTrue(crashes.isEmpty());
        assertEquals(DrivingState.Stopped, drivingStates.get(drivingStates.size() - 1));
    }
}
