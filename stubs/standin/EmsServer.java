/*
 * Stands in for the EMS that at/dalvinix/services/TourRecordService sends the rider's location to
 * while a tour records (config.ApiConstants.emsUrl(), property dalvinix.ems.url):
 * POST api/{v}/user/{userId}/emergency/location, {userId} being the user's emergencyGatewayId. It
 * records each location for the user.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class EmsServer extends StandIn {

	private final List<JsonObject> locations = new ArrayList<>();

	EmsServer() {
		route("POST", "/api/{v}/user/{userId}/emergency/location", this::location);
	}

	private Reply location(Request request) {
		JsonObject location = request.json();
		if (!location.has("latitude") || !location.has("longitude")) {
			throw new Failure(400, "a location needs latitude and longitude");
		}
		location.addProperty("userId", request.param("userId"));
		locations.add(location);
		return Reply.empty();
	}

	/** The locations received for the user, oldest first. */
	public synchronized List<JsonObject> locations(String userId) {
		return GatewayServer.byUser(locations, userId);
	}
}
