/*
 * Store provider values, UNKNOWN first, as plain constants without data.
 */
package app.model3;

public enum StoreProvider {
    UNKNOWN, PLAYSTORE, APPSTORE, SENDOWL, VOUCHERSTORE, CHARGEBEE
}
