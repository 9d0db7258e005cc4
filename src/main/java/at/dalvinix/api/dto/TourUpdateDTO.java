/*
 * Carries the fields sent to change a tour: altitude figures, bike, distance and duration, group,
 * images, name, pause time, status and top speed. Callers fill it through the setters, and Gson
 * writes it under the @SerializedName keys. With Gson's default settings, fields left null are
 * omitted from the JSON. There are no getters, and groupId has no setter, so on an object built in
 * code groupId stays null unless Gson fills it when reading. equals, hashCode and toString cover
 * the same 14 fields in the same order.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class TourUpdateDTO {

	/**
	 * A separate type from TourShareDTO.StatusEnum despite having the same constants, so a status
	 * must be converted to move between the two, for example through valueOf(name()).
	 */
	public enum StatusEnum {

		STARTED,
		PAUSED,
		FINISHED
	};

	@SerializedName("altitudeDown")
	private Integer altitudeDown = null;

	@SerializedName("altitudeMax")
	private Integer altitudeMax = null;

	@SerializedName("altitudeMin")
	private Integer altitudeMin = null;

	@SerializedName("altitudeUp")
	private Integer altitudeUp = null;

	@SerializedName("bikeId")
	private String bikeId = null;

	@SerializedName("distance")
	private Float distance = null;

	@SerializedName("duration")
	private Long duration = null;

	@SerializedName("groupId")
	private String groupId = null;

	@SerializedName("imageIds")
	private List<String> imageIds = null;

	@SerializedName("name")
	private String name = null;

	@SerializedName("pauseDuration")
	private Long pauseDuration = null;

	@SerializedName("status")
	private StatusEnum status = null;

	@SerializedName("sumAltitude")
	private Integer sumAltitude = null;

	@SerializedName("topSpeed")
	private Float topSpeed = null;

	/**
	 * Each setter overwrites its field with the given value, null included; under Gson's default
	 * settings a null field is left out of the written JSON.
	 */
	public void setAltitudeDown(Integer altitudeDown) {
		this.altitudeDown = altitudeDown;
	}

	public void setAltitudeMax(Integer altitudeMax) {
		this.altitudeMax = altitudeMax;
	}

	public void setAltitudeMin(Integer altitudeMin) {
		this.altitudeMin = altitudeMin;
	}

	public void setAltitudeUp(Integer altitudeUp) {
		this.altitudeUp = altitudeUp;
	}

	public void setBikeId(String bikeId) {
		this.bikeId = bikeId;
	}

	public void setDistance(Float distance) {
		this.distance = distance;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show up in this
	 * object's JSON, equals and hashCode.
	 */
	public void setImageIds(List<String> imageIds) {
		this.imageIds = imageIds;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPauseDuration(Long pauseDuration) {
		this.pauseDuration = pauseDuration;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setSumAltitude(Integer sumAltitude) {
		this.sumAltitude = sumAltitude;
	}

	public void setTopSpeed(Float topSpeed) {
		this.topSpeed = topSpeed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass equality keeps subclass instances from ever matching.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TourUpdateDTO _TourUpdateDTO = (TourUpdateDTO) o;
		// Null-safe comparison of all 14 fields; the Float fields use Float.equals, so NaN equals
		// NaN while 0.0f and -0.0f differ.
		return Objects.equals(this.altitudeDown, _TourUpdateDTO.altitudeDown) && Objects.equals(this.altitudeMax, _TourUpdateDTO.altitudeMax)
				&& Objects.equals(this.altitudeMin, _TourUpdateDTO.altitudeMin) && Objects.equals(this.altitudeUp, _TourUpdateDTO.altitudeUp)
				&& Objects.equals(this.bikeId, _TourUpdateDTO.bikeId) && Objects.equals(this.distance, _TourUpdateDTO.distance)
				&& Objects.equals(this.duration, _TourUpdateDTO.duration) && Objects.equals(this.groupId, _TourUpdateDTO.groupId)
				&& Objects.equals(this.imageIds, _TourUpdateDTO.imageIds) && Objects.equals(this.name, _TourUpdateDTO.name)
				&& Objects.equals(this.pauseDuration, _TourUpdateDTO.pauseDuration) && Objects.equals(this.status, _TourUpdateDTO.status)
				&& Objects.equals(this.sumAltitude, _TourUpdateDTO.sumAltitude) && Objects.equals(this.topSpeed, _TourUpdateDTO.topSpeed);
	}

	@Override
	public int hashCode() {
		// Uses the same 17/31 folding over the same fields that equals compares, so objects that
		// compare equal always hash alike; null fields add 0.
		int result = 17;
		result = 31 * result + Objects.hashCode(altitudeDown);
		result = 31 * result + Objects.hashCode(altitudeMax);
		result = 31 * result + Objects.hashCode(altitudeMin);
		result = 31 * result + Objects.hashCode(altitudeUp);
		result = 31 * result + Objects.hashCode(bikeId);
		result = 31 * result + Objects.hashCode(distance);
		result = 31 * result + Objects.hashCode(duration);
		result = 31 * result + Objects.hashCode(groupId);
		result = 31 * result + Objects.hashCode(imageIds);
		result = 31 * result + Objects.hashCode(name);
		result = 31 * result + Objects.hashCode(pauseDuration);
		result = 31 * result + Objects.hashCode(status);
		result = 31 * result + Objects.hashCode(sumAltitude);
		result = 31 * result + Objects.hashCode(topSpeed);
		return result;
	}

	@Override
	public String toString() {
		// Null fields print as null, and imageIds prints in List.toString form.
		StringBuilder sb = new StringBuilder();
		sb.append("class TourUpdateDTO {\n");

		sb.append("  altitudeDown: ").append(altitudeDown).append("\n");
		sb.append("  altitudeMax: ").append(altitudeMax).append("\n");
		sb.append("  altitudeMin: ").append(altitudeMin).append("\n");
		sb.append("  altitudeUp: ").append(altitudeUp).append("\n");
		sb.append("  bikeId: ").append(bikeId).append("\n");
		sb.append("  distance: ").append(distance).append("\n");
		sb.append("  duration: ").append(duration).append("\n");
		sb.append("  groupId: ").append(groupId).append("\n");
		sb.append("  imageIds: ").append(imageIds).append("\n");
		sb.append("  name: ").append(name).append("\n");
		sb.append("  pauseDuration: ").append(pauseDuration).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("  sumAltitude: ").append(sumAltitude).append("\n");
		sb.append("  topSpeed: ").append(topSpeed).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
