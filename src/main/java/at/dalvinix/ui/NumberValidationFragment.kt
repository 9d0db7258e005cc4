/*
 * Runs phone-number verification inside a fragment that reacts to events from a
 * PhoneValidationViewModel shared across the activity. A country index from intEvents triggers a
 * runtime permission request. A permissionGranted event opens a dialog prefilled from the SIM,
 * where the number is normalised to E.164 with libphonenumber and handed to the view model. Later
 * events reveal the code-entry area, check and submit the code, and save the number and its
 * verified flag through PhoneNumberValidator. The title colour is then refreshed from that saved
 * state. onCreateView must assign viewModel before populateCountryInfo and the observers run,
 * since both read it.
 */
package at.dalvinix.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType.TYPE_CLASS_PHONE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentNumberValidationBinding
import permission.PermissionHelper
import permission.PermissionState
import phone.PhoneNumberValidator
import app.viewmodel.PhoneValidationViewModel
import analytics.UserProperties
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import at.dalvinix.R
import java.util.Locale
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NumberValidationFragment : BaseNavigationFragment() {
  val logger: Logger = LoggerFactory.getLogger(NumberValidationFragment::class.java)

  /**
   * Must be injected before onCreateView, because the ViewModelProvider there builds the view
   * model with it.
   */
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: PhoneValidationViewModel
  private lateinit var binding: FragmentNumberValidationBinding

  override fun initViews() {
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_number_validation, container, false)
    val view = binding.root
    // Scoped to requireActivity, so other fragments of the same activity get this same view model,
    // and it outlives this fragment's view.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
      .get(PhoneValidationViewModel::class.java)
    // Without a lifecycle owner, LiveData expressions in the bound layout would not update the
    // views.
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)
    // Records the current grant state of every permission before the observers start, so the view
    // model and layout begin from real values.
    populateCountryInfo()
    observeViewModel()
    return view
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray
  ) {
    try {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      // Any other request code is ignored here. In that case the permission states are not
      // refreshed and no request follows.
      if (requestCode == 2115) {
        populateCountryInfo()
        if (viewModel.hasPhonePermission()) {
          viewModel.requestPhonePermission()
        } else {
          logger.warn("User declined permissions to request number validation code.")
        }
      }
    } catch (e: Exception) {
      logger.error(
        "Error onRequestPermissionsResult! Can't request number validation code due to error on permission request.",
        e
      )
    }
  }

  private fun requestVerificationPermissions(countryIndex: Int) {
    // Index 0 stands for no country. A null position from intEvents also maps to 0, so nothing is
    // requested.
    if (countryIndex == 0) return
    try {
      // The !! throws when the index has no entry. The catch below logs it instead of crashing.
      // The map's keys are the permission names, and the index doubles as the request code.
      val statusMap: HashMap<String, PermissionState> = viewModel.permissionStatuses[countryIndex]!!
      val permissions = statusMap.keys.toTypedArray()
      requestPermissions(permissions, countryIndex)
    } catch (e: Exception) {
      logger.error("Error onRequestPermission!", e)
    }
  }

  private fun showPhoneNumberDialog() {
    val builder = MaterialAlertDialogBuilder(requireContext())
    builder.setTitle(R.string.premium_validatenumber_header)
    // Needs the fragment to be attached: with a null activity the non-null cast throws.
    val telephonyManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The SIM may report no number, in which case the field starts empty and only the hint shows.
    val phoneNumber = telephonyManager.line1Number
    val countryCode = telephonyManager.simCountryIso
    // Set up the input
    val input = EditText(activity)
    input.inputType = TYPE_CLASS_PHONE
    input.setText(phoneNumber)
    input.hint = "+49 432...."
    builder.setView(input)
    // Set up the buttons
    builder.setPositiveButton(R.string.general_ok) { _: DialogInterface?, _: Int ->
      val numberStr = input.text.toString()
      val numberUtil = PhoneNumberUtil.getInstance()
      try {
        // The SIM country ISO code (for example "at") is uppercased to the region form "AT".
        // Numbers typed without a leading + are read as national numbers of that region, while a
        // leading + overrides it.
        val regionCode = countryCode.uppercase(Locale.getDefault())
        val numberProto = numberUtil.parse(numberStr, regionCode)
        val numberF = numberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
        // An unparsable or invalid number is raised as a NumberParseException, so both failures
        // end in the same toast below.
        if (numberUtil.isValidNumber(numberProto) && numberF.startsWith("+")) {
          viewModel.requestValidationCode(numberF)
        } else {
          throw NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "Invalid phone number")
        }
      } catch (e: NumberParseException) {
        logger.warn("Error parsing phone number", e)
        Toast.makeText(activity,  R.string.alert_novalidnumberformat, Toast.LENGTH_LONG).show()
      }
    }
    builder.setNegativeButton(
      R.string.general_cancel
    ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
    builder.show()
  }

  private fun showCodeEntry() {
    binding.mButtonThird?.visibility = View.GONE
    binding.mContainer?.visibility = View.VISIBLE
  }

  /**
   * For each country entry and each permission name it holds, stores the live result of
   * PermissionHelper.checkPermission.
   */
  fun populateCountryInfo() {
    for ((key1, value) in viewModel.permissionStatuses) {
      for ((key, _) in value) {
        viewModel.putPermissionStatus(key1, key, PermissionHelper.checkPermission(requireActivity(), key))
      }
    }
  }

  fun observeViewModel() {
    // Null events are skipped, so a cleared value never triggers navigation.
    viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { navId: NavDirections? ->
      if (navId == null) return@observe
      findNavController().navigate(navId)
    }
    viewModel.toastMessages.observe(viewLifecycleOwner) { event ->
      if (event == null) return@observe
      val context = requireContext()
      Toast.makeText(activity, event.resolve(context), Toast.LENGTH_LONG).show()
    }
    // A null position becomes 0, which requestVerificationPermissions treats as "nothing to
    // request".
    viewModel.intEvents.observe(viewLifecycleOwner) { countryPosition: Int? ->
      logger.debug("Request permissions to verify phone number")
      requestVerificationPermissions(countryPosition ?: 0)
    }
    viewModel.permissionGranted.observe(viewLifecycleOwner) {
      logger.debug("Request code event received!")
      showPhoneNumberDialog()
    }
    viewModel.navigateToCodeEntry.observe(viewLifecycleOwner) {
      logger.debug("Show enter code event received")
      showCodeEntry()
    }
    viewModel.verificationDone.observe(viewLifecycleOwner) {
      logger.debug("Validate code event received")
      validateCode()
    }
    // Saves the number and code from the view model as verified, then refreshes the title. It then
    // reports the validated flag from applicationService to analytics and leaves the screen.
    viewModel.numberVerified.observe(viewLifecycleOwner) {
      logger.debug("Update validation event received")
      val phoneNumberValidator = PhoneNumberValidator.getInstance(activity)
      phoneNumberValidator.verified = true
      phoneNumberValidator.phoneNumber = viewModel.phoneNumber.value
      phoneNumberValidator.validationCode = viewModel.validationCode.value
      PhoneNumberValidator.save(activity, phoneNumberValidator)
      updateVerificationStatus()
      firebaseAnalyticsTracker.setUserProperty(UserProperties.numberValidated, applicationService.isNumberValidated().toString())
      findNavController().popBackStack()
    }
    // Saves the submitted number as unverified, so the title shows the unverified colour until a
    // code is confirmed.
    viewModel.numberSubmitted.observe(viewLifecycleOwner) { number: String? ->
      logger.debug("Save number event received.")
      val phoneNumberValidator = PhoneNumberValidator.getInstance(activity)
      phoneNumberValidator.phoneNumber = number
      phoneNumberValidator.verified = false
      PhoneNumberValidator.save(activity, phoneNumberValidator)
      updateVerificationStatus()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateVerificationStatus()
  }

  override fun initListeners() {
    val toolbar = binding.numberValidationAppbar.toolbar
    toolbar.setupWithNavController(findNavController())
  }

  /**
   * Reads the saved PhoneNumberValidator rather than the view model, so the title reflects what
   * has been stored.
   */
  private fun updateVerificationStatus() {
    val phoneNumberValidator = PhoneNumberValidator.getInstance(activity)
    if (phoneNumberValidator.verified) {
      // The verified header is followed, on a new line, by the stored number.
      binding.mTitle.text = resources.getString(R.string.premium_verifiednumber_header) + "\n" +
              phoneNumberValidator.phoneNumber
      binding.mTitle.setTextColor(Color.parseColor("#00CC00"))
    } else {
      binding.mTitle.setTextColor(Color.RED)
    }
  }

  private fun validateCode() {
    val numberValidator: PhoneNumberValidator = PhoneNumberValidator.getInstance(activity)
    // A stored number that is null or shorter than 3 characters counts as not yet requested.
    if (numberValidator.phoneNumber == null ||
      numberValidator.phoneNumber!!.length < 3
    ) {
      Toast.makeText(activity, R.string.alert_requestcode, Toast.LENGTH_LONG).show()
    }
    val text = binding.mInputField.getText()!!
    val code = text.toString()
    // Only codes of exactly 6 characters pass this check.
    if (code.isEmpty() || code.length != 6) {
      Toast.makeText(activity, R.string.alert_codetoshort, Toast.LENGTH_LONG).show()
    }
    viewModel.verifyCode()
  }
}
