/*
 * Builds a local bike-model record from the API's model DTO by copying id, name, power and engine
 * size; the DTO's modelName becomes the record's name.
 */
package app.mapper2;

import at.dalvinix.api.dto.BikeModelDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.BikeModelModel;
import app.base.EntityMapper;

public class BikeModelMapper2 extends EntityMapper<BikeModelModel, BikeModelDTO> {
	@Override
	public BikeModelDTO toDto(BikeModelModel model) {
		throw new NotImplementedException();
	}

	@Override
	public BikeModelModel toEntity(BikeModelDTO dto) {
		BikeModelModel model = new BikeModelModel();
		model.setModelId(dto.getModelId());
		model.setName(dto.getModelName());
		model.setPowerKw(dto.getPowerKw());
		model.setEngineSizeCcm(dto.getEngineSizeCcm());
		return model;
	}
}
