/*
 * Converts a recorded tour between TourModel and the Tour entity. Most fields are copied one to
 * one: distances, durations, altitudes, speeds, file metadata, locations and status. The bike and
 * the images are the exceptions. The bike is reduced to a reference id through
 * BikeReferenceMapper. The image list becomes a single '|'-separated string of ids through
 * ImageReferenceMapper, which unmap splits and resolves back into images. Any field added here
 * must be added to both methods so that map followed by unmap keeps it.
 */
package at.dalvinix.model.mapper;

import android.text.TextUtils;

import at.dalvinix.entities.Tour;
import at.dalvinix.model.TourModel;

import app.util2.IdListParser;

public class TourModelMapper extends BaseModelMapper<TourModel, Tour> {
    private final ObjectReferenceMapper referenceMapper;
    private final ImageReferenceMapper imageReferenceMapper;
    private final BikeReferenceMapper bikeReferenceMapper;

    public TourModelMapper(ObjectReferenceMapper referenceMapper,
                           ImageReferenceMapper imageReferenceMapper,
                           BikeReferenceMapper bikeReferenceMapper) {
        this.referenceMapper = referenceMapper;
        this.imageReferenceMapper = imageReferenceMapper;
        this.bikeReferenceMapper = bikeReferenceMapper;
    }

    @Override
    public Tour map(TourModel dto) {
        Tour entity = new Tour();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setSyncState(dto.getSyncState());
        entity.setDistance(dto.getDistance());
        entity.setDuration(dto.getDuration());
        entity.setPauseDuration(dto.getPauseDuration());
        entity.setRouteUrl(dto.getRouteUrl());
        entity.setStartedAt(dto.getStartedAt());
        entity.setSumAltitude(dto.getSumAltitude());
        entity.setSumUpAltitude(dto.getSumUpAltitude());
        entity.setSumDownAltitude(dto.getSumDownAltitude());
        entity.setMaxAltitude(dto.getMaxAltitude());
        entity.setMinAltitude(dto.getMinAltitude());
        entity.setTopSpeed(dto.getTopSpeed());
        entity.setStatus(dto.getStatus());
        entity.setName(dto.getName());
        entity.setRoutePreviewImageUrl(dto.getRoutePreviewImageUrl());
        entity.setVersion(dto.getVersion());
        entity.setAvgSpeed(dto.getAvgSpeed());
        entity.setGpsFile(dto.getGpsFile());
        entity.setSensorFile(dto.getSensorFile());
        entity.setGpsFileUploadedAt(dto.getGpsFileUploadedAt());
        entity.setSensorFileUploadedAt(dto.getSensorFileUploadedAt());
        entity.setGpsFileSize(dto.getGpsFileSize());
        entity.setSensorFileSize(dto.getSensorFileSize());
        entity.setFileSizeThresholdExceeded(dto.getFileSizeThresholdExceeded());
        entity.setStartLocation(dto.getStartLocation());
        entity.setEndLocation(dto.getEndLocation());
        entity.setShortUrl(dto.getShortUrl());
        entity.setSource(dto.getSource());

        // A null bike is not written through the mapper; bikeRefId keeps whatever value a new Tour
        // starts with.
        if (dto.getBike() != null) {
            entity.setBikeRefId(bikeReferenceMapper.map(dto.getBike()));
        }
        // Image references are joined with '|', so ids 3 and 7 become "3|7". An empty list writes
        // nothing, and imageRefIds keeps the new entity's default.
        if (!dto.getImages().isEmpty()) {
            entity.setImageRefIds(TextUtils.join("|", imageReferenceMapper.map(dto.getImages())));
        }
        entity.setLiveTour(dto.getLiveTour());
        return entity;
    }

    @Override
    public TourModel unmap(Tour entity) {
        TourModel dto = new TourModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setSyncState(entity.getSyncState());
        dto.setDistance(entity.getDistance());
        dto.setDuration(entity.getDuration());
        dto.setPauseDuration(entity.getPauseDuration());
        dto.setRouteUrl(entity.getRouteUrl());
        dto.setStartedAt(entity.getStartedAt());
        dto.setSumAltitude(entity.getSumAltitude());
        dto.setSumUpAltitude(entity.getSumUpAltitude());
        dto.setSumDownAltitude(entity.getSumDownAltitude());
        dto.setMaxAltitude(entity.getMaxAltitude());
        dto.setMinAltitude(entity.getMinAltitude());
        dto.setTopSpeed(entity.getTopSpeed());
        dto.setStatus(entity.getStatus());
        dto.setName(entity.getName());
        dto.setRoutePreviewImageUrl(entity.getRoutePreviewImageUrl());
        dto.setVersion(entity.getVersion());
        dto.setAvgSpeed(entity.getAvgSpeed());
        dto.setGpsFile(entity.getGpsFile());
        dto.setSensorFile(entity.getSensorFile());
        dto.setGpsFileUploadedAt(entity.getGpsFileUploadedAt());
        dto.setSensorFileUploadedAt(entity.getSensorFileUploadedAt());
        dto.setGpsFileSize(entity.getGpsFileSize());
        dto.setSensorFileSize(entity.getSensorFileSize());
        dto.setFileSizeThresholdExceeded(entity.getFileSizeThresholdExceeded());
        dto.setStartLocation(entity.getStartLocation());
        dto.setEndLocation(entity.getEndLocation());
        dto.setShortUrl(entity.getShortUrl());
        dto.setSource(entity.getSource());

        if (entity.getBikeRefId() != null) {
            dto.setBike(bikeReferenceMapper.unmap(entity.getBikeRefId()));
        }
        // This reverses the join in map: "3|7" is split into the ids 3 and 7, which the image
        // mapper turns back into images. The separator is passed escaped as \\| so that it matches
        // the single '|' that map writes.
        if (entity.getImageRefIds() != null && !entity.getImageRefIds().isEmpty()) {
            dto.setImages(imageReferenceMapper.unmap(IdListParser.splitToLongs(entity.getImageRefIds(), "\\|")));
        }
        dto.setLiveTour(entity.getLiveTour());
        return dto;
    }
}
