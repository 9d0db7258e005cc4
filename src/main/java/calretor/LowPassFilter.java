/*
 * Smooths a stream of 3-D vectors with exponential smoothing, keeping one running vector that is
 * updated in place.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public final class LowPassFilter {
   private final double alpha;
   @NotNull
   private Vector3 filteredValue;

   public LowPassFilter(double alpha) {
      this.alpha = alpha;
      // The filter starts at zero, so early outputs lag toward zero. For example, with alpha 0.1 a
      // constant x of 10 gives 1, then 1.9.
      this.filteredValue = new Vector3(0.0D, 0.0D, 0.0D);
   }

   // Exponential smoothing: filtered = (1 - alpha) * filtered + alpha * sample
   public final void update(@NotNull Vector3 data) {
      Vector3 current = this.filteredValue;
      current.setX(((double)1 - this.alpha) * current.getX() + this.alpha * data.getX());
      current = this.filteredValue;
      current.setY(((double)1 - this.alpha) * current.getY() + this.alpha * data.getY());
      current = this.filteredValue;
      current.setZ(((double)1 - this.alpha) * current.getZ() + this.alpha * data.getZ());
   }

   @NotNull
   public final Vector3 getFilteredValue() {
      // Returns the live vector, which later update calls change in place.
      return this.filteredValue;
   }
}
