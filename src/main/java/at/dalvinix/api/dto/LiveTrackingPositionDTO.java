/*
 * Carries one reported position as JSON-mapped fields. Gson reads and writes each private field
 * under the short key given by its @SerializedName, such as "lat" for latitude. Every field is a
 * boxed type that starts as null, so a key missing from the JSON leaves the field null, and
 * callers must check before unboxing. equals and hashCode use the same six fields with null-safe
 * checks, so two equal objects always get equal hashes.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

public class LiveTrackingPositionDTO {
    /**
     * Boxed Float rather than float, so a value that was never reported (null) stays different
     * from a reported 0.0.
     */
    @SerializedName("acc")
    private Float accuracy = null;
    @SerializedName("alt")
    private Float altitude = null;
    @SerializedName("lat")
    private Double latitude = null;
    @SerializedName("lon")
    private Double longitude = null;
    @SerializedName("speed")
    private Float speed = null;
    @SerializedName("time")
    private Long time = null;

    public Float getAccuracy() {
        return this.accuracy;
    }

    public Float getAltitude() {
        return this.altitude;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Float getSpeed() {
        return this.speed;
    }

    public Long getTime() {
        return this.time;
    }

    public void setAccuracy(Float acc) {
        this.accuracy = acc;
    }

    public void setAltitude(Float alt) {
        this.altitude = alt;
    }

    public void setLatitude(Double lat) {
        this.latitude = lat;
    }

    public void setLongitude(Double lon) {
        this.longitude = lon;
    }

    public void setSpeed(Float speed2) {
        this.speed = speed2;
    }

    public void setTime(Long time2) {
        this.time = time2;
    }

    /**
     * Builds one line per field. A null field prints as the word null, because string
     * concatenation converts it that way.
     */
    @Override
    public String toString() {
        return "class LiveTrackingPositionDTO {\n  acc: " + this.accuracy + "\n  alt: " + this.altitude + "\n  lat: " + this.latitude + "\n  lon: " + this.longitude + "\n  speed: " + this.speed + "\n  time: " + this.time + "\n}\n";
    }

    /**
     * getClass rules out subclasses and other types. The fields are then checked in declaration
     * order through nested ifs, and the first mismatch drops out to one of the two return false
     * lines. Float.equals and Double.equals compare bit patterns, so NaN matches NaN but 0.0 and
     * -0.0 do not match.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveTrackingPositionDTO liveTrackingPositionDTO = (LiveTrackingPositionDTO) o;
        if (this.accuracy != null ? this.accuracy.equals(liveTrackingPositionDTO.accuracy) : liveTrackingPositionDTO.accuracy == null) {
            if (this.altitude != null ? this.altitude.equals(liveTrackingPositionDTO.altitude) : liveTrackingPositionDTO.altitude == null) {
                if (this.latitude != null ? this.latitude.equals(liveTrackingPositionDTO.latitude) : liveTrackingPositionDTO.latitude == null) {
                    if (this.longitude != null ? this.longitude.equals(liveTrackingPositionDTO.longitude) : liveTrackingPositionDTO.longitude == null) {
                        if (this.speed != null ? this.speed.equals(liveTrackingPositionDTO.speed) : liveTrackingPositionDTO.speed == null) {
                            if (this.time == null) {
                                if (liveTrackingPositionDTO.time != null) {
                                    result = false;
                                }
                            } else if (!(this.time.equals(liveTrackingPositionDTO.time))) {
                                result = false;
                            }
                            return result;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields as (fieldHash + running) * 31, starting from 527 (17 * 31), and adds the
     * last field without multiplying; a null field counts as 0. Overflow wraps silently: with
     * every field null the steps give 16337, 506447, 15699857, 486695567 and then 15087562577,
     * which wraps to -2092306607.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int result = ((this.accuracy == null ? 0 : this.accuracy.hashCode()) + 527) * 31;
        int result2 = ((this.altitude == null ? 0 : this.altitude.hashCode()) + result) * 31;
        int result3 = ((this.latitude == null ? 0 : this.latitude.hashCode()) + result2) * 31;
        int result4 = ((this.longitude == null ? 0 : this.longitude.hashCode()) + result3) * 31;
        int i2 = ((this.speed == null ? 0 : this.speed.hashCode()) + result4) * 31;
        if (this.time != null) {
            i = this.time.hashCode();
        }
        return i2 + i;
    }
}
