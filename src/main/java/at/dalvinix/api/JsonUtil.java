/*
 * Converts between JSON text and the API's DTO classes using one shared Gson configuration. A
 * static initializer sets up a single builder when the class loads, and each conversion builds a
 * Gson from it through getGson. Reading goes through fromJson or fromJsonList, which turn a Class
 * into a Gson Type via typeOf or listTypeOf by matching the class's simple name against a fixed
 * table of DTO names, falling back to Object when nothing matches. Writing goes through toJson
 * with the same configuration.
 */
package at.dalvinix.api;

import at.dalvinix.api.dto.AcceptReferralDTO;
import at.dalvinix.api.dto.AddRefereeDTO;
import at.dalvinix.api.dto.AppStartupDTO;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.api.dto.AuthorizeFirebaseUserWithMigrationDTO;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeManufacturerDTO;
import at.dalvinix.api.dto.BikeModelDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.api.dto.BoschDataDTO;
import at.dalvinix.api.dto.ConsentDTO;
import at.dalvinix.api.dto.CouponInfoDTO;
import at.dalvinix.api.dto.CreateNotificationTokenDTO;
import at.dalvinix.api.dto.CustomTokenDTO;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.api.dto.EmergencyContactDTO;
import at.dalvinix.api.dto.EmergencyContactUpdateDTO;
import at.dalvinix.api.dto.EmergencyDTO;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.FriendRequestDTO;
import at.dalvinix.api.dto.ImageCreationDTO;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.api.dto.LocationDTO;
import at.dalvinix.api.dto.LogoutRequestDTO;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.api.dto.MobilePurchaseDTO;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.api.dto.PasswordResetDTO;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.api.dto.ShortenUrlDTO;
import at.dalvinix.api.dto.SubscriptionInfoDTO;
import at.dalvinix.api.dto.SubscriptionPlanDTO;
import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.TourGroupCreationDTO;
import at.dalvinix.api.dto.TourGroupDTO;
import at.dalvinix.api.dto.TourGroupUpdateDTO;
import at.dalvinix.api.dto.TourShareDTO;
import at.dalvinix.api.dto.TourStatisticDTO;
import at.dalvinix.api.dto.TourUpdateDTO;
import at.dalvinix.api.dto.TrackerDeviceActionDTO;
import at.dalvinix.api.dto.TrackerDeviceActionStateDTO;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;
import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;
import at.dalvinix.api.dto.TrackerDeviceConfigurationDTO;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.api.dto.TrackerDeviceGeofenceDTO;
import at.dalvinix.api.dto.TrackerDeviceStatusDTO;
import at.dalvinix.api.dto.TrackerDeviceUpdateDTO;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.api.dto.UserUpdateDTO;
import at.dalvinix.api.dto.VoucherActivationDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * JSON Utility class
 * 
 */
public class JsonUtil {
	
	/**
	 * Public and mutable, and getGson reads it on every call, so any option other code adds to it
	 * after class loading takes effect on the next conversion everywhere; the shown code sets it
	 * only in the static block below.
	 */
	public static GsonBuilder gsonBuilder;
	
	static {
		// Runs once, when the class is first loaded, so the builder is configured before any
		// static method here can use it.
		gsonBuilder = new GsonBuilder();
		// Without this, Gson leaves null fields out of the output; with it, a DTO field holding
		// null is written as its key with the value null, which a receiver can tell apart from a
		// missing key.
		gsonBuilder.serializeNulls();
		gsonBuilder.disableHtmlEscaping();
		// Governs only how Date values are written by toJson; reading is handled by the
		// deserializer registered next, which does not use this pattern.
		gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		// Replaces only the reading side for Date: Gson still writes dates with the pattern above
		// but reads them as epoch milliseconds, so a Date that toJson wrote as a formatted string
		// is not accepted by this adapter when read back through fromJson.
		gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				// The JSON value must be a primitive holding milliseconds since the epoch; for
				// example 1500 becomes a Date one and a half seconds after the epoch. A quoted
				// number such as "1500" is parsed as well, but a formatted date string throws
				// NumberFormatException and a JSON object or array throws IllegalStateException.
				// JSON null does not reach this method; Gson yields a null Date for it.
				return new Date(json.getAsJsonPrimitive().getAsLong());
			}
		});
	}
	
	/**
	 * Converts JSON-String body to an object list of the specified type.
	 */
	public static <T> T fromJsonList(String json, Class modelType) {
		// The element type comes from listTypeOf, so for a class whose simple name is not in its
		// table the result is a List<Object> of Gson's generic maps, lists, strings and Double
		// numbers. T is unchecked, so a caller assigning this to a list of DTOs only gets
		// ClassCastException when it reads an element. A null or empty json string returns null,
		// not an empty list.
		return JsonUtil.getGson().fromJson(json, JsonUtil.listTypeOf(modelType));
	}

	/**
	 * Converts JSON-String body to an object of the specified type.
	 */
	public static <T> T fromJson(String json, Class modelType) {
		// Uses the same name lookup through typeOf; for an unmatched class Gson produces a generic
		// value, and the unchecked cast to T fails at the caller's assignment rather than inside
		// this method. Null or empty input returns null.
		return JsonUtil.getGson().fromJson(json, JsonUtil.typeOf(modelType));
	}

	/**
	 * Calls create() on the shared builder again on every conversion rather than keeping one result.
	 * Callers that convert often pay that cost each time.
	 */
	public static Gson getGson() {
		// The result reflects the builder state at this moment; a Gson instance, once returned, is
		// not changed by later edits to gsonBuilder.
		return gsonBuilder.create();
	}

	/**
	 * Maps a DTO class to the Gson Type List<ThatDTO>, which fromJsonList needs because a plain
	 * Class cannot carry a list's element type. Each branch uses its own anonymous TypeToken
	 * subclass, whose written type argument Gson reads back through reflection, which is why every
	 * DTO needs a literal here. A new DTO needs a branch here and one in typeOf, or both fall
	 * through to the Object fallback.
	 */
	public static Type listTypeOf(Class<?> clazz) {
		// Matching is by simple name only, ignoring case and package, so a class named UserDTO in
		// another package, or one named userdto, maps to this package's UserDTO. A null clazz
		// throws NullPointerException here.
		String simpleName = clazz.getSimpleName();
		// Each comparison covers the whole string, so order does not matter: TourDTO never matches
		// TourGroupDTO. For example BikeModelDTO.class fails the first seven tests, matches its
		// own branch and returns List<BikeModelDTO>.
		if ("AcceptReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AcceptReferralDTO>>() {}.getType();
		if ("AddRefereeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AddRefereeDTO>>() {}.getType();
		if ("AppStartupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AppStartupDTO>>() {}.getType();
		if ("AuthorizeFirebaseUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AuthorizeFirebaseUserDTO>>() {}.getType();
		if ("AuthorizeFirebaseUserWithMigrationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AuthorizeFirebaseUserWithMigrationDTO>>() {}.getType();
		if ("BikeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeDTO>>() {}.getType();
		if ("BikeManufacturerDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeManufacturerDTO>>() {}.getType();
		if ("BikeModelDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeModelDTO>>() {}.getType();
		if ("BikeUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeUpdateDTO>>() {}.getType();
		if ("BoschDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BoschDataDTO>>() {}.getType();
		if ("ConsentDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ConsentDTO>>() {}.getType();
		if ("CouponInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CouponInfoDTO>>() {}.getType();
		if ("CreateNotificationTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CreateNotificationTokenDTO>>() {}.getType();
		if ("CustomTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CustomTokenDTO>>() {}.getType();
		if ("EmergencyConfigDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyConfigDTO>>() {}.getType();
		if ("EmergencyConfigUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyConfigUpdateDTO>>() {}.getType();
		if ("EmergencyContactDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyContactDTO>>() {}.getType();
		if ("EmergencyContactUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyContactUpdateDTO>>() {}.getType();
		if ("EmergencyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyDTO>>() {}.getType();
		if ("EmptyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmptyDTO>>() {}.getType();
		if ("FriendRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<FriendRequestDTO>>() {}.getType();
		if ("ImageCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ImageCreationDTO>>() {}.getType();
		if ("ImageDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ImageDTO>>() {}.getType();
		if ("LiveTrackingPositionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LiveTrackingPositionDTO>>() {}.getType();
		if ("LocationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LocationDTO>>() {}.getType();
		if ("LogoutRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LogoutRequestDTO>>() {}.getType();
		if ("MedicalDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MedicalDataDTO>>() {}.getType();
		if ("MedicalDataUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MedicalDataUpdateDTO>>() {}.getType();
		if ("MobilePurchaseDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MobilePurchaseDTO>>() {}.getType();
		if ("NotificationSettingsDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<NotificationSettingsDTO>>() {}.getType();
		if ("NotificationSettingsUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<NotificationSettingsUpdateDTO>>() {}.getType();
		if ("PasswordResetDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<PasswordResetDTO>>() {}.getType();
		if ("PublicUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<PublicUserDTO>>() {}.getType();
		if ("ReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ReferralDTO>>() {}.getType();
		if ("ShortenUrlDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ShortenUrlDTO>>() {}.getType();
		if ("SubscriptionInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<SubscriptionInfoDTO>>() {}.getType();
		if ("SubscriptionPlanDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<SubscriptionPlanDTO>>() {}.getType();
		if ("TagDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TagDTO>>() {}.getType();
		if ("TourCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourCreationDTO>>() {}.getType();
		if ("TourDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourDTO>>() {}.getType();
		if ("TourGroupCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupCreationDTO>>() {}.getType();
		if ("TourGroupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupDTO>>() {}.getType();
		if ("TourGroupUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupUpdateDTO>>() {}.getType();
		if ("TourShareDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourShareDTO>>() {}.getType();
		if ("TourStatisticDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourStatisticDTO>>() {}.getType();
		if ("TourUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourUpdateDTO>>() {}.getType();
		if ("TrackerDeviceActionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActionDTO>>() {}.getType();
		if ("TrackerDeviceActionStateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActionStateDTO>>() {}.getType();
		if ("TrackerDeviceActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActivationDTO>>() {}.getType();
		if ("TrackerDeviceActivationValidationResult".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActivationValidationResult>>() {}.getType();
		if ("TrackerDeviceAlarmDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceAlarmDTO>>() {}.getType();
		if ("TrackerDeviceConfigurationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceConfigurationDTO>>() {}.getType();
		if ("TrackerDeviceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceDTO>>() {}.getType();
		if ("TrackerDeviceGeofenceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceGeofenceDTO>>() {}.getType();
		if ("TrackerDeviceStatusDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceStatusDTO>>() {}.getType();
		if ("TrackerDeviceUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceUpdateDTO>>() {}.getType();
		if ("UserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<UserDTO>>() {}.getType();
		if ("UserUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<UserUpdateDTO>>() {}.getType();
		if ("VoucherActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<VoucherActivationDTO>>() {}.getType();

		// Reached for any class not named above, such as String or Integer; Gson then fills the
		// list with its own generic values rather than instances of clazz.
		return new TypeToken<List<Object>>() {}.getType();
	}

	/**
	 * Single-object counterpart of listTypeOf with the same name table and matching rules. For a
	 * listed DTO class the returned Type is that same class, so the lookup changes the result only
	 * for same-named classes from other packages, which become this package's DTO, and for
	 * unlisted classes, which become Object.
	 */
	public static Type typeOf(Class<?> clazz) {
		String simpleName = clazz.getSimpleName();
		if ("AcceptReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AcceptReferralDTO>() {}.getType();
		if ("AddRefereeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AddRefereeDTO>() {}.getType();
		if ("AppStartupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AppStartupDTO>() {}.getType();
		if ("AuthorizeFirebaseUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AuthorizeFirebaseUserDTO>() {}.getType();
		if ("AuthorizeFirebaseUserWithMigrationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AuthorizeFirebaseUserWithMigrationDTO>() {}.getType();
		if ("BikeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeDTO>() {}.getType();
		if ("BikeManufacturerDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeManufacturerDTO>() {}.getType();
		if ("BikeModelDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeModelDTO>() {}.getType();
		if ("BikeUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeUpdateDTO>() {}.getType();
		if ("BoschDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BoschDataDTO>() {}.getType();
		if ("ConsentDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ConsentDTO>() {}.getType();
		if ("CouponInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CouponInfoDTO>() {}.getType();
		if ("CreateNotificationTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CreateNotificationTokenDTO>() {}.getType();
		if ("CustomTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CustomTokenDTO>() {}.getType();
		if ("EmergencyConfigDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyConfigDTO>() {}.getType();
		if ("EmergencyConfigUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyConfigUpdateDTO>() {}.getType();
		if ("EmergencyContactDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyContactDTO>() {}.getType();
		if ("EmergencyContactUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyContactUpdateDTO>() {}.getType();
		if ("EmergencyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyDTO>() {}.getType();
		if ("EmptyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmptyDTO>() {}.getType();
		if ("FriendRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<FriendRequestDTO>() {}.getType();
		if ("ImageCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ImageCreationDTO>() {}.getType();
		if ("ImageDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ImageDTO>() {}.getType();
		if ("LiveTrackingPositionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LiveTrackingPositionDTO>() {}.getType();
		if ("LocationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LocationDTO>() {}.getType();
		if ("LogoutRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LogoutRequestDTO>() {}.getType();
		if ("MedicalDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MedicalDataDTO>() {}.getType();
		if ("MedicalDataUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MedicalDataUpdateDTO>() {}.getType();
		if ("MobilePurchaseDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MobilePurchaseDTO>() {}.getType();
		if ("NotificationSettingsDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<NotificationSettingsDTO>() {}.getType();
		if ("NotificationSettingsUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<NotificationSettingsUpdateDTO>() {}.getType();
		if ("PasswordResetDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<PasswordResetDTO>() {}.getType();
		if ("PublicUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<PublicUserDTO>() {}.getType();
		if ("ReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ReferralDTO>() {}.getType();
		if ("ShortenUrlDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ShortenUrlDTO>() {}.getType();
		if ("SubscriptionInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<SubscriptionInfoDTO>() {}.getType();
		if ("SubscriptionPlanDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<SubscriptionPlanDTO>() {}.getType();
		if ("TagDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TagDTO>() {}.getType();
		if ("TourCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourCreationDTO>() {}.getType();
		if ("TourDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourDTO>() {}.getType();
		if ("TourGroupCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupCreationDTO>() {}.getType();
		if ("TourGroupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupDTO>() {}.getType();
		if ("TourGroupUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupUpdateDTO>() {}.getType();
		if ("TourShareDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourShareDTO>() {}.getType();
		if ("TourStatisticDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourStatisticDTO>() {}.getType();
		if ("TourUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourUpdateDTO>() {}.getType();
		if ("TrackerDeviceActionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActionDTO>() {}.getType();
		if ("TrackerDeviceActionStateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActionStateDTO>() {}.getType();
		if ("TrackerDeviceActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActivationDTO>() {}.getType();
		if ("TrackerDeviceActivationValidationResult".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActivationValidationResult>() {}.getType();
		if ("TrackerDeviceAlarmDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceAlarmDTO>() {}.getType();
		if ("TrackerDeviceConfigurationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceConfigurationDTO>() {}.getType();
		if ("TrackerDeviceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceDTO>() {}.getType();
		if ("TrackerDeviceGeofenceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceGeofenceDTO>() {}.getType();
		if ("TrackerDeviceStatusDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceStatusDTO>() {}.getType();
		if ("TrackerDeviceUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceUpdateDTO>() {}.getType();
		if ("UserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<UserDTO>() {}.getType();
		if ("UserUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<UserUpdateDTO>() {}.getType();
		if ("VoucherActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<VoucherActivationDTO>() {}.getType();

		// With Object as the target, Gson maps a JSON object to a map, an array to a list, a
		// number to Double, a string to String and a boolean to Boolean, whatever clazz was; for
		// example fromJson of {"id":5} with String.class yields a map whose id is 5.0.
		return new TypeToken<Object>() {}.getType();
	}

	/**
	 * Converts object to a JSON string.
	 */
	public static String toJson(Object objectToConvert) {
		// Gson writes the object by its runtime class, so fields declared in a subclass are
		// included; with the builder settings, null fields appear as null and Date fields use the
		// pattern from the static block. A null argument returns the four-character string null.
		return getGson().toJson(objectToConvert);
	}

}
