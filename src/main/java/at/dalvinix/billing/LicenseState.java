package at.dalvinix.billing;

/**
 * What this process last saw of the user's subscription in the store: NONE until a purchase flow
 * of the purchase screen succeeds, PURCHASED afterwards. Premium itself is what the backend says
 * (UserProfileService.hasPremium); this state grants nothing.
 */
public enum LicenseState {
    NONE,
    PURCHASED;

    /**
     * A static, process-wide field that starts as NONE again in every new process. It is not
     * volatile.
     */
    public static LicenseState current = NONE;
}
