/*
 * Holds a person's medical profile: gender, blood group, tag lists for allergies, drugs and
 * specials, diabetes type, bleeder and organ-donor flags, weight, height, languages and birthday.
 * Most setters store the value and then call notifyPropertyChanged with a fixed id. Every list
 * starts empty rather than null. equals compares the tag lists by name and also requires the same
 * record identity. hashCode folds in only the field values.
 */
package at.dalvinix.model

import app.model3.BloodGroup
import app.model3.DiabetesType
import app.model3.Gender
import at.dalvinix.model.tags.AllergyTagModel
import at.dalvinix.model.tags.DrugTagModel
import at.dalvinix.model.tags.SpecialTagModel

class MedicalDataModel : BaseModel() {
    /**
     * specials, drugs and languages have no custom setter, so assigning them triggers no
     * notifyPropertyChanged, unlike the allergies list.
     */
    var specials: MutableList<SpecialTagModel> = ArrayList()

    var gender: Gender? = null
        set(gender) {
            field = gender
            notifyPropertyChanged(21)
        }

    var bloodGroup: BloodGroup? = null
        set(bloodGroup) {
            field = bloodGroup
            notifyPropertyChanged(11)
        }

    var allergies: MutableList<AllergyTagModel> = ArrayList()
        set(allergies) {
            field = allergies
            notifyPropertyChanged(2)
        }
    var drugs: MutableList<DrugTagModel> = ArrayList()

    var diabetes: DiabetesType? = null
        set(diabetes) {
            field = diabetes
            notifyPropertyChanged(15)
        }

    var bleeder: Boolean? = null
        set(bleeder) {
            field = bleeder
            notifyPropertyChanged(10)
        }

    var organDonor: Boolean? = null
        set(organDonor) {
            field = organDonor
            notifyPropertyChanged(37)
        }

    var weight: Double? = null
        set(weight) {
            field = weight
            notifyPropertyChanged(46)
        }

    var height: Double? = null
        set(height) {
            field = height
            notifyPropertyChanged(23)
        }
    var languages: MutableList<String> = ArrayList()

    var birthday: Long? = null
        set(birthday) {
            field = birthday
            notifyPropertyChanged(9)
        }

    /**
     * Checks the fields one by one and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedicalDataModel) return false
        // Tag lists match when their names match pair by pair in the same order. A reordered list
        // counts as different, and nothing on a tag other than its name is compared.
        if (allergies.map { it.name } != other.allergies.map { it.name }) return false
        if (birthday != other.birthday) return false
        if (bleeder != other.bleeder) return false
        if (bloodGroup != other.bloodGroup) return false
        if (diabetes != other.diabetes) return false
        if (drugs.map { it.name } != other.drugs.map { it.name }) return false
        if (gender != other.gender) return false
        if (height != other.height) return false
        // Languages use plain list equality, so order matters here too.
        if (languages != other.languages) return false
        if (organDonor != other.organDonor) return false
        if (specials.map { it.name } != other.specials.map { it.name }) return false
        if (weight != other.weight) return false
        // Identical medical data stored under a different remoteId, id or version is still not
        // equal.
        return remoteId == other.remoteId && id == other.id && version == other.version
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, and a null
     * field counts as 0. A field's position sets its weight: birthday's hash ends up multiplied by
     * 31^10, and weight's is added last without a multiplier.
     */
    override fun hashCode(): Int {
        var result = allergies.hashCode()
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (bleeder?.hashCode() ?: 0)
        result = 31 * result + (bloodGroup?.hashCode() ?: 0)
        result = 31 * result + (diabetes?.hashCode() ?: 0)
        result = 31 * result + drugs.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + languages.hashCode()
        result = 31 * result + (organDonor?.hashCode() ?: 0)
        result = 31 * result + specials.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }
}
