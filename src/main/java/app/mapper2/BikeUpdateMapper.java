/*
 * Produces the update payload for an existing bike from the local BikeModel. Unlike
 * BikeMapper.toDto, it sends no bike id or version. It also leaves the image ids and profile image
 * id unset when the bike has none, so those fields keep the DTO's defaults. Ownership is
 * translated by the update-specific enum mapper.
 */
package app.mapper2;

import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import app.base.EntityMapper;
import app.base.ObjectReferenceDtoMapper;
import app.mapper.BikeUpdateOwnershipEnumMapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BikeUpdateMapper extends EntityMapper<BikeModel, BikeUpdateDTO> {
	@NotNull
	private final BikeUpdateOwnershipEnumMapper ownershipEnumMapper;


	@Override
	@NotNull
	public BikeUpdateDTO toDto(@NotNull BikeModel bike) {
		Intrinsics.checkNotNullParameter(bike, "bike");
		BikeUpdateDTO dto = new BikeUpdateDTO();
		dto.setColor(bike.getColor());
		dto.setEngineSizeCcm(bike.getEngineSizeCcm());
		dto.setFin(bike.getFin());
		// An empty image list skips this block, so imageIds is left unset rather than set to an
		// empty list. The id list is presized to the image count when images is a Collection,
		// otherwise 10.
		if (!bike.getImages().isEmpty()) {
			Iterable collectionSizeOrDefault = bike.getImages();
			List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(collectionSizeOrDefault, 10));
			Iterator iterator = collectionSizeOrDefault.iterator();
			ImageModel model;
			Object item;
			while (iterator.hasNext()) {
				item = iterator.next();
				model = (ImageModel) item;
				list.add(model.getRemoteId());
			}
			dto.setImageIds((List<String>) list);
		}
		BikeModelModel fromDto = bike.getModel();
		// The catalog model is still required: a bike without one raises an exception here.
		Intrinsics.checkNotNull(fromDto);
		dto.setModelId(fromDto.getModelId());
		BikeUpdateOwnershipEnumMapper owneshipEnumMapper = ownershipEnumMapper;
		dto.setOwnership(owneshipEnumMapper.toDto(bike.getOwnership()));
		dto.setPowerKw(bike.getPowerKw());
		// Checked first, so the assertion below cannot fail, and a bike without a profile image
		// simply sends no profile image id.
		if (bike.getProfileImage() != null) {
			BaseModel image = bike.getProfileImage();
			Intrinsics.checkNotNull(image);
			dto.setProfileImageId(image.getRemoteId());
		}
		dto.setRegistrationDate(bike.getRegistrationDate());
		dto.setRegistrationCountry(bike.getRegistrationCountry());
		dto.setRegistrationNumber(bike.getRegistrationNumber());
		return dto;
	}

	@Override
	@NotNull
	public BikeModel toEntity(@NotNull BikeUpdateDTO dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		throw new NotImplementedException();
	}

	public BikeUpdateMapper(@NotNull BikeUpdateOwnershipEnumMapper ownershipEnumMapper, @NotNull ObjectReferenceDtoMapper objectReferenceDTOMapper) {
		super();
		Intrinsics.checkNotNullParameter(ownershipEnumMapper, "ownershipEnumMapper");
		Intrinsics.checkNotNullParameter(objectReferenceDTOMapper, "objectReferenceDTOMapper");
		this.ownershipEnumMapper = ownershipEnumMapper;
	}
}
