/*
 * Wraps one token string sent under the JSON key "messagingRegistrationToken". The class has a
 * setter but no getter, so inside it the value is read only by toString, equals and hashCode, and
 * by Gson through the field itself.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class LogoutRequestDTO {
    @SerializedName("messagingRegistrationToken")
    private String messagingRegistrationToken = null;

    public void setMessagingRegistrationToken(String messagingRegistrationToken2) {
        this.messagingRegistrationToken = messagingRegistrationToken2;
    }

    /**
     * The full token appears in this text, so anything that logs the object also logs the token.
     */
    @Override
    public String toString() {
        return "class LogoutRequestDTO {\n  messagingRegistrationToken: " + this.messagingRegistrationToken + "\n}\n";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LogoutRequestDTO logoutRequestDTO = (LogoutRequestDTO) o;
        if (this.messagingRegistrationToken == null) {
            if (logoutRequestDTO.messagingRegistrationToken != null) {
                result = false;
            }
        } else if (!(this.messagingRegistrationToken.equals(logoutRequestDTO.messagingRegistrationToken))) {
            result = false;
        }
        return result;
    }

    /**
     * A null token hashes to 527, the seed alone. Otherwise the result is the token's String hash
     * plus 527.
     */
    @Override
    public int hashCode() {
        return (this.messagingRegistrationToken == null ? 0 : this.messagingRegistrationToken.hashCode()) + 527;
    }
}
