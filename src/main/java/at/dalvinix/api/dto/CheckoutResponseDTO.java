/*
 * Holds the JSON reply to a checkout request. Gson maps the two string fields to the keys
 * chargebeeCheckoutObject and checkoutURL, and either stays null when its key is absent. equals,
 * hashCode and toString use both fields with null-safe checks.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class CheckoutResponseDTO {


  @SerializedName("chargebeeCheckoutObject")
  private String chargebeeCheckoutObject = null;
  @SerializedName("checkoutURL")
  private String checkoutURL = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so subclasses never compare equal.
    if (o == null || CheckoutResponseDTO.class != o.getClass()) {
      return false;
    }
    CheckoutResponseDTO checkoutResponse = (CheckoutResponseDTO) o;
    return (this.chargebeeCheckoutObject == null ? checkoutResponse.chargebeeCheckoutObject == null : this.chargebeeCheckoutObject.equals(checkoutResponse.chargebeeCheckoutObject))
        && (this.checkoutURL == null ? checkoutResponse.checkoutURL == null : this.checkoutURL.equals(checkoutResponse.checkoutURL));
  }

  @Override
  public int hashCode() {
    // Two null fields give 17 times 31 squared, 16337, so a response with neither value set always
    // hashes to that number.
    int result = 17;
    result = 31 * result + (this.chargebeeCheckoutObject == null ? 0 : this.chargebeeCheckoutObject.hashCode());
    result = 31 * result + (this.checkoutURL == null ? 0 : this.checkoutURL.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckoutResponseDTO {\n");

    sb.append("  chargebeeCheckoutObject: ").append(this.chargebeeCheckoutObject).append("\n");
    sb.append("  checkoutURL: ").append(this.checkoutURL).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
