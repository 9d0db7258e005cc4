/*
 * Holds one stored image as read from JSON: identity and version, shape and colour, capture time
 * and place, and the addresses of two renditions. Gson fills the nine fields directly by their
 * serialized names. Any key the JSON lacks leaves its field null, and the setters replace values
 * without checks.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An image stored at the server, with the URLs of its two sizes.
 */
public class ImageDTO {

    @SerializedName("id")
    private String id = null;

    @SerializedName("version")
    private Integer version = null;

    /**
     * Boxed Double, so a caller that multiplies it by a width must first handle null, which
     * unboxing would turn into NullPointerException.
     */
    @SerializedName("aspectRatio")
    private Double aspectRatio = null;

    @SerializedName("capturedAt")
    private Long capturedAt = null;

    /**
     * A plain string, with no parsing or format check in this class.
     */
    @SerializedName("color")
    private String color = null;

    /**
     * The two URLs are independent fields, so either can be null while the other is set.
     */
    @SerializedName("largeImageUrl")
    private String largeImageUrl = null;

    @SerializedName("smallImageUrl")
    private String smallImageUrl = null;

    /**
     * Latitude and longitude are separate boxed values, so one may be present without the other.
     */
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Long getCapturedAt() {
        return capturedAt;
    }

    public void setCapturedAt(Long capturedAt) {
        this.capturedAt = capturedAt;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Prints all nine fields one per line, with null values as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class ImageDTO {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  aspectRatio: ").append(aspectRatio).append("\n");
        sb.append("  capturedAt: ").append(capturedAt).append("\n");
        sb.append("  color: ").append(color).append("\n");
        sb.append("  largeImageUrl: ").append(largeImageUrl).append("\n");
        sb.append("  smallImageUrl: ").append(smallImageUrl).append("\n");
        sb.append("  latitude: ").append(latitude).append("\n");
        sb.append("  longitude: ").append(longitude).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
