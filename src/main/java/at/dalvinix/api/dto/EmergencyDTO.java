/*
 * Holds one emergency as read from JSON: its identifiers, state, reasons, alert position and
 * timestamps. Gson fills the thirteen fields directly by their serialized names, and keys the JSON
 * lacks leave their fields null. The system, state and both reasons stay plain strings, so any
 * value received is kept as is instead of being mapped to an enum.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An emergency raised for a user, with its state and the location of the alert. Times are epoch milliseconds.
 */
public class EmergencyDTO {

    @SerializedName("id")
    private String id = null;

    /**
     * Boxed Integer, so an absent version reads as null rather than 0.
     */
    @SerializedName("version")
    private Integer version = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * publicId is kept apart from id, and both are stored exactly as the JSON gives them.
     */
    @SerializedName("publicId")
    private String publicId = null;

    @SerializedName("system")
    private String system = null;

    /**
     * A free-form string, so comparisons need equals, and a null state must be handled before
     * calling methods on it.
     */
    @SerializedName("state")
    private String state = null;

    @SerializedName("alertReason")
    private String alertReason = null;

    @SerializedName("abortReason")
    private String abortReason = null;

    /**
     * Parsed as a nested LocationDTO object; null when the JSON has no alertLocation.
     */
    @SerializedName("alertLocation")
    private LocationDTO alertLocation = null;

    /**
     * Boolean rather than boolean, so a check such as if (getEmergencyCenterAssigned()) throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("emergencyCenterAssigned")
    private Boolean emergencyCenterAssigned = null;

    /**
     * The three timestamps are boxed Long values, so each is null when its key is missing and must
     * be checked before unboxing to long.
     */
    @SerializedName("createdAt")
    private Long createdAt = null;

    @SerializedName("updatedAt")
    private Long updatedAt = null;

    /**
     * Null whenever the JSON lacks abortedAt; nothing here sets it from state.
     */
    @SerializedName("abortedAt")
    private Long abortedAt = null;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAlertReason() {
        return alertReason;
    }

    public void setAlertReason(String alertReason) {
        this.alertReason = alertReason;
    }

    public String getAbortReason() {
        return abortReason;
    }

    public void setAbortReason(String abortReason) {
        this.abortReason = abortReason;
    }

    public LocationDTO getAlertLocation() {
        return alertLocation;
    }

    public void setAlertLocation(LocationDTO alertLocation) {
        this.alertLocation = alertLocation;
    }

    public Boolean getEmergencyCenterAssigned() {
        return emergencyCenterAssigned;
    }

    public void setEmergencyCenterAssigned(Boolean emergencyCenterAssigned) {
        this.emergencyCenterAssigned = emergencyCenterAssigned;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getAbortedAt() {
        return abortedAt;
    }

    public void setAbortedAt(Long abortedAt) {
        this.abortedAt = abortedAt;
    }

    @Override
    public String toString() {
        // Writes the fields in declaration order, one per line. alertLocation is rendered through
        // its own toString, and null values print as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class EmergencyDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  userId: ").append(userId).append("\n");
        sb.append("  publicId: ").append(publicId).append("\n");
        sb.append("  system: ").append(system).append("\n");
        sb.append("  state: ").append(state).append("\n");
        sb.append("  alertReason: ").append(alertReason).append("\n");
        sb.append("  abortReason: ").append(abortReason).append("\n");
        sb.append("  alertLocation: ").append(alertLocation).append("\n");
        sb.append("  emergencyCenterAssigned: ").append(emergencyCenterAssigned).append("\n");
        sb.append("  createdAt: ").append(createdAt).append("\n");
        sb.append("  updatedAt: ").append(updatedAt).append("\n");
        sb.append("  abortedAt: ").append(abortedAt).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
