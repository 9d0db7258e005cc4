/*
 * Builds a TrackerDeviceUpdateDTO from a TrackerDeviceModel. It carries only the alarm and
 * notification flags, the bike id, day-tour recording, the emergency and countdown settings, and a
 * configuration block. Battery charge mode and sleep mode pass through the injected enum mappers.
 * Status readings, IMEI, remote id, type and geofence are left out.
 */
package app.mapper2;

import app.base.EntityMapper;
import app.mapper.BatteryChargeModeMapper;
import app.mapper.SleepModeEnumMapper;
import at.dalvinix.api.dto.TrackerDeviceConfigurationDTO;
import at.dalvinix.api.dto.TrackerDeviceUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.TrackerDeviceModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceUpdateMapper extends EntityMapper<TrackerDeviceModel, TrackerDeviceUpdateDTO> {
    /**
     * Converts the model's battery charge mode into its DTO form for the configuration block.
     */
    private final @NotNull BatteryChargeModeMapper batteryChargeModeMapper;
    private final @NotNull SleepModeEnumMapper sleepModeMapper;

    @Inject
    public TrackerDeviceUpdateMapper(
            final @NotNull BatteryChargeModeMapper trackerDeviceConfigBatteryChargeModeEnumMapper,
            final @NotNull SleepModeEnumMapper trackerDeviceConfigSleepModeEnumMapper) {
        this.batteryChargeModeMapper = trackerDeviceConfigBatteryChargeModeEnumMapper;
        this.sleepModeMapper = trackerDeviceConfigSleepModeEnumMapper;
    }

    @Override
    @NotNull
    public TrackerDeviceUpdateDTO toDto(final @NotNull TrackerDeviceModel model) {
        final TrackerDeviceUpdateDTO dto = new TrackerDeviceUpdateDTO();

        // A fresh configuration object is filled and attached at the end with setConfig, instead
        // of writing into one the DTO may already hold.
        final TrackerDeviceConfigurationDTO config = new TrackerDeviceConfigurationDTO();
        config.setBatteryChargeMode(batteryChargeModeMapper.toDto(model.getBatteryChargeMode()));
        config.setConfirmedAt(model.getConfigConfirmedAt());
        config.setGeofenceRadius(model.getGeofenceRadius());
        config.setSleepMode(sleepModeMapper.toDto(model.getSleepMode()));

        dto.setBatteryAlarm(model.getBatteryAlarm());
        dto.setDisconnectedAlarm(model.getDisconnectedAlarm());
        dto.setIgnitionAlarm(model.getIgnitionAlarm());
        dto.setTourNotification(model.getTourNotification());
        dto.setTheftAlarm(model.getTheftAlarm());
        dto.setMovementAlarm(model.getMovementAlarm());
        dto.setBikeBatteryVoltageAlertLevel(model.getBikeBatteryVoltageAlertLevel());
        // A model without a bike gives a null bike id; the remote id is read only when a bike is
        // linked.
        dto.setBikeId(model.getBike() == null ? null : model.getBike().getRemoteId());
        dto.setRecordDaytour(model.getRecordDaytour());
        dto.setEmergencyAlertActive(model.getEmergencyAlertActive());
        dto.setAlarmCountdownTime(model.getAlarmCountdownTime());
        dto.setConfig(config);

        return dto;
    }

    @Override
    @NotNull
    public TrackerDeviceModel toModel(final @NotNull TrackerDeviceUpdateDTO dto) {
        throw new NotImplementedException();
    }
}
