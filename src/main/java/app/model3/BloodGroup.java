/*
 * Blood group choices, UNSPECIFIED first, each tied to a string resource id; getLabel and getTitle
 * return the text ResourceProvider resolves for it, and fromString maps such text back to a
 * constant.
 */
package app.model3;

import at.dalvinix.R;

import datepicker.Labeled;
import app.ui.ResourceProvider;

public enum BloodGroup implements Labeled {
    UNSPECIFIED(R.string.general_none),
    ZERO_NEGATIVE(R.string.general_bloodgroup_zeroneg),
    ZERO_POSITIVE(R.string.general_bloodgroup_zeropos),
    A_NEGATIVE(R.string.general_bloodgroup_aneg),
    A_POSITIVE(R.string.general_bloodgroup_apos),
    B_NEGATIVE(R.string.general_bloodgroup_bneg),
    B_POSITIVE(R.string.general_bloodgroup_bpos),
    AB_NEGATIVE(R.string.general_bloodgroup_abneg),
    AB_POSITIVE(R.string.general_bloodgroup_abpos);

    private final int descriptionResourceId;


    BloodGroup(int descriptionResourceId) {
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
     * Case-insensitive title match in declaration order; a null or unknown item gives null.
     * Example: the A_POSITIVE title typed in another letter case still returns A_POSITIVE.
     */
    public static BloodGroup fromString(String item) {
        for (BloodGroup gender : BloodGroup.values()) {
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
