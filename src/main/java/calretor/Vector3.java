/*
 * Mutable three-component double vector with a squared length, per-axis setters and value
 * equality.
 */
package calretor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Vector3 {
      private double x;
      private double y;
      private double z;

      public Vector3(double x, double y, double z) {
         this.x = x;
         this.y = y;
         this.z = z;
      }

      /**
       * No square root is taken. For example, (3, 4, 0) gives 25, the square of length 5.
       */
      public final double magnitudeSquared() {
         return this.x * this.x + this.y * this.y + this.z * this.z;
      }

      public final double getX() {
         return this.x;
      }

      public final double getY() {
         return this.y;
      }

      public final double getZ() {
         return this.z;
      }

      public final void setX(double x) {
         this.x = x;
      }

      public final void setY(double y) {
         this.y = y;
      }

      public final void setZ(double z) {
         this.z = z;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Vector3)) {
            return false;
         }
         Vector3 that = (Vector3) other;
         // Double.compare makes NaN components equal to each other and 0.0 unequal to -0.0,
         // consistent with Double.hashCode.
         if (Double.compare(this.x, that.x) != 0) {
            return false;
         }
         if (Double.compare(this.y, that.y) != 0) {
            return false;
         }
         if (Double.compare(this.z, that.z) != 0) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Folds x, y and z with multiplier 31. The fields are mutable, so changing a component
         // changes the hash and equality of a vector already stored elsewhere.
         return (Double.hashCode(this.x) * 31 + Double.hashCode(this.y)) * 31 + Double.hashCode(this.z);
      }

      @Override
      @NotNull
      public String toString() {
         return "Vector(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ")";
      }

   }
