/*
 * Maps the local client type to the tour creation DTO's source enum, APP and TRACKER each going to
 * the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.TourCreationDTO;

import app.model3.ClientType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class TourSourceMapper {
    @NotNull
    public final TourCreationDTO.SourceEnum toDto(@NotNull ClientType localTourSourceEnum) {
        TourCreationDTO.SourceEnum result;
        switch (localTourSourceEnum) {
            case APP:
                result = TourCreationDTO.SourceEnum.APP;
                break;
            case TRACKER:
                result = TourCreationDTO.SourceEnum.TRACKER;
                break;
            default:
                // Reached only by a ClientType constant with no case above; it throws instead of
                // choosing a tour source.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
