// Stand-in for the server message parser of the Bosch wrong-way-driver warning SDK. A message reads:
// {"header": {"tripId": "...", "timestamp": "2024-05-01T10:15:30.000Z"},
//  "location": {"position": {"latitude": 48.2, "longitude": 16.37, "heading": 90}},
//  "parameters": {"validitySeconds": 60, "maxDistance": 2000, "headingTolerance": 45}}
// tripId may be missing (a report that names no trip of this device).
package message;

import model.Position;
import model.WwdMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerMessageParser {
    public static WwdMessage parse(String serverMessage) throws JSONException {
        if (serverMessage == null) {
            throw new JSONException("No server message");
        }
        JSONObject json = new JSONObject(serverMessage);
        JSONObject header = json.getJSONObject("header");
        JSONObject position = json.getJSONObject("location").getJSONObject("position");
        JSONObject parameters = json.getJSONObject("parameters");
        return new WwdMessage(
                new WwdMessage.Header(header.has("tripId") && !header.isNull("tripId") ? header.getString("tripId") : null,
                        header.getString("timestamp")),
                new WwdMessage.Location(new Position(position.getDouble("latitude"), position.getDouble("longitude"),
                        position.getDouble("heading"))),
                new WwdMessage.Parameters(parameters.getInt("validitySeconds"), parameters.getInt("maxDistance"),
                        parameters.getInt("headingTolerance")));
    }
}
