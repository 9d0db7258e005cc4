package attrs;

import at.dalvinix.R;

/**
 * The attribute sets (R.styleable) the number, height and weight pickers read, under the name
 * their code uses.
 */
public final class Styleable {

    /**
     * These are the R.styleable arrays themselves, not copies. No values are defined here.
     */
    public static final int[] heightPicker = R.styleable.heightPicker;
    public static final int[] numberPicker = R.styleable.numberPicker;
    public static final int[] weightPicker = R.styleable.weightPicker;

    private Styleable() {
    }
}
