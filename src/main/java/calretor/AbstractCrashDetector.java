/*
 * Base for CrashDetector implementations that holds the EventLogger passed in. Subclasses must
 * supply all four interface methods.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractCrashDetector implements CrashDetector {
      @NotNull
      private final EventLogger logger;

      public AbstractCrashDetector(@NotNull EventLogger logger, @NotNull CrashAnalyzerConfig config) {
         this.logger = logger;
      }
   }
