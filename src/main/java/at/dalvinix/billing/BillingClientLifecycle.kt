package at.dalvinix.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import org.slf4j.LoggerFactory
import premium.PremiumStore

/**
 * The app's one Play Billing client. It connects while an observing activity exists, reads the
 * premium subscriptions (the SKUs of PremiumStore) and the purchases the store holds, and
 * publishes them: [purchases] with every purchase, [restorablePurchases] with those bought but not
 * yet acknowledged (their registration on the backend is still outstanding), [skuDetailsMap] with
 * the subscription details by SKU.
 */
class BillingClientLifecycle private constructor(
    private val app: Application
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private val logger = LoggerFactory.getLogger(BillingClientLifecycle::class.java)

    val purchases = MutableLiveData<List<Purchase>>()

    val skuDetailsMap = MutableLiveData<Map<String, SkuDetails>>()

    private val mutableRestorablePurchases = MutableLiveData<List<Purchase>>()
    val restorablePurchases: LiveData<List<Purchase>> = mutableRestorablePurchases

    private var billingClient: BillingClient? = null

    /**
     * Reuses an existing client rather than building a second one. A connection is started only
     * while the client is not ready; its outcome arrives in onBillingSetupFinished.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val client = billingClient ?: BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        if (!client.isReady) {
            logger.debug("Start connection to the billing client")
            client.startConnection(this)
        }
    }

    /**
     * The client is dropped after ending the connection, so the next onCreate builds a fresh one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val client = billingClient ?: return
        if (client.isReady) {
            logger.debug("End connection to the billing client")
            client.endConnection()
        }
        billingClient = null
    }

    /**
     * Details and purchases are read only after a successful setup. On any other code, the
     * LiveData keep whatever they held before.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        logger.debug("Billing setup finished: " + billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryPurchases()
        }
    }

    /**
     * Only logs. A new connection starts on the next onCreate, which finds the client not ready.
     */
    override fun onBillingServiceDisconnected() {
        logger.debug("Billing service disconnected")
    }

    /**
     * An OK result with no list is handled as an empty list. This posts empty purchases and empty
     * restorable purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases ?: emptyList())
            BillingClient.BillingResponseCode.USER_CANCELED -> logger.info("Purchase flow cancelled by the user")
            else -> logger.warn("Purchase update failed: " + billingResult.responseCode + " " + billingResult.debugMessage)
        }
    }

    /** The details of the premium subscriptions whose SKUs PremiumStore holds. */
    private fun querySkuDetails() {
        val client = billingClient ?: return
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(ArrayList(PremiumStore.getPremiumSkus(app)))
            .build()
        // The result goes out through postValue, so it may come from any thread. Observers receive
        // it later on the main thread. If two details share a SKU, associateBy keeps the last one.
        client.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsMap.postValue((detailsList ?: emptyList()).associateBy { it.sku })
            } else {
                logger.warn("Query of sku details failed: " + result.responseCode)
            }
        }
    }

    /** The subscriptions the store holds for this user, the restorable ones among them. */
    private fun queryPurchases() {
        val client = billingClient ?: return
        // Synchronous read of the purchases the client holds. On failure, the previously posted
        // lists stay as they were.
        val result = client.queryPurchases(BillingClient.SkuType.SUBS)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            logger.warn("Query of purchases failed: " + result.responseCode)
            return
        }
        processPurchases(result.purchasesList ?: emptyList())
    }

    /** A purchase just bought is restorable too: its registration on the backend is outstanding. */
    private fun processPurchases(list: List<Purchase>) {
        logger.info("Purchases updated: " + list.size)
        purchases.postValue(list)
        // Pending purchases and purchases already acknowledged are left out. For example, with one
        // pending, one acknowledged and one purchased but unacknowledged purchase, two are dropped
        // and only the last is restorable.
        mutableRestorablePurchases.postValue(list.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        })
    }

    /** Opens the Play purchase sheet; returns the billing response code. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // Without a ready client, no flow starts and SERVICE_DISCONNECTED comes back. The purchase
        // itself reports through onPurchasesUpdated, not through this return value.
        val client = billingClient
        if (client == null || !client.isReady) {
            logger.error("Billing client not ready, cannot launch the billing flow")
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        }
        return client.launchBillingFlow(activity, params).responseCode
    }

    /**
     * Confirms a purchase the backend has registered, so the store keeps it; the purchases are
     * read again afterwards.
     */
    fun consumePurchase(purchaseToken: String) {
        // Does nothing when no client exists. The purchase is acknowledged, not consumed, so the
        // subscription stays owned.
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                logger.info("Purchase acknowledged: $purchaseToken")
                // Reading the purchases again drops the acknowledged one from restorablePurchases.
                queryPurchases()
            } else {
                logger.warn("Acknowledge failed: " + result.responseCode + " " + result.debugMessage)
            }
        }
    }

    /**
     * Double-checked locking on the volatile field. The first Application passed in is kept, and
     * later arguments are ignored.
     */
    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        fun getInstance(app: Application): BillingClientLifecycle =
            instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(app).also { instance = it }
            }
    }
}
