/*
 * Drives phone-number verification: it checks the READ_PHONE_STATE permission, posts a number to
 * request a validation code, then posts number, user id and code to check it. Both server calls
 * build a DataPoster for a URL, attach a listener routed to a static response handler, serialize a
 * DTO with Jackson and execute it; results reach the view as toast messages and SingleLiveEvents.
 * requestValidationCode stores the submitted number in phoneNumber, which verifyCode later reads,
 * so the request has to come before the check; validationCode is read from its LiveData when
 * verifyCode runs.
 */
package app.viewmodel;

import android.Manifest;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.R;
import config.ApiConstants;
import app.net.DataPoster;
import app.livedata.SingleLiveEvent;
import app.network.ResourceText;
import permission.PermissionState;
import app.service.UserProfileService;
import app.util2.HttpHelper;
import at.dalvinix.ems.dto.NumberValidationRequestDTO;
import at.dalvinix.ems.dto.NumberValidationValidateDTO;
import at.dalvinix.model.BaseModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PhoneValidationViewModel extends PermissionViewModel {
  @NotNull
  private final UserProfileService userService;

  private final Logger logger = LoggerFactory.getLogger(PhoneValidationViewModel.class);

  // 2115 is the id of the phone state permission request
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> permissionStates = new HashMap<Integer, HashMap<String, PermissionState>>() {{
    put(2115,
      new HashMap<String, PermissionState>() {{
        put(Manifest.permission.READ_PHONE_STATE, PermissionState.PERMISSION_DENIED);
      }});
  }};

  @NotNull
  private final MutableLiveData<String> validationCode = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<String> phoneNumber = new MutableLiveData<>();

  @NotNull
  private SingleLiveEvent<Unit> permissionGranted = new SingleLiveEvent<>();

  @NotNull
  private SingleLiveEvent<String> numberSubmitted = new SingleLiveEvent<>();

  @NotNull
  private SingleLiveEvent<Unit> navigateToCodeEntry = new SingleLiveEvent<>();

  @NotNull
  private SingleLiveEvent<Unit> verificationDone = new SingleLiveEvent<>();

  @NotNull
  private SingleLiveEvent<Unit> numberVerified = new SingleLiveEvent<>();


  @Inject
  public PhoneValidationViewModel(@NotNull UserProfileService userService) {
    this.userService = userService;
  }

  /**
   * Only status 200 counts as success: a toast plus navigateToCodeEntry. Any other status just
   * logs the body, so the view shows nothing.
   */
  private static void onRequestCodeResponse(PhoneValidationViewModel viewModel, DataPoster.GatewayResponse gatewayResponse) {
    if (gatewayResponse.statusCode == 200) {
      viewModel.getToastMessages().setValue(new ResourceText(R.string.alert_requestvalidationcode_message));
      viewModel.getNavigateToCodeEntry().setValue(Unit.INSTANCE);
    } else {
      viewModel.logger.error("Server returned error on requesting validation code: " + gatewayResponse.body);
    }
  }

  /**
   * Unlike the request handler, a failure here also shows a toast, so the user learns the code was
   * rejected.
   */
  private static void onVerifyCodeResponse(PhoneValidationViewModel viewModel, DataPoster.GatewayResponse gatewayResponse) {
    if (gatewayResponse.statusCode == 200) {
      viewModel.getToastMessages().setValue(new ResourceText(R.string.premium_verifiednumber_header));
      viewModel.getNumberVerified().setValue(Unit.INSTANCE);
    } else {
      viewModel.getToastMessages().setValue(new ResourceText(R.string.alert_requestvalidationcodefailed_message));
      viewModel.logger.error("Server returned error on requesting validation code: " + gatewayResponse.body);
    }
  }

  public boolean hasPhonePermission() {
    return areAllPermissionsGranted(2115);
  }

  @NotNull
  public MutableLiveData<String> getValidationCode() {
    return validationCode;
  }

  @NotNull
  public MutableLiveData<String> getPhoneNumber() {
    return phoneNumber;
  }

  @NotNull
  public SingleLiveEvent<Unit> getPermissionGranted() {
    return permissionGranted;
  }

  @NotNull
  public SingleLiveEvent<String> getNumberSubmitted() {
    return numberSubmitted;
  }

  @NotNull
  public SingleLiveEvent<Unit> getNavigateToCodeEntry() {
    return navigateToCodeEntry;
  }

  @NotNull
  public SingleLiveEvent<Unit> getNumberVerified() {
    return numberVerified;
  }

  @NotNull
  public SingleLiveEvent<Unit> getVerificationDone() {
    return verificationDone;
  }

  /**
   * When already granted, permissionGranted fires at once; otherwise the id 2115 is emitted on
   * intEvents so the view can ask the system for the permission.
   */
  public void requestPhonePermission() {
    if (hasPhonePermission()) {
      permissionGranted.setValue(Unit.INSTANCE);
    } else {
      getIntEvents().setValue(2115);
    }
  }

  public void retryPermissionCheck() {
    requestPhonePermission();
  }

  public void requestValidationCode(@NotNull String formattedNumber) {
    // Parts are joined as given, no separator is inserted before "api/".
    String url = ApiConstants.numberValidationUrl() + "api/" + ApiConstants.apiVersion + "/number/validation/request";

    try {
      DataPoster dataPoster = HttpHelper.postLocationData(url);
      // A null poster throws here; the exception is caught below and only logged.
      Objects.requireNonNull(dataPoster);

      PhoneValidationViewModel viewModel = this;
      // The listener is attached before execute so the response always has a handler.
      dataPoster.setListener(response -> onRequestCodeResponse(viewModel, response));

      BaseModel currentUser = userService.getUser();
      // Without a user the method returns silently: no request, no toast.
      if (currentUser == null) return;

      String userRemoteId = currentUser.getRemoteId();

      if (userRemoteId == null) {
        logger.warn("No gateway user id found! user=" + currentUser.getRemoteId());
        getToastMessages().setValue(new ResourceText(R.string.alert_requestvalidationcodefailed_message));
      } else {
        NumberValidationRequestDTO dto = new NumberValidationRequestDTO();
        dto.setNumber(formattedNumber);
        dto.setUserId(userRemoteId);

        ObjectMapper mapper = new ObjectMapper();
        String jsonString = mapper.writeValueAsString(dto);
        dataPoster.execute(jsonString);

        // Stored after execute, so phoneNumber holds the number even if the server later rejects
        // it; verifyCode sends this value.
        phoneNumber.setValue(formattedNumber);

        numberSubmitted.setValue(formattedNumber);
      }
    } catch (Exception e) {
      // Covers a null poster and Jackson serialization errors; the user gets no toast in these
      // cases.
      logger.error("Error on requesting validation code", e);
    }
  }

  public void openCodeEntry() {
    navigateToCodeEntry.setValue(Unit.INSTANCE);
  }

  public void verifyCode() {
    String url = ApiConstants.numberValidationUrl() + "api/" + ApiConstants.apiVersion + "/number/validation/check";

    try {
      DataPoster dataPoster = HttpHelper.postLocationData(url);
      Objects.requireNonNull(dataPoster);

      PhoneValidationViewModel viewModel = this;
      dataPoster.setListener(response -> onVerifyCodeResponse(viewModel, response));

      NumberValidationValidateDTO dto = new NumberValidationValidateDTO();

      String num = phoneNumber.getValue();
      // Null values are sent as empty strings rather than omitted.
      dto.setNumber(num == null ? "" : num);
      // If getUser() returns null this throws, and the catch block logs it.
      String uId = userService.getUser().getRemoteId();
      dto.setUserId(uId == null ? "" : uId);
      String vCode = validationCode.getValue();
      dto.setCode(vCode == null ? "" : vCode);

      // User ids shorter than 5 characters, including the "" used for null, stop the call with an
      // error toast; e.g. "abc" has length 3 and is rejected.
      if (dto.getUserId().length() < 5) {
        logger.warn("No gateway user id found! user=" + dto.getUserId());
        getToastMessages().setValue(new ResourceText(R.string.alert_verifyvalidationcodeerror_message));
        return;
      }

      ObjectMapper mapper = new ObjectMapper();
      String jsonString = mapper.writeValueAsString(dto);
      dataPoster.execute(jsonString);

    } catch (Exception e) {
      logger.error("Error on requesting validation code", e);
    }
  }

  /**
   * Only emits the event; the stored number and code are not cleared.
   */
  public void finishVerification() {
    verificationDone.setValue(Unit.INSTANCE);
  }

  @NotNull
  @Override
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
    return permissionStates;
  }
}
