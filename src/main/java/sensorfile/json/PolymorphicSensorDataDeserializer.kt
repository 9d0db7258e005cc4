/*
 * Provides a Jackson deserializer for SensorData that reads each JSON object as a tree and picks
 * the concrete subclass from the value of a discriminator field or, failing that, from the first
 * field whose name is tied to one subclass. It then rebinds the tree as that subclass. The lookup
 * tables are filled only inside createModule, before the instance is given to the module. Input
 * that is not an object, or that matches no entry, yields null.
 */
package sensorfile.json

import at.dalvinix.sensorfile.v1.data.AccelerationData
import at.dalvinix.sensorfile.v1.data.BatteryData
import at.dalvinix.sensorfile.v1.data.CrashAbortedData
import at.dalvinix.sensorfile.v1.data.CrashDetectedData
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData
import at.dalvinix.sensorfile.v1.data.EmergencyAlertSettingData
import at.dalvinix.sensorfile.v1.data.LocationData
import at.dalvinix.sensorfile.v1.data.PauseData
import at.dalvinix.sensorfile.v1.data.RotationData
import at.dalvinix.sensorfile.v1.data.SensorData
import at.dalvinix.sensorfile.v1.data.StatusData
import at.dalvinix.sensorfile.v1.data.TourInfoData

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.core.Version
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.node.ObjectNode

import java.util.HashMap
import java.util.logging.Logger

/**
 * Custom deserializer to support polymorphism: picks the concrete [SensorData] subtype
 * either by the value of a discriminator field or by a field only that subtype has.
 */
class PolymorphicSensorDataDeserializer : StdDeserializer<SensorData> {

    /**
     * Maps a field name found only in one subtype to that subtype.
     */
    private val classByKey = HashMap<String, Class<out SensorData>>()
    /**
     * Maps a discriminator field name to a table from its text value to the subtype.
     */
    private val classByDiscriminator = HashMap<String, MutableMap<String, Class<out SensorData>>>()

    /**
     * Private, so instances exist only through createModule.
     */
    private constructor() : super(SensorData::class.java) { }

    private fun registerClass(key : String, c : Class<out SensorData>) {
        // Registering the same key again replaces the earlier class.
        classByKey[key] = c
    }

    private fun registerDiscriminated(discriminator : String, value : String, c : Class<out SensorData>) {
        // Creates the inner table the first time a discriminator name is used.
        if (!classByDiscriminator.containsKey(discriminator))
            classByDiscriminator[discriminator] = HashMap()

        classByDiscriminator[discriminator]!![value] = c
    }

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): SensorData? {
        val mapper = jp.codec as ObjectMapper
        val node: TreeNode? = mapper.readTree(jp)
        if (node == null || !node.isObject) return null

        val root = node as ObjectNode
        var targetClass : Class<out SensorData>? = null

        // try find classes by subdata object (id/fieldname)
        for (discriminatorKey in classByDiscriminator.keys) {
            if (root.has(discriminatorKey)) {
                // textValue gives null for non-text values, and the HashMap lookup then finds
                // nothing.
                val discrimValue = root[discriminatorKey].textValue()
                targetClass = classByDiscriminator[discriminatorKey]?.get(discrimValue)
                // The first discriminator present ends this search even when its value is unknown,
                // so {"type":"other","lon":1} falls through to the field search and becomes
                // LocationData.
                break
            }
        }

        // try find class by unique fieldname
        if (targetClass == null) {
            // Fields are visited in document order, so an object holding both "status" and "lon"
            // takes whichever appears first.
            for (key in root.fields()) {
                if (classByKey.containsKey(key.key)) {
                    targetClass = classByKey[key.key]
                    break
                }
            }
        }

        if (targetClass == null) return null

        // The tree is written back to text and read as the chosen class; the module binds this
        // deserializer to SensorData by exact class, so the subclass uses its own deserializer
        // instead of re-entering this one.
        return mapper.readValue(root.toString(), targetClass)
    }

    companion object {
        private const val serialVersionUID: Long = 8271118107894909176L

        private val logger = Logger.getLogger(PolymorphicSensorDataDeserializer::class.java.name)

        /**
         * Registers five field-name keys and six values of "type", then binds the deserializer to
         * SensorData in a new module for an ObjectMapper to register.
         */
        fun createModule() : SimpleModule {
            val deserializer = PolymorphicSensorDataDeserializer()

            deserializer.registerClass("accelX", AccelerationData::class.java)
            deserializer.registerClass("rotX", RotationData::class.java)
            deserializer.registerClass("lon", LocationData::class.java)
            deserializer.registerClass("manufacturer", TourInfoData::class.java)
            deserializer.registerClass("status", StatusData::class.java)

            deserializer.registerDiscriminated("type", "pause", PauseData::class.java)
            deserializer.registerDiscriminated("type", "battery", BatteryData::class.java)
            deserializer.registerDiscriminated("type", "crashAborted", CrashAbortedData::class.java)
            deserializer.registerDiscriminated("type", "crashDetected", CrashDetectedData::class.java)
            deserializer.registerDiscriminated("type", "emergencyAlertData", EmergencyAlertData::class.java)
            deserializer.registerDiscriminated("type", "emergencyAlertSetting", EmergencyAlertSettingData::class.java)

            val module = SimpleModule("PolymorphicSensorDataDeserializerModule", Version(1, 0, 0, null))
            module.addDeserializer(SensorData::class.java, deserializer)

            return module
        }
    }
}
