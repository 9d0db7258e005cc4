/*
 * Syncs the user record with the server for consent changes and in-app purchases. It also forwards
 * subscription, password-reset and open-emergency requests to the remote repository. The consent
 * and purchase flows each refresh the API token first and run their later steps on background
 * executors in a fixed order. Each flow is then passed to queueSaveTask with the user.
 */
package at.dalvinix.dal.sync

import app.model.UserRepository
import app.remote.PaymentSyncAdapter
import app.remote.UserRemoteRepository
import at.dalvinix.model.EmergencyModel
import at.dalvinix.model.SubscriptionInfoModel
import at.dalvinix.model.UserModel
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.AsyncTaskExecutor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UserSyncService(
    private val apiController: ApiController,
    private val syncAdapter: UserRemoteRepository,
    private val notificationSettingSyncService: NotificationSettingsSyncService,
    private val repository: UserRepository,
    private val paymentSyncService: PaymentSyncService
) :
    BaseSyncService<UserModel>(apiController, syncAdapter, repository) {
    private val logger: Logger = LoggerFactory.getLogger(UserSyncService::class.java)

    fun updateConsent(user: UserModel, consentData: UserRemoteRepository.ConsentData): Task<Unit> {
        logger.debug("updateConsent ...")

        // Order: refresh the token, save the user via doSave, apply the consent continuation to
        // that result, then refresh notification settings and store the returned user locally.
        val task = afterRunningTask().continueWithTask { this.apiController.updateApiToken() }
            .continueWith(AsyncTaskExecutor()) { this.doSave(user) }
            .continueWith(
                AsyncTaskExecutor(),
                this.syncAdapter.createConsentContinuation(consentData)
            )
            .continueWith(AsyncTaskExecutor()) {
                // Refresh notification settings once the consent is updated
                this.notificationSettingSyncService.doSync()
                // Reading it.result throws if the consent step failed, and !! throws if it
                // produced null; either way the returned task fails and nothing is saved.
                return@continueWith this.repository.save(it.result!!)
            }

        return this.queueSaveTask(user, task)
    }

    fun fetchSubscriptionInfo(user: UserModel): Task<SubscriptionInfoModel> {
        return syncAdapter.getSubscriptionInfoAsync(user)
    }

    fun resetPassword(resetPasswordData: UserRemoteRepository.ResetPasswordData): Task<Unit> {
        return syncAdapter.resetPasswordAsync(resetPasswordData)
    }

    suspend fun fetchOpenEmergency(): EmergencyModel? {
        // Blocking fetch moved to the IO dispatcher; a null result means no open emergency was
        // returned.
        return withContext(Dispatchers.IO) {
            syncAdapter.fetchOpenEmergency()
        }
    }

    fun uploadPurchaseAndSyncUser(
        user: UserModel,
        mobilePurchase: PaymentSyncAdapter.MobilePurchase
    ): Task<Unit> {
        this.logger.debug("uploadPurchaseAndSyncUser ...")

        val task =
            afterRunningTask().continueWithTask { this.apiController.updateApiToken() }.continueWith(
                AsyncTaskExecutor(),
                this.paymentSyncService.createPurchaseContinuation(mobilePurchase)
            ).continueWith(AsyncTaskExecutor()) {
                // doSync runs even when the purchase upload failed; that failure is rethrown
                // afterwards so the task still reports it.
                this.doSync()

                if (it.exception != null) throw it.exception!!
            }

        return this.queueSaveTask(user, task)
    }

    override fun getLog(): Logger {
        return this.logger
    }
}
