/*
 * Collects the details of a single store purchase for Gson to write as JSON: product, order and
 * token, price, country, environment, product type, store and campaign tags. Callers fill it
 * through the setters, and Gson's default settings omit every field that is still null. The four
 * nested enums are written as their constant names, so each name is the exact text in the JSON.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A purchase made in a mobile store, sent so the server can verify it and grant the subscription.
 */
public class MobilePurchaseDTO {

    /**
     * Two-letter constants written and read as their names; for example, AT becomes "AT". A code
     * missing from this list cannot be set, and reading an unknown one through Gson gives null.
     */
    public enum CountryCodeEnum {
        AD, AE, AF, AG, AI, AL, AM, AO, AQ, AR, AS, AT,
        AU, AW, AX, AZ, BA, BB, BD, BE, BF, BG, BH, BI,
        BJ, BL, BM, BN, BO, BQ, BR, BS, BT, BV, BW, BY,
        BZ, CA, CC, CD, CF, CG, CH, CI, CK, CL, CM, CN,
        CO, CR, CU, CV, CW, CX, CY, CZ, DE, DJ, DK, DM,
        DO, DZ, EC, EE, EG, EH, ER, ES, ET, FI, FJ, FK,
        FM, FO, FR, GA, GB, GD, GE, GF, GG, GH, GI, GL,
        GM, GN, GP, GQ, GR, GS, GT, GU, GW, GY, HK, HM,
        HN, HR, HT, HU, ID, IE, IL, IM, IN, IO, IQ, IR,
        IS, IT, JE, JM, JO, JP, KE, KG, KH, KI, KM, KN,
        KP, KR, KW, KY, KZ, LA, LB, LC, LI, LK, LR, LS,
        LT, LU, LV, LY, MA, MC, MD, ME, MF, MG, MH, MK,
        ML, MM, MN, MO, MP, MQ, MR, MS, MT, MU, MV, MW,
        MX, MY, MZ, NA, NC, NE, NF, NG, NI, NL, NO, NP,
        NR, NU, NZ, OM, PA, PE, PF, PG, PH, PK, PL, PM,
        PN, PR, PS, PT, PW, PY, QA, RE, RO, RS, RU, RW,
        SA, SB, SC, SD, SE, SG, SH, SI, SJ, SK, SL, SM,
        SN, SO, SR, SS, ST, SV, SX, SY, SZ, TC, TD, TF,
        TG, TH, TJ, TK, TL, TM, TN, TO, TR, TT, TV, TW,
        TZ, UA, UG, UM, US, UY, UZ, VA, VC, VE, VG, VI,
        VN, VU, WF, WS, YE, YT, ZA, ZM, ZW
    }

    /**
     * Written as the constant name; nothing in this class checks it against the store or the
     * token.
     */
    public enum EnvironmentEnum {
        PRODUCTION,
        SANDBOX
    }

    /**
     * PRODUCT and SUBSCRIPTION are the only values, and null leaves the key out of the JSON.
     */
    public enum ProductTypeEnum {
        PRODUCT,
        SUBSCRIPTION
    }

    /**
     * Sent as APPSTORE or PLAYSTORE; no other value can be set.
     */
    public enum StoreEnum {
        APPSTORE,
        PLAYSTORE
    }

    /**
     * sku and orderId are plain strings copied into the JSON unchanged.
     */
    @SerializedName("sku")
    private String sku = null;

    @SerializedName("orderId")
    private String orderId = null;

    /**
     * Carried as an opaque string; this class neither validates nor shortens it.
     */
    @SerializedName("purchaseToken")
    private String purchaseToken = null;

    /**
     * A Long holds the whole amount as an integer, with no floating-point rounding. It is boxed,
     * so an unset value is omitted rather than sent as 0.
     */
    @SerializedName("priceAmountMicros")
    private Long priceAmountMicros = null;

    /**
     * Free text paired with priceAmountMicros; unlike country, it is not restricted by an enum.
     */
    @SerializedName("priceCurrencyCode")
    private String priceCurrencyCode = null;

    /**
     * Typed as CountryCodeEnum, so only the listed codes can be set here.
     */
    @SerializedName("country")
    private CountryCodeEnum country = null;

    @SerializedName("environment")
    private EnvironmentEnum environment = null;

    @SerializedName("productType")
    private ProductTypeEnum productType = null;

    @SerializedName("store")
    private StoreEnum store = null;

    /**
     * The three utm fields are optional free text, and any left null is omitted under Gson's
     * defaults.
     */
    @SerializedName("utmCampaign")
    private String utmCampaign = null;

    @SerializedName("utmMedium")
    private String utmMedium = null;

    @SerializedName("utmSource")
    private String utmSource = null;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(Long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public CountryCodeEnum getCountry() {
        return country;
    }

    public void setCountry(CountryCodeEnum country) {
        this.country = country;
    }

    public EnvironmentEnum getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentEnum environment) {
        this.environment = environment;
    }

    public ProductTypeEnum getProductType() {
        return productType;
    }

    public void setProductType(ProductTypeEnum productType) {
        this.productType = productType;
    }

    public StoreEnum getStore() {
        return store;
    }

    public void setStore(StoreEnum store) {
        this.store = store;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    @Override
    public String toString() {
        // Prints every field one per line, including purchaseToken and orderId in full. Enums
        // print by name and nulls as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class MobilePurchaseDTO {\n");
        sb.append("  sku: ").append(sku).append("\n");
        sb.append("  orderId: ").append(orderId).append("\n");
        sb.append("  purchaseToken: ").append(purchaseToken).append("\n");
        sb.append("  priceAmountMicros: ").append(priceAmountMicros).append("\n");
        sb.append("  priceCurrencyCode: ").append(priceCurrencyCode).append("\n");
        sb.append("  country: ").append(country).append("\n");
        sb.append("  environment: ").append(environment).append("\n");
        sb.append("  productType: ").append(productType).append("\n");
        sb.append("  store: ").append(store).append("\n");
        sb.append("  utmCampaign: ").append(utmCampaign).append("\n");
        sb.append("  utmMedium: ").append(utmMedium).append("\n");
        sb.append("  utmSource: ").append(utmSource).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
