/*
 * Creates a call-based notifier for the destination and attaches the listener only when it is
 * non-null.
 */
package emergency;

public class PhoneNotifierFactory {

	public static EmergencyNotifier create(String destinationAddress, NotifierListener listener){
		PhoneCallNotifier notifier = new PhoneCallNotifier(destinationAddress);
		if (listener != null) {
			notifier.setListener(listener);
		}
		return notifier;
	}
}
