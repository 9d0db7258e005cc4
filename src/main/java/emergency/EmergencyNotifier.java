/*
 * Contract for sending an emergency alert, or aborting one, through some channel; each
 * implementation turns the reason, location and identifying strings into its own outgoing message.
 */
package emergency;

import android.content.Context;

import at.dalvinix.sensorfile.v1.data.LocationData;

import org.jetbrains.annotations.NotNull;

public interface EmergencyNotifier {
	void alert(@NotNull String reason, @NotNull LocationData location,
	           @NotNull Context context, @NotNull String number,
	           @NotNull String userId, @NotNull String os, @NotNull String version, @NotNull String model, @NotNull String manufacturer, @NotNull String osVersion);

	void abort(@NotNull String reason, @NotNull LocationData location, @NotNull Context context, @NotNull String number, @NotNull String userId);
}
