package app.util;

/**
 * Version codes at which the app's stored data changed, compared with the version code of the
 * previous install.
 */
public final class AppVersions {

    /** The first version that keeps medical data; earlier installs report its fill-out state. */
    public static final int MEDICAL_DATA_MIN_VERSION = 1;

    /**
     * No instances; the class holds only version-code constants.
     */
    private AppVersions() {
    }
}
