/*
 * Sink for log messages, each tagged with a long timestamp supplied by the caller.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public interface EventLogger {
      void log(long timestamp, @NotNull String message);
   }
