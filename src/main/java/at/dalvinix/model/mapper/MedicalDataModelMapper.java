/*
 * Converts medical records between MedicalDataModel and the MedicalData entity, field by field in
 * both directions. Scalar fields such as birthday, blood group, diabetes, height and weight are
 * copied directly. The three tag collections are handed to the allergy, drug and special tag
 * mappers injected through the constructor, so changes to tag conversion belong in those mappers.
 * map and unmap mirror each other, so a field added to one must also be added to the other for a
 * round trip to keep it.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.MedicalData;
import at.dalvinix.model.MedicalDataModel;

public class MedicalDataModelMapper extends BaseModelMapper<MedicalDataModel, MedicalData>{

    private final AllergyTagModelMapper allergyTagModelMapper;
    private final DrugTagModelMapper drugTagModelMapper;
    private final SpecialTagModelMapper specialTagModelMapper;

    /**
     * All three tag mappers must be non-null; a null one fails only when map or unmap reaches its
     * collection.
     */
    public MedicalDataModelMapper(AllergyTagModelMapper allergyTagModelMapper,
                                  DrugTagModelMapper drugTagModelMapper,
                                  SpecialTagModelMapper specialTagModelMapper) {
        this.allergyTagModelMapper = allergyTagModelMapper;
        this.drugTagModelMapper = drugTagModelMapper;
        this.specialTagModelMapper = specialTagModelMapper;
    }

    @Override
    public MedicalData map (MedicalDataModel dto) {
        MedicalData medicalData = new MedicalData();
        medicalData.setId(dto.getId());
        medicalData.setRemoteId(dto.getRemoteId());
        medicalData.setVersion(dto.getVersion());
        medicalData.setSyncState(dto.getSyncState());
        // Allergies, drugs and specials are not copied as they are; each goes through the matching
        // tag mapper's collection overload.
        medicalData.setAllergies(allergyTagModelMapper.map(dto.getAllergies()));
        medicalData.setBirthday(dto.getBirthday());
        medicalData.setBleeder(dto.getBleeder());
        medicalData.setBloodGroup(dto.getBloodGroup());
        medicalData.setDiabetes(dto.getDiabetes());
        medicalData.setDrugs(drugTagModelMapper.map(dto.getDrugs()));
        medicalData.setGender(dto.getGender());
        medicalData.setHeight(dto.getHeight());
        medicalData.setLanguages(dto.getLanguages());
        medicalData.setOrganDonor(dto.getOrganDonor());
        medicalData.setSpecials(specialTagModelMapper.map(dto.getSpecials()));
        medicalData.setWeight(dto.getWeight());

        return medicalData;
    }

    @Override
    public MedicalDataModel unmap(MedicalData entity) {
        MedicalDataModel medicalDataModel = new MedicalDataModel();
        medicalDataModel.setId(entity.getId());
        medicalDataModel.setRemoteId(entity.getRemoteId());
        medicalDataModel.setVersion(entity.getVersion());
        medicalDataModel.setSyncState(entity.getSyncState());
        medicalDataModel.setAllergies(allergyTagModelMapper.unmap(entity.getAllergies()));
        medicalDataModel.setBirthday(entity.getBirthday());
        medicalDataModel.setBleeder(entity.getBleeder());
        medicalDataModel.setBloodGroup(entity.getBloodGroup());
        medicalDataModel.setDiabetes(entity.getDiabetes());
        medicalDataModel.setDrugs(drugTagModelMapper.unmap(entity.getDrugs()));
        medicalDataModel.setGender(entity.getGender());
        medicalDataModel.setHeight(entity.getHeight());
        medicalDataModel.setLanguages(entity.getLanguages());
        medicalDataModel.setOrganDonor(entity.getOrganDonor());
        medicalDataModel.setSpecials(specialTagModelMapper.unmap(entity.getSpecials()));
        medicalDataModel.setWeight(entity.getWeight());

        return medicalDataModel;
    }
}
