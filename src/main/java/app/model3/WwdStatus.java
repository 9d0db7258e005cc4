/*
 * Status values IAmWWD, WWDInFront and NoWWD, as plain constants without data.
 */
package app.model3;

public enum WwdStatus {
    IAmWWD, WWDInFront, NoWWD
}
