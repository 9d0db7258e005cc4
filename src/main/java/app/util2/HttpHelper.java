package app.util2;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.net.DataPoster;
import at.dalvinix.app.AnalyticsApp;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small HTTP helpers of the app.
 */
public final class HttpHelper {

	private static final String CHARSET = "UTF-8";

	private HttpHelper() {
	}

	private static final Logger LOG = LoggerFactory.getLogger(HttpHelper.class);

	/**
	 * A poster that sends its argument as a JSON body by POST to the url; execute starts it. Null
	 * when no connection can be opened to the url.
	 */
	public static DataPoster postLocationData(String url) {
		try {
			// This does not connect yet. A malformed url also lands in the IOException branch and
			// yields null.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=" + CHARSET);
			connection.setRequestProperty("Accept", "application/json");
			// 15 seconds each to connect and to wait for the response.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			return new DataPoster(connection, CHARSET, null);
		} catch (IOException e) {
			LOG.error("Can't open a connection to " + url, e);
			return null;
		}
	}

	/**
	 * Reports a handled exception to the analytics tracker as a non-fatal exception hit.
	 */
	public static void sendException(Tracker tracker, Exception exception) {
		// The description is the class name plus the message, e.g. "java.io.IOException: timeout".
		// A null message shows as "null".
		tracker.send(new HitBuilders.ExceptionBuilder()
				.setDescription(exception.getClass().getName() + ": " + exception.getMessage())
				.setFatal(false)
				.build());
	}

	/** Whether an app with the given package name is installed on the device. */
	public static boolean isPackageInstalled(String packageName) {
		try {
			// Flags 0 ask only whether the package exists. NameNotFoundException means it is not
			// installed.
			AnalyticsApp.instance.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
