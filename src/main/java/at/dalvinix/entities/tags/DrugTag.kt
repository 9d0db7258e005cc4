/*
 * Drug tag tied to medical data; toString returns just its name.
 */
package at.dalvinix.entities.tags

class DrugTag : MedicalDataTagBase() {

    override fun toString(): String {
        return name

    }
}
