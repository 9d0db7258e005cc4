/*
 * Groups a type parameter with two Kotlin types, one for the in side and one for the out side, and
 * all three are required to be non-null. Its single check asks the default type checker whether
 * the in type is a subtype of the out type. That check runs in one direction only, so swapping the
 * two types can change the result.
 */
package types;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

final class ProjectionPair {
   @NotNull
   private final TypeParameterDescriptor typeParameter;
   @NotNull
   private final KotlinType inProjection;
   @NotNull
   private final KotlinType outProjection;

   @NotNull
   public final KotlinType getInProjection() {
      return this.inProjection;
   }

   @NotNull
   public final KotlinType getOutProjection() {
      return this.outProjection;
   }

   @NotNull
   public final TypeParameterDescriptor getTypeParameter() {
      return this.typeParameter;
   }

   /**
    * Returns whatever KotlinTypeChecker.DEFAULT.isSubtypeOf yields for the in projection followed by the out projection.
    */
   public final boolean areProjectionsEqual() {
      // Subtyping is reflexive, so two equal types also give true.
      return KotlinTypeChecker.DEFAULT.isSubtypeOf(this.inProjection, this.outProjection);
   }

   public ProjectionPair(@NotNull TypeParameterDescriptor typeParameter, @NotNull KotlinType inProjection, @NotNull KotlinType outProjection) {
      // Throws if any argument is null, before any field is set.
      Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
      Intrinsics.checkNotNullParameter(inProjection, "inProjection");
      Intrinsics.checkNotNullParameter(outProjection, "outProjection");
      this.typeParameter = typeParameter;
      this.inProjection = inProjection;
      this.outProjection = outProjection;
   }
}
