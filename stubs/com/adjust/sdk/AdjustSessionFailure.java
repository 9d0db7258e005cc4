// Stand-in for com.adjust.sdk.AdjustSessionFailure (Adjust SDK).
package com.adjust.sdk;

/**
 * Lacks the SDK's timestamp, adid and JSON response fields.
 */
public class AdjustSessionFailure {
    public String message;
    public boolean willRetry;

    @Override
    public String toString() {
        return "Message:" + message + " WillRetry:" + willRetry;
    }
}
