/*
 * Holds the settings sent to the server to change a tracker device. These are six alarm and
 * notification switches, a voltage alert level, the bike id, day tour recording, emergency alert
 * state, an alarm countdown and a nested TrackerDeviceConfigurationDTO. Gson maps each field to
 * its SerializedName key. All fields start null, so a body can carry only the settings being
 * changed, because Gson by default leaves null fields out.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a tracker device update: its alarms, the assigned bike and the device configuration.
 */
public class TrackerDeviceUpdateDTO {

    /**
     * These are Boolean wrappers rather than boolean, so each switch has three states: true,
     * false, and null for not set. Unboxing a null one throws a NullPointerException.
     */
    @SerializedName("batteryAlarm")
    private Boolean batteryAlarm = null;

    @SerializedName("disconnectedAlarm")
    private Boolean disconnectedAlarm = null;

    @SerializedName("ignitionAlarm")
    private Boolean ignitionAlarm = null;

    @SerializedName("movementAlarm")
    private Boolean movementAlarm = null;

    @SerializedName("theftAlarm")
    private Boolean theftAlarm = null;

    @SerializedName("tourNotification")
    private Boolean tourNotification = null;

    /**
     * Boxed Integer with no range check in this class, so any value, including zero or a negative
     * one, is passed to the JSON as given.
     */
    @SerializedName("bikeBatteryVoltageAlertLevel")
    private Integer bikeBatteryVoltageAlertLevel = null;

    /**
     * Plain String id; this class does not check that a bike with this id exists.
     */
    @SerializedName("bikeId")
    private String bikeId = null;

    @SerializedName("recordDaytour")
    private Boolean recordDaytour = null;

    @SerializedName("emergencyAlertActive")
    private Boolean emergencyAlertActive = null;

    /**
     * Like the voltage alert level, this is a nullable Integer passed through unchecked, so null
     * means the key is left out.
     */
    @SerializedName("alarmCountdownTime")
    private Integer alarmCountdownTime = null;

    /**
     * Nested object that Gson writes as a JSON object under config. It is held by reference, so
     * changes made to it after setConfig also appear in this body.
     */
    @SerializedName("config")
    private TrackerDeviceConfigurationDTO config = null;

    public Boolean getBatteryAlarm() {
        return batteryAlarm;
    }

    public void setBatteryAlarm(Boolean batteryAlarm) {
        this.batteryAlarm = batteryAlarm;
    }

    public Boolean getDisconnectedAlarm() {
        return disconnectedAlarm;
    }

    public void setDisconnectedAlarm(Boolean disconnectedAlarm) {
        this.disconnectedAlarm = disconnectedAlarm;
    }

    public Boolean getIgnitionAlarm() {
        return ignitionAlarm;
    }

    public void setIgnitionAlarm(Boolean ignitionAlarm) {
        this.ignitionAlarm = ignitionAlarm;
    }

    public Boolean getMovementAlarm() {
        return movementAlarm;
    }

    public void setMovementAlarm(Boolean movementAlarm) {
        this.movementAlarm = movementAlarm;
    }

    public Boolean getTheftAlarm() {
        return theftAlarm;
    }

    public void setTheftAlarm(Boolean theftAlarm) {
        this.theftAlarm = theftAlarm;
    }

    public Boolean getTourNotification() {
        return tourNotification;
    }

    public void setTourNotification(Boolean tourNotification) {
        this.tourNotification = tourNotification;
    }

    public Integer getBikeBatteryVoltageAlertLevel() {
        return bikeBatteryVoltageAlertLevel;
    }

    public void setBikeBatteryVoltageAlertLevel(Integer bikeBatteryVoltageAlertLevel) {
        this.bikeBatteryVoltageAlertLevel = bikeBatteryVoltageAlertLevel;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public Boolean getRecordDaytour() {
        return recordDaytour;
    }

    public void setRecordDaytour(Boolean recordDaytour) {
        this.recordDaytour = recordDaytour;
    }

    public Boolean getEmergencyAlertActive() {
        return emergencyAlertActive;
    }

    public void setEmergencyAlertActive(Boolean emergencyAlertActive) {
        this.emergencyAlertActive = emergencyAlertActive;
    }

    public Integer getAlarmCountdownTime() {
        return alarmCountdownTime;
    }

    public void setAlarmCountdownTime(Integer alarmCountdownTime) {
        this.alarmCountdownTime = alarmCountdownTime;
    }

    public TrackerDeviceConfigurationDTO getConfig() {
        return config;
    }

    /**
     * Stores the reference itself, not a copy; passing null drops the nested config from a body
     * written with Gson's defaults.
     */
    public void setConfig(TrackerDeviceConfigurationDTO config) {
        this.config = config;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. The config line uses the nested object's own
        // toString, or the word null when no config is set.
        StringBuilder sb = new StringBuilder();
        sb.append("class TrackerDeviceUpdateDTO {\n");
        sb.append("  batteryAlarm: ").append(batteryAlarm).append("\n");
        sb.append("  disconnectedAlarm: ").append(disconnectedAlarm).append("\n");
        sb.append("  ignitionAlarm: ").append(ignitionAlarm).append("\n");
        sb.append("  movementAlarm: ").append(movementAlarm).append("\n");
        sb.append("  theftAlarm: ").append(theftAlarm).append("\n");
        sb.append("  tourNotification: ").append(tourNotification).append("\n");
        sb.append("  bikeBatteryVoltageAlertLevel: ").append(bikeBatteryVoltageAlertLevel).append("\n");
        sb.append("  bikeId: ").append(bikeId).append("\n");
        sb.append("  recordDaytour: ").append(recordDaytour).append("\n");
        sb.append("  emergencyAlertActive: ").append(emergencyAlertActive).append("\n");
        sb.append("  alarmCountdownTime: ").append(alarmCountdownTime).append("\n");
        sb.append("  config: ").append(config).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
