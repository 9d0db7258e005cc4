/*
 * Builds local manufacturer models from the API's manufacturer DTOs by copying the id and name and
 * converting the nested model list; only toEntity produces a result.
 */
package app.mapper2;

import at.dalvinix.api.dto.BikeManufacturerDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.BikeManufacturerModel;
import app.base.EntityMapper;

public class BikeManufacturerMapper extends EntityMapper<BikeManufacturerModel, at.dalvinix.api.dto.BikeManufacturerDTO> {
	private final BikeModelMapper2 bikeModelMapper;

	public BikeManufacturerMapper(BikeModelMapper2 bikeModelMapper){
		this.bikeModelMapper = bikeModelMapper;
	}

	@Override
	public BikeManufacturerDTO toDto(BikeManufacturerModel model) {
		throw new NotImplementedException();
	}

	@Override
	public BikeManufacturerModel toEntity(BikeManufacturerDTO dto) {
		BikeManufacturerModel bikeManufacturerModel = new BikeManufacturerModel();
		bikeManufacturerModel.setManufacturerId(dto.getManufacturerId());
		// The manufacturer's model DTOs become BikeModelModel entities through the injected model
		// mapper's list conversion, so each nested model carries only what
		// BikeModelMapper2.toEntity copies.
		bikeManufacturerModel.setBikeModels(bikeModelMapper.toEntityList(dto.getModels()));
		bikeManufacturerModel.setName(dto.getManufacturerName());
		return bikeManufacturerModel;
	}
}
