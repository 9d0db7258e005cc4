// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a message as FCM
// delivers it, read from the intent extras the way the library reads them (data keys without the
// google./gcm. prefixes, the notification part from gcm.notification.* or gcm.n.* keys).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Not Parcelable in this stub, unlike the library's RemoteMessage, so it cannot be put into an
 * Intent or Bundle.
 */
public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> values = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    values.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(values);
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && (has("title") || has("body") || has("android_channel_id"))) {
            notification = new Notification(value("title"), value("body"), value("android_channel_id"));
        }
        return notification;
    }

    private boolean has(String name) {
        return value(name) != null;
    }

    private String value(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    /**
     * Carries only title, body and channel id, unlike the library's Notification, which also
     * exposes icon, sound, tag, color, click action and more.
     */
    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
