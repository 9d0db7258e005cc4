/*
 * Holds an emergency configuration read from JSON. Gson fills the four fields by their serialized
 * names, and the getters and setters only read and replace them. Any key missing from the JSON
 * leaves its field null, so callers must check the boxed flag and the list before unboxing or
 * iterating.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped emergency configuration of a user: its contacts and whether the emergency centre is alerted.
 */
public class EmergencyConfigDTO {

    @SerializedName("id")
    private String id = null;

    @SerializedName("version")
    private Integer version = null;

    /**
     * Each element is deserialized as an EmergencyContactDTO. The setter stores the given list
     * itself, so later changes to that list show up here.
     */
    @SerializedName("contacts")
    private List<EmergencyContactDTO> contacts = null;

    /**
     * Boxed so that an absent value stays null instead of reading as false.
     */
    @SerializedName("emergencyCentralActive")
    private Boolean emergencyCentralActive = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<EmergencyContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<EmergencyContactDTO> contacts) {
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
        // Renders each field on its own line. Null fields print as the text null, and the contacts
        // list prints each element through its own multi-line toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class EmergencyConfigDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  contacts: ").append(contacts).append("\n");
        sb.append("  emergencyCentralActive: ").append(emergencyCentralActive).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
