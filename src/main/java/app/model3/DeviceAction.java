/*
 * Device actions from NONE_DUE_TO_INVALID_IMEI to ACTIVATE_DEVICE, without fields or methods.
 */
package app.model3;

public enum DeviceAction {
    NONE_DUE_TO_INVALID_IMEI, SHOW_PREMIUM_SCREEN, CONTACT_SUPPORT, ACTIVATE_DEVICE
}
