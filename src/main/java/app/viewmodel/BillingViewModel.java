/*
 * Exposes the billing state of the app's BillingClientLifecycle to views and turns user actions
 * into events. The constructor casts the Application to AnalyticsApp and takes the purchases and
 * SKU-details LiveData from its BillingClientLifecycle, so reads here reflect whatever that
 * lifecycle last set. startPurchase wraps chosen SkuDetails into BillingFlowParams on an event the
 * view observes, and publishPurchases re-emits the current purchase list on a separate event.
 * findPremiumSku and the weekly, monthly and yearly getters pick SkuDetails out of the shared map
 * by key substring.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import at.dalvinix.app.AnalyticsApp;
import app.network.ErrorLiveEvent;
import at.dalvinix.billing.BillingClientLifecycle;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A View Model to handle interactions with the BillingClient
 */
public final class BillingViewModel extends AndroidViewModel {

  @NotNull
  private final MutableLiveData<List<Purchase>> purchases;
  @NotNull
  private final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap;
  private final BillingClientLifecycle billingLifecycle;
  @NotNull
  private final ErrorLiveEvent<BillingFlowParams> billingFlowParams;
  @NotNull
  private final ErrorLiveEvent<List<Purchase>> purchasesEvent;

  public BillingViewModel(@NotNull Application application) {
    super(application);
    // The cast throws ClassCastException if the Application is not an AnalyticsApp, so this view
    // model only works in that app.
    AnalyticsApp app = (AnalyticsApp) application;
    purchases = app.getBillingClientLifecycle().getPurchases();
    skuDetailsMap = app.getBillingClientLifecycle().getSkuDetailsMap();
    billingLifecycle = app.getBillingClientLifecycle();

    billingFlowParams = new ErrorLiveEvent<>();
    purchasesEvent = new ErrorLiveEvent<>();
  }

  /**
   * Consumption is delegated; this class never changes the purchases LiveData itself.
   */
  public void consumePurchase(@NotNull String purchaseToken) {
    billingLifecycle.consumePurchase(purchaseToken);
  }

  public int getPurchaseCount() {
    List<Purchase> purchases1 = purchases.getValue();
    // Returns 0 while no purchase list has been set yet.
    return purchases1 == null ? 0 : purchases1.size();
  }

  public void startPurchase(@NotNull SkuDetails skuDetails) {
    // The params carry exactly one SkuDetails, the one the user picked.
    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
    // setValue is used here, not postValue; the view observes this event and launches the billing flow with these
    // params.
    this.billingFlowParams.setValue(billingFlowParams);
  }

  @NotNull
  public ErrorLiveEvent<BillingFlowParams> getBillingFlowParams() {
    return billingFlowParams;
  }

  public @Nullable
  SkuDetails getMonthlySkuDetails() {
    return findPremiumSku("monthly");
  }

  /**
   * return purchases events
   *
   * @return Live Data Event
   */
  @NotNull
  public ErrorLiveEvent<List<Purchase>> getPurchasesEvent() {
    return purchasesEvent;
  }

  public @Nullable
  SkuDetails findPremiumSku(@NotNull String sku) {
    // Returns the first entry whose key contains both "premium" and sku, e.g. key
    // "premium_monthly" matches "monthly"; with several matches the map's iteration order decides.
    // Null when the map is unset or nothing matches.
    Set<Map.Entry<String, SkuDetails>> skuDetails = null;
    Map<String, SkuDetails> map = this.skuDetailsMap.getValue();
    if (map != null) {
      skuDetails = map.entrySet();
    }

    Map.Entry<String, SkuDetails> monthlySku = null;
    if (skuDetails != null) {
      for (Map.Entry<String, SkuDetails> entry : skuDetails) {
        if (!entry.getKey().contains("premium")) {   //ignoring everything that doesn't contain premium
          continue;
        }

        if (!entry.getKey().contains(sku)) {
          continue;
        }

        monthlySku = entry;
        break;
      }
    }

    if (monthlySku == null) {
      return null;
    }

    return monthlySku.getValue();
  }

  public @Nullable
  SkuDetails getWeeklySkuDetails() {
    return findPremiumSku("weekly");
  }

  public @Nullable
  SkuDetails getYearlySkuDetails() {
    return findPremiumSku("yearly");
  }

  public void publishPurchases() {
    List<Purchase> purchases1 = purchases.getValue();

    // A null list maps to null, which Boolean.TRUE.equals treats as false, so only a non-empty
    // list is emitted.
    if (Boolean.TRUE.equals(purchases1 == null ? null : !purchases1.isEmpty())) {
      purchasesEvent.setValue(purchases.getValue());
    }
  }
}
