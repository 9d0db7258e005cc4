/*
 * Keeps emergency contacts in the local SugarORM database, turning EmergencyContactModel objects
 * into EmergencyContact entities and back through the single mapper field. Both save and update go
 * through storeContact, which writes the entity and then reloads it by the id the ORM returns. The
 * finder methods run queries and unmap the rows, and findLocal picks out the contacts that are not
 * marked deleted.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.EmergencyContact;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;

import com.orm.SugarRecord;

import app.repository.ModelRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmergencyContactRepository implements ModelRepository<EmergencyContactModel> {

    private static final Logger log = LoggerFactory.getLogger(EmergencyContactRepository.class);
    private final EmergencyContactModelMapper mapper;

    public EmergencyContactRepository(EmergencyContactModelMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @NotNull
    public EmergencyContactModel update(@NotNull EmergencyContactModel model) {
        // Updating and saving use the same path, because storeContact leaves the choice between
        // insert and update to the ORM.
        return storeContact(model);
    }

    /**
     * Deletes the given EmergencyContactModel
     *
     * @param model The model to be deleted
     * @return true if the delete succeeded, else false
     */
    @Override
    @Nullable
    public Boolean delete(@NotNull EmergencyContactModel model) {
        // The model is mapped to an entity first because SugarRecord.delete works on entities; its
        // Boolean result is passed straight back.
        return SugarRecord.delete(mapper.map(model));
    }

    @Override
    @NotNull
    public EmergencyContactModel save(@NotNull EmergencyContactModel model) {
        return storeContact(model);
    }

    @Override
    @NotNull
    public List<EmergencyContactModel> findAll() {
        List<EmergencyContact> contactPersons = new ArrayList<>();
        // findAll hands back an Iterator, so the rows are copied into a list before the mapper
        // unmaps them as a list.
        Iterator<EmergencyContact> models = SugarRecord.findAll(EmergencyContact.class);
        while (models.hasNext()) {
            contactPersons.add(models.next());
        }
        return mapper.unmap(contactPersons);
    }

    @Override
    @Nullable
    public EmergencyContactModel findById(@Nullable Long id) {
        EmergencyContact contactPerson = SugarRecord.findById(EmergencyContact.class, id);
        if (contactPerson == null) {
            return null;
        }
        return mapper.unmap(contactPerson);
    }

    @Override
    @Nullable
    public EmergencyContactModel findByRemoteId(@Nullable String id) {
        // If several rows share a remote id, only the first one is returned; if none match, the
        // result is null.
        List<EmergencyContact> contactPersons = SugarRecord
                .find(EmergencyContact.class, "REMOTE_ID=?", id);
        if (contactPersons.isEmpty()) {
            return null;
        }
        return mapper.unmap(contactPersons.get(0));
    }

    /**
     * <p>Returns all emergency contact persons which are not marked as deleted.</p>
     *
     * @return the emergency contacts which state is either null or not {@link RecordSyncState#deleted}
     */
    public List<EmergencyContactModel> findLocal() {
        // In SQL, SYNC_STATE != ? is not true when SYNC_STATE is NULL, so the IS NULL branch is
        // what keeps contacts that never got a sync state.
        List<EmergencyContact> modelsToSend = SugarRecord
                .find(EmergencyContact.class, "SYNC_STATE != ? OR SYNC_STATE IS NULL",
                        RecordSyncState.deleted.name()
                );
        log.debug("Found " + modelsToSend.size() + " local contactPersons.");
        return mapper.unmap(modelsToSend);
    }

    /**
     * Stores the given cotnact person to the database.
     *
     * @param model The model to be saved
     * @return the stored contact
     */
    @NotNull
    public EmergencyContactModel storeContact(@NotNull EmergencyContactModel model) {
        EmergencyContact contact = mapper.map(model);
        // The returned id is used to reload the row, so the result shows what the database holds,
        // such as the id a new contact has just been given.
        Long id = SugarRecord.save(contact);
        return findById(id);
    }
}
