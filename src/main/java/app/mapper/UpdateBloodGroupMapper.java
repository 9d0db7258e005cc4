/*
 * Maps the local blood group to the medical data update DTO's blood group enum. Each of the nine
 * constants, the A, AB, B and ZERO groups in both signs plus UNSPECIFIED, goes to the same-named
 * constant, and there is no reverse direction.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataUpdateDTO;

import app.model3.BloodGroup;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class UpdateBloodGroupMapper {
    @NotNull
    public final MedicalDataUpdateDTO.BloodGroupEnum toDto(@NotNull BloodGroup localBloodGroupEnum) {
        MedicalDataUpdateDTO.BloodGroupEnum result;
        // A null argument makes the switch throw NullPointerException before any case is checked.
        switch (localBloodGroupEnum) {
            case A_NEGATIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.A_NEGATIVE;
                break;
            case A_POSITIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.A_POSITIVE;
                break;
            case AB_NEGATIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.AB_NEGATIVE;
                break;
            case AB_POSITIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.AB_POSITIVE;
                break;
            case B_NEGATIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.B_NEGATIVE;
                break;
            case B_POSITIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.B_POSITIVE;
                break;
            case UNSPECIFIED:
                result = MedicalDataUpdateDTO.BloodGroupEnum.UNSPECIFIED;
                break;
            case ZERO_NEGATIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.ZERO_NEGATIVE;
                break;
            case ZERO_POSITIVE:
                result = MedicalDataUpdateDTO.BloodGroupEnum.ZERO_POSITIVE;
                break;
            default:
                // Reached only by a BloodGroup constant with no case above; it throws rather than
                // sending UNSPECIFIED, so each new constant needs a case.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
