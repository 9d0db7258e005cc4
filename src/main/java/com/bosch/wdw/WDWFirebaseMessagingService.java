/*
 * Hands Firebase push events to PushHelper, passing each received message or token change together
 * with the application context.
 */
package com.bosch.wdw;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.PushHelper;

/**
 * The firebase message service which receives push message intent events.
 */
public class WDWFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushHelper.handleMessage(message, getApplicationContext());
    }

    @Override
    public void onNewToken(String token) {
        // Only the context is passed on, and the new token string is not used here.
        PushHelper.handleNewToken(getApplicationContext());
    }
}
