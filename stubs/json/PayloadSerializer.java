// Stand-in for the payload serializer of the Bosch wrong-way-driver warning SDK: writes a position
// update as JSON:
// {"apiVersion": "1.0", "requestInfo": {"areaId", "fleetId", "authId", "authKey"},
//  "samples": [{"timestamp", "count", "sampleCount",
//               "location": {"latitude", "longitude", "altitude", "speed", "bearing", "accuracy"},
//               "rotations": [[nanos, x, y, z], ...], "accelerations": [[nanos, x, y, z], ...]}]}
package json;

import android.location.Location;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.RequestInfo;
import payload.SampleEntry;
import payload.UpdatePayload;
import sensor.SensorReading;

public final class PayloadSerializer {
    public static String serialize(UpdatePayload payload) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("apiVersion", payload.getApiVersion().toString());
        RequestInfo info = payload.getRequestInfo();
        json.put("requestInfo", new JSONObject()
                .put("areaId", info.getAreaId())
                .put("fleetId", info.getFleetId())
                .put("authId", info.getAuthId())
                .put("authKey", info.getAuthKey()));
        JSONArray samples = new JSONArray();
        for (SampleEntry entry : payload.getEntries()) {
            Location location = entry.getLocation();
            samples.put(new JSONObject()
                    .put("timestamp", entry.getTimestamp())
                    .put("count", entry.getCount())
                    .put("sampleCount", entry.getSampleCount())
                    .put("location", new JSONObject()
                            .put("latitude", location.getLatitude())
                            .put("longitude", location.getLongitude())
                            .put("altitude", location.getAltitude())
                            .put("speed", location.getSpeed())
                            .put("bearing", location.getBearing())
                            .put("accuracy", location.getAccuracy()))
                    .put("rotations", readings(entry.getRotations()))
                    .put("accelerations", readings(entry.getAccelerations())));
        }
        json.put("samples", samples);
        return json.toString();
    }

    private static JSONArray readings(List<SensorReading> readings) throws JSONException {
        JSONArray array = new JSONArray();
        for (SensorReading reading : readings) {
            array.put(new JSONArray().put(reading.getTimestampNanos()).put(reading.getX()).put(reading.getY()).put(reading.getZ()));
        }
        return array;
    }
}
