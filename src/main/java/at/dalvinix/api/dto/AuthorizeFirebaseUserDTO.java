/*
 * Holds the device, language, messaging token, user id and UTM values that Gson sends as one JSON
 * object, each under its SerializedName key. Values go in through setters, which assign without
 * checks, and userId is the only field with a getter. equals, hashCode and toString cover all nine
 * fields in declaration order.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class AuthorizeFirebaseUserDTO   {
  
  /**
   * The JSON key is deviceID while the setter is named setDeviceId; the key, not the setter name,
   * decides the wire format.
   */
  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("deviceOS")
  private String deviceOS = null;

  @SerializedName("language")
  private String language = null;

  @SerializedName("messagingRegistrationToken")
  private String messagingRegistrationToken = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("utmCampaign")
  private String utmCampaign = null;

  @SerializedName("utmContent")
  private String utmContent = null;

  @SerializedName("utmMedium")
  private String utmMedium = null;

  @SerializedName("utmSource")
  private String utmSource = null;

  
  /**
   * Returns the stored id, or null if setUserId was never called.
   */
  public String getUserId() {
	return userId;
  }
  
 /**
   * Device ID of the Device
  **/
  public void setDeviceId(String deviceID) {
    // Plain assignment; null is accepted and clears the value.
    this.deviceID = deviceID;
  }
 /**
   * OS of the Device
  **/
  
  public void setDeviceOS(String deviceOS) {
    this.deviceOS = deviceOS;
  }
 /**
   * Chosen language of the user
  **/
  
  public void setLanguage(String language) {
    this.language = language;
  }
 /**
   * Messaging Registration Token of the Device
  **/
  
  public void setMessagingRegistrationToken(String messagingRegistrationToken) {
    // The value is part of equals and hashCode, so changing it while the object is a hash map key
    // can lose the entry.
    this.messagingRegistrationToken = messagingRegistrationToken;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      // Same object: equal without any field being compared.
      return true;
    }
    // Objects of another class, subclasses included, are never equal because getClass is compared
    // exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthorizeFirebaseUserDTO authorizeFirebaseUserDTO = (AuthorizeFirebaseUserDTO) o;
    // Compares all nine fields and stops at the first mismatch; null equals only null, and strings
    // compare case-sensitively through String.equals.
    return ((this.deviceID == null) ? (authorizeFirebaseUserDTO.deviceID == null) : this.deviceID.equals(authorizeFirebaseUserDTO.deviceID)) &&
        ((this.deviceOS == null) ? (authorizeFirebaseUserDTO.deviceOS == null) : this.deviceOS.equals(authorizeFirebaseUserDTO.deviceOS)) &&
        ((this.language == null) ? (authorizeFirebaseUserDTO.language == null) : this.language.equals(authorizeFirebaseUserDTO.language)) &&
        ((this.messagingRegistrationToken == null) ? (authorizeFirebaseUserDTO.messagingRegistrationToken == null) : this.messagingRegistrationToken.equals(authorizeFirebaseUserDTO.messagingRegistrationToken)) &&
        ((this.userId == null) ? (authorizeFirebaseUserDTO.userId == null) : this.userId.equals(authorizeFirebaseUserDTO.userId)) &&
        ((this.utmCampaign == null) ? (authorizeFirebaseUserDTO.utmCampaign == null) : this.utmCampaign.equals(authorizeFirebaseUserDTO.utmCampaign)) &&
        ((this.utmContent == null) ? (authorizeFirebaseUserDTO.utmContent == null) : this.utmContent.equals(authorizeFirebaseUserDTO.utmContent)) &&
        ((this.utmMedium == null) ? (authorizeFirebaseUserDTO.utmMedium == null) : this.utmMedium.equals(authorizeFirebaseUserDTO.utmMedium)) &&
        ((this.utmSource == null) ? (authorizeFirebaseUserDTO.utmSource == null) : this.utmSource.equals(authorizeFirebaseUserDTO.utmSource));
  }

 /**
   * Firebase ID of the User
  **/
  
  public void setUserId(String userId) {
    // Stored as given; this is the value getUserId later returns.
    this.userId = userId;
  }
 /**
   * UTM campaign
  **/
  
  public void setUtmCampaign(String utmCampaign) {
    this.utmCampaign = utmCampaign;
  }
 /**
   * UTM content
  **/
  
  public void setUtmContent(String utmContent) {
    this.utmContent = utmContent;
  }
  
  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in as 31 * result + hash, using 0 for null, so after the
    // first two fields, both null, the result is 16337. Equal objects hash alike because the same
    // fields are used.
    int result = 17;
    result = 31 * result + ((deviceID == null) ? 0: deviceID.hashCode());
    result = 31 * result + ((deviceOS == null) ? 0: deviceOS.hashCode());
    result = 31 * result + ((language == null) ? 0: language.hashCode());
    result = 31 * result + ((messagingRegistrationToken == null) ? 0: messagingRegistrationToken.hashCode());
    result = 31 * result + ((userId == null) ? 0: userId.hashCode());
    result = 31 * result + ((utmCampaign == null) ? 0: utmCampaign.hashCode());
    result = 31 * result + ((utmContent == null) ? 0: utmContent.hashCode());
    result = 31 * result + ((utmMedium == null) ? 0: utmMedium.hashCode());
    result = 31 * result + ((utmSource == null) ? 0: utmSource.hashCode());
    return result;
  }

 /**
   * UTM medium
  **/
  
  public void setUtmMedium(String utmMedium) {
    this.utmMedium = utmMedium;
  }
 /**
   * UTM source
  **/
  
  public void setUtmSource(String utmSource) {
    this.utmSource = utmSource;
  }

  @Override
  public String toString()  {
    // One line per field; unset fields print as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthorizeFirebaseUserDTO {\n");
    
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  deviceOS: ").append(deviceOS).append("\n");
    sb.append("  language: ").append(language).append("\n");
    sb.append("  messagingRegistrationToken: ").append(messagingRegistrationToken).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  utmCampaign: ").append(utmCampaign).append("\n");
    sb.append("  utmContent: ").append(utmContent).append("\n");
    sb.append("  utmMedium: ").append(utmMedium).append("\n");
    sb.append("  utmSource: ").append(utmSource).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
