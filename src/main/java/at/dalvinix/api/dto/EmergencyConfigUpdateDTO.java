/*
 * Carries the editable part of an emergency configuration, a list of EmergencyContactUpdateDTO and
 * the central flag, both set through setters before Gson writes them out. Under Gson's default
 * settings, null fields are left out of the JSON it writes, so an unset field is not sent at all.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of an emergency configuration update; the server keeps id and version.
 */
public class EmergencyConfigUpdateDTO {

    @SerializedName("contacts")
    private List<EmergencyContactUpdateDTO> contacts = null;

    /**
     * Boxed, so leaving it unset differs from sending false.
     */
    @SerializedName("emergencyCentralActive")
    private Boolean emergencyCentralActive = null;

    public List<EmergencyContactUpdateDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<EmergencyContactUpdateDTO> contacts) {
        this.contacts = contacts;
    }

    public Boolean getEmergencyCentralActive() {
        return emergencyCentralActive;
    }

    public void setEmergencyCentralActive(Boolean emergencyCentralActive) {
        this.emergencyCentralActive = emergencyCentralActive;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class EmergencyConfigUpdateDTO {\n");
        sb.append("  contacts: ").append(contacts).append("\n");
        sb.append("  emergencyCentralActive: ").append(emergencyCentralActive).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
