/*
 * Medical profile payload; the numeric fields start at 0 and the flags at false, while allergies,
 * languages, drugs and special are nullable strings.
 */
package at.dalvinix.gateway.dto

class MedicalData {
    var birthday: Long = 0
    var sex: Int = 0
    var weight: Int = 0
    var height: Int = 0
    var bloodgroup: Int = 0
    var isDiabetes: Boolean = false
    var allergies: String? = null
    var languages: String? = null
    var drugs: String? = null
    var special: String? = null
    var isOrganDonor: Boolean = false
}
