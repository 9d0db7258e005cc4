package analytics;

/**
 * Screen names reported by the alarm and terms screens.
 */
public final class SplashAlarmNames {

    /**
     * The values are the reported screen names; renaming one starts a new screen.
     */
    public static final String agbScreenName = "agb_screen_name";
    public static final String alarmCountdownName = "alarm_countdown_name";
    public static final String alarmFinishedName = "alarm_finished_name";

    private SplashAlarmNames() {
    }
}
