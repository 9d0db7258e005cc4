/*
 * Shared parent adding a nullable Long medicalData reference to each subclass.
 */
package at.dalvinix.entities.tags

abstract class MedicalDataTagBase : Tag() {
    var medicalData: Long? = null
}
