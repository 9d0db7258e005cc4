/*
 * User payload with id, name, number and language, plus nested optional MedicalData.
 */
package at.dalvinix.gateway.dto

class UserData {
    var id: String? = null
    var name: String? = null
    var number: String? = null
    var language: String? = null
    var medicalData: MedicalData? = null
}
