/*
 * Converts gender between the local model and the medical data DTO in both directions by matching
 * constant names. UNKNOWN, FEMALE and MALE map one to one, so toLocal(toDto(x)) returns x for
 * each.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.Gender;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class MedicalGenderMapper {

    @NotNull
    public final MedicalDataDTO.GenderEnum toDto(@NotNull Gender localGenderEnum) {
        MedicalDataDTO.GenderEnum result;
        switch (localGenderEnum) {
            case UNKNOWN:
                result = MedicalDataDTO.GenderEnum.UNKNOWN;
                break;
            case FEMALE:
                result = MedicalDataDTO.GenderEnum.FEMALE;
                break;
            case MALE:
                result = MedicalDataDTO.GenderEnum.MALE;
                break;
            default:
                // Reached only by a Gender constant with no case above; it throws instead of
                // mapping to UNKNOWN.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @NotNull
    public final Gender toLocal(@NotNull MedicalDataDTO.GenderEnum genderEnum) {
        Gender result;
        switch (genderEnum) {
            case UNKNOWN:
                result = Gender.UNKNOWN;
                break;
            case FEMALE:
                result = Gender.FEMALE;
                break;
            case MALE:
                result = Gender.MALE;
                break;
            default:
                // An unlisted DTO constant raises EnumNotMappedException with its name, not a
                // fallback such as UNKNOWN.
                throw new EnumNotMappedException("Unable to unmap MedicalDataDTO.GenderEnum to LocalGenderEnum!", genderEnum.name());
        }

        return result;
    }
}
