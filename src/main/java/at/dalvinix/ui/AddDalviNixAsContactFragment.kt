/*
 * Lets the user add the app's emergency number to the device contacts once the contact
 * permissions, grouped under request code 2114, are granted. Permission state lives in the
 * activity-scoped EmergencyContactViewModel. updatePermissionStates refreshes every stored status
 * from the system and republishes contactPermission. The observers turn view model events into
 * permission requests, the contact insert intent or an app-settings intent.
 * onRequestPermissionsResult and onResume recompute contactPermission after the user answers a
 * prompt or returns to the screen.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import at.dalvinix.R
import permission.PermissionHelper
import javax.inject.Inject
import app.databinding.FragmentAddBikersosAsContactBinding
import org.slf4j.LoggerFactory
import app.navigation.NotificationSettingFragmentArgs
import app.viewmodel.EmergencyContactViewModel

class AddDalviNixAsContactFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: EmergencyContactViewModel
    private val args: NotificationSettingFragmentArgs by navArgs()
    private lateinit var binding: FragmentAddBikersosAsContactBinding
    private val logger = LoggerFactory.getLogger(AddDalviNixAsContactFragment::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_dalvinix_as_contact, container, false)
        val view: View = binding.root
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            EmergencyContactViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        updatePermissionStates()
        observeViewModel()

        return view
    }

    override fun initViews() {

    }

    override fun initListeners() {
        binding.appBar.toolbar.setupWithNavController(findNavController())
    }

    fun updatePermissionStates() {
        // permissionStatuses is keyed by request code, and each value maps permission names to
        // their status; every entry is overwritten with the current system status.
        for ((key, permissions) in viewModel.permissionStatuses) {
            for (permission in permissions) {
                viewModel.putPermissionStatus(key, permission.key,
                    PermissionHelper.getPermissionStatus(requireActivity(), permission.key)
                )
            }
        }
        // 2114 is the request code of the contact permissions
        viewModel.contactPermission.value = viewModel.areAllPermissionsGranted(
            2114)
    }

    fun observeViewModel() {

        viewModel.intEvents.observe(viewLifecycleOwner) {
            // A null event is treated as 0, which requestContactPermissions ignores.
            requestContactPermissions(it ?: 0)
        }

        viewModel.contactAddedEvent.observe(viewLifecycleOwner) {
            launchAddContactIntent()
        }

        viewModel.appSettingsIntents.observe(viewLifecycleOwner) { intent: Intent? ->
            if (intent == null) {
                return@observe
            }
            startActivity(intent)
        }
    }

    private fun launchAddContactIntent() {
        try {
            // ACTION_INSERT with the raw contact type opens a new-contact form. It is prefilled
            // with the app name and with the emergency number as a mobile number. Failures, such
            // as no app handling the intent, are logged.
            val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE

            intent.putExtra(ContactsContract.Intents.Insert.NAME, viewModel.getAppName())
            intent.putExtra(
                ContactsContract.Intents.Insert.PHONE,
                viewModel.emergencyNumber.value
            )
            intent.putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            )

            startActivity(intent)
        } catch (ex: Exception) {
            logger.error("Failed to add DalviNix as a contact!", ex)
        }
    }

    private fun requestContactPermissions(requestCode: Int) {
        when (requestCode) {
            0 -> return
            else -> {
                try {
                    // Requests every permission stored for the code, not only denied ones. If the
                    // code has no entry, the !! throws, and that exception is caught and logged.
                    val permissionsMap = viewModel.permissionStatuses.get(requestCode)
                    val missingPermissions = permissionsMap?.keys?.toTypedArray()
                    requestPermissions(missingPermissions!!, requestCode)
                } catch (e: java.lang.Exception) {
                    logger.error("Error onRequestPermission!", e)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2114 -> {
                updatePermissionStates()
                if (!viewModel.areAllPermissionsGranted(2114)) {
                    logger.warn("User declined permissions to add dalvinix as contact.")
                    for (permission in permissions) {
                        // After a denial, a false rationale flag means the system will not show
                        // the prompt again. The settings dialog is then offered once, and the loop
                        // stops.
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            viewModel.showPermissionSettingsDialog()
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes contactPermission after the view model's refresh on every resume, so
        // permissions changed while the fragment was not in the foreground are reflected.
        viewModel.refreshContactPermission()
        viewModel.contactPermission.value = viewModel.areAllPermissionsGranted(
            2114)
    }
}
