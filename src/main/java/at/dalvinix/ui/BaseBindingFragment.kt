/*
 * Runs Google or Facebook sign-in for a screen and reacts to events from a sign-in view model.
 * onCreate registers a Facebook callback and, when Play Services are available, builds a Google
 * sign-in client. observeViewModel, which subclasses call, watches the view model's provider
 * choice to start a login flow, and also handles its navigation, message, login-finished and close
 * events. Login results come back through onActivityResult: request code 99 goes to the subclass's
 * onGoogleSignInResult, and a Facebook success goes to onFacebookLoginSuccess. viewModel and
 * binding are lateinit, so a subclass must assign them before observeViewModel runs or a Facebook
 * cancel or error arrives.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import analytics.ScreenNames
import analytics.ServiceScreenNames
import app.navigation.BasePermissionFragment
import app.viewmodel.BaseSignInViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * T is the sign-in view model whose LiveData streams drive the fragment, and R is the data-binding
 * class; this class assigns neither.
 */
abstract class BaseBindingFragment<T : BaseSignInViewModel, R : ViewDataBinding> : BasePermissionFragment() {
    companion object

    private val logger: Logger = LoggerFactory.getLogger(BaseBindingFragment::class.java)

    /**
     * Filled by injection; this class itself never reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    protected open lateinit var viewModel: T
    protected open lateinit var binding: R
    /**
     * Stays null until setupGoogleSignIn finds Play Services available; while it is null,
     * startGoogleLogin does nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Created once in onCreate; onActivityResult must forward to this same instance for the
     * registered Facebook callback to fire.
     */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * Returns true only when the check reports SUCCESS. Any other code is logged and sent as an
     * analytics error event, and a missing context or a thrown exception yields false.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        try {
            val context = this.context ?: return false
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
            if (resultCode != ConnectionResult.SUCCESS) {
                logger.warn("GooglePlayService not available on device! ResultCode: $resultCode")

                // Tracking failures are caught here so they cannot change the result returned
                // below.
                try {
                    tracker.send(
                        HitBuilders.EventBuilder()
                            .setCategory(ServiceScreenNames.loginScreenName)
                            .setAction(ScreenNames.errorScreenName)
                            .setLabel("GooglePlayService not available: $resultCode")
                            .build()
                    )
                } catch (e: java.lang.Exception) {
                    logger.error("Error on analytics tracking for no available google play services!", e)
                }
            }
            return (resultCode == ConnectionResult.SUCCESS)
        } catch (e: Exception) {
            logger.error("Error on checking for Google Play Services!", e)
        }
        return false
    }

    /**
     * Calls the subclass hook only when services are unavailable; otherwise it does nothing.
     */
    fun checkPlayServices() {
        val isAvailable = isGooglePlayServicesAvailable()
        if (!isAvailable) {
            onPlayServicesUnavailable()
        }
    }

    abstract fun onPlayServicesUnavailable()

    /**
     * Asks only for the public_profile and email read permissions; the outcome arrives through
     * onActivityResult and the callback registered in setupFacebookLogin.
     */
    private fun startFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            listOf("public_profile", "email")
        )
    }

    private fun startGoogleLogin() {
        // The interactive sign-in intent is launched once the silent attempt completes, whatever
        // that attempt's outcome; its result returns with request code 99.
        googleSignInClient?.silentSignIn()?.addOnCompleteListener { task ->
            val signInIntent = googleSignInClient?.signInIntent
            startActivityForResult(signInIntent!!, 99)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both setups run before any view exists, so the login clients are ready by the time
        // observeViewModel can react to a provider selection.
        setupFacebookLogin()
        setupGoogleSignIn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The Facebook manager receives every result and acts only on its own request codes, so
        // Google results pass through it.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code of the Google sign-in intent
        if (requestCode == 99) {
            // data can be null, for example when the user backs out, so the subclass has to handle
            // a missing intent.
            onGoogleSignInResult(data)
        }
    }

    /**
     * Call this only after the view exists, since every observer is bound to viewLifecycleOwner,
     * and after viewModel is assigned.
     */
    open fun observeViewModel() {
        viewModel.navigationRequests.observe(viewLifecycleOwner, Observer { navDirections ->
            if (navDirections != null) {
                findNavController().navigate(navDirections)
            }
        })

        viewModel.messageEvents.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                // The message is resolved against the host activity, so an activity must be
                // attached when it is delivered.
                Toast.makeText(context, message.resolve(requireActivity()), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.selectedProvider.observe(viewLifecycleOwner, Observer { provider ->
            when (provider) {
                GoogleAuthProvider.PROVIDER_ID -> startGoogleLogin()
                FacebookAuthProvider.PROVIDER_ID -> startFacebookLogin()
            }
        })

        viewModel.loginFinished.observe(viewLifecycleOwner, Observer {
            // Single-top launch stops a second copy of the destination from being stacked if it is
            // already on top.
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(at.dalvinix.R.anim.nav_default_enter_anim)
                .setExitAnim(at.dalvinix.R.anim.nav_default_exit_anim)
                .setPopEnterAnim(at.dalvinix.R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(at.dalvinix.R.anim.nav_default_pop_exit_anim)
                .build()
            // Navigation uses the activity's host_fragment controller rather than this fragment's.
            // The activity is then finished, which removes it from the back stack.
            Navigation.findNavController(requireActivity(), at.dalvinix.R.id.host_fragment)
                .navigate(at.dalvinix.R.id.navigation_activity, null, navOptions)

            requireActivity().finish()
        })

        // Finishes the host activity without navigating anywhere.
        viewModel.closeViewEvent.observe(viewLifecycleOwner, Observer {
            logger.debug("Close event received.")
            requireActivity().finish()
        })
    }

    /**
     * Subclass hooks: the Google result intent, which may be null, and the token from a successful
     * Facebook login.
     */
    abstract fun onGoogleSignInResult(data: Intent?)
    abstract fun onFacebookLoginSuccess(accessToken: AccessToken)

    private fun setupFacebookLogin() {
        // The callback is registered on the LoginManager singleton with this fragment's manager.
        // Success hands the token to the subclass, while cancel and error only clear the loading
        // state.
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    onFacebookLoginSuccess(loginResult.accessToken)
                    logger.info("Facebook-Login success")
                }

                override fun onCancel() {
                    logger.info("Facebook-Login cancelled")
                    viewModel.setLoading(false)
                }

                override fun onError(error: FacebookException) {
                    logger.info("Facebook-Login error")
                    logger.error(error.message)
                    viewModel.setLoading(false)
                }
            })
    }

    private fun setupGoogleSignIn() {
        // The null check keeps an existing client on repeated calls; without Play Services the
        // client stays null and Google login cannot start.
        if (isGooglePlayServicesAvailable() && googleSignInClient == null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val options = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build()

            // Build a GoogleSignInClient with the options specified above.
            googleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
        }
    }
}
