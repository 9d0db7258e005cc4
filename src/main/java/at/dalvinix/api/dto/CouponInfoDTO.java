/*
 * Receives coupon details from JSON through Gson: eleven fields mapped by @SerializedName, each
 * null if its key is missing. No getters or setters are declared, so the fields are written only
 * by Gson's reflective access and read only by equals, hashCode, toString and Gson itself. equals
 * and hashCode visit the same fields in the same order, which keeps equal objects at equal hash
 * codes.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class CouponInfoDTO {
    /**
     * addonConstraint, applyOn, discountType, durationType, planConstraint and status are plain
     * Strings, so any text in the JSON is accepted as it is; the class checks no allowed values.
     */
    @SerializedName("addonConstraint")
    private String addonConstraint = null;

    @SerializedName("applyOn")
    private String applyOn = null;

    @SerializedName("createdAt")
    private Long createdAt = null;

    /**
     * A boxed Double, compared with Double.equals, which looks at bit patterns. As a result 0.0
     * and -0.0 are unequal and NaN equals NaN, the opposite of the == operator in both cases.
     */
    @SerializedName("discountPercentage")
    private Double discountPercentage = null;

    @SerializedName("discountType")
    private String discountType = null;

    @SerializedName("durationType")
    private String durationType = null;

    /**
     * JSON key "id" maps to couponId and "name" maps to couponName; toString prints both under
     * their JSON names.
     */
    @SerializedName("id")
    private String couponId = null;

    @SerializedName("name")
    private String couponName = null;

    @SerializedName("planConstraint")
    private String planConstraint = null;

    /**
     * Integer rather than int, so a missing count stays null instead of becoming 0.
     */
    @SerializedName("redemptions")
    private Integer redemptions = null;

    @SerializedName("status")
    private String status = null;

    

    /**
     * Matches only an object of exactly this class, then compares the eleven fields null-safely in
     * declaration order. A null on one side and a value on the other makes the pair unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CouponInfoDTO couponInfoDTO = (CouponInfoDTO) o;
        return  ((this.addonConstraint == null && couponInfoDTO.addonConstraint == null) || (this.addonConstraint != null && this.addonConstraint.equals(couponInfoDTO.addonConstraint))) &&
            ((this.applyOn == null && couponInfoDTO.applyOn == null) || (this.applyOn != null && this.applyOn.equals(couponInfoDTO.applyOn))) &&
            ((this.createdAt == null && couponInfoDTO.createdAt == null) || (this.createdAt != null && this.createdAt.equals(couponInfoDTO.createdAt))) &&
            ((this.discountPercentage == null && couponInfoDTO.discountPercentage == null) || (this.discountPercentage != null && this.discountPercentage.equals(couponInfoDTO.discountPercentage))) &&
            ((this.discountType == null && couponInfoDTO.discountType == null) || (this.discountType != null && this.discountType.equals(couponInfoDTO.discountType))) &&
            ((this.durationType == null && couponInfoDTO.durationType == null) || (this.durationType != null && this.durationType.equals(couponInfoDTO.durationType))) &&
            ((this.couponId == null && couponInfoDTO.couponId == null) || (this.couponId != null && this.couponId.equals(couponInfoDTO.couponId))) &&
            ((this.couponName == null && couponInfoDTO.couponName == null) || (this.couponName != null && this.couponName.equals(couponInfoDTO.couponName))) &&
            ((this.planConstraint == null && couponInfoDTO.planConstraint == null) || (this.planConstraint != null && this.planConstraint.equals(couponInfoDTO.planConstraint))) &&
            ((this.redemptions == null && couponInfoDTO.redemptions == null) || (this.redemptions != null && this.redemptions.equals(couponInfoDTO.redemptions))) &&
            ((this.status == null && couponInfoDTO.status == null) || (this.status != null && this.status.equals(couponInfoDTO.status)));
    }


    
    /**
     * Seed 17, then result = 31 * result plus each field's hash, with 0 for null. Double.hashCode
     * mixes the high and low 32 bits of the value's bit pattern, so 0.0 and -0.0 hash differently,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.addonConstraint == null) ? 0 : this.addonConstraint.hashCode());
        result = 31 * result + ((this.applyOn == null) ? 0 : this.applyOn.hashCode());
        result = 31 * result + ((this.createdAt == null) ? 0 : this.createdAt.hashCode());
        result = 31 * result + ((this.discountPercentage == null) ? 0 : this.discountPercentage.hashCode());
        result = 31 * result + ((this.discountType == null) ? 0 : this.discountType.hashCode());
        result = 31 * result + ((this.durationType == null) ? 0 : this.durationType.hashCode());
        result = 31 * result + ((this.couponId == null) ? 0 : this.couponId.hashCode());
        result = 31 * result + ((this.couponName == null) ? 0 : this.couponName.hashCode());
        result = 31 * result + ((this.planConstraint == null) ? 0 : this.planConstraint.hashCode());
        result = 31 * result + ((this.redemptions == null) ? 0 : this.redemptions.hashCode());
        result = 31 * result + ((this.status == null) ? 0 : this.status.hashCode());
        return result;
    }



    /**
     * One line per field under its JSON key, with null fields shown as null.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CouponInfoDTO {\n");
        
        sb.append("  addonConstraint: ").append(addonConstraint).append("\n");
        sb.append("  applyOn: ").append(applyOn).append("\n");
        sb.append("  createdAt: ").append(createdAt).append("\n");
        sb.append("  discountPercentage: ").append(discountPercentage).append("\n");
        sb.append("  discountType: ").append(discountType).append("\n");
        sb.append("  durationType: ").append(durationType).append("\n");
        sb.append("  id: ").append(couponId).append("\n");
        sb.append("  name: ").append(couponName).append("\n");
        sb.append("  planConstraint: ").append(planConstraint).append("\n");
        sb.append("  redemptions: ").append(redemptions).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
