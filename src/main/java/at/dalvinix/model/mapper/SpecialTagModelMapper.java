/*
 * Converts a special tag between model and entity by copying its id, its name and its medical-data
 * reference. MedicalDataModelMapper uses it for the specials collection.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.tags.SpecialTag;
import at.dalvinix.model.tags.SpecialTagModel;

public class SpecialTagModelMapper extends BaseModelMapper<SpecialTagModel, SpecialTag>{

    @Override
    public SpecialTag map(SpecialTagModel model) {
        SpecialTag tag = new SpecialTag();
        tag.setId(model.getId());
        // The medical-data reference is passed through as it is; it is not run through
        // MedicalDataModelMapper.
        tag.setMedicalData(model.getMedicalData());
        tag.setName(model.getName());
        return tag;
    }

    @Override
    public SpecialTagModel unmap(SpecialTag tag) {
        SpecialTagModel model = new SpecialTagModel();
        model.setId(tag.getId());
        model.setMedicalData(tag.getMedicalData());
        model.setName(tag.getName());
        return model;
    }
}
