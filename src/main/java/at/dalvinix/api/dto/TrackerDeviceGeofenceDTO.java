/*
 * Describes a tracker geofence circle as Gson maps it: a creation time, a centre given as lat and
 * lon, and a radius. All four fields are boxed and start null. equals and hashCode cover the same
 * four fields, so the class can serve as a HashMap key as long as it is not mutated while stored.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceGeofenceDTO {
  
  @SerializedName("createdAt")
  private Long createdAt = null;

  
  /**
   * lat and lon are Double, so equals uses Double.equals: 0.0 and -0.0 compare unequal and NaN
   * equals NaN, unlike ==.
   */
  @SerializedName("lat")
  private Double lat = null;

  
  @SerializedName("lon")
  private Double lon = null;

  
  /**
   * No unit or range is checked here, so a negative or zero radius is stored as given.
   */
  @SerializedName("radius")
  private Integer radius = null;

  /**
   * Get createdAt
   * @return createdAt
  **/
  public Long getCreatedAt() {
    return createdAt;
  }

  /**
   * Get lat
   * @return lat
  **/
  public Double getLat() {
    return lat;
  }

  /**
   * Get lon
   * @return lon
  **/
  public Double getLon() {
    return lon;
  }

  /**
   * Get radius
   * @return radius
  **/
  public Integer getRadius() {
    return radius;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public void setRadius(Integer radius) {
    this.radius = radius;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceGeofenceDTO trackerDeviceGeofence = (TrackerDeviceGeofenceDTO) o;
    return Objects.equals(this.createdAt, trackerDeviceGeofence.createdAt) &&
        Objects.equals(this.lat, trackerDeviceGeofence.lat) &&
        Objects.equals(this.lon, trackerDeviceGeofence.lon) &&
        Objects.equals(this.radius, trackerDeviceGeofence.radius);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // createdAt hashes through Long.hashCode, which folds the high 32 bits into the low ones; for
    // example 5L hashes to 5, giving 527 + 5 = 532 at this step.
    result = 31 * result + (createdAt == null ? 0 : createdAt.hashCode());
    result = 31 * result + (lat == null ? 0 : lat.hashCode());
    result = 31 * result + (lon == null ? 0 : lon.hashCode());
    result = 31 * result + (radius == null ? 0 : radius.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceGeofenceDTO {\n");
    
    sb.append("  createdAt: ").append(createdAt).append("\n");
    sb.append("  lat: ").append(lat).append("\n");
    sb.append("  lon: ").append(lon).append("\n");
    sb.append("  radius: ").append(radius).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
