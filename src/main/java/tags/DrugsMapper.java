/*
 * Converts drug tag models to and from TagDTOs by copying only the name into a new object. Other
 * fields stay as their constructors leave them, and a null argument throws at getName.
 */
package tags;

import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.model.tags.DrugTagModel;
import app.base.EntityMapper;

public class DrugsMapper extends EntityMapper<DrugTagModel, TagDTO> {
    @Override
    public TagDTO toDto(DrugTagModel modelObject) {
        TagDTO tagDTO = new TagDTO();
        tagDTO.setName(modelObject.getName());
        return tagDTO;
    }

    @Override
    public DrugTagModel toModel(TagDTO tagDTO) {
        DrugTagModel newModel = new DrugTagModel();
        newModel.setName(tagDTO.getName());
        return newModel;
    }
}
