/*
 * Stores one language name per row, linked to its owner through the medicalData id.
 */
package at.dalvinix.entities

import com.orm.SugarRecord

import com.orm.dsl.Column

class Language : SugarRecord() {
    @Column(name = "LANGUAGE")
    var language: String = ""

    @Column(name = "MEDICAL_DATA")
    var medicalData: Long? = null
}
