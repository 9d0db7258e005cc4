/*
 * Holds the editable profile fields a client sends to change its user: email, names, language,
 * country, picture, unit preference and visibility. It lacks the id, version, premium, consent and
 * log fields that UserDTO has, so those cannot be set through this body. Every field starts null,
 * and with Gson's defaults a null field is omitted, so only the fields that were set reach the
 * JSON.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a user update: the profile fields the user may change.
 */
public class UserUpdateDTO {

    /**
     * This class has its own copy of the three visibility constants, so a UserDTO.VisibilityEnum
     * value must be converted, for example by name with valueOf.
     */
    public enum VisibilityEnum {
        PRIVATE,
        FRIENDS,
        PUBLIC
    }

    @SerializedName("email")
    private String email = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("displayName")
    private String displayName = null;

    @SerializedName("language")
    private String language = null;

    @SerializedName("country")
    private String country = null;

    @SerializedName("picture")
    private String picture = null;

    /**
     * Boolean wrapper, so under Gson's defaults leaving it null sends no unit change instead of
     * forcing false.
     */
    @SerializedName("metricUnits")
    private Boolean metricUnits = null;

    @SerializedName("visibility")
    private VisibilityEnum visibility = null;

    public String getEmail() {
        return email;
    }

    /**
     * No format check here; the string is passed on exactly as set.
     */
    public void setEmail(String email) {
        this.email = email;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public Boolean getMetricUnits() {
        return metricUnits;
    }

    public void setMetricUnits(Boolean metricUnits) {
        this.metricUnits = metricUnits;
    }

    public VisibilityEnum getVisibility() {
        return visibility;
    }

    /**
     * Under Gson's default settings, setting null removes a previously chosen visibility from the
     * body rather than sending a null value.
     */
    public void setVisibility(VisibilityEnum visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        // Prints the nine fields in declaration order, with nulls as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("class UserUpdateDTO {\n");
        sb.append("  email: ").append(email).append("\n");
        sb.append("  firstName: ").append(firstName).append("\n");
        sb.append("  lastName: ").append(lastName).append("\n");
        sb.append("  displayName: ").append(displayName).append("\n");
        sb.append("  language: ").append(language).append("\n");
        sb.append("  country: ").append(country).append("\n");
        sb.append("  picture: ").append(picture).append("\n");
        sb.append("  metricUnits: ").append(metricUnits).append("\n");
        sb.append("  visibility: ").append(visibility).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
