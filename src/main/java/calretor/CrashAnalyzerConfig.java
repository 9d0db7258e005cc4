/*
 * Pairs a detection config with an abortion config. The no-argument constructor builds both from
 * their own defaults. Equality, hashing and toString combine the two parts, with detect first and
 * abort second.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashAnalyzerConfig {
      @NotNull
      private final DetectionConfig detect;
      @NotNull
      private final AbortionConfig abort;

      public CrashAnalyzerConfig(@NotNull DetectionConfig detect, @NotNull AbortionConfig abort) {
         this.detect = detect;
         this.abort = abort;
      }

      public CrashAnalyzerConfig() {
         this(new DetectionConfig(), new AbortionConfig());
      }

      @NotNull
      public final AbortionConfig getAbort() {
         return this.abort;
      }

      @NotNull
      public final DetectionConfig getDetect() {
         return this.detect;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identity shortcut. The instanceof test that follows also makes equals(null) return
         // false.
         if (this == other) {
            return true;
         }
         if (!(other instanceof CrashAnalyzerConfig)) {
            return false;
         }
         CrashAnalyzerConfig that = (CrashAnalyzerConfig) other;
         // detect is compared before abort. Both fields are non-null by contract, so neither gets
         // a null check.
         if (!this.detect.equals(that.detect)) {
            return false;
         }
         if (!this.abort.equals(that.abort)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Detect hash times 31 plus abort hash. Int overflow wraps silently, which is harmless
         // for a hash.
         return this.detect.hashCode() * 31 + this.abort.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "CrashAnalyzerConfig(detect=" + this.detect + ", abort=" + this.abort + ")";
      }

   }
