/*
 * Stores friend users as Sugar ORM FriendUser records. The mapper turns models into entities for
 * writes and turns entities back into FriendUserModel for reads. save, update, upsert and
 * saveFriend all end in persist, which writes the entity and reloads it by the id that save
 * returns, so callers get the stored state. The interface methods take IModel and cast it to
 * FriendUserModel, so any other model type fails with ClassCastException.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.FriendUser;
import at.dalvinix.model.FriendUserModel;
import at.dalvinix.model.IModel;
import at.dalvinix.model.mapper.UserFriendModelMapper;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.repository.ModelRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FriendUserRepository implements ModelRepository {

    private static final Logger log = LoggerFactory.getLogger(FriendUserRepository.class);
    private final UserFriendModelMapper mapper;

    public FriendUserRepository(UserFriendModelMapper mapper, Class<FriendUser> ignored) {
        this.mapper = mapper;
    }

    @NotNull
    @Override
    public IModel save(@NotNull IModel iModel) {
        // The cast runs before anything is written, so a model of the wrong type fails without
        // touching the table.
        return saveFriend((FriendUserModel) iModel);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel iModel) {
        // After the cast, the argument's static type is FriendUserModel. Overload resolution
        // therefore picks delete(FriendUserModel) and this call does not recurse into itself.
        return delete((FriendUserModel) iModel);
    }

    @NotNull
    @Override
    public List<FriendUserModel> findAll() {
        // Drains the iterator into a list so the mapper can unmap the whole table in one call. An
        // empty table gives an empty list.
        List<FriendUser> userList = new ArrayList<>();
        Iterator<FriendUser> iterator = SugarRecord.findAll(FriendUser.class);
        while (iterator.hasNext()) {
            userList.add(iterator.next());
        }
        return mapper.unmap(userList);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel iModel) {
        return upsert((FriendUserModel) iModel);
    }

    @Nullable
    public Boolean delete(@NotNull FriendUserModel model) {
        return SugarRecord.delete(mapper.map(model));
    }

    public int deleteAll() {
        // Returns the row count reported by Sugar.
        return SugarRecord.deleteAll(FriendUser.class);
    }

    @Nullable
    @Override
    public FriendUserModel findById(@Nullable Long localId) {
        // No matching row gives null instead of an exception.
        FriendUser user = SugarRecord.findById(FriendUser.class, localId);
        if (user == null) {
            return null;
        }
        return mapper.unmap(user);
    }

    @Nullable
    @Override
    public FriendUserModel findByRemoteId(@Nullable String remoteId) {
        // If several rows share the remote id, the first returned row is used; no match gives
        // null.
        List<FriendUser> user = SugarRecord.find(FriendUser.class, "REMOTE_ID=?", remoteId);
        if (user.isEmpty()) {
            return null;
        }
        return mapper.unmap(user.get(0));
    }

    @NotNull
    public FriendUserModel upsert(@NotNull FriendUserModel model) {
        return persist(model);
    }

    public List<FriendUserModel> findLocalFriends() {
        // Excludes rows marked deleted by sync. The IS NULL test is needed because in SQL, NULL !=
        // 'deleted' is not true, so rows that were never synced would otherwise be dropped.
        List<FriendUser> friends = SugarRecord.find(FriendUser.class, "SYNC_STATE IS NULL OR SYNC_STATE != ?", RecordSyncState.deleted.name());
        log.debug("Found " + friends.size() + " local friends.");
        return mapper.unmap(friends);
    }

    @NotNull
    public FriendUserModel persist(@NotNull FriendUserModel friend) {
        // Sugar's save returns the row id. Reloading by that id gives the caller the model as
        // stored, including an id assigned on first insert.
        Long index = mapper.map(friend).save();
        return findById(index);
    }

    public void saveAll(@NotNull List<FriendUserModel> list) {
        // Writes all mapped entities in one Sugar transaction.
        SugarRecord.saveInTx(mapper.map(list));
    }

    @NotNull
    public FriendUserModel saveFriend(@NotNull FriendUserModel friend) {
        return persist(friend);
    }
}
