/*
 * Stores object references, rows that pair a local id and an ImageKind with a remote id, and
 * returns them as models through the mapper. Lookups by remote id or by local id and kind ask for
 * at most one row and return null when none matches; save writes the mapped entity and reads it
 * back.
 */
package app.model;

import at.dalvinix.entities.ObjectReference;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;

import com.orm.SugarRecord;

import java.util.List;

import app.model3.ImageKind;

public class ObjectReferenceRepository
{

    private final ObjectReferenceModelMapper mapper;


    public ObjectReferenceRepository(
            ObjectReferenceModelMapper mapper
    )
    {
        super();
        this.mapper = mapper;
    }

    public boolean delete(ObjectReferenceModel model)
    {
        // Null is accepted so a lookup result can be passed straight in; it reports false without
        // touching the database.
        if (model == null)
        {
            return false;
        }
        return mapper.map(model).delete();
    }

    public int deleteAll()
    {
        return SugarRecord.deleteAll(ObjectReference.class);
    }

    public ObjectReferenceModel findById(Long id)
    {
        return mapper.unmap(SugarRecord.findById(ObjectReference.class, id));

    }

    public ObjectReferenceModel findByRemoteId(String remoteId)
    {
        List<ObjectReference> list =
                SugarRecord.find(ObjectReference.class, "REMOTE_ID=?", new String[]{
                        String.valueOf(remoteId)}, null, null, "1");

        if (list != null && !list.isEmpty())
        {
            return mapper.unmap(list.get(0));
        }

        return null;
    }

    public ObjectReferenceModel findByLocalIdAndType(Long localId, ImageKind type)
    {
        // If several rows share the local id and kind, the limit of one returns whichever the
        // database yields first.
        List<ObjectReference> list =
                SugarRecord.find(ObjectReference.class, "LOCAL_ID=? AND TYPE=?", new String[]{
                        String.valueOf(localId), type.name()}, null, null, "1");

        if (list != null && !list.isEmpty())
        {
            return mapper.unmap(list.get(0));
        }

        return null;
    }


    public ObjectReferenceModel save(ObjectReferenceModel model)
    {
        // The entity's save returns the row id, which the re-read uses to return the stored form
        // with its id set.
        long id = mapper.map(model).save();

        ObjectReference entity = SugarRecord.findById(ObjectReference.class, id);

        return mapper.unmap(entity);
    }

}
