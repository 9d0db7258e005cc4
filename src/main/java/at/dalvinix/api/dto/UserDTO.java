/*
 * Holds a user's full account record as Gson reads it from the server. It covers identity and
 * version, contact and profile fields, a unit preference, two epoch-millisecond limits, an
 * emergency gateway id, three consent flags, basicCalreTorActive and a visibility enum. Each field
 * maps to the JSON key in its SerializedName and starts null, so any key missing from a reply
 * stays null. Its fields include all of PublicUserDTO's, and it shares the visibility constants
 * with UserUpdateDTO, though each class declares its own enum type.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The user's account as the server holds it. premiumUntil and sendLogsUntil are epoch milliseconds.
 */
public class UserDTO {

    /**
     * This enum is separate from UserUpdateDTO.VisibilityEnum despite having the same constants,
     * so moving a value between the two classes needs a conversion, for example
     * UserUpdateDTO.VisibilityEnum.valueOf(visibility.name()).
     */
    public enum VisibilityEnum {
        PRIVATE,
        FRIENDS,
        PUBLIC
    }

    @SerializedName("id")
    private String id = null;

    /**
     * Boxed Integer that is null when the reply holds no version, so compare with equals or check
     * for null before unboxing.
     */
    @SerializedName("version")
    private Integer version = null;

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
     * Boolean wrapper with three states: true, false, and null when the server sent nothing.
     */
    @SerializedName("metricUnits")
    private Boolean metricUnits = null;

    /**
     * This is a Long because millisecond timestamps overflow an int after 2,147,483,647 ms, about
     * 24.9 days from the epoch; null means no value was sent.
     */
    @SerializedName("premiumUntil")
    private Long premiumUntil = null;

    /**
     * Same unit and nullability as premiumUntil.
     */
    @SerializedName("sendLogsUntil")
    private Long sendLogsUntil = null;

    @SerializedName("emergencyGatewayId")
    private String emergencyGatewayId = null;

    /**
     * The three consent flags are separate nullable Booleans, and null is not the same as false,
     * so it must be handled on its own when deciding on a flag.
     */
    @SerializedName("acceptedMarketingConsent")
    private Boolean acceptedMarketingConsent = null;

    @SerializedName("acceptedPrivacyPolicy")
    private Boolean acceptedPrivacyPolicy = null;

    @SerializedName("acceptedTerms")
    private Boolean acceptedTerms = null;

    /**
     * The field is named exactly as its JSON key, so renaming the field is harmless only while the
     * SerializedName value stays the same.
     */
    @SerializedName("basicCalreTorActive")
    private Boolean basicCalreTorActive = null;

    /**
     * Gson fills this from a JSON string equal to a constant name, such as FRIENDS.
     */
    @SerializedName("visibility")
    private VisibilityEnum visibility = null;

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

    public String getEmail() {
        return email;
    }

    /**
     * No format check on the email here; whatever string is set is what toString prints and Gson
     * writes.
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

    public Long getPremiumUntil() {
        return premiumUntil;
    }

    public void setPremiumUntil(Long premiumUntil) {
        this.premiumUntil = premiumUntil;
    }

    public Long getSendLogsUntil() {
        return sendLogsUntil;
    }

    public void setSendLogsUntil(Long sendLogsUntil) {
        this.sendLogsUntil = sendLogsUntil;
    }

    public String getEmergencyGatewayId() {
        return emergencyGatewayId;
    }

    public void setEmergencyGatewayId(String emergencyGatewayId) {
        this.emergencyGatewayId = emergencyGatewayId;
    }

    public Boolean getAcceptedMarketingConsent() {
        return acceptedMarketingConsent;
    }

    public void setAcceptedMarketingConsent(Boolean acceptedMarketingConsent) {
        this.acceptedMarketingConsent = acceptedMarketingConsent;
    }

    public Boolean getAcceptedPrivacyPolicy() {
        return acceptedPrivacyPolicy;
    }

    public void setAcceptedPrivacyPolicy(Boolean acceptedPrivacyPolicy) {
        this.acceptedPrivacyPolicy = acceptedPrivacyPolicy;
    }

    public Boolean getAcceptedTerms() {
        return acceptedTerms;
    }

    public void setAcceptedTerms(Boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    public Boolean getBasicCalreTorActive() {
        return basicCalreTorActive;
    }

    public void setBasicCalreTorActive(Boolean basicCalreTorActive) {
        this.basicCalreTorActive = basicCalreTorActive;
    }

    public VisibilityEnum getVisibility() {
        return visibility;
    }

    public void setVisibility(VisibilityEnum visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields in declaration order, with null ones as the word null. The
        // output includes the email and names, so logging it writes them into the log.
        StringBuilder sb = new StringBuilder();
        sb.append("class UserDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  email: ").append(email).append("\n");
        sb.append("  firstName: ").append(firstName).append("\n");
        sb.append("  lastName: ").append(lastName).append("\n");
        sb.append("  displayName: ").append(displayName).append("\n");
        sb.append("  language: ").append(language).append("\n");
        sb.append("  country: ").append(country).append("\n");
        sb.append("  picture: ").append(picture).append("\n");
        sb.append("  metricUnits: ").append(metricUnits).append("\n");
        sb.append("  premiumUntil: ").append(premiumUntil).append("\n");
        sb.append("  sendLogsUntil: ").append(sendLogsUntil).append("\n");
        sb.append("  emergencyGatewayId: ").append(emergencyGatewayId).append("\n");
        sb.append("  acceptedMarketingConsent: ").append(acceptedMarketingConsent).append("\n");
        sb.append("  acceptedPrivacyPolicy: ").append(acceptedPrivacyPolicy).append("\n");
        sb.append("  acceptedTerms: ").append(acceptedTerms).append("\n");
        sb.append("  basicCalreTorActive: ").append(basicCalreTorActive).append("\n");
        sb.append("  visibility: ").append(visibility).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
