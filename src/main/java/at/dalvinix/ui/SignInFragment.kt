/*
 * Inflates the sign-in layout and binds it to an activity-scoped SignInViewModel. It then does
 * three things in this order: registers observers, copies the email and password arguments into
 * the view model, and checks Play Services. The overridden Facebook and Google callbacks turn a
 * provider result into a FacebookAccount or GoogleAccount and pass it to the view model's sign-in;
 * a failed Google result only clears the loading flag. The play-services callback hides the forgot
 * button.
 */
package at.dalvinix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentSigninBinding
import app.navigation.SignInFragmentArgs
import app.viewmodel.SignInViewModel
import at.dalvinix.login.FacebookAccount
import at.dalvinix.login.GoogleAccount
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.Auth

/**
 * Sign-in screen of the authentication activity: prefills the credentials it was opened with,
 * hands the Google and Facebook results to the view model and hides the keyboard while signing in.
 */
class SignInFragment : BaseBindingFragment<SignInViewModel, FragmentSigninBinding>() {

    /**
     * Read lazily from the fragment arguments the first time it is used.
     */
    val navArgs: SignInFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSigninBinding.inflate(inflater, container, false)
        val v = binding.root
        // Activity-scoped like the register screen, so the entered email and password survive
        // switching between the two screens.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SignInViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        observeViewModel()
        // Prefilling runs after the view model is assigned and bound, so the copied values appear
        // in the fields.
        prefillFields()
        checkPlayServices()
        return v
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner, Observer { hideKeyboard(it) })
    }

    override fun onFacebookLoginSuccess(accessToken: AccessToken) {
        // The Graph "me" request uses the SDK's current token, while the account is built with the
        // token passed in, together with the user object the request returns.
        val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { `object`, _ ->
            viewModel.signInWithFacebook(FacebookAccount(accessToken, `object`))
        }
        val parameters = Bundle()
        // Limits the fields the Graph request returns to id, link and email.
        parameters.putString("fields", "id,link,email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onGoogleSignInResult(data: Intent?) {
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        if (result.isSuccess) {
            viewModel.signInWithGoogle(GoogleAccount(result.signInAccount))
        } else {
            // A failed result leads to no sign-in call, so only the loading flag is cleared.
            viewModel.setLoading(false)
        }
    }

    override fun onPlayServicesUnavailable() {
        binding.forgotButton.visibility = View.GONE
    }

    private fun prefillFields() {
        // navArgs throws when the fragment has no arguments, so it is read only when arguments
        // exist; a null email or password leaves the view model's value as it is.
        if (arguments != null) {
            navArgs.email?.let { viewModel.emailLive.value = it }
            navArgs.password?.let { viewModel.passwordLive.value = it }
        }
    }

    private fun hideKeyboard(isLoading: Boolean?) {
        // The keyboard is hidden only when loading turns true; false or null leaves it alone.
        if (isLoading == true) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.coordinatorLayout.windowToken, 0)
        }
    }
}
