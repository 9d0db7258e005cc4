// Stand-in for the topic manager of the Bosch wrong-way-driver warning SDK: the one place in the app
// process where the push messages of the SDK (forwarded by push.PushHelper from Firebase Messaging)
// and token changes arrive; it passes them on to the registered push registries.
package topic;

import android.content.Context;

import api.PushRegistry;
import logging.Logger2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TopicManager {
    private static final String TAG = TopicManager.class.getSimpleName();
    private static TopicManager instance;

    private final Set<PushRegistry> listeners = new CopyOnWriteArraySet<>();

    private TopicManager() {
    }

    public static synchronized TopicManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopicManager();
        }
        return instance;
    }

    public void addListener(PushRegistry listener) {
        listeners.add(listener);
    }

    public void removeListener(PushRegistry listener) {
        listeners.remove(listener);
    }

    /** A push message of the SDK; a message without content is dropped. */
    public void processMessage(String message) {
        if (message == null || message.isEmpty()) {
            Logger2.getInstance().warn(TAG, "Push message without content dropped");
            return;
        }
        for (PushRegistry listener : listeners) {
            listener.onTokenRefreshed(message);
        }
    }

    /** The messaging token has changed: every registry registers again with the new one. */
    public void updateToken() {
        for (PushRegistry listener : listeners) {
            listener.refresh();
        }
    }
}
