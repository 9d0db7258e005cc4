package at.dalvinix.api.dto;

/**
 * Activates a voucher for the user.
 */
public class VoucherActivationDTO {

    /**
     * The class has no fields, so Gson writes it as an empty JSON object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VoucherActivationDTO {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
