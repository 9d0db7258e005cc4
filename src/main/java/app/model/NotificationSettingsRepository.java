/*
 * Stores notification settings through Sugar ORM and maps them to and from
 * NotificationSettingsModel. Every save path, storeSettings, persistSettings and syncSettings,
 * ends in saveAndReload, which writes the entity, reads it back by the returned id and throws when
 * the read finds nothing. syncSettings additionally marks the model dirty when it differs from the
 * stored row with the same id. The ModelRepository calls cast their argument and route to
 * storeSettings, persistSettings and deleteSettings.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.NotificationSettings;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.IModel;
import at.dalvinix.model.NotificationSettingsModel;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;

import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationSettingsRepository implements ModelRepository {
   @NotNull
   private final NotificationSettingsModelMapper modelMapper;
   private final Logger logger;
   /**
    * When the reload yields null a plain Exception is thrown; it, like any throwable from the save
    * itself, goes through sneakyThrow unwrapped, so callers can receive a checked exception the
    * signature does not declare.
    */
   private final NotificationSettingsModel saveAndReload(NotificationSettingsModel model) {
      try {
         NotificationSettingsModel saved = this.findById(SugarRecord.save(this.modelMapper.map(model)));
         if (saved == null) {
            throw new Exception();
         }
         return saved;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public IModel save(IModel model) {
      return this.storeSettings((NotificationSettingsModel)model);
   }

   @Override
   public Boolean delete(IModel model) {
      return this.deleteSettings((NotificationSettingsModel)model);
   }

   @Override
   @NotNull
   public List<NotificationSettingsModel> findAll() {
      // Drains the iterator into a list so all rows are unmapped in one call.
      List<NotificationSettings> list = new ArrayList<>();
      Iterator<NotificationSettings> iterator = SugarRecord.findAll(NotificationSettings.class);

      while(iterator.hasNext()) {
         list.add(iterator.next());
      }

      List<NotificationSettingsModel> models = this.modelMapper.unmap(list);
      return models;
   }

   @Override
   public IModel update(IModel model) {
      return this.persistSettings((NotificationSettingsModel)model);
   }

   @NotNull
   public Boolean deleteSettings(@NotNull NotificationSettingsModel model) {
      return SugarRecord.delete(this.modelMapper.map(model));
   }

   public int deleteAll() {
      return SugarRecord.deleteAll(NotificationSettings.class);
   }

   @Nullable
   public NotificationSettingsModel findFirst() {
      NotificationSettings settings = SugarRecord.first(NotificationSettings.class);
      if (settings == null) {
         return null;
      }

      return this.modelMapper.unmap(settings);
   }

   @Override
   @Nullable
   public NotificationSettingsModel findById(@Nullable Long id) {
      NotificationSettings settings = SugarRecord.findById(NotificationSettings.class, id);
      if (settings == null) {
         return null;
      }

      return this.modelMapper.unmap(settings);
   }

   @Override
   @Nullable
   public NotificationSettingsModel findByRemoteId(@Nullable String remoteId) {
      NotificationSettingsModel model = null;
      // Only the first matching row is returned if several share a remote id.
      List<NotificationSettings> list = SugarRecord.find(NotificationSettings.class, "REMOTE_ID=?", remoteId);
      if (!list.isEmpty()) {
         model = this.modelMapper.unmap(list.get(0));
      }

      return model;
   }

   @NotNull
   public NotificationSettingsModel persistSettings(@NotNull NotificationSettingsModel model) {
      return this.saveAndReload(model);
   }

   @NotNull
   public NotificationSettingsModel syncSettings(@NotNull NotificationSettingsModel model) {
      // The stored copy is looked up by the model's own id. The flag changes only when that row
      // was unchanged, differs by equals and the incoming model is not deleted; otherwise the
      // model's own state is saved as it is.
      BaseModel stored = this.findById(model.getId());
      if (stored != null && !stored.equals(model) && stored.getSyncState() == RecordSyncState.unchanged && model.getSyncState() != RecordSyncState.deleted) {
         model.setSyncState(RecordSyncState.isDirty);
      }

      return this.saveAndReload(model);
   }

   @NotNull
   public NotificationSettingsModel storeSettings(@NotNull NotificationSettingsModel model) {
      return this.saveAndReload(model);
   }

   @Inject
   public NotificationSettingsRepository(@NotNull NotificationSettingsModelMapper modelMapper) {
      super();
      this.modelMapper = modelMapper;
      this.logger = LoggerFactory.getLogger(NotificationSettingsRepository.class);
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no check happens and the original throwable
      // propagates; the RuntimeException return type only lets callers write throw in front of the
      // call.
      throw (T) thrown;
   }
}
