// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing Library).
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
