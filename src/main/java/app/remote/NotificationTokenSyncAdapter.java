/*
 * Registers a device's messaging registration token for a user on the server, as a step chained
 * onto a Play services task. createContinuation captures the user id and NotificationTokenData.
 * When the preceding task completes, the continuation converts the data to a
 * CreateNotificationTokenDTO and calls addNotificationToken. The continuation always yields null,
 * so the outcome of the registration, including any status code, is not passed on to the chained
 * task.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.CreateNotificationTokenDTO;

import com.google.android.gms.tasks.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationTokenSyncAdapter {

  private final @NotNull UserControllerApi userControllerApi;
  private final @NotNull Logger logger;

  public NotificationTokenSyncAdapter(final @NotNull UserControllerApi UserControllerApi) {
    Intrinsics.checkNotNullParameter(UserControllerApi, "UserControllerApi");
    this.userControllerApi = UserControllerApi;
    this.logger = LoggerFactory.getLogger(NotificationTokenSyncAdapter.class);
  }

  /**
   * Runs synchronously on whatever thread executes the continuation. The returned RemoteResult
   * never holds a value; a status code is set only when the API raises ApiException, and the other
   * caught exceptions are only printed.
   */
  private RemoteResult<?> refreshToken(
      final String userId, final NotificationTokenData notificationTokenData) {
    logger.debug("refreshToken...");
    RemoteResult<?> remoteResult = new RemoteResult<>();
    CreateNotificationTokenDTO createNotificationTokenDTO =
        toDto(notificationTokenData);
    try {
      // The user id is passed for both user arguments of addNotificationToken.
      userControllerApi.addNotificationToken(
          String.valueOf(AbstractRemoteRepository.apiVersion),
          userId,
          userId,
          createNotificationTokenDTO);
    } catch (TimeoutException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ApiException apiException) {
      apiException.printStackTrace();
      remoteResult.setStatusCode(apiException.getCode());
    }
    return remoteResult;
  }

  /**
   * Copies both nullable fields unchanged, so a missing device id or token reaches the DTO as
   * null.
   */
  private CreateNotificationTokenDTO toDto(
      final NotificationTokenData notificationTokenData) {
    CreateNotificationTokenDTO CreateNotificationTokenDTO =
        new CreateNotificationTokenDTO();
    CreateNotificationTokenDTO.setDeviceId(notificationTokenData.getDeviceId());
    CreateNotificationTokenDTO.setMessagingRegistrationToken(notificationTokenData.getRegistrationToken());
    return CreateNotificationTokenDTO;
  }

  public final @NotNull Continuation<Void, Void> createContinuation(
      final @NotNull String userId, final @NotNull NotificationTokenData notificationTokenData) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(notificationTokenData, "notificationTokenData");
    // Play services calls this once the antecedent task completes, whether it succeeded or failed.
    // The task is only null-checked and never inspected, so registration is attempted in both
    // cases.
    return task -> {
      Intrinsics.checkNotNullParameter(task, "it");
      refreshToken(userId, notificationTokenData);
      return null;
    };
  }

  /**
   * Immutable holder with value equality on both fields; either field may be null.
   */
  public static final class NotificationTokenData {
    private final @Nullable String deviceId;
    private final @Nullable String registrationToken;

    public NotificationTokenData(
        final @Nullable String deviceId, final @Nullable String registrationToken) {
      super();
      this.deviceId = deviceId;
      this.registrationToken = registrationToken;
    }

    public final @Nullable String getDeviceId() {
      return this.deviceId;
    }

    public final @Nullable String getRegistrationToken() {
      return this.registrationToken;
    }

    /**
     * True for the same instance, or for another NotificationTokenData whose device id and token
     * are both equal, with two nulls counting as equal.
     */
    public boolean equals(final @Nullable Object other) {
      if (this != other) {
        if (other instanceof NotificationTokenData) {
          NotificationTokenData that = (NotificationTokenData) other;
          if (Intrinsics.areEqual(this.deviceId, that.deviceId)
              && Intrinsics.areEqual(this.registrationToken, that.registrationToken)) {
            return true;
          }
        }

        return false;
      }

      return true;
    }

    /**
     * Combines the field hashes as deviceIdHash * 31 + tokenHash, with null counting as 0. If both
     * fields are null the result is 0, and if only the device id is null the result is just the
     * token's hashCode.
     */
    public int hashCode() {
      String value = this.deviceId;
      int tokenHash = 0;
      int deviceIdHash = value == null ? 0 : value.hashCode();

      value = this.registrationToken;
      if (value != null) {
        tokenHash = value.hashCode();
      }

      return deviceIdHash * 31 + tokenHash;
    }

    public @NotNull String toString() {
      return "NotificationTokenData(deviceId=" + this.deviceId + ", registrationToken=" + this.registrationToken + ')';
    }
  }
}
