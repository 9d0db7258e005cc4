/*
 * Wraps one action state (ON, OFF or UNKNOWN) under the JSON key action1State; equals, hashCode
 * and toString depend on that field alone.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceActionStateDTO   {
  
  /**
   * Gson matches these by exact constant name; UNKNOWN is a real listed value, distinct from a
   * null field.
   */
  public enum Action1StateEnum {
     ON,
     OFF,
     UNKNOWN
  };
  @SerializedName("action1State")
  private Action1StateEnum action1State = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceActionStateDTO trackerDeviceActionState = (TrackerDeviceActionStateDTO) o;
    return Objects.equals(this.action1State, trackerDeviceActionState.action1State);
  }

  @Override
  public int hashCode() {
    // 527 is 17 * 31, so a null state hashes to 527.
    return 527 + Objects.hashCode(action1State);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceActionStateDTO {\n");
    
    sb.append("  action1State: ").append(action1State).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
