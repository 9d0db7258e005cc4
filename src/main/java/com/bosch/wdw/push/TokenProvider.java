package com.bosch.wdw.push;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import api.PushRegistry;
import topic.TopicManager;
import logging.Logger2;

/**
 * Responsible for handling tokens for firebase push service.
 */
public class  TokenProvider {
    private static final String tag = TokenProvider.class.getSimpleName();
    private static final Logger2 logger = Logger2.getInstance();

    private final Context context;
    private final PushRegistry listener;
    
    /**
     * Constructs an object of TokenProvider which is responsible for handling tokens for the firebase push service.
     *
     * @param listener The listener to register for token updates.
     * @param context  The application context.
     */
    protected TokenProvider(PushRegistry listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Subscribe to an arbitrary firebase cloud messaging topic.
     *
     * @param topic the topic to subscribe.
     */
    static void subscribeTopic(String topic) {
        try {
            // Only if supported
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // The method is looked up by name at runtime, so a Firebase build without it only logs
            // a warning and does not crash.
            Method subscribeTopicMethod = FirebaseMessaging.class.getMethod("subscribeToTopic", String.class);
            subscribeTopicMethod.invoke(firebaseMessaging, topic);
        } catch (IllegalAccessException e) {
            logger.warn(tag, "Firebase subscription not accessible: " + e.getMessage());
        } catch (InvocationTargetException e) {
            // Only the cause's message is logged and a cause without a message is dropped
            // silently; a null cause would throw here.
            if (e.getCause().getMessage() != null) {
                logger.warn(tag, "Firebase subscription invoke failed: " + e.getCause().getMessage());
            }
        } catch (NoSuchMethodException e) {
            logger.warn(tag, "Firebase subscription method not available: " + e.getMessage());
        }
    }


    /**
     * Unsubscribe from an arbitrary firebase cloud messaging topic.
     *
     * @param topic the topic to unsubscribe.
     */
    static void unsubscribeTopic(String topic) {
        try {
            // Only if supported
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // This is the same reflective lookup as for subscribing, but for unsubscribing; a missing
            // method is logged and ignored.
            Method subscribeTopicMethod = FirebaseMessaging.class.getMethod("unsubscribeFromTopic", String.class);
            subscribeTopicMethod.invoke(firebaseMessaging, topic);
        } catch (IllegalAccessException e) {
            logger.warn(tag, "Firebase unsubscription not accessible: " + e.getMessage());
        } catch (InvocationTargetException e) {
            if (e.getCause().getMessage() != null) {
                logger.warn(tag, "Firebase unsubscription invoke failed: " + e.getCause().getMessage());
            }
        } catch (NoSuchMethodException e) {
            logger.warn(tag, "Firebase unsubscription method not available: " + e.getMessage());
        }
    }

    /**
     * Requests the token for the running app instance.
     *
     * @return the token of the mobile app or <code>null</code> if it was unable to retrieve the token.
     */
    static String requestToken() {
        // Detects the newer Firebase API by the presence of getInstanceId at runtime, so one build
        // works with both library versions.
        final Method[] methods = FirebaseInstanceId.class.getMethods();
        boolean useNewApi = false;
        for (final Method method : methods) {
            if (method.getName().equals("getInstanceId")) {
                useNewApi = true;
                break;
            }
        }
        if (useNewApi) {
            return requestTokenAsync();
        }
        return requestTokenLegacy();
    }

    @Deprecated
    private static String requestTokenLegacy() {
        // Support for API 17.0.0 or lower
        logger.debug(tag, "Using old API <= 17.0.0 to request token");
        String token = null;
        try {
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
            // Returns null when no token exists yet, so callers must treat null as "not
            // available".
            token = firebaseInstanceId.getToken();
        } catch (IllegalStateException e) {
            logger.warn(tag, "The application is not set up as a firebase application.");
        }
        return token;
    }

    /**
     * Requests the token from the new API levels.
     *
     * @return The token of the running instance or <code>null</code> if it could not be retrieved.
     */
    private static String requestTokenAsync() {
        // Support 17.1.0 and newer versions
        logger.debug(tag, "Using new API >= 17.1.0 to request token");
        // The exchanger hands the token from the completion callback to this blocking thread; both
        // sides wait at most 5 seconds.
        final Exchanger<String> exchanger = new Exchanger<>();
        final TokenCallback callback = new TokenCallback(exchanger);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(callback);
        try {
            // This blocks the calling thread, so it must never run on the main thread or the
            // callback may never be delivered.
            return exchanger.exchange(null, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException | TimeoutException e) {
            callback.abandoned = true;
            logger.warn(tag, "Could not retrieve the token.");
        }
        return null;
    }

    /**
     * Adds the token listener for a device registration.
     */
    final void addTokenListener() {
        TopicManager.getInstance(context).addListener(listener);
    }

    /**
     * Removes the token listener for a device deregistration.
     */
    final void removeTokenListener() {
        TopicManager.getInstance(context).removeListener(listener);
    }

    /**
     * Provides a callback for the async token request for the API versions >= 17.1.0.
     */
    private static final class TokenCallback implements OnCompleteListener<InstanceIdResult> {
        private final Exchanger<String> exchanger;
        private volatile boolean abandoned;

        /**
         * Constructs an object of TokenCallback with an exchanger to transmit the result.
         *
         * @param exchanger The transmitter which sends back the result.
         */
        public TokenCallback(Exchanger<String> exchanger) {
            this.exchanger = exchanger;
        }

        @Override
        public final void onComplete(Task<InstanceIdResult> task) {
            String token = null;
            // A failed task still exchanges null, so the waiting thread wakes up instead of timing
            // out.
            if (task.isSuccessful()) {
                InstanceIdResult result = task.getResult();
                token = result.getToken();
            } else {
                logger.warn(tag, "Getting a token did not succeed.");
            }
            if (abandoned) {
                logger.warn(tag, "Not able to provide the token.");
                return;
            }
            try {
                // If the requester already timed out, the token is not handed over.
                exchanger.exchange(token, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException | TimeoutException e) {
                logger.warn(tag, "Not able to provide the token.");
            }
        }
    }
}
