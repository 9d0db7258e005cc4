/*
 * Converts tours between the local TourModel and the API's TourDTO and merges incoming tours into
 * stored ones. toDto flattens bike and image references to remote ids and substitutes defaults for
 * a missing status or source. toEntity resolves those ids through the bike and image repositories
 * and requires most numeric fields and both enums to be present. updateFromDto runs toEntity and
 * then copyTourFields, which ends by calling copyRemoteFields, so an update also takes over the
 * incoming id, version and preview image url.
 */
package app.mapper2;

import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import app.base.EntityMapper;
import app.mapper.TourSourceMapper2;
import app.mapper.TourStatusMapper;
import app.model.BikeRepository;
import app.model.ImageRepository;
import app.model3.ClientType;
import app.model3.RecordingState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TourMapper extends EntityMapper<TourModel, TourDTO> {
	/**
	 * Translates the recording state: toTourDtoStatus when sending, toLocalTourStatus when
	 * reading.
	 */
	@NotNull
	private final TourStatusMapper tourStatusMapper;
	@NotNull
	private final BikeRepository bikeRepository;
	@NotNull
	private final ImageRepository imageRepository;
	/**
	 * Translates the client source: toTourDtoSource when sending, toLocalTourSource when reading.
	 */
	@NotNull
	private final TourSourceMapper2 tourSourceEnumMapper;


	@Override
	@NotNull
	public TourDTO toDto(@NotNull TourModel tour) {
		Intrinsics.checkNotNullParameter(tour, "tour");
		TourDTO dto = new TourDTO();
		dto.setId(tour.getRemoteId());
		dto.setDistance(tour.getDistance());
		dto.setDuration(tour.getDuration());
		dto.setPauseDuration(tour.getPauseDuration());
		dto.setRouteUrl(tour.getRouteUrl());
		dto.setStartedAt(tour.getStartedAt());
		dto.setSumAltitude(tour.getSumAltitude());
		dto.setAltitudeDown(tour.getSumDownAltitude());
		dto.setAltitudeUp(tour.getSumUpAltitude());
		dto.setAltitudeMin(tour.getMinAltitude());
		dto.setAltitudeMax(tour.getMaxAltitude());
		dto.setTopSpeed(tour.getTopSpeed());
		TourStatusMapper tourStatusMapper = this.tourStatusMapper;
		RecordingState recordingState = tour.getStatus();
		// A tour without a status is sent as STARTED, so the status mapper never receives null.
		dto.setStatus(tourStatusMapper.toTourDtoStatus((recordingState) == null ? RecordingState.STARTED : (recordingState)));
		dto.setName(tour.getName());
		dto.setRoutePreviewImageUrl(tour.getRoutePreviewImageUrl());
		dto.setVersion(tour.getVersion());
		TourSourceMapper2 tourSourceMapper2 = this.tourSourceEnumMapper;
		ClientType type = tour.getSource();
		// A missing source is sent as APP.
		dto.setSource(tourSourceMapper2.toTourDtoSource((type) == null ? ClientType.APP : (type)));
		BaseModel bikeModel = tour.getBike();
		// A tour without a bike sends a null bike id.
		dto.setBikeId((bikeModel) == null ? null : bikeModel.getRemoteId());
		Iterable collectionSizeOrDefault = tour.getImages();
		// only images that already have a remote id
		List list = new ArrayList();
		Iterator iterator = collectionSizeOrDefault.iterator();
		while (iterator.hasNext()) {
			ImageModel model = (ImageModel) iterator.next();
			// Images without a remote id are dropped: three images, one not yet uploaded, give two
			// ids. Unlike TourCreationMapper, imageIds is always set, and it is an empty list when
			// no image qualifies.
			if (((model).getRemoteId() != null ? 1 : 0) != 0) {
				list.add(model);
			}
		}
		// Presized to the number of filtered images.
		ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		iterator = list.iterator();
		while (iterator.hasNext()) {
			ImageModel model = (ImageModel) iterator.next();
			arrayList.add(model.getRemoteId());
		}
		dto.setImageIds(arrayList);
		return dto;
	}

	@NotNull
	public TourModel copyTourFields(@NotNull TourModel tour1, @NotNull TourModel tour2) {
		Intrinsics.checkNotNullParameter(tour1, "tour1");
		Intrinsics.checkNotNullParameter(tour2, "tour2");
		tour1.setDistance(tour2.getDistance());
		tour1.setDuration(tour2.getDuration());
		tour1.setPauseDuration(tour2.getPauseDuration());
		tour1.setRouteUrl(tour2.getRouteUrl());
		tour1.setStartedAt(tour2.getStartedAt());
		tour1.setSumAltitude(tour2.getSumAltitude());
		tour1.setSumDownAltitude(tour2.getSumDownAltitude());
		tour1.setSumUpAltitude(tour2.getSumUpAltitude());
		tour1.setSource(tour2.getSource());
		tour1.setMinAltitude(tour2.getMinAltitude());
		tour1.setMaxAltitude(tour2.getMaxAltitude());
		tour1.setTopSpeed(tour2.getTopSpeed());
		tour1.setStatus(tour2.getStatus());
		tour1.setName(tour2.getName());
		// A source without a bike keeps tour1's bike, so an incoming tour with no bike id never
		// clears the stored one. Every other field is overwritten, nulls included.
		if (tour2.getBike() != null) {
			tour1.setBike(tour2.getBike());
		}

		// Replaces tour1's images with tour2's list as a whole; nothing is merged.
		tour1.setImages(tour2.getImages());
		// Runs last, so id, version and preview url follow the same source, and it returns tour1.
		return this.copyRemoteFields(tour1, tour2);
	}

	@NotNull
	public TourModel copyRemoteFields(@NotNull TourModel tour1, @NotNull TourModel tour2) {
		Intrinsics.checkNotNullParameter(tour1, "tour1");
		Intrinsics.checkNotNullParameter(tour2, "tour2");
		tour1.setRemoteId(tour2.getRemoteId());
		tour1.setVersion(tour2.getVersion());
		tour1.setRoutePreviewImageUrl(tour2.getRoutePreviewImageUrl());
		return tour1;
	}

	@Override
	@NotNull
	public TourModel toEntity(@NotNull TourDTO dto) {
		Intrinsics.checkNotNullParameter(dto, "dto");
		TourModel tourModel = new TourModel();
		tourModel.setRemoteId(dto.getId());
		Number number = dto.getDistance();
		// Distance, duration, pause duration, start time, both altitude sums and top speed are
		// required: a null raises an exception here. Each is then converted to the model's type,
		// so distance and top speed become float, durations and start time become long, and the
		// altitude sums become int through Number.intValue.
		Intrinsics.checkNotNullExpressionValue(number, "dto.distance");
		tourModel.setDistance(number.floatValue());
		Number duration = dto.getDuration();
		Intrinsics.checkNotNullExpressionValue(duration, "dto.duration");
		tourModel.setDuration(duration.longValue());
		Number pauseDuration = dto.getPauseDuration();
		Intrinsics.checkNotNullExpressionValue(pauseDuration, "dto.pauseDuration");
		tourModel.setPauseDuration(pauseDuration.longValue());
		tourModel.setRouteUrl(dto.getRouteUrl());
		Number long1 = dto.getStartedAt();
		Intrinsics.checkNotNullExpressionValue(long1, "dto.startedAt");
		tourModel.setStartedAt(long1.longValue());
		// Total altitude, minimum and maximum are passed through without a null check.
		tourModel.setSumAltitude(dto.getSumAltitude());
		Number long2 = dto.getAltitudeDown();
		Intrinsics.checkNotNullExpressionValue(long2, "dto.altitudeDown");
		tourModel.setSumDownAltitude(long2.intValue());
		Number long3 = dto.getAltitudeUp();
		Intrinsics.checkNotNullExpressionValue(long3, "dto.altitudeUp");
		tourModel.setSumUpAltitude(long3.intValue());
		tourModel.setMinAltitude(dto.getAltitudeMin());
		tourModel.setMaxAltitude(dto.getAltitudeMax());
		Number long4 = dto.getTopSpeed();
		Intrinsics.checkNotNullExpressionValue(long4, "dto.topSpeed");
		tourModel.setTopSpeed(long4.floatValue());
		TourStatusMapper tourStatusMapper = this.tourStatusMapper;
		TourDTO.StatusEnum fromDto1 = dto.getStatus();
		// Status and, below, version and source are also required; a null in any of them raises an
		// exception instead of using a default.
		Intrinsics.checkNotNullExpressionValue(fromDto1, "dto.status");
		RecordingState recordingState = tourStatusMapper.toLocalTourStatus(fromDto1);
		tourModel.setStatus(recordingState);


		Number fromDto2 = dto.getVersion();
		Intrinsics.checkNotNullExpressionValue(fromDto2, "dto.version");
		tourModel.setVersion(fromDto2.intValue());
		TourSourceMapper2 tourSourceMapper = this.tourSourceEnumMapper;
		TourDTO.SourceEnum fromDto3 = dto.getSource();
		Intrinsics.checkNotNullExpressionValue(fromDto3, "dto.source");
		ClientType localSource = tourSourceMapper.toLocalTourSource(fromDto3);
		tourModel.setSource(localSource);


		tourModel.setName(dto.getName());
		tourModel.setRoutePreviewImageUrl(dto.getRoutePreviewImageUrl());
		if (dto.getBikeId() != null) {
			String bikeId = dto.getBikeId();
			// The bike is looked up only for a non-empty id; a null or empty id leaves the bike
			// unset, and copyTourFields then keeps the stored bike.
			boolean equal = !Intrinsics.areEqual(bikeId, "");
			if (equal) {
				BikeModel bikeModel = bikeRepository.findByRemoteId(dto.getBikeId());
				tourModel.setBike(bikeModel);
			}
		}

		// Images are set only when ids are listed. Ids with no local image are dropped: ["a", "b"]
		// with only "b" stored give one image.
		if (dto.getImageIds() != null && !dto.getImageIds().isEmpty()) {
			ArrayList arrayList = new ArrayList();

			Iterator imageIdIterator = dto.getImageIds().iterator();

			while (imageIdIterator.hasNext()) {
				String fromDto4 = (String) imageIdIterator.next();
				ImageModel imageModel = imageRepository.findByRemoteId(fromDto4);
				if (imageModel != null) {
					arrayList.add(imageModel);
				}
			}

			tourModel.setImages((List<ImageModel>) arrayList);
		}

		return tourModel;
	}

	@NotNull
	public TourModel updateFromDto(@NotNull TourModel tour, @NotNull TourDTO dto) {
		Intrinsics.checkNotNullParameter(tour, "tour");
		Intrinsics.checkNotNullParameter(dto, "dto");
		// A detached tour built from the DTO, used only as the source for copying onto the stored
		// tour, which is returned.
		TourModel from = toEntity(dto);
		return copyTourFields(tour, from);
	}

	public TourMapper(@NotNull TourStatusMapper tourStatusMapper,
					  @NotNull BikeRepository bikeRepository,
					  @NotNull ImageRepository imageRepository,
					  @NotNull TourSourceMapper2 tourSourceEnumMapper) {
		super();
		Intrinsics.checkNotNullParameter(tourStatusMapper, "tourStatusMapper");
		Intrinsics.checkNotNullParameter(bikeRepository, "bikeRepository");
		Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
		Intrinsics.checkNotNullParameter(tourSourceEnumMapper, "tourSourceEnumMapper");
		this.tourStatusMapper = tourStatusMapper;
		this.bikeRepository = bikeRepository;
		this.imageRepository = imageRepository;
		this.tourSourceEnumMapper = tourSourceEnumMapper;
	}
}
