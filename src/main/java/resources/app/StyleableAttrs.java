package resources.app;

import at.dalvinix.R;

/**
 * The attribute sets (R.styleable) the app's custom views read, under the name their Java code
 * uses.
 */
public final class StyleableAttrs {

    /**
     * Each field refers to the R.styleable array itself, not to a copy.
     */
    public static final int[] ExpandLayout = R.styleable.ExpandLayout;
    public static final int[] SettingSwitch = R.styleable.SettingSwitch;
    public static final int[] StatusSwitch = R.styleable.StatusSwitch;

    private StyleableAttrs() {
    }
}
