// Stand-in for com.adjust.sdk.AdjustEventFailure (Adjust SDK).
package com.adjust.sdk;

/**
 * Lacks the SDK's timestamp, adid and JSON response fields.
 */
public class AdjustEventFailure {
    public String message;
    public String eventToken;
    public boolean willRetry;

    @Override
    public String toString() {
        return "Message:" + message + " EventToken:" + eventToken + " WillRetry:" + willRetry;
    }
}
