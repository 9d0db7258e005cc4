package preferences

import android.content.SharedPreferences
import app.ui.IntPreferenceLiveData
import app.ui.PreferenceLiveData

/**
 * Live data of an int preference: the stored value (or the default) while observed, updated on
 * each change of the key.
 */
@Suppress("UNCHECKED_CAST")
fun SharedPreferences.intLiveData(key: String, defaultValue: Int): PreferenceLiveData<Int> =
    IntPreferenceLiveData(this, key, defaultValue) as PreferenceLiveData<Int>
