/*
 * Connects the local user model to the remote user API for the signed-in account. Each server call
 * first blocks on a refreshed API token. It then calls a user endpoint with the configured API
 * version and the authenticated user id, passed twice, and runs the reply through one of the
 * mappers. list and update return RemoteResult wrappers, while create and delete always throw
 * SyncException. Consent, custom token, subscription and password reset run as Play services
 * Tasks. Failures mostly surface as SyncException, but fetchOpenEmergency falls back to null and
 * resetPassword rethrows the original exception.
 */
package app.remote

import at.dalvinix.api.ApiException
import at.dalvinix.api.client.UserControllerApi
import at.dalvinix.api.dto.ConsentDTO
import at.dalvinix.api.dto.CustomTokenDTO
import at.dalvinix.api.dto.EmptyDTO
import at.dalvinix.api.dto.PasswordResetDTO
import at.dalvinix.dal.sync.ApiController
import at.dalvinix.exceptions.SyncException
import at.dalvinix.model.EmergencyModel
import at.dalvinix.model.SubscriptionInfoModel
import at.dalvinix.model.UserModel
import auth.AuthenticationService
import app.net.AsyncTaskExecutor
import app.mapper2.EmergencyMapper
import app.mapper2.SubscriptionInfoMapper
import app.mapper2.UserMapper
import app.mapper2.UserUpdateMapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import org.slf4j.LoggerFactory

/**
 * Holds no mutable state besides the logger, and every method reads authenticationService.userId
 * again, so each request targets whichever account is signed in when it runs.
 */
class UserRemoteRepository(
    private val apiController: ApiController,
    private val userApi: UserControllerApi,
    private val authenticationService: AuthenticationService,
    private val userMapper: UserMapper,
    private val userUpdateMapper: UserUpdateMapper,
    private val subscriptionInfoMapper: SubscriptionInfoMapper,
    private val emergencyMapper: EmergencyMapper,
) : AbstractRemoteRepository<UserModel>() {
    private val logger = LoggerFactory.getLogger(UserRemoteRepository::class.java)

    /**
     * Fetches only the signed-in user, so a successful result always holds exactly one UserModel,
     * mapped by userMapper.toEntity.
     */
    override fun list(): RemoteResult<List<UserModel>> {
        logger.debug("fetchRemoteUser...")
        val result = RemoteResult<List<UserModel>>()
        val remoteUsers = mutableListOf<UserModel>()
        val userId = authenticationService.userId

        try {
            // Tasks.await blocks until the token task finishes and rethrows its failure wrapped in
            // ExecutionException, which is why that type is caught below. It throws
            // IllegalStateException when called on the main thread.
            Tasks.await(apiController.updateApiToken())
            val user = userApi.getUser(
                AbstractRemoteRepository.apiVersion.toString(),
                userId, userId
            )
            logger.debug("User '" + user!!.id + "' fetched from server! Version " + user.version)

            remoteUsers.add(userMapper.toEntity(user))
            result.setValue(remoteUsers)
        } catch (e: TimeoutException) {
            logger.error("Error on get user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ExecutionException) {
            logger.error("Error on get user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: InterruptedException) {
            logger.error("Error on get user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ApiException) {
            logger.error("Error on get user request! " + e.message, e)
            result.setStatusCode(e.code)
            throw SyncException(e.message, e.code)
        }

        return result
    }

    /**
     * Never contacts the server, so a sync pass that tries to push a new user always fails here.
     */
    override fun create(user: UserModel): RemoteResult<UserModel> {
        logger.debug("createRemoteUser...")
        throw SyncException("Can't create User-Object, use authorize method to create User!")
    }

    /**
     * Builds the request body with userUpdateMapper and sends the local user.version as a separate
     * argument. The server reply is then applied to the given user through
     * userMapper.updateFromDto, and that becomes the result value.
     */
    override fun update(user: UserModel): RemoteResult<UserModel> {
        logger.debug("updateRemoteUser...")
        val result = RemoteResult<UserModel>()
        val userId = authenticationService.userId
        val userDto = userUpdateMapper.toDto(user)

        try {
            Tasks.await(apiController.updateApiToken())
            val userResponseDto = userApi.updateUser(AbstractRemoteRepository.apiVersion.toString(), userId, userId, user.version, userDto)
            logger.debug("User '" + userResponseDto!!.getId() + "' updated at server! Version " + userResponseDto.getVersion())

            result.setValue(userMapper.updateFromDto(user, userResponseDto))
        } catch (e: TimeoutException) {
            logger.error("Error on update user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ExecutionException) {
            logger.error("Error on update user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: InterruptedException) {
            logger.error("Error on update user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ApiException) {
            logger.error("Error on update user request! " + e.message, e)
            throw SyncException(e.message, e.code)
        }

        return result
    }
    /**
     * Always throws, so remote user deletion can never come from the sync path.
     */
    override fun delete(user: UserModel): RemoteResult<UserModel> {
        logger.debug("deleteRemoteUser...")
        throw SyncException("Can't delete User-Object!")
    }

    /**
     * Delegates entirely to userMapper.copyInto, so which argument's fields win depends on that
     * mapper.
     */
    override fun merge(user1: UserModel, user2: UserModel): UserModel {
        return userMapper.copyInto(user1, user2)
    }

    /**
     * Holds the three acceptance flags, which toConsentDto copies one-to-one into a ConsentDTO.
     */
    data class ConsentData(
        val isTermsAccepted: Boolean,
        val isPrivacyPolicyAccepted: Boolean,
        val isMarketingConsentAccepted: Boolean
    )

    // Runs after the user was saved on the server: sends the consent and returns the updated local user.
    fun createConsentContinuation(consentData: ConsentData): Continuation<UserModel?, UserModel> {
        /**
         * Throwing here fails the chained task, so a failed save or a null saved user never
         * reaches giveConsent.
         */
        return Continuation { task: Task<UserModel?> ->
            if (!task.isSuccessful || task.result == null) throw IllegalStateException("Save user on server wasn't successful! Don't update consent on server!")
            logger.debug("update user consent...")

            // The cast cannot fail on null because the check above already rejected a null result.
            val localUser = task.result as UserModel
            val userId = authenticationService.userId
            val userConsentDto = toConsentDto(consentData)

            try {
                Tasks.await(apiController.updateApiToken())
                val userResponseDto = userApi.giveConsent(AbstractRemoteRepository.apiVersion.toString(), userId, userId, userConsentDto)
                logger.debug("User '" + userResponseDto!!.getId() + "' consent updated at server! Version " + userResponseDto.getVersion())

                // The value returned by updateFromDto is discarded and localUser itself is
                // returned. The result therefore reflects the server reply only through whatever
                // updateFromDto changes on that object.
                userMapper.updateFromDto(localUser, userResponseDto)
                localUser
            } catch (e: TimeoutException) {
                logger.error("Error on update user request! " + e.message, e)
                throw SyncException(e.message)
            } catch (e: ExecutionException) {
                logger.error("Error on update user request! " + e.message, e)
                throw SyncException(e.message)
            } catch (e: InterruptedException) {
                logger.error("Error on update user request! " + e.message, e)
                throw SyncException(e.message)
            } catch (e: ApiException) {
                logger.error("Error on update user request! " + e.message, e)
                throw SyncException(e.message, e.code)
            }
        }
    }

    /**
     * Runs getCustomToken on a new AsyncTaskExecutor, so a SyncException thrown there fails the
     * returned Task instead of reaching the caller directly.
     */
    fun getCustomTokenAsync(): Task<String?> {
        return Tasks.call(AsyncTaskExecutor(), { this.getCustomToken() })
    }

    /**
     * Asks spoofUser with an empty body. The result is null only when the API returns no DTO or
     * the DTO has no auth token, because every exception is rethrown as SyncException before the
     * return.
     */
    private fun getCustomToken(): String? {
        logger.debug("getCustomToken ...")
        val userId = authenticationService.userId
        val emptyDto = EmptyDTO()
        var customTokenDto: CustomTokenDTO? = null

        try {
            Tasks.await(apiController.updateApiToken())
            customTokenDto = userApi.spoofUser(AbstractRemoteRepository.apiVersion.toString(), userId, userId, emptyDto)
        } catch (e: TimeoutException) {
            logger.error("Error on get custom token for user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ExecutionException) {
            logger.error("Error on get custom token for user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: InterruptedException) {
            logger.error("Error on get custom token for user request! " + e.message, e)
            throw SyncException(e.message)
        } catch (e: ApiException) {
            logger.error("Error on get custom token for user request! " + e.message, e)
            throw SyncException(e.message, e.code)
        }

        return customTokenDto?.getAuthToken()
    }

    /**
     * The task completes with the mapped SubscriptionInfoModel taken out of the RemoteResult. Any
     * SyncException from getSubscriptionInfo becomes the task's failure.
     */
    fun getSubscriptionInfoAsync(user: UserModel): Task<SubscriptionInfoModel> {
        return Tasks.call(AsyncTaskExecutor(), {
            val result = getSubscriptionInfo(user)
            result.value
        })
    }

    /**
     * The user argument only appears in the debug log; the request itself always uses the
     * authenticated userId.
     */
    private fun getSubscriptionInfo(user: UserModel): RemoteResult<SubscriptionInfoModel> {
        logger.debug("getSubscriptionInfo...")
        val result = RemoteResult<SubscriptionInfoModel>()
        val userId = authenticationService.userId

        try {
            Tasks.await(apiController.updateApiToken())
            val subscriptionInfo = userApi.getSubscriptionInfo(
                AbstractRemoteRepository.apiVersion.toString(),
                userId, userId
            )
            logger.debug("Fetched subscription info for user '" + user.id + "' from server!")
            result.setValue(subscriptionInfoMapper.toEntity(subscriptionInfo))
        } catch (e: TimeoutException) {
            logger.error("Error on get subscription info for user request! " + e.message, e)
            throw SyncException(e.message, 0, e.cause)
        } catch (e: ExecutionException) {
            logger.error("Error on get subscription info for user request! " + e.message, e)
            throw SyncException(e.message, 0, e.cause)
        } catch (e: InterruptedException) {
            logger.error("Error on get subscription info for user request! " + e.message, e)
            throw SyncException(e.message, 0, e.cause)
        } catch (e: ApiException) {
            logger.error("Error on get subscription info for user request! " + e.message, e)
            throw SyncException(e.message, e.code, e.cause)
        }

        return result
    }

    /**
     * No Exception escapes this method. A null reply, a 404, any other ApiException and any other
     * failure, including token refresh, all end in null. Callers cannot tell "no open emergency"
     * from a failed request except through the log level.
     */
    fun fetchOpenEmergency(): EmergencyModel? {
        try {
            val userId = authenticationService.userId
            Tasks.await(apiController.updateApiToken())
            val emergency = userApi.getOpenEmergency(AbstractRemoteRepository.apiVersion.toString(), userId, userId)
            if (emergency != null) {
                logger.info("Open emergency found!")
                return emergencyMapper.toModel(emergency)
            } else {
                logger.debug("No open emergency found!")
                return null
            }
        } catch (e: ApiException) {
            // 404 means there is no open emergency
            if (e.code == 404) {
                logger.debug("No open emergency found!")
            } else {
                logger.error("Failed to fetch open emergency!", e)
            }
        } catch (e: Exception) {
            logger.error("Failed to fetch open emergency!", e)
        }
        return null
    }

    /**
     * Copies only email and language from the request data into a new PasswordResetDTO.
     */
    private fun toPasswordResetDto(resetPasswordData: ResetPasswordData): PasswordResetDTO {
        val passwordResetDto = PasswordResetDTO()
        passwordResetDto.setEmail(resetPasswordData.email)
        passwordResetDto.setLanguage(resetPasswordData.language)
        return passwordResetDto
    }

    /**
     * Each boolean from ConsentData maps to one ConsentDTO setter: marketing, privacy policy and
     * terms.
     */
    private fun toConsentDto(consentData: ConsentData): ConsentDTO {
        val userConsentDto = ConsentDTO()
        userConsentDto.setMarketingConsent(consentData.isMarketingConsentAccepted)
        userConsentDto.setPrivacyPolicy(consentData.isPrivacyPolicyAccepted)
        userConsentDto.setTerms(consentData.isTermsAccepted)
        return userConsentDto
    }

    /**
     * Input for resetPasswordAsync, turned into a PasswordResetDTO by toPasswordResetDto before
     * the request.
     */
    data class ResetPasswordData(
        val email: String,
        val language: String
    )

    /**
     * The task completes with Unit on success and fails with whatever resetPassword rethrows.
     */
    fun resetPasswordAsync(resetPasswordData: ResetPasswordData): Task<Unit> {
        return Tasks.call(AsyncTaskExecutor(), {
            resetPassword(resetPasswordData)
        })
    }

    /**
     * Unlike the other calls, this one does not read authenticationService.userId. The catch only
     * logs and rethrows the same exception, so an ApiException or ExecutionException reaches the
     * task unwrapped rather than as SyncException.
     */
    private fun resetPassword(resetPasswordData: ResetPasswordData) {
        val passwordResetDto = toPasswordResetDto(resetPasswordData)
        val token = ""

        try {
            Tasks.await(apiController.updateApiToken())
            userApi.requestPasswordReset(AbstractRemoteRepository.apiVersion.toString(), token, passwordResetDto)
        } catch (e: Exception) {
            logger.error("Error on request password reset! " + e.message, e)
            throw e
        }
    }
}
