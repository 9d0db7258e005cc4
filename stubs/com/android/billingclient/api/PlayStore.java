// Part of the Play Billing stand-in: the in-memory Play Store of this process. It sells the products
// put in with addProduct (by a test or the start) and holds the purchases made here. A purchase flow
// opened by the app stays open like the Play purchase sheet until a test decides it: completePurchase
// (the user pays) or cancelPurchaseFlow (the user backs out). Nothing else makes a purchase, so
// without a test's call the user stays unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    /** purchase token -> purchase JSON */
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private static BillingClient flowClient;
    private static SkuDetails flowProduct;

    private PlayStore() {
    }

    public static synchronized void addProduct(SkuDetails product) {
        products.put(product.getSku(), product);
    }

    /** The user pays in the open purchase flow for this product: the purchase is made and reported. */
    public static Purchase completePurchase(String sku) {
        BillingClient client;
        Purchase purchase;
        synchronized (PlayStore.class) {
            if (flowProduct == null || !flowProduct.getSku().equals(sku)) {
                throw new IllegalStateException("No purchase flow is open for " + sku);
            }
            try {
                JSONObject json = new JSONObject();
                String token = UUID.randomUUID().toString();
                json.put("orderId", "GPA." + token.substring(0, 4) + "-" + token.substring(9, 13) + "-" + token.substring(14, 18));
                json.put("productId", sku);
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 0);
                json.put("purchaseToken", token);
                json.put("acknowledged", false);
                // Subscriptions are marked auto-renewing, but nothing here ever renews or expires
                // them.
                json.put("autoRenewing", BillingClient.SkuType.SUBS.equals(flowProduct.getType()));
                json.put("type", flowProduct.getType());
                purchases.put(token, json);
                // The signature is left empty, while purchases from the Play Store carry one
                // signed for the app.
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            client = flowClient;
            flowClient = null;
            flowProduct = null;
        }
        client.deliverPurchasesUpdate(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        return purchase;
    }

    /** The user backs out of the open purchase flow. */
    public static void cancelPurchaseFlow() {
        BillingClient client;
        synchronized (PlayStore.class) {
            client = flowClient;
            flowClient = null;
            flowProduct = null;
        }
        if (client != null) {
            client.deliverPurchasesUpdate(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        }
    }

    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        flowClient = null;
        flowProduct = null;
    }

    static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    static synchronized List<SkuDetails> products(String type, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails product = products.get(sku);
            if (product != null && product.getType().equals(type)) {
                found.add(product);
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> owned = new ArrayList<>();
        for (JSONObject json : purchases.values()) {
            if (json.optString("type").equals(type)) {
                try {
                    owned.add(new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return owned;
    }

    static synchronized BillingResult openFlow(BillingClient client, SkuDetails product) {
        if (product == null || !products.containsKey(product.getSku())) {
            return result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
        }
        for (JSONObject json : purchases.values()) {
            if (json.optString("productId").equals(product.getSku())) {
                return result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
            }
        }
        if (flowClient != null) {
            return result(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
        }
        flowClient = client;
        flowProduct = product;
        return result(BillingClient.BillingResponseCode.OK);
    }

    static synchronized void closeFlowsOf(BillingClient client) {
        if (flowClient == client) {
            flowClient = null;
            flowProduct = null;
        }
    }

    static synchronized BillingResult acknowledge(String token) {
        JSONObject json = purchases.get(token);
        if (json == null) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
        }
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result(BillingClient.BillingResponseCode.OK);
    }

    static synchronized BillingResult consume(String token) {
        return result(purchases.remove(token) != null ? BillingClient.BillingResponseCode.OK
                : BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
    }
}
