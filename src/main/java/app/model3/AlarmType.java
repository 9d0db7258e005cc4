/*
 * Alarm kinds from BATTERY_LOW to MOVEMENT, as plain constants without data.
 */
package app.model3;

public enum AlarmType {
    BATTERY_LOW, BATTERY_CRITICAL, THEFT, IGNITION, DISCONNECTED, SOSBUTTON, CALRETOR, UNKNOWN,  MOVEMENT
}
