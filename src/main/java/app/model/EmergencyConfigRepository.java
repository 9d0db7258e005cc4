package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.EmergencyConfig;
import at.dalvinix.entities.EmergencyContact;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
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

/**
 * Repository for the emergency configuration. It is treated as a single record, together with its
 * contact list.
 */
public class EmergencyConfigRepository implements ModelRepository<EmergencyConfigModel> {

    private static final Logger log = LoggerFactory.getLogger(EmergencyConfigRepository.class);
    private final EmergencyConfigModelMapper configMapper;
    private final EmergencyContactModelMapper contactMapper;

    public EmergencyConfigRepository(
            EmergencyConfigModelMapper configMapper,
            EmergencyContactModelMapper contactMapper) {
        this.configMapper = configMapper;
        this.contactMapper = contactMapper;
    }

    @Override
    @NotNull
    public EmergencyConfigModel update(@NotNull EmergencyConfigModel model) {
        return upsert(model);
    }

    /**
     * Deletes the given emergency config.
     *
     * @param model The config to be deleted
     * @return true if the delete succeeded, else false
     */
    @Override
    @Nullable
    public Boolean delete(@NotNull EmergencyConfigModel model) {
        return SugarRecord.delete(configMapper.map(model));
    }

    @Override
    @NotNull
    public EmergencyConfigModel save(@NotNull EmergencyConfigModel model) {
        return upsert(model);
    }

    @Override
    @NotNull
    public List<EmergencyConfigModel> findAll() {
        List<EmergencyConfig> configs = new ArrayList<>();
        Iterator<EmergencyConfig> configsIterator = SugarRecord.findAll(EmergencyConfig.class);
        while (configsIterator.hasNext()) {
            configs.add(configsIterator.next());
        }
        return configMapper.unmap(configs);
    }

    /**
     * <p>Loads the first stored emergency configuration model from local DB.</p>
     *
     * @return the emergency configuration or null if not found.
     */
    @Nullable
    public EmergencyConfigModel findFirst() {
        // Upsert and its return value both rely on this first row being the only configuration.
        EmergencyConfig config = SugarRecord.first(EmergencyConfig.class);
        if (config == null) {
            return null;
        }
        return configMapper.unmap(config);
    }

    @Override
    @Nullable
    public EmergencyConfigModel findById(@Nullable Long id) {
        EmergencyConfig config = SugarRecord.findById(EmergencyConfig.class, id);
        if (config == null) {
            return null;
        }
        return configMapper.unmap(config);
    }

    @Override
    @Nullable
    public EmergencyConfigModel findByRemoteId(@Nullable String id) {
        List<EmergencyConfig> configs = SugarRecord.find(EmergencyConfig.class, "REMOTE_ID=?",
                id
        );
        if (configs.isEmpty()) {
            return null;
        }
        return configMapper.unmap(configs.get(0));
    }

    /**
     * Deletes all emergency contacts and configuration..
     *
     * @return amount of deleted emergency configurations.
     */
    public int deleteAll() {
        // Delete contacts first, then the configurations.
        SugarRecord.deleteAll(EmergencyContact.class);
        // Contacts refer to the configuration, so they are removed before it.
        return SugarRecord.deleteAll(EmergencyConfig.class);
    }

    /**
     * <p>Inserts or updates a emergency configuration model.</p>
     *
     * @param newModel the emergency configuration to be saved or updated.
     * @return the {@link EmergencyConfigModel}.
     */
    @NotNull
    public EmergencyConfigModel upsert(@NotNull EmergencyConfigModel newModel) {
        // The comparison uses the first stored configuration, whatever its id, rather than a row
        // found by the new model's id.
        EmergencyConfigModel existingModel = findFirst();
        // Update sync state of existing entity.
        if (existingModel != null && !existingModel.equals(newModel) &&
                existingModel.getSyncState() == RecordSyncState.unchanged &&
                newModel.getSyncState() != RecordSyncState.deleted) {
            newModel.setSyncState(RecordSyncState.isDirty);
        }
        // At first persist the configuration.
        EmergencyConfig configEntity = configMapper.map(newModel);
        // The returned id is needed to link the contacts saved next.
        Long configId = SugarRecord.save(configEntity);
        // Then persist associated emergency contacts referencing the configuration id.
        List<EmergencyContact> contactEntities = contactMapper.map(newModel.getContacts());
        replaceContacts(configId, contactEntities);
        // The stored state is re-read, so the caller sees the saved configuration and not its own
        // input.
        return findFirst();
    }

    private void replaceContacts(long configId, List<EmergencyContact> contactEntities) {
        // Remove all existing contacts before saving the new ones.
        SugarRecord.deleteAll(EmergencyContact.class);
        for (EmergencyContact contact : contactEntities) {
            // Link the contact to the saved configuration.
            contact.setEmergencyConfig(configId);
            contact.save();
        }
    }
}
