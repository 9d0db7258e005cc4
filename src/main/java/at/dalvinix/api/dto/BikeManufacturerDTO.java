/*
 * Carries a manufacturer and its list of BikeModelDTO entries as read from JSON by Gson, with each
 * field mapped by @SerializedName and left null when its key is absent. Only getters are declared,
 * so within this class the fields are filled by Gson's reflective field access. equals, hashCode
 * and toString each cover the three fields and reach into the nested models through the List
 * methods.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikeManufacturerDTO {
    @SerializedName("id")
    private Long manufacturerId = null;

    /**
     * List.equals and List.hashCode call BikeModelDTO.equals and hashCode on each element, so two
     * manufacturers are equal only if their models match one by one in the same order.
     */
    @SerializedName("models")
    private List<BikeModelDTO> models = null;

    @SerializedName("name")
    private String manufacturerName = null;


     /**
     * Get manufacturerId
     * @return manufacturerId
     **/
    public Long getManufacturerId() {
        return manufacturerId;
    }


     /**
     * Get models
     * @return models
     **/
    public List<BikeModelDTO> getModels() {
        return models;
    }


     /**
     * Get manufacturerName
     * @return manufacturerName
     **/
    public String getManufacturerName() {
        return manufacturerName;
    }
    

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BikeManufacturerDTO bikeManufacturerDTO = (BikeManufacturerDTO) o;
        return  ((this.manufacturerId == null && bikeManufacturerDTO.manufacturerId == null) || (this.manufacturerId != null && this.manufacturerId.equals(bikeManufacturerDTO.manufacturerId))) &&
            ((this.models == null && bikeManufacturerDTO.models == null) || (this.models != null && this.models.equals(bikeManufacturerDTO.models))) &&
            ((this.manufacturerName == null && bikeManufacturerDTO.manufacturerName == null) || (this.manufacturerName != null && this.manufacturerName.equals(bikeManufacturerDTO.manufacturerName)));
    }


    
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.manufacturerId == null) ? 0 : this.manufacturerId.hashCode());
        result = 31 * result + ((this.models == null) ? 0 : this.models.hashCode());
        result = 31 * result + ((this.manufacturerName == null) ? 0 : this.manufacturerName.hashCode());
        return result;
    }



    /**
     * The models line uses List.toString, which embeds each BikeModelDTO's own multi-line output
     * between brackets, so the nested text spans several lines.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BikeManufacturerDTO {\n");
        
        sb.append("  id: ").append(manufacturerId).append("\n");
        sb.append("  models: ").append(models).append("\n");
        sb.append("  name: ").append(manufacturerName).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
