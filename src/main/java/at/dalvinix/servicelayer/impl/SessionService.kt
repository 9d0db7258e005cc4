package at.dalvinix.servicelayer.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.RemoteConfigService
import org.slf4j.LoggerFactory

class SessionService(private val context: Context, private val remoteConfig: RemoteConfigService) {
    private val logger = LoggerFactory.getLogger(SessionService::class.java)

    private val prefsName = "SessionSettings";
    private val timestampKey = "lastActionTimestamp"
    private val campaignKey = "utmCampaign"
    private val mediumKey = "utmMedium"
    private val sourceKey = "utmSource"
    private val contentKey = "utmContent"

    /**
     * Attribution broadcasts go through the same setters, so they cannot overwrite a non-organic
     * value already stored for the session.
     */
    private val attributionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.debug("Attribution changed. Update utm parameter for purchase tracking")
            // A missing extra gives null, which is passed to the setter as is.
            setUtmCampaign(intent.getStringExtra("campaign"))
            setUtmMedium(intent.getStringExtra("medium"))
            setUtmSource(intent.getStringExtra("source"))
            setUtmContent(intent.getStringExtra("content"))
        }
    }

    init {
        // The receiver is registered for the lifetime of this instance, and only local broadcasts
        // with this exact action reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(attributionReceiver, IntentFilter("at.dalvinix.attributionChanged"))
    }

    /**
     * Try to clear utm parameter
     */
    private fun clearExpiredUtm() {
        // Each key is cleared independently, but one exception stops clearing of the keys after
        // it.
        try {
            // Values are reset to "" rather than removed. Each setter then treats them as unset
            // and accepts the next value.
            if (getUtmValue(campaignKey) != "") {
                logger!!.info("Clear utm campaign because it timed out!")
                putUtmValue(campaignKey, "")
            }
            if (getUtmValue(mediumKey) != "") {
                logger!!.info("Clear utm medium because it timed out!")
                putUtmValue(mediumKey, "")
            }
            if (getUtmValue(sourceKey) != "") {
                logger!!.info("Clear utm source because it timed out!")
                putUtmValue(sourceKey, "")
            }
            if (getUtmValue(contentKey) != "") {
                logger!!.info("Clear utm content because it timed out!")
                putUtmValue(contentKey, "")
            }
        } catch (ex: Exception) {
            logger!!.error("Error on clear utm parameter!", ex)
        }
    }

    /**
     * Get the last timestamp when an action was performed
     * @return the timestamp value
     */
    private fun getLastActionTimestamp(): Long {
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // When no timestamp is stored, the current time is returned, so the difference is
            // about zero and nothing is cleared.
            return prefs.getLong(timestampKey, System.currentTimeMillis())
        } catch (ex: Exception) {
            logger.error("Error on get lastActionTimestamp!", ex)
            // Returning 0 makes the elapsed time span the whole epoch, so a read failure counts as
            // expired and clears the values.
            return 0
        }
    }

    /**
     * Get a utm value
     * @param ukey the utm key to get
     * @return the current value for the given key
     */
    private fun getUtmValue(ukey: String): String? {
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            return prefs.getString(ukey, "")
        } catch (ex: Exception) {
            logger.error("Error on get lastActionTimestamp!", ex)
        }
        // Failures return "", which callers treat the same as an unset value.
        return ""
    }

    /**
     * Set the value for a given utm key
     * @param ukey the utm key to set
     * @param uvalue the value of the utm property
     */
    private fun putUtmValue(ukey: String, uvalue: String?) {
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(ukey, uvalue)
            editor.apply()
        } catch (ex: Exception) {
            logger.error("Error on setting lastActionTimestamp!", ex)
        }

    }

    /**
     * Clear utm informations if expired
     */
    fun clearIfExpired() {
        // The current time is read once, so the comparison uses a single instant.
        val currTime = System.currentTimeMillis()

        //1800 s is the default value for the remote config
        var validDuration = remoteConfig.getLong("purchase_utm_valid_duration_in_s", 1800L)
        // Expiry is strict. With the default of 1800 s, the data is cleared only when more than
        // 1,800,000 ms have passed since the last action.
        if ((currTime - getLastActionTimestamp()) > (validDuration * 1000)) {
            logger!!.debug("Last action was to long ago! Clear utm parameter now.")
            clearExpiredUtm()
        }
    }

    /**
     * Get the utm campaign from store
     * @return utm campaign value
     */
    fun getUtmCampaign(): String? {
        return getUtmValue(campaignKey)
    }

    /**
     * Get the utm medium from store
     * @return utm medium value
     */
    fun getUtmMedium(): String? {
        return getUtmValue(mediumKey)
    }

    /**
     * Get the utm source from store
     * @return utm source value
     */
    fun getUtmSource(): String? {
        return getUtmValue(sourceKey)
    }

    /**
     * Set the last action timestamp
     * @param timestamp the timestamp value
     */
    fun setLastActionTimestamp(timestamp: Long) {
        // apply() writes asynchronously, and a read on the same preferences object sees the new
        // value at once.
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putLong(timestampKey, timestamp)
            editor.apply()
        } catch (ex: Exception) {
            logger!!.error("Error on setting lastActionTimestamp!", ex)
        }

    }

    /**
     * Set the utm campaign value
     * @param campaignValue the utm campaign value
     */
    fun setUtmCampaign(campaignValue: String?) {
        // The first value that is not "organic" (compared case-insensitively) wins for the
        // session. Only an empty, missing or "organic" value is overwritten, so an organic source
        // never replaces a campaign source.
        if (getUtmValue(campaignKey).isNullOrEmpty() || getUtmValue(campaignKey)?.lowercase() == "organic") {
            putUtmValue(campaignKey, campaignValue)
        } else {
            logger!!.info("Don't set campaign for session! Because it is already set.")
        }
    }

    /**
     * Set the utm content value
     * @param contentValue the utm content value
     */
    fun setUtmContent(contentValue: String?) {
        if (getUtmValue(contentKey).isNullOrEmpty() || getUtmValue(contentKey)?.lowercase() == "organic") {
            putUtmValue(contentKey, contentValue)
        } else {
            logger!!.info("Don't set content for session! Because it is already set.")
        }
    }

    /**
     * Set the utm medium value
     * @param mediumValue the utm medium value
     */
    fun setUtmMedium(mediumValue: String?) {
        if (getUtmValue(mediumKey).isNullOrEmpty() || getUtmValue(mediumKey)?.lowercase() == "organic") {
            putUtmValue(mediumKey, mediumValue)
        } else {
            logger!!.info("Don't set medium for session! Because it is already set.")
        }
    }

    /**
     * Set the utm source value
     * @param sourceValue the utm source value
     */
    fun setUtmSource(sourceValue: String?) {
        if (getUtmValue(sourceKey).isNullOrEmpty() || getUtmValue(sourceKey)?.lowercase() == "organic") {
            putUtmValue(sourceKey, sourceValue)
        } else {
            logger!!.info("Don't set source for session! Because it is already set.")
        }
    }

    /**
     * Store utm parameter from deep link
     * @param deepLink uri from deep link
     */
    fun storeUtmFromUri(deepLink: Uri?) {
        // A null link leaves all stored values unchanged.
        if (deepLink == null) {
            return
        }

        try {
            val fixedDeepLink = Uri.parse(deepLink.toString().replace("/#", "").replace("#/", ""))
            // getBooleanQueryParameter is false when the parameter is absent or its value is
            // "false" or "0". Such values are never stored.
            if (fixedDeepLink.getBooleanQueryParameter("utm_campaign", false)) {
                setUtmCampaign(fixedDeepLink.getQueryParameter("utm_campaign"))
            }
            if (fixedDeepLink.getBooleanQueryParameter("utm_medium", false)) {
                setUtmMedium(fixedDeepLink.getQueryParameter("utm_medium"))
            }
            if (fixedDeepLink.getBooleanQueryParameter("utm_source", false)) {
                setUtmSource(fixedDeepLink.getQueryParameter("utm_source"))
            }
            if (fixedDeepLink.getBooleanQueryParameter("utm_content", false)) {
                setUtmContent(fixedDeepLink.getQueryParameter("utm_content"))
            }
        } catch (ex: Exception) {
            logger!!.error("Error on store utm parameter!", ex)
        }

    }
}
