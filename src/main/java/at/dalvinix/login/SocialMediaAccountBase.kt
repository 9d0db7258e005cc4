/*
 * Serializable base holding profile data from an external login: identifiers, auth token, name,
 * email, gender and birthday, all nullable and unset by default.
 */
package at.dalvinix.login

import app.model3.Gender
import java.io.Serializable

abstract class SocialMediaAccountBase: Serializable {

    var birthday: Long? = null
    var externalId: String? = null
    var firstName: String? = null
    var authToken: String? = null
    var gender: Gender? = null
    var lastName: String? = null
    var emailAddress: String? = null

    fun setPlaceholder(image: String?) {}
}
