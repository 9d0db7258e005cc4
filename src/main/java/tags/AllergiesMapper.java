/*
 * Converts allergy tag models to and from TagDTOs by copying only the name into a newly created
 * object. Any other fields keep whatever their constructors set, and a null argument throws at
 * getName.
 */
package tags;

import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.model.tags.AllergyTagModel;
import app.base.EntityMapper;

public class AllergiesMapper  extends EntityMapper<AllergyTagModel, TagDTO> {
    @Override
    public TagDTO toDto(AllergyTagModel modelObject) {
        TagDTO tagDTO = new TagDTO();
        tagDTO.setName(modelObject.getName());
        return tagDTO;
    }

    @Override
    public AllergyTagModel toModel(TagDTO tagDTO) {
        AllergyTagModel newModel = new AllergyTagModel();
        newModel.setName(tagDTO.getName());
        return newModel;
    }
}
