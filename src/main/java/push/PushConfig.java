package push;

import java.net.URI;

/**
 * Immutable holder for the push server address and the variant id and secret, all set once in the
 * constructor.
 */
public class PushConfig {

    /**
     * The push server URL
     */
    private final URI pushServerUrl;

    /**
     * The variant id
     */
    private final String variantId;

    /**
     * The variant secret
     */
    private final String variantSecret;

    /**
     * @param pushServerUrl  The push server URL
     * @param variantId      The variant id
     * @param variantSecrete The variant secret
     */
    public PushConfig(URI pushServerUrl, String variantId, String variantSecrete) {
        // No validation here: null or empty values are stored exactly as passed.
        this.pushServerUrl = pushServerUrl;
        this.variantId = variantId;
        this.variantSecret = variantSecrete;
    }

    public URI getPushServerUrl() {
        return pushServerUrl;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getVariantSecret() {
        return variantSecret;
    }

    @Override
    public String toString() {
        return "PushConfig{" +
                "pushServerURL=" + pushServerUrl +
                ", variantID='" + variantId + '\'' +
                ", variantSecret='" + variantSecret + '\'' +
                '}';
    }

}
