package analytics;

/**
 * Screen names reported to the analytics tracker by the recording service and the base fragments.
 */
public final class ScreenNames {

    /**
     * The values are the reported screen names; renaming one starts a new screen.
     */
    public static final String errorScreenName = "error_screen_name";
    public static final String resumeScreenName = "resume_screen_name";

    private ScreenNames() {
    }
}
