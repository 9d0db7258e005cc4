package config

import permission.PermissionState

/**
 * The permission groups of the screens under the request codes the screens ask and check them
 * with, as entries for a view model's map of request code to permission states.
 */
class ViewTypes {

    /**
     * Each call returns a new pair holding a fresh map.
     */
    companion object {
        /**
         * The request codes differ per group, so a result is matched to its group. A screen
         * reusing a group reuses its code.
         */
        fun locationPermissions(): Pair<Int, HashMap<String, PermissionState>> = 2116 to PermissionGroups.locationPermissions

        /**
         * Background location is a group of its own, asked apart from fine and coarse location.
         */
        fun backgroundLocationPermissions(): Pair<Int, HashMap<String, PermissionState>> = 2113 to PermissionGroups.backgroundLocationPermissions

        fun smsPermissions(): Pair<Int, HashMap<String, PermissionState>> = 2118 to PermissionGroups.smsPermissions

        fun phonePermissions(): Pair<Int, HashMap<String, PermissionState>> = 2115 to PermissionGroups.phonePermissions

        fun contactPermissions(): Pair<Int, HashMap<String, PermissionState>> = 2114 to PermissionGroups.contactPermissions

        /** An emergency contact is alerted by SMS. */
        fun emergencyContactPermissions(): Pair<Int, HashMap<String, PermissionState>> = smsPermissions()

        /** A new contact is picked from the address book. */
        fun addNewContactPermissions(): Pair<Int, HashMap<String, PermissionState>> = contactPermissions()

        /** The emergency centre is called. */
        fun emergencyCenterPermissions(): Pair<Int, HashMap<String, PermissionState>> = 2119 to PermissionGroups.callPermissions
    }
}
