/*
 * Holds one status reading of a tracker as Gson maps it: bike battery voltage, device battery
 * percent, ignition and unplugged flags, a position, a speed and a timestamp. TrackerDeviceDTO
 * embeds it as its status and defers to its equals, hashCode and toString. Every field starts
 * null, so null means no value arrived for that key, not zero or off.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceStatusDTO {

    /**
     * Integer rather than a decimal type, so a fraction cannot be kept; Gson rejects a
     * non-integral JSON number such as 12.5 here instead of rounding it.
     */
    @SerializedName("bikeBatteryVoltage")
    private Integer bikeBatteryVoltage = null;

    /**
     * No check bounds the percent to 0..100, so whatever the JSON carries is stored.
     */
    @SerializedName("deviceBatteryPercent")
    private Integer deviceBatteryPercent = null;

    @SerializedName("ignitionOn")
    private Boolean ignitionOn = null;

    /**
     * latitude and longitude are Double and compared with Double.equals, so a position written
     * once as 0.0 and once as -0.0 gives unequal statuses.
     */
    @SerializedName("latitude")
    private Double latitude = null;


    @SerializedName("longitude")
    private Double longitude = null;


    @SerializedName("speed")
    private Integer speed = null;


    /**
     * Long, so values above 2147483647 fit; this class does not fix its unit or epoch.
     */
    @SerializedName("statusTimestamp")
    private Long statusTimestamp = null;


    /**
     * Boolean with three states; unboxing a null unplugged in a condition throws
     * NullPointerException.
     */
    @SerializedName("unplugged")
    private Boolean unplugged = null;

    /**
     * Get bikeBatteryVoltage
     * @return bikeBatteryVoltage
     **/
    public Integer getBikeBatteryVoltage() {
        return bikeBatteryVoltage;
    }


    /**
     * Get deviceBatteryPercent
     * @return deviceBatteryPercent
     **/
    public Integer getDeviceBatteryPercent() {
        return deviceBatteryPercent;
    }


    /**
     * Get ignitionOn
     * @return ignitionOn
     **/
    public Boolean getIgnitionOn() {
        return ignitionOn;
    }


    /**
     * Get latitude
     * @return latitude
     **/
    public Double getLatitude() {
        return latitude;
    }


    /**
     * Get longitude
     * @return longitude
     **/
    public Double getLongitude() {
        return longitude;
    }


    /**
     * Get speed
     * @return speed
     **/
    public Integer getSpeed() {
        return speed;
    }


    /**
     * Get statusTimestamp
     * @return statusTimestamp
     **/
    public Long getStatusTimestamp() {
        return statusTimestamp;
    }


    /**
     * Get unplugged
     * @return unplugged
     **/
    public Boolean getUnplugged() {
        return unplugged;
    }

    /**
     * Setters replace the field as given with no validation, and passing null returns the field to
     * its unset state.
     */
    public void setBikeBatteryVoltage(Integer bikeBatteryVoltage) {
        this.bikeBatteryVoltage = bikeBatteryVoltage;
    }

    public void setDeviceBatteryPercent(Integer deviceBatteryPercent) {
        this.deviceBatteryPercent = deviceBatteryPercent;
    }

    public void setIgnitionOn(Boolean ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStatusTimestamp(Long statusTimestamp) {
        this.statusTimestamp = statusTimestamp;
    }

    public void setUnplugged(Boolean unplugged) {
        this.unplugged = unplugged;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass() test makes equals return false for null, for any subclass and for any
        // other type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrackerDeviceStatusDTO trackerDeviceStatus = (TrackerDeviceStatusDTO) o;
        // Compares all eight fields in declaration order with Objects.equals, stopping at the
        // first difference.
        return Objects.equals(this.bikeBatteryVoltage, trackerDeviceStatus.bikeBatteryVoltage) &&
                Objects.equals(this.deviceBatteryPercent, trackerDeviceStatus.deviceBatteryPercent) &&
                Objects.equals(this.ignitionOn, trackerDeviceStatus.ignitionOn) &&
                Objects.equals(this.latitude, trackerDeviceStatus.latitude) &&
                Objects.equals(this.longitude, trackerDeviceStatus.longitude) &&
                Objects.equals(this.speed, trackerDeviceStatus.speed) &&
                Objects.equals(this.statusTimestamp, trackerDeviceStatus.statusTimestamp) &&
                Objects.equals(this.unplugged, trackerDeviceStatus.unplugged);
    }

    @Override
    public int hashCode() {
        // Uses the same 17-and-31 scheme as the other DTOs; with every field null it yields 17 *
        // 31^8 wrapped to int, one fixed value, so all empty statuses land in the same bucket.
        int result = 17;
        result = 31 * result + (bikeBatteryVoltage == null ? 0 : bikeBatteryVoltage.hashCode());
        result = 31 * result + (deviceBatteryPercent == null ? 0 : deviceBatteryPercent.hashCode());
        result = 31 * result + (ignitionOn == null ? 0 : ignitionOn.hashCode());
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + (speed == null ? 0 : speed.hashCode());
        result = 31 * result + (statusTimestamp == null ? 0 : statusTimestamp.hashCode());
        result = 31 * result + (unplugged == null ? 0 : unplugged.hashCode());
        return result;
    }


    @Override
    public String toString() {
        // Prints one field per line in declaration order, with null shown as the text null;
        // TrackerDeviceDTO embeds this output unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append("class TrackerDeviceStatusDTO {\n");

        sb.append("  bikeBatteryVoltage: ").append(bikeBatteryVoltage).append("\n");
        sb.append("  deviceBatteryPercent: ").append(deviceBatteryPercent).append("\n");
        sb.append("  ignitionOn: ").append(ignitionOn).append("\n");
        sb.append("  latitude: ").append(latitude).append("\n");
        sb.append("  longitude: ").append(longitude).append("\n");
        sb.append("  speed: ").append(speed).append("\n");
        sb.append("  statusTimestamp: ").append(statusTimestamp).append("\n");
        sb.append("  unplugged: ").append(unplugged).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
