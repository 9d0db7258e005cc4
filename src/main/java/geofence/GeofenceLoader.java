package geofence;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

/**
 * Class reads GeoFence raw data from the assets and will return a list of geoFence Objects.
 */
public class GeofenceLoader {

    private static final Logger2 logger = Logger2.getInstance();
    private static final String tag = GeofenceLoader.class.getSimpleName();
    /**
     * Bounds over every vertex parsed by this loader, accumulated across calls.
     */
    private double minLat = Double.POSITIVE_INFINITY;
    private double minLng = Double.POSITIVE_INFINITY;
    private double maxLat = Double.NEGATIVE_INFINITY;
    private double maxLng = Double.NEGATIVE_INFINITY;

    private List<Geofence> parseFeatures(String json) throws JSONException {

        //parse json into rawdata
        JSONObject obj = new JSONObject(json);
        org.json.JSONArray features = obj.getJSONArray("features");
        List<Geofence> geoFences = new ArrayList<>(features.length());

        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.getJSONObject(i);
            JSONObject geometry = feature.getJSONObject("geometry");
            JSONArray coordinates = geometry.getJSONArray("coordinates");
            // Only the outer ring is read, as GeoJSON stores coordinates as [lng, lat], hence
            // index 1 is latitude.
            JSONArray polyCoords = coordinates.getJSONArray(0);
            List<GeoPoint> vertices = new ArrayList<>(polyCoords.length());

            for (int j = 0; j < polyCoords.length(); j++) {
                double lat = polyCoords.getJSONArray(j).getDouble(1);
                double lng = polyCoords.getJSONArray(j).getDouble(0);
                GeoPoint point = new GeoPoint(lat, lng);
                vertices.add(point);
                minLat = Math.min(lat, minLat);
                minLng = Math.min(lng, minLng);
                maxLat = Math.max(lat, maxLat);
                maxLng = Math.max(lng, maxLng);
            }

            String id;
            String countryCode;

            //continue parsing the properties array
            JSONObject properties = feature.optJSONObject("properties");
            if (properties != null) {
                // A missing key gives an empty string rather than null.
                id = properties.optString("id");
                countryCode = properties.optString("country");
            } else {
                //properties array is not in the geoFence data
                id = "defaultId";
                countryCode = "defaultCountryCode";
            }

            //add rawData to Geofence object
            Geofence geoFence = new Geofence(vertices, id, countryCode);
            geoFences.add(geoFence);
        }
        return geoFences;
    }

    /**
     * Will read GeoFence information from the filepath provided.
     * @param filepath  Filepath to geoData
     * @param context   This information is needed for accessing the assets
     * @return   A List of geoFence objects
     * @throws IOException
     * @throws JSONException INFO: filepath and format of geoData is up to the user but a JSONException will be thrown if code is not adapted
     */
    public final List<Geofence> loadGeofences(String filepath, Context context) throws IOException, JSONException {
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            //get data from the filepath
            inputStream = context.getAssets().open(filepath);
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;

            // Lines are joined without separators, which JSON parsing tolerates.
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }

            return parseFeatures(json.toString());

        } catch (IOException e) {
            // Logged only when the logger level is 4 or below; the exception is rethrown either
            // way.
            if (logger.getLevel() <= 4) logger.info(tag, "Geofencing file not readable.");
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

}
