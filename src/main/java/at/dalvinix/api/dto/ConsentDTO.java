/*
 * Collects three yes/no consent answers to be sent as JSON through Gson. Each is set by its own
 * setter, and there are no getters. equals, hashCode and toString all cover the same three fields.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class ConsentDTO   {
    /**
     * The boxed Boolean gives three states: null when never set, true and false. With Gson's
     * default settings a null field is left out of the JSON rather than sent as false.
     */
    @SerializedName("marketingConsent")
    private Boolean marketingConsent = null;

    @SerializedName("privacyPolicy")
    private Boolean privacyPolicy = null;

    @SerializedName("terms")
    private Boolean terms = null;


     /**
     * Set marketingConsent
     */
    public void setMarketingConsent(Boolean marketingConsent) {
        this.marketingConsent = marketingConsent;
    }


    /**
     * Set privacyPolicy
     */
    public void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }


    /**
     * Set terms
     */
    public void setTerms(Boolean terms) {
        this.terms = terms;
    }


    

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsentDTO consentDTO = (ConsentDTO) o;
        return  ((this.marketingConsent == null && consentDTO.marketingConsent == null) || (this.marketingConsent != null && this.marketingConsent.equals(consentDTO.marketingConsent))) &&
            ((this.privacyPolicy == null && consentDTO.privacyPolicy == null) || (this.privacyPolicy != null && this.privacyPolicy.equals(consentDTO.privacyPolicy))) &&
            ((this.terms == null && consentDTO.terms == null) || (this.terms != null && this.terms.equals(consentDTO.terms)));
    }


    
    /**
     * Boolean.hashCode is 1231 for true and 1237 for false. Example with all three true: 17*31 +
     * 1231 = 1758, then 1758*31 + 1231 = 55729, then 55729*31 + 1231 = 1728830. All three null
     * gives 506447.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((this.marketingConsent == null) ? 0 : this.marketingConsent.hashCode());
        result = 31 * result + ((this.privacyPolicy == null) ? 0 : this.privacyPolicy.hashCode());
        result = 31 * result + ((this.terms == null) ? 0 : this.terms.hashCode());
        return result;
    }



    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConsentDTO {\n");
        
        sb.append("  marketingConsent: ").append(marketingConsent).append("\n");
        sb.append("  privacyPolicy: ").append(privacyPolicy).append("\n");
        sb.append("  terms: ").append(terms).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
