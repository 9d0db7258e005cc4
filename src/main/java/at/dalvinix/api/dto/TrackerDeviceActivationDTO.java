/*
 * Pairs a user id with an imei for Gson to read or write under the keys userId and imei, filled in
 * code through the two setters. equals and hashCode compare both fields null-safely, so two
 * objects match only when both values match.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceActivationDTO   {
  
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("imei")
  private String imei = null;

  public void setImei(String imei) {
    this.imei = imei;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceActivationDTO trackerDeviceActivationDTO = (TrackerDeviceActivationDTO) o;
    return Objects.equals(userId, trackerDeviceActivationDTO.userId) &&
        Objects.equals(imei, trackerDeviceActivationDTO.imei);
  }

  @Override
  public int hashCode() {
    // Folds userId, then imei, into 17 by result = 31 * result + hash; with both null the result
    // is 17 * 31 * 31 = 16337.
    int result = 17;
    result = 31 * result + Objects.hashCode(userId);
    result = 31 * result + Objects.hashCode(imei);
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceActivationDTO {\n");
    
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  imei: ").append(imei).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
