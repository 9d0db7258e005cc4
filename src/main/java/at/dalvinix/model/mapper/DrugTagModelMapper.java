/*
 * Converts drug tags between model and entity form. Each direction copies only id, medical data
 * and name, with no remote id, version or sync state.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.tags.DrugTag;
import at.dalvinix.model.tags.DrugTagModel;

public class DrugTagModelMapper extends BaseModelMapper<DrugTagModel, DrugTag> {
	@Override
	public DrugTag map(DrugTagModel value) {
		DrugTag model = new DrugTag();

		model.setId(value.getId());
		model.setMedicalData(value.getMedicalData());
		model.setName(value.getName());

		return model;
	}

	@Override
	public DrugTagModel unmap(DrugTag value) {
		DrugTagModel model = new DrugTagModel();

		model.setId(value.getId());
		model.setMedicalData(value.getMedicalData());
		model.setName(value.getName());

		return model;
	}
}
