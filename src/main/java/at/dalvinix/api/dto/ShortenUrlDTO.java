/*
 * Wraps a single url string under the JSON key url. The field is null until a setter or Gson fills
 * it, and toString prints it on one indented line.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A URL to shorten, and in the reply the shortened URL.
 */
public class ShortenUrlDTO {

    @SerializedName("url")
    private String url = null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ShortenUrlDTO {\n");
        sb.append("  url: ").append(url).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
