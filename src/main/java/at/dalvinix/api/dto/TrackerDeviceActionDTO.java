/*
 * Wraps a single action name under the JSON key action1Name; equals, hashCode and toString all
 * depend on that one field alone.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceActionDTO   {
  
  @SerializedName("action1Name")
  private String action1Name = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceActionDTO trackerDeviceAction = (TrackerDeviceActionDTO) o;
    return Objects.equals(this.action1Name, trackerDeviceAction.action1Name);
  }

  @Override
  public int hashCode() {
    // 527 is 17 * 31, the first step of the usual 17/31 hash for one field, so a null name hashes
    // to 527.
    return 527 + Objects.hashCode(action1Name);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceActionDTO {\n");
    
    sb.append("  action1Name: ").append(action1Name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
