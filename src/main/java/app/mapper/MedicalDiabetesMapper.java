/*
 * Converts diabetes type between the local model and the medical data DTO, in both directions, by
 * matching constant names: UNSPECIFIED, NONE, TYPE_1 and TYPE_2. For these four values toDto and
 * toLocal undo each other, so a round trip such as TYPE_2 to the DTO and back returns TYPE_2.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.DiabetesType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class MedicalDiabetesMapper {
    @NotNull
    public final MedicalDataDTO.DiabetesEnum toDto(@NotNull DiabetesType localDiabetesEnum) {
        MedicalDataDTO.DiabetesEnum result;
        // A null argument makes the switch throw NullPointerException before any case is checked.
        switch (localDiabetesEnum) {
            case UNSPECIFIED:
                result = MedicalDataDTO.DiabetesEnum.UNSPECIFIED;
                break;
            case NONE:
                result = MedicalDataDTO.DiabetesEnum.NONE;
                break;
            case TYPE_1:
                result = MedicalDataDTO.DiabetesEnum.TYPE_1;
                break;
            case TYPE_2:
                result = MedicalDataDTO.DiabetesEnum.TYPE_2;
                break;
            default:
                // Hit only by a DiabetesType constant without a case here; it throws rather than
                // picking a DTO value.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @NotNull
    public final DiabetesType toLocal(@NotNull MedicalDataDTO.DiabetesEnum diabetesEnum) {
        DiabetesType result;
        switch (diabetesEnum) {
            case UNSPECIFIED:
                result = DiabetesType.UNSPECIFIED;
                break;
            case NONE:
                result = DiabetesType.NONE;
                break;
            case TYPE_1:
                result = DiabetesType.TYPE_1;
                break;
            case TYPE_2:
                result = DiabetesType.TYPE_2;
                break;
            default:
                // A DTO constant with no case fails with EnumNotMappedException carrying that
                // constant's name, so the unmapped value shows in the error.
                throw new EnumNotMappedException("Unable to unmap MedicalDataDTO.DiabetesEnum to LocalDiabetesEnum!", diabetesEnum.name());
        }

        return result;
    }
}
