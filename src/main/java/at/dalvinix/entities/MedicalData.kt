/*
 * Persisted medical profile whose scalar fields map to named columns, while allergies, drugs,
 * languages and special tags live in their own tables. Those four list fields are kept out of
 * persistence by Sugar's Ignore annotation, imported here as ChildRelation, and their getters
 * query rows whose MEDICAL_DATA column equals this record's id, so every read runs a fresh query.
 */
package at.dalvinix.entities

import at.dalvinix.entities.tags.AllergyTag
import at.dalvinix.entities.tags.DrugTag
import at.dalvinix.entities.tags.SpecialTag

import com.orm.SugarRecord

import com.orm.dsl.Ignore as ChildRelation
import com.orm.dsl.Column

import app.model3.BloodGroup
import app.model3.DiabetesType
import app.model3.Gender

class MedicalData : BaseSugarRecord(){
  @Column(name = "BIRTHDAY")
  var birthday: Long? = null

  @Column(name = "BLEEDER")
  var bleeder: Boolean? = null

  @Column(name = "BLOOD_GROUP")
  var bloodGroup: BloodGroup? = null

  @Column(name = "DIABETES")
  var diabetes: DiabetesType? = null

  @Column(name = "GENDER")
  var gender: Gender? = null

  @Column(name = "HEIGHT")
  var height: Double? = null

  @Column(name = "ORGAN_DONOR")
  var organDonor: Boolean? = null

  @Column(name = "USER")
  var user: User? = null

  @Column(name = "WEIGHT")
  var weight: Double? = null

  /**
   * Before the record has an id, the query argument is the text null.
   */
  @ChildRelation
  var allergies: MutableList<AllergyTag> = mutableListOf()
    get() = SugarRecord.find(AllergyTag::class.java, "MEDICAL_DATA=?", this.id.toString())

  @ChildRelation
  var drugs: MutableList<DrugTag> = mutableListOf()
    get() = SugarRecord.find(DrugTag::class.java, "MEDICAL_DATA=?", this.id.toString())

  /**
   * Returns just the language text of each matching Language row, in query order.
   */
  @ChildRelation
  var languages: MutableList<String> = mutableListOf()
    get() {
      val result = mutableListOf<String>()
      SugarRecord.find(Language::class.java, "MEDICAL_DATA=?", this.id.toString())
        .forEach {
          result.add(it.language)
        }
      return result
    }

  @ChildRelation
  var specials: MutableList<SpecialTag> = mutableListOf()
    get() = SugarRecord.find(SpecialTag::class.java, "MEDICAL_DATA=?", this.id.toString())
}
