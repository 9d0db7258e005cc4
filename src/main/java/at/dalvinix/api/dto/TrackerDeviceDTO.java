/*
 * Models one tracker device as Gson reads or writes it: identity strings, alarm switches, a
 * countdown, a voltage alert level, a tour id and a type, plus three nested records for
 * configuration, geofence and live status. Every field is boxed and starts null, so each getter
 * can return null and a caller must check before unboxing a Boolean or Integer. equals, hashCode
 * and toString walk the same nineteen fields in the same order and hand the nested records to
 * their own methods, so two devices compare equal only when their nested objects do too.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceDTO {

  /**
   * Under Gson's default enum handling only the exact names BSOSTRAC1, BSOSTRAC2 and UNKNOWN map;
   * any other type string gives null, not UNKNOWN, so code that branches on the type should handle
   * null as well.
   */
  public enum TypeEnum {
    BSOSTRAC1,

    BSOSTRAC2,

    UNKNOWN
  }

  
  @SerializedName("alarmCountdownTime")
  private Integer alarmCountdownTime = null;

    /**
     * The alarm flags are Boolean, not boolean: null, true and false are three distinct states,
     * and writing if (getBatteryAlarm()) throws NullPointerException when the value is null.
     */
    @SerializedName("batteryAlarm")
    private Boolean batteryAlarm = null;

    @SerializedName("bikeBatteryVoltageAlertLevel")
    private Integer bikeBatteryVoltageAlertLevel = null;

    @SerializedName("bikeId")
    private String bikeId = null;

    /**
     * Holds a reference to a nested TrackerDeviceConfigurationDTO that takes part in this device's
     * equals, hashCode and toString.
     */
    @SerializedName("config")
    private TrackerDeviceConfigurationDTO config = null;

    @SerializedName("currentTourId")
    private String currentTourId = null;

    @SerializedName("deviceId")
    private String deviceId = null;

    @SerializedName("din1Connected")
    private Boolean din1Connected = null;

    @SerializedName("disconnectedAlarm")
    private Boolean disconnectedAlarm = null;

    @SerializedName("emergencyAlertActive")
    private Boolean emergencyAlertActive = null;

    /**
     * Nested geofence record; the getter and setter pass the reference itself, so two devices can
     * share one geofence object.
     */
    @SerializedName("geofence")
    private TrackerDeviceGeofenceDTO geofence = null;

    @SerializedName("ignitionAlarm")
    private Boolean ignitionAlarm = null;

    /**
     * Stored as text, so leading zeros are kept, which a numeric type would drop.
     */
    @SerializedName("imei")
    private String imei = null;

    @SerializedName("movementAlarm")
    private Boolean movementAlarm = null;

    @SerializedName("recordDaytour")
    private Boolean recordDaytour = null;

    /**
     * Nested status record with the live readings, compared and hashed by value like the other
     * nested records.
     */
    @SerializedName("status")
    private TrackerDeviceStatusDTO status = null;

    @SerializedName("theftAlarm")
    private Boolean theftAlarm = null;

    @SerializedName("tourNotification")
    private Boolean tourNotification = null;

  @SerializedName("type")
  private TypeEnum type = null;

  /**
   * Get alarmCountdownTime
   * @return alarmCountdownTime
  **/
  public Integer getAlarmCountdownTime() {
    return alarmCountdownTime;
  }

    /**
     * Get batteryAlarm
     * @return batteryAlarm
     **/
    public Boolean getBatteryAlarm() {
        return batteryAlarm;
    }

    /**
     * Get bikeBatteryVoltageAlertLevel
     * @return bikeBatteryVoltageAlertLevel
     **/
    public Integer getBikeBatteryVoltageAlertLevel() {
        return bikeBatteryVoltageAlertLevel;
    }

    /**
     * Get bikeId
     * @return bikeId
     **/
    public String getBikeId() {
        return bikeId;
    }

    /**
     * Get config
     * @return config
     **/
    public TrackerDeviceConfigurationDTO getConfig() {
        // Returns the stored reference, not a copy, so the caller and this device share one
        // mutable object, and changes made through it show up in this device's equals and
        // hashCode.
        return config;
    }

  /**
   * Get currentTourId
   * @return currentTourId
  **/
  public String getCurrentTourId() {
    return currentTourId;
  }

  /**
   * Get deviceId
   * @return deviceId
  **/
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * Get din1Connected
   * @return din1Connected
  **/
  public Boolean getDin1Connected() {
    return din1Connected;
  }

  /**
   * Get disconnectedAlarm
   * @return disconnectedAlarm
  **/
  public Boolean getDisconnectedAlarm() {
    return disconnectedAlarm;
  }

  /**
   * Get emergencyAlertActive
   * @return emergencyAlertActive
  **/
  public Boolean getEmergencyAlertActive() {
    return emergencyAlertActive;
  }

  /**
   * Get geofence
   * @return geofence
  **/
  public TrackerDeviceGeofenceDTO getGeofence() {
    return geofence;
  }

    /**
     * Get ignitionAlarm
     * @return ignitionAlarm
     **/
    public Boolean getIgnitionAlarm() {
        return ignitionAlarm;
    }

  /**
   * Get imei
   * @return imei
  **/
  public String getImei() {
    return imei;
  }

    /**
     * Get movementAlarm
     * @return movementAlarm
     **/
    public Boolean getMovementAlarm() {
        return movementAlarm;
    }

    /**
     * Get recordDaytour
     * @return recordDaytour
     **/
    public Boolean getRecordDaytour() {
        return recordDaytour;
    }

  /**
   * Get status
   * @return status
  **/
  public TrackerDeviceStatusDTO getStatus() {
    return status;
  }

    /**
     * Get theftAlarm
     * @return theftAlarm
     **/
    public Boolean getTheftAlarm() {
        return theftAlarm;
    }

    /**
     * Get tourNotification
     * @return tourNotification
     **/
    public Boolean getTourNotification() {
        return tourNotification;
    }

    /**
   * Get type
   * @return type
  **/
  public TypeEnum getType() {
    return type;
  }

  /**
   * Setters store the value as given, with no range or null check, so passing null puts a field
   * back in the same state as an absent JSON key.
   */
  public void setAlarmCountdownTime(Integer alarmCountdownTime) {
    this.alarmCountdownTime = alarmCountdownTime;
  }

    public void setBatteryAlarm(Boolean batteryAlarm) {
        this.batteryAlarm = batteryAlarm;
    }

    public void setBikeBatteryVoltageAlertLevel(Integer bikeBatteryVoltageAlertLevel) {
        this.bikeBatteryVoltageAlertLevel = bikeBatteryVoltageAlertLevel;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setCurrentTourId(String currentTourId) {
    this.currentTourId = currentTourId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

    public void setDin1Connected(Boolean din1Connected) {
        this.din1Connected = din1Connected;
    }

    public void setDisconnectedAlarm(Boolean disconnectedAlarm) {
    this.disconnectedAlarm = disconnectedAlarm;
  }

  public void setEmergencyAlertActive(Boolean emergencyAlertActive) {
    this.emergencyAlertActive = emergencyAlertActive;
  }

  /**
   * Stores the caller's object itself; changing it afterwards also changes this device's hash,
   * which matters while the device sits in a HashSet or serves as a HashMap key.
   */
  public void setGeofence(TrackerDeviceGeofenceDTO geofence) {
    this.geofence = geofence;
  }

    public void setIgnitionAlarm(Boolean ignitionAlarm) {
        this.ignitionAlarm = ignitionAlarm;
    }

  public void setImei(String imei) {
    this.imei = imei;
  }

    public void setMovementAlarm(Boolean movementAlarm) {
        this.movementAlarm = movementAlarm;
    }

    public void setRecordDaytour(Boolean recordDaytour) {
        this.recordDaytour = recordDaytour;
    }

    public void setTheftAlarm(Boolean theftAlarm) {
        this.theftAlarm = theftAlarm;
    }

    public void setTourNotification(Boolean tourNotification) {
        this.tourNotification = tourNotification;
    }

  public void setType(TypeEnum type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() comparison keeps subclasses from equalling this class, so equals stays
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceDTO trackerDevice = (TrackerDeviceDTO) o;
    // Fields are compared in declaration order and && stops at the first mismatch; config,
    // geofence and status use their own equals, so a difference deep inside a nested record makes
    // the devices unequal.
    return Objects.equals(this.alarmCountdownTime, trackerDevice.alarmCountdownTime) &&
            Objects.equals(this.batteryAlarm, trackerDevice.batteryAlarm) &&
            Objects.equals(this.bikeBatteryVoltageAlertLevel, trackerDevice.bikeBatteryVoltageAlertLevel) &&
            Objects.equals(this.bikeId, trackerDevice.bikeId) &&
            Objects.equals(this.config, trackerDevice.config) &&
            Objects.equals(this.currentTourId, trackerDevice.currentTourId) &&
            Objects.equals(this.deviceId, trackerDevice.deviceId) &&
            Objects.equals(this.din1Connected, trackerDevice.din1Connected) &&
            Objects.equals(this.disconnectedAlarm, trackerDevice.disconnectedAlarm) &&
            Objects.equals(this.emergencyAlertActive, trackerDevice.emergencyAlertActive) &&
            Objects.equals(this.geofence, trackerDevice.geofence) &&
            Objects.equals(this.ignitionAlarm, trackerDevice.ignitionAlarm) &&
            Objects.equals(this.imei, trackerDevice.imei) &&
            Objects.equals(this.movementAlarm, trackerDevice.movementAlarm) &&
            Objects.equals(this.recordDaytour, trackerDevice.recordDaytour) &&
            Objects.equals(this.status, trackerDevice.status) &&
            Objects.equals(this.theftAlarm, trackerDevice.theftAlarm) &&
            Objects.equals(this.tourNotification, trackerDevice.tourNotification) &&
            Objects.equals(this.type, trackerDevice.type);
  }

  @Override
  public int hashCode() {
    // Starts at 17 and, for each of the nineteen fields, multiplies by 31 and adds that field's
    // hash, or 0 for null; int overflow wraps silently, which does no harm to a hash. Any field
    // added to equals must also be added here, or equal devices could hash differently and HashMap
    // lookups would miss.
    int result = 17;
    result = 31 * result + (alarmCountdownTime == null ? 0 : alarmCountdownTime.hashCode());
    result = 31 * result + (batteryAlarm == null ? 0 : batteryAlarm.hashCode());
    result = 31 * result + (bikeBatteryVoltageAlertLevel == null ? 0 : bikeBatteryVoltageAlertLevel.hashCode());
    result = 31 * result + (bikeId == null ? 0 : bikeId.hashCode());
    // Nested hashes come from the nested classes, which keeps this hash consistent with the deep
    // equals above.
    result = 31 * result + (config == null ? 0 : config.hashCode());
    result = 31 * result + (currentTourId == null ? 0 : currentTourId.hashCode());
    result = 31 * result + (deviceId == null ? 0 : deviceId.hashCode());
    result = 31 * result + (din1Connected == null ? 0 : din1Connected.hashCode());
    result = 31 * result + (disconnectedAlarm == null ? 0 : disconnectedAlarm.hashCode());
    result = 31 * result + (emergencyAlertActive == null ? 0 : emergencyAlertActive.hashCode());
    result = 31 * result + (geofence == null ? 0 : geofence.hashCode());
    result = 31 * result + (ignitionAlarm == null ? 0 : ignitionAlarm.hashCode());
    result = 31 * result + (imei == null ? 0 : imei.hashCode());
    result = 31 * result + (movementAlarm == null ? 0 : movementAlarm.hashCode());
    result = 31 * result + (recordDaytour == null ? 0 : recordDaytour.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());
    result = 31 * result + (theftAlarm == null ? 0 : theftAlarm.hashCode());
    result = 31 * result + (tourNotification == null ? 0 : tourNotification.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceDTO {\n");
    
    // StringBuilder.append(Object) writes the text null for an unset field, so building the string
    // never throws on null and shows which fields are empty.
    sb.append("  alarmCountdownTime: ").append(alarmCountdownTime).append("\n");
    sb.append("  batteryAlarm: ").append(batteryAlarm).append("\n");
    sb.append("  bikeBatteryVoltageAlertLevel: ").append(bikeBatteryVoltageAlertLevel).append("\n");
    sb.append("  bikeId: ").append(bikeId).append("\n");
    // Nested records print through their own toString, which spans several lines and ends in a
    // newline, so their lines get no extra indent and a blank line follows each one.
    sb.append("  config: ").append(config).append("\n");
    sb.append("  currentTourId: ").append(currentTourId).append("\n");
    sb.append("  deviceId: ").append(deviceId).append("\n");
    sb.append("  din1Connected: ").append(din1Connected).append("\n");
    sb.append("  disconnectedAlarm: ").append(disconnectedAlarm).append("\n");
    sb.append("  emergencyAlertActive: ").append(emergencyAlertActive).append("\n");
    sb.append("  geofence: ").append(geofence).append("\n");
    sb.append("  ignitionAlarm: ").append(ignitionAlarm).append("\n");
    sb.append("  imei: ").append(imei).append("\n");
    sb.append("  movementAlarm: ").append(movementAlarm).append("\n");
    sb.append("  recordDaytour: ").append(recordDaytour).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  theftAlarm: ").append(theftAlarm).append("\n");
    sb.append("  tourNotification: ").append(tourNotification).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
