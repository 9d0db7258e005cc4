/*
 * Holds a person's medical record as JSON-mapped fields. allergies, drugs and specials are lists
 * of TagDTO, language is a list of strings, and the coded fields use the nested enums. id and
 * version have getters but no setters, so code outside this class does not set them through its
 * methods; Gson writes fields directly and can fill them from JSON. Every field starts as null,
 * which means the key was missing. equals and hashCode go through all fourteen fields in the same
 * order, so equal objects hash the same as long as TagDTO keeps its own equals and hashCode
 * consistent.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalDataDTO {
    /**
     * The getters and setters pass list references through unchanged. Changing a list obtained
     * from a getter, or one that was passed to a setter, changes this object and its hashCode.
     */
    @SerializedName("allergies")
    private List<TagDTO> allergies = null;
    @SerializedName("birthday")
    private Long birthday = null;
    /**
     * Boolean, not boolean, so null (key missing) stays distinct from false.
     */
    @SerializedName("bleeder")
    private Boolean bleeder = null;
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
    @SerializedName("id")
    private String id = null;
    @SerializedName("language")
    private List<String> language = null;
    @SerializedName("organDonor")
    private Boolean organDonor = null;
    @SerializedName("specials")
    private List<TagDTO> specials = null;
    @SerializedName("version")
    private Integer version = null;
    @SerializedName("weight")
    private Double weight = null;

    public void setWeight(Double weight2) {
        this.weight = weight2;
    }

    /**
     * MedicalDataUpdateDTO declares its own GenderEnum, which is a separate type, so a value of
     * one cannot be assigned to the other. The constant names match, so
     * MedicalDataUpdateDTO.GenderEnum.valueOf(g.name()) converts one.
     */
    public enum GenderEnum {
        UNKNOWN,
        MALE,
        FEMALE
    }

    public List<TagDTO> getAllergies() {
        return this.allergies;
    }

    public Long getBirthday() {
        return this.birthday;
    }

    public Boolean getBleeder() {
        return this.bleeder;
    }

    public BloodGroupEnum getBloodGroup() {
        return this.bloodGroup;
    }

    public DiabetesEnum getDiabetes() {
        return this.diabetes;
    }

    public List<TagDTO> getDrugs() {
        return this.drugs;
    }

    public GenderEnum getGender() {
        return this.gender;
    }

    public Double getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getLanguage() {
        return this.language;
    }

    public Boolean getOrganDonor() {
        return this.organDonor;
    }

    public List<TagDTO> getSpecials() {
        return this.specials;
    }

    public Integer getVersion() {
        return this.version;
    }

    public Double getWeight() {
        return this.weight;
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

    public void setId(String id2) {
        this.id = id2;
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

    /**
     * Prints every field, including the lists through their own toString, so any log that uses
     * this text holds the whole record.
     */
    @Override
    public String toString() {
        return "class MedicalDataDTO {\n  allergies: " + this.allergies + "\n  birthday: " + this.birthday + "\n  bleeder: " + this.bleeder + "\n  bloodGroup: " + this.bloodGroup + "\n  diabetes: " + this.diabetes + "\n  drugs: " + this.drugs + "\n  gender: " + this.gender + "\n  height: " + this.height + "\n  id: " + this.id + "\n  language: " + this.language + "\n  organDonor: " + this.organDonor + "\n  specials: " + this.specials + "\n  version: " + this.version + "\n  weight: " + this.weight + "\n}\n";
    }

    /**
     * getClass rules out subclasses, then the fields are checked in declaration order, and the
     * first mismatch falls out to a return false after the nested ifs. List fields are compared
     * with List.equals, which needs the same size and equal elements at each index, so the same
     * allergies in a different order make the objects unequal.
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
        MedicalDataDTO medicalDataDTO = (MedicalDataDTO) o;
        if (this.allergies != null ? this.allergies.equals(medicalDataDTO.allergies) : medicalDataDTO.allergies == null) {
            if (this.birthday != null ? this.birthday.equals(medicalDataDTO.birthday) : medicalDataDTO.birthday == null) {
                if (this.bleeder != null ? this.bleeder.equals(medicalDataDTO.bleeder) : medicalDataDTO.bleeder == null) {
                    if (this.bloodGroup != null ? this.bloodGroup.equals(medicalDataDTO.bloodGroup) : medicalDataDTO.bloodGroup == null) {
                        if (this.diabetes != null ? this.diabetes.equals(medicalDataDTO.diabetes) : medicalDataDTO.diabetes == null) {
                            if (this.drugs != null ? this.drugs.equals(medicalDataDTO.drugs) : medicalDataDTO.drugs == null) {
                                if (this.gender != null ? this.gender.equals(medicalDataDTO.gender) : medicalDataDTO.gender == null) {
                                    if (this.height != null ? this.height.equals(medicalDataDTO.height) : medicalDataDTO.height == null) {
                                        if (this.id != null ? this.id.equals(medicalDataDTO.id) : medicalDataDTO.id == null) {
                                            if (this.language != null ? this.language.equals(medicalDataDTO.language) : medicalDataDTO.language == null) {
                                                if (this.organDonor != null ? this.organDonor.equals(medicalDataDTO.organDonor) : medicalDataDTO.organDonor == null) {
                                                    if (this.specials != null ? this.specials.equals(medicalDataDTO.specials) : medicalDataDTO.specials == null) {
                                                        if (this.version != null ? this.version.equals(medicalDataDTO.version) : medicalDataDTO.version == null) {
                                                            // To get here every earlier field has matched, so
                                                            // the weight check alone decides the result.
                                                            if (this.weight == null) {
                                                                if (medicalDataDTO.weight != null) {
                                                                    result = false;
                                                                }
                                                            } else if (!(this.weight.equals(medicalDataDTO.weight))) {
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
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Runs thirteen multiply-by-31 steps starting from 527, then adds weight's hash; a null field
     * adds 0. List hashes depend on element order in the same way as List.equals, so reordering
     * tags changes the hash as well. Overflow wraps silently.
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
        int result9 = ((this.id == null ? 0 : this.id.hashCode()) + result8) * 31;
        int result10 = ((this.language == null ? 0 : this.language.hashCode()) + result9) * 31;
        int result11 = ((this.organDonor == null ? 0 : this.organDonor.hashCode()) + result10) * 31;
        int result12 = ((this.specials == null ? 0 : this.specials.hashCode()) + result11) * 31;
        int i2 = ((this.version == null ? 0 : this.version.hashCode()) + result12) * 31;
        if (this.weight != null) {
            i = this.weight.hashCode();
        }
        return i2 + i;
    }

    /**
     * MedicalDataUpdateDTO has the same constants in its own DiabetesEnum. UNSPECIFIED and NONE
     * are separate values, and both are also different from a null field.
     */
    public enum DiabetesEnum {
        UNSPECIFIED,
        NONE,
        TYPE_1,
        TYPE_2
    }

    /**
     * Gson reads and writes these names, so renaming a constant changes the JSON that is accepted
     * and produced.
     */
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
