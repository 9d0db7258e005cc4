/*
 * Builds the MedicalDataUpdateDTO payload from a MedicalDataModel with the same field-by-field
 * copy as the full medical data mapping. Blood group, diabetes and gender go through the
 * Update-specific enum mappers. The conversion runs only from model to DTO, and toEntity throws
 * NotImplementedException.
 */
package app.mapper2;

import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.MedicalDataModel;

import app.base.EntityMapper;
import tags.AllergiesMapper;
import tags.DrugsMapper;
import tags.SpecialsMapper;
import app.mapper.UpdateBloodGroupMapper;
import app.mapper.UpdateDiabetesMapper;
import app.mapper.UpdateGenderMapper;

public class MedicalDataUpdateMapper extends EntityMapper<MedicalDataModel, MedicalDataUpdateDTO> {

    private final AllergiesMapper allergiesMapper = new AllergiesMapper();
    private final SpecialsMapper specialsMapper = new SpecialsMapper();
    private final DrugsMapper drugsMapper = new DrugsMapper();
    private final UpdateBloodGroupMapper bloodGroupMapper = new UpdateBloodGroupMapper();
    private final UpdateDiabetesMapper diabetesMapper = new UpdateDiabetesMapper();
    private final UpdateGenderMapper genderMapper = new UpdateGenderMapper();

    @Override
    public MedicalDataUpdateDTO toDto(MedicalDataModel model) {

        MedicalDataUpdateDTO dto = new MedicalDataUpdateDTO();

        // Unlike the full medical DTO, neither id nor version is written. The payload carries only
        // the medical values, with allergy, special and drug lists mapped by their list mappers.
        dto.setAllergies(allergiesMapper.toDtoList(model.getAllergies()));
        dto.setBirthday(model.getBirthday());
        dto.setBleeder(model.getBleeder());
        dto.setBloodGroup(bloodGroupMapper.toDto(model.getBloodGroup()));
        dto.setDiabetes(diabetesMapper.toDto(model.getDiabetes()));
        dto.setLanguage(model.getLanguages());
        dto.setOrganDonor(model.getOrganDonor());
        dto.setGender(genderMapper.toDto(model.getGender()));
        dto.setHeight(model.getHeight());
        dto.setSpecials(specialsMapper.toDtoList(model.getSpecials()));
        dto.setDrugs(drugsMapper.toDtoList(model.getDrugs()));
        dto.setWeight(model.getWeight());

        return dto;
    }

    @Override
    public MedicalDataModel toEntity(MedicalDataUpdateDTO dto) {
        throw new NotImplementedException();
    }
}
