/*
 * Holds a shared tour's data (tour figures, bike details and user details) as a plain data object
 * that Gson reads and writes through the @SerializedName keys, since the class has no setters or
 * getters. Every field starts as null and stays null when its key is absent from the JSON. equals,
 * hashCode and toString all walk the same 24 fields in the same order, so a field added to the
 * class must be added to all three, or equal objects could hash differently.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class TourShareDTO {

	/**
	 * Status of the tour
	 */
	public enum StatusEnum {

		/**
		 * Gson maps these constants by their exact names, so the JSON status must be STARTED,
		 * PAUSED or FINISHED; with Gson's default enum handling any other string reads as null.
		 */
		STARTED,
		PAUSED,
		FINISHED
	};

	@SerializedName("altitude")
	private Integer altitude = null;

	@SerializedName("bikeBrand")
	private String bikeBrand = null;

	@SerializedName("bikeColor")
	private String bikeColor = null;

	@SerializedName("bikeEngineSizeCCM")
	private Integer bikeEngineSizeCCM = null;

	@SerializedName("bikeId")
	private String bikeId = null;

	/**
	 * Compared and hashed through List.equals and List.hashCode, so two lists holding the same ids
	 * in a different order make the objects unequal.
	 */
	@SerializedName("bikeImageIds")
	private List<String> bikeImageIds = null;

	@SerializedName("bikeModel")
	private String bikeModel = null;

	@SerializedName("bikePowerKW")
	private Integer bikePowerKW = null;

	@SerializedName("bikeProfileImage")
	private String bikeProfileImage = null;

	@SerializedName("bikeRegistrationDate")
	private Long bikeRegistrationDate = null;

	@SerializedName("distance")
	private Float distance = null;

	@SerializedName("duration")
	private Long duration = null;

	@SerializedName("id")
	private String id = null;

	@SerializedName("imageIds")
	private List<String> imageIds = null;

	@SerializedName("socialPreviewImage")
	private String socialPreviewImage = null;

	@SerializedName("started")
	private Long started = null;

	@SerializedName("status")
	private StatusEnum status = null;

	@SerializedName("topSpeed")
	private Float topSpeed = null;

	@SerializedName("tourURL")
	private String tourURL = null;

	@SerializedName("userFirstname")
	private String userFirstname = null;

	@SerializedName("userHasPremium")
	private Boolean userHasPremium = null;

	@SerializedName("userId")
	private String userId = null;

	@SerializedName("userLastname")
	private String userLastname = null;

	@SerializedName("userProfileImage")
	private String userProfileImage = null;

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// TourShareDTO, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TourShareDTO tourShareDTO = (TourShareDTO) o;
		// Objects.equals treats two nulls as equal, so two objects with no data compare equal; the
		// Float fields go through Float.equals, where NaN matches NaN but 0.0f and -0.0f differ.
		return Objects.equals(this.altitude, tourShareDTO.altitude) && Objects.equals(this.bikeBrand, tourShareDTO.bikeBrand)
				&& Objects.equals(this.bikeColor, tourShareDTO.bikeColor)
				&& Objects.equals(this.bikeEngineSizeCCM, tourShareDTO.bikeEngineSizeCCM) && Objects.equals(this.bikeId, tourShareDTO.bikeId)
				&& Objects.equals(this.bikeImageIds, tourShareDTO.bikeImageIds) && Objects.equals(this.bikeModel, tourShareDTO.bikeModel)
				&& Objects.equals(this.bikePowerKW, tourShareDTO.bikePowerKW)
				&& Objects.equals(this.bikeProfileImage, tourShareDTO.bikeProfileImage)
				&& Objects.equals(this.bikeRegistrationDate, tourShareDTO.bikeRegistrationDate)
				&& Objects.equals(this.distance, tourShareDTO.distance) && Objects.equals(this.duration, tourShareDTO.duration)
				&& Objects.equals(this.id, tourShareDTO.id) && Objects.equals(this.imageIds, tourShareDTO.imageIds)
				&& Objects.equals(this.socialPreviewImage, tourShareDTO.socialPreviewImage) && Objects.equals(this.started, tourShareDTO.started)
				&& Objects.equals(this.status, tourShareDTO.status) && Objects.equals(this.topSpeed, tourShareDTO.topSpeed)
				&& Objects.equals(this.tourURL, tourShareDTO.tourURL) && Objects.equals(this.userFirstname, tourShareDTO.userFirstname)
				&& Objects.equals(this.userHasPremium, tourShareDTO.userHasPremium) && Objects.equals(this.userId, tourShareDTO.userId)
				&& Objects.equals(this.userLastname, tourShareDTO.userLastname)
				&& Objects.equals(this.userProfileImage, tourShareDTO.userProfileImage);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds each field in with result = 31 * result + hash, a null field
		// adding 0; the int arithmetic may overflow and wrap, which does not matter for a hash.
		// Reordering these lines changes the value but keeps it consistent with equals, as long as
		// the same fields are used.
		int result = 17;
		result = 31 * result + Objects.hashCode(altitude);
		result = 31 * result + Objects.hashCode(bikeBrand);
		result = 31 * result + Objects.hashCode(bikeColor);
		result = 31 * result + Objects.hashCode(bikeEngineSizeCCM);
		result = 31 * result + Objects.hashCode(bikeId);
		result = 31 * result + Objects.hashCode(bikeImageIds);
		result = 31 * result + Objects.hashCode(bikeModel);
		result = 31 * result + Objects.hashCode(bikePowerKW);
		result = 31 * result + Objects.hashCode(bikeProfileImage);
		result = 31 * result + Objects.hashCode(bikeRegistrationDate);
		result = 31 * result + Objects.hashCode(distance);
		result = 31 * result + Objects.hashCode(duration);
		result = 31 * result + Objects.hashCode(id);
		result = 31 * result + Objects.hashCode(imageIds);
		result = 31 * result + Objects.hashCode(socialPreviewImage);
		result = 31 * result + Objects.hashCode(started);
		result = 31 * result + Objects.hashCode(status);
		result = 31 * result + Objects.hashCode(topSpeed);
		result = 31 * result + Objects.hashCode(tourURL);
		result = 31 * result + Objects.hashCode(userFirstname);
		result = 31 * result + Objects.hashCode(userHasPremium);
		result = 31 * result + Objects.hashCode(userId);
		result = 31 * result + Objects.hashCode(userLastname);
		result = 31 * result + Objects.hashCode(userProfileImage);
		return result;
	}

	@Override
	public String toString() {
		// Prints one indented line per field; null fields print as null, and lists print in
		// List.toString form such as [a, b].
		StringBuilder sb = new StringBuilder();
		sb.append("class TourShareDTO {\n");

		sb.append("  altitude: ").append(altitude).append("\n");
		sb.append("  bikeBrand: ").append(bikeBrand).append("\n");
		sb.append("  bikeColor: ").append(bikeColor).append("\n");
		sb.append("  bikeEngineSizeCCM: ").append(bikeEngineSizeCCM).append("\n");
		sb.append("  bikeId: ").append(bikeId).append("\n");
		sb.append("  bikeImageIds: ").append(bikeImageIds).append("\n");
		sb.append("  bikeModel: ").append(bikeModel).append("\n");
		sb.append("  bikePowerKW: ").append(bikePowerKW).append("\n");
		sb.append("  bikeProfileImage: ").append(bikeProfileImage).append("\n");
		sb.append("  bikeRegistrationDate: ").append(bikeRegistrationDate).append("\n");
		sb.append("  distance: ").append(distance).append("\n");
		sb.append("  duration: ").append(duration).append("\n");
		sb.append("  id: ").append(id).append("\n");
		sb.append("  imageIds: ").append(imageIds).append("\n");
		sb.append("  socialPreviewImage: ").append(socialPreviewImage).append("\n");
		sb.append("  started: ").append(started).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("  topSpeed: ").append(topSpeed).append("\n");
		sb.append("  tourURL: ").append(tourURL).append("\n");
		sb.append("  userFirstname: ").append(userFirstname).append("\n");
		sb.append("  userHasPremium: ").append(userHasPremium).append("\n");
		sb.append("  userId: ").append(userId).append("\n");
		sb.append("  userLastname: ").append(userLastname).append("\n");
		sb.append("  userProfileImage: ").append(userProfileImage).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
