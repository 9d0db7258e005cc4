/*
 * Signals an emergency by calling a fixed destination and appending a numeric code for the action.
 * alert builds the code from a leading 1 plus the location, while abort uses 2. Both go through
 * dial, which starts the call intent and reports to the optional listener. Only the context and
 * the location shape the call; the other arguments are only null-checked.
 */
package emergency;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import at.dalvinix.sensorfile.v1.data.EmergencyAlertData;
import at.dalvinix.sensorfile.v1.data.LocationData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallNotifier implements EmergencyNotifier {

	@NotNull
	private final String destinationAddress;

	@Nullable
	private NotifierListener listener;

	public PhoneCallNotifier(@NotNull String destinationAddress) {
		super();
		Intrinsics.checkNotNullParameter(destinationAddress, "destinationAddress");
		this.destinationAddress = destinationAddress;
	}

	private final void notifyListener(final EmergencyAlertData.Action action, final boolean success, String cause){
		NotifierListener listener = this.listener;
		if(listener == null) {
			return;
		}
		if ( listener != null) {
			listener.onResult(action, success, cause);
		}
	}

	/**
	 * The comma after the number is a dialer pause, so the code digits follow as tones after the
	 * call starts. Success means the call activity was started, not that the call went through.
	 * Any exception, such as a denied call permission, is reported as a failure with an empty
	 * cause.
	 */
	private final void dial(@NotNull Context context, String code, final EmergencyAlertData.Action action){
		try {
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + destinationAddress + "," + code));
			// Needed because the context passed in need not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			notifyListener(action ,true, "");
		} catch (Exception e) {
			notifyListener(action ,false, "");
		}
	}

	@Override
	public void abort(@NotNull String reason, @NotNull LocationData location, @NotNull Context context,
	                  @NotNull String number, @NotNull String userId) {
		Intrinsics.checkNotNullParameter(reason, "reason");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(number, "number");
		Intrinsics.checkNotNullParameter(userId, "userId");
		StringBuilder sb = new StringBuilder();
		// The abort code is the single digit 2 and carries no location.
		String code = sb.append(2).toString();

		Intrinsics.checkNotNullExpressionValue(code, "sb.toString()");

		dial(context, code, EmergencyAlertData.Action.ABORT);
	}

	public void setListener(@NotNull NotifierListener notifierListener) {
		Intrinsics.checkNotNullParameter(notifierListener, "notifierListener");
		listener = notifierListener;
	}

	@Override
	public void alert(@NotNull String reason, @NotNull LocationData location, @NotNull Context context, @NotNull String number, @NotNull String userId, @NotNull String os, @NotNull String version, @NotNull String model, @NotNull String manufacturer, @NotNull String osVersion) {
		Intrinsics.checkNotNullParameter(reason, "reason");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(number, "number");
		Intrinsics.checkNotNullParameter(userId, "userId");
		Intrinsics.checkNotNullParameter(os, "os");
		Intrinsics.checkNotNullParameter(version, "version");
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
		Intrinsics.checkNotNullParameter(osVersion, "osVersion");

		// "1" followed by the shifted and scaled longitude and latitude
		StringBuilder sb = new StringBuilder();
		sb = sb.append(1);
		// Shifts longitude by 180, scales it by 10000 and truncates it: 16.3738 gives 1963738, and
		// -122.4194 gives 575806, padded to 0575806. Longitudes from -180 to 180 map to 0 to
		// 3600000, so seven digits suffice. Truncation can lower the last digit by one when the
		// product lands just below a whole number.
		sb = sb.append(String.format(Locale.US, "%07d", (long)(((double)180 + location.getLon()) * (double)10000)));
		// Latitude is shifted by 90, so 48.2082 becomes 1382082. The fields have no separator, so
		// each is zero-padded to seven digits.
		sb = sb.append(String.format(Locale.US, "%07d", (long)(((double)90 + location.getLat()) * (double)10000)));

		// With longitude 16.3738 and latitude 48.2082 the code is 1, 1963738, 1382082 joined:
		// 119637381382082, fifteen digits.
		String code = sb.toString();

		Intrinsics.checkNotNullExpressionValue(code, "sb.toString()");

		dial(context, code, EmergencyAlertData.Action.ALERT);
	}
}
