package types;

import xa.h1_2;

public final class VarianceMappings {
   /**
    * Each slot holds a switch case number indexed by ordinal. Ordinals never set stay 0.
    */
   public static final int[] $SwitchMap$xa$h1_2 = new int[h1_2.values().length];
   public static final int[] $SwitchMap$xa$h1_2$;

   static {
      $SwitchMap$xa$h1_2[h1_2.INVARIANT.ordinal()] = 1;
      h1_2 inVariance = h1_2.IN_VARIANCE;
      $SwitchMap$xa$h1_2[inVariance.ordinal()] = 2;
      h1_2 outVariance = h1_2.OUT_VARIANCE;
      $SwitchMap$xa$h1_2[outVariance.ordinal()] = 3;
      // This table leaves INVARIANT at 0, so a switch on it falls to the default branch.
      $SwitchMap$xa$h1_2$ = new int[h1_2.values().length];
      $SwitchMap$xa$h1_2$[inVariance.ordinal()] = 1;
      $SwitchMap$xa$h1_2$[outVariance.ordinal()] = 2;
   }
}
