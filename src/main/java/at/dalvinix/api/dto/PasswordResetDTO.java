/*
 * Holds the two values of a password reset request, which Gson writes under the keys email and
 * language. Both start null and are set by the caller before sending.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to mail a password reset link in the given language.
 */
public class PasswordResetDTO {

    @SerializedName("email")
    private String email = null;

    @SerializedName("language")
    private String language = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // Prints both fields for logging the request, with null shown as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("class PasswordResetDTO {\n");
        sb.append("  email: ").append(email).append("\n");
        sb.append("  language: ").append(language).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
