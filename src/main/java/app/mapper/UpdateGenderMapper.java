/*
 * Maps the local gender to the medical data update DTO's gender enum, UNKNOWN, FEMALE and MALE
 * each to the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataUpdateDTO;

import app.model3.Gender;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class UpdateGenderMapper {
    @NotNull
    public final MedicalDataUpdateDTO.GenderEnum toDto(@NotNull Gender localGenderEnum) {
        MedicalDataUpdateDTO.GenderEnum result;
        switch (localGenderEnum) {
            case UNKNOWN:
                result = MedicalDataUpdateDTO.GenderEnum.UNKNOWN;
                break;
            case FEMALE:
                result = MedicalDataUpdateDTO.GenderEnum.FEMALE;
                break;
            case MALE:
                result = MedicalDataUpdateDTO.GenderEnum.MALE;
                break;
            default:
                // Reached only by a Gender constant with no case above; it throws rather than
                // sending UNKNOWN.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
