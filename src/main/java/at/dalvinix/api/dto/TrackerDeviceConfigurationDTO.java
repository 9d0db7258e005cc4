/*
 * Carries a tracker's configuration as a Gson-mapped record: a battery charge mode, a sleep mode,
 * a geofence radius and a confirmation time. Every field is a boxed value that starts null, so
 * null means the JSON left the key out, not a zero or a false. TrackerDeviceDTO holds one of these
 * as its config field and relies on the equals and hashCode here for its own comparison and
 * hashing.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceConfigurationDTO {
    public enum BatteryChargeModeEnum {
        OnNeed,

        AfterIgnitionOn
    }


    public enum SleepModeEnum {
        Disable,

        GPS,

        Deep,

        Ultra,

        Online
    }

    @SerializedName("batteryChargeMode")
    private BatteryChargeModeEnum batteryChargeMode = null;

    @SerializedName("confirmedAt")
    private Long confirmedAt = null;

    /**
     * Integer, not int, so a missing radius stays null instead of becoming 0, and a caller that
     * unboxes it must check for null first.
     */
    @SerializedName("geofenceRadius")
    private Integer geofenceRadius = null;

    @SerializedName("sleepMode")
    private SleepModeEnum sleepMode = null;

    /**
     * Get batteryChargeMode
     * @return batteryChargeMode
     **/
    public BatteryChargeModeEnum getBatteryChargeMode() {
        return batteryChargeMode;
    }

    /**
     * Get confirmedAt
     * @return confirmedAt
     **/
    public Long getConfirmedAt() {
        return confirmedAt;
    }

    /**
     * Get geofenceRadius
     * @return geofenceRadius
     **/
    public Integer getGeofenceRadius() {
        return geofenceRadius;
    }

    /**
     * Get sleepMode
     * @return sleepMode
     **/
    public SleepModeEnum getSleepMode() {
        return sleepMode;
    }

    public void setBatteryChargeMode(BatteryChargeModeEnum batteryChargeMode) {
        this.batteryChargeMode = batteryChargeMode;
    }

    public void setConfirmedAt(Long confirmedAt) {
        this.confirmedAt = confirmedAt;
    }

    public void setGeofenceRadius(Integer geofenceRadius) {
        this.geofenceRadius = geofenceRadius;
    }

    public void setSleepMode(SleepModeEnum sleepMode) {
        this.sleepMode = sleepMode;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a plain one, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrackerDeviceConfigurationDTO trackerDeviceConfiguration = (TrackerDeviceConfigurationDTO) o;
        // Objects.equals treats two nulls as equal, so two fresh instances with no fields set
        // compare equal; the && chain stops at the first field that differs.
        return Objects.equals(this.batteryChargeMode, trackerDeviceConfiguration.batteryChargeMode) &&
                Objects.equals(this.confirmedAt, trackerDeviceConfiguration.confirmedAt) &&
                Objects.equals(this.geofenceRadius, trackerDeviceConfiguration.geofenceRadius) &&
                Objects.equals(this.sleepMode, trackerDeviceConfiguration.sleepMode);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each step multiplies the running value by 31 and adds the field's hash, or 0 for null,
        // so field order affects the result; int overflow simply wraps.
        result = 31 * result + (batteryChargeMode == null ? 0 : batteryChargeMode.hashCode());
        result = 31 * result + (confirmedAt == null ? 0 : confirmedAt.hashCode());
        result = 31 * result + (geofenceRadius == null ? 0 : geofenceRadius.hashCode());
        result = 31 * result + (sleepMode == null ? 0 : sleepMode.hashCode());
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TrackerDeviceConfigurationDTO {\n");

        sb.append("  batteryChargeMode: ").append(batteryChargeMode).append("\n");
        sb.append("  confirmedAt: ").append(confirmedAt).append("\n");
        sb.append("  geofenceRadius: ").append(geofenceRadius).append("\n");
        sb.append("  sleepMode: ").append(sleepMode).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
