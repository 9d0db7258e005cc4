/*
 * Drug tag that shows as its name and keeps the medical-data link.
 */
package at.dalvinix.model.tags

class DrugTagModel : MedicalDataTagModel() {
    override fun toString(): String {
        return name
    }
}
