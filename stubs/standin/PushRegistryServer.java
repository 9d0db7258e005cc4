/*
 * Stands in for the wrong-way-driver push registry that com/bosch/wdw/push/PushRegistrationClient
 * registers the device's push token with (config.ApiConstants.pushUrl(), property
 * dalvinix.push.url): POST rest/registry/device and DELETE rest/registry/device/{token}, both with
 * basic authentication by the push variant's id and secret. It keeps the registered devices.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PushRegistryServer extends StandIn {

	private final Map<String, JsonObject> devices = new LinkedHashMap<>();

	PushRegistryServer() {
		route("POST", "/push/rest/registry/device", this::register);
		route("DELETE", "/push/rest/registry/device/{token}", this::unregister);
	}

	String pushUrl() {
		return url() + "push";
	}

	private Reply register(Request request) {
		String variant = variant(request);
		JsonObject device = request.json();
		String token = string(device, "deviceToken");
		if (token == null || token.isEmpty()) {
			throw new Failure(400, "a device needs its deviceToken");
		}
		device.addProperty("variantId", variant);
		devices.put(token, device);
		return Reply.ok(device);
	}

	private Reply unregister(Request request) {
		variant(request);
		if (devices.remove(request.param("token")) == null) {
			throw new Failure(404, "no device with that token");
		}
		return new Reply(204, "application/json", new byte[0]);
	}

	/** The variant id of the basic authentication header; 401 without one. */
	private static String variant(Request request) {
		String auth = request.header("Authorization");
		if (auth == null || !auth.startsWith("Basic ")) {
			throw new Failure(401, "basic authentication required");
		}
		String credentials = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
		int colon = credentials.indexOf(':');
		if (colon <= 0) {
			throw new Failure(401, "credentials are id:secret");
		}
		return credentials.substring(0, colon);
	}

	/** The device registered under the token, or null. */
	public synchronized JsonObject device(String token) {
		return devices.get(token);
	}
}
