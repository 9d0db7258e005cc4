/*
 * Open persisted profile with nullable country, display name, first and last name and picture
 * columns; because the class is open, subclasses inherit these columns.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

open class PublicUser : BaseSugarRecord() {
    @Column(name = "COUNTRY")
    var country: String? = null
    @Column(name = "DISPLAY_NAME")
    var displayName: String? = null
    @Column(name = "FIRST_NAME")
    var firstName: String? = null
    @Column(name = "LAST_NAME")
    var lastName: String? = null
    @Column(name = "PICTURE")
    var picture: String? = null
}
