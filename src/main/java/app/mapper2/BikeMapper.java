/*
 * Converts bikes between the local BikeModel and the API's BikeDTO and merges incoming DTOs into
 * stored bikes. Going out, references to images, the catalog model and the profile image are
 * reduced to remote ids. Coming in, those ids are resolved back to local records through the image
 * and bike-model repositories, and the ownership enum is translated by the ownership mapper.
 * updateFromDto chains toEntity with copyFields, so the fresh entity exists only to carry values
 * onto the caller's bike.
 */
package app.mapper2;

import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import app.base.EntityMapper;
import app.mapper.BikeOwnershipEnumMapper;
import app.model.BikeModelRepository;
import app.model.ImageRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BikeMapper extends EntityMapper<BikeModel, BikeDTO> {
	/**
	 * Translates ownership in both directions: toDto when sending a bike, toLocal when reading
	 * one.
	 */
	@NotNull
	private final BikeOwnershipEnumMapper ownershipEnumMapper;
	@NotNull
	private final ImageRepository imageRepository;
	@NotNull
	private final BikeModelRepository bikeModelRepository;


	@Override
	@NotNull
	public BikeDTO toDto(@NotNull BikeModel bike) {
		Intrinsics.checkNotNullParameter(bike, "bike");
		BikeDTO dto = new BikeDTO();
		dto.setBikeId(bike.getRemoteId());
		dto.setColor(bike.getColor());
		dto.setEngineSizeCcm(bike.getEngineSizeCcm());
		dto.setFin(bike.getFin());
		Iterable collectionSizeOrDefault = bike.getImages();
		// collectionSizeOrDefault gives the image count when images is a Collection, otherwise 10,
		// so the id list is presized. Ids keep the images' iteration order, and an image whose
		// remote id is null contributes a null entry.
		List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(collectionSizeOrDefault, 10));
		Iterator iterator = collectionSizeOrDefault.iterator();
		ImageModel imageModel;
		Object item;

		while (iterator.hasNext()) {
			item = iterator.next();
			imageModel = (ImageModel) item;
			list.add((imageModel).getRemoteId());
		}
		dto.setImageIds((List<String>) list);

		BikeModelModel bikeModelModel = bike.getModel();
		// A bike must have a catalog model; a null model raises an exception here instead of
		// producing a DTO without a model id.
		Intrinsics.checkNotNull(bikeModelModel);
		dto.setModelId(bikeModelModel.getModelId());
		dto.setOwnership(ownershipEnumMapper.toDto(bike.getOwnership()));
		dto.setPowerKw(bike.getPowerKw());

		BaseModel baseModel = bike.getProfileImage();
		// The profile image is likewise required here, unlike BikeUpdateMapper.toDto, which leaves
		// the id unset when the image is missing.
		Intrinsics.checkNotNull(baseModel);
		dto.setProfileImageId(baseModel.getRemoteId());
		dto.setRegistrationDate(bike.getRegistrationDate());
		dto.setRegistrationCountry(bike.getRegistrationCountry());
		dto.setRegistrationNumber(bike.getRegistrationNumber());
		dto.setVersion(bike.getVersion());
		return dto;
	}

	@NotNull
	public BikeModel copyFields(@NotNull BikeModel bike1, @NotNull BikeModel bike2) {
		Intrinsics.checkNotNullParameter(bike1, "bike1");
		Intrinsics.checkNotNullParameter(bike2, "bike2");
		bike1.setRemoteId(bike2.getRemoteId());
		bike1.setColor(bike2.getColor());
		bike1.setEngineSizeCcm(bike2.getEngineSizeCcm());
		bike1.setFin(bike2.getFin());
		bike1.setImages(bike2.getImages());
		bike1.setModel(bike2.getModel());
		bike1.setOwnership(bike2.getOwnership());
		bike1.setPowerKw(bike2.getPowerKw());
		// A null profile image on the source keeps the target's current one. A DTO without a
		// profile image id therefore never clears it, while every other field is overwritten,
		// nulls included.
		if (bike2.getProfileImage() != null) {
			bike1.setProfileImage(bike2.getProfileImage());
		}
		bike1.setRegistrationDate(bike2.getRegistrationDate());
		bike1.setRegistrationCountry(bike2.getRegistrationCountry());
		bike1.setRegistrationNumber(bike2.getRegistrationNumber());
		bike1.setVersion(bike2.getVersion());
		return bike1;
	}

	@Override
	@NotNull
	public BikeModel toEntity(@NotNull BikeDTO dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		BikeModel bike = new BikeModel();
		bike.setRemoteId(dto.getBikeId());
		bike.setColor(dto.getColor());
		bike.setEngineSizeCcm(dto.getEngineSizeCcm());
		bike.setFin(dto.getFin());
		// Images are set only when the DTO lists ids. Ids with no local image are dropped: ids
		// ["a", "b"] with only "a" stored give one image.
		if (dto.getImageIds() != null && !dto.getImageIds().isEmpty()) {
			ArrayList images = new ArrayList();
			Iterator imageIdIterator = dto.getImageIds().iterator();
			while (imageIdIterator.hasNext()) {
				String imageId = (String) imageIdIterator.next();
				ImageModel imageModel = imageRepository.findByRemoteId(imageId);
				if (imageModel != null) {
					images.add(imageModel);
				}
			}
			bike.setImages((List<ImageModel>) images);
		}
		bike.setModel(bikeModelRepository.findByModelId(dto.getModelId()));
		BikeOwnershipEnumMapper owneshipEnumMapper = ownershipEnumMapper;
		BikeDTO.OwnershipEnum oe = dto.getOwnership();
		// Ownership and version are required: a null in the DTO raises an exception here rather
		// than falling back to a default.
		Intrinsics.checkNotNullExpressionValue(oe, "dto.ownership");
		bike.setOwnership(owneshipEnumMapper.toLocal(oe));
		bike.setPowerKw(dto.getPowerKw());
		// An empty id counts as absent, so no lookup happens and the profile image stays unset.
		if (dto.getProfileImageId() != null && !Intrinsics.areEqual(dto.getProfileImageId(), "")) {
			bike.setProfileImage(imageRepository.findByRemoteId(dto.getProfileImageId()));
		}
		bike.setRegistrationDate(dto.getRegistrationDate());
		bike.setRegistrationCountry(dto.getRegistrationCountry());
		bike.setRegistrationNumber(dto.getRegistrationNumber());
		Number version = dto.getVersion();
		Intrinsics.checkNotNullExpressionValue(version, "dto.version");
		bike.setVersion(version.intValue());
		return bike;
	}

	@NotNull
	public BikeModel updateFromDto(@NotNull BikeModel bike, @NotNull BikeDTO dto) {
		Intrinsics.checkNotNullParameter(bike, "bike");
		Intrinsics.checkNotNullParameter(dto, "dto");
		// toEntity builds a detached bike from the DTO, and copyFields writes it onto the given
		// bike and returns that same instance.
		return copyFields(bike, toEntity(dto));
	}

	public BikeMapper(@NotNull BikeOwnershipEnumMapper ownershipEnumMapper,
 @NotNull ImageRepository imageRepository, @NotNull BikeModelRepository bikeModelRepository) {
		super();
		Intrinsics.checkNotNullParameter(ownershipEnumMapper, "ownershipEnumMapper");
		Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
		Intrinsics.checkNotNullParameter(bikeModelRepository, "bikeModelRepository");
		this.ownershipEnumMapper = ownershipEnumMapper;
		this.imageRepository = imageRepository;
		this.bikeModelRepository = bikeModelRepository;
	}



}
