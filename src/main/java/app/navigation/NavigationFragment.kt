/*
 * On every resume, locks navigation, shows the bottom bar and has the host check authentication.
 */
package app.navigation

import at.dalvinix.ui.NavigationActivity

/**
 * Fragment used within the bottom navigation activity.
 *
 */
abstract class NavigationFragment : BasePermissionFragment() {

    override fun onResume() {
        super.onResume()

        // The host must be a NavigationActivity, or these casts throw ClassCastException.
        setNavigationLocked()

        (activity as NavigationActivity).showBottomNavigation()
        (activity as NavigationActivity).checkAuthenticationRequired()
    }

    open fun setNavigationLocked() = with(activity as NavigationActivity) {
        setBottomNavigationCurve(false)
    }
}
