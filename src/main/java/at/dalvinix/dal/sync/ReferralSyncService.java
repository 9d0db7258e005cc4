/*
 * Syncs referral records through the shared base sync logic and adds one extra operation,
 * accepting a referral. Acceptance first updates the API token. It then runs the adapter's referee
 * continuation on a background executor and yields its String result.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.ReferralModel;

import com.google.android.gms.tasks.Task;

import app.model.ReferralRepository;

import app.remote.ReferralSyncAdapter;

import app.net.AsyncTaskExecutor;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReferralSyncService extends BaseSyncService<ReferralModel> {

    private final ApiController apiController;
    private final ReferralSyncAdapter syncAdapter;
    private final Logger logger = LoggerFactory.getLogger(ReferralSyncService.class);

    public ReferralSyncService(@NotNull ApiController apiController, @NotNull ReferralSyncAdapter syncAdapter, @NotNull ReferralRepository referralRepository) {
        super(apiController, syncAdapter, referralRepository);
        this.apiController = apiController;
        this.syncAdapter = syncAdapter;
    }

    @NotNull
    public Task<String> acceptReferral(@NotNull String referrerId) {
        // addReferee is called immediately to build the continuation. What it returns runs only
        // after the token task has completed, on the executor rather than the caller's thread.
        return apiController.updateApiToken().continueWith(new AsyncTaskExecutor(), syncAdapter.addReferee(referrerId));
    }

    @Override
    @NotNull
    protected Logger getLog() {
        return logger;
    }
}
