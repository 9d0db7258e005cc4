/*
 * Maps the local diabetes type to the medical data update DTO's diabetes enum by matching constant
 * names, as MedicalDiabetesMapper does for the read DTO, with no reverse direction.
 */
package app.mapper;

import at.dalvinix.api.dto.MedicalDataUpdateDTO;

import app.model3.DiabetesType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class UpdateDiabetesMapper {
    @NotNull
    public final MedicalDataUpdateDTO.DiabetesEnum toDto(@NotNull DiabetesType localDiabetesEnum) {
        MedicalDataUpdateDTO.DiabetesEnum result;
        switch (localDiabetesEnum) {
            case UNSPECIFIED:
                result = MedicalDataUpdateDTO.DiabetesEnum.UNSPECIFIED;
                break;
            case NONE:
                result = MedicalDataUpdateDTO.DiabetesEnum.NONE;
                break;
            case TYPE_1:
                result = MedicalDataUpdateDTO.DiabetesEnum.TYPE_1;
                break;
            case TYPE_2:
                result = MedicalDataUpdateDTO.DiabetesEnum.TYPE_2;
                break;
            default:
                // Reached only by a DiabetesType constant with no case above; it throws instead of
                // falling back to UNSPECIFIED.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
