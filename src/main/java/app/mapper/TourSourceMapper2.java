/*
 * Converts tour source values both ways between the local ClientType and TourDTO.SourceEnum,
 * pairing constants by name: APP with APP and TRACKER with TRACKER. The two directions fail
 * differently on a constant that has no case.
 */
package app.mapper;

import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.ClientType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TourSourceMapper2 {

    @NotNull
    public final TourDTO.SourceEnum toTourDtoSource(@NotNull ClientType localTourSourceEnum) {
        Intrinsics.checkNotNullParameter(localTourSourceEnum, "localTourSourceEnum");
        switch (localTourSourceEnum) {
            case APP:
                return TourDTO.SourceEnum.APP;
            case TRACKER:
                return TourDTO.SourceEnum.TRACKER;
            // An unlisted ClientType ends in NoWhenBranchMatchedException, which does not carry
            // the value's name.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final ClientType toLocalTourSource(@NotNull TourDTO.SourceEnum sourceEnum) {
        Intrinsics.checkNotNullParameter(sourceEnum, "sourceEnum");
        switch (sourceEnum) {
            case APP:
                return ClientType.APP;
            case TRACKER:
                return ClientType.TRACKER;
            // Unlike the outbound direction, an unmatched DTO source throws EnumNotMappedException
            // carrying the constant's name, so the failure shows which value arrived.
            default:
                throw new EnumNotMappedException(
                        "Unable to unmap TourDTO.SourceEnum to LocalTourSourceEnum!", sourceEnum.name());
        }
    }
}
