/*
 * Static setters that each fill one injected field of MyFirebaseMessagingService from outside the
 * class. Each one writes directly to a package-private field, so this class has to stay in the
 * service's package. They let a caller set the service's collaborators without going through the
 * constructor's component injection.
 */
package at.dalvinix.fcm;

import at.dalvinix.dal.sync.NotificationSyncService;

import auth.AuthenticationService;
import app.core.DeviceService;

import app.network.PushMessageHandler;

public final class FirebaseMessagingServiceInjector {

	public static void setSessionManager(MyFirebaseMessagingService firebaseMessagingService, AuthenticationService sessionManager) {
		firebaseMessagingService.sessionManager = sessionManager;
	}

	public static void setPushMessageHandler(MyFirebaseMessagingService firebaseMessagingService, PushMessageHandler pushMessageHandler) {
		firebaseMessagingService.pushMessageHandler = pushMessageHandler;
	}

	public static void setDeviceIdProvider(MyFirebaseMessagingService firebaseMessagingService, DeviceService deviceIdProvider) {
		firebaseMessagingService.deviceIdProvider = deviceIdProvider;
	}

	public static void setSyncService(MyFirebaseMessagingService firebaseMessagingService, NotificationSyncService syncService) {
		firebaseMessagingService.syncService = syncService;
	}
}
