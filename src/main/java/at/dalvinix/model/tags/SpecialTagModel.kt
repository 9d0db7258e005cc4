/*
 * Special tag that shows as its name wherever toString is used.
 */
package at.dalvinix.model.tags

class SpecialTagModel : MedicalDataTagModel() {
    override fun toString(): String {
        return name
    }
}
