package com.bosch.wdw.push;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.Logger2;

/**
 * The network receiver used to register for push events triggered by network availability.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private static final String tag = NetworkReceiver.class.getSimpleName();
    private static final Logger2 logger = Logger2.getInstance();

    private final Context context;
    private final PushManager manager;
    private boolean connected = false;

    /**
     * Constructs an object of a network receiver which is responsible for
     * listening and registering for the device network events.
     * Either connecting or disconnecting to/from the internet.
     *
     * @param manager The push manager which performs the registration.
     * @param context The Android application Context.
     */
    public NetworkReceiver(PushManager manager, Context context) {
        this.context = context;
        this.manager = manager;
    }

    private void onConnectivityChanged(boolean connected) {
        // Register if not already registered for push notifications.
        if (connected && !manager.isRegistered()) {
            Thread t = new Thread(new Runnable() {
                @Override
                public final void run() {
                    manager.register();
                }
            });
            t.start();
        }
    }

    /**
     * Registers to the network state action under a specific Context.
     * In order to detect changes that are made in network state.
     */
    final void register() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each call adds another registration of this receiver, while a single unregister()
        // removes it.
        context.registerReceiver(this, filter);
    }

    /**
     * Unregisters from the network state action under a specific Context.
     * Removing the network state change listener.
     */
    final void unregister() {
        try {
            // Unregistering a receiver that is not registered throws an IllegalArgumentException,
            // which is caught here.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            // Raised if the receiver is already unregistered.
            logger.info(tag, "Receiver is already unregistered: " + e.getMessage());
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts without extras are ignored, so the stored connection state stays as it was.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean access = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        NetworkInfo activeNetwork = null;
        // Without the network-state permission, the network is always treated as offline.
        if (access) {
            activeNetwork = manager.getActiveNetworkInfo();
        }

        if (activeNetwork != null && activeNetwork.isConnected()) {
            // If previous connection state was offline, start registration
            if (!connected) {
                onConnectivityChanged(true);
            }
            connected = true;
        } else {
            if (connected) {
                // If previous connection state was online, report the disconnection
                onConnectivityChanged(false);
            }
            connected = false;
        }
    }

}
