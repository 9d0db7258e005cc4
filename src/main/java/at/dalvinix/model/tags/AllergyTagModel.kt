/*
 * Tag tied to medical data whose text form is just its name.
 */
package at.dalvinix.model.tags

class AllergyTagModel : MedicalDataTagModel() {
    override fun toString(): String {
        return name
    }
}
