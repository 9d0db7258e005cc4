/*
 * Maps bike ownership between the local BikeOwnership enum and BikeDTO.OwnershipEnum. The two
 * directions handle unknown values differently. toDto throws NoWhenBranchMatchedException for an
 * uncovered local constant. toLocal logs a warning and returns the MY_BIKE fallback, so an
 * ownership value from the DTO that has no case does not stop the conversion.
 */
package app.mapper;

import at.dalvinix.api.dto.BikeDTO.OwnershipEnum;

import app.model3.BikeOwnership;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BikeOwnershipEnumMapper extends BaseDtoEnumWithFallbackMapper<BikeOwnership, OwnershipEnum> {

    /**
     * MY_BIKE becomes the fallback that toLocal returns through getFallback().
     */
    public BikeOwnershipEnumMapper() {
        super(BikeOwnership.MY_BIKE);
    }

    @NotNull
    public OwnershipEnum toDto(@NotNull BikeOwnership localEnum) {
        OwnershipEnum ownershipEnum;

        switch (localEnum) {
            case MY_BIKE:
                ownershipEnum = OwnershipEnum.MY_BIKE;
                break;
            case BORROWED:
                ownershipEnum = OwnershipEnum.BORROWED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ownershipEnum;
    }

    @NotNull
    public BikeOwnership toLocal(@NotNull OwnershipEnum dtoEnum) {
        BikeOwnership bikeOwnership;

        switch (dtoEnum) {
            case MY_BIKE:
                bikeOwnership = BikeOwnership.MY_BIKE;
                break;
            case BORROWED:
                bikeOwnership = BikeOwnership.BORROWED;
                break;
            // For example, a DTO constant X with no case logs "Use MY_BIKE instead of X" and
            // yields MY_BIKE.
            default:
                getLogger().warn("Unable to unmap BikeDTO.OwnershipEnum to LocalOwnershipEnum! Use " + getFallback() + " instead of " + dtoEnum.name());
                bikeOwnership = getFallback();
        }
        return bikeOwnership;
    }
}
