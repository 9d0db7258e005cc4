/*
 * Maps a RecordingState onto TourUpdateDTO's status enum, using the same STARTED, PAUSED, FINISHED
 * pairing as the creation DTO, in the outbound direction only.
 */
package app.mapper;

import at.dalvinix.api.dto.TourUpdateDTO;

import app.model3.RecordingState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TourUpdateStatusMapper {

    @NotNull
    public final TourUpdateDTO.StatusEnum toTourUpdateStatus(@NotNull RecordingState localTourStatusEnum) {
        Intrinsics.checkNotNullParameter(localTourStatusEnum, "localTourStatusEnum");
        switch (localTourStatusEnum) {
            case STARTED:
                return TourUpdateDTO.StatusEnum.STARTED;
            case PAUSED:
                return TourUpdateDTO.StatusEnum.PAUSED;
            case FINISHED:
                return TourUpdateDTO.StatusEnum.FINISHED;
            // States with no case here throw rather than sending an update with a guessed status.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
