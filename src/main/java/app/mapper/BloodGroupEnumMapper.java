/*
 * Translates blood groups between the local BloodGroup enum and MedicalDataDTO.BloodGroupEnum.
 * Both enums use the same nine names: UNSPECIFIED plus the four groups ZERO, A, B and AB, each
 * positive or negative. Each direction is a plain one-to-one switch. They differ only in what
 * happens to a constant with no case: toDto throws NoWhenBranchMatchedException, which carries no
 * value name, and toLocal throws EnumNotMappedException naming the DTO constant.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataDTO.BloodGroupEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.BloodGroup;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BloodGroupEnumMapper {
    /**
     * The case names match one-to-one, for example ZERO_NEGATIVE becomes ZERO_NEGATIVE.
     * UNSPECIFIED is an ordinary constant, not a fallback.
     */
    @NotNull
    public final BloodGroupEnum toDto(@NotNull BloodGroup localBloodGroupEnum) {
        BloodGroupEnum bloodGroupEnum;
        switch (localBloodGroupEnum) {
            case UNSPECIFIED:
                bloodGroupEnum = BloodGroupEnum.UNSPECIFIED;
                break;
            case ZERO_POSITIVE:
                bloodGroupEnum = BloodGroupEnum.ZERO_POSITIVE;
                break;
            case ZERO_NEGATIVE:
                bloodGroupEnum = BloodGroupEnum.ZERO_NEGATIVE;
                break;
            case A_POSITIVE:
                bloodGroupEnum = BloodGroupEnum.A_POSITIVE;
                break;
            case A_NEGATIVE:
                bloodGroupEnum = BloodGroupEnum.A_NEGATIVE;
                break;
            case B_POSITIVE:
                bloodGroupEnum = BloodGroupEnum.B_POSITIVE;
                break;
            case B_NEGATIVE:
                bloodGroupEnum = BloodGroupEnum.B_NEGATIVE;
                break;
            case AB_POSITIVE:
                bloodGroupEnum = BloodGroupEnum.AB_POSITIVE;
                break;
            case AB_NEGATIVE:
                bloodGroupEnum = BloodGroupEnum.AB_NEGATIVE;
                break;
            // Reached only when BloodGroup gains a constant without a case here; the exception
            // does not say which one.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return bloodGroupEnum;
    }

    /**
     * A DTO UNSPECIFIED value stays UNSPECIFIED. A DTO value with no case throws instead of being
     * turned into UNSPECIFIED.
     */
    @NotNull
    public final BloodGroup toLocal(@NotNull BloodGroupEnum bloodGroupEnum) {
        BloodGroup localBloodGroupEnum;
        switch (bloodGroupEnum) {
            case UNSPECIFIED:
                localBloodGroupEnum = BloodGroup.UNSPECIFIED;
                break;
            case ZERO_POSITIVE:
                localBloodGroupEnum = BloodGroup.ZERO_POSITIVE;
                break;
            case ZERO_NEGATIVE:
                localBloodGroupEnum = BloodGroup.ZERO_NEGATIVE;
                break;
            case A_POSITIVE:
                localBloodGroupEnum = BloodGroup.A_POSITIVE;
                break;
            case A_NEGATIVE:
                localBloodGroupEnum = BloodGroup.A_NEGATIVE;
                break;
            case B_POSITIVE:
                localBloodGroupEnum = BloodGroup.B_POSITIVE;
                break;
            case B_NEGATIVE:
                localBloodGroupEnum = BloodGroup.B_NEGATIVE;
                break;
            case AB_POSITIVE:
                localBloodGroupEnum = BloodGroup.AB_POSITIVE;
                break;
            case AB_NEGATIVE:
                localBloodGroupEnum = BloodGroup.AB_NEGATIVE;
                break;
            // The DTO constant's name goes into the exception so an unrecognised value can be
            // identified.
            default:
                throw new EnumNotMappedException("Unable to unmap MedicalDataDTO.BloodGroupEnum to LocalBloodGroupEnum!", bloodGroupEnum.name());
        }
        return localBloodGroupEnum;
    }
}
