/*
 * Stands in for the emergency gateway that emergency/HttpGatewayNotifier posts to
 * (config.ApiConstants.gatewayUrl(), property dalvinix.gateway.url):
 * POST api/{v}/user/{userId}/emergency/ raises an alert, POST api/{v}/user/{userId}/emergency/abort
 * aborts the user's open one; {userId} is the user's emergencyGatewayId, which the REST backend
 * stand-in assigns. It records both; the backend answers /user/{id}/open-emergency from what it
 * holds here.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class GatewayServer extends StandIn {

	private final List<JsonObject> alerts = new ArrayList<>();
	private final List<JsonObject> aborts = new ArrayList<>();
	/** One per alert, in the form of the backend's EmergencyDTO. */
	private final List<JsonObject> emergencies = new ArrayList<>();

	GatewayServer() {
		route("POST", "/api/{v}/user/{userId}/emergency/", this::alert);
		route("POST", "/api/{v}/user/{userId}/emergency/abort", this::abort);
	}

	private Reply alert(Request request) {
		String userId = request.param("userId");
		JsonObject alert = request.json();
		checkUser(alert, userId);
		alerts.add(alert);

		long now = System.currentTimeMillis();
		JsonObject emergency = new JsonObject();
		emergency.addProperty("id", UUID.randomUUID().toString());
		emergency.addProperty("version", 1);
		emergency.addProperty("userId", userId);
		emergency.addProperty("publicId", UUID.randomUUID().toString().substring(0, 8));
		emergency.addProperty("system", string(alert, "system"));
		emergency.addProperty("state", "ALERTED");
		emergency.addProperty("alertReason", string(alert, "reason"));
		JsonObject position = alert.getAsJsonObject("position");
		JsonObject location = new JsonObject();
		if (position != null) {
			location.addProperty("lat", decimal(position, "latitude"));
			location.addProperty("lon", decimal(position, "longitude"));
		}
		emergency.add("alertLocation", location);
		emergency.addProperty("createdAt", now);
		emergency.addProperty("updatedAt", now);
		emergencies.add(emergency);
		return Reply.ok(emergency);
	}

	private Reply abort(Request request) {
		String userId = request.param("userId");
		JsonObject abort = request.json();
		checkUser(abort, userId);
		JsonObject open = openEmergency(userId);
		if (open == null) {
			throw new Failure(404, "user " + userId + " has no open emergency");
		}
		aborts.add(abort);
		long now = System.currentTimeMillis();
		open.addProperty("state", "CLOSED");
		open.addProperty("abortReason", string(abort, "reason"));
		open.addProperty("abortedAt", now);
		open.addProperty("updatedAt", now);
		open.addProperty("version", number(open, "version") + 1);
		return Reply.ok(open);
	}

	private static void checkUser(JsonObject body, String userId) {
		String bodyUser = string(body, "userId");
		if (bodyUser != null && !bodyUser.isEmpty() && !bodyUser.equals(userId)) {
			throw new Failure(400, "the body names user " + bodyUser + ", the path " + userId);
		}
	}

	/** The user's latest emergency that is not aborted, or null. */
	synchronized JsonObject openEmergency(String userId) {
		for (int i = emergencies.size() - 1; i >= 0; i--) {
			JsonObject e = emergencies.get(i);
			if (userId.equals(string(e, "userId")) && !"CLOSED".equals(string(e, "state"))) {
				return e;
			}
		}
		return null;
	}

	/** The alerts posted for the user (by emergencyGatewayId), as sent, oldest first. */
	public synchronized List<JsonObject> alerts(String userId) {
		return byUser(alerts, userId);
	}

	/** The aborts accepted for the user (by emergencyGatewayId), as sent, oldest first. */
	public synchronized List<JsonObject> aborts(String userId) {
		return byUser(aborts, userId);
	}

	static List<JsonObject> byUser(List<JsonObject> all, String userId) {
		List<JsonObject> result = new ArrayList<>();
		for (JsonObject o : all) {
			if (userId.equals(string(o, "userId"))) {
				result.add(o.deepCopy());
			}
		}
		return result;
	}
}
