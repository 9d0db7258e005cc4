package resources.app;

import at.dalvinix.R;

/**
 * The view ids (R.id) the app's custom views look up, under the name their Java code uses.
 */
public final class ViewIds {

    /**
     * Each value is the R.id of the same name, so renaming an id in the layouts means renaming it
     * here too.
     */
    public static final int expand_layout_title = R.id.expand_layout_title;
    public static final int setting_switch = R.id.setting_switch;
    public static final int setting_switch_description = R.id.setting_switch_description;
    public static final int setting_switch_icon = R.id.setting_switch_icon;
    public static final int setting_switch_text = R.id.setting_switch_text;
    public static final int status_switch_button = R.id.status_switch_button;
    public static final int status_switch_text = R.id.status_switch_text;

    private ViewIds() {
    }
}
