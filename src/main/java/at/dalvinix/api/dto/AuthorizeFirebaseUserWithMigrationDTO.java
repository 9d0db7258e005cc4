/*
 * Bundles identity, device, messaging and UTM values with migration data into one JSON object for
 * Gson. The migration data is an old access token, an old medical-data public id and a list of
 * tour public ids. The class declares no getters or setters, so its private fields are set only
 * through reflection such as Gson's mapping by SerializedName key. equals, hashCode and toString
 * each cover all thirteen fields in declaration order.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorizeFirebaseUserWithMigrationDTO   {
  
  /**
   * Keys come from SerializedName, so JSON names such as deviceID and emergencyGatewayID stay
   * fixed even if the fields are renamed.
   */
  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("deviceOS")
  private String deviceOS = null;

  @SerializedName("emergencyGatewayID")
  private String emergencyGatewayID = null;

  @SerializedName("language")
  private String language = null;

  @SerializedName("messagingRegistrationToken")
  private String messagingRegistrationToken = null;

  @SerializedName("oldAccessToken")
  private String oldAccessToken = null;

  @SerializedName("oldMedicalDataPublicID")
  private String oldMedicalDataPublicID = null;

  /**
   * A list rather than a string: it can be null or empty, or hold duplicates, and its equality and
   * hashing follow List.equals and List.hashCode, which depend on element order.
   */
  @SerializedName("toursPublicID")
  private List<String> toursPublicID = null;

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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Needs an exact class match, so subclass instances never equal this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail once the class check above has passed.
    AuthorizeFirebaseUserWithMigrationDTO authorizeFirebaseUserWithMigrationDTO = (AuthorizeFirebaseUserWithMigrationDTO) o;
    // All thirteen fields must match, with null matching only null; for toursPublicID, ["a", "b"]
    // and ["b", "a"] are unequal because List.equals compares position by position.
    return ((this.deviceID == null) ? (authorizeFirebaseUserWithMigrationDTO.deviceID == null) : this.deviceID.equals(authorizeFirebaseUserWithMigrationDTO.deviceID)) &&
        ((this.deviceOS == null) ? (authorizeFirebaseUserWithMigrationDTO.deviceOS == null) : this.deviceOS.equals(authorizeFirebaseUserWithMigrationDTO.deviceOS)) &&
        ((this.emergencyGatewayID == null) ? (authorizeFirebaseUserWithMigrationDTO.emergencyGatewayID == null) : this.emergencyGatewayID.equals(authorizeFirebaseUserWithMigrationDTO.emergencyGatewayID)) &&
        ((this.language == null) ? (authorizeFirebaseUserWithMigrationDTO.language == null) : this.language.equals(authorizeFirebaseUserWithMigrationDTO.language)) &&
        ((this.messagingRegistrationToken == null) ? (authorizeFirebaseUserWithMigrationDTO.messagingRegistrationToken == null) : this.messagingRegistrationToken.equals(authorizeFirebaseUserWithMigrationDTO.messagingRegistrationToken)) &&
        ((this.oldAccessToken == null) ? (authorizeFirebaseUserWithMigrationDTO.oldAccessToken == null) : this.oldAccessToken.equals(authorizeFirebaseUserWithMigrationDTO.oldAccessToken)) &&
        ((this.oldMedicalDataPublicID == null) ? (authorizeFirebaseUserWithMigrationDTO.oldMedicalDataPublicID == null) : this.oldMedicalDataPublicID.equals(authorizeFirebaseUserWithMigrationDTO.oldMedicalDataPublicID)) &&
        ((this.toursPublicID == null) ? (authorizeFirebaseUserWithMigrationDTO.toursPublicID == null) : this.toursPublicID.equals(authorizeFirebaseUserWithMigrationDTO.toursPublicID)) &&
        ((this.userId == null) ? (authorizeFirebaseUserWithMigrationDTO.userId == null) : this.userId.equals(authorizeFirebaseUserWithMigrationDTO.userId)) &&
        ((this.utmCampaign == null) ? (authorizeFirebaseUserWithMigrationDTO.utmCampaign == null) : this.utmCampaign.equals(authorizeFirebaseUserWithMigrationDTO.utmCampaign)) &&
        ((this.utmContent == null) ? (authorizeFirebaseUserWithMigrationDTO.utmContent == null) : this.utmContent.equals(authorizeFirebaseUserWithMigrationDTO.utmContent)) &&
        ((this.utmMedium == null) ? (authorizeFirebaseUserWithMigrationDTO.utmMedium == null) : this.utmMedium.equals(authorizeFirebaseUserWithMigrationDTO.utmMedium)) &&
        ((this.utmSource == null) ? (authorizeFirebaseUserWithMigrationDTO.utmSource == null) : this.utmSource.equals(authorizeFirebaseUserWithMigrationDTO.utmSource));
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order as 31 * result + hash, starting at 17, with 0 for null
    // and silent int overflow.
    int result = 17;
    result = 31 * result + ((deviceID == null) ? 0: deviceID.hashCode());
    result = 31 * result + ((deviceOS == null) ? 0: deviceOS.hashCode());
    result = 31 * result + ((emergencyGatewayID == null) ? 0: emergencyGatewayID.hashCode());
    result = 31 * result + ((language == null) ? 0: language.hashCode());
    result = 31 * result + ((messagingRegistrationToken == null) ? 0: messagingRegistrationToken.hashCode());
    result = 31 * result + ((oldAccessToken == null) ? 0: oldAccessToken.hashCode());
    result = 31 * result + ((oldMedicalDataPublicID == null) ? 0: oldMedicalDataPublicID.hashCode());
    // A null list adds 0 but an empty list adds 1, its List.hashCode, so the two cases hash
    // differently.
    result = 31 * result + ((toursPublicID == null) ? 0: toursPublicID.hashCode());
    result = 31 * result + ((userId == null) ? 0: userId.hashCode());
    result = 31 * result + ((utmCampaign == null) ? 0: utmCampaign.hashCode());
    result = 31 * result + ((utmContent == null) ? 0: utmContent.hashCode());
    result = 31 * result + ((utmMedium == null) ? 0: utmMedium.hashCode());
    result = 31 * result + ((utmSource == null) ? 0: utmSource.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Opens with the class name, then writes one indented line per field; null fields print as
    // "null".
    sb.append("class AuthorizeFirebaseUserWithMigrationDTO {\n");
    
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  deviceOS: ").append(deviceOS).append("\n");
    sb.append("  emergencyGatewayID: ").append(emergencyGatewayID).append("\n");
    sb.append("  language: ").append(language).append("\n");
    sb.append("  messagingRegistrationToken: ").append(messagingRegistrationToken).append("\n");
    sb.append("  oldAccessToken: ").append(oldAccessToken).append("\n");
    sb.append("  oldMedicalDataPublicID: ").append(oldMedicalDataPublicID).append("\n");
    // The list prints through its own toString, for example [a, b] for a standard list holding a
    // and b.
    sb.append("  toursPublicID: ").append(toursPublicID).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  utmCampaign: ").append(utmCampaign).append("\n");
    sb.append("  utmContent: ").append(utmContent).append("\n");
    sb.append("  utmMedium: ").append(utmMedium).append("\n");
    sb.append("  utmSource: ").append(utmSource).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
