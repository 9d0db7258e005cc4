/*
 * Keeps the app's user in Sugar ORM User records and treats the first row as the current user.
 * Reads unmap entities to UserModel. Every write path goes through persist. persist compares the
 * incoming model with the stored first user and may mark it dirty for sync. It then saves the
 * model and returns the first row again.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.User;
import at.dalvinix.model.IModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.UserModelMapper;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.repository.ModelRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserRepository implements ModelRepository<UserModel> {

    private static final Logger log = LoggerFactory.getLogger(UserRepository.class);
    private final UserModelMapper mapper;

    public UserRepository(UserModelMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @NotNull
    public UserModel save(@NotNull UserModel iModel) {
        return saveModel((UserModel) iModel);
    }

    /**
     * Takes any IModel and casts it, so a non-UserModel fails with ClassCastException before
     * delete runs.
     */
    @Nullable
    public Boolean remove(@NotNull IModel iModel) {
        return delete((UserModel) iModel);
    }

    @NotNull
    @Override
    public List<UserModel> findAll() {
        // Collects the iterator into a list so the mapper can unmap all rows at once; an empty
        // table yields an empty list.
        List<User> userList = new ArrayList<>();
        Iterator<User> iterator = SugarRecord.findAll(User.class);
        while (iterator.hasNext()) {
            userList.add(iterator.next());
        }
        return mapper.unmap(userList);
    }

    @NotNull
    @Override
    public UserModel update(@NotNull UserModel iModel) {
        return upsert((UserModel) iModel);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull UserModel model) {
        return SugarRecord.delete(mapper.map(model));
    }

    public int deleteAll() {
        return SugarRecord.deleteAll(User.class);
    }

    /**
     * Returns null on an empty table. persist relies on this to tell a first save from a change to
     * an existing user.
     */
    public UserModel findFirst() {
        User user = SugarRecord.first(User.class);
        if (user == null) {
            return null;
        }
        return mapper.unmap(user);
    }

    @Nullable
    @Override
    public UserModel findById(@Nullable Long localId) {
        User user = SugarRecord.findById(User.class, localId);
        if (user == null) {
            return null;
        }
        return mapper.unmap(user);
    }

    @Nullable
    @Override
    public UserModel findByRemoteId(@Nullable String remoteId) {
        // With duplicate remote ids the first row wins; no match returns null.
        List<User> user = SugarRecord.find(User.class, "REMOTE_ID=?", remoteId);
        if (user.isEmpty()) {
            return null;
        }
        return mapper.unmap(user.get(0));
    }

    @NotNull
    public UserModel upsert(@NotNull UserModel model) {
        return persist(model);
    }

    @NotNull
    public UserModel persist(@NotNull UserModel localUser) {
        // Example: the stored user is unchanged and the incoming model differs and is not deleted,
        // so the incoming model is flagged isDirty. If the stored user is already dirty or
        // deleted, the caller's sync state is kept.
        UserModel oldUserModel = findFirst();
        if (oldUserModel != null) {
            if (!oldUserModel.equals(localUser)) {
                if (oldUserModel.getSyncState() == RecordSyncState.unchanged && localUser.getSyncState() != RecordSyncState.deleted) {
                    // This mutates the caller's model object, so the caller also sees the isDirty
                    // state after the call.
                    localUser.setSyncState(RecordSyncState.isDirty);
                }
            }
        }
        // The result comes from findFirst, not from the id just saved. It is the first row of the
        // table, which matches the saved user only while there is a single user row.
        SugarRecord.save(mapper.map(localUser));
        return findFirst();
    }

    @NotNull
    public UserModel saveModel(@NotNull UserModel user) {
        return persist(user);
    }
}
