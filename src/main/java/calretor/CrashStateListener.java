/*
 * Callback for each new crash state a tracker switches to.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public interface CrashStateListener {
    void onCrashStateChanged(@NotNull CrashState newCrashState);
}
