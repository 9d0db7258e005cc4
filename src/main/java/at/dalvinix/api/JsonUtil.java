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
	 * Shared by every conversion in this class. The field is public and not final, so other code
	 * can replace or change the builder that each later getGson call reads.
	 */
	public static GsonBuilder gsonBuilder;
	
	static {
		// Configured once when the class loads. Everything done to the builder here applies to
		// every Gson returned by getGson.
		gsonBuilder = new GsonBuilder();
		gsonBuilder.e();
		gsonBuilder.c();
		// The pattern expects milliseconds and a numeric zone offset such as +0100. Z is the RFC
		// 822 offset, so an ISO style "Z" suffix or a colon inside the offset does not fit it.
		gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		// The adapter registered here for Date turns the incoming element into a Date through the
		// Date(long) constructor. That constructor reads its argument as milliseconds since the
		// Unix epoch.
		gsonBuilder.d(Date.class, new JsonDeserializer<Date>() {
			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				// A value that is whole seconds rather than milliseconds comes out as a moment a
				// thousand times too close to the epoch.
				return new Date(json.f().u());
			}
		});
	}
	
	/**
	 * Converts JSON-String body to an object list of the specified type.
	 */
	public static <T> T fromJsonList(String json, Class modelType) {
		// The result is an unchecked cast to whatever T the caller assigns it to. A mismatch
		// between modelType and the target variable only fails later, as a ClassCastException
		// where an element is used. A modelType that listTypeOf does not know yields a list whose
		// elements are not DTO instances.
		return JsonUtil.getGson().fromJson(json, JsonUtil.listTypeOf(modelType));
	}

	/**
	 * Converts JSON-String body to an object of the specified type.
	 */
	public static <T> T fromJson(String json, Class modelType) {
		// As with fromJsonList, T is inferred from the caller's assignment and is not checked
		// against modelType. A class that typeOf does not know falls back to Object, so the result
		// is not an instance of modelType.
		return JsonUtil.getGson().fromJson(json, JsonUtil.typeOf(modelType));
	}

	/**
	 * Calls b() on the shared builder again on every conversion rather than keeping one result.
	 * Callers that convert often pay that cost each time.
	 */
	public static Gson getGson() {
		return gsonBuilder.b();
	}

	/**
	 * Maps a DTO class to the generic List type of that class. An anonymous TypeToken subclass is
	 * needed at each branch because a List element type written in code is otherwise erased at
	 * runtime.
	 */
	public static Type listTypeOf(Class<?> clazz) {
		// Matching is by simple name only and ignores case. A class from another package with one
		// of these simple names gets this package's DTO type instead of its own. A null clazz
		// throws NullPointerException here.
		String simpleName = clazz.getSimpleName();
		// Every DTO that should deserialize as a typed list needs a branch here and a matching
		// branch in typeOf. The two lists must be kept in step, or one method returns the typed
		// form while the other falls back.
		if ("AcceptReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AcceptReferralDTO>>() {}.e();
		if ("AddRefereeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AddRefereeDTO>>() {}.e();
		if ("AppStartupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AppStartupDTO>>() {}.e();
		if ("AuthorizeFirebaseUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AuthorizeFirebaseUserDTO>>() {}.e();
		if ("AuthorizeFirebaseUserWithMigrationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<AuthorizeFirebaseUserWithMigrationDTO>>() {}.e();
		if ("BikeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeDTO>>() {}.e();
		if ("BikeManufacturerDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeManufacturerDTO>>() {}.e();
		if ("BikeModelDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeModelDTO>>() {}.e();
		if ("BikeUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BikeUpdateDTO>>() {}.e();
		if ("BoschDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<BoschDataDTO>>() {}.e();
		if ("ConsentDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ConsentDTO>>() {}.e();
		if ("CouponInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CouponInfoDTO>>() {}.e();
		if ("CreateNotificationTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CreateNotificationTokenDTO>>() {}.e();
		if ("CustomTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<CustomTokenDTO>>() {}.e();
		if ("EmergencyConfigDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyConfigDTO>>() {}.e();
		if ("EmergencyConfigUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyConfigUpdateDTO>>() {}.e();
		if ("EmergencyContactDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyContactDTO>>() {}.e();
		if ("EmergencyContactUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyContactUpdateDTO>>() {}.e();
		if ("EmergencyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmergencyDTO>>() {}.e();
		if ("EmptyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<EmptyDTO>>() {}.e();
		if ("FriendRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<FriendRequestDTO>>() {}.e();
		if ("ImageCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ImageCreationDTO>>() {}.e();
		if ("ImageDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ImageDTO>>() {}.e();
		if ("LiveTrackingPositionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LiveTrackingPositionDTO>>() {}.e();
		if ("LocationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LocationDTO>>() {}.e();
		if ("LogoutRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<LogoutRequestDTO>>() {}.e();
		if ("MedicalDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MedicalDataDTO>>() {}.e();
		if ("MedicalDataUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MedicalDataUpdateDTO>>() {}.e();
		if ("MobilePurchaseDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<MobilePurchaseDTO>>() {}.e();
		if ("NotificationSettingsDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<NotificationSettingsDTO>>() {}.e();
		if ("NotificationSettingsUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<NotificationSettingsUpdateDTO>>() {}.e();
		if ("PasswordResetDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<PasswordResetDTO>>() {}.e();
		if ("PublicUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<PublicUserDTO>>() {}.e();
		if ("ReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ReferralDTO>>() {}.e();
		if ("ShortenUrlDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<ShortenUrlDTO>>() {}.e();
		if ("SubscriptionInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<SubscriptionInfoDTO>>() {}.e();
		if ("SubscriptionPlanDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<SubscriptionPlanDTO>>() {}.e();
		if ("TagDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TagDTO>>() {}.e();
		if ("TourCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourCreationDTO>>() {}.e();
		if ("TourDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourDTO>>() {}.e();
		if ("TourGroupCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupCreationDTO>>() {}.e();
		if ("TourGroupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupDTO>>() {}.e();
		if ("TourGroupUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourGroupUpdateDTO>>() {}.e();
		if ("TourShareDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourShareDTO>>() {}.e();
		if ("TourStatisticDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourStatisticDTO>>() {}.e();
		if ("TourUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TourUpdateDTO>>() {}.e();
		if ("TrackerDeviceActionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActionDTO>>() {}.e();
		if ("TrackerDeviceActionStateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActionStateDTO>>() {}.e();
		if ("TrackerDeviceActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActivationDTO>>() {}.e();
		if ("TrackerDeviceActivationValidationResult".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceActivationValidationResult>>() {}.e();
		if ("TrackerDeviceAlarmDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceAlarmDTO>>() {}.e();
		if ("TrackerDeviceConfigurationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceConfigurationDTO>>() {}.e();
		if ("TrackerDeviceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceDTO>>() {}.e();
		if ("TrackerDeviceGeofenceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceGeofenceDTO>>() {}.e();
		if ("TrackerDeviceStatusDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceStatusDTO>>() {}.e();
		if ("TrackerDeviceUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<TrackerDeviceUpdateDTO>>() {}.e();
		if ("UserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<UserDTO>>() {}.e();
		if ("UserUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<UserUpdateDTO>>() {}.e();
		if ("VoucherActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<List<VoucherActivationDTO>>() {}.e();

		// Fallback for any class not listed above. The elements are then built with no DTO type
		// information, so they are not instances of the requested class.
		return new TypeToken<List<Object>>() {}.e();
	}

	/**
	 * Same name lookup as listTypeOf, but for a single object. Matching is by simple name,
	 * ignoring case, and a null clazz throws NullPointerException.
	 */
	public static Type typeOf(Class<?> clazz) {
		// Two classes with the same simple name in different packages resolve to the same DTO type
		// here.
		String simpleName = clazz.getSimpleName();
		if ("AcceptReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AcceptReferralDTO>() {}.e();
		if ("AddRefereeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AddRefereeDTO>() {}.e();
		if ("AppStartupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AppStartupDTO>() {}.e();
		if ("AuthorizeFirebaseUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AuthorizeFirebaseUserDTO>() {}.e();
		if ("AuthorizeFirebaseUserWithMigrationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<AuthorizeFirebaseUserWithMigrationDTO>() {}.e();
		if ("BikeDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeDTO>() {}.e();
		if ("BikeManufacturerDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeManufacturerDTO>() {}.e();
		if ("BikeModelDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeModelDTO>() {}.e();
		if ("BikeUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BikeUpdateDTO>() {}.e();
		if ("BoschDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<BoschDataDTO>() {}.e();
		if ("ConsentDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ConsentDTO>() {}.e();
		if ("CouponInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CouponInfoDTO>() {}.e();
		if ("CreateNotificationTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CreateNotificationTokenDTO>() {}.e();
		if ("CustomTokenDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<CustomTokenDTO>() {}.e();
		if ("EmergencyConfigDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyConfigDTO>() {}.e();
		if ("EmergencyConfigUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyConfigUpdateDTO>() {}.e();
		if ("EmergencyContactDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyContactDTO>() {}.e();
		if ("EmergencyContactUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyContactUpdateDTO>() {}.e();
		if ("EmergencyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmergencyDTO>() {}.e();
		if ("EmptyDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<EmptyDTO>() {}.e();
		if ("FriendRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<FriendRequestDTO>() {}.e();
		if ("ImageCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ImageCreationDTO>() {}.e();
		if ("ImageDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ImageDTO>() {}.e();
		if ("LiveTrackingPositionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LiveTrackingPositionDTO>() {}.e();
		if ("LocationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LocationDTO>() {}.e();
		if ("LogoutRequestDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<LogoutRequestDTO>() {}.e();
		if ("MedicalDataDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MedicalDataDTO>() {}.e();
		if ("MedicalDataUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MedicalDataUpdateDTO>() {}.e();
		if ("MobilePurchaseDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<MobilePurchaseDTO>() {}.e();
		if ("NotificationSettingsDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<NotificationSettingsDTO>() {}.e();
		if ("NotificationSettingsUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<NotificationSettingsUpdateDTO>() {}.e();
		if ("PasswordResetDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<PasswordResetDTO>() {}.e();
		if ("PublicUserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<PublicUserDTO>() {}.e();
		if ("ReferralDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ReferralDTO>() {}.e();
		if ("ShortenUrlDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<ShortenUrlDTO>() {}.e();
		if ("SubscriptionInfoDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<SubscriptionInfoDTO>() {}.e();
		if ("SubscriptionPlanDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<SubscriptionPlanDTO>() {}.e();
		if ("TagDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TagDTO>() {}.e();
		if ("TourCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourCreationDTO>() {}.e();
		if ("TourDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourDTO>() {}.e();
		if ("TourGroupCreationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupCreationDTO>() {}.e();
		if ("TourGroupDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupDTO>() {}.e();
		if ("TourGroupUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourGroupUpdateDTO>() {}.e();
		if ("TourShareDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourShareDTO>() {}.e();
		if ("TourStatisticDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourStatisticDTO>() {}.e();
		if ("TourUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TourUpdateDTO>() {}.e();
		if ("TrackerDeviceActionDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActionDTO>() {}.e();
		if ("TrackerDeviceActionStateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActionStateDTO>() {}.e();
		if ("TrackerDeviceActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActivationDTO>() {}.e();
		if ("TrackerDeviceActivationValidationResult".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceActivationValidationResult>() {}.e();
		if ("TrackerDeviceAlarmDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceAlarmDTO>() {}.e();
		if ("TrackerDeviceConfigurationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceConfigurationDTO>() {}.e();
		if ("TrackerDeviceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceDTO>() {}.e();
		if ("TrackerDeviceGeofenceDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceGeofenceDTO>() {}.e();
		if ("TrackerDeviceStatusDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceStatusDTO>() {}.e();
		if ("TrackerDeviceUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<TrackerDeviceUpdateDTO>() {}.e();
		if ("UserDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<UserDTO>() {}.e();
		if ("UserUpdateDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<UserUpdateDTO>() {}.e();
		if ("VoucherActivationDTO".equalsIgnoreCase(simpleName))
			return new TypeToken<VoucherActivationDTO>() {}.e();

		// Unknown classes end up here. The parsed value is then not an instance of the class that
		// was passed in.
		return new TypeToken<Object>() {}.e();
	}

	/**
	 * Converts object to a JSON string.
	 */
	public static String toJson(Object objectToConvert) {
		// Serializes with the same shared configuration, so Date fields are written using the date
		// pattern set on the builder above.
		return getGson().toJson(objectToConvert);
	}

}
