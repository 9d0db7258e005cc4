// Stand-in for the push callback of the Bosch wrong-way-driver warning SDK: receives the server messages
// that arrive by push.
package push;

public interface PushCallback {
    void onServerMessage(String serverMessage);
}
