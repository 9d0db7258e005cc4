/*
 * Reads a single token string from JSON through Gson, where the key "token" maps to authToken. A
 * getter exposes it, and no setter is declared. equals, hashCode and toString cover that one
 * field.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class CustomTokenDTO {
    @SerializedName("token")
    private String authToken = null;


     /**
     * Get authToken
     * @return authToken
     **/
    public String getAuthToken() {
        return authToken;
    }
    

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomTokenDTO customTokenDTO = (CustomTokenDTO) o;
        return  ((this.authToken == null && customTokenDTO.authToken == null) || (this.authToken != null && this.authToken.equals(customTokenDTO.authToken)));
    }


    
    /**
     * A null token gives 527 (17*31); otherwise the result is 527 plus String.hashCode of the
     * token, wrapped to int.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.authToken == null) ? 0 : this.authToken.hashCode());
        return result;
    }



    /**
     * Prints the token under its JSON key name "token" rather than the field name authToken.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CustomTokenDTO {\n");
        
        sb.append("  token: ").append(authToken).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
