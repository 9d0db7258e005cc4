/*
 * Holds the fields of a tour to be created, as a JSON body mapped by Gson. Each field carries a
 * @SerializedName key equal to its own name and is a boxed type that stays null until a setter
 * assigns it. Setters store the given value as is, with no checks. equals, hashCode and toString
 * each walk the same sixteen fields in the same order, so instances with equal field values
 * compare equal, hash alike and print alike.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * TourCreationDTO
 */
public class TourCreationDTO {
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

  /**
   * Compared through Float.equals in equals, so a NaN distance equals another NaN, while 0.0f and
   * -0.0f count as different.
   */
  @SerializedName("distance")
  private Float distance = null;

  @SerializedName("duration")
  private Long duration = null;

  @SerializedName("groupId")
  private String groupId = null;

  /**
   * The list is compared with List.equals, which needs the same elements in the same order, and is
   * printed with the list's own toString, for example [a, b].
   */
  @SerializedName("imageIds")
  private List<String> imageIds = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("pauseDuration")
  private Long pauseDuration = null;

  /**
   * Gets or Sets source
   */
  public enum SourceEnum {
    APP,
    
    TRACKER
  }

  @SerializedName("source")
  private SourceEnum source = null;

  @SerializedName("startedAt")
  private Long startedAt = null;

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Status values map to JSON by constant name in the same way, and the field holds one of them
     * or null.
     */
    STARTED,
    
    PAUSED,
    
    FINISHED
  }

  @SerializedName("status")
  private StatusEnum status = null;

  @SerializedName("sumAltitude")
  private Integer sumAltitude = null;

  @SerializedName("topSpeed")
  private Float topSpeed = null;


  /**
   * Set altitudeDown
   * @param altitudeDown
  **/
  public void setAltitudeDown(Integer altitudeDown) {
    this.altitudeDown = altitudeDown;
  }
  /**
   * Set altitudeMax
   * @param altitudeMax
  **/
  public void setAltitudeMax(Integer altitudeMax) {
    this.altitudeMax = altitudeMax;
  }
  /**
   * Set altitudeMin
   * @param altitudeMin
  **/
  public void setAltitudeMin(Integer altitudeMin) {
    this.altitudeMin = altitudeMin;
  }
  /**
   * Set altitudeUp
   * @param altitudeUp
  **/
  public void setAltitudeUp(Integer altitudeUp) {
    this.altitudeUp = altitudeUp;
  }
  /**
   * Set bikeId
   * @param bikeId
  **/
  public void setBikeId(String bikeId) {
    this.bikeId = bikeId;
  }
   @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // TourCreationDTO, even with equal fields. It also rejects null before the cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TourCreationDTO tourCreationDTO = (TourCreationDTO) o;
    // Objects.equals treats two nulls as equal and a null against a value as unequal, so an unset
    // field matches only another unset field. The && chain stops at the first field that differs.
    return Objects.equals(this.altitudeDown, tourCreationDTO.altitudeDown) &&
        Objects.equals(this.altitudeMax, tourCreationDTO.altitudeMax) &&
        Objects.equals(this.altitudeMin, tourCreationDTO.altitudeMin) &&
        Objects.equals(this.altitudeUp, tourCreationDTO.altitudeUp) &&
        Objects.equals(this.bikeId, tourCreationDTO.bikeId) &&
        Objects.equals(this.distance, tourCreationDTO.distance) &&
        Objects.equals(this.duration, tourCreationDTO.duration) &&
        Objects.equals(this.groupId, tourCreationDTO.groupId) &&
        Objects.equals(this.imageIds, tourCreationDTO.imageIds) &&
        Objects.equals(this.name, tourCreationDTO.name) &&
        Objects.equals(this.pauseDuration, tourCreationDTO.pauseDuration) &&
        Objects.equals(this.source, tourCreationDTO.source) &&
        Objects.equals(this.startedAt, tourCreationDTO.startedAt) &&
        Objects.equals(this.status, tourCreationDTO.status) &&
        Objects.equals(this.sumAltitude, tourCreationDTO.sumAltitude) &&
        Objects.equals(this.topSpeed, tourCreationDTO.topSpeed);
  }
  /**
   * Set distance
   * @param distance
  **/
  public void setDistance(Float distance) {
    this.distance = distance;
  }

  /**
   * Set duration
   * @param duration
  **/
  public void setDuration(Long duration) {
    this.duration = duration;
  }

  /**
   * Set imageIds
   * @param imageIds
  **/
  public void setImageIds(List<String> imageIds) {
    // Stores the caller's list reference, not a copy, so later changes made through that list also
    // change this object's equals, hashCode and toString results.
    this.imageIds = imageIds;
  }


  @Override
  public int hashCode() {
    // Uses the 17-seed, times-31 polynomial over exactly the fields equals compares, so equal
    // objects get equal codes. Objects.hashCode gives 0 for null, and int overflow simply wraps.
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
    result = 31 * result + Objects.hashCode(source);
    result = 31 * result + Objects.hashCode(startedAt);
    result = 31 * result + Objects.hashCode(status);
    result = 31 * result + Objects.hashCode(sumAltitude);
    result = 31 * result + Objects.hashCode(topSpeed);
    return result;
  }
  /**
   * Set name
   * @param name
  **/
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Set pauseDuration
   * @param pauseDuration
  **/
  public void setPauseDuration(Long pauseDuration) {
    this.pauseDuration = pauseDuration;
  }

  /**
   * Set source
   * @param source
  **/
  public void setSource(SourceEnum source) {
    this.source = source;
  }

  /**
   * Set startedAt
   * @param startedAt
  **/
  public void setStartedAt(Long startedAt) {
    this.startedAt = startedAt;
  }

  /**
   * Set status
   * @param status
  **/
  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  /**
   * Set sumAltitude
   * @param sumAltitude
  **/
  public void setSumAltitude(Integer sumAltitude) {
    this.sumAltitude = sumAltitude;
  }

  /**
   * Set topSpeed
   * @param topSpeed
  **/
  public void setTopSpeed(Float topSpeed) {
    this.topSpeed = topSpeed;
  }

  @Override
  public String toString()  {
    // Produces one line of the form "  name: value" per field, closed by "}\n".
    // StringBuilder.append writes an unset field as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class TourCreationDTO {\n");
    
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
    sb.append("  source: ").append(source).append("\n");
    sb.append("  startedAt: ").append(startedAt).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  sumAltitude: ").append(sumAltitude).append("\n");
    sb.append("  topSpeed: ").append(topSpeed).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
