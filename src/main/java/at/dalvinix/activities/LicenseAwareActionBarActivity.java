package at.dalvinix.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.billing.BillingHelper;
import at.dalvinix.billing.BillingInventory;
import at.dalvinix.billing.BillingResult;
import at.dalvinix.dal.sync.UserSyncService;

import app.service.AppSettingsManager;
import app.service.UserProfileService;
import auth.AuthenticationService;
import premium.PremiumStore;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the older activities that sell or check premium: the user's premium state
 * (licenseManager), the settings and remote switches of the discount offer (referralHelper), the
 * purchase upload, and the in-app billing. On creation it connects to the store and reads the
 * premium subscriptions and the user's purchases; subclasses hear the outcome through
 * onIabSetupFinished and onQueryInventoryFinished.
 */
public abstract class LicenseAwareActionBarActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(LicenseAwareActionBarActivity.class);

    @Inject
    public UserProfileService licenseManager;

    @Inject
    public AppSettingsManager referralHelper;

    @Inject
    public AuthenticationService authService;

    @Inject
    public UserSyncService purchaseRepository;

    @Inject
    public Tracker tracker;

    protected BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are set for anything created during it.
        AnalyticsApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // A new helper for each creation of the activity; onDestroy disposes it.
        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
            @Override
            public void onIabSetupFinished(BillingResult result) {
                // The subclass hook runs before the inventory query starts.
                LicenseAwareActionBarActivity.this.onIabSetupFinished(result);
                // The inventory is read only after a successful setup. On failure, subclasses get
                // onIabSetupFinished and never onQueryInventoryFinished.
                if (result.isSuccess()) {
                    billingHelper.queryInventory(PremiumStore.getPremiumSkus(LicenseAwareActionBarActivity.this),
                            new BillingHelper.QueryInventoryFinishedListener() {
                                @Override
                                public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
                                    LicenseAwareActionBarActivity.this.onQueryInventoryFinished(result, inventory);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (billingHelper != null) {
            // Releases the store connection this activity opened.
            billingHelper.dispose();
        }
        super.onDestroy();
    }

    /**
     * The store connection is set up (or failed).
     */
    protected void onIabSetupFinished(BillingResult result) {
        // Only logs by default; subclasses override it to react to the setup result.
        logger.debug("Billing setup finished: " + result);
    }

    /**
     * The premium subscriptions and the user's purchases are read (the inventory is null when the
     * query failed).
     */
    protected void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
        // Only logs by default; subclasses override it to read the premium state.
        logger.debug("Billing inventory query finished: " + result);
    }
}
