/*
 * Carries just a tag name under the JSON key name. The field is null until set or deserialized,
 * and toString prints it on a single indented line.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A named tag of the medical data (allergy, drug, special).
 */
public class TagDTO {

    @SerializedName("name")
    private String name = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TagDTO {\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
