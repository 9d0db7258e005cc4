/*
 * Converts special tag models to and from TagDTOs by copying only the name into a newly created
 * object. Other fields stay as their constructors leave them, and a null argument throws at
 * getName.
 */
package tags;

import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.model.tags.SpecialTagModel;
import app.base.EntityMapper;

public class SpecialsMapper extends EntityMapper<SpecialTagModel, TagDTO> {
    @Override
    public TagDTO toDto(SpecialTagModel modelObject) {
        TagDTO tagDTO = new TagDTO();
        tagDTO.setName(modelObject.getName());
        return tagDTO;
    }

    @Override
    public SpecialTagModel toModel(TagDTO tagDTO) {
        SpecialTagModel newModel = new SpecialTagModel();
        newModel.setName(tagDTO.getName());
        return newModel;
    }

}
