/*
 * Wraps one string, jsonPayload, for JSON transfer through Gson; it has a setter but no getter,
 * and equals, hashCode and toString cover that single field.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class BoschDataDTO   {
    /**
     * The value is a plain String, so Gson writes it as a quoted, escaped JSON string rather than
     * a nested object: a payload {"a":1} is sent as "{\"a\":1}".
     */
    @SerializedName("jsonPayload")
    private String jsonPayload = null;


     /**
     * Set jsonPayload
     */
    public void setJsonPayload(String jsonPayload) {
        this.jsonPayload = jsonPayload;
    }


    

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoschDataDTO boschDataDTO = (BoschDataDTO) o;
        return  ((this.jsonPayload == null && boschDataDTO.jsonPayload == null) || (this.jsonPayload != null && this.jsonPayload.equals(boschDataDTO.jsonPayload)));
    }


    
    /**
     * With jsonPayload null the result is 17*31 = 527; otherwise it is 527 plus String.hashCode of
     * the payload, wrapped to int.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.jsonPayload == null) ? 0 : this.jsonPayload.hashCode());
        return result;
    }



    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BoschDataDTO {\n");
        
        sb.append("  jsonPayload: ").append(jsonPayload).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
