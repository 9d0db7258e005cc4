/*
 * Edits a medical profile stored in a MedicalProfileViewModel shared with the host activity.
 * onCreateView binds the layout, and observeViewModel sends each LiveData event to a companion
 * handler, which opens a picker, navigates, asks for permissions or starts the camera. Picker
 * choices are written as text into binding.headerSection fields, while four DynamicListView lists
 * are filled through add-item dialogs wired in onViewCreated. onPause copies those lists into the
 * view model, saves and syncs, and sends a local broadcast when that succeeds. launchCamera and
 * onActivityResult share photoFile, so the file must exist before the camera intent starts.
 */
package at.dalvinix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import at.dalvinix.R
import at.dalvinix.model.tags.AllergyTagModel
import at.dalvinix.model.tags.DrugTagModel
import at.dalvinix.model.tags.SpecialTagModel
import at.dalvinix.ui.view.DynamicListView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.FragmentMedicalDataBinding
import app.ui.DateHelper
import dialog.ItemPickerDialog
import app.ui.dialog.OnItemSelectedListener
import app.util2.ImagePicker
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.slf4j.LoggerFactory
import permission.PermissionHelper
import app.viewmodel.MedicalProfileViewModel

/**
 * Takes its view model factory by injection and relies on BaseNavigationFragment for toolbar setup
 * through setupToolbar.
 */
class MedicalDataFragment : BaseNavigationFragment() {

    // region Special
    private val logger = LoggerFactory.getLogger(MedicalDataFragment::class.java)

    // endregion
    // region Fields
    private lateinit var viewModel: MedicalProfileViewModel
    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentMedicalDataBinding

    /**
     * Set by launchCamera and read back in onActivityResult to decode the captured image; it stays
     * null if file creation fails on the first attempt.
     */
    private var photoFile: File? = null

    /**
     * Must be injected before onCreateView runs, since onCreateView passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // endregion
    // region Methods
    private fun setupAllergies() {
        // Each tap on the list's add control builds a fresh dialog with one text field; the text
        // reaches the view model only later, in onPause.
        binding.headerSection.allergies.setAddItemClickListener(object : DynamicListView.AddItemClickListener {
            override fun onAddItemClick() {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.general_allergies)
                val input = AppCompatEditText(requireContext())
                builder.setView(input)
                builder.setPositiveButton(R.string.general_ok) { _, _ ->
                    val value = input.text.toString()
                    // Empty text is ignored, but text with only spaces, such as " ", is not empty
                    // and is added unchanged.
                    if (value.isNotEmpty()) {
                        binding.headerSection.allergies.addItem(value)
                    }
                }
                // Cancel closes the dialog and adds nothing.
                builder.setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.cancel() }
                builder.show()
            }
        })
    }

    private fun setupDrugs() {
        // Same flow as the allergies list, but accepted text goes into the drugs list.
        binding.headerSection.drugs.setAddItemClickListener(object : DynamicListView.AddItemClickListener {
            override fun onAddItemClick() {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.general_drugs)
                val input = AppCompatEditText(requireContext())
                builder.setView(input)
                builder.setPositiveButton(R.string.general_ok) { _, _ ->
                    val value = input.text.toString()
                    if (value.isNotEmpty()) {
                        binding.headerSection.drugs.addItem(value)
                    }
                }
                builder.setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.cancel() }
                builder.show()
            }
        })
    }

    private fun setupCountries() {
        // The add control of the languages list opens a searchable picker of display language
        // names from viewModel.languages, or an empty list while that LiveData holds no value.
        binding.headerSection.languages.setAddItemClickListener(object : DynamicListView.AddItemClickListener {
            override fun onAddItemClick() {
                val dialog = ItemPickerDialog<String>(requireContext())
                dialog.setItems(viewModel.languages.value ?: emptyList())
                dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
                    override fun onItemSelected(item: String, pos: Int) {
                        // Finds the first available locale whose display language equals the
                        // picked name and whose code has two letters. For example, "German" shown
                        // in an English locale maps to "de". If no locale matches, first throws
                        // NoSuchElementException.
                        val mLocale = Locale.getAvailableLocales().first { it.displayLanguage == item && it.language.length == 2 }
                        val iso2Language = mLocale.language
                        // The list stores the two-letter code, not the displayed name, and onPause
                        // passes these strings to setLanguages unchanged.
                        binding.headerSection.languages.addItem(iso2Language)
                    }
                })
                dialog.enableSearch()
                dialog.show()
            }
        })
    }

    private fun setupOtherInformation() {
        // Entries typed here become SpecialTagModel items when onPause runs.
        binding.headerSection.otherInformation.setAddItemClickListener(object : DynamicListView.AddItemClickListener {
            override fun onAddItemClick() {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.general_otherinformation)
                val input = AppCompatEditText(requireContext())
                builder.setView(input)
                builder.setPositiveButton(R.string.general_ok) { _, _ ->
                    val value = input.text.toString()
                    if (value.isNotEmpty()) {
                        binding.headerSection.otherInformation.addItem(value)
                    }
                }
                builder.setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.cancel() }
                builder.show()
            }
        })
    }

    /**
     * Open dialog for taking a picture with camera of the device.
     */
    private fun launchCamera() {
        try {
            // If createImageFile throws IOException, the error is logged and photoFile keeps its
            // earlier value, which is null on a first attempt.
            photoFile = ImagePicker.createImageFile(requireActivity())
        } catch (ex: IOException) {
            logger.error("Error on creating image file.", ex)
        }

        // The intent is built from whatever photoFile holds at this point, even when that is null.
        val cameraIntent = ImagePicker.createPickerIntent(activity, photoFile, false)

        // start external intent for taking picture
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
    }

    /**
     * The request id is a key into viewModel.permissionStatuses, whose inner keys are permission
     * names. The answer comes back in onRequestPermissionsResult with the same id.
     */
    private fun requestImagePermissions(requestId: Int) {
        // MISSING (0) arrives when onPermissionRequestEvent got a null event value, so no request
        // is made.
        if (requestId == MISSING) {
            return
        }

        try {
            // If no entry exists for the id, permissions is null, the !! below throws, and the
            // catch logs the error without sending any request.
            val permissions = viewModel.permissionStatuses[requestId]?.keys?.toTypedArray()
            requestPermissions(permissions!!, requestId)
        } catch (ex: Exception) {
            logger.error("Error onRequestPermission!", ex)
        }
    }

    private fun showBirthdayPicker() {
        // Requires medicalData to hold a value; otherwise !! throws here, outside any try block.
        val medicalData = viewModel.medicalData.value!!
        // The birthday is held as epoch milliseconds; when it is null, the picker opens on the
        // current day.
        val date = Date(medicalData.birthday
                ?: System.currentTimeMillis())

        // The chosen date goes to onBirthdayDateSet, which only fills the birthday text field and
        // does not change the view model.
        DateHelper
            .makeDatePicker(
                activity,
                { view, year, monthOfYear, dayOfMonth -> onBirthdayDateSet(this, view, year, monthOfYear, dayOfMonth) },
                date)
            .show()
    }

    private fun showBleederPicker() {
        // Lists viewModel.allergyTitles and writes the chosen title into the bleeder field as
        // plain text.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setTitle(R.string.general_bleeder)
        dialog.setItems(viewModel.allergyTitles)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.bleeder.setText(item)
            }
        })
        dialog.show()
    }

    /**
     * Show a picker for the blood group. Force user to pick one of the listed values.
     */
    private fun showBloodGroupPicker() {
        // Options come from viewModel.drugTitles, and the choice is written into the bloodGroup
        // field.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setTitle(R.string.general_bloodgroup)
        dialog.setItems(viewModel.drugTitles)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.bloodGroup.setText(item)
            }
        })
        dialog.show()
    }

    private fun showCountryPicker() {
        // Searchable picker filled from the countries LiveData, or an empty list while that
        // LiveData has no value; the chosen name goes into the country field.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setItems(viewModel.countries.value ?: emptyList())
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.country.setText(item)
            }
        })
        dialog.enableSearch()
        dialog.show()
    }

    private fun showDiabetesPicker() {
        // Options come from viewModel.diabetesTitles, and the choice is written into the diabetes
        // field.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setTitle(R.string.general_diabetes)
        dialog.setItems(viewModel.diabetesTitles)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.diabetes.setText(item)
            }
        })
        dialog.show()
    }

    /**
     * Show a picker for the gender. Force user to pick one of the listed values.
     */
    private fun showGenderPicker() {
        // Options come from viewModel.diseaseTitles, and the choice is written into the gender
        // field.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setTitle(R.string.general_gender)
        dialog.setItems(viewModel.diseaseTitles)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.gender.setText(item)
            }
        })
        dialog.show()
    }

    private fun showOrganDonorPicker() {
        // Options come from viewModel.specialTitles, and the choice is written into the organDonor
        // field.
        val dialog = ItemPickerDialog<String>(requireContext())
        dialog.setTitle(R.string.general_organdonor)
        dialog.setItems(viewModel.specialTitles)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, pos: Int) {
                binding.headerSection.organDonor.setText(item)
            }
        })
        dialog.show()
    }

    /**
     * Sends a local broadcast with an Intent that medical data are updated.
     */
    private fun sendUpdateBroadcast() {
        logger.debug("Sending medical data update broadcast.")
        // Receivers must register for exactly this action with LocalBroadcastManager; only
        // receivers in the same process get it.
        val intent = Intent("at.dalvinix.medicaldata.updated")
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    // endregion private Methods
    // region View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the root view itself and the
        // framework attaches it to the container.
        binding = FragmentMedicalDataBinding.inflate(inflater, container, false)
        val view = binding.root

        // Scoping the view model to the activity lets other fragments of the same activity share
        // this instance and its loaded data.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MedicalProfileViewModel::class.java)

        // Needed so that LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Refresh the stored permission states
        restoreSelectedTags()

        // Permission statuses are refreshed first, then the event observers are registered.
        observeViewModel()

        return view
    }

    override fun onPause() {
        // Until this point the lists in the view are the only copy of items the user added; each
        // string is wrapped in a new tag model with its name set.
        val allergies = binding.headerSection.allergies.adapter.items.map {
            AllergyTagModel().apply { name = it }
        }
        viewModel.setAllergies(allergies)

        val drugs = binding.headerSection.drugs.adapter.items.map {
            DrugTagModel().apply { name = it }
        }
        viewModel.setDrugs(drugs)

        val specials = binding.headerSection.otherInformation.adapter.items.map {
            SpecialTagModel().apply { name = it }
        }
        viewModel.setSpecials(specials)

        viewModel.setLanguages(binding.headerSection.languages.adapter.items)

        // saveAndSync returns a Boolean, and the broadcast goes out only when it returns true.
        if (viewModel.saveAndSync()) {
            sendUpdateBroadcast()
        }

        // super.onPause is called only after the data has been saved.
        super.onPause()
    }

    /**
     * Handle permissions result. Open the picture intent when permission is granted.
     *
     * @param requestCode  unique identifier of the permission request.
     * @param permissions  permissions that have been requested
     * @param grantResults whether permissions have been granted or declined
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any exception in this block, including ones thrown by view model calls, is logged and
        // swallowed.
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            when (requestCode) {

                // Only the camera request code is handled; other codes get nothing beyond the
                // super call.
                REQUEST_PERMISSION_CAMERA -> {
                    // Statuses are re-read first so that hasPermission sees the user's answer to
                    // the dialog.
                    restoreSelectedTags()

                    // viewModel.requestPermission is called only when the refreshed statuses pass
                    // hasPermission; otherwise a warning is logged.
                    if (viewModel.hasPermission()) {
                        viewModel.requestPermission()
                    } else {
                        logger.warn("User declined permissions to add profile image.")
                    }
                }
            }
        } catch (ex: Exception) {
            logger.error("Error onRequestPermissionsResult! Can't open picture intent due to error on permission request.", ex)
        }
    }

    /**
     * Go through all requested permissions and store their current status in the view model.
     */
    fun restoreSelectedTags() {
        // permissionStatuses maps a request id to a map of permission name to status; each
        // permission's current status is read from the system and stored again under the same
        // request id.
        for (request in viewModel.permissionStatuses) {
            for (permission in request.value) {
                viewModel.putPermissionStatus(
                    request.key,
                    permission.key,
                    PermissionHelper.getPermissionStatus(requireActivity(), permission.key))

            }
        }
    }

    fun observeViewModel() {
        // Each LiveData is bound to exactly one companion handler. Because observers are tied to
        // viewLifecycleOwner, they are removed when the view is destroyed, so a recreated view
        // does not get duplicate callbacks.
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner, Observer { onNavigateEvent(this, it) })
        viewModel.cancelEvent.observe(viewLifecycleOwner, Observer { onCountryPickerEvent(this, it) })
        viewModel.addAllergyEvent.observe(viewLifecycleOwner, Observer { onBirthdayPickerEvent(this, it) })
        viewModel.addDrugEvent.observe(viewLifecycleOwner, Observer { onBleederPickerEvent(this, it) })
        viewModel.selectPictureEvent.observe(viewLifecycleOwner, Observer { onBloodGroupPickerEvent(this, it) })
        viewModel.deleteEvent.observe(viewLifecycleOwner, Observer { onGenderPickerEvent(this, it) })
        viewModel.addSpecialEvent.observe(viewLifecycleOwner, Observer { onDiabetesPickerEvent(this, it) })
        viewModel.addLanguageEvent.observe(viewLifecycleOwner, Observer { onOrganDonorPickerEvent(this, it) })
        viewModel.permissionGrantedEvent.observe(viewLifecycleOwner, Observer { onAddImageEvent(this, it) })
        // intEvents carries the permission request id that is passed on to
        // requestImagePermissions.
        viewModel.intEvents.observe(viewLifecycleOwner, Observer { onPermissionRequestEvent(this, it) })
    }
    // endregion View
    // region ListenerSetup

    /**
     * Setup the view when view has been created. This method is to called after onCreateView.
     *
     * @param view           The View returned by [.onCreateView].
     * @param savedInstance If non-null, this fragment is being re-constructed
     * from a previous saved state
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Data is loaded again every time a view is created; the add-item listeners set next
        // belong to that new view.
        viewModel.loadAllData()
        setupCountries()
        setupAllergies()
        setupDrugs()
        setupOtherInformation()
    }

    // endregion ListenerSetup
    // region BaseFragment
    /**
     * Initialize all view members of the fragment.
     */
    override fun initViews() {
        // The toolbar comes from the included app bar layout in the binding.
        val mToolbar = binding.medicalDataAppBar.toolbar
        setupToolbar(mToolbar)
    }

    override fun initListeners() {
        // Links the toolbar's title and up button to the navigation controller's current
        // destination.
        binding.medicalDataAppBar.toolbar.setupWithNavController(findNavController())
    }

    // endregion BaseFragment
    // region Activity
    /**
     * Handles the result of the picture result event.
     *
     * @param requestCode code of the request
     * @param resultCode code of the result
     * @param data result data returned with the intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_IMAGE_CAPTURE is handled; a cancelled capture
        // leaves the profile picture unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Decoding uses the photoFile chosen by launchCamera together with the returned intent
            // data.
            val imageBitmap = ImagePicker.getImageFromResult(activity, resultCode, data, photoFile)
            // A null bitmap is skipped, so the existing picture stays.
            if (imageBitmap != null) {
                viewModel.setProfilePicture(imageBitmap)
            }
        }
    }

    /**
     * Handlers take the fragment as an explicit parameter. Unit event values are ignored; only the
     * Int and NavDirections values are used.
     */
    companion object {
        private fun onBirthdayPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open birthday picker event received.")
            fragment.showBirthdayPicker()
        }

        private fun onCountryPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open country picker event received.")
            fragment.showCountryPicker()
        }

        /**
         * Handle the picked date by the birthday picker.
         * @param view date picker view
         * @param year selected year by user
         * @param month selected month by user
         * @param day selected day by user
         */
        private fun onBirthdayDateSet(fragment: MedicalDataFragment, view: DatePicker, year: Int, month: Int, day: Int) {
            // The month from DatePicker is zero-based (January is 0) and is passed unchanged to
            // DateHelper.createDate.
            val date = DateHelper.createDate(year, month, day)
            // The text follows the device locale's medium date style, so the birthday field holds
            // formatted text rather than milliseconds.
            val birthdayString = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
            fragment.binding.headerSection.birthday.setText(birthdayString)
        }

        private fun onBleederPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open bleeder picker event received.")
            fragment.showBleederPicker()
        }

        private fun onBloodGroupPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open blood group picker event received.")
            fragment.showBloodGroupPicker()
        }

        private fun onGenderPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open gender picker event received.")
            fragment.showGenderPicker()
        }

        private fun onDiabetesPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open diabetes picker event received.")
            fragment.showDiabetesPicker()
        }

        private fun onOrganDonorPickerEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Open organ donor picker event received.")
            fragment.showOrganDonorPicker()
        }

        private fun onAddImageEvent(fragment: MedicalDataFragment, event: Unit?) {
            fragment.logger.debug("Add profile image")
            fragment.launchCamera()
        }

        private fun onPermissionRequestEvent(fragment: MedicalDataFragment, event: Int?) {
            fragment.logger.debug("Request permissions to add image")
            // A null id becomes MISSING, which makes requestImagePermissions return at once.
            fragment.requestImagePermissions(event ?: MISSING)
        }

        /**
         * Handle navigation events.
         * @param direction to which destination should the app navigate
         */
        private fun onNavigateEvent(fragment: MedicalDataFragment, direction: NavDirections?) {
            // A null direction, such as a LiveData without a value, is ignored.
            if (direction == null) {
                return
            }
            fragment.findNavController().navigate(direction)
        }
    } // endregion Android Activity
}

/**
 * defines a missing permission request id
 */
private const val MISSING = 0

/**
 * Send request picture to external application.
 */
private const val REQUEST_IMAGE_CAPTURE = 32165

/**
 * defines unique identifier for camera permissions request
 */
private const val REQUEST_PERMISSION_CAMERA = 2112
