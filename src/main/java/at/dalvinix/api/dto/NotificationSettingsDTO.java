/*
 * Holds the user's notification choices as read from or written to JSON: an id and version,
 * followed by seven topics, each with a setting string and a companion medium string. Gson maps
 * the sixteen fields by their serialized names, and the accessors only read or replace them with
 * no validation. Because every value is a plain String, any text received is kept unchanged, and a
 * topic whose key is missing reads as null.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Which notifications the user gets and through which medium; each value is the name of a NotificationMedium.
 */
public class NotificationSettingsDTO {

    /**
     * id and version identify the settings record. version is a boxed Integer, so a missing value
     * is null rather than 0.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("version")
    private Integer version = null;

    /**
     * Each topic is a pair made of this value and the following field ending in Medium. The two
     * are stored independently, so one can be set while the other stays null.
     */
    @SerializedName("tourStatistic")
    private String tourStatistic = null;

    /**
     * Like every medium field, this is a bare String, and a value outside the expected names is
     * not rejected here.
     */
    @SerializedName("tourStatisticMedium")
    private String tourStatisticMedium = null;

    /**
     * referralDone and its medium are read and written under exactly these JSON keys, so renaming
     * a Java field leaves the wire name unchanged.
     */
    @SerializedName("referralDone")
    private String referralDone = null;

    @SerializedName("referralDoneMedium")
    private String referralDoneMedium = null;

    @SerializedName("friendRequestAccepted")
    private String friendRequestAccepted = null;

    @SerializedName("friendRequestAcceptedMedium")
    private String friendRequestAcceptedMedium = null;

    @SerializedName("friendRequestGet")
    private String friendRequestGet = null;

    @SerializedName("friendRequestGetMedium")
    private String friendRequestGetMedium = null;

    /**
     * systemNotification follows the same pair layout, with its medium in systemNotificationMedium
     * on the next field.
     */
    @SerializedName("systemNotification")
    private String systemNotification = null;

    @SerializedName("systemNotificationMedium")
    private String systemNotificationMedium = null;

    /**
     * offersAndDiscounts and newsletter keep the same String form as the other topics, and nothing
     * here treats them differently.
     */
    @SerializedName("offersAndDiscounts")
    private String offersAndDiscounts = null;

    @SerializedName("offersAndDiscountsMedium")
    private String offersAndDiscountsMedium = null;

    @SerializedName("newsletter")
    private String newsletter = null;

    @SerializedName("newsletterMedium")
    private String newsletterMedium = null;

    /**
     * getId and getVersion return whatever was last deserialized or set, with no defaults filled
     * in.
     */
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

    public String getTourStatistic() {
        return tourStatistic;
    }

    /**
     * Each setter stores the text as given. Passing null clears the field, and Gson's default
     * output then omits the key.
     */
    public void setTourStatistic(String tourStatistic) {
        this.tourStatistic = tourStatistic;
    }

    public String getTourStatisticMedium() {
        return tourStatisticMedium;
    }

    public void setTourStatisticMedium(String tourStatisticMedium) {
        this.tourStatisticMedium = tourStatisticMedium;
    }

    public String getReferralDone() {
        return referralDone;
    }

    public void setReferralDone(String referralDone) {
        this.referralDone = referralDone;
    }

    public String getReferralDoneMedium() {
        return referralDoneMedium;
    }

    public void setReferralDoneMedium(String referralDoneMedium) {
        this.referralDoneMedium = referralDoneMedium;
    }

    public String getFriendRequestAccepted() {
        return friendRequestAccepted;
    }

    public void setFriendRequestAccepted(String friendRequestAccepted) {
        this.friendRequestAccepted = friendRequestAccepted;
    }

    public String getFriendRequestAcceptedMedium() {
        return friendRequestAcceptedMedium;
    }

    public void setFriendRequestAcceptedMedium(String friendRequestAcceptedMedium) {
        this.friendRequestAcceptedMedium = friendRequestAcceptedMedium;
    }

    public String getFriendRequestGet() {
        return friendRequestGet;
    }

    public void setFriendRequestGet(String friendRequestGet) {
        this.friendRequestGet = friendRequestGet;
    }

    public String getFriendRequestGetMedium() {
        return friendRequestGetMedium;
    }

    public void setFriendRequestGetMedium(String friendRequestGetMedium) {
        this.friendRequestGetMedium = friendRequestGetMedium;
    }

    public String getSystemNotification() {
        return systemNotification;
    }

    public void setSystemNotification(String systemNotification) {
        this.systemNotification = systemNotification;
    }

    public String getSystemNotificationMedium() {
        return systemNotificationMedium;
    }

    public void setSystemNotificationMedium(String systemNotificationMedium) {
        this.systemNotificationMedium = systemNotificationMedium;
    }

    public String getOffersAndDiscounts() {
        return offersAndDiscounts;
    }

    public void setOffersAndDiscounts(String offersAndDiscounts) {
        this.offersAndDiscounts = offersAndDiscounts;
    }

    public String getOffersAndDiscountsMedium() {
        return offersAndDiscountsMedium;
    }

    public void setOffersAndDiscountsMedium(String offersAndDiscountsMedium) {
        this.offersAndDiscountsMedium = offersAndDiscountsMedium;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public String getNewsletterMedium() {
        return newsletterMedium;
    }

    public void setNewsletterMedium(String newsletterMedium) {
        this.newsletterMedium = newsletterMedium;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order, each topic directly above its medium,
        // with null as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class NotificationSettingsDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  tourStatistic: ").append(tourStatistic).append("\n");
        sb.append("  tourStatisticMedium: ").append(tourStatisticMedium).append("\n");
        sb.append("  referralDone: ").append(referralDone).append("\n");
        sb.append("  referralDoneMedium: ").append(referralDoneMedium).append("\n");
        sb.append("  friendRequestAccepted: ").append(friendRequestAccepted).append("\n");
        sb.append("  friendRequestAcceptedMedium: ").append(friendRequestAcceptedMedium).append("\n");
        sb.append("  friendRequestGet: ").append(friendRequestGet).append("\n");
        sb.append("  friendRequestGetMedium: ").append(friendRequestGetMedium).append("\n");
        sb.append("  systemNotification: ").append(systemNotification).append("\n");
        sb.append("  systemNotificationMedium: ").append(systemNotificationMedium).append("\n");
        sb.append("  offersAndDiscounts: ").append(offersAndDiscounts).append("\n");
        sb.append("  offersAndDiscountsMedium: ").append(offersAndDiscountsMedium).append("\n");
        sb.append("  newsletter: ").append(newsletter).append("\n");
        sb.append("  newsletterMedium: ").append(newsletterMedium).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
