package at.dalvinix.login

import app.model3.Gender
import java.io.Serializable

abstract class SocialMediaAccountBase: Serializable {

    /**
     * All fields start null and are filled in after construction.
     */
    var accountId: Long? = null
    var externalId: String? = null
    var userName: String? = null
    var displayName: String? = null
    var profile: Gender? = null
    var secret: String? = null
    var accessToken: String? = null

    /**
     * Accepts the image and keeps nothing from it.
     */
    fun setPlaceholder(image: String?) {}
}
