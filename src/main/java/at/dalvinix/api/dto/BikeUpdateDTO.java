/*
 * Builds the JSON body for changing a bike: callers fill fields through setters, and Gson writes
 * each one under its @SerializedName key. It mirrors BikeDTO without the id and version fields and
 * declares no getters, so the values are read back only by Gson, equals, hashCode and toString.
 * Every field starts as null. With Gson's default settings, null fields are left out of the
 * output, so only the fields that were set appear in the body.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikeUpdateDTO {
    @SerializedName("color")
    private String color = null;

    @SerializedName("engineSizeCcm")
    private Integer engineSizeCcm = null;

    @SerializedName("fin")
    private String fin = null;

    /**
     * Kept as the list reference passed to setImageIds, not a copy. An empty list is not null:
     * Gson writes it as [], while a null list is omitted under Gson's default settings.
     */
    @SerializedName("imageIds")
    private List<String> imageIds = null;

    @SerializedName("modelId")
    private Long modelId = null;

    /**
     * A nested enum of its own with the same constant names as BikeDTO.OwnershipEnum, and the two
     * types are not interchangeable. Copying ownership from a BikeDTO needs something like
     * BikeUpdateDTO.OwnershipEnum.valueOf(bike.getOwnership().name()), with a null check first
     * because calling name() on null throws.
     */
    public enum OwnershipEnum {
        MY_BIKE,
        BORROWED
    }
    
    @SerializedName("ownership")
    private OwnershipEnum ownership = null;

    @SerializedName("powerKw")
    private Integer powerKw = null;

    @SerializedName("profileImageId")
    private String profileImageId = null;

    @SerializedName("registrationCountry")
    private String registrationCountry = null;

    /**
     * A boxed Long, so an unset date stays null rather than 0, which would be serialized as a real
     * value.
     */
    @SerializedName("registrationDate")
    private Long registrationDate = null;

    @SerializedName("registrationNumber")
    private String registrationNumber = null;


     /**
     * Set color
     */
    public void setColor(String color) {
        this.color = color;
    }


    /**
     * Set engineSizeCcm
     */
    public void setEngineSizeCcm(Integer engineSizeCcm) {
        this.engineSizeCcm = engineSizeCcm;
    }


    /**
     * Set fin
     */
    public void setFin(String fin) {
        this.fin = fin;
    }


    /**
     * Set imageIds
     */
    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }


    /**
     * Set modelId
     */
    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }


    

    /**
     * Equal only to another instance of exactly this class whose eleven fields all match, with
     * null matching null. The comparison stops at the first field that differs.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BikeUpdateDTO bikeUpdateDTO = (BikeUpdateDTO) o;
        return  ((this.color == null && bikeUpdateDTO.color == null) || (this.color != null && this.color.equals(bikeUpdateDTO.color))) &&
            ((this.engineSizeCcm == null && bikeUpdateDTO.engineSizeCcm == null) || (this.engineSizeCcm != null && this.engineSizeCcm.equals(bikeUpdateDTO.engineSizeCcm))) &&
            ((this.fin == null && bikeUpdateDTO.fin == null) || (this.fin != null && this.fin.equals(bikeUpdateDTO.fin))) &&
            ((this.imageIds == null && bikeUpdateDTO.imageIds == null) || (this.imageIds != null && this.imageIds.equals(bikeUpdateDTO.imageIds))) &&
            ((this.modelId == null && bikeUpdateDTO.modelId == null) || (this.modelId != null && this.modelId.equals(bikeUpdateDTO.modelId))) &&
            ((this.ownership == null && bikeUpdateDTO.ownership == null) || (this.ownership != null && this.ownership.equals(bikeUpdateDTO.ownership))) &&
            ((this.powerKw == null && bikeUpdateDTO.powerKw == null) || (this.powerKw != null && this.powerKw.equals(bikeUpdateDTO.powerKw))) &&
            ((this.profileImageId == null && bikeUpdateDTO.profileImageId == null) || (this.profileImageId != null && this.profileImageId.equals(bikeUpdateDTO.profileImageId))) &&
            ((this.registrationCountry == null && bikeUpdateDTO.registrationCountry == null) || (this.registrationCountry != null && this.registrationCountry.equals(bikeUpdateDTO.registrationCountry))) &&
            ((this.registrationDate == null && bikeUpdateDTO.registrationDate == null) || (this.registrationDate != null && this.registrationDate.equals(bikeUpdateDTO.registrationDate))) &&
            ((this.registrationNumber == null && bikeUpdateDTO.registrationNumber == null) || (this.registrationNumber != null && this.registrationNumber.equals(bikeUpdateDTO.registrationNumber)));
    }


    /**
     * Set ownership
     */
    public void setOwnership(OwnershipEnum ownership) {
        this.ownership = ownership;
    }


    /**
     * Set powerKw
     */
    public void setPowerKw(Integer powerKw) {
        this.powerKw = powerKw;
    }


    /**
     * Set profileImageId
     */
    public void setProfileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }


    
    /**
     * Combines the eleven fields in equals order: start at 17, multiply by 31, and add the field's
     * hash, or 0 for null. With every field null the result is 17 times 31 to the eleventh power,
     * wrapped to int. All empty instances therefore share one hash, as they must, since they are
     * equal.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.color == null) ? 0 : this.color.hashCode());
        result = 31 * result + ((this.engineSizeCcm == null) ? 0 : this.engineSizeCcm.hashCode());
        result = 31 * result + ((this.fin == null) ? 0 : this.fin.hashCode());
        result = 31 * result + ((this.imageIds == null) ? 0 : this.imageIds.hashCode());
        result = 31 * result + ((this.modelId == null) ? 0 : this.modelId.hashCode());
        result = 31 * result + ((this.ownership == null) ? 0 : this.ownership.hashCode());
        result = 31 * result + ((this.powerKw == null) ? 0 : this.powerKw.hashCode());
        result = 31 * result + ((this.profileImageId == null) ? 0 : this.profileImageId.hashCode());
        result = 31 * result + ((this.registrationCountry == null) ? 0 : this.registrationCountry.hashCode());
        result = 31 * result + ((this.registrationDate == null) ? 0 : this.registrationDate.hashCode());
        result = 31 * result + ((this.registrationNumber == null) ? 0 : this.registrationNumber.hashCode());
        return result;
    }


    /**
     * Set registrationCountry
     */
    public void setRegistrationCountry(String registrationCountry) {
        this.registrationCountry = registrationCountry;
    }


    /**
     * Set registrationDate
     */
    public void setRegistrationDate(Long registrationDate) {
        this.registrationDate = registrationDate;
    }


    /**
     * Set registrationNumber
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }


    /**
     * Prints each field on its own indented line under its JSON key name. Unset fields show as
     * null, so this text lists fields that Gson's default output would leave out.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BikeUpdateDTO {\n");
        
        sb.append("  color: ").append(color).append("\n");
        sb.append("  engineSizeCcm: ").append(engineSizeCcm).append("\n");
        sb.append("  fin: ").append(fin).append("\n");
        sb.append("  imageIds: ").append(imageIds).append("\n");
        sb.append("  modelId: ").append(modelId).append("\n");
        sb.append("  ownership: ").append(ownership).append("\n");
        sb.append("  powerKw: ").append(powerKw).append("\n");
        sb.append("  profileImageId: ").append(profileImageId).append("\n");
        sb.append("  registrationCountry: ").append(registrationCountry).append("\n");
        sb.append("  registrationDate: ").append(registrationDate).append("\n");
        sb.append("  registrationNumber: ").append(registrationNumber).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
