/*
 * Stands in for the number validation that app/viewmodel/PhoneValidationViewModel calls
 * (config.ApiConstants.numberValidationUrl(), property dalvinix.validation.url):
 * POST api/{v}/number/validation/request sends a code to the number, here recorded as the SMS
 * that would carry it (sentCode); POST api/{v}/number/validation/check compares the code entered
 * with the one sent to that number for that user, and marks the number validated when they match.
 */
package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NumberValidationServer extends StandIn {

	private final SecureRandom random = new SecureRandom();
	/** user + number -> the code sent and not yet checked */
	private final Map<String, String> pending = new HashMap<>();
	/** number -> the last code an SMS carried to it */
	private final Map<String, String> sent = new LinkedHashMap<>();
	/** user -> the number validated last */
	private final Map<String, String> validated = new HashMap<>();

	NumberValidationServer() {
		route("POST", "/api/{v}/number/validation/request", this::request);
		route("POST", "/api/{v}/number/validation/check", this::check);
	}

	private Reply request(Request request) {
		JsonObject body = request.json();
		String number = required(body, "number");
		String userId = required(body, "userId");
		String code = String.format("%06d", random.nextInt(1_000_000));
		pending.put(userId + "\n" + number, code);
		sent.put(number, code);
		return Reply.empty();
	}

	private Reply check(Request request) {
		JsonObject body = request.json();
		String number = required(body, "number");
		String userId = required(body, "userId");
		String code = string(body, "code");
		String expected = pending.get(userId + "\n" + number);
		if (expected == null) {
			throw new Failure(404, "no code was sent to " + number + " for this user");
		}
		if (!expected.equals(code)) {
			throw new Failure(400, "the code does not match");
		}
		pending.remove(userId + "\n" + number);
		validated.put(userId, number);
		return Reply.empty();
	}

	/** The code the last SMS to this number carried, or null: what the phone would receive. */
	public synchronized String sentCode(String number) {
		return sent.get(number);
	}

	/** The number the user validated last, or null. */
	public synchronized String validatedNumber(String userId) {
		return validated.get(userId);
	}
}
