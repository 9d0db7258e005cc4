package config

import android.Manifest
import permission.PermissionState

/**
 * The runtime permissions the screens ask for together, each group as a new map of permission to
 * its last known state (denied until a screen reads the real state).
 */
object PermissionGroups {

    /**
     * This is a getter, so every read builds a new map, and a screen changing its states never
     * affects another's.
     */
    val locationPermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    val backgroundLocationPermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    val smsPermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.SEND_SMS)

    val callPermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.CALL_PHONE)

    val phonePermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.READ_PHONE_STATE)

    val contactPermissions: HashMap<String, PermissionState>
        get() = denied(Manifest.permission.READ_CONTACTS)

    /**
     * A permission passed twice collapses to one entry.
     */
    private fun denied(vararg permissions: String): HashMap<String, PermissionState> =
        hashMapOf(*permissions.map { it to PermissionState.PERMISSION_DENIED }.toTypedArray())
}
