/*
 * Reads the signed-in user's referrals from the server and lets that user accept a referral. list
 * blocks on the api token refresh, fetches referral DTOs for the user id from the authentication
 * service and maps them to ReferralModel. It turns any failure into SyncException, carrying the
 * HTTP code for API errors. addReferee returns a Play services Continuation that sends the
 * referrer and the current user to acceptReferral and yields the voucher code. create, delete and
 * update return null without contacting the server, and merge is left to the mapper.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.ReferralControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.AcceptReferralDTO;
import at.dalvinix.api.dto.AddRefereeDTO;
import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.ReferralModel;

import auth.AuthenticationService;
import app.mapper2.ReferralMapper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReferralSyncAdapter extends AbstractRemoteRepository<ReferralModel> {

  private final ApiController syncController;
  private final UserControllerApi userControllerApi;
  private final ReferralControllerApi referralControllerApi;
  private final AuthenticationService authenticationService;
  private final ReferralMapper referralMapper;

  /**
   * Static, so one logger is shared by every instance.
   */
  private static final Logger logger = LoggerFactory.getLogger(ReferralSyncAdapter.class);

  /**
   * Stores the collaborators as given with no null checks, so a null argument only surfaces on the
   * first call that uses it.
   */
  public ReferralSyncAdapter(
      final ApiController syncController,
      final UserControllerApi userControllerApi,
      final ReferralControllerApi referralControllerApi,
      final AuthenticationService authenticationService,
      final ReferralMapper referralMapper) {

    this.syncController = syncController;
    this.userControllerApi = userControllerApi;
    this.referralControllerApi = referralControllerApi;
    this.authenticationService = authenticationService;
    this.referralMapper = referralMapper;
  }

  @Override
  public @NotNull ReferralModel merge(
      final @NotNull ReferralModel entityBase1, final @NotNull ReferralModel entityBase2) {
    // The mapper decides how the two models are combined and what is returned.
    return referralMapper.copyInto(entityBase1, entityBase2);
  }

  @Override
  public RemoteResult<ReferralModel> create(final @Nullable ReferralModel value) {
    return null;
  }

  @Override
  public RemoteResult<ReferralModel> delete(final @Nullable ReferralModel value) {
    return null;
  }

  @Override
  public RemoteResult<ReferralModel> update(final @NotNull ReferralModel entityBase) {
    return null;
  }

  @Override
  public RemoteResult<List<ReferralModel>> list() {

    logger.debug("fetchReferralForUser...");
    RemoteResult<List<ReferralModel>> remoteResult = new RemoteResult<>();
    List<ReferralDTO> referrals = new ArrayList<>();

    String userId = authenticationService.getUserId();
    // Tasks.await blocks the calling thread until the token refresh finishes, so list must not run
    // on the Android main thread.
    try {
      // refresh the api token before calling the api
      Tasks.await(syncController.updateApiToken());
      // The same user id fills both user arguments of getUsersReferrals.
      referrals =
          userControllerApi.getUsersReferrals(String.valueOf(apiVersion), userId, userId);
    } catch (TimeoutException | ExecutionException | InterruptedException e) {
      logger.error("Error on get user request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (ApiException e) {
      logger.error("Error on get user request! " + e.getMessage(), e);
      remoteResult.setStatusCode(e.getCode());
      throw new SyncException(e.getMessage(), e.getCode());
    }

    // Mapping happens only after a successful request, since every failure above throws.
    List<ReferralModel> referralModels = referralMapper.toEntityList(referrals);

    logger.debug(
        referralModels.size() + " referrals for user '" + userId + "' fetched from server!");
    remoteResult.setValue(referralModels);

    return remoteResult;
  }

  /**
   * Returns a {@link Continuation} that adds the current user as referee of the given referrer.
   *
   * @param value {@link String} id of the referrer
   * @return {@link Continuation} that yields the voucher code, or null if the server returned
   *     nothing
   */
  public Continuation<Void, String> addReferee(final String value) {
    // Play services calls then when the antecedent task completes, successful or not, and its
    // result is never read. Both catch blocks rethrow, so the task produced by continueWith fails
    // with the original exception.
    return new Continuation<Void, String>() {
      @Override
      public String then(Task<Void> task)
          throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        logger.debug("addReferee ...");
        AcceptReferralDTO acceptReferralDTO = null;
        // The user id is read when the continuation runs, not when addReferee is called, so it
        // reflects whoever is signed in at that moment.
        String userId = authenticationService.getUserId();
        AddRefereeDTO addRefereeDTO = new AddRefereeDTO();

        addRefereeDTO.setReferrerId(value);
        addRefereeDTO.setRefereeId(userId);

        try {
          acceptReferralDTO =
              referralControllerApi.acceptReferral(
                  String.valueOf(apiVersion), userId, addRefereeDTO);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
          logger.error("Error on upload location data! " + e.getMessage(), e);
          throw e;
        } catch (ApiException e) {
          logger.error("Error on upload location data! " + e.getMessage(), e);
          throw e;
        }
        String voucherCode = null;

        // A null response yields a null voucher code rather than an exception.
        if (acceptReferralDTO != null) {
          voucherCode = acceptReferralDTO.getVoucherCode();
        }

        return voucherCode;
      }
    };
  }
}
