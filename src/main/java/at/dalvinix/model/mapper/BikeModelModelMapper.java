/*
 * Converts bike catalogue models between model and entity form. Both directions copy the sync
 * fields and then the name, model id, engine size, power and manufacturer.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.BikeModel;
import at.dalvinix.model.BikeModelModel;

public class BikeModelModelMapper extends BaseModelMapper<BikeModelModel, BikeModel> {


	public BikeModelModelMapper() {
	}

	@Override
	public BikeModel map(BikeModelModel modelModel) {
		BikeModel model = new BikeModel();

		model.setId(modelModel.getId());
		model.setRemoteId(modelModel.getRemoteId());
		model.setVersion(modelModel.getVersion());
		model.setSyncState(modelModel.getSyncState());

		model.setName(modelModel.getName());
		model.setModelId(modelModel.getModelId());
		model.setEngineSizeCcm(modelModel.getEngineSizeCcm());
		model.setPowerKw(modelModel.getPowerKw());
		// The manufacturer is passed across directly rather than through a manufacturer mapper, so
		// the two sides' manufacturer types must stay compatible.
		model.setBikeManufacturer(modelModel.getBikeManufacturer());

		return model;
	}

	@Override
	public BikeModelModel unmap(BikeModel value) {
		BikeModelModel model = new BikeModelModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setName(value.getName());
		model.setModelId(value.getModelId());
		model.setEngineSizeCcm(value.getEngineSizeCcm());
		model.setPowerKw(value.getPowerKw());
		model.setBikeManufacturer(value.getBikeManufacturer());

		return model;
	}
}
