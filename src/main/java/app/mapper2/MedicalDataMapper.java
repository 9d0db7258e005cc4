/*
 * Converts medical data between the local MedicalDataModel and the API's MedicalDataDTO, and
 * copies one model's fields onto another. Blood group, diabetes and gender go through per-instance
 * helper mappers, as do the allergy, special and drug lists. Scalar fields pass straight across.
 * The model's remoteId is the DTO's id in both directions. Version flows only from DTO to model
 * and between models; toDto never writes it.
 */
package app.mapper2;

import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.model.MedicalDataModel;

import app.base.EntityMapper;
import tags.AllergiesMapper;
import tags.DrugsMapper;
import tags.SpecialsMapper;
import app.mapper.BloodGroupEnumMapper;
import app.mapper.MedicalDiabetesMapper;
import app.mapper.MedicalGenderMapper;

public class MedicalDataMapper extends EntityMapper<MedicalDataModel, MedicalDataDTO> {

    /**
     * Each mapper instance builds its own helper mappers once, and every toDto and toEntity call
     * on that instance reuses them.
     */
    private final AllergiesMapper allergiesMapper = new AllergiesMapper();
    private final SpecialsMapper specialsMapper = new SpecialsMapper();
    private final DrugsMapper drugsMapper = new DrugsMapper();
    private final BloodGroupEnumMapper bloodGroupMapper = new BloodGroupEnumMapper();
    private final MedicalDiabetesMapper diabetesMapper = new MedicalDiabetesMapper();
    private final MedicalGenderMapper genderMapper = new MedicalGenderMapper();

    @Override
    public MedicalDataDTO toDto(MedicalDataModel model) {

        MedicalDataDTO dto = new MedicalDataDTO();

        // The local remoteId becomes the DTO id. No version is set, so the DTO keeps whatever
        // MedicalDataDTO defaults to for it.
        dto.setId(model.getRemoteId());
        dto.setAllergies(allergiesMapper.toDtoList(model.getAllergies()));
        dto.setBirthday(model.getBirthday());
        dto.setBleeder(model.getBleeder());
        dto.setBloodGroup(bloodGroupMapper.toDto(model.getBloodGroup()));
        dto.setDiabetes(diabetesMapper.toDto(model.getDiabetes()));
        // The model's languages value goes into the DTO's language setter unchanged, and toEntity
        // carries it back the same way.
        dto.setLanguage(model.getLanguages());
        dto.setOrganDonor(model.getOrganDonor());
        dto.setGender(genderMapper.toDto(model.getGender()));
        dto.setHeight(model.getHeight());
        dto.setSpecials(specialsMapper.toDtoList(model.getSpecials()));
        dto.setDrugs(drugsMapper.toDtoList(model.getDrugs()));
        dto.setWeight(model.getWeight());

        return dto;
    }

    /**
     * Overwrites each listed field of medicalData1 with medicalData2's value, including remoteId
     * and version, and returns medicalData1 itself. medicalData2 is only read.
     */
    public MedicalDataModel copyInto(MedicalDataModel medicalData1, MedicalDataModel medicalData2) {
        medicalData1.setRemoteId(medicalData2.getRemoteId());
        medicalData1.setAllergies(medicalData2.getAllergies());
        medicalData1.setBirthday(medicalData2.getBirthday());
        medicalData1.setBleeder(medicalData2.getBleeder());
        medicalData1.setBloodGroup(medicalData2.getBloodGroup());
        medicalData1.setDiabetes(medicalData2.getDiabetes());
        medicalData1.setLanguages(medicalData2.getLanguages());
        medicalData1.setOrganDonor(medicalData2.getOrganDonor());
        medicalData1.setGender(medicalData2.getGender());
        medicalData1.setHeight(medicalData2.getHeight());
        medicalData1.setSpecials(medicalData2.getSpecials());
        medicalData1.setDrugs(medicalData2.getDrugs());
        medicalData1.setWeight(medicalData2.getWeight());
        medicalData1.setVersion(medicalData2.getVersion());
        return medicalData1;
    }

    @Override
    public MedicalDataModel toEntity(MedicalDataDTO dto) {

        MedicalDataModel model = new MedicalDataModel();

        // When a list or enum value in the DTO is null, the mapping is skipped, so the model keeps
        // what MedicalDataModel's constructor gave that field. Scalar fields such as birthday,
        // bleeder or height are copied even when null.
        if (dto.getAllergies() != null) {
            model.setAllergies(allergiesMapper.toEntityList(dto.getAllergies()));
        }

        model.setRemoteId(dto.getId());
        model.setBirthday(dto.getBirthday());
        model.setBleeder(dto.getBleeder());

        if (dto.getBloodGroup() != null) {
            model.setBloodGroup(bloodGroupMapper.toLocal(dto.getBloodGroup()));
        }
        if (dto.getDiabetes() != null) {
            model.setDiabetes(diabetesMapper.toLocal(dto.getDiabetes()));
        }
        
        model.setLanguages(dto.getLanguage());
        model.setOrganDonor(dto.getOrganDonor());

        if (dto.getGender() != null) {
            model.setGender(genderMapper.toLocal(dto.getGender()));
        }

        model.setHeight(dto.getHeight());

        if (dto.getSpecials() != null)
            model.setSpecials(specialsMapper.toEntityList(dto.getSpecials()));

        if (dto.getDrugs() != null)
            model.setDrugs(drugsMapper.toEntityList(dto.getDrugs()));

        model.setWeight(dto.getWeight());
        // Version is set only when the DTO supplies one; otherwise the new model keeps its default
        // version.
        if (dto.getVersion() != null) {
            model.setVersion(dto.getVersion());
        }

        return model;
    }
}
