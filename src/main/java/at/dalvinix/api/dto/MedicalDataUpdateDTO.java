/*
 * Carries the editable part of a medical record. It uses the same JSON keys and enum constants as
 * MedicalDataDTO, without id and version, and offers setters only. Code fills it through the
 * setters, and Gson's field access, toString, equals and hashCode read it back; a field left unset
 * stays null. equals and hashCode cover all twelve fields in declaration order with null-safe
 * checks.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalDataUpdateDTO {
    /**
     * Setters store the list reference they are given, so editing that list after calling
     * setAllergies also changes this object.
     */
    @SerializedName("allergies")
    private List<TagDTO> allergies = null;
    @SerializedName("birthday")
    private Long birthday = null;
    @SerializedName("bleeder")
    private Boolean bleeder = null;
    /**
     * These enum fields use this class's nested enums, not those of MedicalDataDTO. To copy a
     * value across, convert by name, for example
     * BloodGroupEnum.valueOf(other.getBloodGroup().name()), which throws NullPointerException when
     * the source value is null.
     */
    @SerializedName("bloodGroup")
    private BloodGroupEnum bloodGroup = null;
    @SerializedName("diabetes")
    private DiabetesEnum diabetes = null;
    @SerializedName("drugs")
    private List<TagDTO> drugs = null;
    @SerializedName("gender")
    private GenderEnum gender = null;
    @SerializedName("height")
    private Double height = null;
    @SerializedName("language")
    private List<String> language = null;
    @SerializedName("organDonor")
    private Boolean organDonor = null;
    @SerializedName("specials")
    private List<TagDTO> specials = null;
    @SerializedName("weight")
    private Double weight = null;

    /**
     * Must keep the same constants as MedicalDataDTO.GenderEnum for by-name conversion to work. A
     * constant added to only one of them makes valueOf with that name throw
     * IllegalArgumentException on the other.
     */
    public enum GenderEnum {
        UNKNOWN,
        MALE,
        FEMALE
    }

    public void setAllergies(List<TagDTO> allergies2) {
        this.allergies = allergies2;
    }

    public void setBirthday(Long birthday2) {
        this.birthday = birthday2;
    }

    public void setBleeder(Boolean bleeder2) {
        this.bleeder = bleeder2;
    }

    public void setBloodGroup(BloodGroupEnum bloodGroup2) {
        this.bloodGroup = bloodGroup2;
    }

    public void setDiabetes(DiabetesEnum diabetes2) {
        this.diabetes = diabetes2;
    }

    public void setDrugs(List<TagDTO> drugs2) {
        this.drugs = drugs2;
    }

    public void setGender(GenderEnum gender2) {
        this.gender = gender2;
    }

    public void setHeight(Double height2) {
        this.height = height2;
    }

    public void setLanguage(List<String> language2) {
        this.language = language2;
    }

    public void setOrganDonor(Boolean organDonor2) {
        this.organDonor = organDonor2;
    }

    public void setSpecials(List<TagDTO> specials2) {
        this.specials = specials2;
    }

    public void setWeight(Double weight2) {
        this.weight = weight2;
    }

    /**
     * Lists all twelve fields, with nulls printed as the word null and lists through their own
     * toString.
     */
    @Override
    public String toString() {
        return "class MedicalDataUpdateDTO {\n  allergies: " + this.allergies + "\n  birthday: " + this.birthday + "\n  bleeder: " + this.bleeder + "\n  bloodGroup: " + this.bloodGroup + "\n  diabetes: " + this.diabetes + "\n  drugs: " + this.drugs + "\n  gender: " + this.gender + "\n  height: " + this.height + "\n  language: " + this.language + "\n  organDonor: " + this.organDonor + "\n  specials: " + this.specials + "\n  weight: " + this.weight + "\n}\n";
    }

    /**
     * getClass rules out other classes and subclasses. Each field must either be equal when
     * non-null or be null on both sides, and because of the nesting the first mismatch leaves
     * through the return false lines at the end.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MedicalDataUpdateDTO medicalDataUpdateDTO = (MedicalDataUpdateDTO) o;
        if (this.allergies != null ? this.allergies.equals(medicalDataUpdateDTO.allergies) : medicalDataUpdateDTO.allergies == null) {
            if (this.birthday != null ? this.birthday.equals(medicalDataUpdateDTO.birthday) : medicalDataUpdateDTO.birthday == null) {
                if (this.bleeder != null ? this.bleeder.equals(medicalDataUpdateDTO.bleeder) : medicalDataUpdateDTO.bleeder == null) {
                    if (this.bloodGroup != null ? this.bloodGroup.equals(medicalDataUpdateDTO.bloodGroup) : medicalDataUpdateDTO.bloodGroup == null) {
                        if (this.diabetes != null ? this.diabetes.equals(medicalDataUpdateDTO.diabetes) : medicalDataUpdateDTO.diabetes == null) {
                            if (this.drugs != null ? this.drugs.equals(medicalDataUpdateDTO.drugs) : medicalDataUpdateDTO.drugs == null) {
                                if (this.gender != null ? this.gender.equals(medicalDataUpdateDTO.gender) : medicalDataUpdateDTO.gender == null) {
                                    if (this.height != null ? this.height.equals(medicalDataUpdateDTO.height) : medicalDataUpdateDTO.height == null) {
                                        if (this.language != null ? this.language.equals(medicalDataUpdateDTO.language) : medicalDataUpdateDTO.language == null) {
                                            if (this.organDonor != null ? this.organDonor.equals(medicalDataUpdateDTO.organDonor) : medicalDataUpdateDTO.organDonor == null) {
                                                if (this.specials != null ? this.specials.equals(medicalDataUpdateDTO.specials) : medicalDataUpdateDTO.specials == null) {
                                                    // Reached only when all eleven earlier fields
                                                    // matched, so weight alone sets the result.
                                                    if (this.weight == null) {
                                                        if (medicalDataUpdateDTO.weight != null) {
                                                            result = false;
                                                        }
                                                    } else if (!(this.weight.equals(medicalDataUpdateDTO.weight))) {
                                                        result = false;
                                                    }
                                                    return result;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Starts from 527, applies (fieldHash + running) * 31 for eleven fields and adds weight's hash
     * last. For example, with only weight set, the value is the all-null fold plus Double.hashCode
     * of the weight.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int result = ((this.allergies == null ? 0 : this.allergies.hashCode()) + 527) * 31;
        int result2 = ((this.birthday == null ? 0 : this.birthday.hashCode()) + result) * 31;
        int result3 = ((this.bleeder == null ? 0 : this.bleeder.hashCode()) + result2) * 31;
        int result4 = ((this.bloodGroup == null ? 0 : this.bloodGroup.hashCode()) + result3) * 31;
        int result5 = ((this.diabetes == null ? 0 : this.diabetes.hashCode()) + result4) * 31;
        int result6 = ((this.drugs == null ? 0 : this.drugs.hashCode()) + result5) * 31;
        int result7 = ((this.gender == null ? 0 : this.gender.hashCode()) + result6) * 31;
        int result8 = ((this.height == null ? 0 : this.height.hashCode()) + result7) * 31;
        int result9 = ((this.language == null ? 0 : this.language.hashCode()) + result8) * 31;
        int result10 = ((this.organDonor == null ? 0 : this.organDonor.hashCode()) + result9) * 31;
        int i2 = ((this.specials == null ? 0 : this.specials.hashCode()) + result10) * 31;
        if (this.weight != null) {
            i = this.weight.hashCode();
        }
        return i2 + i;
    }

    /**
     * UNSPECIFIED is a value the JSON can carry, while leaving the field null is a separate state.
     */
    public enum DiabetesEnum {
        UNSPECIFIED,
        NONE,
        TYPE_1,
        TYPE_2
    }

    public enum BloodGroupEnum {
        UNSPECIFIED,
        ZERO_NEGATIVE,
        ZERO_POSITIVE,
        A_NEGATIVE,
        A_POSITIVE,
        B_NEGATIVE,
        B_POSITIVE,
        AB_NEGATIVE,
        AB_POSITIVE
    }
}
