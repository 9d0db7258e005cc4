/*
 * Copies a tracker device's eight status readings between TrackerDeviceStatusModel and
 * TrackerDeviceStatusDTO: timestamp, speed, latitude, longitude, unplugged flag, device battery
 * percent, bike battery voltage and ignition state. Both directions map the same eight fields one
 * to one, with no conversion or lookup, so a change to one field list belongs in the other as
 * well.
 */
package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.TrackerDeviceStatusDTO;
import at.dalvinix.model.TrackerDeviceStatusModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceStatusMapper extends EntityMapper<TrackerDeviceStatusModel, TrackerDeviceStatusDTO>{

    /**
     * Empty constructor marked for injection; the mapper holds no state, so every instance behaves
     * the same.
     */
    @Inject
    public TrackerDeviceStatusMapper() { }

    @Override
    public @NotNull TrackerDeviceStatusModel toModel(final @NotNull TrackerDeviceStatusDTO dto)
    {
        final TrackerDeviceStatusModel model = new TrackerDeviceStatusModel();

        model.setStatusTimestamp(dto.getStatusTimestamp());
        model.setSpeed(dto.getSpeed());
        model.setLongitude(dto.getLongitude());
        model.setLatitude(dto.getLatitude());
        model.setUnplugged(dto.getUnplugged());
        model.setDeviceBatteryPercent(dto.getDeviceBatteryPercent());
        model.setBikeBatteryVoltage(dto.getBikeBatteryVoltage());
        model.setIgnitionOn(dto.getIgnitionOn());

        return model;
    }

    @Override
    public @NotNull TrackerDeviceStatusDTO toDto(final @NotNull TrackerDeviceStatusModel model)
    {
        final TrackerDeviceStatusDTO dto = new TrackerDeviceStatusDTO();

        dto.setStatusTimestamp(model.getStatusTimestamp());
        dto.setSpeed(model.getSpeed());
        dto.setLongitude(model.getLongitude());
        dto.setLatitude(model.getLatitude());
        dto.setUnplugged(model.getUnplugged());
        dto.setDeviceBatteryPercent(model.getDeviceBatteryPercent());
        dto.setBikeBatteryVoltage(model.getBikeBatteryVoltage());
        dto.setIgnitionOn(model.getIgnitionOn());

        return dto;
    }
}
