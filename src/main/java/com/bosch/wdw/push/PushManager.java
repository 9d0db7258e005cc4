/*
 * Registers the device for push messages by requesting a token, subscribing to a topic named by
 * the variant id and posting the token to the registry server. start, refresh and stop each do
 * their network work on a new thread, and all of them read and write the shared registered and
 * token fields. Every registration attempt ends by registering the network receiver, which calls
 * register again when the device comes back online while not registered. Callbacks added as
 * listeners receive each refreshed token.
 */
package com.bosch.wdw.push;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import com.bosch.wdw.PushError;
import push.PushCallback;
import push.PushLifecycle;
import api.PushRegistry;
import logging.Logger2;
import push.PushConfig;

/**
 * Responsible for handling the device registration for push notifications.
 */
public class PushManager implements PushRegistry, PushLifecycle {
    private static final Logger2 logger = Logger2.getInstance();

    private final PushRegistrationClient client = new PushRegistrationClient();
    /**
     * A set, so adding the same callback twice keeps one entry and onTokenRefreshed calls it once.
     */
    private final Set<PushCallback> listeners = new HashSet<>();
    private final String tag = PushManager.class.getSimpleName();
    private final TokenProvider tokenProvider;
    private final PushConfig config;
    private final NetworkReceiver receiver;
    private final Context context;

    /**
     * Set only after the token was posted to the server without error; start does nothing and stop
     * sends a deregistration depending on it.
     */
    private boolean registered;
    /**
     * Last token from register, possibly null; stop and refresh use it to build the deregistration
     * request.
     */
    private String token;

    /**
     * Creates the push manager for the given push configuration.
     *
     * @param context The application context.
     * @param config  The push configuration.
     */
    public PushManager(Context context, PushConfig config) {
        this.context = context;
        this.config = config;
        this.tokenProvider = new TokenProvider(this, context);
        // The receiver calls back into isRegistered and register; the token provider hands this
        // manager to the topic manager as its listener.
        this.receiver = new NetworkReceiver(this, context);
    }

    @Override
    public final void removeListener(PushCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public final List<PushError> checkPrerequisites() {
        boolean valid;
        // The checks run independently and add to one list, so an empty list means all passed;
        // without either permission or Play services the list is MissingPermission,
        // MissingPermission, PlayServicesNotAvailable.
        List<PushError> errors = new LinkedList<>();

        // Permissions
        valid = context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
        if (valid) {
            logger.debug(tag, "Internet permission granted");
        } else {
            logger.warn(tag, "Location permission has not been granted.");
            errors.add(PushError.MissingPermission);
        }
        valid = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        if (valid) {
            logger.debug(tag, "Access network state permission granted");
        } else {
            logger.warn(tag, "Network state permission has not been granted.");
            errors.add(PushError.MissingPermission);
        }
        valid = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        if (valid) {
            logger.debug(tag, "Play services available");
        } else {
            logger.warn(tag, "Play services not available or up to date.");
            errors.add(PushError.PlayServicesNotAvailable);
        }

        return errors;
    }

    @Override
    public final void stop() {
        // Deregistration runs only once a registration has completed, off the calling thread
        // because it uses the network; a failed or skipped attempt still left the token listener
        // and the network receiver in place, and they are removed here.
        if (registered) {
            Thread t = new Thread(new Runnable() {
                @Override
                public final void run() {
                    tokenProvider.removeTokenListener();
                    receiver.unregister();
                    try {
                        client.sendDeregistration(token, config);
                    } catch (IOException e) {
                        logger.warn(tag, "Failed to deregister for push messages.");
                    }
                    // The topic is dropped even when the server deregistration failed, because the
                    // IOException above is only logged.
                    TokenProvider.unsubscribeTopic(config.getVariantId());
                    registered = false;
                }
            });
            t.start();
        } else {
            tokenProvider.removeTokenListener();
            receiver.unregister();
        }
    }

    @Override
    public final void start() {
        // A call while registered does nothing; otherwise the token listener is added before the
        // first registration attempt on a new thread.
        if (!registered) {
            Thread t = new Thread(new Runnable() {
                @Override
                public final void run() {
                    tokenProvider.addTokenListener();
                    register();
                }
            });
            t.start();
        }
    }

    final void register() {
        try {
            token = TokenProvider.requestToken();
            // A null token skips registration without an exception, leaving registered unchanged.
            if (token != null) {
                // Subscribe for firebase push topic
                TokenProvider.subscribeTopic(config.getVariantId());
                client.sendRegistration(token, config);
                registered = true;
            }
        } catch (IOException | JSONException | NullPointerException e) {
            // Unsubscribing here also undoes the topic subscription when sending the registration
            // failed after it.
            registered = false;
            // Unsubscribe on error
            TokenProvider.unsubscribeTopic(config.getVariantId());
            logger.warn(tag, "Failed to register for push messages. Will try again later: " + e.getMessage());
        } finally {
            // Runs on success and failure alike, so the receiver can retry register once
            // connectivity returns while registered is false.
            receiver.register();
        }
    }

    final boolean isRegistered() {
        return registered;
    }

    @Override
    public final void onTokenRefreshed(String newToken) {
        // Forwards the new token to each added callback; with no listeners nothing happens.
        for (PushCallback callback : listeners) {
            callback.onServerMessage(newToken);
        }
    }

    @Override
    public final void refresh() {
        Thread t = new Thread(new Runnable() {
            @Override
            public final void run() {
                // Without a previous token there is nothing to remove at the server, so only a
                // fresh registration runs, which also registers the network receiver again.
                if (token != null) {
                    receiver.unregister();
                    try {
                        client.sendDeregistration(token, config);
                    } catch (IOException e) {
                        logger.warn(tag, "Failed to deregister for push messages.");
                    }
                    TokenProvider.unsubscribeTopic(config.getVariantId());
                    registered = false;
                }
                register();
            }
        });
        t.start();
    }

    @Override
    public final void addListener(PushCallback listener) {
        listeners.add(listener);
    }
}
