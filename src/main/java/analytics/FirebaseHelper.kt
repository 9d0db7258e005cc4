package analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the app's analytics events, user properties and screen views to Firebase Analytics.
 */
class FirebaseHelper(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logEvent(name: String) {
        // Null params log the event with no parameters.
        firebaseAnalytics.logEvent(name, null)
    }

    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
    }

    fun logEventWithBundle(name: String, params: Bundle?) {
        // Same as logEvent(name, params).
        firebaseAnalytics.logEvent(name, params)
    }

    fun track(name: String) {
        logEvent(name)
    }

    fun setUserProperty(name: String, value: String?) {
        // A null value removes the property from the user in Firebase.
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Reports that the screen of activity is shown, under screenName (and screenClassOverride as
     * its class, when given).
     */
    fun setScreen(activity: Activity, screenName: String, screenClassOverride: String? = null) {
        val params = Bundle()
        params.putString(SCREEN_NAME, screenName)
        // Without an override, the activity's simple class name is reported, e.g. "MainActivity".
        params.putString(SCREEN_CLASS, screenClassOverride ?: activity.javaClass.simpleName)
        // Sent under the screen_view name, so reports count it as a screen view.
        firebaseAnalytics.logEvent(SCREEN_VIEW, params)
    }

    companion object {
        // Firebase's own names of the screen view event and its parameters.
        private const val SCREEN_VIEW = "screen_view"
        private const val SCREEN_NAME = "screen_name"
        private const val SCREEN_CLASS = "screen_class"
    }
}
