/*
 * Collects the device, app, locale, location, messaging and UTM campaign values that Gson
 * serializes as one JSON object, each under the key named in its SerializedName annotation.
 * Setters only assign; they accept null and do no checks. equals, hashCode and toString each walk
 * all fourteen fields in the same order, so two objects that are equal also hash alike.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class AppStartupDTO   {
  
  /**
   * Each SerializedName fixes the JSON key, so renaming a Java field does not change the wire
   * format.
   */
  @SerializedName("advertisingId")
  private String advertisingId = null;

  @SerializedName("appVersion")
  private String appVersion = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  @SerializedName("deviceManufacturer")
  private String deviceManufacturer = null;

  @SerializedName("deviceModel")
  private String deviceModel = null;

  @SerializedName("deviceOS")
  private String deviceOS = null;

  @SerializedName("locale")
  private String locale = null;

  /**
   * Nested object: the equality, hash and text of this DTO depend on LocationDTO's own equals,
   * hashCode and toString.
   */
  @SerializedName("location")
  private LocationDTO location = null;

  @SerializedName("messagingRegistrationToken")
  private String messagingRegistrationToken = null;

  @SerializedName("osVersion")
  private String osVersion = null;

  /**
   * The four utm fields are compared, hashed and printed like the rest.
   */
  @SerializedName("utmCampaign")
  private String utmCampaign = null;

  @SerializedName("utmContent")
  private String utmContent = null;

  @SerializedName("utmMedium")
  private String utmMedium = null;

  @SerializedName("utmSource")
  private String utmSource = null;

  

  /**
   * Plain assignment with no validation; null is accepted and clears the field.
   */
  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
  public void setDeviceManufacturer(String deviceManufacturer) {
    this.deviceManufacturer = deviceManufacturer;
  }
  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }
  public void setDeviceOS(String deviceOS) {
    this.deviceOS = deviceOS;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Identity short-cut: an object equals itself without any field being compared.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals an AppStartupDTO.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail once the class check above has passed.
    AppStartupDTO appStartupDTO = (AppStartupDTO) o;
    // Fields are compared in declaration order and && stops at the first mismatch, and each null
    // matches only null. Two objects that differ only in utmSource compare all thirteen earlier
    // fields before returning false.
    return ((this.advertisingId == null) ? (appStartupDTO.advertisingId == null) : this.advertisingId.equals(appStartupDTO.advertisingId)) &&
        ((this.appVersion == null) ? (appStartupDTO.appVersion == null) : this.appVersion.equals(appStartupDTO.appVersion)) &&
        ((this.deviceId == null) ? (appStartupDTO.deviceId == null) : this.deviceId.equals(appStartupDTO.deviceId)) &&
        ((this.deviceManufacturer == null) ? (appStartupDTO.deviceManufacturer == null) : this.deviceManufacturer.equals(appStartupDTO.deviceManufacturer)) &&
        ((this.deviceModel == null) ? (appStartupDTO.deviceModel == null) : this.deviceModel.equals(appStartupDTO.deviceModel)) &&
        ((this.deviceOS == null) ? (appStartupDTO.deviceOS == null) : this.deviceOS.equals(appStartupDTO.deviceOS)) &&
        ((this.locale == null) ? (appStartupDTO.locale == null) : this.locale.equals(appStartupDTO.locale)) &&
        ((this.location == null) ? (appStartupDTO.location == null) : this.location.equals(appStartupDTO.location)) &&
        ((this.messagingRegistrationToken == null) ? (appStartupDTO.messagingRegistrationToken == null) : this.messagingRegistrationToken.equals(appStartupDTO.messagingRegistrationToken)) &&
        ((this.osVersion == null) ? (appStartupDTO.osVersion == null) : this.osVersion.equals(appStartupDTO.osVersion)) &&
        ((this.utmCampaign == null) ? (appStartupDTO.utmCampaign == null) : this.utmCampaign.equals(appStartupDTO.utmCampaign)) &&
        ((this.utmContent == null) ? (appStartupDTO.utmContent == null) : this.utmContent.equals(appStartupDTO.utmContent)) &&
        ((this.utmMedium == null) ? (appStartupDTO.utmMedium == null) : this.utmMedium.equals(appStartupDTO.utmMedium)) &&
        ((this.utmSource == null) ? (appStartupDTO.utmSource == null) : this.utmSource.equals(appStartupDTO.utmSource));
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }
  /**
   * Stores the reference, so later changes to that LocationDTO show through this object.
   */
  public void setLocation(LocationDTO location) {
    this.location = location;
  }
  public void setMessagingRegistrationToken(String messagingRegistrationToken) {
    this.messagingRegistrationToken = messagingRegistrationToken;
  }
  
  @Override
  public int hashCode() {
    // Starts at 17 and folds in each field as 31 * result + hash, using 0 for null, in the same
    // order equals uses. Int overflow wraps silently, which Java defines, so the value stays
    // deterministic.
    int result = 17;
    result = 31 * result + ((advertisingId == null) ? 0: advertisingId.hashCode());
    result = 31 * result + ((appVersion == null) ? 0: appVersion.hashCode());
    result = 31 * result + ((deviceId == null) ? 0: deviceId.hashCode());
    result = 31 * result + ((deviceManufacturer == null) ? 0: deviceManufacturer.hashCode());
    result = 31 * result + ((deviceModel == null) ? 0: deviceModel.hashCode());
    result = 31 * result + ((deviceOS == null) ? 0: deviceOS.hashCode());
    result = 31 * result + ((locale == null) ? 0: locale.hashCode());
    result = 31 * result + ((location == null) ? 0: location.hashCode());
    result = 31 * result + ((messagingRegistrationToken == null) ? 0: messagingRegistrationToken.hashCode());
    result = 31 * result + ((osVersion == null) ? 0: osVersion.hashCode());
    result = 31 * result + ((utmCampaign == null) ? 0: utmCampaign.hashCode());
    result = 31 * result + ((utmContent == null) ? 0: utmContent.hashCode());
    result = 31 * result + ((utmMedium == null) ? 0: utmMedium.hashCode());
    result = 31 * result + ((utmSource == null) ? 0: utmSource.hashCode());
    return result;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }
  public void setUtmCampaign(String utmCampaign) {
    this.utmCampaign = utmCampaign;
  }
  public void setUtmContent(String utmContent) {
    this.utmContent = utmContent;
  }
  public void setUtmMedium(String utmMedium) {
    this.utmMedium = utmMedium;
  }
  public void setUtmSource(String utmSource) {
    this.utmSource = utmSource;
  }
  @Override
  public String toString()  {
    // One line per field in declaration order; null values print as "null" and location prints
    // through its toString.
    StringBuilder sb = new StringBuilder();
    sb.append("class AppStartupDTO {\n");
    
    sb.append("  advertisingId: ").append(advertisingId).append("\n");
    sb.append("  appVersion: ").append(appVersion).append("\n");
    sb.append("  deviceId: ").append(deviceId).append("\n");
    sb.append("  deviceManufacturer: ").append(deviceManufacturer).append("\n");
    sb.append("  deviceModel: ").append(deviceModel).append("\n");
    sb.append("  deviceOS: ").append(deviceOS).append("\n");
    sb.append("  locale: ").append(locale).append("\n");
    sb.append("  location: ").append(location).append("\n");
    sb.append("  messagingRegistrationToken: ").append(messagingRegistrationToken).append("\n");
    sb.append("  osVersion: ").append(osVersion).append("\n");
    sb.append("  utmCampaign: ").append(utmCampaign).append("\n");
    sb.append("  utmContent: ").append(utmContent).append("\n");
    sb.append("  utmMedium: ").append(utmMedium).append("\n");
    sb.append("  utmSource: ").append(utmSource).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
