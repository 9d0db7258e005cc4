/*
 * Alert states OPEN, INPROGRESS, ALERT, ALERTED and CLOSED, with no data.
 */
package app.model3;

public enum AlertState {
    OPEN, INPROGRESS, ALERT, ALERTED, CLOSED
}
