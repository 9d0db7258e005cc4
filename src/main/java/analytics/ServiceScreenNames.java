package analytics;

/**
 * Screen names reported for the service and login screens.
 */
public final class ServiceScreenNames {

    /**
     * The values are the reported screen names; renaming one starts a new screen.
     */
    public static final String loginScreenName = "login_screen_name";
    public static final String serviceScreenName = "service_screen_name";

    private ServiceScreenNames() {
    }
}
