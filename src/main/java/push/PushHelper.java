package push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import logging.Logger2;
import topic.TopicManager;

/**
 * Forward Message from google service to the service in the SDK with the <code>handleMessage</code>
 * method
 */
public final class PushHelper {

    private static final String TAG;

    private static final Logger2 logger;

    static {
        TAG = "e";
        logger = Logger2.getInstance();
    }

    /**
     * Forwards a mobile push message to the client library.
     *
     * @param remoteMessage the raw message forwarded from the Google FCM-Service
     * @param context       the android application context
     * @throws IllegalArgumentException if the message or the context is null
     */
    public static void handleMessage(RemoteMessage remoteMessage, Context context) {
        if (remoteMessage == null || context == null) {
            throw new IllegalArgumentException("RemoteMessage and Context should not be null");
        }

        // Message fields are only read and joined when INFO or a more verbose level is enabled,
        // since lower Log constants mean more verbose.
        if (logger.getLevel() <= Log.INFO) {
            String from = remoteMessage.getFrom();
            String messageType = remoteMessage.getMessageType();
            String messageId = remoteMessage.getMessageId();
            String data = String.valueOf(remoteMessage.getData());
            String content = "From: " + from + ", Type: " + messageType + ", MessageId: " + messageId + ", Data:" + data;
            logger.info(TAG, "Forwarding push to SDK: " + content);
        }


        // Only the "message" entry of the data map is passed on, and other keys are dropped. If
        // that key is absent, processMessage receives null.
        TopicManager.getInstance(context).processMessage(remoteMessage.getData().get("message"));
    }

    /**
     * Forwards the current device token to the client library.
     *
     * @param context the android application context
     * @throws IllegalArgumentException if the context is null
     */
    public static void handleNewToken(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("RemoteMessage and Context should not be null");
        }

        // Same level check as in handleMessage, so nothing is logged above INFO.
        if (logger.getLevel() <= Log.INFO) {
            logger.info(TAG, "Notify SDK about now token");
        }

        // No token is passed, because updateToken takes no arguments.
        TopicManager.getInstance(context).updateToken();
    }
}
