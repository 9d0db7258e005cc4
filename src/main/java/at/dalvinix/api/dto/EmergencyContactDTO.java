/*
 * Holds one contact read from JSON. Gson fills the five fields by the names in @SerializedName,
 * and the accessors only read or replace them. Keys absent from the JSON leave their fields null.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact as the server sends it inside an EmergencyConfigDTO.
 */
public class EmergencyContactDTO {

    @SerializedName("firstname")
    private String firstname = null;

    @SerializedName("lastname")
    private String lastname = null;

    /**
     * Kept as a String exactly as received; no format is checked here.
     */
    @SerializedName("number")
    private String number = null;

    /**
     * Both flags are Boolean rather than boolean, so a null getter result means the key was
     * absent. Unboxing that null into a primitive throws NullPointerException.
     */
    @SerializedName("active")
    private Boolean active = null;

    @SerializedName("autoLiveTrackingActive")
    private Boolean autoLiveTrackingActive = null;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getAutoLiveTrackingActive() {
        return autoLiveTrackingActive;
    }

    public void setAutoLiveTrackingActive(Boolean autoLiveTrackingActive) {
        this.autoLiveTrackingActive = autoLiveTrackingActive;
    }

    @Override
    public String toString() {
        // Lists every field on its own line, with null printed as the text null. An
        // EmergencyConfigDTO's toString embeds this output once for each contact.
        StringBuilder sb = new StringBuilder();
        sb.append("class EmergencyContactDTO {\n");
        sb.append("  firstname: ").append(firstname).append("\n");
        sb.append("  lastname: ").append(lastname).append("\n");
        sb.append("  number: ").append(number).append("\n");
        sb.append("  active: ").append(active).append("\n");
        sb.append("  autoLiveTrackingActive: ").append(autoLiveTrackingActive).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
