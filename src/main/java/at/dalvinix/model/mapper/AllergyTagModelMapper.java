/*
 * Converts allergy tags between model and entity form. Both directions build a fresh object and
 * copy the same id, medical data and name, so a round trip keeps all three fields.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.tags.AllergyTag;
import at.dalvinix.model.tags.AllergyTagModel;

public class AllergyTagModelMapper extends BaseModelMapper<AllergyTagModel, AllergyTag> {
	@Override
	public AllergyTag map(AllergyTagModel value) {
		AllergyTag model = new AllergyTag();

		model.setId(value.getId());
		model.setMedicalData(value.getMedicalData());
		model.setName(value.getName());

		return model;
	}

	@Override
	public AllergyTagModel unmap(AllergyTag value) {
		AllergyTagModel model = new AllergyTagModel();

		model.setId(value.getId());
		model.setMedicalData(value.getMedicalData());
		model.setName(value.getName());

		return model;
	}
}
