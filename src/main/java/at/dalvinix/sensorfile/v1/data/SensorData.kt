/*
 * Root of the sensor records; timestamp is 0 when it is left out.
 */
package at.dalvinix.sensorfile.v1.data

abstract class SensorData(var timestamp: Long = 0)
