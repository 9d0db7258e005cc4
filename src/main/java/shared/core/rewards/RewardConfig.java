package shared.core.rewards;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The referral reward: the number of friends a user must bring (remote config
 * referral_min_referee_count, as the invite screen reads it).
 */
public final class RewardConfig {

    /**
     * Read once, when the class loads; a later remote config fetch does not change it. The cast
     * drops any fraction.
     */
    public static final int REWARD_GOAL = (int) FirebaseRemoteConfig.getInstance().getDouble("referral_min_referee_count");

    private RewardConfig() {
    }
}
