/*
 * Describes one bike model as mapped from JSON by Gson: engine size, id, name and power, each null
 * when its key is missing. Only getters are declared. It is the element type of
 * BikeManufacturerDTO's models list, whose equals, hashCode and toString call the ones here for
 * every element.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class BikeModelDTO   {
    @SerializedName("engineSizeCcm")
    private Integer engineSizeCcm = null;

    /**
     * JSON key "id" maps to modelId, and toString prints it under the label "id".
     */
    @SerializedName("id")
    private Long modelId = null;

    @SerializedName("modelName")
    private String modelName = null;

    @SerializedName("powerKw")
    private Integer powerKw = null;


     /**
     * Get engineSizeCcm
     * @return engineSizeCcm
     **/
    public Integer getEngineSizeCcm() {
        return engineSizeCcm;
    }


     /**
     * Get modelId
     * @return modelId
     **/
    public Long getModelId() {
        return modelId;
    }


     /**
     * Get modelName
     * @return modelName
     **/
    public String getModelName() {
        return modelName;
    }


     /**
     * Get powerKw
     * @return powerKw
     **/
    public Integer getPowerKw() {
        return powerKw;
    }
    

    /**
     * Matches only an object of exactly this class, then compares all four fields null-safely.
     * Integer and Long equals compare values, so a powerKw of 85 equals another 85 even when the
     * two boxed objects are different instances.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BikeModelDTO bikeModelDTO = (BikeModelDTO) o;
        return  ((this.engineSizeCcm == null && bikeModelDTO.engineSizeCcm == null) || (this.engineSizeCcm != null && this.engineSizeCcm.equals(bikeModelDTO.engineSizeCcm))) &&
            ((this.modelId == null && bikeModelDTO.modelId == null) || (this.modelId != null && this.modelId.equals(bikeModelDTO.modelId))) &&
            ((this.modelName == null && bikeModelDTO.modelName == null) || (this.modelName != null && this.modelName.equals(bikeModelDTO.modelName))) &&
            ((this.powerKw == null && bikeModelDTO.powerKw == null) || (this.powerKw != null && this.powerKw.equals(bikeModelDTO.powerKw)));
    }


    
    /**
     * Seed 17, then multiply by 31 and add each field's hash. Example with only modelId = 5L set:
     * null engineSizeCcm gives 17*31 = 527, then 527*31 + 5 = 16342, then null modelName gives
     * 16342*31 = 506602, and null powerKw gives 506602*31 = 15704662.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.engineSizeCcm == null) ? 0 : this.engineSizeCcm.hashCode());
        result = 31 * result + ((this.modelId == null) ? 0 : this.modelId.hashCode());
        result = 31 * result + ((this.modelName == null) ? 0 : this.modelName.hashCode());
        result = 31 * result + ((this.powerKw == null) ? 0 : this.powerKw.hashCode());
        return result;
    }



    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BikeModelDTO {\n");
        
        sb.append("  engineSizeCcm: ").append(engineSizeCcm).append("\n");
        sb.append("  id: ").append(modelId).append("\n");
        sb.append("  modelName: ").append(modelName).append("\n");
        sb.append("  powerKw: ").append(powerKw).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
