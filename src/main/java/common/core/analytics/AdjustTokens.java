package common.core.analytics;

/**
 * Tokens of the Adjust events the app reports (made in the Adjust dashboard, like the app token of
 * AnalyticsApp).
 */
public final class AdjustTokens {

    public static final String PURCHASE = "YOUR_ADJUST_PURCHASE_TOKEN";

    /**
     * The class only holds constants and is never instantiated.
     */
    private AdjustTokens() {
    }
}
