/*
 * Collects a new picture together with where and when it was taken. It is filled through setters
 * and turned into JSON by Gson.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body that uploads a new image; imageData holds the encoded picture.
 */
public class ImageCreationDTO {

    /**
     * Stored and sent as a single String; this class does no encoding or size check.
     */
    @SerializedName("imageData")
    private String imageData = null;

    /**
     * A pair of boxed Double values. If left null, Gson's defaults omit both keys instead of
     * sending 0.0.
     */
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    @SerializedName("capturedAt")
    private Long capturedAt = null;

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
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

    public Long getCapturedAt() {
        return capturedAt;
    }

    public void setCapturedAt(Long capturedAt) {
        this.capturedAt = capturedAt;
    }

    @Override
    public String toString() {
        // Appends imageData in full, so for a large picture the returned text is at least as long
        // as the encoded data.
        StringBuilder sb = new StringBuilder();
        sb.append("class ImageCreationDTO {\n");
        sb.append("  imageData: ").append(imageData).append("\n");
        sb.append("  latitude: ").append(latitude).append("\n");
        sb.append("  longitude: ").append(longitude).append("\n");
        sb.append("  capturedAt: ").append(capturedAt).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
