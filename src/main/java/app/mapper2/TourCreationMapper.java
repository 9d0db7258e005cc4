/*
 * Builds the payload for creating a tour remotely from a local TourModel; only toDto produces a
 * result. Distances, durations, altitudes, top speed and start time are copied directly. The
 * recording state and client source pass through their enum mappers with defaults when missing,
 * and the bike and images are reduced to remote ids.
 */
package app.mapper2;

import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import app.base.EntityMapper;
import app.mapper.TourCreationStatusMapper;
import app.mapper.TourSourceMapper;
import app.model3.ClientType;
import app.model3.RecordingState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TourCreationMapper extends EntityMapper<TourModel, TourCreationDTO> {
	@NotNull
	private final TourCreationStatusMapper statusEnumMapper;
	@NotNull
	private final TourSourceMapper sourceEnumMapper;

	@Override
	@NotNull
	public TourCreationDTO toDto(@NotNull TourModel tour){
		Intrinsics.checkNotNullParameter(tour, "tour");
		TourCreationDTO dto = new TourCreationDTO();
		dto.setDistance(tour.getDistance());
		dto.setDuration(tour.getDuration());
		dto.setPauseDuration(tour.getPauseDuration());
		dto.setSumAltitude(tour.getSumAltitude());
		dto.setAltitudeUp(tour.getSumUpAltitude());
		dto.setAltitudeDown(tour.getSumDownAltitude());
		dto.setAltitudeMax(tour.getMaxAltitude());
		dto.setAltitudeMin(tour.getMinAltitude());
		dto.setTopSpeed(tour.getTopSpeed());
		dto.setStartedAt(tour.getStartedAt());
		TourCreationStatusMapper statusMapper = this.statusEnumMapper;
		RecordingState status = tour.getStatus();
		// A tour without a status is sent as STARTED, so the status mapper never receives null.
		dto.setStatus(statusMapper.toTourCreationStatus((status) == null ? RecordingState.STARTED : (status)));
		dto.setName(tour.getName());
		TourSourceMapper sourceMapper = this.sourceEnumMapper;
		ClientType source = tour.getSource();
		// A missing source likewise defaults to APP.
		dto.setSource(sourceMapper.toDto((source) == null ? ClientType.APP : (source)));
		BaseModel bike = tour.getBike();
		// A tour without a bike sends a null bike id instead of failing.
		dto.setBikeId((bike) == null ? null : bike.getRemoteId());
		Iterable images;
		// With no images, imageIds stays unset. Otherwise images are filtered and then mapped:
		// images with ids "x" and null give ["x"].
		if (!tour.getImages().isEmpty()) {
			images = (Iterable) tour.getImages();
			// only images that already have a remote id
			Collection uploadedImages = new ArrayList();
			Iterator iterator = images.iterator();

			while (iterator.hasNext()) {
				Object item = iterator.next();
				ImageModel image = (ImageModel) item;
				if (image.getRemoteId() != null) {
					uploadedImages.add(item);
				}
			}

			images = (Iterable) ((List) uploadedImages);
			// Presized to the filtered count, since the filtered images are always an ArrayList.
			Collection imageIds = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10)));
			iterator = (Iterator) images.iterator();
			while (iterator.hasNext()) {
				ImageModel image = (ImageModel) iterator.next();
				imageIds.add((image).getRemoteId());
			}
			dto.setImageIds((List) imageIds);
		}

		return dto;
	}

	@Override
	@NotNull
	public TourModel toEntity(@NotNull TourCreationDTO dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		throw new NotImplementedException();
	}

	public TourCreationMapper(@NotNull TourCreationStatusMapper statusEnumMapper, @NotNull TourSourceMapper sourceEnumMapper) {
		super();
		Intrinsics.checkNotNullParameter(statusEnumMapper, "statusEnumMapper");
		Intrinsics.checkNotNullParameter(sourceEnumMapper, "sourceEnumMapper");
		this.statusEnumMapper = statusEnumMapper;
		this.sourceEnumMapper = sourceEnumMapper;
	}
}
