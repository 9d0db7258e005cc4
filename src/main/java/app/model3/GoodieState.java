/*
 * Goodie states OPEN, SELECT_GOODIE and CLOSED, as plain constants without data.
 */
package app.model3;

public enum GoodieState {
    OPEN, SELECT_GOODIE, CLOSED
}
