/*
 * Keeps running sums and a count so the component-wise mean of the added vectors can be read.
 * clear then starts a new batch, and no individual vector is stored.
 */
package calretor;

import org.jetbrains.annotations.NotNull;

public final class VectorAverager {
      private double sumX;
      private double sumY;
      private double sumZ;
      private int count;

      public VectorAverager(int expectedSize) {
      }

      public final void add(@NotNull Vector3 vector) {
         this.sumX += vector.getX();
         this.sumY += vector.getY();
         this.sumZ += vector.getZ();
         ++this.count;
      }

      @NotNull
      public final Vector3 average() {
         // Divides each sum by count. For example, adding (1, 2, 3) and (3, 4, 5) gives (2, 3, 4).
         // With count 0 every component is 0.0 / 0.0, which is NaN.
         return new Vector3(this.sumX / (double)this.count, this.sumY / (double)this.count, this.sumZ / (double)this.count);
      }

      public final int getCount() {
         return this.count;
      }

      public final void clear() {
         // Resets both the count and all three sums, so the next average covers only vectors added
         // after this call.
         this.count = 0;
         this.sumX = this.sumY = this.sumZ = 0.0D;
      }
   }
