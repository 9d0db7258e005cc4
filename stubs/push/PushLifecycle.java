// Stand-in for the push lifecycle of the Bosch wrong-way-driver warning SDK (implemented by
// com.bosch.wdw.push.PushManager): checks what push needs, starts and stops the push registration and
// hands the server messages to its callbacks.
package push;

import com.bosch.wdw.PushError;

import java.util.List;

public interface PushLifecycle {
    List<PushError> checkPrerequisites();

    void start();

    void stop();

    void addListener(PushCallback listener);

    void removeListener(PushCallback listener);
}
