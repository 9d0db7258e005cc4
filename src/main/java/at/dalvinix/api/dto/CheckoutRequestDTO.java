/*
 * Models the JSON body of a checkout request. Gson maps each field to the key in its
 * @SerializedName, so embeddedPage travels under the key embbededPage. Every field starts as null,
 * so an absent key stays null. equals, hashCode and toString cover the same four fields, so two
 * requests with matching values compare equal and hash alike.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class CheckoutRequestDTO {


  @SerializedName("code")
  private String code = null;
  @SerializedName("embbededPage")
  private Boolean embeddedPage = null;
  @SerializedName("planId")
  private String planId = null;
  @SerializedName("store")
  private StoreEnum store = null;
  /**
   * Gson writes and reads these constants by their names, such as PLAYSTORE, because none has its
   * own serialized name.
   */
  public enum StoreEnum {

    PLAYSTORE, APPSTORE, SENDOWL, VOUCHERSTORE, CHARGEBEE
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires exactly the same class, so an instance of a subclass never equals this one.
    if (o == null || CheckoutRequestDTO.class != o.getClass()) {
      return false;
    }
    CheckoutRequestDTO checkoutRequest = (CheckoutRequestDTO) o;
    return (this.code == null ? checkoutRequest.code == null : this.code.equals(checkoutRequest.code))
        && (this.embeddedPage == null ? checkoutRequest.embeddedPage == null : this.embeddedPage.equals(checkoutRequest.embeddedPage))
        && (this.planId == null ? checkoutRequest.planId == null : this.planId.equals(checkoutRequest.planId))
        && (this.store == null ? checkoutRequest.store == null : this.store.equals(checkoutRequest.store));
  }

  @Override
  public int hashCode() {
    // With all four fields null the result is 17 times 31 to the fourth power, 15699857, because
    // each null field adds 0.
    int result = 17;
    result = 31 * result + (this.code == null ? 0 : this.code.hashCode());
    result = 31 * result + (this.embeddedPage == null ? 0 : this.embeddedPage.hashCode());
    result = 31 * result + (this.planId == null ? 0 : this.planId.hashCode());
    result = 31 * result + (this.store == null ? 0 : this.store.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckoutRequestDTO {\n");

    sb.append("  code: ").append(this.code).append("\n");
    sb.append("  embbededPage: ").append(this.embeddedPage).append("\n");
    sb.append("  planId: ").append(this.planId).append("\n");
    sb.append("  store: ").append(this.store).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
