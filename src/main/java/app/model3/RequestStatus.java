/*
 * Request statuses from NOT_REQUESTED to UNKNOWN, as plain constants without data.
 */
package app.model3;

public enum RequestStatus {
    NOT_REQUESTED, SENT, DENIED, DELETED, ACCEPTED, UNKNOWN
}
