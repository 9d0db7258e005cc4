/*
 * Resolves coordinates to a city and postcode, first from LocationDataRepository and otherwise
 * through the platform Geocoder, saving geocoded results for later lookups. findLocation is the
 * main entry: a single stored match is returned, and anything else triggers geocodeLocation
 * followed by saveLocation. lookupAddressLine is a separate uncached query for one formatted
 * address line. Geocoder lookups are synchronous and may wait on I/O, so these methods belong off
 * the main thread.
 */
package app.service;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.LocationDataModel;

import app.model.LocationDataRepository;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationResolver {

    private final static Logger logger = LoggerFactory.getLogger(LocationResolver.class);

    private final Context context;
    private final LocationDataRepository locationRepository;

    public LocationResolver(Context context, LocationDataRepository locationRepository) {
        this.context = context;
        this.locationRepository = locationRepository;
    }

    /**
     * Always returns a model whose location is "lat;lon"; for example, 48.2 and 16.37 give
     * "48.2;16.37". City and postcode are set only when the geocoder returns an address, with
     * missing parts as empty strings. They stay unset when there is no result or an I/O error.
     */
    private LocationDataModel geocodeLocation(double latitude, double longitude) {
        LocationDataModel locationDataModel = newLocationModel();
        locationDataModel.setLocation(latitude + ";" + longitude);

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            List<android.location.Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && addresses.size() > 0) {

                String city = "";
                if (addresses.get(0).getLocality() != null) {
                    city = addresses.get(0).getLocality();
                }
                locationDataModel.setCity(city);

                String postcode = "";
                if (addresses.get(0).getPostalCode() != null) {
                    postcode = addresses.get(0).getPostalCode();
                }
                locationDataModel.setPostcode(postcode);
            }
        } catch (IOException e) {
            logger.error("Error on getting address for location!", e);
        }
        return locationDataModel;
    }

    public LocationDataModel newLocationModel() {
        LocationDataModel locationDataModel = new LocationDataModel();
        // New records start in the unchanged sync state.
        locationDataModel.setSyncState(RecordSyncState.unchanged);
        return locationDataModel;
    }

    public LocationDataModel findLocation(double latitude, double longitude) {
        logger.debug("Find cached location ...");
        // check location in database
        List<LocationDataModel> locationList = locationRepository.findByCoordinates(latitude, longitude);

        // Exactly one match counts as cached; zero or several matches both go to geocoding.
        // geocodeLocation never returns null, so a record is saved even when no address was found.
        if (locationList.size() == 1) {
            logger.debug("Location found in database. Don't try to get data again!");
            return locationList.get(0);
        } else {
            // if not found try to get it from geocoder
            logger.debug("Location not found in database! Try to get AddressData with geocoder.");
            LocationDataModel locationDataModel = geocodeLocation(latitude, longitude);
            if (locationDataModel != null) {
                // save location data
                saveLocation(locationDataModel);
            }
            return locationDataModel;
        }
    }

    public String lookupAddressLine(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        List<android.location.Address> addresses;

        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            logger.error("Error on getting address for location!", e);
        }
        return "";
    }

    public LocationDataModel saveLocation(LocationDataModel locationDataModel) {
        return locationRepository.saveLocation(locationDataModel);
    }
}
