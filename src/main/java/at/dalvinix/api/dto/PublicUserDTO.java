/*
 * Holds the publicly visible profile of a user as Gson reads it from the server, keyed by the
 * SerializedName values. All seven fields are nullable wrappers, so any key absent from the JSON
 * stays null. Unlike UserDTO in this package, it has no email, language, units, premium or consent
 * fields.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The part of a user that other users may see.
 */
public class PublicUserDTO {

    @SerializedName("id")
    private String id = null;

    /**
     * This is an Integer rather than an int, so a reply without a version leaves null instead of
     * 0, and callers must check for null before unboxing.
     */
    @SerializedName("version")
    private Integer version = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("displayName")
    private String displayName = null;

    @SerializedName("country")
    private String country = null;

    /**
     * Kept as the raw string from the server; nothing in this class checks or parses it.
     */
    @SerializedName("picture")
    private String picture = null;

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public String toString() {
        // Renders every field on its own line, with nulls as the word null. For example, a user
        // with only an id gives seven lines, of which six read null.
        StringBuilder sb = new StringBuilder();
        sb.append("class PublicUserDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  firstName: ").append(firstName).append("\n");
        sb.append("  lastName: ").append(lastName).append("\n");
        sb.append("  displayName: ").append(displayName).append("\n");
        sb.append("  country: ").append(country).append("\n");
        sb.append("  picture: ").append(picture).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
