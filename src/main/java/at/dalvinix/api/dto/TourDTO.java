/*
 * Holds a tour as exchanged in JSON through Gson. It has the creation body's sixteen fields plus
 * id, version, hwsRouteCompleted, routeUrl and routePreviewImageUrl, all boxed and null until set.
 * Getters return the stored value or reference directly, and setters assign without checks, so the
 * list from getImageIds is the DTO's own list. equals, hashCode and toString each cover all
 * twenty-one fields in the same order, so equal objects hash and print alike.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * TourDTO
 */
public class TourDTO {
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

  /**
   * A Boolean rather than a boolean, so it has three states: true, false, and null when the value
   * is unset.
   */
  @SerializedName("hwsRouteCompleted")
  private Boolean hwsRouteCompleted = null;

  /**
   * Unlike the creation body, this DTO carries id and version. Both take part in equals, so two
   * copies with the same id but different version values are not equal.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("imageIds")
  private List<String> imageIds = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("pauseDuration")
  private Long pauseDuration = null;

  /**
   * Kept as a plain String: it is neither parsed nor validated here, and it is compared by exact
   * text.
   */
  @SerializedName("routePreviewImageUrl")
  private String routePreviewImageUrl = null;

  @SerializedName("routeUrl")
  private String routeUrl = null;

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
    STARTED,
    
    PAUSED,
    
    FINISHED
  }

  /**
   * The field holds STARTED, PAUSED, FINISHED or null. Gson maps it by constant name.
   */
  @SerializedName("status")
  private StatusEnum status = null;

  @SerializedName("sumAltitude")
  private Integer sumAltitude = null;

  @SerializedName("topSpeed")
  private Float topSpeed = null;

  /**
   * An Integer, so an absent version stays null rather than 0. It takes part in equals and
   * hashCode like every other field.
   */
  @SerializedName("version")
  private Integer version = null;


  /**
   * Set id
   * @param id
  **/
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Set imageIds
   * @param imageIds
  **/
  public void setImageIds(List<String> imageIds) {
    // Keeps the caller's list reference, so later changes to that list show up here and in
    // getImageIds.
    this.imageIds = imageIds;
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
   * Set routePreviewImageUrl
   * @param routePreviewImageUrl
  **/
  public void setRoutePreviewImageUrl(String routePreviewImageUrl) {
    this.routePreviewImageUrl = routePreviewImageUrl;
  }

  /**
   * Set routeUrl
   * @param routeUrl
  **/
  public void setRouteUrl(String routeUrl) {
    this.routeUrl = routeUrl;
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

  /**
   * Set version
   * @param version
  **/
  public void setVersion(Integer version) {
    this.version = version;
  }
   @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means subclass instances never compare equal to a TourDTO. The null
    // check also has to come before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TourDTO tourDTO = (TourDTO) o;
    // Objects.equals makes null equal only to null. The chain returns false at the first
    // mismatching field, and the last of these is version.
    return Objects.equals(this.altitudeDown, tourDTO.altitudeDown) &&
        Objects.equals(this.altitudeMax, tourDTO.altitudeMax) &&
        Objects.equals(this.altitudeMin, tourDTO.altitudeMin) &&
        Objects.equals(this.altitudeUp, tourDTO.altitudeUp) &&
        Objects.equals(this.bikeId, tourDTO.bikeId) &&
        Objects.equals(this.distance, tourDTO.distance) &&
        Objects.equals(this.duration, tourDTO.duration) &&
        Objects.equals(this.groupId, tourDTO.groupId) &&
        Objects.equals(this.hwsRouteCompleted, tourDTO.hwsRouteCompleted) &&
        Objects.equals(this.id, tourDTO.id) &&
        Objects.equals(this.imageIds, tourDTO.imageIds) &&
        Objects.equals(this.name, tourDTO.name) &&
        Objects.equals(this.pauseDuration, tourDTO.pauseDuration) &&
        Objects.equals(this.routePreviewImageUrl, tourDTO.routePreviewImageUrl) &&
        Objects.equals(this.routeUrl, tourDTO.routeUrl) &&
        Objects.equals(this.source, tourDTO.source) &&
        Objects.equals(this.startedAt, tourDTO.startedAt) &&
        Objects.equals(this.status, tourDTO.status) &&
        Objects.equals(this.sumAltitude, tourDTO.sumAltitude) &&
        Objects.equals(this.topSpeed, tourDTO.topSpeed) &&
        Objects.equals(this.version, tourDTO.version);
  }
  /**
   * Get distance
   * @return distance
  **/
  public Float getDistance() {
    // Returns the boxed value, which may be null. Assigning it to a primitive, as in float d =
    // getDistance(), throws NullPointerException when distance is unset.
    return distance;
  }

  /**
   * Get duration
   * @return duration
  **/
  public Long getDuration() {
    return duration;
  }

  /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }


  @Override
  public int hashCode() {
    // Combines the same twenty-one fields that equals compares, in the same order, as result = 31
    // * result + hash, starting from 17. A null contributes 0, and overflow wraps within int.
    int result = 17;
    result = 31 * result + Objects.hashCode(altitudeDown);
    result = 31 * result + Objects.hashCode(altitudeMax);
    result = 31 * result + Objects.hashCode(altitudeMin);
    result = 31 * result + Objects.hashCode(altitudeUp);
    result = 31 * result + Objects.hashCode(bikeId);
    result = 31 * result + Objects.hashCode(distance);
    result = 31 * result + Objects.hashCode(duration);
    result = 31 * result + Objects.hashCode(groupId);
    result = 31 * result + Objects.hashCode(hwsRouteCompleted);
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(imageIds);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(pauseDuration);
    result = 31 * result + Objects.hashCode(routePreviewImageUrl);
    result = 31 * result + Objects.hashCode(routeUrl);
    result = 31 * result + Objects.hashCode(source);
    result = 31 * result + Objects.hashCode(startedAt);
    result = 31 * result + Objects.hashCode(status);
    result = 31 * result + Objects.hashCode(sumAltitude);
    result = 31 * result + Objects.hashCode(topSpeed);
    result = 31 * result + Objects.hashCode(version);
    return result;
  }
  /**
   * Get imageIds
   * @return imageIds
  **/
  public List<String> getImageIds() {
    // Returns the internal list itself, not a copy, so changing it changes this DTO and its
    // hashCode.
    return imageIds;
  }

  /**
   * Get name
   * @return name
  **/
  public String getName() {
    return name;
  }

  /**
   * Get pauseDuration
   * @return pauseDuration
  **/
  public Long getPauseDuration() {
    return pauseDuration;
  }

  /**
   * Get routePreviewImageUrl
   * @return routePreviewImageUrl
  **/
  public String getRoutePreviewImageUrl() {
    return routePreviewImageUrl;
  }

  /**
   * Get routeUrl
   * @return routeUrl
  **/
  public String getRouteUrl() {
    return routeUrl;
  }

  /**
   * Get source
   * @return source
  **/
  public SourceEnum getSource() {
    return source;
  }

  /**
   * Get startedAt
   * @return startedAt
  **/
  public Long getStartedAt() {
    // May be null. Unboxing into a long, as in long t = getStartedAt(), throws
    // NullPointerException when startedAt is unset.
    return startedAt;
  }

  /**
   * Get status
   * @return status
  **/
  public StatusEnum getStatus() {
    return status;
  }

  /**
   * Get sumAltitude
   * @return sumAltitude
  **/
  public Integer getSumAltitude() {
    return sumAltitude;
  }

  /**
   * Get topSpeed
   * @return topSpeed
  **/
  public Float getTopSpeed() {
    return topSpeed;
  }

  /**
   * Get version
   * @return version
  **/
  public Integer getVersion() {
    return version;
  }

   /**
   * Get altitudeDown
   * @return altitudeDown
  **/
  public Integer getAltitudeDown() {
    return altitudeDown;
  }

  /**
   * Get altitudeMax
   * @return altitudeMax
  **/
  public Integer getAltitudeMax() {
    return altitudeMax;
  }

  /**
   * Get altitudeMin
   * @return altitudeMin
  **/
  public Integer getAltitudeMin() {
    return altitudeMin;
  }

  /**
   * Get altitudeUp
   * @return altitudeUp
  **/
  public Integer getAltitudeUp() {
    return altitudeUp;
  }

  /**
   * Get bikeId
   * @return bikeId
  **/
  public String getBikeId() {
    return bikeId;
  }
  /**
   * Set altitudeDown
   * @param altitudeDown
  **/
  public void setAltitudeDown(Integer altitudeDown) {
    this.altitudeDown = altitudeDown;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Writes every field on its own "  key: value" line. StringBuilder.append prints null for
    // unset fields, and hwsRouteCompleted appears as true, false or null.
    sb.append("class TourDTO {\n");
    
    sb.append("  altitudeDown: ").append(altitudeDown).append("\n");
    sb.append("  altitudeMax: ").append(altitudeMax).append("\n");
    sb.append("  altitudeMin: ").append(altitudeMin).append("\n");
    sb.append("  altitudeUp: ").append(altitudeUp).append("\n");
    sb.append("  bikeId: ").append(bikeId).append("\n");
    sb.append("  distance: ").append(distance).append("\n");
    sb.append("  duration: ").append(duration).append("\n");
    sb.append("  groupId: ").append(groupId).append("\n");
    sb.append("  hwsRouteCompleted: ").append(hwsRouteCompleted).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  imageIds: ").append(imageIds).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  pauseDuration: ").append(pauseDuration).append("\n");
    sb.append("  routePreviewImageUrl: ").append(routePreviewImageUrl).append("\n");
    sb.append("  routeUrl: ").append(routeUrl).append("\n");
    sb.append("  source: ").append(source).append("\n");
    sb.append("  startedAt: ").append(startedAt).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  sumAltitude: ").append(sumAltitude).append("\n");
    sb.append("  topSpeed: ").append(topSpeed).append("\n");
    sb.append("  version: ").append(version).append("\n");
    sb.append("}\n");
    return sb.toString();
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
}
