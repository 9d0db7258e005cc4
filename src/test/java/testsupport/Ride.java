package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.Random;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;

import app.splash.SplashViewModel;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.entities.EmergencyConfig;
import at.dalvinix.entities.EmergencyContact;
import at.dalvinix.entities.User;
import at.dalvinix.services.TourRecordService;
import standin.StandInServers;

/**
 * A ride fed to the phone's sensors and GPS as Robolectric's shadows deliver them: one location a
 * second (GPS provider) and 50 accelerometer and gyroscope samples a second with a little noise,
 * the clock advancing with the samples.
 */
public final class Ride {
    private final SensorManager sensorManager;
    private final LocationManager locationManager;
    private final Sensor accelerometer;
    private final Sensor gyroscope;
    /**
     * Fixed seed, so every run feeds the same noise and a test that passes once passes again.
     */
    private final Random noise = new Random(7);
    private double lat = 48.2082;
    private double lon = 16.3738;
    /**
     * Sensor timestamps start at 1 s and grow by 20 ms a sample, which is 50 samples a second.
     */
    private long sensorNanos = 1_000_000_000L;

    public Ride(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(gyroscope);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    public Sensor accelerometer() {
        return accelerometer;
    }

    public Sensor gyroscope() {
        return gyroscope;
    }

    /** Rides on for the given seconds at the given speed (m/s), heading north-east. */
    public Ride ride(int seconds, float speed) {
        for (int s = 0; s < seconds; s++) {
            second(speed, 9.81F);
        }
        return this;
    }

    /** A hard impact: three samples of about 4 g. */
    public Ride impact() {
        for (int i = 0; i < 3; i++) {
            // Each sample is 20 ms on, as in a ride. 25, 10 and 30 m/s² give about 40.3 m/s²,
            // about 4.1 g; the gyroscope gets nothing.
            sensorNanos += 20_000_000L;
            send(accelerometer, 25F, 10F, 30F);
        }
        return this;
    }

    /** The rider lies still, or moves about (standing up), for the given seconds. */
    public Ride lie(int seconds, float accelZ) {
        for (int s = 0; s < seconds; s++) {
            second(0F, accelZ);
        }
        return this;
    }

    private void second(float speed, float accelZ) {
        // metres to degrees: about 111 km a degree of latitude
        double step = speed / 111_000.0;
        // Both coordinates take the same step, hence north-east and the bearing of 45°. At 8 m/s
        // that is about 0.000072° a second.
        lat += step;
        lon += step;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        location.setAccuracy(5F);
        location.setAltitude(170);
        location.setBearing(45F);
        // the clock the app reads (Robolectric's, advanced by the looper), not the wall clock
        location.setTime(ShadowSystem.currentTimeMillis());
        // SystemClock is Robolectric's too, so after the idle below each fix is 1 s later than the
        // last.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // 50 samples of 20 ms fill the one second the looper is moved on below.
        for (int i = 0; i < 50; i++) {
            sensorNanos += 20_000_000L;
            send(accelerometer, jitter(0F), jitter(0F), jitter(accelZ));
            send(gyroscope, jitter(0F), jitter(0F), jitter(0F));
        }
        // Moves the clocks on by that second and runs what the app posted for the fix and the
        // samples.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private float jitter(float value) {
        return value + (float) (noise.nextGaussian() * 0.05);
    }

    private void send(Sensor sensor, float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor)
                .setTimestamp(sensorNanos)
                .setValues(new float[]{x, y, z})
                .build());
    }

    /**
     * Waits for the account the start creates at the backend (the splash goes on without waiting
     * for it), then for the new account's first sync: it brings the emergency config, which
     * replaces the contacts and the account row, so what a test sets goes in after it.
     */
    public static void awaitFirstSync(Application app) throws InterruptedException {
        // At most 1200 rounds of AppLaunch.idleFor(50). On running out it returns without failing.
        for (int i = 0; i < 1200 && (User.first(User.class) == null || User.first(User.class).getEmergencyGatewayId() == null); i++) {
            AppLaunch.idleFor(50);
        }
        // A SplashViewModel is built only to reach its Synchronizer and ask whether a sync still
        // runs.
        Synchronizer sync = new SplashViewModel(app).dataSyncService;
        // The config appearing is not enough, since the sync that brought it may still be running,
        // so this also waits for isSyncing to clear.
        for (int i = 0; i < 1200 && (EmergencyConfig.first(EmergencyConfig.class) == null || sync.isSyncing()); i++) {
            AppLaunch.idleFor(50);
        }
    }

    /**
     * A premium account (the test's own grant on the backend, and the row as the next sync brings
     * it) with an active emergency contact.
     */
    public static void premiumWithContact(StandInServers servers) {
        User user = User.first(User.class);
        // 30 days in ms is 2,592,000,000, past int's range; the 30L keeps the product in long.
        long premiumUntil = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        servers.backend().grantPremium(user.getRemoteId(), premiumUntil, "google");
        // The local row gets the same date, so the app sees premium at once, not only after the
        // next sync.
        user.setPremiumUntil(premiumUntil);
        user.save();
        EmergencyContact contact = new EmergencyContact();
        contact.setFirstName("Anna");
        contact.setNumber("+436641234567");
        contact.setActive(true);
        contact.save();
    }

    /** What the phone's ActivityManager reports for a service in the foreground. */
    public static void inForeground(Application app) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, TourRecordService.class);
        info.foreground = true;
        info.started = true;
        // The list holds only this service; any list set before is replaced.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    /** The recorder as the recording screen binds it. */
    public static TourRecordService recorder(Application app) {
        // One-element array, so the anonymous connection can hand the service out.
        TourRecordService[] service = new TourRecordService[1];
        app.bindService(new Intent(app, TourRecordService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((TourRecordService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The bind is delivered on the main looper. If it has not connected by then, this returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return service[0];
    }
}
