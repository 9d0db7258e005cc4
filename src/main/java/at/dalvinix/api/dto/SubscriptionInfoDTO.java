/*
 * Holds the subscription state Gson reads from the server: whether it renews, the premium end
 * time, a product token and the store enum. Every field is a nullable wrapper, so absent keys stay
 * null.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The user's subscription: until when premium runs (epoch milliseconds) and from which store.
 */
public class SubscriptionInfoDTO {

    /**
     * The store value in the JSON must match one of these five names exactly for Gson to map it to
     * a constant.
     */
    public enum StoreEnum {
        APPSTORE,
        PLAYSTORE,
        CHARGEBEE,
        VOUCHERSTORE,
        SENDOWL
    }

    @SerializedName("autoRenew")
    private Boolean autoRenew = null;

    /**
     * This is a Long because epoch milliseconds exceed the int range: the int maximum of
     * 2,147,483,647 ms is under 25 days.
     */
    @SerializedName("premiumUntil")
    private Long premiumUntil = null;

    @SerializedName("productToken")
    private String productToken = null;

    @SerializedName("store")
    private StoreEnum store = null;

    /**
     * Boolean wrapper, so null means the server sent no autoRenew, which is distinct from false.
     */
    public Boolean getAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(Boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public Long getPremiumUntil() {
        return premiumUntil;
    }

    public void setPremiumUntil(Long premiumUntil) {
        this.premiumUntil = premiumUntil;
    }

    public String getProductToken() {
        return productToken;
    }

    public void setProductToken(String productToken) {
        this.productToken = productToken;
    }

    public StoreEnum getStore() {
        return store;
    }

    public void setStore(StoreEnum store) {
        this.store = store;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SubscriptionInfoDTO {\n");
        sb.append("  autoRenew: ").append(autoRenew).append("\n");
        sb.append("  premiumUntil: ").append(premiumUntil).append("\n");
        sb.append("  productToken: ").append(productToken).append("\n");
        sb.append("  store: ").append(store).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
