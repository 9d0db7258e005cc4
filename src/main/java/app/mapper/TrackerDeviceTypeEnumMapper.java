/*
 * Converts tracker device models between the local TrackerModel enum and
 * TrackerDeviceDTO.TypeEnum. BSOSTRAC1, BSOSTRAC2 and UNKNOWN map to the constants of the same
 * name. UNKNOWN is an ordinary constant, not a fallback. An unlisted DTO type throws
 * EnumNotMappedException instead of becoming UNKNOWN, and an unlisted local model throws
 * NoWhenBranchMatchedException.
 */
package app.mapper;

import at.dalvinix.api.dto.TrackerDeviceDTO.TypeEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.TrackerModel;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceTypeEnumMapper {

    @Inject
    public TrackerDeviceTypeEnumMapper() {
    }

    /**
     * UNKNOWN is sent as the DTO's UNKNOWN rather than being rejected.
     */
    @NotNull
    public final TypeEnum toDto(@NotNull TrackerModel localTrackerDeviceTypeEnum) {
        TypeEnum typeEnum;
        switch (localTrackerDeviceTypeEnum) {
            case BSOSTRAC1:
                typeEnum = TypeEnum.BSOSTRAC1;
                break;
            case BSOSTRAC2:
                typeEnum = TypeEnum.BSOSTRAC2;
                break;
            case UNKNOWN:
                typeEnum = TypeEnum.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return typeEnum;
    }

    /**
     * A DTO type with no case throws here; it is not mapped to TrackerModel.UNKNOWN, so a new
     * model on the DTO side needs a case.
     */
    @NotNull
    public final TrackerModel toLocal(@NotNull TypeEnum typeEnum) {
        TrackerModel trackerDeviceTypeEnum;
        switch (typeEnum) {
            case BSOSTRAC1:
                trackerDeviceTypeEnum = TrackerModel.BSOSTRAC1;
                break;
            case BSOSTRAC2:
                trackerDeviceTypeEnum = TrackerModel.BSOSTRAC2;
                break;
            case UNKNOWN:
                trackerDeviceTypeEnum = TrackerModel.UNKNOWN;
                break;
            default:
                throw new EnumNotMappedException("Unable to unmap TrackerDeviceDTO.TypeEnum to LocalTrackerDeviceTypeEnum!", typeEnum.name());
        }
        return trackerDeviceTypeEnum;
    }
}
