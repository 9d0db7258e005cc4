// Stand-in for the country area monitor of the Bosch wrong-way-driver warning SDK. It follows the GPS
// location (LocationManager) and, through app.tiles.TileManager, the geofences of the supported
// countries around it (assets tiles/<key>.json). Entering a fence starts a trip with fresh credentials,
// leaving it ends the trip; inside, every location fix becomes a sensor sample with the accelerometer
// and gyroscope readings taken since the fix before.
package area;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.tiles.TileManager;

import com.bosch.wdw.PushError;

import geofence.GeoPoint;
import geofence.Geofence;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import logging.Logger2;
import sensor.SensorReading;
import sensor.SensorSample;
import trip.Trip;

public class CountryAreaMonitor implements AreaMonitor {
    private static final String TAG = CountryAreaMonitor.class.getSimpleName();
    private static final Logger2 LOG = Logger2.getInstance();

    private final LocationManager locationManager;
    private final SensorManager sensorManager;
    private final TileManager tileManager;
    private final CopyOnWriteArraySet<AreaListener> listeners = new CopyOnWriteArraySet<>();
    private final List<SensorReading> accelerations = new ArrayList<>();
    private final List<SensorReading> rotations = new ArrayList<>();
    private HandlerThread thread;
    private Trip currentArea;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            SensorReading reading = new SensorReading(event.timestamp, event.values[0], event.values[1], event.values[2]);
            synchronized (CountryAreaMonitor.this) {
                (event.sensor.getType() == Sensor.TYPE_GYROSCOPE ? rotations : accelerations).add(reading);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public CountryAreaMonitor(Context context, String[] countryCodes) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.tileManager = new TileManager(context, countryCodes);
    }

    @Override
    public void addListener(AreaListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(AreaListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("WDW-Area");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        Sensor accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        Sensor gyroscope = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
        }
        if (gyroscope != null) {
            sensorManager.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_GAME, handler);
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, thread.getLooper());
        } catch (SecurityException e) {
            LOG.error(TAG, "Location updates not permitted: " + e.getMessage());
            for (AreaListener listener : listeners) {
                listener.onError(PushError.MissingPermission);
            }
        }
    }

    @Override
    public void stop() {
        Trip left;
        synchronized (this) {
            if (thread == null) {
                return;
            }
            locationManager.removeUpdates(locationListener);
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
            thread.quitSafely();
            thread = null;
            left = currentArea;
            currentArea = null;
            accelerations.clear();
            rotations.clear();
        }
        if (left != null) {
            for (AreaListener listener : listeners) {
                listener.onAreaLeft(left);
            }
        }
    }

    private void onLocation(Location location) {
        Geofence fence = tileManager.update(location).findFence(new GeoPoint(location.getLatitude(), location.getLongitude()));
        Trip entered = null;
        Trip left = null;
        SensorSample sample = null;
        synchronized (this) {
            if (currentArea != null && (fence == null || !fence.getCountryCode().equals(currentArea.getCountryCode()))) {
                left = currentArea;
                currentArea = null;
            }
            if (fence != null && currentArea == null) {
                currentArea = new Trip(fence.getCountryCode(), location.getTime());
                entered = currentArea;
            } else if (currentArea != null) {
                sample = new SensorSample(location, new ArrayList<>(accelerations), new ArrayList<>(rotations));
            }
            accelerations.clear();
            rotations.clear();
        }
        String authId = UUID.randomUUID().toString();
        String authKey = UUID.randomUUID().toString().replace("-", "");
        for (AreaListener listener : listeners) {
            if (left != null) {
                listener.onAreaLeft(left);
            }
            if (entered != null) {
                listener.onAreaEntered(entered, authId, authKey);
            }
            if (sample != null) {
                listener.onSensorUpdate(sample);
            }
        }
    }
}
