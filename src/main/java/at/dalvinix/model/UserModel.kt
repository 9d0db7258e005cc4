package at.dalvinix.model

import androidx.databinding.Bindable
import app.model3.Visibility

/**
 * Represents a user
 */
class UserModel : PublicUserModel() {

    /**
     * Gets or sets the email address of the user.
     */
    var email: String? = null

    /**
     * Gets or sets the emergency gateway id of the user.
     */
    var emergencyGatewayId: String? = null

    /**
     * Gets or sets a value indicating whether the user has accepted the marketing consent.
     */
    @get:Bindable
    @get:JvmName("getIsAcceptedMarketingConsent")
    @set:JvmName("setIsAcceptedMarketingConsent")
    @Bindable
    var isAcceptedMarketingConsent = false
        set(value) {
            field = value
            // The field id differs from the property name order; it must match the generated
            // binding id for isAcceptedMarketingConsent.
            notifyPropertyChanged(26)
        }

    /**
     * Gets or sets a value indicating whether the user has accepted the privacy policy.
     */
    var isAcceptedPrivacyPolicy = false

    /**
     * Gets or sets a value indicating whether the user has accepted the terms of use.
     */
    var isAcceptedTerms = false

    /**
     * Gets or sets a value indicating whether the user has activated the basic
     * crash detection feature.
     */
    var isBasicCalreTorActive = false

    /**
     * Gets or sets a value indicating whether the user prefers to use metric units.
     */
    var isMetricUnits = false

    /**
     * Gets the preferred language of the user. It can only be set to a non-null value.
     */
    @get:Bindable
    @Bindable
    var language: String? = null
        /**
         * The setter is private, so outside code has to use setLanguage, which takes only non-null
         * values and fires the binding notification.
         */
        private set

    /**
     * Once a language has been set it can no longer be reset to null from outside the class.
     */
    fun setLanguage(value: String) {
        language = value
        notifyPropertyChanged(30)
    }

    /**
     * Gets or sets the local path of the user image.
     */
    var localImageUrl: String? = null

    /**
     * Gets or sets a timestamp until which the user is a premium member.
     */
    var premiumUntil: Long? = null

    /**
     * Gets or sets a timestamp until which the user wants to submit the error logs.
     */
    var sendLogsUntil: Long? = null

    /**
     * Gets or sets the visibility of the user related data.
     */
    @get:Bindable
    @Bindable
    var visibility = Visibility.FRIENDS
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    /**
     * All profile and BaseModel fields are compared, but hashCode covers only the fields declared
     * in this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserModel
        if (email != other.email) return false
        if (language != other.language) return false
        if (isMetricUnits != other.isMetricUnits) return false
        if (localImageUrl != other.localImageUrl) return false
        if (premiumUntil != other.premiumUntil) return false
        if (sendLogsUntil != other.sendLogsUntil) return false
        if (emergencyGatewayId != other.emergencyGatewayId) return false
        if (isAcceptedMarketingConsent != other.isAcceptedMarketingConsent) return false
        if (isAcceptedPrivacyPolicy != other.isAcceptedPrivacyPolicy) return false
        if (isAcceptedTerms != other.isAcceptedTerms) return false
        if (isBasicCalreTorActive != other.isBasicCalreTorActive) return false
        if (country != other.country) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (picture != other.picture) return false
        if (displayName != other.displayName) return false
        if (visibility != other.visibility) return false
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Fields inherited from PublicUserModel and BaseModel, and visibility, are left out. Equal
     * objects still hash the same, because every hashed field is also compared in equals. For
     * example, two users with the same email and settings but different ids share a hash code
     * while being unequal.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, and a
        // null field contributes 0. For example, with only email set and hash h, the next step
        // gives 31·h plus the language hash.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + isMetricUnits.hashCode()
        result = 31 * result + (localImageUrl?.hashCode() ?: 0)
        result = 31 * result + (premiumUntil?.hashCode() ?: 0)
        result = 31 * result + (sendLogsUntil?.hashCode() ?: 0)
        result = 31 * result + (emergencyGatewayId?.hashCode() ?: 0)
        result = 31 * result + isAcceptedMarketingConsent.hashCode()
        result = 31 * result + isAcceptedPrivacyPolicy.hashCode()
        result = 31 * result + isAcceptedTerms.hashCode()
        result = 31 * result + isBasicCalreTorActive.hashCode()
        return result
    }
}
