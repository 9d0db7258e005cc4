package at.dalvinix.billing;

import java.util.Set;

/**
 * Picks the weekly, monthly and yearly subscription out of the premium product ids
 * (PremiumStore.getPremiumSkus): the id that names the period, or null when none does.
 */
public final class BillingProductIds {

    private BillingProductIds() {
    }

    public static String getWeeklyProductId(Set<String> productIds) {
        return find(productIds, "weekly");
    }

    public static String getMonthlyProductId(Set<String> productIds) {
        return find(productIds, "monthly");
    }

    public static String getYearlyProductId(Set<String> productIds) {
        return find(productIds, "yearly");
    }

    /**
     * Matches on a substring and returns the first hit in the set's iteration order. For example,
     * "premium_monthly_v2" counts as monthly. If several ids contain the period, which one is
     * returned depends on that order.
     */
    private static String find(Set<String> productIds, String period) {
        for (String productId : productIds) {
            if (productId.contains(period)) {
                return productId;
            }
        }
        return null;
    }
}
