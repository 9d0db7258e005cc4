/*
 * Pairs a referee id with a referrer id for Gson under their own JSON keys; setters fill it, and
 * equals, hashCode and toString all cover both fields.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class AddRefereeDTO   {
  
  @SerializedName("refereeId")
  private String refereeId = null;

  @SerializedName("referrerId")
  private String referrerId = null;

  /**
   * Id of the referee
  **/
  
  public void setRefereeId(String refereeId) {
    this.refereeId = refereeId;
  }

  /**
   * Id of the referrer
  **/
  
  public void setReferrerId(String referrerId) {
    this.referrerId = referrerId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddRefereeDTO addRefereeDTO = (AddRefereeDTO) o;
    // Both ids must match, with null equal only to null.
    return ((this.refereeId == null) ? (addRefereeDTO.refereeId == null) : this.refereeId.equals(addRefereeDTO.refereeId)) &&
        ((this.referrerId == null) ? (addRefereeDTO.referrerId == null) : this.referrerId.equals(addRefereeDTO.referrerId));
  }

  
  @Override
  public int hashCode() {
    int result = 17;
    // Field order matters: with both ids null the result is 17 * 31 * 31 = 16337, and swapping the
    // two ids generally changes the hash.
    result = 31 * result + ((refereeId == null) ? 0: refereeId.hashCode());
    result = 31 * result + ((referrerId == null) ? 0: referrerId.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Null ids print as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class AddRefereeDTO {\n");
    
    sb.append("  refereeId: ").append(refereeId).append("\n");
    sb.append("  referrerId: ").append(referrerId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
