package shared.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

/**
 * The developer options of the older settings screen, kept in the SharedPreferences
 * "DeveloperPrefs": whether settings are saved, whether the old medical data form is offered, and
 * whether the app runs as a debug build (which opens the QR-code sign-in).
 */
public class DeveloperPrefs {

    private static final String PREFS = "DeveloperPrefs";
    private static final String KEY_SAVE_SETTINGS = "saveSettingsChecked";
    private static final String KEY_MEDICAL_DATA = "medicalDataEnabled";

    private boolean saveSettingsChecked;
    private boolean medicalDataEnabled;
    private boolean debug;

    /**
     * Each call reads a new snapshot, and both stored flags default to false.
     */
    public static DeveloperPrefs load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        DeveloperPrefs developerPrefs = new DeveloperPrefs();
        developerPrefs.saveSettingsChecked = prefs.getBoolean(KEY_SAVE_SETTINGS, false);
        developerPrefs.medicalDataEnabled = prefs.getBoolean(KEY_MEDICAL_DATA, false);
        // Not stored. It is read on each load from the installed build's FLAG_DEBUGGABLE, so no
        // setting can change it.
        developerPrefs.debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return developerPrefs;
    }

    /**
     * Writes only the two stored flags, and debug is never saved.
     */
    public static void save(Context context, DeveloperPrefs developerPrefs) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SAVE_SETTINGS, developerPrefs.saveSettingsChecked)
                .putBoolean(KEY_MEDICAL_DATA, developerPrefs.medicalDataEnabled)
                .apply();
    }

    public boolean isSaveSettingsChecked() {
        return saveSettingsChecked;
    }

    public void setSaveSettingsChecked(boolean saveSettingsChecked) {
        this.saveSettingsChecked = saveSettingsChecked;
    }

    public boolean isMedicalDataEnabled() {
        return medicalDataEnabled;
    }

    public void setMedicalDataEnabled(boolean medicalDataEnabled) {
        this.medicalDataEnabled = medicalDataEnabled;
    }

    /**
     * True in a debuggable build of the app.
     */
    public boolean isDebug() {
        return debug;
    }
}
