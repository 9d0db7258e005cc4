// Stand-in for the payload API version of the Bosch wrong-way-driver warning SDK.
package payload;

public final class ApiVersion {
    public static final ApiVersion CURRENT = new ApiVersion(1, 0);

    private final int major;
    private final int minor;

    private ApiVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }
}
