/*
 * Drives the registration screen on top of BaseBindingFragment, which supplies the view-model
 * factory and the social sign-in hooks overridden here. onCreateView binds an activity-scoped
 * RegisterViewModel, wires the observers, copies navigation arguments into the email and password
 * fields, and checks Play Services. Facebook and Google results are turned into account objects
 * and handed to the view model. The view model reports outcomes back through LiveData: loading
 * hides the keyboard, prefilledEmail shows a snackbar, and sign-in conflicts show a snackbar whose
 * action redirects to sign-in.
 */
package at.dalvinix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import at.dalvinix.R
import at.dalvinix.login.FacebookAccount
import at.dalvinix.login.GoogleAccount
import credential.ProviderSelectionNavigation
import credential.SignInNavigation
import credential.UserExistsForEmailError
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.Auth
import com.google.android.material.snackbar.Snackbar
import app.databinding.FragmentRegisterBinding
import app.navigation.RegisterFragmentArgs
import org.json.JSONObject
import org.slf4j.LoggerFactory
import app.ui.styleSnackbar
import app.viewmodel.RegisterViewModel2 as RegisterViewModel

class RegisterFragment : BaseBindingFragment<RegisterViewModel, FragmentRegisterBinding>() {

    private val log = LoggerFactory.getLogger(RegisterFragment::class.java)
    val navArgs: RegisterFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and viewModel are not declared here, so these assignments fill properties of
        // BaseBindingFragment; both must be set before observeViewModel runs.
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        val v = binding.root
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RegisterViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        onViewInitialized()

        observeViewModel()
        prefillFields()
        checkPlayServices()
        return v
    }

    override fun onFacebookLoginSuccess(accessToken: AccessToken) {
        // The Graph request uses the SDK's current access token, while the callback receives the
        // token passed in; executeAsync returns at once, and handleFacebookProfile runs when the
        // response arrives.
        val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()
        ) { `object`, response ->
            handleFacebookProfile(accessToken, `object`, response)
        }
        val parameters = Bundle()
        // Limits the returned profile to id, link and email.
        parameters.putString("fields", "id,link,email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onGoogleSignInResult(data: Intent?) {
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

        // On failure only the loading flag is cleared; on success the account is wrapped and
        // passed to the view model for checking.
        if (result.isSuccess) {
            viewModel.checkGoogleAccount(GoogleAccount(result.signInAccount))
        } else {
            viewModel.setLoading(false)
        }
    }

    fun onViewInitialized() {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The keyboard is hidden only when loading turns true; false or null leaves it as it is.
        viewModel.loading.observe(viewLifecycleOwner, Observer { hideKeyboard(it) })
        // Each emitted email shows an indefinite snackbar whose text and action label are both
        // that value, with null shown as an empty string.
        viewModel.prefilledEmail.observe(viewLifecycleOwner, Observer { showSnackbar(it) })
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { handleAuthError(it) })
    }

    override fun onPlayServicesUnavailable() {
        binding.nextButton.visibility = View.GONE
    }

    private fun prefillFields() {
        // navArgs reads the fragment arguments and throws when there are none, so this guard skips
        // prefilling when the fragment was opened without arguments.
        if (arguments != null) {
            viewModel.emailLive.value = navArgs.email
            viewModel.passwordLive.value = navArgs.password
        }
    }

    private fun hideKeyboard(isLoading: Boolean?) {
        if (isLoading == true) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.formRoot.windowToken, 0)
        }
    }

    private fun showSnackbar(message: String?) {
        Snackbar.make(binding.formRoot, message ?: "", Snackbar.LENGTH_INDEFINITE)
            .setAction(message ?: "") { handleSnackbarAction(it) }
            .show()
    }

    private fun handleSnackbarAction(v: View?) {
        Toast.makeText(requireActivity(), "Hallo Welt", Toast.LENGTH_SHORT).show()
    }

    private fun handleAuthError(signInError: SignInNavigation?) {
        // Only the two conflict types get a snackbar; any other SignInNavigation value, or null,
        // is ignored.
        if (signInError is UserExistsForEmailError) {
            log.info("UserExistsForEmailError received!")
            Snackbar.make(
                binding.formRoot, getString(R.string.alert_emailinuse_message),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                // Raising maxLines lets the longer conflict message show in full inside the
                // snackbar.
                view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = 5
                setAction(getString(R.string.login_signin)) {
                    redirectToSignInForEmailError(signInError, it)
                }
                show()
                styleSnackbar(requireContext())
            }

        } else if (signInError is ProviderSelectionNavigation) {
            log.info("UserExistsForEmailWithDifferentProviderError received!")
            // The message format receives signInMethod first and email second, filling its
            // placeholders in that order.
            Snackbar.make(
                binding.formRoot,
                java.lang.String.format(
                    getString(R.string.alert_emailinuseredirectprovider_message),
                    signInError.signInMethod,
                    signInError.email
                ),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = 5
                setAction(getString(R.string.login_signin)) {
                    redirectToSignInForProviderError(signInError, it)
                }
                show()
                styleSnackbar(requireContext())
            }
        }
    }

    /**
     * Both redirect handlers forward the same email, password and sign-in method, so either
     * conflict ends in the same view-model call.
     */
    private fun redirectToSignInForEmailError(error: UserExistsForEmailError, v: View) {
        viewModel.onRedirectToSignIn(error.email, error.password, error.signInMethod)
    }

    private fun redirectToSignInForProviderError(error: ProviderSelectionNavigation, v: View) {
        viewModel.onRedirectToSignIn(error.email, error.password, error.signInMethod)
    }

    private fun handleFacebookProfile(
        accessToken: AccessToken,
        `object`: JSONObject?,
        response: GraphResponse?
    ) {
        // The profile JSON may be null and is passed on unchanged together with the token.
        viewModel.checkFacebookAccount(FacebookAccount(accessToken, `object`))
    }


}
