/*
 * Converts tracker battery charge modes in both directions between the local ActivationMode enum
 * and the DTO BatteryChargeModeEnum, with one case per constant. Neither direction has a fallback.
 * A constant with no case makes the call throw EnumNotMappedException carrying that constant's
 * name, so a constant added to either enum needs a case here.
 */
package app.mapper;

import at.dalvinix.api.dto.TrackerDeviceConfigurationDTO.BatteryChargeModeEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.ActivationMode;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class BatteryChargeModeMapper {

    @Inject
    public BatteryChargeModeMapper() {
    }

    /**
     * ON_NEED becomes OnNeed and AFTER_IGNITION_ON becomes AfterIgnitionOn. The DTO constants are
     * camel case, so the names differ and a name-based lookup such as valueOf would not find them.
     */
    @NotNull
    public final BatteryChargeModeEnum toDto(@NotNull ActivationMode localTrackerDeviceConfigBatteryChargeModeEnum) {
        BatteryChargeModeEnum bcme;
        switch (localTrackerDeviceConfigBatteryChargeModeEnum) {
            case ON_NEED:
                bcme = BatteryChargeModeEnum.OnNeed;
                break;
            case AFTER_IGNITION_ON:
                bcme = BatteryChargeModeEnum.AfterIgnitionOn;
                break;
            // Reached only by a local constant that has no case above; the exception carries its
            // name so the missing mapping can be identified.
            default:
                throw new EnumNotMappedException("Unable to map LocalTrackerDeviceConfigBatteryChargeModeEnum to TrackerDeviceConfigurationDTO.BatteryChargeModeEnum!", localTrackerDeviceConfigBatteryChargeModeEnum.name());
        }
        return bcme;
    }

    /**
     * Reverse of toDto. An unknown DTO constant throws here instead of defaulting to either local
     * mode.
     */
    @NotNull
    public final ActivationMode toLocal(@NotNull BatteryChargeModeEnum batteryChargeModeEnum) {
        ActivationMode activationMode;
        switch (batteryChargeModeEnum) {
            case OnNeed:
                activationMode = ActivationMode.ON_NEED;
                break;
            case AfterIgnitionOn:
                activationMode = ActivationMode.AFTER_IGNITION_ON;
                break;
            default:
                throw new EnumNotMappedException("Unable to unmap TrackerDeviceConfigurationDTO.BatteryChargeModeEnum to LocalTrackerDeviceConfigBatteryChargeModeEnum!", batteryChargeModeEnum.name());
        }
        return activationMode;
    }
}
