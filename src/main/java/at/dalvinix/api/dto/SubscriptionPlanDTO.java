package at.dalvinix.api.dto;

/**
 * A subscription plan offered by the server.
 */
public class SubscriptionPlanDTO {

    /**
     * With no fields, Gson skips every key of the reply and writes {}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SubscriptionPlanDTO {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
