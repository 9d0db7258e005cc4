/*
 * Checked exception that wraps either a billing result code and message or a ready BillingResult,
 * with an optional cause. Every constructor leads to the one taking a BillingResult, which uses
 * that result's message as the exception message.
 */
package at.dalvinix.billing;

/**
 * An exception that carries a {@link BillingResult}.
 */
public class IabException extends Exception {

    private static final long serialVersionUID = -1361421041515965200L;
    BillingResult error;

    public IabException(BillingResult error) {
        this(error, null);
    }

    public BillingResult getError() {
        return error;
    }

    public IabException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public IabException(BillingResult error, Exception cause) {
        super(error.getMessage(), cause);
        this.error = error;
    }

    public IabException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }
}
