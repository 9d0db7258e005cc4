/*
 * Converts a tracker-device activation validation result in both directions through the
 * BaseModelMapper map/unmap pair. map goes from model to DTO, and unmap goes from DTO to model.
 * The model's errorCode and the DTO's errorMessage hold the same value. The next step is
 * translated by the injected TrackerDeviceActivationNextStepMapper, which has a separate method
 * for each direction.
 */
package app.mapper2;

import app.mapper.TrackerDeviceActivationNextStepMapper;
import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;
import at.dalvinix.model.TrackerDeviceActivationValidationResultModel;
import at.dalvinix.model.mapper.BaseModelMapper;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Uses the map and unmap names of BaseModelMapper instead of the toDto and toModel names of
 * EntityMapper used by the sibling mappers.
 */
public final class TrackerDeviceActivationValidationResultMapper extends BaseModelMapper<TrackerDeviceActivationValidationResultModel, TrackerDeviceActivationValidationResult> {

    /**
     * Translates between the model's next step and the DTO's NextStepEnum; both directions depend
     * on it.
     */
    @NotNull
    private final TrackerDeviceActivationNextStepMapper nextStepMapper;

    @Inject
    public TrackerDeviceActivationValidationResultMapper(@NotNull TrackerDeviceActivationNextStepMapper nextStepEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(nextStepEnumMapper, "nextStepEnumMapper");
        this.nextStepMapper = nextStepEnumMapper;
    }

    @Override
    @NotNull
    public TrackerDeviceActivationValidationResult map(@NotNull TrackerDeviceActivationValidationResultModel entity) {
        Intrinsics.checkNotNullParameter(entity, "model");
        TrackerDeviceActivationValidationResult dto = new TrackerDeviceActivationValidationResult();
        // The model's errorCode goes into the DTO's errorMessage unchanged; unmap copies it
        // straight back.
        dto.setErrorMessage(entity.getErrorCode());
        // The model's next step is handed to the mapper without a null check here, unlike in
        // unmap.
        dto.setNextStep(this.nextStepMapper.toTrackerDeviceDtoNextStep(entity.getNextStep()));
        return dto;
    }

    @Override
    @NotNull
    public TrackerDeviceActivationValidationResultModel unmap(@NotNull TrackerDeviceActivationValidationResult entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        TrackerDeviceActivationValidationResultModel model = new TrackerDeviceActivationValidationResultModel();
        model.setErrorCode(entity.getErrorMessage());
        // Copied to a local so the incoming enum can be checked before translation.
        TrackerDeviceActivationNextStepMapper trackerDeviceActivationNextStepMapper = this.nextStepMapper;
        TrackerDeviceActivationValidationResult.NextStepEnum nextStepEnum = entity.getNextStep();
        // A DTO with no next step stops here with an exception naming entity.nextStep, before the
        // enum mapper is reached.
        Intrinsics.checkNotNullExpressionValue(nextStepEnum, "entity.nextStep");
        model.setNextStep(trackerDeviceActivationNextStepMapper.toLocalNextStep(nextStepEnum));
        return model;
    }
}
