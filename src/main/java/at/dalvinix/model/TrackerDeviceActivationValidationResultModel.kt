/*
 * Result holding an optional error code and the next DeviceAction, which defaults to
 * NONE_DUE_TO_INVALID_IMEI.
 */
package at.dalvinix.model

import app.model3.DeviceAction

class TrackerDeviceActivationValidationResultModel {
    var errorCode: String? = null

    var nextStep: DeviceAction = DeviceAction.NONE_DUE_TO_INVALID_IMEI
}
