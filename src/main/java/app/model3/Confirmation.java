/*
 * Answer choices UNSPECIFIED, YES and NO, each with a string resource id that ResourceProvider
 * turns into the title also used as label.
 */
package app.model3;

import at.dalvinix.R;

import datepicker.Labeled;
import app.ui.ResourceProvider;

public enum Confirmation implements Labeled {
    UNSPECIFIED(R.string.general_none),
    YES(R.string.general_yes),
    NO(R.string.general_no);

    private final int descriptionResourceId;


    Confirmation(int descriptionResourceId) {
        this.descriptionResourceId = descriptionResourceId;
    }

    @Override
    public String getLabel() {
        return getTitle();
    }

    public String getTitle() {
        return ResourceProvider.INSTANCE.getString2(descriptionResourceId);
    }

    /**
     * Matches item against each resolved title ignoring case, first match wins; null when nothing
     * matches, so results follow the current resource texts.
     */
    public static Confirmation fromString(String item) {
        for (Confirmation gender : Confirmation.values()) {
            if (gender.getTitle().equalsIgnoreCase(item)) {
                return gender;
            }
        }
        return null;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }


}
