/*
 * Activation modes ON_NEED, AFTER_IGNITION_ON and UNKNOWN, as plain constants without data.
 */
package app.model3;

public enum ActivationMode {
    ON_NEED, AFTER_IGNITION_ON, UNKNOWN
}
