/*
 * Hosts the bike detail screen, binding its layout to a BikeDetailViewModel shared at activity
 * scope and turning the view model's one-shot events into dialogs, navigation, toasts and
 * permission or camera requests. Picker dialogs for brand, model, country, registration date and
 * tracker device send the user's choice back to the view model or write it into a field. Adding a
 * profile image runs as a chain: a request code from intEvents asks for permissions, the result is
 * recorded, a granted set triggers a save, the save event opens the camera, and the picked file is
 * applied through snackbarEvent. Leaving the screen saves the bike and, only if that succeeds,
 * sends a local broadcast.
 */
package at.dalvinix.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentBikeBinding
import app.navigation.BikeFragmentArgs
import app.ui.DateHelper
import app.ui.ResourceProvider
import dialog.CountryListDialog
import app.ui.dialog.ManufacturerListDialog
import app.ui.dialog.ModelListDialog
import app.ui.dialog.OnItemSelectedListener
import dialog.TrackerDeviceListDialog
import app.util2.ImagePicker
import app.viewmodel.BikeDetailViewModel
import at.dalvinix.R
import at.dalvinix.model.BikeManufacturerModel
import at.dalvinix.model.BikeModel
import at.dalvinix.model.BikeModelModel
import at.dalvinix.model.TrackerDeviceModel
import permission.PermissionHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.slf4j.LoggerFactory

class BikeFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and used from onViewCreated onward, so every listener and observer below
     * relies on onCreateView having run first.
     */
    private lateinit var viewModel: BikeDetailViewModel
    private lateinit var binding: FragmentBikeBinding
    private val logger = LoggerFactory.getLogger(BikeFragment::class.java)
    /**
     * Camera target file, written by openCamera and read again in onActivityResult; it stays null
     * if file creation fails.
     */
    private var imageFile: File? = null
    val args by navArgs<BikeFragmentArgs>()

    override fun initViews() {
        setupToolbar(binding.appBarLayout.toolbar)
    }

    override fun initListeners() {
        binding.appBarLayout.toolbar.setupWithNavController(findNavController())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bike_detail, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the navigation argument id so the view model loads the matching bike, which fills
        // the bound fields and the bike LiveData.
        viewModel.setBikeId(args.id)
        setupManufacturerField()
        setupModelField()
        setupRegistrationDateField()
        setupCountryField()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> viewModel.requestClose()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding inflation, not a plain inflate, so the layout can bind to the view model
        // and follow its LiveData once lifecycleOwner is set below.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bike, container, false
        )
        val root = binding.root
        // Scoped to the activity rather than the fragment, so the same instance and its pending
        // state live beyond this fragment's view and are shared with other fragments of that
        // activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(BikeDetailViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@BikeFragment.viewModel)
        }
        // Refreshes stored permission statuses from the system before observers attach, so grants
        // changed while the user was elsewhere are seen.
        updatePermissionStatuses()
        observeViewModel()
        return root
    }

    override fun onPause() {
        // saveBike reports whether a save happened; the update broadcast goes out only in that
        // case, so listeners are not woken for nothing.
        if (viewModel.saveBike()) {
            sendBikeUpdatedBroadcast()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // request code of the profile image permissions
            if (requestCode == 2112) {
                // Both permissions are read back from the system rather than from grantResults, so
                // the stored status matches the current grant state.
                viewModel.putPermissionStatus(
                    requestCode,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PermissionHelper.getPermissionStatus(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                viewModel.putPermissionStatus(
                    requestCode,
                    Manifest.permission.CAMERA,
                    PermissionHelper.getPermissionStatus(requireActivity(), Manifest.permission.CAMERA)
                )

                // On full grant the flow continues via requestSave, whose saveSuccessEvent the
                // observer turns into openCamera.
                if (viewModel.hasAllPermissions()) {
                    viewModel.requestSave()
                } else {
                    logger.warn("User declined permissions to add profile image.")
                }
            }
        } catch (e: Exception) {
            logger.error("Error onRequestPermissionsResult! Can't open picture intent due to error on permission request.", e)
        }
    }

    private fun setupManufacturerField() {
        binding.footerLayout.brandField.setOnClickListener {
            val dialog = ManufacturerListDialog(requireContext())
            dialog.setTitle(R.string.bike_detail_brand)
            // Items are taken once when the dialog opens; manufacturers loaded later show up only
            // the next time the field is tapped.
            dialog.setItems(viewModel.manufacturersOrEmpty)
            dialog.setOnItemSelectedListener(object : OnItemSelectedListener<BikeManufacturerModel> {
                override fun onItemSelected(manufacturer: BikeManufacturerModel, position: Int) {
                    viewModel.setManufacturer(manufacturer)
                }
            })
            dialog.showList()
            dialog.show()
        }
    }

    private fun setupModelField() {
        binding.footerLayout.modelField.setOnClickListener {
            val dialog = ModelListDialog(requireContext())
            dialog.setTitle(R.string.bike_detail_model)
            dialog.setItems(viewModel.modelsOrEmpty)
            dialog.setOnItemSelectedListener(object : OnItemSelectedListener<BikeModelModel> {
                override fun onItemSelected(model: BikeModelModel, position: Int) {
                    viewModel.setModel(model)
                }
            })
            dialog.showList()
            dialog.show()
        }
    }

    private fun setupRegistrationDateField() {
        binding.footerLayout.registrationDateField.setOnClickListener {
            // Null if the bike has not loaded yet; the picker then opens on today's date.
            val bike: BikeModel? = viewModel.bike.value
            val ts = bike?.registrationDate ?: System.currentTimeMillis()
            val date = Date(ts)
            DateHelper.makeDatePicker(
                activity, { _, year, month, dayOfMonth ->
                    val date1 = DateHelper.createDate(year, month, dayOfMonth)
                    // SHORT style follows the device locale, so the same date can read as 3/15/24
                    // or 15.03.24 depending on settings.
                    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
                    val userDate = dateFormat.format(date1)
                    binding.footerLayout.registrationDateField.setText(userDate)
                }, date
            ).show()
        }
    }

    private fun setupCountryField() {
        binding.footerLayout.countryField.setOnClickListener {
            val dialog = CountryListDialog(requireContext())
            dialog.setItems(getCountryNames())
            dialog.setOnItemSelectedListener(object : OnItemSelectedListener<String> {
                override fun onItemSelected(country: String, position: Int) {
                    binding.footerLayout.countryField.setText(country)
                }
            })
            dialog.show()
        }
    }

    private fun showDeleteDialog() {
        // Not cancelable, so the user must pick yes or no and a back press cannot dismiss the
        // dialog silently.
        val alertDialog = MaterialAlertDialogBuilder(requireContext()).create()
        alertDialog.apply {
            setCancelable(false)
            setMessage(getString(R.string.alert_delete_message))
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_no)) { dialog, _ ->
                dialog.dismiss()
            }
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_yes)) { dialog, _ ->
                dialog.dismiss()
                // Removes the bike before navigating up, so the screen is left once deletion is
                // requested.
                viewModel.removeBike()
                findNavController().navigateUp()
            }
        }.show()
    }

    private fun getCountryNames(): List<String> {
        val countries = mutableListOf<String>()
        val codes = ResourceProvider.getStringArray(R.array.countryCodes)
        for (code in codes) {
            // Keeps only the last two characters of each entry as a region code; an entry ending
            // in AT gives Locale("", "AT"), whose displayCountry is Austria in an English locale.
            val codePart = code.substring(code.length - 2, code.length)
            countries.add(Locale("", codePart).displayCountry)
        }
        // Sorted by display name in the current language, so list order no longer follows the
        // order of the code array.
        countries.sort()
        return countries
    }

    fun updatePermissionStatuses() {
        // Walks every request code and permission already recorded in the view model, replacing
        // each stored status with the live one; nothing new is added here.
        viewModel.permissionStatuses.forEach { (requestCode, permissions) ->
            permissions.forEach { (permission, _) ->
                viewModel.putPermissionStatus(
                    requestCode,
                    permission,
                    PermissionHelper.getPermissionStatus(requireActivity(), permission)
                )
            }
        }
    }

    private fun requestPermissionsForKey(requestCode: Int) {
        // Zero comes from the intEvents observer when the event value is null, and means there is
        // nothing to request.
        if (requestCode == 0) {
            return
        }
        try {
            // The key set of the stored map for this code becomes the permission array; the answer
            // comes back in onRequestPermissionsResult with the same code.
            val permMap = viewModel.permissionStatuses[requestCode]!!
            requestPermissions(permMap.keys.toTypedArray(), requestCode)
        } catch (e: Exception) {
            logger.error("Error onRequestPermission!", e)
        }
    }

    private fun openCamera() {
        try {
            imageFile = ImagePicker.createImageFile(requireActivity())
        } catch (ex: IOException) {
            logger.error("Error on creating image file.", ex)
        }
        // Runs even when file creation failed, in which case the picker gets a null file.
        val pickerIntent = ImagePicker.createPickerIntent(activity, imageFile, false)
        // request code of the image picker
        startActivityForResult(pickerIntent, 32165)
    }

    fun observeViewModel() {
        // Fired from onActivityResult after a pending image is stored; applying it here, on the
        // main thread via the observer, finishes the image flow.
        viewModel.snackbarEvent.observe(viewLifecycleOwner) {
            logger.debug("Executing delayed bindings")
            viewModel.applyPendingImages()
        }
        viewModel.bike.observe(viewLifecycleOwner) { newBike -> "Bike ${newBike?.id} loaded" }
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner) {
            logger.debug("Add profile image")
            openCamera()
        }
        // Each emitted value is a permission request code, the first step of the add-image chain.
        viewModel.intEvents.observe(viewLifecycleOwner) {
            logger.debug("Request permissions to add image")
            requestPermissionsForKey(it ?: 0)
        }
        // Null action ids are ignored; the name suggests the view model limits how often these
        // fire.
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { actionId ->
            actionId?.let { findNavController().navigate(it) }
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            logger.debug("Delete bike event received")
            showDeleteDialog()
        }
        viewModel.toastMessages.observe(viewLifecycleOwner) { toastMessages ->
            toastMessages?.let {
                // The message is resolved against the activity, so it may be a resource reference
                // rather than literal text.
                Toast.makeText(activity, it.resolve(requireActivity()), Toast.LENGTH_LONG).show()
            }
        }
        // An empty or null device list opens no dialog.
        viewModel.trackerDevicesEvent.observe(viewLifecycleOwner) { devices ->
            if (!devices.isNullOrEmpty()) {
                showTrackerDevicePicker(devices)
            }
        }
    }

    private fun showTrackerDevicePicker(devices: List<TrackerDeviceModel>) {
        val dialog = TrackerDeviceListDialog(requireContext())
        dialog.setTitle(R.string.alert_tracker_selectdeviceforbike_message)
        dialog.setItems(devices)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<TrackerDeviceModel?> {
            override fun onItemSelected(device: TrackerDeviceModel?, position: Int) {
                // A null device with position -1 is how the dialog signals its extra entry, which
                // leads to the tracker list instead of an assignment.
                if (device == null && position == -1) {
                    viewModel.navigateToTrackerList()
                } else {
                    device?.id?.let { deviceId ->
                        viewModel.assignTrackerToBike(deviceId)
                    }
                }
            }
        })
        dialog.show()
    }

    private fun sendBikeUpdatedBroadcast() {
        logger.debug("Sending bike update broadcast.")
        // Sent only inside this process through LocalBroadcastManager; receivers must register for
        // this exact action string.
        val intent = Intent("at.dalvinix.bike.updated")
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            32165 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the result using the imageFile saved in openCamera, so that field must
                    // still hold the file the camera wrote to.
                    ImagePicker.getImageFromResult(activity, resultCode, data, imageFile)?.let { pImageFile ->
                        viewModel.setPendingImage(pImageFile)
                        viewModel.snackbarEvent.call()
                    }
                }
            }
        }
    }
}
