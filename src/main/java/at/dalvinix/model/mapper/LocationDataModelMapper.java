/*
 * Converts location records between model and entity form, copying the sync fields plus location,
 * city and postcode in both directions.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.LocationData;
import at.dalvinix.model.LocationDataModel;

public class LocationDataModelMapper extends BaseModelMapper<LocationDataModel, LocationData> {

	@Override
	public LocationData map(LocationDataModel value) {
		LocationData model = new LocationData();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		// The location value is passed through unchanged, so both forms need compatible location
		// types.
		model.setLocation(value.getLocation());
		model.setCity(value.getCity());
		model.setPostcode(value.getPostcode());

		return model;
	}

	@Override
	public LocationDataModel unmap(LocationData value) {
		LocationDataModel model = new LocationDataModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setLocation(value.getLocation());
		model.setCity(value.getCity());
		model.setPostcode(value.getPostcode());

		return model;
	}
}
