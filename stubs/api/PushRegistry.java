// Stand-in for the push registry of the Bosch wrong-way-driver warning SDK (implemented by
// com.bosch.wdw.push.PushManager): TopicManager hands it each push message of the SDK
// (onTokenRefreshed, the name the implementation gives it) and asks it to register again when the
// messaging token has changed (refresh).
package api;

public interface PushRegistry {
    void onTokenRefreshed(String message);

    void refresh();
}
