/*
 * Answer choices UNSPECIFIED, YES and NO with the same three resource ids as Confirmation, so both
 * enums resolve to identical titles.
 */
package app.model3;

import at.dalvinix.R;

import datepicker.Labeled;
import app.ui.ResourceProvider;

public enum TriAnswer implements Labeled {
    UNSPECIFIED(R.string.general_none),
    YES(R.string.general_yes),
    NO(R.string.general_no);

    private final int descriptionResourceId;


    TriAnswer(int descriptionResourceId) {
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
     * Case-insensitive title match, first in declaration order; null or unmatched input returns
     * null.
     */
    public static TriAnswer fromString(String item) {
        for (TriAnswer gender : TriAnswer.values()) {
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
