/*
 * Converts tracker sleep modes between the local PowerMode enum and
 * TrackerDeviceConfigurationDTO.SleepModeEnum. The local constants are upper case, and the DTO
 * constants are mixed case except GPS. Each case returns directly instead of assigning a variable.
 * Either direction throws EnumNotMappedException with the constant's name when no case matches.
 */
package app.mapper;

import at.dalvinix.api.dto.TrackerDeviceConfigurationDTO.SleepModeEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.PowerMode;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class SleepModeEnumMapper {

    @Inject
    public SleepModeEnumMapper() {
    }

    /**
     * Example: ULTRA returns Ultra and GPS returns GPS. No fallback mode is chosen.
     */
    @NotNull
    public final SleepModeEnum toDto(@NotNull PowerMode localEnum) {
        switch (localEnum) {
            case DISABLE:
                return SleepModeEnum.Disable;
            case DEEP:
                return SleepModeEnum.Deep;
            case GPS:
                return SleepModeEnum.GPS;
            case ULTRA:
                return SleepModeEnum.Ultra;
            case ONLINE:
                return SleepModeEnum.Online;
            default:
                throw new EnumNotMappedException("Unable to map LocalTrackerDeviceConfigSleepModeEnum to TrackerDeviceConfigurationDTO.SleepModeEnum!", localEnum.name());
        }
    }

    /**
     * Inverse of toDto over the same five modes; Online becomes ONLINE.
     */
    @NotNull
    public final PowerMode toLocal(@NotNull SleepModeEnum sleepModeEnum) {
        switch (sleepModeEnum) {
            case Disable:
                return PowerMode.DISABLE;
            case Deep:
                return PowerMode.DEEP;
            case GPS:
                return PowerMode.GPS;
            case Ultra:
                return PowerMode.ULTRA;
            case Online:
                return PowerMode.ONLINE;
            default:
                throw new EnumNotMappedException("Unable to unmap TrackerDeviceConfigurationDTO.SleepModeEnum to LocalTrackerDeviceConfigSleepModeEnum!", sleepModeEnum.name());
        }
    }
}
