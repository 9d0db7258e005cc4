package tags;

import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.model.tags.AllergyTagModel;
import mapper.EntityMapper;

/**
 * Copies only the name between tag model and DTO, in both directions; no other field is carried
 * over.
 */
public class AllergiesMapper  extends EntityMapper<AllergyTagModel, TagDTO> {
    @Override
    public TagDTO mapToDto(AllergyTagModel modelObject) {
        TagDTO tagDTO = new TagDTO();
        tagDTO.setName(modelObject.getName());
        return tagDTO;
    }

    @Override
    public AllergyTagModel mapToModel(TagDTO tagDTO) {
        AllergyTagModel newModel = new AllergyTagModel();
        newModel.setName(tagDTO.getName());
        return newModel;
    }
}
