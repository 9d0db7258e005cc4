/*
 * Ownership choices MY_BIKE and BORROWED, each with a string resource id whose text
 * ResourceProvider resolves for getLabel and getTitle.
 */
package app.model3;

import datepicker.Labeled;
import app.ui.ResourceProvider;

public enum BikeOwnership implements Labeled {
    MY_BIKE(0),
    BORROWED(0);

    private final int descriptionResourceId;


    BikeOwnership(int descriptionResourceId) {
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
     * Returns the first constant, in declaration order, whose resolved title equals item ignoring
     * case, or null when none does.
     */
    public static BikeOwnership fromString(String item) {
        for (BikeOwnership gender : BikeOwnership.values()) {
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
