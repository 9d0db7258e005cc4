package at.dalvinix.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the store knows of the queried products: their details and the purchases the user holds,
 * by product id.
 */
public class BillingInventory {

    /**
     * The last entry wins for duplicate product ids. A null list leaves its map empty, so the
     * getters return null.
     */
    private final Map<String, SkuDetails> productDetails = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Package-private, so only the billing package builds inventories.
     */
    BillingInventory(List<SkuDetails> details, List<Purchase> ownedPurchases) {
        if (details != null) {
            for (SkuDetails detail : details) {
                productDetails.put(detail.getSku(), detail);
            }
        }
        if (ownedPurchases != null) {
            for (Purchase purchase : ownedPurchases) {
                purchases.put(purchase.getSku(), purchase);
            }
        }
    }

    /**
     * The details of the product, or null when the store does not sell it.
     */
    public SkuDetails getProductDetails(String productId) {
        return productDetails.get(productId);
    }

    /**
     * The user's purchase of the product, or null when the user holds none.
     */
    public Purchase getPurchase(String productId) {
        return purchases.get(productId);
    }
}
