/*
 * Sells premium subscriptions in three tiers (weekly, monthly, yearly) next to a pager of feature
 * slides. onCreate shows a blocking progress dialog and resolves the three product ids. The
 * inherited billing callbacks then fill the price labels, enable or disable the tiers and dismiss
 * that dialog. A tap on a tier starts the store purchase flow through billingHelper.
 * onIabPurchaseFinished then marks the license as purchased, uploads the purchase and reports it
 * to several analytics services. The product id and SkuDetails fields are the shared state: the
 * inventory callback writes them, and the click, purchase and analytics code reads them.
 */
package at.dalvinix.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.billing.BillingHelper;
import at.dalvinix.billing.BillingInventory;
import at.dalvinix.billing.BillingProductIds;
import at.dalvinix.billing.BillingResult;
import at.dalvinix.billing.LicenseState;
import at.dalvinix.fragments.PlaceholderFragment;
import at.dalvinix.fragments.PremiumFeatureFirstFragment;
import at.dalvinix.fragments.PremiumSlideFiveFragment;
import at.dalvinix.fragments.PremiumSlideFourFragment;
import at.dalvinix.fragments.PremiumSlideOneFragment;
import at.dalvinix.fragments.PremiumSlideSixFragment;
import at.dalvinix.fragments.PremiumSlideThreeFragment;
import at.dalvinix.fragments.PremiumSlideTwoFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsParams;
import analytics.AnalyticsTracker;
import analytics.TrackerHelper;
import analytics.UserProperties;
import app.model3.ProductType;
import app.remote.PaymentSyncAdapter;
import app.util2.DepthPageTransformer;
import common.core.analytics.AdjustTokens;
import discount.ReceiverTarget2;
import premium.PremiumStore;
import shared.core.analytics.AnalyticsCategory;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements View.OnClickListener so the generated binding can route taps on the buy rows to
 * onClick, and PurchaseFinishedListener so the activity can pass itself as the callback of
 * launchPurchaseFlow.
 */
public class PurchaseActivity extends LicenseAwareActionBarActivity implements View.OnClickListener, BillingHelper.PurchaseFinishedListener {

    private static final Logger logger = LoggerFactory.getLogger(PurchaseActivity.class);


    /**
     * Holds the three buy rows; updatePremiumState hides it for premium users and shows it
     * otherwise.
     */
    @BindView(R.id.layoutBuySubscription)
    LinearLayout layoutBuySubscription;
    @BindView(R.id.tvPurchaseDescription)
    TextView tvPurchaseDescription;
    @BindView(R.id.tvPurchaseInfo)
    TextView tvPurchaseInfo;
    @BindView(R.id.lblValidUntil)
    TextView lblValidUntil;
    /**
     * Tappable rows for each tier. onClick matches a tap to its tier by object identity, and
     * onQueryInventoryFinished sets whether each row is enabled.
     */
    @BindView(R.id.buyWeekly)
    RelativeLayout buyWeekly;
    @BindView(R.id.buyMonthly)
    RelativeLayout buyMonthly;
    @BindView(R.id.buyYearly)
    RelativeLayout buyYearly;
    /**
     * Price labels inside the rows; updateBuyButton puts the store price or the "active" text in
     * each.
     */
    @BindView(R.id.btnBuyWeekly)
    TextView btnBuyWeekly;
    @BindView(R.id.btnBuyMonthly)
    TextView btnBuyMonthly;
    @BindView(R.id.btnBuyYearly)
    TextView btnBuyYearly;
    @BindView(R.id.layoutPurchaseInfo)
    RelativeLayout layoutPurchaseInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Slide pager; selectStartPage and setCurrentPage choose its visible page.
     */
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;


    private SlidesPagerAdapter pagerAdapter;
    /**
     * Created and shown in onCreate; dismissed when billing setup fails or when the inventory
     * query finishes, whatever its result.
     */
    private ProgressDialog progressDialog;
    /**
     * Resolved once in onCreate. They are the keys for inventory lookups and are compared against
     * the SKU of a finished purchase.
     */
    private String weeklyProductId;
    private String monthlyProductId;
    private String yearlyProductId;

    /**
     * Store details for each tier. They stay null until a successful inventory query, and also
     * when the inventory has no entry for that id.
     */
    private SkuDetails weeklyDetails;
    private SkuDetails monthlyDetails;
    private SkuDetails yearlyDetails;

    /**
     * Intent extra that says where the user came from; it picks the opening slide and goes into
     * the purchase event.
     */
    private String source;


    /**
     * Kept so that onResume does not stack a second discount dialog over one that is already
     * showing.
     */
    private ReceiverTarget2 discountDialog;


    /**
     * Logs a completed purchase to Facebook App Events as one subscription item. The currency must
     * be a valid ISO 4217 code, or Currency.getInstance throws.
     */
    private void trackFacebookPurchase(double price, String currency, String productId) {

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, "1");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "subscription");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
        logger.logPurchase(new BigDecimal(price), Currency.getInstance(currency), params);

    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        //set toolbar back icon color programmatically
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        // Tints the back arrow gray; SRC_ATOP keeps the arrow's own alpha shape and replaces only
        // its color.
        backArrow.setColorFilter(ContextCompat.getColor(this, R.color.bikergray), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Maps the source extra onto an opening slide index; a null source leaves the pager on its
     * default first page. Any unlisted source goes to index 0. Example:
     * "emergency_contacts_activate_more" opens index 5, which is SlideFive in the seven-slide set
     * and SlideSix in the six-slide set.
     */
    private void selectStartPage() {

        if (source == null) {
            return;
        }

        switch (source) {
            case "start_screen_premium_state":
            case "navigation_premium_entry":
                mViewPager.setCurrentItem(0);
                break;
            case "alert_finished_premium_hint":
            case "auto_crash_detection_hint":
                mViewPager.setCurrentItem(1);
                break;
            case "emergency_contacts_premium_hint":
                mViewPager.setCurrentItem(2);
                break;
            case "medical_data_premium_hint":
                mViewPager.setCurrentItem(3);
                break;
            case "emergency_contacts_activate_more":
                mViewPager.setCurrentItem(5);
                break;
            default:
                mViewPager.setCurrentItem(0);
                break;
        }

    }

    /**
     * Shows the referral discount dialog unless one is already visible. Any exception is logged
     * and swallowed, so a failure never interrupts onResume.
     */
    private void showDiscountDialog() {

        try {

            // Checks all three so that a dialog that was dismissed, or that has no Dialog yet, is
            // replaced with a fresh one.
            if (discountDialog != null && discountDialog.getDialog() != null && discountDialog.getDialog().isShowing()) {
                return;
            }

            discountDialog = new ReceiverTarget2();
            discountDialog.setListener(new ReceiverTarget2.Listener() {
                // A login request from the dialog does nothing on this screen.
                @Override
                public void onDiscountLoginRequested() {
                }

                @Override
                public void openWebappWithToken(String token) {
                    // Builds a checkout intent for the yearly plan with the token and the stored
                    // discount code; a null intent launches nothing.
                    Intent browserIntent = referralHelper.buildCheckoutIntent(token, "yearly", licenseManager.getDiscountCode());

                    if (browserIntent != null) {
                        startActivity(browserIntent);
                    }
                }
            });
            referralHelper.setShowDiscountInfo(false);
            discountDialog.show(getSupportFragmentManager(), "fragment_purchase");

        } catch (Exception e) {
            logger.error("Error on show discount info!", e);
        }
    }

    /**
     * Switches between the premium view (valid-until date and purchase info) and the buy view,
     * going by licenseManager alone. The date uses the device's short date format.
     */
    private void updatePremiumState() {

        if (licenseManager.isPremium()) {
            Date validUntil = licenseManager.getPremiumUntil();
            lblValidUntil.setText(getString(R.string.premium_validunitl) + " " + DateFormat.getDateFormat(getApplicationContext()).format(validUntil));
            lblValidUntil.setVisibility(View.VISIBLE);
            layoutPurchaseInfo.setVisibility(View.VISIBLE);
            tvPurchaseDescription.setVisibility(View.GONE);
            layoutBuySubscription.setVisibility(View.GONE);
        } else {
            lblValidUntil.setVisibility(View.GONE);
            layoutPurchaseInfo.setVisibility(View.GONE);
            tvPurchaseDescription.setVisibility(View.VISIBLE);
            layoutBuySubscription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the store inventory query completes. A failure only shows a toast, so the buy rows
     * keep their earlier state. On success, details and purchases are read for all three ids.
     */
    @Override
    protected void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
        super.onQueryInventoryFinished(result, inventory);


        if (!result.isSuccess()) {

            String errorMessage = "Problem loading In-app Billing Items: " + result;

            logger.warn(errorMessage);

            Toast.makeText(this, getString(R.string.alert_cantsetupbilling), Toast.LENGTH_LONG).show();

        } else {

            logger.debug("Finished querying items");

            weeklyDetails = inventory.getProductDetails(weeklyProductId);
            monthlyDetails = inventory.getProductDetails(monthlyProductId);
            yearlyDetails = inventory.getProductDetails(yearlyProductId);

            /*
             * Check for items we already own.
             */

            Purchase weeklyPremiumPurchase = inventory.getPurchase(weeklyProductId);
            Purchase monthlyPremiumPurchase = inventory.getPurchase(monthlyProductId);
            Purchase yearlyPremiumPurchase = inventory.getPurchase(yearlyProductId);

            // A purchase counts as owned only when its state is PURCHASED; a null purchase, or any
            // other state, leaves the tier buyable.
            boolean weeklyPurchased = weeklyPremiumPurchase != null && weeklyPremiumPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            boolean monthlyPurchased = monthlyPremiumPurchase != null && monthlyPremiumPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            boolean yearlyPurchased = yearlyPremiumPurchase != null && yearlyPremiumPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;

            // For each button, missing details disable it, an owned tier shows the "active" text,
            // and otherwise the store price is shown.
            updateBuyButton(btnBuyWeekly, weeklyDetails, weeklyPurchased);
            updateBuyButton(btnBuyMonthly, monthlyDetails, monthlyPurchased);
            updateBuyButton(btnBuyYearly, yearlyDetails, yearlyPurchased);


            // enable/disable button if any item is purchased
            boolean enabled = !monthlyPurchased && !yearlyPurchased && !weeklyPurchased;
            // Owning any one tier disables all three rows. Example: with only monthly owned,
            // enabled is false, so the weekly and yearly rows go inactive too.
            buyMonthly.setEnabled(enabled);
            buyYearly.setEnabled(enabled);
            buyWeekly.setEnabled(enabled);
            updatePremiumState();
        }

        // Dismissed on both branches, so the spinner never outlives the query.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Moves the slide pager to the given page. It does nothing while mViewPager is still null,
     * which is the case before ButterKnife.bind has run in onCreate.
     */
    public void setCurrentPage(int page) {
        if (mViewPager == null) {
            return;
        }

        mViewPager.setCurrentItem(page);
    }

    /**
     * Reached through the binding's debounced listeners. Each tier logs add-to-cart and then
     * launches its own purchase flow, with request codes 10001, 10002 and 10003. A tap before the
     * inventory arrives finds the details still null and throws. It then lands in the catch block,
     * which shows the failure toast and tracks the error.
     */
    @OnClick
    @Override
    public void onClick(View v) {

        try {
            if (v == buyMonthly) {
                logFacebookAddToCart(monthlyDetails.getSku(), monthlyDetails.getPriceCurrencyCode());
                billingHelper.launchPurchaseFlow(this, monthlyProductId, 10001, this);
            } else if (v == buyYearly) {
                logFacebookAddToCart(yearlyDetails.getSku(), yearlyDetails.getPriceCurrencyCode());
                billingHelper.launchPurchaseFlow(this, yearlyProductId, 10002, this);
            } else if (v == buyWeekly) {
                logFacebookAddToCart(weeklyDetails.getSku(), weeklyDetails.getPriceCurrencyCode());
                billingHelper.launchPurchaseFlow(this, weeklyProductId, 10003, this);
            }

        } catch (Exception ex) {
            logger.error("Can't launch Purchase flow.", ex);
            Toast.makeText(this, getString(R.string.alert_buypremiumfailed_message), Toast.LENGTH_LONG).show();

            AnalyticsTracker.trackError(tracker, String.valueOf(ex));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and the bind call must come before any use of the view fields below.
        setContentView(R.layout.activity_purchase);

        // Bind views
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.general_loading);
        // Not cancelable, so the screen stays blocked until a billing callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        setupToolbar();

        // The three ids found here are the keys that the inventory and purchase callbacks later
        // use.
        Set<String> productIds = PremiumStore.getPremiumSkus(this);
        weeklyProductId = BillingProductIds.getWeeklyProductId(productIds);
        monthlyProductId = BillingProductIds.getMonthlyProductId(productIds);
        yearlyProductId = BillingProductIds.getYearlyProductId(productIds);

        pagerAdapter = new SlidesPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // The dots follow the pager; passing true refreshes them when the adapter's data changes.
        tabDots.setupWithViewPager(mViewPager, true);

        // If the extra is missing, source stays null and selectStartPage leaves the pager on the
        // first page.
        if (getIntent() != null) {
            source = getIntent().getStringExtra(AnalyticsParams.EXTRA_SOURCE);
        }



        // Html.fromHtml renders the markup inside the string resource.
        tvPurchaseInfo.setText(Html.fromHtml(getString(R.string.premium_purchaseinfo_google)));

        // Runs after the adapter is set, so setCurrentItem targets pages that already exist.
        selectStartPage();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow closes the screen; all other items go to the superclass.
            case android.R.id.home:
                finish();
                return false;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Offers the discount dialog on every resume while the referral feature is on, the user is not
     * premium and there is a signed-in user id. showDiscountDialog prevents a duplicate dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (referralHelper.isFeatureEnabled("referral_isenabled") && !licenseManager.isPremium() && authService.getUserId() != null) {
            showDiscountDialog();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Sends a purchase-screen view each time the activity becomes visible.
        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.PURCHASE);

    }


    /**
     * Chooses the label for one tier. The price text is the store's formatted price string. A
     * button stays disabled only when no details exist for its tier.
     */
    private void updateBuyButton(TextView btnBuy, SkuDetails productDetails, boolean purchased) {

        if (productDetails != null) {
            if (purchased) {
                btnBuy.setEnabled(true);
                btnBuy.setText(R.string.general_active);
            } else {
                btnBuy.setEnabled(true);
                btnBuy.setText(productDetails.getPrice());
            }
        } else {
            btnBuy.setEnabled(false);
        }
    }


    /**
     * Only failure is handled here: the spinner is dismissed and a toast is shown. On success the
     * spinner stays until onQueryInventoryFinished runs.
     */
    @Override
    protected void onIabSetupFinished(BillingResult result) {
        super.onIabSetupFinished(result);


        if (result.isFailure()) {

            String errorMessage = "Problem setting up In-app Billing: " + result;

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            logger.warn(errorMessage);

            Toast.makeText(this, getString(R.string.alert_cantsetupbilling), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On failure it only warns and shows a toast. On success it sets the global license state,
     * uploads the purchase, refreshes the layout and sends analytics.
     */
    @Override
    public void onIabPurchaseFinished(BillingResult result, Purchase info) {

        if (!result.isSuccess()) {
            logger.warn("Failed finishing purchase.");
            Toast.makeText(this, getString(R.string.alert_buypremiumfailed_message), Toast.LENGTH_LONG).show();
        } else {
            logger.info("finished purchase.");

            // Sets the static LicenseState.current, so any code that reads it sees the purchase at
            // once.
            LicenseState.current = LicenseState.PURCHASED;
            Toast.makeText(this, getString(R.string.alert_buypremiumsuccess_message), Toast.LENGTH_LONG).show();

            logger.debug("Upload purchase token.");

            SkuDetails purchasedProduct = null;

            // Matches the purchased SKU to its tier's details; an unmatched SKU leaves
            // purchasedProduct null.
            if (info.getSku().equals(yearlyProductId)) {
                purchasedProduct = yearlyDetails;
            } else if (info.getSku().equals(monthlyProductId)) {
                purchasedProduct = monthlyDetails;
            } else if (info.getSku().equals(weeklyProductId)) {
                purchasedProduct = weeklyDetails;
            }


            // Uploads the SKU, token, order id, price in micros, currency, subscription type and
            // the locale's country. Without details the price is 0 and the currency "". The
            // returned task is not awaited: success is only logged, and failure is logged and
            // tracked as an error.
            purchaseRepository.uploadPurchaseAndSyncUser(licenseManager.getUser(), new PaymentSyncAdapter.MobilePurchase(info.getSku(), info.getPurchaseToken(), info.getOrderId(),
                    purchasedProduct != null ? purchasedProduct.getPriceAmountMicros() : 0L, purchasedProduct != null ? purchasedProduct.getPriceCurrencyCode() : "", ProductType.SUBSCRIPTION,
                    getResources().getConfiguration().locale.getCountry(),
                    null, null, null)).addOnSuccessListener(new OnSuccessListener<Unit>() {
                @Override
                public void onSuccess(Unit aVoid) {
                    logger.debug("onSuccess:uploadPurchaseAndSyncUser");
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            logger.error("onFailure:uploadPurchaseAndSyncUser:", e);

                            AnalyticsTracker.trackError(tracker, String.valueOf(e));

                        }
                    });

            updatePremiumState();


            trackPurchaseAnalytics(info);
        }

    }

    /**
     * Reports the purchase to Google Analytics e-commerce, Facebook, Adjust and the app's
     * analytics. It stops early when no product details are known.
     */
    private void trackPurchaseAnalytics(Purchase info) {

        // Google Analytics E-Commerce
        if (tracker == null) {
            // Fetches the app tracker from the application when none was set.
            logger.debug("tracker was null... initialize");
            tracker = ((AnalyticsApp)getApplication()).getTracker(AnalyticsApp.TrackerId.APP_TRACKER);
        }

        SkuDetails productDetails = null;

        // Unlike onIabPurchaseFinished, any SKU that is neither monthly nor yearly falls through
        // to the weekly details.
        if (info.getSku().equals(monthlyProductId)) {
            productDetails = monthlyDetails;

        } else if (info.getSku().equals(yearlyProductId)) {
            productDetails = yearlyDetails;
        } else {
            productDetails = weeklyDetails;
        }

        if (productDetails == null) {
            logger.warn("product details were null, can't send ga");
            return;
        }

        // Converts micros to major units after a cast to double, so no integer division truncates:
        // 4990000 / 1000 / 1000 = 4.99.
        double revenue = (double) productDetails.getPriceAmountMicros() / 1000 / 1000;
        String currency = productDetails.getPriceCurrencyCode();

        // Google Analytics hits are sent only when a tracker exists; the Facebook, Adjust and app
        // events below are sent either way.
        if (tracker != null) {

            // transaction
            HitBuilders.TransactionBuilder transactionBuilder = new HitBuilders.TransactionBuilder();
            // Transaction hit with the revenue, zero tax and zero shipping; the item hit below
            // shares its order id so the two link up.
            transactionBuilder.setTransactionId(info.getOrderId());
            transactionBuilder.setAffiliation("playstore");
            transactionBuilder.setRevenue(revenue);
            transactionBuilder.setTax(0.0);
            transactionBuilder.setShipping(0.0);
            transactionBuilder.setCurrencyCode(currency);

            Map<String, String> transaction = transactionBuilder.build();
            tracker.send(transaction);

            HitBuilders.ItemBuilder itemBuilder = new HitBuilders.ItemBuilder();
            itemBuilder.setTransactionId(info.getOrderId()); // transaction id
            itemBuilder.setCategory("Subscription"); // category
            itemBuilder.setSku(info.getSku()); // sku
            itemBuilder.setName(productDetails.getTitle()); // product name
            itemBuilder.setPrice(revenue); // price
            itemBuilder.setQuantity(1L); // quantity
            itemBuilder.setCurrencyCode(currency);

            Map<String, String> item = itemBuilder.build();
            tracker.send(item);
        }

        // Facebook gets the SKU from the details, and Adjust gets the store order id.
        trackFacebookPurchase(revenue, currency, productDetails.getSku());

        trackAdjustPurchase(revenue, currency, info.getOrderId());

        // send purchase event to analytics
        Bundle params = null;
        // A null or empty source sends params as null, so the event is logged without a source.
        if (source != null && !source.equals("")) {

            params = new Bundle();
            params.putString("source", source);
        }

        AnalyticsTracker.logEvent(AnalyticsParams.EVENT_PURCHASE, params);
        // Stores the license manager's current premium flag as "true" or "false".
        AnalyticsTracker.setUserProperty(UserProperties.IS_PREMIUM, String.valueOf(licenseManager.isPremium()));

    }


    /**
     * Supplies the slides. With isBasicCalreTorActive it serves six pages without SlideOne,
     * otherwise seven. Every fragment receives position + 1.
     */
    public class SlidesPagerAdapter extends FragmentPagerAdapter {

        public SlidesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // In this mode each slide sits one index earlier; for example index 1 is SlideTwo
            // rather than SlideOne.
            if (licenseManager.isBasicCalreTorActive()) {

                switch (position) {
                    case 0:
                        return PremiumFeatureFirstFragment.newInstance(position + 1);
                    case 1:
                        return PremiumSlideTwoFragment.newInstance(position + 1);
                    case 2:
                        return PremiumSlideThreeFragment.newInstance(position + 1);
                    case 3:
                        return PremiumSlideFourFragment.newInstance(position + 1);
                    case 4:
                        return PremiumSlideFiveFragment.newInstance(position + 1);
                    case 5:
                        return PremiumSlideSixFragment.newInstance(position + 1);
                    default:
                        // The pager only asks for positions below getCount, so this placeholder
                        // branch serves any index past the listed ones.
                        return PlaceholderFragment.newInstance(position + 1);
                }
            }

            switch (position) {
                case 0:
                    return PremiumFeatureFirstFragment.newInstance(position + 1);
                case 1:
                    return PremiumSlideOneFragment.newInstance(position + 1);
                case 2:
                    return PremiumSlideTwoFragment.newInstance(position + 1);
                case 3:
                    return PremiumSlideThreeFragment.newInstance(position + 1);
                case 4:
                    return PremiumSlideFourFragment.newInstance(position + 1);
                case 5:
                    return PremiumSlideFiveFragment.newInstance(position + 1);
                case 6:
                    return PremiumSlideSixFragment.newInstance(position + 1);
                default:
                    return PlaceholderFragment.newInstance(position + 1);
            }


        }

        @Override
        public int getCount() {
            // Must match the cases in getItem; it is evaluated on each call, so the count follows
            // the current license state.
            return licenseManager.isBasicCalreTorActive() ? 6 : 7;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // No titles, so the tabs that setupWithViewPager creates carry no text.
            return null;
        }
    }

    /**
     * Logs add-to-cart to Facebook with the SKU and currency but no price, just before the
     * purchase flow starts.
     */
    private void logFacebookAddToCart(String productId, String currencyCode) {

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, "1");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "subscription");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, params);

    }

    /**
     * Adjust track purchase
     * @param price
     * @param currency
     */
    private void trackAdjustPurchase(double price, String currency, String transactionId) {
        // Errors from the Adjust SDK are logged and not rethrown, so trackPurchaseAnalytics still
        // logs the app event and the premium user property afterwards.
        try {

            AdjustEvent event = new AdjustEvent(AdjustTokens.PURCHASE);
            // Revenue is in major units (for example 4.99) with its currency, and the store order
            // id goes with it.
            event.setRevenue(price, currency);
            event.setOrderId(transactionId);

            Adjust.trackEvent(event);
        } catch (Exception e) {
            logger.error("Error on track purchase to adjust!", e);
        }
    }

}
