/*
 * Creates an SMSNotifier for the destination and hands it the listener only when one is given.
 */
package emergency;

import at.dalvinix.notifier.SMSNotifier;

public class SmsNotifierFactory {

	public static EmergencyNotifier create(String destinationAddress, NotifierListener listener){
		SMSNotifier notifier = new SMSNotifier(destinationAddress);
		if (listener != null) {
			notifier.setNotifierListener(listener);
		}
		return notifier;
	}
}
