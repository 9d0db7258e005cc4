// Stand-in for the area listener of the Bosch wrong-way-driver warning SDK: told when the device enters
// or leaves a monitored area (a trip, with the credentials for its position updates), of every sensor
// sample inside an area, and of errors.
package area;

import com.bosch.wdw.PushError;

import sensor.SensorSample;
import trip.Trip;

public interface AreaListener {
    void onAreaEntered(Trip area, String authId, String authKey);

    void onAreaLeft(Trip area);

    void onSensorUpdate(SensorSample sample);

    void onError(PushError error);
}
