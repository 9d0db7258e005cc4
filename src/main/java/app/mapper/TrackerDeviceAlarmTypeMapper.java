/*
 * Converts tracker alarm types both ways between the local AlarmType and
 * TrackerDeviceAlarmDTO.TypeEnum, pairing the nine listed constants by name. Unlike the other
 * mappers, it extends BaseDtoEnumWithFallbackMapper. Incoming DTO values with no case are logged
 * as a warning and replaced by a fallback instead of throwing. The outbound direction still
 * throws.
 */
package app.mapper;

import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;

import app.model3.AlarmType;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceAlarmTypeMapper extends BaseDtoEnumWithFallbackMapper<AlarmType, TrackerDeviceAlarmDTO.TypeEnum> {

    @Inject
    public TrackerDeviceAlarmTypeMapper() {
        // AlarmType.UNKNOWN is the value passed to the superclass for the fallback, which
        // toLocalAlarmType reads through getFallback().
        super(AlarmType.UNKNOWN);
    }

    @NotNull
    public TrackerDeviceAlarmDTO.TypeEnum toTrackerDeviceAlarmDto(@NotNull AlarmType localEnum) {
        Intrinsics.checkNotNullParameter(localEnum, "localEnum");
        switch (localEnum) {
            case THEFT:
                return TrackerDeviceAlarmDTO.TypeEnum.THEFT;
            case SOSBUTTON:
                return TrackerDeviceAlarmDTO.TypeEnum.SOSBUTTON;
            case IGNITION:
                return TrackerDeviceAlarmDTO.TypeEnum.IGNITION;
            case DISCONNECTED:
                return TrackerDeviceAlarmDTO.TypeEnum.DISCONNECTED;
            case CALRETOR:
                return TrackerDeviceAlarmDTO.TypeEnum.CALRETOR;
            case BATTERY_CRITICAL:
                return TrackerDeviceAlarmDTO.TypeEnum.BATTERY_CRITICAL;
            case BATTERY_LOW:
                return TrackerDeviceAlarmDTO.TypeEnum.BATTERY_LOW;
            case MOVEMENT:
                return TrackerDeviceAlarmDTO.TypeEnum.MOVEMENT;
            // UNKNOWN is mapped explicitly, so a local UNKNOWN is still sent as the DTO's UNKNOWN
            // rather than reaching the default.
            case UNKNOWN:
                return TrackerDeviceAlarmDTO.TypeEnum.UNKNOWN;
            // An AlarmType with no case here still throws, because the fallback covers only the
            // inbound direction.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public AlarmType toLocalAlarmType(@NotNull TrackerDeviceAlarmDTO.TypeEnum dtoEnum) {
        Intrinsics.checkNotNullParameter(dtoEnum, "dtoEnum");
        switch (dtoEnum) {
            case THEFT:
                return AlarmType.THEFT;
            case SOSBUTTON:
                return AlarmType.SOSBUTTON;
            case IGNITION:
                return AlarmType.IGNITION;
            case DISCONNECTED:
                return AlarmType.DISCONNECTED;
            case CALRETOR:
                return AlarmType.CALRETOR;
            case BATTERY_CRITICAL:
                return AlarmType.BATTERY_CRITICAL;
            case BATTERY_LOW:
                return AlarmType.BATTERY_LOW;
            case MOVEMENT:
                return AlarmType.MOVEMENT;
            case UNKNOWN:
                return AlarmType.UNKNOWN;
            // A DTO type with no case is logged with its name and then replaced by the fallback,
            // so reading alarms does not stop on it.
            default:
                getLogger().warn(Intrinsics.stringPlus(
                        "Unable to unmap TrackerDeviceAlarmDTO.TypeEnum to LocalTrackerDeviceAlarmTypeEnum! ", dtoEnum.name()));
                return getFallback();
        }
    }
}
