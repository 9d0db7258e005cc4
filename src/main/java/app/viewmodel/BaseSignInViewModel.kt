package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import android.util.Patterns
import app.core.LoginService
import app.core.RemoteConfigService
import app.livedata.SingleLiveEvent
import app.navargs.ArrayNavArgs
import app.navargs.BaseNavArgs
import app.network.UiText
import app.service.ReferralService
import app.service.UserProfileService
import at.dalvinix.R
import at.dalvinix.dal.sync.ReferralSyncService
import at.dalvinix.dal.sync.UserSyncService
import at.dalvinix.login.EmailAccount
import at.dalvinix.login.FacebookAccount
import at.dalvinix.login.GoogleAccount
import at.dalvinix.login.SocialMediaAccountBase
import credential.SignInNavigation
import auth.AuthenticationService
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import permission.PermissionState

/**
 * What the register and sign-in screens share: the email and password fields with their
 * validation errors, the choice of the Google or Facebook provider (which the screen starts), the
 * busy state, and the events that navigate, show a message, finish the login or close the screen.
 */
abstract class BaseSignInViewModel(
    val authenticationService: AuthenticationService,
    val userService: UserProfileService,
    val userSyncService: UserSyncService,
    val loginService: LoginService,
    val referralService: ReferralService,
    val referralSyncService: ReferralSyncService,
    val remoteConfigService: RemoteConfigService
) : BaseViewModel() {

    override val permissionStatuses: HashMap<Int, HashMap<String, PermissionState>> = HashMap()

    val emailLive: MutableLiveData<String> = MutableLiveData()
    val passwordLive: MutableLiveData<String> = MutableLiveData()

    /** The error of each field, null while the field is fine. */
    val emailError: MutableLiveData<BaseNavArgs?> = MutableLiveData()
    val passwordError: MutableLiveData<BaseNavArgs?> = MutableLiveData()
    /**
     * Read-only views of the two error fields for the input layouts.
     */
    val emailLayoutState: LiveData<BaseNavArgs?> get() = emailError
    val passwordLayoutState: LiveData<BaseNavArgs?> get() = passwordError

    val backButtonVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /** True while a real (not anonymous) account is signed in. */
    val signedInState: MutableLiveData<Boolean> =
        MutableLiveData(authenticationService.isLoggedIn && !authenticationService.isAnonymous)

    /** Where a found account sends the user: the sign-in or the provider selection. */
    val navigationEvent: SingleLiveEvent<SignInNavigation> = SingleLiveEvent()
    /** The screen's navigation (the throttled events the models send) and its toast messages. */
    val navigationRequests: SingleLiveEvent<NavDirections> get() = throttledNavigationEvents
    val messageEvents: SingleLiveEvent<UiText> get() = toastMessages

    /** The provider id (Google or Facebook) whose login the screen starts. */
    val selectedProvider: SingleLiveEvent<String> = SingleLiveEvent()
    val loginFinished: SingleLiveEvent<Unit> = SingleLiveEvent()
    val closeViewEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setProcessing(processing: Boolean) {
        setLoading(processing)
    }

    /**
     * The account is signed in: a referral the user was invited by is accepted for it (the voucher
     * it brings is kept as the discount code), then the screen is told the login finished.
     */
    fun finishSignIn() {
        val referrerId = referralService.referrerId
        // Without a referrer there is nothing to accept, so the login finishes at once.
        if (referrerId == null) {
            completeSignIn()
            return
        }
        // completeSignIn runs on completion, so the login finishes whether accepting the referral
        // succeeds or fails. The code is stored only on success, and only when it is not null.
        referralSyncService.acceptReferral(referrerId)
            .addOnSuccessListener { voucherCode -> if (voucherCode != null) userService.storeDiscountCode(voucherCode) }
            .addOnCompleteListener { completeSignIn() }
    }

    private fun completeSignIn() {
        // Uses postValue, so this is callable from the task callbacks on any thread; observers see
        // the values later, on the main thread.
        setLoading(false)
        signedInState.postValue(true)
        loginFinished.postValue(Unit)
    }

    fun selectGoogleProvider() {
        selectedProvider.postValue(GoogleAuthProvider.PROVIDER_ID)
    }

    fun selectFacebookProvider() {
        selectedProvider.postValue(FacebookAuthProvider.PROVIDER_ID)
    }

    fun closeView() {
        closeViewEvent.postValue(Unit)
    }

    /** An email account of what the user typed. */
    fun createEmailAccount(): EmailAccount {
        val account = EmailAccount()
        // The email is trimmed but the password is not, so spaces in a password count.
        account.email = emailLive.value?.trim()
        account.password = passwordLive.value
        return account
    }

    /** The sign-in method id under which the identity provider lists an account of this kind. */
    fun getProviderName(account: SocialMediaAccountBase): String = when (account) {
        is GoogleAccount -> GoogleAuthProvider.PROVIDER_ID
        is FacebookAccount -> FacebookAuthProvider.PROVIDER_ID
        else -> EmailAuthProvider.PROVIDER_ID
    }

    /** Shows and returns the error of the email field; null when it holds an email address. */
    fun validateEmail(): BaseNavArgs? {
        val email = emailLive.value?.trim()
        val error = if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            ArrayNavArgs(R.string.alert_invalidemail_message) else null
        // Posted, so the field shows the error later, while the return value is available at once.
        emailError.postValue(error)
        return error
    }

    /** Shows and returns the error of the password field; null when it is long enough. */
    fun validatePassword(): BaseNavArgs? {
        val password = passwordLive.value
        // A null password fails. With a minimum of 6, "abcdef" passes and "abcde" fails.
        val error = if (password == null || password.length < MIN_PASSWORD_LENGTH)
            ArrayNavArgs(R.string.alert_invalidpassword_message) else null
        passwordError.postValue(error)
        return error
    }

    companion object {
        /** The shortest password the identity provider accepts. */
        const val MIN_PASSWORD_LENGTH = 6
    }
}
