/*
 * Carries one voucher code that Gson reads and writes under the JSON key voucherCode, with value
 * equality and a text dump.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class AcceptReferralDTO   {
  
  @SerializedName("voucherCode")
  private String voucherCode = null;

  
 /**
   * Voucher code of the referral
   **/
  
  public String getVoucherCode() {
    return voucherCode;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcceptReferralDTO acceptReferralDTO = (AcceptReferralDTO) o;
    // Equal when both codes are null or both strings are equal.
    return ((this.voucherCode == null) ? (acceptReferralDTO.voucherCode == null) : this.voucherCode.equals(acceptReferralDTO.voucherCode));
  }

  
  @Override
  public int hashCode() {
    // A null code contributes 0, which gives 31 * 17 = 527.
    int result = 17;
    result = 31 * result + ((voucherCode == null) ? 0: voucherCode.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // A null code prints as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class AcceptReferralDTO {\n");
    
    sb.append("  voucherCode: ").append(voucherCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
