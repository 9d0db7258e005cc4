/*
 * Builds the HTTP gateway notifier, passes the optional live link through and attaches the
 * listener only when one is given; instance is a singleton holder for the static create.
 */
package emergency;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class NotifierFactory {
	@NotNull
	public static final NotifierFactory instance = new NotifierFactory();

	private NotifierFactory() {
	}

	@JvmStatic
	@NotNull
	public static final EmergencyNotifier create(@Nullable String liveLink, @Nullable NotifierListener listener) {
		HttpGatewayNotifier notifier = new HttpGatewayNotifier(liveLink);
		if (listener != null) {
			notifier.setListener(listener);
		}
		return notifier;
	}

}
