/*
 * Converts tour status both ways between RecordingState and TourDTO.StatusEnum, pairing STARTED,
 * PAUSED and FINISHED by name. toTourDtoStatus and toLocalTourStatus mirror each other, so a round
 * trip of any of those three returns the value it started with.
 */
package app.mapper;

import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.RecordingState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TourStatusMapper {

    @NotNull
    public final TourDTO.StatusEnum toTourDtoStatus(@NotNull RecordingState localTourStatusEnum) {
        // A null from a Java caller fails here with the parameter name, before the switch is
        // reached.
        Intrinsics.checkNotNullParameter(localTourStatusEnum, "localTourStatusEnum");
        switch (localTourStatusEnum) {
            case STARTED:
                return TourDTO.StatusEnum.STARTED;
            case PAUSED:
                return TourDTO.StatusEnum.PAUSED;
            case FINISHED:
                return TourDTO.StatusEnum.FINISHED;
            default:
                // A RecordingState constant with no case here throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final RecordingState toLocalTourStatus(@NotNull TourDTO.StatusEnum statusEnum) {
        Intrinsics.checkNotNullParameter(statusEnum, "statusEnum");
        switch (statusEnum) {
            case STARTED:
                return RecordingState.STARTED;
            case PAUSED:
                return RecordingState.PAUSED;
            case FINISHED:
                return RecordingState.FINISHED;
            // An unmatched DTO status throws EnumNotMappedException naming the received constant
            // instead of guessing a state.
            default:
                throw new EnumNotMappedException(
                        "Unable to unmap TourDTO.StatusEnum to LocalTourStatusEnum!", statusEnum.name());
        }
    }
}
