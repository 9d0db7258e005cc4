/*
 * Converts bike manufacturers between model and entity form. It first copies the shared sync
 * fields (id, remote id, version and sync state) and then the manufacturer id and name.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.BikeManufacturer;
import at.dalvinix.model.BikeManufacturerModel;

public class BikeManufacturerModelMapper extends BaseModelMapper<BikeManufacturerModel, BikeManufacturer> {

	private final BikeModelModelMapper bikeModelModelMapper;

	public BikeManufacturerModelMapper(BikeModelModelMapper bikeModelModelMapper) {
		this.bikeModelModelMapper = bikeModelModelMapper;
	}

	@Override
	public BikeManufacturer map(BikeManufacturerModel value) {
		BikeManufacturer model = new BikeManufacturer();

		// Both directions copy the same six fields, so mapping and then unmapping returns the same
		// values.
		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setManufacturerId(value.getManufacturerId());
		model.setName(value.getName());

		return model;
	}

	@Override
	public BikeManufacturerModel unmap(BikeManufacturer value) {
		BikeManufacturerModel model = new BikeManufacturerModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setManufacturerId(value.getManufacturerId());
		model.setName(value.getName());

		return model;
	}
}
