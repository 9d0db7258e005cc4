/*
 * Holds one referral as Gson reads it: its id and version, its status as one of three enum
 * constants, and its referee count. All fields are nullable and stay null until deserialization or
 * a setter fills them.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A referral of the user and how many referees it has.
 */
public class ReferralDTO {

    /**
     * Gson matches the JSON string to a constant by its exact name, so the status SELECT_GOODIE in
     * the JSON becomes the SELECT_GOODIE constant here.
     */
    public enum StatusEnum {
        OPEN,
        SELECT_GOODIE,
        CLOSED
    }

    @SerializedName("id")
    private String id = null;

    @SerializedName("version")
    private Integer version = null;

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * This is a boxed Integer, so a missing count reads as null, not 0.
     */
    @SerializedName("refereeCount")
    private Integer refereeCount = null;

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

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public Integer getRefereeCount() {
        return refereeCount;
    }

    public void setRefereeCount(Integer refereeCount) {
        this.refereeCount = refereeCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReferralDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  refereeCount: ").append(refereeCount).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
