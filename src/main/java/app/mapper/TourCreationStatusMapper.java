/*
 * Maps a local RecordingState onto the status enum of TourCreationDTO, one constant to the
 * same-named constant, and offers no reverse direction.
 */
package app.mapper;

import at.dalvinix.api.dto.TourCreationDTO;

import app.model3.RecordingState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TourCreationStatusMapper {

    @NotNull
    public final TourCreationDTO.StatusEnum toTourCreationStatus(@NotNull RecordingState localTourStatusEnum) {
        Intrinsics.checkNotNullParameter(localTourStatusEnum, "localTourStatusEnum");
        switch (localTourStatusEnum) {
            case STARTED:
                return TourCreationDTO.StatusEnum.STARTED;
            case PAUSED:
                return TourCreationDTO.StatusEnum.PAUSED;
            case FINISHED:
                return TourCreationDTO.StatusEnum.FINISHED;
            default:
                // Any RecordingState constant without a case here throws, so a new recording state
                // needs a matching case before it can be sent.
                throw new NoWhenBranchMatchedException();
        }
    }
}
