/*
 * Persisted place record holding optional city, location text and postcode columns, each nullable.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class LocationData : BaseSugarRecord() {
    @Column(name = "CITY")
    var city: String? = null

    @Column(name = "LOCATION")
    var location: String? = null

    @Column(name = "POSTCODE")
    var postcode: String? = null
}
