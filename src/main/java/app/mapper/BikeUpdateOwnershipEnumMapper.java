/*
 * Maps the local BikeOwnership enum to BikeUpdateDTO's own OwnershipEnum. Only the local-to-DTO
 * direction is defined in this class.
 */
package app.mapper;

import at.dalvinix.api.dto.BikeUpdateDTO.OwnershipEnum;

import app.model3.BikeOwnership;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BikeUpdateOwnershipEnumMapper extends BaseDtoEnumWithFallbackMapper<BikeOwnership, OwnershipEnum> {

    /**
     * The fallback is MY_BIKE, the same as in the BikeDTO mapper.
     */
    public BikeUpdateOwnershipEnumMapper() {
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
            // An uncovered local constant throws here; the inherited fallback is not used in this
            // direction.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ownershipEnum;
    }
}
