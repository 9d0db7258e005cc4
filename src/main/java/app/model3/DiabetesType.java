/*
 * Diabetes type choices, UNSPECIFIED and NONE first, each with a string resource id resolved by
 * ResourceProvider for getTitle and getLabel.
 */
package app.model3;

import at.dalvinix.R;

import datepicker.Labeled;
import app.ui.ResourceProvider;

public enum DiabetesType implements Labeled {
    UNSPECIFIED(R.string.general_none),
    NONE(R.string.general_no),
    TYPE_1(R.string.general_diabetes_type1),
    TYPE_2(R.string.general_diabetes_type2);

    private final int descriptionResourceId;


    DiabetesType(int descriptionResourceId) {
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
     * Walks the constants in declaration order and returns the first whose resolved title equals
     * item ignoring case; an item that matches none, including null, yields null.
     */
    public static DiabetesType fromString(String item) {
        for (DiabetesType gender : DiabetesType.values()) {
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
