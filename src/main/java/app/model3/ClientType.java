/*
 * Client kinds APP and TRACKER, as plain constants without data.
 */
package app.model3;

public enum ClientType {
    APP, TRACKER
}
