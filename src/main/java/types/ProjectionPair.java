package types;

import j9.r0_2;

import kotlin.reflect.jvm.internal.impl.types.checker.e_2;

import org.jetbrains.annotations.NotNull;

import app.collections.l_2;

import xa.b0_2;

/**
 * Groups a type parameter with its in and out projections. All three are required and fixed at
 * construction.
 */
final class ProjectionPair {
   @NotNull
   private final r0_2 typeParameter;
   @NotNull
   private final b0_2 inProjection;
   @NotNull
   private final b0_2 outProjection;

   @NotNull
   public final b0_2 getInProjection() {
      return this.inProjection;
   }

   @NotNull
   public final b0_2 getOutProjection() {
      return this.outProjection;
   }

   @NotNull
   public final r0_2 getTypeParameter() {
      return this.typeParameter;
   }

   /**
    * Returns whatever e_2.a.a yields for the in projection followed by the out projection.
    */
   public final boolean areProjectionsEqual() {
      return e_2.a.a(this.inProjection, this.outProjection);
   }

   public ProjectionPair(@NotNull r0_2 typeParameter, @NotNull b0_2 inProjection, @NotNull b0_2 outProjection) {
      l_2.g(typeParameter, "typeParameter");
      l_2.g(inProjection, "inProjection");
      l_2.g(outProjection, "outProjection");
      this.typeParameter = typeParameter;
      this.inProjection = inProjection;
      this.outProjection = outProjection;
   }
}
