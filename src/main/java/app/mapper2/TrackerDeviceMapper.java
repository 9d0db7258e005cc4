/*
 * Converts a tracker device between the flat local TrackerDeviceModel and the nested
 * TrackerDeviceDTO, whose status and config parts hold readings and device settings. The injected
 * type, battery charge mode and sleep mode mappers convert the enum-like fields, and the geofence
 * goes through its own mapper. The bike is linked by its remote id, which is looked up in the bike
 * repository when a DTO is read. copyFrom lets a caller move a freshly mapped model's values onto
 * an existing model.
 */
package app.mapper2;

import app.base.EntityMapper;
import app.mapper.BatteryChargeModeMapper;
import app.mapper.SleepModeEnumMapper;
import app.mapper.TrackerDeviceTypeEnumMapper;
import app.model.BikeRepository;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.model.TrackerDeviceModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceMapper extends EntityMapper<TrackerDeviceModel, TrackerDeviceDTO> {
    /**
     * Converts the device type in both directions: toDto on the way out, toLocal on the way in.
     */
    private final @NotNull TrackerDeviceTypeEnumMapper typeMapper;
    private final @NotNull BatteryChargeModeMapper batteryChargeModeMapper;
    private final @NotNull SleepModeEnumMapper sleepModeMapper;
    /**
     * Resolves a DTO's bike id into the local bike object in toModel; toDto only reads the bike's
     * remote id.
     */
    private final @NotNull BikeRepository bikeRepository;
    /**
     * Used only when the source object has a geofence.
     */
    private final @NotNull TrackerDeviceGeofenceMapper geofenceMapper;

    /**
     * Keeps each injected mapper and the repository for the whole life of this mapper; none is
     * replaced later.
     */
    @Inject
    public TrackerDeviceMapper(
            final @NotNull TrackerDeviceTypeEnumMapper trackerDeviceTypeEnumMapper,
            final @NotNull BatteryChargeModeMapper trackerDeviceConfigBatteryChargeModeEnumMapper,
            final @NotNull SleepModeEnumMapper trackerDeviceConfigSleepModeEnumMapper,
            final @NotNull BikeRepository bikeRepository,
            final @NotNull TrackerDeviceGeofenceMapper trackerDeviceGeofenceMapper) {
        this.typeMapper = trackerDeviceTypeEnumMapper;
        this.batteryChargeModeMapper = trackerDeviceConfigBatteryChargeModeEnumMapper;
        this.sleepModeMapper = trackerDeviceConfigSleepModeEnumMapper;
        this.bikeRepository = bikeRepository;
        geofenceMapper = trackerDeviceGeofenceMapper;
    }

    /**
     * Builds a new DTO from the model, splitting its flat fields into the top-level, status and
     * config parts.
     */
    @Override
    @NotNull
    public TrackerDeviceDTO toDto(final @NotNull TrackerDeviceModel model) {
        final TrackerDeviceDTO dto = new TrackerDeviceDTO();

        dto.setBatteryAlarm(model.getBatteryAlarm());
        // Status and config fields are written through getters rather than set as new objects, so
        // they land in whatever status and config objects the new TrackerDeviceDTO holds.
        dto.getStatus().setBikeBatteryVoltage(model.getBikeBatteryVoltage());
        // A model without a bike gives a null bike id; the bike's remote id is read only when a
        // bike is linked.
        dto.setBikeId(model.getBike() == null ? null : model.getBike().getRemoteId());
        dto.setDeviceId(model.getRemoteId());
        dto.setDisconnectedAlarm(model.getDisconnectedAlarm());
        dto.setIgnitionAlarm(model.getIgnitionAlarm());
        dto.setTourNotification(model.getTourNotification());
        dto.setBikeBatteryVoltageAlertLevel(model.getBikeBatteryVoltageAlertLevel());
        dto.getStatus().setIgnitionOn(model.getIgnitionOn());
        dto.setImei(model.getImei());
        dto.getStatus().setLatitude(model.getLatitude());
        dto.getStatus().setLongitude(model.getLongitude());
        dto.getStatus().setSpeed(model.getSpeed());
        dto.getStatus().setStatusTimestamp(model.getStatusTimestamp());
        dto.getStatus().setDeviceBatteryPercent(model.getDeviceBatteryPercent());
        dto.getStatus().setUnplugged(model.getUnplugged());
        dto.setTheftAlarm(model.getTheftAlarm());
        dto.setMovementAlarm(model.getMovementAlarm());
        dto.setType(typeMapper.toDto(model.getType()));
        dto.setDin1Connected(model.getDin1Connected());
        dto.setRecordDaytour(model.getRecordDaytour());
        dto.getConfig().setBatteryChargeMode(batteryChargeModeMapper.toDto(model.getBatteryChargeMode()));
        dto.getConfig().setConfirmedAt(model.getConfigConfirmedAt());
        dto.getConfig().setGeofenceRadius(model.getGeofenceRadius());
        dto.getConfig().setSleepMode(sleepModeMapper.toDto(model.getSleepMode()));
        dto.setCurrentTourId(model.getCurrentTourId());
        dto.setEmergencyAlertActive(model.getEmergencyAlertActive());
        dto.setAlarmCountdownTime(model.getAlarmCountdownTime());
        // Without a geofence, the DTO keeps whatever geofence a new TrackerDeviceDTO starts with.
        if (model.getGeofence() != null) {
            dto.setGeofence(geofenceMapper.toDto(model.getGeofence()));
        }
        return dto;
    }

    /**
     * Overwrites every listed field of model1 with the value from model2, nulls included, and
     * returns model1 itself. Unlike toModel, it also carries over the version. The bike and
     * geofence are passed as they stand, with no repository lookup or geofence mapping.
     */
    @NotNull
    public TrackerDeviceModel copyFrom(final @NotNull TrackerDeviceModel model1, final @NotNull TrackerDeviceModel model2) {
        model1.setRemoteId(model2.getRemoteId());
        model1.setBatteryAlarm(model2.getBatteryAlarm());
        model1.setBikeBatteryVoltage(model2.getBikeBatteryVoltage());
        model1.setBike(model2.getBike());
        model1.setDisconnectedAlarm(model2.getDisconnectedAlarm());
        model1.setIgnitionAlarm(model2.getIgnitionAlarm());
        model1.setTourNotification(model2.getTourNotification());
        model1.setBikeBatteryVoltageAlertLevel(model2.getBikeBatteryVoltageAlertLevel());
        model1.setIgnitionOn(model2.getIgnitionOn());
        model1.setImei(model2.getImei());
        model1.setLatitude(model2.getLatitude());
        model1.setLongitude(model2.getLongitude());
        model1.setSpeed(model2.getSpeed());
        model1.setDeviceBatteryPercent(model2.getDeviceBatteryPercent());
        model1.setUnplugged(model2.getUnplugged());
        model1.setStatusTimestamp(model2.getStatusTimestamp());
        model1.setTheftAlarm(model2.getTheftAlarm());
        model1.setMovementAlarm(model2.getMovementAlarm());
        model1.setType(model2.getType());
        model1.setVersion(model2.getVersion());
        model1.setDin1Connected(model2.getDin1Connected());
        model1.setRecordDaytour(model2.getRecordDaytour());
        model1.setBatteryChargeMode(model2.getBatteryChargeMode());
        model1.setConfigConfirmedAt(model2.getConfigConfirmedAt());
        model1.setGeofenceRadius(model2.getGeofenceRadius());
        model1.setSleepMode(model2.getSleepMode());
        model1.setEmergencyAlertActive(model2.getEmergencyAlertActive());
        model1.setAlarmCountdownTime(model2.getAlarmCountdownTime());
        model1.setCurrentTourId(model2.getCurrentTourId());
        model1.setGeofence(model2.getGeofence());
        return model1;
    }

    @Override
    @NotNull
    public TrackerDeviceModel toModel(final @NotNull TrackerDeviceDTO dto) {
        final TrackerDeviceModel model = new TrackerDeviceModel();

        model.setBatteryAlarm(dto.getBatteryAlarm());
        // A DTO without a status object leaves each status-derived field null instead of failing;
        // the same guard repeats for ignition, position, speed, timestamp, battery percent and
        // unplugged.
        model.setBikeBatteryVoltage(dto.getStatus() == null ? null : dto.getStatus().getBikeBatteryVoltage());
        // The repository is queried only for a non-null, non-empty bike id; otherwise the model's
        // bike is left as a new TrackerDeviceModel has it.
        if (dto.getBikeId() != null && !dto.getBikeId().equals("")) {
            model.setBike(bikeRepository.findByRemoteId(dto.getBikeId()));
        }
        model.setRemoteId(dto.getDeviceId());
        model.setDisconnectedAlarm(dto.getDisconnectedAlarm());
        model.setIgnitionAlarm(dto.getIgnitionAlarm());
        model.setTourNotification(dto.getTourNotification());
        model.setBikeBatteryVoltageAlertLevel(dto.getBikeBatteryVoltageAlertLevel());
        model.setIgnitionOn(dto.getStatus() == null ? null : dto.getStatus().getIgnitionOn());
        model.setImei(dto.getImei());
        model.setLatitude(dto.getStatus() == null ? null : dto.getStatus().getLatitude());
        model.setLongitude(dto.getStatus() == null ? null : dto.getStatus().getLongitude());
        model.setSpeed(dto.getStatus() == null ? null : dto.getStatus().getSpeed());
        model.setStatusTimestamp(dto.getStatus() == null ? null : dto.getStatus().getStatusTimestamp());
        model.setTheftAlarm(dto.getTheftAlarm());
        model.setMovementAlarm(dto.getMovementAlarm());
        model.setDeviceBatteryPercent(dto.getStatus() == null ? null : dto.getStatus().getDeviceBatteryPercent());
        model.setUnplugged(dto.getStatus() == null ? null : dto.getStatus().getUnplugged());
        // The type goes through typeMapper.toLocal, the inverse of the toDto call used when
        // building a DTO.
        model.setType(typeMapper.toLocal(dto.getType()));
        model.setDin1Connected(dto.getDin1Connected());
        model.setRecordDaytour(dto.getRecordDaytour());
        // Unlike status, config is read without a null check, so the DTO must carry a config
        // object for this method to complete.
        model.setBatteryChargeMode(batteryChargeModeMapper.toLocal(dto.getConfig().getBatteryChargeMode()));
        model.setConfigConfirmedAt(dto.getConfig().getConfirmedAt());
        model.setGeofenceRadius(dto.getConfig().getGeofenceRadius());
        model.setSleepMode(sleepModeMapper.toLocal(dto.getConfig().getSleepMode()));
        model.setEmergencyAlertActive(dto.getEmergencyAlertActive());
        model.setAlarmCountdownTime(dto.getAlarmCountdownTime());
        model.setCurrentTourId(dto.getCurrentTourId());
        // With no geofence in the DTO, the model keeps the geofence a new TrackerDeviceModel
        // starts with.
        if (dto.getGeofence() != null) {
            model.setGeofence(geofenceMapper.toModel(dto.getGeofence()));
        }
        return model;
    }
}
