package at.dalvinix;

/**
 * Build constants of the app, as the Android build would generate them.
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "at.dalvinix";

    private BuildConfig() {
    }
}
