/*
 * Stores location records through Sugar ORM and maps them to and from LocationDataModel. The
 * ModelRepository calls cast to LocationDataModel and route to storeLocation, persistLocation and
 * deleteLocation. Both save entry points end in saveLocation, which writes the entity and reads it
 * back by the id the library returns. There is no sync-state filtering and no object reference
 * handling here.
 */
package app.model;

import at.dalvinix.entities.LocationData;
import at.dalvinix.model.IModel;
import at.dalvinix.model.LocationDataModel;
import at.dalvinix.model.mapper.LocationDataModelMapper;

import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocationDataRepository implements ModelRepository
{

    private final LocationDataModelMapper locationMapper;

    public LocationDataRepository(
            LocationDataModelMapper locationMapper
    )
    {
        super();
        this.locationMapper = locationMapper;
    }

    @NotNull
    @Override
    public IModel save(@NotNull IModel model)
    {
        return storeLocation((LocationDataModel) model);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel model)
    {
        return deleteLocation((LocationDataModel) model);
    }

    @NotNull
    @Override
    public List<LocationDataModel> findAll()
    {
        // Drains the iterator into a list so the mapper converts every row in one call.
        List<LocationData> loaded = new ArrayList<>();
        Iterator<LocationData> it = SugarRecord.findAll(LocationData.class);
        while (it.hasNext())
        {
            LocationData extracted = it.next();
            loaded.add(extracted);
        }
        return locationMapper.unmap(loaded);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel model)
    {
        return persistLocation((LocationDataModel) model);
    }

    @Nullable
    public Boolean deleteLocation(@NotNull LocationDataModel location)
    {

        // Deletes by the mapped entity, so the model must carry the id of the row to remove.
        return SugarRecord.delete(locationMapper.map(location));
    }

    public List<LocationDataModel> findByCoordinates(double latitude, double longitude)
    {
        // The location is matched as one text value: latitude, a semicolon, then longitude, in
        // Java's default double formatting; for 48.2 and 16.37 the argument is 48.2;16.37, so a
        // value stored with other formatting will not match. The last argument limits the query to
        // one row, so the list holds at most one model.
        return locationMapper.unmap(
                SugarRecord.find(LocationData.class, "LOCATION =?",
                        new String[]{latitude + ";" + longitude},
                        null,
                        null,
                        "1"));
    }

    @Nullable
    @Override
    public LocationDataModel findById(@Nullable Long id)
    {
        LocationData ent = SugarRecord.findById(LocationData.class, id);
        if (ent != null)
        {
            return locationMapper.unmap(ent);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    @Override
    public LocationDataModel findByRemoteId(@Nullable String remoteId)
    {
        List<LocationData> list = SugarRecord.find(LocationData.class, "REMOTE_ID=?", remoteId);

        LocationDataModel ent = null;
        if (!list.isEmpty())
        {
            ent = locationMapper.unmap(list.get(0));
        }

        return ent;
    }

    @NotNull
    public LocationDataModel persistLocation(@NotNull LocationDataModel location)
    {
        return saveLocation(location);
    }

    @NotNull
    public LocationDataModel saveLocation(@NotNull LocationDataModel location)
    {
        // Reading back by the returned id gives the stored form, with the id set on a first
        // insert.
        Long savedId = SugarRecord.save(locationMapper.map(location));

        return findById(savedId);
    }

    @NotNull
    public LocationDataModel storeLocation(@NotNull LocationDataModel location)
    {
        return saveLocation(location);
    }

}
