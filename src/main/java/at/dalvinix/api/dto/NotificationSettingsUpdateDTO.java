/*
 * Carries one notification medium choice per notification kind between the app and the server, and
 * Gson maps each field to JSON through its SerializedName key. Every field starts as null, so a
 * caller sets only the kinds it wants to change, and toString renders all seven for logs.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a notification settings update; each value is the name of a NotificationMedium.
 */
public class NotificationSettingsUpdateDTO {

    /**
     * This is a plain String rather than an enum, so Gson passes any text through unchecked and a
     * misspelled medium name reaches the server as written. Under Gson's default settings a field
     * that is still null is left out of the JSON body.
     */
    @SerializedName("tourStatistic")
    private String tourStatistic = null;

    @SerializedName("referralDone")
    private String referralDone = null;

    @SerializedName("friendRequestAccepted")
    private String friendRequestAccepted = null;

    @SerializedName("friendRequestGet")
    private String friendRequestGet = null;

    @SerializedName("systemNotification")
    private String systemNotification = null;

    @SerializedName("offersAndDiscounts")
    private String offersAndDiscounts = null;

    @SerializedName("newsletter")
    private String newsletter = null;

    public String getTourStatistic() {
        return tourStatistic;
    }

    /**
     * Setters store the given value as is, null included, and setting null again removes the kind
     * from a body written with Gson's defaults.
     */
    public void setTourStatistic(String tourStatistic) {
        this.tourStatistic = tourStatistic;
    }

    public String getReferralDone() {
        return referralDone;
    }

    public void setReferralDone(String referralDone) {
        this.referralDone = referralDone;
    }

    public String getFriendRequestAccepted() {
        return friendRequestAccepted;
    }

    public void setFriendRequestAccepted(String friendRequestAccepted) {
        this.friendRequestAccepted = friendRequestAccepted;
    }

    public String getFriendRequestGet() {
        return friendRequestGet;
    }

    public void setFriendRequestGet(String friendRequestGet) {
        this.friendRequestGet = friendRequestGet;
    }

    public String getSystemNotification() {
        return systemNotification;
    }

    public void setSystemNotification(String systemNotification) {
        this.systemNotification = systemNotification;
    }

    public String getOffersAndDiscounts() {
        return offersAndDiscounts;
    }

    public void setOffersAndDiscounts(String offersAndDiscounts) {
        this.offersAndDiscounts = offersAndDiscounts;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    @Override
    public String toString() {
        // Lists each field on its own indented line in declaration order. A null field prints as
        // the word null, so an unset kind shows as tourStatistic: null rather than being skipped.
        StringBuilder sb = new StringBuilder();
        sb.append("class NotificationSettingsUpdateDTO {\n");
        sb.append("  tourStatistic: ").append(tourStatistic).append("\n");
        sb.append("  referralDone: ").append(referralDone).append("\n");
        sb.append("  friendRequestAccepted: ").append(friendRequestAccepted).append("\n");
        sb.append("  friendRequestGet: ").append(friendRequestGet).append("\n");
        sb.append("  systemNotification: ").append(systemNotification).append("\n");
        sb.append("  offersAndDiscounts: ").append(offersAndDiscounts).append("\n");
        sb.append("  newsletter: ").append(newsletter).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
