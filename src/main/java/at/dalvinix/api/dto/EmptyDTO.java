package at.dalvinix.api.dto;

/**
 * Body without fields, sent where an endpoint wants a JSON object but takes no values.
 */
public class EmptyDTO {

    /**
     * With no fields, Gson writes an instance as an empty JSON object {}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class EmptyDTO {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
