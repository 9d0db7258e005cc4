/*
 * An immutable pair of a lower and an upper value of one type, compared by value over both.
 * component1 and component2 return the bounds in that order. hashCode multiplies lower's hash by
 * 31 and adds upper's hash, with a null bound hashing to 0.
 */
package types;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {
   private final T lower;
   private final T upper;

   public final T getLowerBound() {
      return this.lower;
   }

   public final T getUpperBound() {
      return this.upper;
   }

   public ApproximationBounds(T lower, T upper) {
      this.lower = lower;
      this.upper = upper;
   }

   public final T component1() {
      return this.lower;
   }

   public final T component2() {
      return this.upper;
   }

   @NotNull
   public String toString() {
      return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
   }

   public int hashCode() {
      int result = this.lower != null ? this.lower.hashCode() : 0;
      // Example: a lower hash of 2 and an upper hash of 3 give 2 * 31 + 3 = 65.
      result = result * 31 + (this.upper != null ? this.upper.hashCode() : 0);
      return result;
   }

   public boolean equals(@Nullable Object other) {
      // The same reference is equal. Null or any other class is not equal. Otherwise both bounds
      // go through Intrinsics.areEqual.
      if (this != other) {
         if (other instanceof ApproximationBounds) {
            ApproximationBounds bounds = (ApproximationBounds)other;
            if (Intrinsics.areEqual(this.lower, bounds.lower) && Intrinsics.areEqual(this.upper, bounds.upper)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
