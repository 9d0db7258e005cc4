/*
 * Sensor record tagged with a type string, which each subclass fixes in its constructor.
 */
package at.dalvinix.sensorfile.v1.data

abstract class TypedSensorData(var type: String) : SensorData()
