/*
 * Base for tags holding a medicalData Long, which stays null until it is set.
 */
package at.dalvinix.model.tags

open class MedicalDataTagModel : TagModel() {
    var medicalData: Long? = null
}
