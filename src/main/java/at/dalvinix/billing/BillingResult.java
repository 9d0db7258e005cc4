package at.dalvinix.billing;

import com.android.billingclient.api.BillingClient;

/**
 * The outcome of a billing call of {@link BillingHelper}: the Play Billing response code and a
 * message. The codes are those of BillingClient.BillingResponseCode (0 is OK).
 */
public class BillingResult {

    private final int response;
    private final String message;

    /**
     * A blank message becomes "response 3" for code 3. Otherwise the code is appended, e.g. (7,
     * "Item already owned") gives "Item already owned (response: 7)".
     */
    public BillingResult(int response, String message) {
        this.response = response;
        this.message = (message == null || message.trim().isEmpty())
                ? "response " + response
                : message + " (response: " + response + ")";
    }

    /**
     * The result of a call of the Play Billing client.
     */
    public BillingResult(com.android.billingclient.api.BillingResult result) {
        this(result.getResponseCode(), result.getDebugMessage());
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == BillingClient.BillingResponseCode.OK;
    }

    /**
     * True for every code but OK, including a user's cancellation.
     */
    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
