/*
 * Holds one latitude/longitude pair as Floats that Gson maps to the JSON keys "lat" and "lon".
 * Both start as null until they are set or read from JSON, and equals and hashCode compare the
 * pair with null-safe checks.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class LocationDTO {
    /**
     * Float here, while LiveTrackingPositionDTO uses Double. Boxed types do not convert on their
     * own, so copying between the two needs floatValue() or doubleValue().
     */
    @SerializedName("lat")
    private Float latitude = null;
    @SerializedName("lon")
    private Float longitude = null;

    public Float getLatitude() {
        return this.latitude;
    }

    public Float getLongitude() {
        return this.longitude;
    }

    public void setLatitude(Float lat) {
        this.latitude = lat;
    }

    public void setLongitude(Float lon) {
        this.longitude = lon;
    }

    @Override
    public String toString() {
        return "class LocationDTO {\n  lat: " + this.latitude + "\n  lon: " + this.longitude + "\n}\n";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationDTO locationDTO = (LocationDTO) o;
        if (this.latitude != null ? this.latitude.equals(locationDTO.latitude) : locationDTO.latitude == null) {
            if (this.longitude == null) {
                if (locationDTO.longitude != null) {
                    result = false;
                }
            } else if (!(this.longitude.equals(locationDTO.longitude))) {
                result = false;
            }
            return result;
        }
        return false;
    }

    /**
     * With both fields null the result is (0 + 527) * 31 + 0 = 16337. The longitude hash is added
     * without being multiplied.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int result = ((this.latitude == null ? 0 : this.latitude.hashCode()) + 527) * 31;
        if (this.longitude != null) {
            i = this.longitude.hashCode();
        }
        return result + i;
    }
}
