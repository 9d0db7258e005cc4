/*
 * Wraps the Play Billing client for subscriptions and turns its asynchronous answers into calls on
 * three listener interfaces, each given this package's BillingResult. Calls must come in order:
 * startSetup connects, queryInventory fills knownDetails and reads owned subscriptions, and only
 * then can launchPurchaseFlow start a flow for a known product. The open flow's listener and
 * product id are shared with onPurchasesUpdated, which the client calls because the helper
 * registered itself as its listener.
 */
package at.dalvinix.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The in-app billing of the older purchase screen on the Play Billing client: it connects to the
 * store, reads the subscriptions' details and the user's purchases, and runs one purchase flow at a
 * time, telling a listener how it ended.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private static final Logger logger = LoggerFactory.getLogger(BillingHelper.class);

    /**
     * Told how the billing setup ended.
     */
    public interface SetupFinishedListener {
        void onIabSetupFinished(BillingResult result);
    }

    /**
     * Told what the store holds for the queried products.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
    }

    /**
     * Told how a purchase flow ended; the purchase is null unless it succeeded.
     */
    public interface PurchaseFinishedListener {
        void onIabPurchaseFinished(BillingResult result, Purchase info);
    }

    private final BillingClient billingClient;
    /**
     * Holds only the latest successful details answer; launchPurchaseFlow needs the SkuDetails
     * object from here to build the flow parameters.
     */
    private final List<SkuDetails> knownDetails = new ArrayList<>();
    /**
     * Listener and product of the one open flow, both null when none is open; they are always set
     * and cleared together.
     */
    private PurchaseFinishedListener purchaseListener;
    private String purchasingProductId;

    public BillingHelper(Context context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public void startSetup(final SetupFinishedListener listener) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                listener.onIabSetupFinished(new BillingResult(billingResult));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged: nothing here reconnects or tells a listener, so a
                // new startSetup call is needed to connect again.
                logger.warn("Billing service disconnected");
            }
        });
    }

    /**
     * Reads the details of the subscriptions and the purchases the user holds.
     */
    public void queryInventory(Collection<String> productIds, final QueryInventoryFinishedListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(new ArrayList<>(productIds))
                .build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onQueryInventoryFinished(new BillingResult(result), null);
                return;
            }
            // Replaced, not appended; a null list leaves it empty, so every product then counts as
            // unknown to launchPurchaseFlow.
            knownDetails.clear();
            if (details != null) {
                knownDetails.addAll(details);
            }
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (purchasesResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // knownDetails was already replaced above, so a flow can still start even though
                // this call reports a null inventory.
                listener.onQueryInventoryFinished(new BillingResult(purchasesResult.getBillingResult()), null);
                return;
            }
            listener.onQueryInventoryFinished(new BillingResult(result),
                    new BillingInventory(details, purchasesResult.getPurchasesList()));
        });
    }

    /**
     * Opens the store's purchase sheet for the subscription; the listener hears how it ended.
     */
    public void launchPurchaseFlow(Activity activity, String productId, int requestCode, PurchaseFinishedListener listener) {
        SkuDetails details = null;
        // No break: if the list holds the same id twice, the last entry wins.
        for (SkuDetails known : knownDetails) {
            if (known.getSku().equals(productId)) {
                details = known;
            }
        }
        // Unknown ids, e.g. before any successful queryInventory, fail at once with
        // ITEM_UNAVAILABLE and leave the open-flow fields untouched; requestCode only appears in
        // this message.
        if (details == null) {
            listener.onIabPurchaseFinished(new BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    "Product " + productId + " unknown (request " + requestCode + ")"), null);
            return;
        }
        // Stored before launching because the outcome arrives later in onPurchasesUpdated; a
        // second launch before then replaces both, so the first listener is never called.
        purchaseListener = listener;
        purchasingProductId = productId;
        com.android.billingclient.api.BillingResult result =
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
        // A sheet that did not open clears the stored flow, so a later update cannot reach this
        // listener, and the listener is told right away.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            purchaseListener = null;
            purchasingProductId = null;
            listener.onIabPurchaseFinished(new BillingResult(result), null);
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        // Read and cleared first, so each listener hears at most one update; updates with no open
        // flow are dropped after logging.
        PurchaseFinishedListener listener = purchaseListener;
        String productId = purchasingProductId;
        purchaseListener = null;
        purchasingProductId = null;
        if (listener == null) {
            logger.debug("Purchases updated without an open purchase flow");
            return;
        }
        Purchase purchase = null;
        if (purchases != null) {
            for (Purchase candidate : purchases) {
                if (candidate.getSku().equals(productId)) {
                    purchase = candidate;
                }
            }
        }
        // An OK update with no purchase of the flow's product, e.g. a list holding only another
        // id, becomes ERROR; any other code passes through with whatever purchase matched, null if
        // none did.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchase == null) {
            listener.onIabPurchaseFinished(new BillingResult(BillingClient.BillingResponseCode.ERROR,
                    "No purchase of " + productId + " reported"), null);
        } else {
            listener.onIabPurchaseFinished(new BillingResult(billingResult), purchase);
        }
    }

    /**
     * Ends the connection to the store.
     */
    public void dispose() {
        billingClient.endConnection();
    }
}
