/*
 * Holds two lookup tables indexed by Variance ordinal. The first maps invariant, in and out to 1,
 * 2 and 3. The second maps in and out to 1 and 2 and leaves invariant at 0.
 */
package types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceMappings {
   public static final int[] $SwitchMap$xa$h1_2 = new int[Variance.values().length];
   public static final int[] $SwitchMap$xa$h1_2$;

   static {
      $SwitchMap$xa$h1_2[Variance.INVARIANT.ordinal()] = 1;
      Variance inVariance = Variance.IN_VARIANCE;
      $SwitchMap$xa$h1_2[inVariance.ordinal()] = 2;
      Variance outVariance = Variance.OUT_VARIANCE;
      $SwitchMap$xa$h1_2[outVariance.ordinal()] = 3;
      $SwitchMap$xa$h1_2$ = new int[Variance.values().length];
      $SwitchMap$xa$h1_2$[inVariance.ordinal()] = 1;
      $SwitchMap$xa$h1_2$[outVariance.ordinal()] = 2;
   }
}
