package app.util

/**
 * Version codes at which a feature came into the app, for checks against the version that was
 * installed before (AppSettingsManager.oldVersion).
 */
object AppVersions {
    /** The version (208, the one the API user agent names) whose users keep medical data. */
    const val MEDICAL_DATA_MIN_VERSION = 208
}
