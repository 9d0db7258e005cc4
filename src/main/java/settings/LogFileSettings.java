/*
 * Keeps the app settings as plain fields and maps them to preference keys by reflection.
 * getInstance starts from a new object, whose field initialisers are the defaults, and overwrites
 * each boolean, int or long field that has a stored value; save writes every such field back in
 * one edit. Renaming a field changes its key, so a value stored under the old name is no longer
 * read. Fields of other types are skipped in both directions.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's own settings, kept in the SharedPreferences "AppSettings", each field under its own
 * name (the maps read mapType and mapDetail there, the safety profile wwdwEnabled): getInstance
 * reads the stored values over the defaults, save writes all fields back.
 */
public class LogFileSettings {

	private static final String PREFERENCES = "AppSettings";

	/**
	 * Each initialiser is the default used while its key has never been stored, so changing one
	 * changes the value for every user without a stored value.
	 */
	private boolean gyroAlertShown = false;
	private boolean ratingEnabled = true;
	private long lastRatingTime = 0L;
	private boolean sensorLoggingEnabled = true;
	private boolean autoPause = true;
	private long liveLoggingActivatedAt = 0L;
	private boolean sleep = false;
	private boolean tts = true;
	private boolean wwdwEnabled = false;
	private int anonymousAppStartCount = 0;
	private int appStartCount = 0;
	private long lastBikeResourcesRefresh = 0L;
	private long lastManualFriendRefresh = 0L;
	private int mapDetail = 1;
	private int mapType = 1;
	private boolean shareOnFacebook = false;
	private boolean medicalDataCheckDisabled = false;
	private boolean showDiscountInfo = true;
	private boolean showTourPreviewImage = true;
	private int storedVersionCode = 0;
	private int oldVersion = 0;

	public static LogFileSettings getInstance(Context context) {
		SharedPreferences preferences = preferences(context);
		LogFileSettings settings = new LogFileSettings();
		// No setAccessible is needed, because the reflective caller is this class itself, which
		// may access its own private fields.
		try {
			for (Field field : LogFileSettings.class.getDeclaredFields()) {
				// PREFERENCES is static and skipped, so it never becomes a key.
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				String key = field.getName();
				// The types are compared with the primitive classes exactly, so a boxed Boolean or
				// Integer field would be neither read nor saved.
				if (field.getType() == boolean.class) {
					// The field still holds its initial value here, and that value serves as the
					// default: with no stored gyroAlertShown, the field stays false.
					field.setBoolean(settings, preferences.getBoolean(key, field.getBoolean(settings)));
				} else if (field.getType() == int.class) {
					field.setInt(settings, preferences.getInt(key, field.getInt(settings)));
				} else if (field.getType() == long.class) {
					// getLong throws ClassCastException when the key holds another type, for
					// example an int stored under lastRatingTime, so a field's type must not
					// change while old values exist.
					field.setLong(settings, preferences.getLong(key, field.getLong(settings)));
				}
			}
		} catch (IllegalAccessException e) {
			// The checked exception is rethrown unchecked, so callers need no try.
			throw new IllegalStateException(e);
		}
		return settings;
	}

	/**
	 * Writes every field, including unchanged ones, so after the first save the defaults are
	 * stored on disk too.
	 */
	public static void save(Context context, LogFileSettings settings) {
		SharedPreferences.Editor editor = preferences(context).edit();
		try {
			for (Field field : LogFileSettings.class.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				String key = field.getName();
				if (field.getType() == boolean.class) {
					editor.putBoolean(key, field.getBoolean(settings));
				} else if (field.getType() == int.class) {
					editor.putInt(key, field.getInt(settings));
				} else if (field.getType() == long.class) {
					editor.putLong(key, field.getLong(settings));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a getInstance right after this already sees the new values.
		editor.apply();
	}

	private static SharedPreferences preferences(Context context) {
		// The platform caches the preferences per file name, so getInstance and save work on the
		// same object.
		return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public boolean isGyroAlertShown() { return gyroAlertShown; }
	public void setGyroAlertShown(boolean gyroAlertShown) { this.gyroAlertShown = gyroAlertShown; }
	public boolean isRatingEnabled() { return ratingEnabled; }
	public void setRatingEnabled(boolean ratingEnabled) { this.ratingEnabled = ratingEnabled; }
	public long getLastRatingTime() { return lastRatingTime; }
	public void setLastRatingTime(long lastRatingTime) { this.lastRatingTime = lastRatingTime; }
	/**
	 * sensorLoggingEnabled has no setter, so it changes only through a stored value that
	 * getInstance reads.
	 */
	public boolean isSensorLoggingEnabled() { return sensorLoggingEnabled; }
	public boolean isAutoPause() { return autoPause; }
	public void setAutoPause(boolean autoPause) { this.autoPause = autoPause; }
	public long getLiveLoggingActivatedAt() { return liveLoggingActivatedAt; }
	public void setLiveLoggingActivatedAt(long liveLoggingActivatedAt) { this.liveLoggingActivatedAt = liveLoggingActivatedAt; }
	public boolean isSleep() { return sleep; }
	public void setSleep(boolean sleep) { this.sleep = sleep; }
	public boolean isTts() { return tts; }
	public void setTts(boolean tts) { this.tts = tts; }
	public boolean isWWDWEnabled() { return wwdwEnabled; }
	public void setWWDWEnabled(boolean wwdwEnabled) { this.wwdwEnabled = wwdwEnabled; }
	public int getAnonymousAppStartCount() { return anonymousAppStartCount; }
	public void setAnonymousAppStartCount(int anonymousAppStartCount) { this.anonymousAppStartCount = anonymousAppStartCount; }
	public int getAppStartCount() { return appStartCount; }
	public void setAppStartCount(int appStartCount) { this.appStartCount = appStartCount; }
	public long getLastBikeResourcesRefresh() { return lastBikeResourcesRefresh; }
	public void setLastBikeResourcesRefresh(long lastBikeResourcesRefresh) { this.lastBikeResourcesRefresh = lastBikeResourcesRefresh; }
	public long getLastManualFriendRefresh() { return lastManualFriendRefresh; }
	public void setLastManualFriendRefresh(long lastManualFriendRefresh) { this.lastManualFriendRefresh = lastManualFriendRefresh; }
	public int getMapDetail() { return mapDetail; }
	public void setMapDetail(int mapDetail) { this.mapDetail = mapDetail; }
	public int getMapType() { return mapType; }
	public void setMapType(int mapType) { this.mapType = mapType; }
	/**
	 * shareOnFacebook and medicalDataCheckDisabled have no getters but are still read and saved
	 * like the other fields.
	 */
	public void setShareOnFacebook(boolean shareOnFacebook) { this.shareOnFacebook = shareOnFacebook; }
	public void setMedicalDataCheckDisabled(boolean medicalDataCheckDisabled) { this.medicalDataCheckDisabled = medicalDataCheckDisabled; }
	public boolean isShowDiscountInfo() { return showDiscountInfo; }
	public void setShowDiscountInfo(boolean showDiscountInfo) { this.showDiscountInfo = showDiscountInfo; }
	public boolean isShowTourPreviewImage() { return showTourPreviewImage; }
	public void setShowTourPreviewImage(boolean showTourPreviewImage) { this.showTourPreviewImage = showTourPreviewImage; }
	public int getStoredVersionCode() { return storedVersionCode; }
	public void setStoredVersionCode(int storedVersionCode) { this.storedVersionCode = storedVersionCode; }
	public int getOldVersion() { return oldVersion; }
	public void setOldVersion(int oldVersion) { this.oldVersion = oldVersion; }
}
