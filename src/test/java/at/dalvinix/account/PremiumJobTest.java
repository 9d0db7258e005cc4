/*
 * Registers three Play subscriptions with the PlayStore helper and their tokens on the backend,
 * opens premium from the profile and checks each price button. The purchase flow then runs twice
 * for the monthly product, cancelled once and completed once. After either, the user's
 * premiumUntil on the backend must stay 0, though the completed purchase must be recorded as the
 * user's one purchase. The test ends on the feature list behind the navigate button, checking
 * three row titles.
 */
package at.dalvinix.account;

import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.auth.FirebaseAuth;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FragmentPremiumBinding;
import app.databinding.ViewPremiumMenuItemBinding;
import app.databinding.FragmentProfileBinding;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.PremiumFragment;
import standin.BackendServer;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Premium from the profile: the store's subscriptions listed with their prices, the purchase flow
 * started; the billing stand-in answers unpaid, so premium stays off until the test itself pays,
 * and even then the backend alone decides (it grants nothing for an unchecked purchase).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobTest {

    /**
     * The same product ids go to both the store products and the backend's subscription tokens, so
     * both sides name the same three subscriptions.
     */
    private static final String WEEKLY = "premium_weekly_subscription2";
    private static final String MONTHLY = "premium_monthly_subscription2";
    private static final String YEARLY = "premium_yearly_subscription2";

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * The price string is what the app shows, and micros is that price times 1,000,000 (€4.99
     * gives 4_990_000); the period is an ISO 8601 duration: P1W, P1M or P1Y.
     */
    private static void sell(String sku, String price, long micros, String period) throws Exception {
        PlayStore.addProduct(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"EUR\",\"title\":\"Premium\","
                + "\"subscriptionPeriod\":\"" + period + "\"}"));
    }

    @Test
    public void subscriptionsListedAndPurchaseFlowStartedWhilePremiumStaysOff() throws Exception {
        BackendServer backend = StandInServers.start().backend();
        // The tokens are registered under the "PLAYSTORE" source for all three product ids.
        backend.setSubscriptionTokens("PLAYSTORE", WEEKLY, MONTHLY, YEARLY);
        sell(WEEKLY, "€1.99", 1_990_000, "P1W");
        sell(MONTHLY, "€4.99", 4_990_000, "P1M");
        sell(YEARLY, "€29.99", 29_990_000, "P1Y");
        NavigationActivity main = AppLaunch.start();
        AppLaunch.idleFor(1000);
        // The current user is read only after the app has idled a second following launch.
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        FragmentProfileBinding profile = Ui.binding(Ui.tab(main, R.id.navigation_profile_fragment));
        // On the profile, the binding's logoutButton is the row that leads to PremiumFragment, as
        // the next line checks.
        Ui.tap(profile.logoutButton);
        assertTrue(AppLaunch.shown(main) instanceof PremiumFragment);
        FragmentPremiumBinding premium = Ui.binding(AppLaunch.shown(main));
        // startsWith lets the button carry more text after the price.
        assertTrue(premium.layoutPremium.premiumMenuMonthlyPriceButton.getText().toString().startsWith("€4.99"));
        assertTrue(premium.layoutPremium.premiumMenuYearlyPriceButton.getText().toString().startsWith("€29.99"));
        assertTrue(premium.layoutPremium.premiumMenuWeeklyPriceButton.getText().toString().startsWith("€1.99"));

        // The user backs out of the store's purchase sheet: nothing bought, premium off.
        Ui.tap(premium.layoutPremium.premiumMenuMonthlyPriceButton);
        // Cancelling the sheet the tap opened ends the flow without a purchase, so the backend
        // must have none and premiumUntil must be 0.
        PlayStore.cancelPurchaseFlow();
        AppLaunch.idleFor(1000);
        assertTrue(backend.purchases(userId).isEmpty());
        assertEquals(0L, backend.user(userId).get("premiumUntil").getAsLong());

        // The test pays in the open sheet: the app reports the purchase, the backend grants nothing.
        Ui.tap(premium.layoutPremium.premiumMenuMonthlyPriceButton);
        PlayStore.completePurchase(MONTHLY);
        // The app reports the purchase asynchronously, so the test waits up to 5 s for exactly one
        // recorded purchase.
        assertTrue(Ui.await(() -> backend.purchases(userId).size() == 1, 5000));
        assertTrue(backend.purchases(userId).get(0).toString().contains(MONTHLY));
        AppLaunch.idleFor(1000);
        // Still 0 after a further second: the recorded purchase did not switch premium on.
        assertEquals(0L, backend.user(userId).get("premiumUntil").getAsLong());

        // The features behind Premium, each row named.
        Ui.tap(premium.layoutPremium.navigateButton);
        // The root view of whatever screen the navigate button showed; the rows below are looked
        // up inside it.
        View features = AppLaunch.shown(main).requireView();
        assertEquals(main.getString(R.string.premium_slide_one_title), title(features, R.id.premium_menu_detection));
        assertEquals(main.getString(R.string.premium_slide_four_title), title(features, R.id.premium_menu_medical_data));
        assertEquals(main.getString(R.string.premium_autolivetracking_title), title(features, R.id.premium_menu_auto_livetracking));
    }

    /** The title a premium feature row shows. */
    private static String title(View screen, int row) {
        // Each feature row is a ViewGroup whose first child holds the item binding with the title.
        ViewPremiumMenuItemBinding item = Ui.binding(((android.view.ViewGroup) screen.findViewById(row)).getChildAt(0));
        return item.titleText.getText().toString();
    }
}
