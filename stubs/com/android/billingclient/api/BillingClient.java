// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library). There is no
// Play Store here: the client talks to PlayStore, an in-memory store that sells only the products a
// test or the start put into it and owns no purchase until a test completes a purchase flow. So the
// app sees an unpaid user. Results reach the listeners on the main thread, as from the library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored and never checked for null, unlike in the library's builder.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Setup here always succeeds at once with OK, and onBillingServiceDisconnected is never
        // called; the library binds to the Play service, and that can fail.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(PlayStore.result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
        PlayStore.closeFlowsOf(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        final List<SkuDetails> details = PlayStore.products(params.getSkuType(), params.getSkusList());
        mainHandler.post(() -> listener.onSkuDetailsResponse(PlayStore.result(BillingResponseCode.OK), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        return new Purchase.PurchasesResult(PlayStore.result(BillingResponseCode.OK), PlayStore.purchases(skuType));
    }

    /** Opens the purchase flow; what the user does in it is up to the test (see PlayStore). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // The activity is ignored and no purchase screen appears; the flow stays open in PlayStore
        // until a test completes or cancels it.
        return PlayStore.openFlow(this, params.getSkuDetails());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = ready ? PlayStore.acknowledge(params.getPurchaseToken())
                : PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = ready ? PlayStore.consume(params.getPurchaseToken())
                : PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED);
        mainHandler.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    void deliverPurchasesUpdate(final BillingResult result, final List<Purchase> purchases) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
