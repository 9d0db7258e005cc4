/*
 * Holds one bike as exchanged in JSON through Gson. Each private field is bound to a JSON key by
 * its @SerializedName, and every field starts as null, so a key missing from the input stays null
 * after deserialization. Plain getters and setters read and replace the fields one by one with no
 * checks. equals, hashCode and toString all walk the same thirteen fields. A field added later
 * must be added to all three, or equal objects may get different hash codes and logs will not show
 * it.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikeDTO {
    @SerializedName("color")
    private String color = null;

    @SerializedName("engineSizeCcm")
    private Integer engineSizeCcm = null;

    @SerializedName("fin")
    private String fin = null;

    /**
     * The JSON key is "id" but the Java name is bikeId, which the getter and setter also use.
     */
    @SerializedName("id")
    private String bikeId = null;

    /**
     * Holds whatever list reference Gson or setImageIds supplies. equals and hashCode go through
     * List.equals and List.hashCode, so order matters: ["a","b"] and ["b","a"] make two otherwise
     * identical bikes unequal.
     */
    @SerializedName("imageIds")
    private List<String> imageIds = null;

    @SerializedName("modelId")
    private Long modelId = null;

    /**
     * Gson reads and writes these constants by their names, so the JSON carries "MY_BIKE" or
     * "BORROWED"; with Gson's default enum handling an unrecognised string leaves ownership null.
     * This enum is a separate type from BikeUpdateDTO.OwnershipEnum, so moving a value between the
     * two needs a conversion such as valueOf(name()).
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
     * A boxed Long, so an absent value stays null rather than turning into 0; the shown code
     * attaches no unit or time zone to it.
     */
    @SerializedName("registrationDate")
    private Long registrationDate = null;

    @SerializedName("registrationNumber")
    private String registrationNumber = null;

    /**
     * Included in equals and hashCode like every other field, so two copies of the same bike that
     * carry different version values are unequal.
     */
    @SerializedName("version")
    private Integer version = null;


     /**
     * Get color
     * @return color
     **/
    public String getColor() {
        return color;
    }


     /**
     * Get engineSizeCcm
     * @return engineSizeCcm
     **/
    public Integer getEngineSizeCcm() {
        return engineSizeCcm;
    }


     /**
     * Get fin
     * @return fin
     **/
    public String getFin() {
        return fin;
    }


     /**
     * Get bikeId
     * @return bikeId
     **/
    public String getBikeId() {
        return bikeId;
    }


     /**
     * Get imageIds
     * @return imageIds
     **/
    public List<String> getImageIds() {
        return imageIds;
    }
    

    /**
     * Two objects are equal only when both are exactly BikeDTO (getClass, not instanceof, so a
     * subclass instance never matches) and each field is either null on both sides or equal by its
     * own equals. Example: two bikes that differ only in color, "red" versus null, are unequal
     * because the first clause is false and the && chain stops there.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BikeDTO bikeDTO = (BikeDTO) o;
        return  ((this.color == null && bikeDTO.color == null) || (this.color != null && this.color.equals(bikeDTO.color))) &&
            ((this.engineSizeCcm == null && bikeDTO.engineSizeCcm == null) || (this.engineSizeCcm != null && this.engineSizeCcm.equals(bikeDTO.engineSizeCcm))) &&
            ((this.fin == null && bikeDTO.fin == null) || (this.fin != null && this.fin.equals(bikeDTO.fin))) &&
            ((this.bikeId == null && bikeDTO.bikeId == null) || (this.bikeId != null && this.bikeId.equals(bikeDTO.bikeId))) &&
            ((this.imageIds == null && bikeDTO.imageIds == null) || (this.imageIds != null && this.imageIds.equals(bikeDTO.imageIds))) &&
            ((this.modelId == null && bikeDTO.modelId == null) || (this.modelId != null && this.modelId.equals(bikeDTO.modelId))) &&
            ((this.ownership == null && bikeDTO.ownership == null) || (this.ownership != null && this.ownership.equals(bikeDTO.ownership))) &&
            ((this.powerKw == null && bikeDTO.powerKw == null) || (this.powerKw != null && this.powerKw.equals(bikeDTO.powerKw))) &&
            ((this.profileImageId == null && bikeDTO.profileImageId == null) || (this.profileImageId != null && this.profileImageId.equals(bikeDTO.profileImageId))) &&
            ((this.registrationCountry == null && bikeDTO.registrationCountry == null) || (this.registrationCountry != null && this.registrationCountry.equals(bikeDTO.registrationCountry))) &&
            ((this.registrationDate == null && bikeDTO.registrationDate == null) || (this.registrationDate != null && this.registrationDate.equals(bikeDTO.registrationDate))) &&
            ((this.registrationNumber == null && bikeDTO.registrationNumber == null) || (this.registrationNumber != null && this.registrationNumber.equals(bikeDTO.registrationNumber))) &&
            ((this.version == null && bikeDTO.version == null) || (this.version != null && this.version.equals(bikeDTO.version)));
    }


     /**
     * Get modelId
     * @return modelId
     **/
    public Long getModelId() {
        return modelId;
    }


     /**
     * Get ownership
     * @return ownership
     **/
    public OwnershipEnum getOwnership() {
        return ownership;
    }


     /**
     * Get powerKw
     * @return powerKw
     **/
    public Integer getPowerKw() {
        return powerKw;
    }

    
    /**
     * Starts at 17, then for each field, in the same order as equals, multiplies by 31 and adds
     * the field's hash, with null counting as 0; int overflow simply wraps. Every field can be
     * changed through a setter. Changing one after the object has been put in a HashSet or used as
     * a HashMap key leaves it filed under its old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.color == null) ? 0 : this.color.hashCode());
        result = 31 * result + ((this.engineSizeCcm == null) ? 0 : this.engineSizeCcm.hashCode());
        result = 31 * result + ((this.fin == null) ? 0 : this.fin.hashCode());
        result = 31 * result + ((this.bikeId == null) ? 0 : this.bikeId.hashCode());
        result = 31 * result + ((this.imageIds == null) ? 0 : this.imageIds.hashCode());
        result = 31 * result + ((this.modelId == null) ? 0 : this.modelId.hashCode());
        result = 31 * result + ((this.ownership == null) ? 0 : this.ownership.hashCode());
        result = 31 * result + ((this.powerKw == null) ? 0 : this.powerKw.hashCode());
        result = 31 * result + ((this.profileImageId == null) ? 0 : this.profileImageId.hashCode());
        result = 31 * result + ((this.registrationCountry == null) ? 0 : this.registrationCountry.hashCode());
        result = 31 * result + ((this.registrationDate == null) ? 0 : this.registrationDate.hashCode());
        result = 31 * result + ((this.registrationNumber == null) ? 0 : this.registrationNumber.hashCode());
        result = 31 * result + ((this.version == null) ? 0 : this.version.hashCode());
        return result;
    }


     /**
     * Get profileImageId
     * @return profileImageId
     **/
    public String getProfileImageId() {
        return profileImageId;
    }


     /**
     * Get registrationCountry
     * @return registrationCountry
     **/
    public String getRegistrationCountry() {
        return registrationCountry;
    }


     /**
     * Get registrationDate
     * @return registrationDate
     **/
    public Long getRegistrationDate() {
        return registrationDate;
    }


     /**
     * Get registrationNumber
     * @return registrationNumber
     **/
    public String getRegistrationNumber() {
        return registrationNumber;
    }


     /**
     * Get version
     * @return version
     **/
    public Integer getVersion() {
        return version;
    }


    public void setColor(String color) {
        this.color = color;
    }


    public void setEngineSizeCcm(Integer engineSizeCcm) {
        this.engineSizeCcm = engineSizeCcm;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }


    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }


    /**
     * Stores the caller's list reference without copying it, so later changes to that list alter
     * this object's equals, hashCode and toString results.
     */
    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }


    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }


    public void setOwnership(OwnershipEnum ownership) {
        this.ownership = ownership;
    }


    /**
     * Builds a multi-line text with one "name: value" line per field, labelled with the JSON key
     * names (id rather than bikeId). StringBuilder.append prints a null field as the word null and
     * prints the list through its own toString.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BikeDTO {\n");
        
        sb.append("  color: ").append(color).append("\n");
        sb.append("  engineSizeCcm: ").append(engineSizeCcm).append("\n");
        sb.append("  fin: ").append(fin).append("\n");
        sb.append("  id: ").append(bikeId).append("\n");
        sb.append("  imageIds: ").append(imageIds).append("\n");
        sb.append("  modelId: ").append(modelId).append("\n");
        sb.append("  ownership: ").append(ownership).append("\n");
        sb.append("  powerKw: ").append(powerKw).append("\n");
        sb.append("  profileImageId: ").append(profileImageId).append("\n");
        sb.append("  registrationCountry: ").append(registrationCountry).append("\n");
        sb.append("  registrationDate: ").append(registrationDate).append("\n");
        sb.append("  registrationNumber: ").append(registrationNumber).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("}\n");
        return sb.toString();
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
     * Set version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

}
