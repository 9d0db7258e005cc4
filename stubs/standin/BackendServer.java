/*
 * Stands in for the app's REST backend: the host the controller clients of at.dalvinix.api.client
 * (Volley, base path set in app/di/AppModule) and app/network/TourUploadApi (OkHttp multipart)
 * call, at config.ApiConstants.apiUrl() (property dalvinix.api.url). It serves the paths those
 * clients build under /api/{apiVersion}/: users (authorize creates the account), tours with their
 * location and sensor files and live-tracking positions, bikes and the manufacturer catalogue,
 * images, emergency config, medical data, notification settings, friends, referral, tracker
 * devices, payment, the wrong-way check and URL shortening. It keeps in memory what the app sends,
 * with ids and versions it assigns, and answers from that: 401 without an ID token (or with one
 * naming another user), 403 for another user's data, 404 for an unknown id, 409 for a stale version
 * or a repeated purchase token. Subscription info answers unpaid; only grantPremium, a test's own
 * call, makes a user premium. Data that comes from elsewhere in the real service (the bike catalogue,
 * the tracker devices sold and what they report, the store's subscription tokens) is fed through
 * the public methods.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public final class BackendServer extends StandIn {

	/**
	 * Request header carrying the ID token; a missing header, a blank one and the text null are
	 * all refused in the same way by checkToken.
	 */
	private static final String ID_TOKEN = "DalviNix-ID-Token";
	/**
	 * Request header naming the calling user; caller requires it, while self and authorize fall
	 * back to the path id or the body's userId when it is missing or empty.
	 */
	private static final String USER_ID = "DalviNix-UserId";

	/**
	 * Fields a PUT /user/{id} body cannot overwrite: version and premiumUntil come from the server
	 * and grantPremium, and the three accepted... flags come only from the consent endpoint.
	 */
	private static final Set<String> USER_SERVER_FIELDS = set("id", "version", "premiumUntil",
			"sendLogsUntil", "emergencyGatewayId", "acceptedMarketingConsent", "acceptedPrivacyPolicy",
			"acceptedTerms", "basicCalreTorActive");
	/**
	 * Tour fields a PUT leaves as they are: routeUrl is set by the location-data upload, and
	 * source and startedAt are set at creation or by startTrackerTour.
	 */
	private static final Set<String> TOUR_SERVER_FIELDS = set("id", "version", "source", "startedAt",
			"routeUrl", "routePreviewImageUrl", "hwsRouteCompleted");
	/**
	 * For bikes and the per-user settings records, a PUT body cannot change only the id and the
	 * version.
	 */
	private static final Set<String> ID_AND_VERSION = set("id", "version");
	/**
	 * Tracker fields the alarms-config PUT cannot change; everything else in its body replaces
	 * what the device holds, the alarm flags and the config object included.
	 */
	private static final Set<String> TRACKER_SERVER_FIELDS = set("deviceId", "imei", "type", "status",
			"geofence", "currentTourId", "din1Connected");

	/**
	 * Asked by openEmergency for the user's open emergency, which it looks up by the user's
	 * emergencyGatewayId.
	 */
	private final GatewayServer gateway;

	/**
	 * Keyed by user id; insertion order makes searchUsers list users in the order they first
	 * authorized.
	 */
	private final Map<String, User> users = new LinkedHashMap<>();
	/**
	 * Tours, bikes and images are keyed by their generated item id, and LinkedHashMap keeps their
	 * listings in creation order.
	 */
	private final Map<String, Item> tours = new LinkedHashMap<>();
	private final Map<String, Item> bikes = new LinkedHashMap<>();
	private final Map<String, Item> images = new LinkedHashMap<>();
	/**
	 * The three settings stores are keyed by item id as well; the User record holds the ids of its
	 * own three records, one of each kind.
	 */
	private final Map<String, Item> emergencyConfigs = new HashMap<>();
	private final Map<String, Item> medicalData = new HashMap<>();
	private final Map<String, Item> notificationSettings = new HashMap<>();
	/**
	 * Keyed by device id; a lookup by IMEI scans the values in registration order.
	 */
	private final Map<String, Tracker> trackers = new LinkedHashMap<>();
	/**
	 * Keeps every request ever sent, answered ones included; findRequest looks a request up by
	 * sender and receiver.
	 */
	private final List<FriendRequest> friendRequests = new ArrayList<>();
	/**
	 * Keyed by the referrer's user id, not by the record's id, so each referrer has one record
	 * that counts its referees.
	 */
	private final Map<String, Item> referrals = new HashMap<>();
	/**
	 * Maps a referee to its referrer; a key here stops that referee from accepting another
	 * referral.
	 */
	private final Map<String, String> referrerOf = new HashMap<>();
	private final JsonArray manufacturers = new JsonArray();
	/**
	 * One counter gives ids to both manufacturers and models, so their ids never collide.
	 */
	private long catalogueIds;
	/**
	 * Store name to product tokens, filled only by setSubscriptionTokens.
	 */
	private final Map<String, List<String>> subscriptionTokens = new HashMap<>();
	/**
	 * Purchase token to the recorded purchase; the key makes each token usable once across all
	 * users, and insertion order gives oldest first.
	 */
	private final Map<String, JsonObject> purchases = new LinkedHashMap<>();
	/**
	 * Short code to long URL; shortenUrl looks up a URL here before it makes a new code.
	 */
	private final Map<String, String> shortUrls = new HashMap<>();
	private final Map<String, String> customTokens = new HashMap<>();
	private final List<JsonObject> wrongWayChecks = new ArrayList<>();
	private final List<JsonObject> appStartups = new ArrayList<>();
	private final List<JsonObject> passwordResets = new ArrayList<>();

	/** A record the app owns: its DTO as the clients read it, and what belongs to it. */
	private static final class Item {
		final String owner;
		final JsonObject dto;
		/**
		 * Set when the Item is made; update and the location upload reset it, and owned compares
		 * it with changedSince.
		 */
		long changedAt = System.currentTimeMillis();
		/**
		 * For a tour, the route as uploaded (unpacked when gzipped); for an image, the image
		 * bytes. sensorFile is kept exactly as sent.
		 */
		byte[] file;
		byte[] sensorFile;
		/**
		 * Live-tracking positions in arrival order, from addPosition or from a tracker's status
		 * reports; only tours fill it.
		 */
		final List<JsonObject> positions = new ArrayList<>();

		Item(String owner, JsonObject dto) {
			this.owner = owner;
			this.dto = dto;
		}
	}

	private static final class User {
		final JsonObject dto;
		/**
		 * Device id to messaging token; a body without a deviceID is stored under the key "null",
		 * and a second token for the same key replaces the first.
		 */
		final Map<String, String> messagingTokens = new LinkedHashMap<>();
		/**
		 * Accepted friends in the order of acceptance; answerFriendRequest adds each side to the
		 * other's set.
		 */
		final Set<String> friends = new LinkedHashSet<>();
		String emergencyConfigId;
		String medicalDataId;
		String notificationSettingsId;
		/**
		 * What subscription-info answers; after construction only grantPremium changes it.
		 */
		JsonObject subscription = new JsonObject();

		User(JsonObject dto) {
			this.dto = dto;
			subscription.addProperty("autoRenew", false);
			subscription.addProperty("premiumUntil", 0L);
			// unpaid: no product bought, and the store of the app's own build
			subscription.addProperty("productToken", "");
			subscription.addProperty("store", "PLAYSTORE");
		}
	}

	private static final class Tracker {
		final JsonObject dto;
		/**
		 * The user the device is activated for; it is null before activation and after removal,
		 * and a null owner lets any user activate the device.
		 */
		String owner;
		/**
		 * Both lists grow only through the public test methods, and the routes answer them newest
		 * first.
		 */
		final List<JsonObject> statusReports = new ArrayList<>();
		final List<JsonObject> alarms = new ArrayList<>();

		Tracker(JsonObject dto) {
			this.dto = dto;
		}
	}

	private static final class FriendRequest {
		final String from;
		final String to;
		/**
		 * Becomes ACCEPTED or DENIED once; sendFriendRequest can replace a denied request with a
		 * new SENT one.
		 */
		String status = "SENT";

		FriendRequest(String from, String to) {
			this.from = from;
			this.to = to;
		}
	}

	/**
	 * Registers each handler under an HTTP method and a path template; handlers read the {...}
	 * segments back with r.param. The routes under /files and /s lie outside the API prefix, and
	 * their handlers check no token.
	 */
	BackendServer(GatewayServer gateway) {
		this.gateway = gateway;
		// The version segment is a path parameter like {id}, and no handler reads it.
		String api = "/api/{v}";
		route("POST", api + "/application/startup", this::appStartup);

		route("POST", api + "/user/authorize", this::authorize);
		route("POST", api + "/user/request-password-reset", this::requestPasswordReset);
		route("GET", api + "/user/", this::searchUsers);
		route("GET", api + "/user/{id}", this::getUser);
		route("PUT", api + "/user/{id}", this::updateUser);
		route("POST", api + "/user/{id}/consent", this::consent);
		route("POST", api + "/user/{id}/notification-token", this::addNotificationToken);
		route("POST", api + "/user/{id}/logout", this::logout);
		route("POST", api + "/user/{id}/spoof", this::customToken);
		route("GET", api + "/user/{id}/subscription-info", this::subscriptionInfo);
		route("GET", api + "/user/{id}/open-emergency", this::openEmergency);
		// These GETs go through selfUser, so only the user of the path reads them; the record id
		// comes from the User, not from the path.
		route("GET", api + "/user/{id}/emergency-config", r -> Reply.ok(emergencyConfigs.get(selfUser(r).emergencyConfigId).dto.deepCopy()));
		route("GET", api + "/user/{id}/medical-data", r -> Reply.ok(medicalData.get(selfUser(r).medicalDataId).dto.deepCopy()));
		route("GET", api + "/user/{id}/notification-settings", r -> Reply.ok(notificationSettings.get(selfUser(r).notificationSettingsId).dto.deepCopy()));
		route("GET", api + "/user/{id}/tours", this::userTours);
		// Bikes are always listed in full; images take an optional changedSince in milliseconds
		// and then return only the records changed after it.
		route("GET", api + "/user/{id}/bikes", r -> Reply.ok(owned(bikes, self(r), null)));
		route("GET", api + "/user/{id}/images", r -> Reply.ok(owned(images, self(r), r.longQuery("changedSince"))));
		route("GET", api + "/user/{id}/tracker-devices", this::userTrackers);
		route("GET", api + "/user/{id}/referrals", this::userReferrals);
		route("GET", api + "/user/{id}/tour-statistics", this::tourStatistics);
		route("GET", api + "/user/{id}/friends", this::friends);
		route("GET", api + "/user/{id}/friend-requests", this::friendRequests);
		route("POST", api + "/user/{id}/friend-requests/{friendId}", this::sendFriendRequest);
		route("PUT", api + "/user/{id}/friend-requests/{friendId}/accept", r -> answerFriendRequest(r, "ACCEPTED"));
		route("PUT", api + "/user/{id}/friend-requests/{friendId}/deny", r -> answerFriendRequest(r, "DENIED"));

		route("POST", api + "/tour/", this::createTour);
		route("GET", api + "/tour/{tourId}", r -> Reply.ok(ownTour(r).dto.deepCopy()));
		route("PUT", api + "/tour/{tourId}", this::updateTour);
		route("DELETE", api + "/tour/{tourId}", this::deleteTour);
		route("POST", api + "/tour/{tourId}/location-data", this::uploadLocationData);
		route("POST", api + "/tour/{tourId}/sensor-data", this::uploadSensorData);
		route("POST", api + "/tour/{tourId}/live-tracking/position", this::addPosition);
		route("GET", api + "/tour/{tourId}/live-tracking/position", this::lastPosition);
		route("GET", api + "/tour/{tourId}/live-tracking/positions", this::positionsSince);
		route("POST", api + "/tour/{tourId}/finish-tracker-tour", this::finishTrackerTour);
		route("GET", "/files/tours/{tourId}/route", this::routeFile);

		route("POST", api + "/bike/", this::createBike);
		route("GET", api + "/bike/manufacturers", r -> {
			// Called only for its checks, so any known, signed-in user may read the catalogue.
			caller(r);
			return Reply.ok(manufacturers.deepCopy());
		});
		// Bikes and the settings records share update and delete: an owner check, an optional
		// version check, and only the id and version kept from the body.
		route("PUT", api + "/bike/{bikeId}", r -> update(r, bikes, r.param("bikeId"), ID_AND_VERSION));
		route("DELETE", api + "/bike/{bikeId}", r -> delete(r, bikes, r.param("bikeId")));

		route("POST", api + "/image/", this::createImage);
		route("DELETE", api + "/image/{imageId}", r -> delete(r, images, r.param("imageId")));
		route("GET", "/files/images/{imageId}", this::imageFile);

		route("PUT", api + "/emergency-config/{itemId}", r -> update(r, emergencyConfigs, r.param("itemId"), ID_AND_VERSION));
		route("PUT", api + "/medical-data/{itemId}", r -> update(r, medicalData, r.param("itemId"), ID_AND_VERSION));
		route("PUT", api + "/notification-setting/{itemId}", r -> update(r, notificationSettings, r.param("itemId"), ID_AND_VERSION));

		route("PUT", api + "/referral/accept", this::acceptReferral);

		route("GET", api + "/tracker-device/validate-for-activation", this::validateTracker);
		route("POST", api + "/tracker-device/activate", this::activateTracker);
		route("DELETE", api + "/tracker-device/{deviceId}/remove-from-user", this::removeTracker);
		// Alarms are sorted by their timestamp field and status reports by statusTimestamp, newest
		// first.
		route("GET", api + "/tracker-device/{deviceId}/alarms", r -> Reply.ok(newestFirst(ownTracker(r).alarms, "timestamp")));
		route("PUT", api + "/tracker-device/{deviceId}/alarms-config", this::trackerAlarmConfig);
		route("GET", api + "/tracker-device/{deviceId}/status-reports", r -> Reply.ok(newestFirst(ownTracker(r).statusReports, "statusTimestamp")));

		route("GET", api + "/payment/subscription-tokens/{store}", this::subscriptionTokens);
		route("POST", api + "/payment/complete-mobile", this::completeMobilePurchase);

		// The check is only recorded for wrongWayChecks to read, and the app gets an empty reply.
		route("POST", api + "/wrong-way-driver/bosch/check-position", this::checkPosition);

		route("POST", api + "/url/shorten", this::shortenUrl);
		// Short links are followed without a token.
		route("GET", "/s/{code}", this::shortUrl);
	}

	/** The base path the controller clients take. */
	String apiUrl() {
		return url() + "api/";
	}

	// ---- who calls

	/**
	 * The ID token must be there; where it is a JWT as Firebase issues them, its user must be the
	 * one the request names, and it must not have expired.
	 */
	private static void checkToken(Request r, String userId) {
		String token = r.header(ID_TOKEN);
		// A blank header or the text null is refused just like a missing one.
		if (token == null || token.trim().isEmpty() || "null".equals(token)) {
			throw new Failure(401, "no ID token");
		}
		// A token that is not a readable three-part JWT is accepted as it stands, with no user or
		// expiry check.
		JsonObject claims = claims(token);
		if (claims == null) {
			return;
		}
		// user_id is used when present and sub otherwise; when there is no subject or no user id
		// to compare, the user check is skipped.
		String subject = string(claims, "user_id") != null ? string(claims, "user_id") : string(claims, "sub");
		if (subject != null && userId != null && !subject.equals(userId)) {
			throw new Failure(401, "the ID token is not the token of user " + userId);
		}
		Long expires = number(claims, "exp");
		// exp is in seconds: exp 100 becomes 100000 ms, and the token fails once the clock is past
		// that.
		if (expires != null && TimeUnit.SECONDS.toMillis(expires) < System.currentTimeMillis()) {
			throw new Failure(401, "the ID token has expired");
		}
	}

	private static JsonObject claims(String token) {
		// The -1 limit keeps empty trailing parts, so a token ending in a dot still splits into
		// three parts.
		String[] parts = token.split("\\.", -1);
		if (parts.length != 3) {
			return null;
		}
		try {
			// Only the middle part, the claims, is read, as URL-safe Base64 text; a decoding or
			// parse failure gives null, and so do claims that are not a JSON object.
			JsonElement payload = JsonParser.parseString(
					new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
			return payload.isJsonObject() ? payload.getAsJsonObject() : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The known user who sends the request. */
	private String caller(Request r) {
		String userId = r.header(USER_ID);
		// The token is checked against the header's user before that user is looked up. A wrong or
		// expired token is therefore refused with 401 even for a known user, and an unknown user
		// also gets 401.
		checkToken(r, userId);
		if (userId == null || !users.containsKey(userId)) {
			throw new Failure(401, "unknown user " + userId);
		}
		return userId;
	}

	/**
	 * The user of the path, who must be the one who sends the request. A request without the
	 * DalviNix-UserId header speaks for the user of the path, as far as its token does.
	 */
	private String self(Request r) {
		String id = r.param("id");
		String userId = r.header(USER_ID);
		// When the header is missing or empty, the path id stands in for it, so only the token can
		// contradict the path.
		if (userId == null || userId.isEmpty()) {
			userId = id;
		}
		checkToken(r, userId);
		// The answer is 403 only when the header names another user; by this point the token has
		// been checked against the header's user.
		if (!id.equals(userId)) {
			throw new Failure(403, "user " + userId + " may not read or change user " + id);
		}
		// Existence is checked last, so with a good token an unknown path user gets 404, unlike
		// caller, which answers 401.
		if (!users.containsKey(id)) {
			throw new Failure(404, "unknown user " + id);
		}
		return id;
	}

	private User selfUser(Request r) {
		return users.get(self(r));
	}

	// ---- users

	private Reply authorize(Request r) {
		JsonObject body = r.json();
		String userId = r.header(USER_ID);
		// The header id wins; the body's userId is used only when the header is missing or empty.
		if (userId == null || userId.isEmpty()) {
			userId = string(body, "userId");
		}
		if (userId == null || userId.isEmpty()) {
			throw new Failure(400, "missing userId");
		}
		// The token is checked before any account exists, so a first sign-in with a JWT for
		// another user is refused before createUser runs.
		checkToken(r, userId);
		User user = users.get(userId);
		if (user == null) {
			// The first authorize creates the account and takes the email from the token's claims;
			// with a non-JWT token the claims are null and the account has no email.
			user = createUser(userId, claims(r.header(ID_TOKEN)));
		}
		// The language is overwritten on every authorize that carries one, and the version is not
		// bumped.
		if (string(body, "language") != null) {
			user.dto.addProperty("language", string(body, "language"));
		}
		String messagingToken = string(body, "messagingRegistrationToken");
		if (messagingToken != null) {
			// When deviceID is absent, the key is "null", so two such devices share one entry and
			// the later token wins.
			user.messagingTokens.put(String.valueOf(string(body, "deviceID")), messagingToken);
		}
		return Reply.ok(user.dto.deepCopy());
	}

	/**
	 * Builds the user DTO and the three settings records, each record owned by the user; the user
	 * goes into users only at the end.
	 */
	private User createUser(String userId, JsonObject claims) {
		JsonObject dto = new JsonObject();
		dto.addProperty("id", userId);
		dto.addProperty("version", 1);
		dto.addProperty("premiumUntil", 0L);
		// the id under which the emergency gateway and the EMS know the user
		dto.addProperty("emergencyGatewayId", UUID.randomUUID().toString());
		if (claims != null && string(claims, "email") != null) {
			dto.addProperty("email", string(claims, "email"));
		}
		// the settings and consents of a new account
		dto.addProperty("metricUnits", true);
		dto.addProperty("acceptedMarketingConsent", false);
		dto.addProperty("acceptedPrivacyPolicy", false);
		dto.addProperty("acceptedTerms", false);
		dto.addProperty("basicCalreTorActive", false);
		dto.addProperty("visibility", "FRIENDS");
		User user = new User(dto);
		// newItem stores the same object it is given, so the defaults added afterwards become part
		// of the stored record.
		user.emergencyConfigId = newItem(emergencyConfigs, userId, new JsonObject());
		JsonObject config = emergencyConfigs.get(user.emergencyConfigId).dto;
		config.add("contacts", new JsonArray());
		config.addProperty("emergencyCentralActive", false);
		user.medicalDataId = newItem(medicalData, userId, new JsonObject());
		JsonObject medical = medicalData.get(user.medicalDataId).dto;
		for (String list : new String[] {"language", "allergies", "drugs", "specials"}) {
			medical.add(list, new JsonArray());
		}
		medical.addProperty("gender", "UNKNOWN");
		medical.addProperty("bloodGroup", "UNSPECIFIED");
		medical.addProperty("diabetes", "UNSPECIFIED");
		user.notificationSettingsId = newItem(notificationSettings, userId, new JsonObject());
		JsonObject settings = notificationSettings.get(user.notificationSettingsId).dto;
		for (String kind : new String[] {"tourStatistic", "referralDone", "friendRequestAccepted", "friendRequestGet",
				"systemNotification", "offersAndDiscounts", "newsletter"}) {
			// nothing chosen yet; the ...Medium fields name the media the service offers for the kind
			settings.addProperty(kind, "NONE");
			settings.addProperty(kind + "Medium", kind.equals("newsletter") || kind.equals("offersAndDiscounts") ? "MAIL" : "MAIL_PUSH");
		}
		users.put(userId, user);
		return user;
	}

	/**
	 * No token or user check; once the body has an email, it is stored whole for passwordResets to
	 * read.
	 */
	private Reply requestPasswordReset(Request r) {
		JsonObject body = r.json();
		required(body, "email");
		passwordResets.add(body);
		return Reply.empty();
	}

	/**
	 * Recorded without any token check; userId is whatever the header says, JSON null when the
	 * header is absent.
	 */
	private Reply appStartup(Request r) {
		JsonObject body = r.json();
		body.addProperty("userId", r.header(USER_ID));
		appStartups.add(body);
		return Reply.empty();
	}

	private Reply getUser(Request r) {
		return Reply.ok(selfUser(r).dto.deepCopy());
	}

	private Reply updateUser(Request r) {
		User user = selfUser(r);
		// The version is checked before the body is applied, so a stale PUT changes nothing: with
		// the server at version 3, ?version=2 gives 409 and the user stays at 3.
		checkVersion(user.dto, r);
		replace(user.dto, r.json(), USER_SERVER_FIELDS);
		bump(user.dto);
		return Reply.ok(user.dto.deepCopy());
	}

	private Reply consent(Request r) {
		User user = selfUser(r);
		JsonObject body = r.json();
		// All three flags are set from the body on every call, and the version is bumped without a
		// version check.
		user.dto.addProperty("acceptedMarketingConsent", flag(body, "marketingConsent"));
		user.dto.addProperty("acceptedPrivacyPolicy", flag(body, "privacyPolicy"));
		user.dto.addProperty("acceptedTerms", flag(body, "terms"));
		bump(user.dto);
		return Reply.ok(user.dto.deepCopy());
	}

	private Reply addNotificationToken(Request r) {
		User user = selfUser(r);
		JsonObject body = r.json();
		user.messagingTokens.put(String.valueOf(string(body, "deviceID")), required(body, "messagingRegistrationToken"));
		return Reply.empty();
	}

	private Reply logout(Request r) {
		User user = selfUser(r);
		String token = string(r.json(), "messagingRegistrationToken");
		// Removes every device entry holding this token; when the body has no token, nothing
		// matches and nothing is removed.
		user.messagingTokens.values().removeIf(t -> t.equals(token));
		return Reply.empty();
	}

	private Reply customToken(Request r) {
		String userId = self(r);
		// A random UUID mapped to the user, which customTokenUser reads back.
		String token = UUID.randomUUID().toString();
		customTokens.put(token, userId);
		JsonObject dto = new JsonObject();
		dto.addProperty("token", token);
		return Reply.ok(dto);
	}

	private Reply subscriptionInfo(Request r) {
		User user = selfUser(r);
		return Reply.ok(user.subscription.deepCopy());
	}

	private Reply openEmergency(Request r) {
		String userId = self(r);
		JsonObject emergency = gateway.openEmergency(string(users.get(userId).dto, "emergencyGatewayId"));
		if (emergency == null) {
			throw new Failure(404, "user " + userId + " has no open emergency");
		}
		// The gateway's record is copied before userId and emergencyCenterAssigned are added, so
		// the gateway's object stays unchanged; the flag mirrors emergencyCentralActive of the
		// user's emergency config.
		JsonObject dto = emergency.deepCopy();
		dto.addProperty("userId", userId);
		Item config = emergencyConfigs.get(users.get(userId).emergencyConfigId);
		dto.addProperty("emergencyCenterAssigned", flag(config.dto, "emergencyCentralActive"));
		return Reply.ok(dto);
	}

	private Reply searchUsers(Request r) {
		String callerId = caller(r);
		String filter = r.query("filter");
		String needle = filter == null ? "" : filter.toLowerCase(Locale.ROOT);
		List<JsonObject> found = new ArrayList<>();
		for (User user : users.values()) {
			String id = string(user.dto, "id");
			// The caller and PRIVATE users are left out. An empty or missing filter lists everyone
			// else, and matching is case-insensitive because both sides are lower-cased.
			if (id.equals(callerId) || "PRIVATE".equals(string(user.dto, "visibility"))) {
				continue;
			}
			if (needle.isEmpty() || matches(user.dto, needle)) {
				found.add(publicUser(user));
			}
		}
		// This endpoint pages with page and count, while the tour list uses page and pageSize.
		Long page = r.longQuery("page");
		Long count = r.longQuery("count");
		return Reply.ok(page(found, page, count));
	}

	private static boolean matches(JsonObject user, String needle) {
		for (String field : new String[] {"displayName", "firstName", "lastName", "email"}) {
			String value = string(user, field);
			if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
				return true;
			}
		}
		return false;
	}

	private static JsonObject publicUser(User user) {
		JsonObject dto = new JsonObject();
		// Only these seven fields reach another user; email, consents and settings stay on the
		// server.
		for (String field : new String[] {"id", "version", "firstName", "lastName", "displayName", "country", "picture"}) {
			if (user.dto.has(field)) {
				dto.add(field, user.dto.get(field));
			}
		}
		return dto;
	}

	// ---- friends

	private Reply friends(Request r) {
		User user = selfUser(r);
		String search = r.query("search");
		List<JsonObject> list = new ArrayList<>();
		for (String friendId : user.friends) {
			User friend = users.get(friendId);
			// The search term is lower-cased and matched as in searchUsers; friends come out in
			// the order they were accepted.
			if (search == null || matches(friend.dto, search.toLowerCase(Locale.ROOT))) {
				list.add(publicUser(friend));
			}
		}
		return Reply.ok(GSON.toJsonTree(list));
	}

	private Reply friendRequests(Request r) {
		String userId = self(r);
		JsonArray list = new JsonArray();
		for (FriendRequest request : friendRequests) {
			// Accepted requests are left out because they show up as friends; denied ones stay in
			// the list with their status.
			if (request.status.equals("ACCEPTED") || !(request.from.equals(userId) || request.to.equals(userId))) {
				continue;
			}
			// For an incoming request the other user is the requester: B's request to A shows in
			// A's list as B with REQUESTER, and in B's list as A with ACCEPTOR.
			boolean incoming = request.to.equals(userId);
			JsonObject dto = new JsonObject();
			dto.add("user", publicUser(users.get(incoming ? request.from : request.to)));
			dto.addProperty("userType", incoming ? "REQUESTER" : "ACCEPTOR");
			dto.addProperty("status", request.status);
			list.add(dto);
		}
		return Reply.ok(list);
	}

	private FriendRequest findRequest(String from, String to) {
		for (FriendRequest request : friendRequests) {
			// Direction matters: a request from A to B is not found when looking for one from B to
			// A.
			if (request.from.equals(from) && request.to.equals(to)) {
				return request;
			}
		}
		return null;
	}

	private Reply sendFriendRequest(Request r) {
		User user = selfUser(r);
		String userId = r.param("id");
		String friendId = r.param("friendId");
		if (!users.containsKey(friendId)) {
			throw new Failure(404, "unknown user " + friendId);
		}
		// A request to oneself is also refused as already friends.
		if (friendId.equals(userId) || user.friends.contains(friendId)) {
			throw new Failure(409, "already friends");
		}
		FriendRequest request = findRequest(userId, friendId);
		// Only a pending request blocks a new one; a denied request is removed below and a fresh
		// SENT one is appended.
		if (request != null && request.status.equals("SENT")) {
			throw new Failure(409, "the request is already sent");
		}
		// When no request was found this removes null, which is never in the list, so nothing
		// changes.
		friendRequests.remove(request);
		friendRequests.add(new FriendRequest(userId, friendId));
		return Reply.empty();
	}

	private Reply answerFriendRequest(Request r, String status) {
		User user = selfUser(r);
		String userId = r.param("id");
		String friendId = r.param("friendId");
		// The lookup finds the request the friend sent to the path user, so only its receiver can
		// answer it.
		FriendRequest request = findRequest(friendId, userId);
		if (request == null || !request.status.equals("SENT")) {
			throw new Failure(404, "no open friend request from " + friendId);
		}
		request.status = status;
		// Friendship is mutual: each user is added to the other's set.
		if (status.equals("ACCEPTED")) {
			user.friends.add(friendId);
			users.get(friendId).friends.add(userId);
		}
		return Reply.empty();
	}

	// ---- records of one user, with versions

	private static String newItem(Map<String, Item> store, String owner, JsonObject dto) {
		// Any id or version already in the DTO is overwritten, so every new record starts at
		// version 1 with a fresh random id.
		String id = UUID.randomUUID().toString();
		dto.addProperty("id", id);
		dto.addProperty("version", 1);
		store.put(id, new Item(owner, dto));
		return id;
	}

	/** The item of the caller; another user's is as unknown as a missing one. */
	private Item ownItem(Request r, Map<String, Item> store, String id) {
		// caller runs first, so a missing token gives 401 before the id is looked up.
		String callerId = caller(r);
		Item item = store.get(id);
		if (item == null || !item.owner.equals(callerId)) {
			throw new Failure(404, "unknown id " + id);
		}
		return item;
	}

	private static void checkVersion(JsonObject dto, Request r) {
		// The version travels as a query parameter, and a write without it is not checked; the
		// stored value is compared as a Long, so ?version=4 against a stored 4 passes.
		Long version = r.longQuery("version");
		Long current = number(dto, "version");
		if (version != null && !version.equals(current)) {
			throw new Failure(409, "version " + version + " is stale, the server holds version " + current);
		}
	}

	private static void bump(JsonObject dto) {
		// Needs a version field in the DTO; each record bumped here is given one when it is
		// created.
		dto.addProperty("version", number(dto, "version") + 1);
	}

	/**
	 * PUT: the fields the server keeps stay, the fields the body names are the body's; a field the
	 * update does not carry (the notification media) stays as it was.
	 */
	private static void replace(JsonObject dto, JsonObject body, Set<String> kept) {
		// Fields in kept are skipped, so a body cannot move them, and fields the body leaves out
		// are not removed: a tour PUT carrying distance and routeUrl changes only distance.
		for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
			if (!kept.contains(entry.getKey())) {
				dto.add(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Steps in order: owner check (404), version check (409), field replace, bump, then changedAt,
	 * so the record appears in changedSince listings.
	 */
	private Reply update(Request r, Map<String, Item> store, String id, Set<String> kept) {
		Item item = ownItem(r, store, id);
		checkVersion(item.dto, r);
		replace(item.dto, r.json(), kept);
		bump(item.dto);
		item.changedAt = System.currentTimeMillis();
		return Reply.ok(item.dto.deepCopy());
	}

	/**
	 * The same owner and version checks as update; removing the Item also drops its files and
	 * positions.
	 */
	private Reply delete(Request r, Map<String, Item> store, String id) {
		Item item = ownItem(r, store, id);
		checkVersion(item.dto, r);
		store.remove(id);
		return Reply.empty();
	}

	private static JsonArray owned(Map<String, Item> store, String owner, Long changedSince) {
		JsonArray list = new JsonArray();
		for (Item item : store.values()) {
			// changedSince is strict, so a record changed in exactly that millisecond is left out;
			// each DTO is copied, so the list cannot change stored records.
			if (item.owner.equals(owner) && (changedSince == null || item.changedAt > changedSince)) {
				list.add(item.dto.deepCopy());
			}
		}
		return list;
	}

	private static JsonArray page(List<JsonObject> all, Long page, Long size) {
		int from = 0;
		int to = all.size();
		// With neither parameter the whole list comes back. Otherwise size defaults to 20 and page
		// to 0: 25 items with page 2 and size 10 give items 20 to 24, and a page past the end
		// gives an empty list.
		if (page != null || size != null) {
			int pageSize = size == null ? 20 : (int) (long) size;
			from = (int) Math.min(all.size(), (page == null ? 0 : page) * pageSize);
			to = Math.min(all.size(), from + pageSize);
		}
		return GSON.toJsonTree(all.subList(from, to)).getAsJsonArray();
	}

	// ---- tours

	private Reply createTour(Request r) {
		String userId = caller(r);
		JsonObject dto = r.json();
		// The route links are dropped from the body because only the location upload sets them; a
		// body without source becomes an APP tour.
		dto.remove("routeUrl");
		dto.remove("routePreviewImageUrl");
		if (string(dto, "source") == null) {
			dto.addProperty("source", "APP");
		}
		String id = newItem(tours, userId, dto);
		return Reply.ok(tours.get(id).dto.deepCopy());
	}

	private Item ownTour(Request r) {
		return ownItem(r, tours, r.param("tourId"));
	}

	private Reply updateTour(Request r) {
		return update(r, tours, r.param("tourId"), TOUR_SERVER_FIELDS);
	}

	private Reply deleteTour(Request r) {
		String tourId = r.param("tourId");
		// The tour is deleted first, so a failed owner or version check leaves the trackers alone;
		// after that, a tracker still pointing at the tour loses currentTourId.
		Reply reply = delete(r, tours, tourId);
		for (Tracker tracker : trackers.values()) {
			if (tourId.equals(string(tracker.dto, "currentTourId"))) {
				tracker.dto.remove("currentTourId");
			}
		}
		return reply;
	}

	private Reply userTours(Request r) {
		String userId = self(r);
		Long changedSince = r.longQuery("changedSince");
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : owned(tours, userId, changedSince)) {
			list.add(e.getAsJsonObject());
		}
		// Newest start first; a tour without startedAt sorts as 0, after every tour that has a
		// start time.
		list.sort(Comparator.comparing((JsonObject t) -> {
			Long started = number(t, "startedAt");
			return started == null ? 0L : started;
		}).reversed());
		// The tour list pages by pageSize, not count.
		return Reply.ok(page(list, r.longQuery("page"), r.longQuery("pageSize")));
	}

	private Reply uploadLocationData(Request r) throws IOException {
		// uploadTarget checks the multipart type before ownership.
		Item tour = uploadTarget(r);
		byte[] data = filePart(r, "uploaded_file");
		// Stored unpacked, so routeFile serves plain data whether or not the app gzipped it.
		tour.file = gunzipped(data);
		// The version is bumped so the app's next read sees the new routeUrl, and the new
		// changedAt puts the tour into changedSince lists.
		tour.dto.addProperty("routeUrl", url() + "files/tours/" + string(tour.dto, "id") + "/route");
		bump(tour.dto);
		tour.changedAt = System.currentTimeMillis();
		return Reply.ok(tour.dto.deepCopy());
	}

	private Reply uploadSensorData(Request r) {
		Item tour = uploadTarget(r);
		// Unlike the route, sensor data changes neither the version nor changedAt.
		tour.sensorFile = filePart(r, "uploaded_file");
		return Reply.ok(tour.dto.deepCopy());
	}

	private Item uploadTarget(Request r) {
		// The content type is checked before ownTour, so a request that is not multipart gets 400
		// even without a token.
		if (!r.contentType().startsWith("multipart/form-data")) {
			throw new Failure(400, "the upload is not multipart/form-data");
		}
		return ownTour(r);
	}

	/** The route as the app uploaded it; the app fetches it without a token. */
	private Reply routeFile(Request r) {
		Item tour = tours.get(r.param("tourId"));
		if (tour == null || tour.file == null) {
			throw new Failure(404, "no route for tour " + r.param("tourId"));
		}
		return Reply.bytes(tour.file, "application/octet-stream");
	}

	private static byte[] gunzipped(byte[] data) throws IOException {
		// Only data that starts with the two gzip header bytes is unpacked; anything else is kept
		// byte for byte.
		if (data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
			try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
				return in.readAllBytes();
			}
		}
		return data;
	}

	/** The content of the named part of a multipart/form-data body. */
	private static byte[] filePart(Request r, String name) {
		String type = r.contentType();
		int at = type.indexOf("boundary=");
		if (at < 0) {
			throw new Failure(400, "the multipart body names no boundary");
		}
		// The boundary is the text after boundary= up to the next semicolon, with quotes stripped:
		// boundary="abc"; x=y gives abc.
		String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
		byte[] body = r.body;
		// ISO-8859-1 turns each character into one byte, so the delimiter can be matched byte for
		// byte against the body.
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			// Skips the delimiter and the CRLF after it to reach the part's headers.
			int headersStart = start + delimiter.length + 2;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			// The part's content ends where a CRLF and the next delimiter begin; that CRLF belongs
			// to the delimiter, not to the content.
			int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
			// After the closing delimiter there are no headers or further delimiter, so the search
			// ends there, as it does for a cut-off body.
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			if (headers.contains("name=\"" + name + "\"")) {
				// The content starts after the blank line (CRLF CRLF, 4 bytes) that ends the
				// headers.
				return Arrays.copyOfRange(body, headersEnd + 4, next);
			}
			// +2 skips the CRLF, so start lands on the next --boundary.
			start = next + 2;
		}
		throw new Failure(400, "the multipart body has no part " + name);
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		// A plain search from index from; it returns -1 when the pattern is longer than the data
		// left.
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private Reply addPosition(Request r) {
		Item tour = ownTour(r);
		JsonObject position = r.json();
		// Only lat and lon are required; the position is stored as sent, and a missing time sorts
		// as 0.
		if (!position.has("lat") || !position.has("lon")) {
			throw new Failure(400, "a position needs lat and lon");
		}
		tour.positions.add(position);
		return Reply.empty();
	}

	/** Positions are shown to whoever follows the live link: any signed-in user may read them. */
	private Item followedTour(Request r) {
		caller(r);
		Item tour = tours.get(r.param("tourId"));
		if (tour == null) {
			throw new Failure(404, "unknown tour " + r.param("tourId"));
		}
		return tour;
	}

	private Reply lastPosition(Request r) {
		Item tour = followedTour(r);
		JsonObject last = null;
		for (JsonObject p : tour.positions) {
			// With >=, a later-added position wins a tie: of two positions with time 5, the second
			// one is returned.
			if (last == null || time(p) >= time(last)) {
				last = p;
			}
		}
		if (last == null) {
			throw new Failure(404, "tour " + r.param("tourId") + " has no position yet");
		}
		return Reply.ok(last.deepCopy());
	}

	private Reply positionsSince(Request r) {
		Item tour = followedTour(r);
		Long since = r.longQuery("since");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject p : tour.positions) {
			// since is strict, so since=5 leaves out a position at 5; the stable sort keeps
			// arrival order among equal times.
			if (since == null || time(p) > since) {
				list.add(p);
			}
		}
		list.sort(Comparator.comparingLong(BackendServer::time));
		return Reply.ok(GSON.toJsonTree(list));
	}

	private static long time(JsonObject position) {
		Long time = number(position, "time");
		return time == null ? 0 : time;
	}

	private Reply finishTrackerTour(Request r) {
		Item tour = ownTour(r);
		// Only tours with source TRACKER can be finished here.
		if (!"TRACKER".equals(string(tour.dto, "source"))) {
			throw new Failure(409, "tour " + r.param("tourId") + " is not recorded by a tracker");
		}
		tour.dto.addProperty("status", "FINISHED");
		bump(tour.dto);
		tour.changedAt = System.currentTimeMillis();
		// Clearing currentTourId ends live tracking: later status reports from the device add no
		// positions to this tour.
		for (Tracker tracker : trackers.values()) {
			if (r.param("tourId").equals(string(tracker.dto, "currentTourId"))) {
				tracker.dto.remove("currentTourId");
			}
		}
		return Reply.ok(tour.dto.deepCopy());
	}

	private Reply tourStatistics(Request r) {
		String userId = self(r);
		long now = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		long monthAgo = now - TimeUnit.DAYS.toMillis(30);
		double[] distance = new double[3];
		long[] duration = new long[3];
		int[] count = new int[3];
		for (Item tour : tours.values()) {
			if (!tour.owner.equals(userId)) {
				continue;
			}
			Long started = number(tour.dto, "startedAt");
			Long time = number(tour.dto, "duration");
			// Three buckets: 0 is all tours, 1 is tours started in the current calendar year of
			// the default time zone, 2 is tours started in the last 30 days. A tour without
			// startedAt counts only overall; one started 40 days ago within this year counts
			// overall and in thisYear, but not in last30Days.
			boolean[] in = {true, false, false};
			if (started != null) {
				calendar.setTimeInMillis(started);
				in[1] = calendar.get(Calendar.YEAR) == year;
				in[2] = started >= monthAgo;
			}
			for (int i = 0; i < 3; i++) {
				if (in[i]) {
					distance[i] += decimal(tour.dto, "distance");
					duration[i] += time == null ? 0 : time;
					count[i]++;
				}
			}
		}
		JsonObject dto = new JsonObject();
		String[] names = {"overall", "thisYear", "last30Days"};
		for (int i = 0; i < 3; i++) {
			// Distances are summed as double and sent as float; a tour without a duration adds 0
			// to the durations.
			dto.addProperty(names[i] + "Distance", (float) distance[i]);
			dto.addProperty(names[i] + "Duration", duration[i]);
			dto.addProperty(names[i] + "Tours", count[i]);
		}
		return Reply.ok(dto);
	}

	// ---- bikes and images

	private Reply createBike(Request r) {
		String userId = caller(r);
		// The body itself becomes the bike's DTO, with id and version set by newItem.
		String id = newItem(bikes, userId, r.json());
		return Reply.ok(bikes.get(id).dto.deepCopy());
	}

	private Reply createImage(Request r) {
		String userId = caller(r);
		JsonObject body = r.json();
		byte[] data;
		try {
			// The MIME decoder skips line breaks and other characters outside the Base64 alphabet;
			// a decoding failure is answered with 400.
			data = Base64.getMimeDecoder().decode(required(body, "imageData"));
		} catch (IllegalArgumentException e) {
			throw new Failure(400, "imageData is not Base64");
		}
		JsonObject dto = new JsonObject();
		for (String field : new String[] {"latitude", "longitude", "capturedAt"}) {
			if (body.has(field)) {
				dto.add(field, body.get(field));
			}
		}
		// Width over height, for example 1920 by 1080 gives about 1.78; the field is left out when
		// the bytes cannot be read as an image.
		Double aspectRatio = aspectRatio(data);
		if (aspectRatio != null) {
			dto.addProperty("aspectRatio", aspectRatio);
		}
		String id = newItem(images, userId, dto);
		images.get(id).file = data;
		// dto is the stored object, so these links are saved as well; both sizes point at the same
		// full file.
		dto.addProperty("largeImageUrl", url() + "files/images/" + id);
		dto.addProperty("smallImageUrl", url() + "files/images/" + id);
		return Reply.ok(dto.deepCopy());
	}

	private static Double aspectRatio(byte[] data) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			// ImageIO gives null for a format it cannot read, and that case and a zero height both
			// give null instead of a division.
			return image == null || image.getHeight() == 0 ? null : (double) image.getWidth() / image.getHeight();
		} catch (IOException | RuntimeException | LinkageError e) {
			return null;
		}
	}

	private Reply imageFile(Request r) {
		Item image = images.get(r.param("imageId"));
		if (image == null) {
			throw new Failure(404, "unknown image " + r.param("imageId"));
		}
		byte[] data = image.file;
		// The content type comes from the file's PNG or JPEG signature bytes, and other data goes
		// out as octet-stream; no token is needed.
		boolean png = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
		boolean jpeg = data.length > 1 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
		return Reply.bytes(data, png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream");
	}

	// ---- referral

	private Reply userReferrals(Request r) {
		String userId = self(r);
		JsonArray list = new JsonArray();
		// A user has at most one referral record, so the list holds zero or one entries.
		Item referral = referrals.get(userId);
		if (referral != null) {
			list.add(referral.dto.deepCopy());
		}
		return Reply.ok(list);
	}

	private Reply acceptReferral(Request r) {
		String callerId = caller(r);
		JsonObject body = r.json();
		String referee = required(body, "refereeId");
		String referrer = required(body, "referrerId");
		// A referee accepts only for itself and only once; referring oneself counts as already
		// referred.
		if (!referee.equals(callerId)) {
			throw new Failure(403, "user " + callerId + " may not accept a referral for " + referee);
		}
		if (!users.containsKey(referrer)) {
			throw new Failure(404, "unknown user " + referrer);
		}
		if (referrer.equals(referee) || referrerOf.containsKey(referee)) {
			throw new Failure(409, "user " + referee + " was already referred");
		}
		referrerOf.put(referee, referrer);
		Item referral = referrals.get(referrer);
		// The first referee creates the referrer's record with count 1; each later referee raises
		// the count and bumps the version.
		if (referral == null) {
			JsonObject dto = new JsonObject();
			dto.addProperty("id", UUID.randomUUID().toString());
			dto.addProperty("version", 1);
			dto.addProperty("status", "OPEN");
			dto.addProperty("refereeCount", 1);
			referrals.put(referrer, new Item(referrer, dto));
		} else {
			referral.dto.addProperty("refereeCount", number(referral.dto, "refereeCount") + 1);
			bump(referral.dto);
		}
		JsonObject answer = new JsonObject();
		// The voucher is the first 8 characters of a random UUID, upper-cased, and it is not
		// stored.
		answer.addProperty("voucherCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
		return Reply.ok(answer);
	}

	// ---- tracker devices

	private Tracker trackerByImei(String imei) {
		for (Tracker tracker : trackers.values()) {
			// Returns the first match in registration order; a null IMEI matches nothing.
			if (imei != null && imei.equals(string(tracker.dto, "imei"))) {
				return tracker;
			}
		}
		return null;
	}

	private Tracker ownTracker(Request r) {
		String callerId = caller(r);
		Tracker tracker = trackers.get(r.param("deviceId"));
		// An unowned device has a null owner, so every caller gets 404 for it.
		if (tracker == null || !callerId.equals(tracker.owner)) {
			throw new Failure(404, "unknown tracker device " + r.param("deviceId"));
		}
		return tracker;
	}

	private boolean premium(String userId) {
		Long until = number(users.get(userId).dto, "premiumUntil");
		// Premium holds only while premiumUntil lies in the future; a new user holds 0.
		return until != null && until > System.currentTimeMillis();
	}

	/** What stands between the user and the activation of the device with this IMEI. */
	private String nextStep(String userId, String imei) {
		// Checks run in this order: unknown IMEI, device owned by someone else, then premium. A
		// device already activated for the same user reaches the premium check again.
		Tracker tracker = trackerByImei(imei);
		if (tracker == null) {
			return "NONE_DUE_TO_INVALID_IMEI";
		}
		if (tracker.owner != null && !tracker.owner.equals(userId)) {
			return "CONTACT_SUPPORT";
		}
		return premium(userId) ? "ACTIVATE_DEVICE" : "SHOW_PREMIUM_SCREEN";
	}

	private Reply validateTracker(Request r) {
		String userId = caller(r);
		String imei = r.query("imei");
		String step = nextStep(userId, imei);
		JsonObject result = new JsonObject();
		result.addProperty("nextStep", step);
		// Once the caller is accepted, the step always goes back with status 200; errorMessage is
		// added for the three blocking steps and left out for ACTIVATE_DEVICE.
		switch (step) {
			case "NONE_DUE_TO_INVALID_IMEI":
				result.addProperty("errorMessage", "no tracker device has the IMEI " + imei);
				break;
			case "CONTACT_SUPPORT":
				result.addProperty("errorMessage", "the tracker device is activated for another user");
				break;
			case "SHOW_PREMIUM_SCREEN":
				result.addProperty("errorMessage", "a tracker device needs premium");
				break;
			default:
				break;
		}
		return Reply.ok(result);
	}

	private Reply activateTracker(Request r) {
		String userId = caller(r);
		String imei = required(r.json(), "imei");
		// The steps are the same as in validation, but here they become 404, 409 and 403; on
		// success the owner is set and the device's DTO is returned.
		switch (nextStep(userId, imei)) {
			case "NONE_DUE_TO_INVALID_IMEI":
				throw new Failure(404, "no tracker device has the IMEI " + imei);
			case "CONTACT_SUPPORT":
				throw new Failure(409, "the tracker device is activated for another user");
			case "SHOW_PREMIUM_SCREEN":
				throw new Failure(403, "a tracker device needs premium");
			default:
				Tracker tracker = trackerByImei(imei);
				tracker.owner = userId;
				return Reply.ok(tracker.dto.deepCopy());
		}
	}

	private Reply userTrackers(Request r) {
		String userId = self(r);
		JsonArray list = new JsonArray();
		for (Tracker tracker : trackers.values()) {
			if (userId.equals(tracker.owner)) {
				list.add(tracker.dto.deepCopy());
			}
		}
		return Reply.ok(list);
	}

	private Reply removeTracker(Request r) {
		Tracker tracker = ownTracker(r);
		// The device stays registered with its settings and any currentTourId; only its owner is
		// cleared.
		tracker.owner = null;
		return Reply.empty();
	}

	private Reply trackerAlarmConfig(Request r) {
		Tracker tracker = ownTracker(r);
		// No version check; the body replaces every field except the server fields.
		replace(tracker.dto, r.json(), TRACKER_SERVER_FIELDS);
		return Reply.ok(tracker.dto.deepCopy());
	}

	private static JsonArray newestFirst(List<JsonObject> list, String timeField) {
		// Sorts a copy, so the stored list keeps arrival order; an entry without the time field
		// sorts last, as 0.
		List<JsonObject> sorted = new ArrayList<>(list);
		sorted.sort(Comparator.comparingLong((JsonObject o) -> {
			Long time = number(o, timeField);
			return time == null ? 0 : time;
		}).reversed());
		return GSON.toJsonTree(sorted).getAsJsonArray();
	}

	// ---- payment

	private Reply subscriptionTokens(Request r) {
		caller(r);
		// An unknown store answers an empty list, not 404.
		List<String> tokens = subscriptionTokens.getOrDefault(r.param("store"), Collections.emptyList());
		return Reply.ok(GSON.toJsonTree(tokens));
	}

	/**
	 * Records the purchase. It grants nothing: the purchase can't be checked with the store here,
	 * so the user stays unpaid until a test calls grantPremium.
	 */
	private Reply completeMobilePurchase(Request r) {
		String userId = caller(r);
		JsonObject purchase = r.json();
		String token = required(purchase, "purchaseToken");
		// A purchase token used before, by any user, gives 409.
		if (purchases.containsKey(token)) {
			throw new Failure(409, "the purchase token is already used");
		}
		purchase.addProperty("userId", userId);
		purchases.put(token, purchase);
		return Reply.empty();
	}

	// ---- wrong-way check and URL shortening

	private Reply checkPosition(Request r) {
		String userId = caller(r);
		JsonObject check = r.json();
		// Only checks that jsonPayload is present; its content is stored without being read.
		required(check, "jsonPayload");
		check.addProperty("userId", userId);
		wrongWayChecks.add(check);
		return Reply.empty();
	}

	private Reply shortenUrl(Request r) {
		caller(r);
		String longUrl = required(r.json(), "url");
		String code = null;
		// Reuses the code of a URL already shortened, so shortening the same URL twice gives one
		// link.
		for (Map.Entry<String, String> entry : shortUrls.entrySet()) {
			if (entry.getValue().equals(longUrl)) {
				code = entry.getKey();
			}
		}
		if (code == null) {
			// A new code is the number of stored links plus one in base 36, followed by four
			// random hex characters: with 35 links stored, the next code starts with 10.
			code = Integer.toString(shortUrls.size() + 1, 36) + UUID.randomUUID().toString().substring(0, 4);
			shortUrls.put(code, longUrl);
		}
		JsonObject dto = new JsonObject();
		dto.addProperty("url", url() + "s/" + code);
		return Reply.ok(dto);
	}

	private Reply shortUrl(Request r) {
		String longUrl = shortUrls.get(r.param("code"));
		if (longUrl == null) {
			throw new Failure(404, "unknown short link " + r.param("code"));
		}
		return Reply.redirect(longUrl);
	}

	// ---- what comes from elsewhere in the real service: fed by a test or the start

	/** Adds a model to the bike catalogue (under its manufacturer); returns the model id. */
	public synchronized long addBikeModel(String manufacturer, String model, Integer engineSizeCcm, Integer powerKw) {
		// The manufacturer is found by exact name or created. Its id and the model's id both come
		// from the one counter: a new manufacturer gets 1 and its first model 2, and a second
		// model gets 3.
		JsonObject maker = null;
		for (JsonElement e : manufacturers) {
			if (manufacturer.equals(string(e.getAsJsonObject(), "name"))) {
				maker = e.getAsJsonObject();
			}
		}
		if (maker == null) {
			maker = new JsonObject();
			maker.addProperty("id", ++catalogueIds);
			maker.addProperty("name", manufacturer);
			maker.add("models", new JsonArray());
			manufacturers.add(maker);
		}
		JsonObject entry = new JsonObject();
		long id = ++catalogueIds;
		entry.addProperty("id", id);
		entry.addProperty("modelName", model);
		// A null engine size or power is stored as JSON null.
		entry.addProperty("engineSizeCcm", engineSizeCcm);
		entry.addProperty("powerKw", powerKw);
		maker.getAsJsonArray("models").add(entry);
		return id;
	}

	/** A tracker device as it leaves the factory, not yet activated; returns its device id. */
	public synchronized String registerTrackerDevice(String imei, String type) {
		// The device starts without an owner; a repeated IMEI is stored too, but lookups by IMEI
		// return the first device registered with it.
		JsonObject dto = new JsonObject();
		String deviceId = UUID.randomUUID().toString();
		dto.addProperty("deviceId", deviceId);
		dto.addProperty("imei", imei);
		dto.addProperty("type", type);
		// as a new device is set up: alarms off, charging on need, sleep mode off
		for (String alarm : new String[] {"batteryAlarm", "theftAlarm", "movementAlarm", "ignitionAlarm",
				"disconnectedAlarm", "tourNotification", "recordDaytour", "emergencyAlertActive"}) {
			dto.addProperty(alarm, false);
		}
		dto.addProperty("alarmCountdownTime", 60);
		JsonObject config = new JsonObject();
		config.addProperty("batteryChargeMode", "OnNeed");
		config.addProperty("sleepMode", "Disable");
		config.addProperty("geofenceRadius", 100);
		dto.add("config", config);
		trackers.put(deviceId, new Tracker(dto));
		return deviceId;
	}

	/** The tracker device as the backend holds it, with "owner" the user it is activated for. */
	public synchronized JsonObject trackerDevice(String deviceId) {
		Tracker tracker = trackers.get(deviceId);
		if (tracker == null) {
			return null;
		}
		JsonObject copy = tracker.dto.deepCopy();
		// An unowned device shows owner as JSON null.
		copy.addProperty("owner", tracker.owner);
		return copy;
	}

	/**
	 * A status report the device sends (the fields of TrackerDeviceStatusDTO); while the device
	 * records a tour its position goes to the tour's live tracking.
	 */
	public synchronized void reportTrackerStatus(String imei, JsonObject status) {
		Tracker tracker = knownTracker(imei);
		JsonObject report = status.deepCopy();
		// A report without its own time is stamped with the current time, so it can be sorted and
		// used as the position's time.
		if (!report.has("statusTimestamp")) {
			report.addProperty("statusTimestamp", System.currentTimeMillis());
		}
		tracker.statusReports.add(report);
		// The latest report also becomes the device's status field, which the alarms-config PUT
		// cannot change.
		tracker.dto.add("status", report.deepCopy());
		// With no current tour the lookup is of null, which finds nothing, so no position is
		// added.
		Item tour = tours.get(string(tracker.dto, "currentTourId"));
		if (tour != null && report.has("latitude") && report.has("longitude")) {
			JsonObject position = new JsonObject();
			position.add("lat", report.get("latitude"));
			position.add("lon", report.get("longitude"));
			// the figures the server holds for every position; a tracker reports no altitude or accuracy
			position.addProperty("alt", 0);
			position.addProperty("acc", 0);
			position.addProperty("speed", 0);
			// speed stays 0 unless the report gives one.
			if (report.has("speed")) {
				position.add("speed", report.get("speed"));
			}
			position.add("time", report.get("statusTimestamp"));
			tour.positions.add(position);
		}
	}

	/** An alarm the device raises (a TrackerDeviceAlarmDTO type such as THEFT). */
	public synchronized void raiseTrackerAlarm(String imei, String type) {
		JsonObject alarm = new JsonObject();
		alarm.addProperty("timestamp", System.currentTimeMillis());
		alarm.addProperty("type", type);
		// knownTracker throws for an unknown IMEI before anything is stored.
		knownTracker(imei).alarms.add(alarm);
	}

	/** The device starts recording a tour for its user; returns the tour id. */
	public synchronized String startTrackerTour(String imei) {
		Tracker tracker = knownTracker(imei);
		// The tour is owned by the device's user, so it shows in that user's tour list and can be
		// finished by that user.
		if (tracker.owner == null) {
			throw new IllegalStateException("tracker " + imei + " is not activated");
		}
		JsonObject dto = new JsonObject();
		dto.addProperty("source", "TRACKER");
		dto.addProperty("status", "STARTED");
		dto.addProperty("startedAt", System.currentTimeMillis());
		// a tour as the server holds every tour: with its figures, none ridden yet
		for (String figure : new String[] {"distance", "duration", "pauseDuration", "altitudeUp", "altitudeDown", "topSpeed"}) {
			dto.addProperty(figure, 0);
		}
		String tourId = newItem(tours, tracker.owner, dto);
		// Starting again points the device at the new tour, and the old tour stays STARTED.
		tracker.dto.addProperty("currentTourId", tourId);
		return tourId;
	}

	private Tracker knownTracker(String imei) {
		Tracker tracker = trackerByImei(imei);
		if (tracker == null) {
			throw new IllegalArgumentException("no tracker device has the IMEI " + imei);
		}
		return tracker;
	}

	/** The subscription products the store sells, as /payment/subscription-tokens lists them. */
	public synchronized void setSubscriptionTokens(String store, String... tokens) {
		// Replaces the store's list with a copy of the given tokens.
		subscriptionTokens.put(store, new ArrayList<>(Arrays.asList(tokens)));
	}

	/** Makes the user premium until the given time: only a test calls this. */
	public synchronized void grantPremium(String userId, long untilMillis, String store) {
		User user = users.get(userId);
		if (user == null) {
			throw new IllegalArgumentException("unknown user " + userId);
		}
		user.dto.addProperty("premiumUntil", untilMillis);
		// The version is bumped, so an app holding the old version gets 409 on its next PUT;
		// autoRenew and productToken keep their values.
		bump(user.dto);
		user.subscription.addProperty("premiumUntil", untilMillis);
		user.subscription.addProperty("store", store);
	}

	// ---- what the backend recorded, for a test to read

	/** The user's messaging tokens by device id. */
	public synchronized Map<String, String> messagingTokens(String userId) {
		User user = users.get(userId);
		// Returns a copy; an unknown user gives an empty map.
		return user == null ? Collections.emptyMap() : new LinkedHashMap<>(user.messagingTokens);
	}

	/** The wrong-way check positions the user sent, oldest first. */
	public synchronized List<JsonObject> wrongWayChecks(String userId) {
		return GatewayServer.byUser(wrongWayChecks, userId);
	}

	/** The app starts the user reported, oldest first. */
	public synchronized List<JsonObject> appStartups(String userId) {
		return GatewayServer.byUser(appStartups, userId);
	}

	/** The mobile purchases the user completed, oldest first. */
	public synchronized List<JsonObject> purchases(String userId) {
		// Purchases are passed in insertion order, which is the order they were completed.
		return GatewayServer.byUser(new ArrayList<>(purchases.values()), userId);
	}

	/** The tours the user holds on the server, as GET /user/{id}/tours answers them (unsorted). */
	public synchronized List<JsonObject> tours(String userId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : owned(tours, userId, null)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	/** Whether the tour has its route (the uploaded location data) on the server. */
	public synchronized boolean hasRoute(String tourId) {
		Item tour = tours.get(tourId);
		return tour != null && tour.file != null;
	}

	/** Whether the tour has its uploaded sensor data on the server. */
	public synchronized boolean hasSensorData(String tourId) {
		Item tour = tours.get(tourId);
		return tour != null && tour.sensorFile != null;
	}

	/** The live-tracking positions the tour received, oldest first (none for an unknown tour). */
	public synchronized List<JsonObject> positions(String tourId) {
		Item tour = tours.get(tourId);
		return tour == null ? new ArrayList<>() : new ArrayList<>(tour.positions);
	}

	/** The user's record as the backend holds it (null for an unknown user). */
	public synchronized JsonObject user(String userId) {
		User user = users.get(userId);
		return user == null ? null : user.dto.deepCopy();
	}

	/** The user's notification settings as the app last stored them. */
	public synchronized JsonObject notificationSettings(String userId) {
		User user = users.get(userId);
		return user == null ? null : notificationSettings.get(user.notificationSettingsId).dto.deepCopy();
	}

	/** The password resets asked for, oldest first. */
	public synchronized List<JsonObject> passwordResets() {
		return new ArrayList<>(passwordResets);
	}

	/** The user's friends' ids. */
	public synchronized Set<String> friendsOf(String userId) {
		User user = users.get(userId);
		return user == null ? Collections.emptySet() : new LinkedHashSet<>(user.friends);
	}

	/** The status of the friend request from one user to another (SENT, ACCEPTED, DENIED), or null. */
	public synchronized String friendRequestStatus(String from, String to) {
		FriendRequest request = findRequest(from, to);
		return request == null ? null : request.status;
	}

	/** The user who referred the given user, or null. */
	public synchronized String referrerOf(String userId) {
		return referrerOf.get(userId);
	}

	/** The user a custom token (from /user/{id}/spoof) stands for, or null. */
	public synchronized String customTokenUser(String token) {
		return customTokens.get(token);
	}

	private static Set<String> set(String... names) {
		// Returns a mutable HashSet; these sets are only ever asked contains.
		return new HashSet<>(Arrays.asList(names));
	}
}
