package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.ImageCreationDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.ImageModel;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the upload payload for an image; only location, capture time and raw data are sent.
 */
public final class ImageCreationMapper extends EntityMapper<ImageModel, ImageCreationDTO> {

    /**
     * Converts the data from the ImageModel to an ImageCreationDTO by setting respective data within a new ImageCreationDTO object.
     *
     * @param image the ImageModel.
     * @return the new ImageCreatationDTO.
     */
    @Override
    @NotNull
    public ImageCreationDTO toDto(final @NotNull ImageModel image) {
        final ImageCreationDTO imageCreationDTO = new ImageCreationDTO();

        imageCreationDTO.setLatitude(image.getLatitude());
        imageCreationDTO.setLongitude(image.getLongitude());
        imageCreationDTO.setCapturedAt(image.getCapturedAt());
        imageCreationDTO.setImageData(image.getImageData());

        return imageCreationDTO;
    }

    /**
     * Converts the data from an ImageCreationDTO to an Image Model.
     * <p>
     * This is not implemented and will throw an Exception when called
     *
     * @throws NotImplementedException this method isn't implemented
     */
    @Override
    public @NotNull ImageModel toModel(final @NotNull ImageCreationDTO dto) {
        throw new NotImplementedException();
    }
}
