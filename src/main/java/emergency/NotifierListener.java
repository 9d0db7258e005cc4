/*
 * Callback receiving whether an alert or abort succeeded, plus a cause text.
 */
package emergency;

import at.dalvinix.sensorfile.v1.data.EmergencyAlertData;

public interface NotifierListener {
	void onResult(EmergencyAlertData.Action action, boolean success, String cause);
}
