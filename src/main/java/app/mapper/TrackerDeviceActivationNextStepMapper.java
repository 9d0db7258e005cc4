/*
 * Translates the next step from tracker device activation validation between the local
 * DeviceAction and the DTO's NextStepEnum, one constant to the same-named constant in each
 * direction. The class is built by dependency injection through its no-argument constructor and
 * holds no state, so one instance can serve any number of calls.
 */
package app.mapper;

import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.DeviceAction;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceActivationNextStepMapper {

    /**
     * Marked for injection so the injector can construct the mapper without any arguments.
     */
    @Inject
    public TrackerDeviceActivationNextStepMapper() {
    }

    @NotNull
    public final TrackerDeviceActivationValidationResult.NextStepEnum toTrackerDeviceDtoNextStep(@NotNull DeviceAction localTrackerDeviceValidationNextStepEnum) {
        Intrinsics.checkNotNullParameter(localTrackerDeviceValidationNextStepEnum, "localTrackerDeviceValidationNextStepEnum");
        switch (localTrackerDeviceValidationNextStepEnum) {
            case NONE_DUE_TO_INVALID_IMEI:
                return TrackerDeviceActivationValidationResult.NextStepEnum.NONE_DUE_TO_INVALID_IMEI;
            case ACTIVATE_DEVICE:
                return TrackerDeviceActivationValidationResult.NextStepEnum.ACTIVATE_DEVICE;
            case CONTACT_SUPPORT:
                return TrackerDeviceActivationValidationResult.NextStepEnum.CONTACT_SUPPORT;
            case SHOW_PREMIUM_SCREEN:
                return TrackerDeviceActivationValidationResult.NextStepEnum.SHOW_PREMIUM_SCREEN;
            // A DeviceAction with no case here throws NoWhenBranchMatchedException, so each new
            // local step needs a DTO counterpart.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final DeviceAction toLocalNextStep(@NotNull TrackerDeviceActivationValidationResult.NextStepEnum nextStepEnum) {
        Intrinsics.checkNotNullParameter(nextStepEnum, "nextStepEnum");
        switch (nextStepEnum) {
            case NONE_DUE_TO_INVALID_IMEI:
                return DeviceAction.NONE_DUE_TO_INVALID_IMEI;
            case ACTIVATE_DEVICE:
                return DeviceAction.ACTIVATE_DEVICE;
            case CONTACT_SUPPORT:
                return DeviceAction.CONTACT_SUPPORT;
            case SHOW_PREMIUM_SCREEN:
                return DeviceAction.SHOW_PREMIUM_SCREEN;
            // A NextStepEnum constant not listed above throws EnumNotMappedException with its
            // name, rather than being mapped to some default step.
            default:
                throw new EnumNotMappedException(
                        "Unable to unmap ValidationResult.NextStepEnum to LocalTrackerDeviceActivationValidationNextStepEnum!",
                        nextStepEnum.name());
        }
    }
}
