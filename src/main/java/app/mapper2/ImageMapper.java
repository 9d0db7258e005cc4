/*
 * Converts between the local ImageModel and the remote ImageDTO in both directions, and refreshes
 * an existing model from a DTO. The DTO id becomes the model's remoteId and back again. Both
 * directions and copyFrom handle the same nine fields, so updateFrom is just toModel followed by
 * copyFrom onto the caller's instance.
 */
package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.model.ImageModel;

import org.jetbrains.annotations.NotNull;

public final class ImageMapper extends EntityMapper<ImageModel, ImageDTO> {

    /**
     * Returns the same image instance it was given, now holding the DTO's nine fields, so
     * references already held elsewhere see the new values; any field outside those nine keeps its
     * old value.
     */
    @NotNull
    public ImageModel updateFrom(@NotNull final ImageModel image, @NotNull final ImageDTO imageDto) {
        return copyFrom(image, toModel(imageDto));
    }

    /**
     * Converts the data from an ImageDTO to ImageModel by setting the data into a new ImageModel object.
     *
     * @param imageDto is the ImageDTO to be converted to an ImageModel object.
     * @return the new ImageModel.
     */
    @Override
    @NotNull
    public ImageModel toModel(final @NotNull ImageDTO imageDto) {
        final ImageModel model = new ImageModel();

        model.setRemoteId(imageDto.getId());
        // The DTO version is a boxed number unwrapped with intValue(), so a DTO without a version
        // throws NullPointerException here.
        model.setVersion(imageDto.getVersion().intValue());
        model.setAspectRatio(imageDto.getAspectRatio());
        model.setCapturedAt(imageDto.getCapturedAt());
        model.setColor(imageDto.getColor());
        model.setLargeImageUrl(imageDto.getLargeImageUrl());
        model.setLatitude(imageDto.getLatitude());
        model.setLongitude(imageDto.getLongitude());
        model.setSmallImageUrl(imageDto.getSmallImageUrl());

        return model;
    }

    /**
     * Overwrites the nine image fields of image1 with those of image2, nulls included, and returns
     * image1 itself rather than a new object.
     */
    @NotNull
    public ImageModel copyFrom(@NotNull final ImageModel image1, @NotNull final ImageModel image2) {
        image1.setRemoteId(image2.getRemoteId());
        image1.setVersion(image2.getVersion());
        image1.setAspectRatio(image2.getAspectRatio());
        image1.setCapturedAt(image2.getCapturedAt());
        image1.setColor(image2.getColor());
        image1.setLargeImageUrl(image2.getLargeImageUrl());
        image1.setLatitude(image2.getLatitude());
        image1.setLongitude(image2.getLongitude());
        image1.setSmallImageUrl(image2.getSmallImageUrl());

        return image1;
    }

    @NotNull
    @Override
    public ImageDTO toDto(@NotNull ImageModel image) {
        final ImageDTO dto = new ImageDTO();

        dto.setId(image.getRemoteId());
        dto.setVersion(image.getVersion());
        dto.setAspectRatio(image.getAspectRatio());
        dto.setCapturedAt(image.getCapturedAt());
        dto.setColor(image.getColor());
        dto.setLargeImageUrl(image.getLargeImageUrl());
        dto.setLatitude(image.getLatitude());
        dto.setLongitude(image.getLongitude());
        dto.setSmallImageUrl(image.getSmallImageUrl());

        return dto;
    }
}
