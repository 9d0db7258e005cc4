/*
 * Converts bikes between a model form that holds image objects and a full bike model, and a stored
 * entity form that keeps only references to them. map turns the images into ids joined with "|"
 * and keeps just the model's id. unmap splits that string back into ids, resolves them through the
 * image reference mapper, and looks the bike model up in the repository again.
 */
package at.dalvinix.model.mapper;

import android.text.TextUtils;

import at.dalvinix.entities.Bike;
import at.dalvinix.model.BikeModel;

import app.model.BikeModelRepository;

import app.util2.IdListParser;

public class BikeModelMapper extends BaseModelMapper<BikeModel, Bike> {

	private final ImageReferenceMapper imageReferenceMapper;
	private final ObjectReferenceMapper referenceMapper;
	private final BikeModelRepository bikeModelRepository;

	public BikeModelMapper(ObjectReferenceMapper referenceMapper, ImageReferenceMapper imageReferenceMapper,
	                       BikeModelRepository bikeModelRepository) {
		this.referenceMapper = referenceMapper;
		this.imageReferenceMapper = imageReferenceMapper;
		this.bikeModelRepository = bikeModelRepository;
	}

	@Override
	public Bike map(BikeModel value) {
		Bike bike = new Bike();

		bike.setId(value.getId());
		bike.setColor(value.getColor());
		bike.setEngineSizeCcm(value.getEngineSizeCcm());
		bike.setFin(value.getFin());
		// An empty image list leaves the entity's image ids unset instead of storing an empty
		// string; for example, references 3 and 7 are stored as "3|7".
		if (!value.getImages().isEmpty()) {
			bike.setImageIds(TextUtils.join("|", imageReferenceMapper.map(value.getImages())));
		}
		// Only the model's id is stored; unmap looks the full model up again by this id. A bike
		// whose model is not in the local catalogue (yet) has none and stores 0.
		bike.setModelId(value.getModel() == null ? 0 : value.getModel().getModelId());
		bike.setOwnership(value.getOwnership());
		bike.setPowerKw(value.getPowerKw());
		// When there is no profile image, the entity's profile image id stays unset.
		if (value.getProfileImage() != null) {
			bike.setProfileImageId(imageReferenceMapper.map(value.getProfileImage()));
		}
		bike.setRegistrationDate(value.getRegistrationDate());
		bike.setRegistrationCountry(value.getRegistrationCountry());
		bike.setRegistrationNumber(value.getRegistrationNumber());
		bike.setVersion(value.getVersion());
		bike.setRemoteId(value.getRemoteId());
		bike.setSyncState(value.getSyncState());
		bike.setActive(value.getIsActive());

		return bike;
	}

	@Override
	public BikeModel unmap(Bike value) {
		BikeModel bike = new BikeModel();

		bike.setId(value.getId());
		bike.setRemoteId(value.getRemoteId());
		bike.setColor(value.getColor());
		bike.setEngineSizeCcm(value.getEngineSizeCcm());
		bike.setFin(value.getFin());
		// The split pattern escapes the pipe because a bare "|" is regex alternation and would
		// split between every character.
		if (value.getImageIds() != null && !value.getImageIds().isEmpty()) {
			bike.setImages(imageReferenceMapper.unmap(IdListParser.splitToLongs(value.getImageIds(), "\\|")));
		}
		// Each unmap does its own repository lookup, so unmapping a list of bikes makes one lookup
		// per bike.
		bike.setModel(bikeModelRepository.findByModelId(value.getModelId()));
		bike.setOwnership(value.getOwnership());
		bike.setPowerKw(value.getPowerKw());
		if (value.getProfileImageId() != null) {
			bike.setProfileImage(imageReferenceMapper.unmap(value.getProfileImageId()));
		}
		bike.setRegistrationDate(value.getRegistrationDate());
		bike.setRegistrationCountry(value.getRegistrationCountry());
		bike.setRegistrationNumber(value.getRegistrationNumber());
		bike.setVersion(value.getVersion());
		bike.setSyncState(value.getSyncState());
		bike.setIsActive(value.isActive());

		return bike;
	}
}
