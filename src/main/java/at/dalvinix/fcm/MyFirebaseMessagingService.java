package at.dalvinix.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.NotificationSyncService;
import at.dalvinix.ui.NavigationActivity;

import com.adjust.sdk.Adjust;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import auth.AuthenticationService;
import app.core.DeviceService;

import push.PushHelper;

import app.remote.NotificationTokenSyncAdapter;
import app.network.PushMessageHandler;
import app.util2.NotificationHelper;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.core.app.NotificationCompat;

/**
 * Receives FCM messages and token updates, forwards them to the push handlers, and shows a
 * notification when a notification payload is present.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final Logger logger = LoggerFactory.getLogger(MyFirebaseMessagingService.class);

	@Inject
	NotificationSyncService syncService;
	@Inject
	AuthenticationService sessionManager;
	@Inject
	DeviceService deviceIdProvider;
	@Inject
	PushMessageHandler pushMessageHandler;

	/**
	 * Fields are injected here rather than by the framework, so the app component must exist
	 * before the system creates this service.
	 */
	public MyFirebaseMessagingService() {
		AnalyticsApp.getAppComponent().injectMessagingService(this);
	}

	private static void onRefreshTokenSuccess(String token, Void aVoid) {
		logger.debug("refreshToken:onSuccess:" + token);
	}

	private static void onRefreshTokenFailure(Exception e) {
		logger.error("refreshToken:onFailure:" + e.getMessage());
	}

	/**
	 * Create and show a simple notification containing the received FCM message.
	 *
	 * @param messageBody FCM message body received.
	 */
	private void showNotification(String title, String messageBody, String url, String channelId) {
		// set channel id if none has been sent from server
		if (channelId == null) {
			// Notifications are posted to a channel, so a null channel id from the server falls
			// back to "1".
			channelId = "1";
		}

		Intent intent;
		// check is any url is sent with the message
		if (url != null && !url.equals("")) {
			// open app with url function
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		} else {
			// With no url, the app's navigation screen opens instead of a view intent.
			intent = new Intent(this, NavigationActivity.class);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 and FLAG_ONE_SHOT mean each new notification reuses the same
		// PendingIntent slot, and the intent can fire only once; it is immutable, as Android 12 and
		// newer require.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder =
				NotificationHelper.factory.create(this, channelId)
				.setSmallIcon(R.drawable.icon_white)
				.setColor(getResources().getColor(R.color.bikerorangedark))
				.setContentTitle(title)
				.setContentText(messageBody)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id 0 makes each new notification replace the previous one rather than
		// stacking.
		notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
	}

	/**
	 * Sends the token to the server only when a user is logged in; otherwise the token is dropped
	 * and the server is not told of it here.
	 */
	private void registerToken(String firebaseInstanceId) {
		if (sessionManager.getCurrentUser() != null) {
			NotificationTokenSyncAdapter.NotificationTokenData data = new NotificationTokenSyncAdapter.NotificationTokenData(
					deviceIdProvider.getDeviceId(), firebaseInstanceId);
			syncService.refreshNotificationToken(data)
					.addOnSuccessListener(v -> onRefreshTokenSuccess(firebaseInstanceId, v))
					.addOnFailureListener(e -> onRefreshTokenFailure(e));
		}
	}

	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Stays empty when there is no data payload, so showNotification then opens the navigation
		// screen; a null "action" value also leads there.
		String action = "";
		logger.info("From: " + remoteMessage.getFrom());

		// Both push handlers see every message before this service reads the data or notification
		// parts.
		PushHelper.handleMessage(remoteMessage, getApplicationContext());

		pushMessageHandler.handleRemoteMessage(remoteMessage, getApplicationContext());

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			logger.info("Message data payload: " + remoteMessage.getData());

			// The "action" value is passed to showNotification as the url to open.
			action = remoteMessage.getData().get("action");
		}

		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			logger.info("Message Notification Body: " + remoteMessage.getNotification().getBody());

			String messageBody = remoteMessage.getNotification().getBody();

			showNotification(remoteMessage.getNotification().getTitle(), messageBody, action, remoteMessage.getNotification().getChannelId());
		}
	}

	/**
	 * Called when the FCM registration token is updated.
	 */
	@Override
	public void onNewToken(String token) {
		// Adjust receives the token before the server and PushHelper do.
		super.onNewToken(token);

		logger.debug("Refreshed token: " + token);

		Adjust.setPushToken(token, getApplicationContext());

		// send the token to the server
		registerToken(token);

		PushHelper.handleNewToken(getApplicationContext());
	}

	public String getToken() {
		return FirebaseInstanceId.getInstance().getToken();
	}
}
