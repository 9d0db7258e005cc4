/*
 * Manages bike records on top of BikeRepository. It creates new bikes that are not yet saved,
 * saves edits by copying them onto the stored record, switches which bike is active, deletes bikes
 * and reads display names. saveBike is the shared write path, and setActiveBike calls it twice:
 * first to clear the previous active bike, then to set the new one. deleteBike first deletes the
 * bike's images through ImageManager. It then either removes the row or only marks it deleted,
 * depending on whether the bike has a remote id.
 */
package app.service;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.ObjectReferenceModel;

import app.model.BikeRepository;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BikeService {

    private static final Logger logger = LoggerFactory.getLogger(BikeService.class);
    private final BikeRepository bikeRepository;
    private final BikeManufacturerService manufacturerService;
    private final ImageManager imageService;
    @Inject
    public BikeService(BikeRepository bikeRepository, BikeManufacturerService manufacturerService, ImageManager imageService) {
        this.bikeRepository = bikeRepository;
        this.manufacturerService = manufacturerService;
        this.imageService = imageService;
    }

    /**
     * Passes each non-null entry of getImages(), then the profile image, to
     * imageService.deleteImage. deleteBike runs this before the record is removed or marked.
     */
    private void saveImages(BikeModel bike) {
        for (ImageModel image : bike.getImages()) {
            if (image != null) {
                imageService.deleteImage(image);
            }
        }

        // delete profile image
        if (bike.getProfileImage() != null) {
            imageService.deleteImage(bike.getProfileImage());
        }
    }

    /**
     * Clears the flag on the bike that findActive returns and saves it before flagging and saving
     * the given bike. If the given bike is already the active one, it is first saved as inactive
     * and then saved again as active.
     */
    public void setActiveBike(BikeModel bike) {
        BikeModel existingActiveBike = getActiveBike();
        if (existingActiveBike != null) {
            existingActiveBike.setIsActive(false);
            saveBike(existingActiveBike);
        }
        bike.setIsActive(true);
        saveBike(bike);
    }

    /**
     * Returns a bike marked RecordSyncState.isNew that has not been stored. Nothing is written
     * until saveBike is called.
     */
    public BikeModel createBike() {
        BikeModel bike = new BikeModel();
        bike.setSyncState(RecordSyncState.isNew);
        return bike;
    }

    public void deleteBike(BikeModel bike) {
        saveImages(bike);
        // A null or empty remote id means the server never received the bike, so the row is
        // deleted at once. Otherwise markDeleted keeps the row so the deletion can be handled on
        // the next sync.
        if (bike.getRemoteId() == null || bike.getRemoteId().equals("")) {
            logger.debug("Bike isn't synced yet! Delete it directly on device.");
            bikeRepository.delete(bike);
        } else {
            logger.debug("Bike is already synced! Mark as deleted and delete it on next sync.");

            bikeRepository.markDeleted(bike);
        }
    }

    public BikeModel findBikeByReference(ObjectReferenceModel reference) {
        return bikeRepository.findByReference(reference);
    }

    public BikeModel getActiveBike() {
        return bikeRepository.findActive();
    }

    public String getModelName(BikeModel bike) {
        BikeModelModel bikeModel = bike.getModel();
        // Returns an empty string, not null, when the bike has no model.
        return bikeModel == null ? "" : bikeModel.getName();
    }

    public BikeModel findBikeById(Long id) {
        return bikeRepository.findById(id);
    }

    public String getManufacturerName(BikeModel model) {
        BikeModelModel bikeModel = model.getModel();
        // Falls back to an empty string when either the model or the manufacturer lookup result is
        // null.
        BikeManufacturerModel manufacturer = bikeModel != null ? manufacturerService.getManufacturer(bikeModel.getBikeManufacturer()) : null;
        return manufacturer == null ? "" : manufacturer.getName();
    }

    public List<BikeModel> getBikes() {
        return bikeRepository.findLocal();
    }

    /**
     * If a stored record with the same id exists, the incoming values are copied onto it field by
     * field and that stored object is saved instead. Fields not copied here, such as the sync
     * state, keep their stored values. A non-null profile image is passed through
     * imageService.saveImage and replaced by its result before the upsert.
     */
    public BikeModel saveBike(BikeModel bike) {
        BikeModel existingBike = bikeRepository.findById(bike.getId());

        if (existingBike != null) {
            existingBike.setRegistrationNumber(bike.getRegistrationNumber());
            existingBike.setRegistrationCountry(bike.getRegistrationCountry());
            existingBike.setProfileImage(bike.getProfileImage());
            existingBike.setColor(bike.getColor());
            existingBike.setEngineSizeCcm(bike.getEngineSizeCcm());
            existingBike.setFin(bike.getFin());

            existingBike.setModel(bike.getModel());
            existingBike.setImages(bike.getImages());
            existingBike.setOwnership(bike.getOwnership());
            existingBike.setRegistrationDate(bike.getRegistrationDate());
            existingBike.setPowerKw(bike.getPowerKw());
            existingBike.setIsActive(bike.getIsActive());
            bike = existingBike;
        }

        if (bike.getProfileImage() != null) {
            bike.setProfileImage(imageService.saveImage(bike.getProfileImage()));
        }

        return bikeRepository.upsert(bike);
    }



    // The other forms the callers use.

    public String getBikeModelName(BikeModel bike) {
        return getModelName(bike);
    }

    /**
     * Returns the same list as getBikes, which reads findLocal.
     */
    public List<BikeModel> list() {
        return getBikes();
    }
}
