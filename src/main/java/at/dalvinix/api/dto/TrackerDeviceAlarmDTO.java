/*
 * Holds one tracker alarm as Gson maps it to and from JSON: a timestamp and an alarm type, each
 * bound to the JSON key in its @SerializedName. Both fields are boxed and start null, so a key
 * absent from the JSON leaves null, and equals, hashCode and toString all accept null fields.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceAlarmDTO {

  /**
   * Under Gson's default enum handling a constant is matched by its exact name, and a string that
   * matches no constant gives null rather than UNKNOWN.
   */
  public enum TypeEnum {
    BATTERY_LOW,

    BATTERY_CRITICAL,

    THEFT,

    IGNITION,

    DISCONNECTED,

    SOSBUTTON,

    CALRETOR,

    MOVEMENT,

    UNKNOWN
  }

  
  @SerializedName("timestamp")
  private Long timestamp = null;

  
  @SerializedName("type")
  private TypeEnum type = null;

  /**
   * Get timestamp
   * @return timestamp
  **/
  public Long getTimestamp() {
    return timestamp;
  }

  /**
   * Get type
   * @return type
  **/
  public TypeEnum getType() {
    return type;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceAlarmDTO trackerDeviceAlarm = (TrackerDeviceAlarmDTO) o;
    return Objects.equals(this.timestamp, trackerDeviceAlarm.timestamp) &&
        Objects.equals(this.type, trackerDeviceAlarm.type);
  }

  @Override
  public int hashCode() {
    // Worked example: with both fields null the result is 31 * (31 * 17) = 16337. It stays
    // consistent with equals because both use the same two fields.
    int result = 17;
    result = 31 * result + (timestamp == null ? 0 : timestamp.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    return result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceAlarmDTO {\n");
    
    sb.append("  timestamp: ").append(timestamp).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
