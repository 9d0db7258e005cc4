/*
 * Builds the DTO used to send a tour update from a TourModel. Distance, duration, speed and
 * altitude statistics are copied directly. The recording status is translated by the injected
 * TourUpdateStatusMapper. Bike and images are reduced to remote ids, so only objects already known
 * to the server are referenced.
 */
package app.mapper2;

import app.base.EntityMapper;
import app.mapper.TourUpdateStatusMapper;
import app.model3.RecordingState;
import at.dalvinix.api.dto.TourUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TourUpdateMapper extends EntityMapper<TourModel, TourUpdateDTO> {

    @NotNull
    private final TourUpdateStatusMapper statusMapper;

    /**
     * Status translation is the only collaborator; it is checked non-null and kept for every toDto
     * call.
     */
    public TourUpdateMapper(@NotNull TourUpdateStatusMapper statusEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(statusEnumMapper, "statusEnumMapper");
        this.statusMapper = statusEnumMapper;
    }

    // Maps the app model tour to a TourUpdateDTO
    @Override
    @NotNull
    public TourUpdateDTO toDto(@NotNull TourModel tour) {
        Intrinsics.checkNotNullParameter(tour, "tour");
        TourUpdateDTO dto = new TourUpdateDTO();
        dto.setDuration(tour.getDuration());
        dto.setTopSpeed(tour.getTopSpeed());
        dto.setSumAltitude(tour.getSumAltitude());
        // Model names sumUp, sumDown, max and minAltitude map to the DTO's altitudeUp,
        // altitudeDown, altitudeMax and altitudeMin.
        dto.setAltitudeUp(tour.getSumUpAltitude());
        dto.setAltitudeDown(tour.getSumDownAltitude());
        dto.setAltitudeMax(tour.getMaxAltitude());
        dto.setAltitudeMin(tour.getMinAltitude());
        dto.setPauseDuration(tour.getPauseDuration());
        dto.setDistance(tour.getDistance());
        // A tour with no status is sent as whatever STARTED translates to, so the status mapper
        // never receives null from here.
        dto.setStatus(statusMapper.toTourUpdateStatus(Objects.requireNonNullElse(tour.getStatus(), RecordingState.STARTED)));
        dto.setName(tour.getName());
        BaseModel bike = tour.getBike();
        // A tour without a bike sends a null bike id instead of failing.
        dto.setBikeId(bike != null ? bike.getRemoteId() : null);
        // Only include images that already have a remote id
        if (!tour.getImages().isEmpty()) {
            // Filtering runs before mapping, so the result holds only strings. For example, images
            // with remote ids r1 and null produce [r1]. When the tour has no images, imageIds is
            // left at the DTO's default rather than set to an empty list.
            dto.setImageIds(CollectionsKt.map(CollectionsKt.filter(tour.getImages(), new Function1<ImageModel, Boolean>() {
                @Override
                public Boolean invoke(ImageModel imageModel) {
                    // Images not yet uploaded have no remote id and are left out of this update.
                    return imageModel.getRemoteId() != null;
                }
            }), new Function1<ImageModel, java.lang.String>() {
                @Override
                public String invoke(ImageModel imageModel) {
                    return imageModel.getRemoteId();
                }
            }));
        }
        return dto;
    }

    @Override
    public TourModel toModel(TourUpdateDTO dto) {
        throw new NotImplementedException();
    }
}
