package premium;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores the set of premium product SKUs in the shared preferences.
 */

public class PremiumStore {
	// Default SKUs returned when none are stored yet
	static final Set<String> premiumSkus =
			new HashSet<>();
	static {
		premiumSkus.add("premium_weekly_subscription2");
		premiumSkus.add("premium_monthly_subscription2");
		premiumSkus.add("premium_yearly_subscription2");
	}
	/**
	 * Falls back to the built-in default set when nothing is stored. Callers should not modify the
	 * returned set, because it may be the shared default or the preferences' own instance.
	 */
	public static Set<String> getPremiumSkus(Context context){
		return context.
				getSharedPreferences("PremiumItems", Context.MODE_PRIVATE).
				getStringSet("PremiumSKUs", premiumSkus);
	}

	/**
	 * The write is asynchronous, and a null set removes the key.
	 */
	public static void setPremiumSkus(Context context, Set<String> skus){
		SharedPreferences.Editor editor = context.
				getSharedPreferences("PremiumItems", Context.MODE_PRIVATE).edit();
		editor.putStringSet("PremiumSKUs", skus);
		editor.apply();
	}
}
