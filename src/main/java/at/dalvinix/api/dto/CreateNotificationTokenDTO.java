/*
 * Builds the JSON body that pairs a device id with a messaging registration token. Both values are
 * set through setters and written by Gson, and no getters are declared. equals, hashCode and
 * toString cover both fields.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class CreateNotificationTokenDTO   {
    /**
     * The JSON key is "deviceID" with a capital ID while the Java field is deviceId. Renaming the
     * field leaves the wire name unchanged; changing the annotation changes it.
     */
    @SerializedName("deviceID")
    private String deviceId = null;

    @SerializedName("messagingRegistrationToken")
    private String messagingRegistrationToken = null;


     /**
     * Set deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * Set messagingRegistrationToken
     */
    public void setMessagingRegistrationToken(String messagingRegistrationToken) {
        this.messagingRegistrationToken = messagingRegistrationToken;
    }


    

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateNotificationTokenDTO createNotificationTokenDTO = (CreateNotificationTokenDTO) o;
        return  ((this.deviceId == null && createNotificationTokenDTO.deviceId == null) || (this.deviceId != null && this.deviceId.equals(createNotificationTokenDTO.deviceId))) &&
            ((this.messagingRegistrationToken == null && createNotificationTokenDTO.messagingRegistrationToken == null) || (this.messagingRegistrationToken != null && this.messagingRegistrationToken.equals(createNotificationTokenDTO.messagingRegistrationToken)));
    }


    
    /**
     * Example with both fields null: 17*31 = 527 after deviceId, then 527*31 = 16337 after the
     * token.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.deviceId == null) ? 0 : this.deviceId.hashCode());
        result = 31 * result + ((this.messagingRegistrationToken == null) ? 0 : this.messagingRegistrationToken.hashCode());
        return result;
    }



    /**
     * Labels the device line with the JSON key "deviceID" rather than the field name.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateNotificationTokenDTO {\n");
        
        sb.append("  deviceID: ").append(deviceId).append("\n");
        sb.append("  messagingRegistrationToken: ").append(messagingRegistrationToken).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
