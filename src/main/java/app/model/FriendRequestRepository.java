package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.FriendRequest;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.mapper.FriendRequestModelMapper;

import com.orm.SugarRecord;

import app.model3.RequestStatus;

import app.repository.ModelRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository for friend requests in the local SugarORM database.
 */
public class FriendRequestRepository implements ModelRepository<FriendRequestModel> {

    private static final Logger log = LoggerFactory.getLogger(FriendRequestRepository.class);
    private final FriendRequestModelMapper mapper;

    public FriendRequestRepository(FriendRequestModelMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @NotNull
    public FriendRequestModel update(@NotNull FriendRequestModel model) {
        return storeRequest(model);
    }

    /**
     * Deletes the given FriendRequestModel
     *
     * @param model The model to be deleted
     * @return true if the delete succeeded, else false
     */
    @Override
    @Nullable
    public Boolean delete(@NotNull FriendRequestModel model) {
        return SugarRecord.delete(mapper.map(model));
    }

    @Override
    @NotNull
    public FriendRequestModel save(@NotNull FriendRequestModel model) {
        return storeRequest(model);
    }

    @Override
    @NotNull
    public List<FriendRequestModel> findAll() {
        List<FriendRequest> requests = new ArrayList<>();
        // The rows are copied from SugarORM's iterator into a list before mapping.
        Iterator<FriendRequest> friendsIterator = SugarRecord.findAll(FriendRequest.class);
        while (friendsIterator.hasNext()) {
            requests.add(friendsIterator.next());
        }
        return mapper.unmap(requests);
    }

    @Override
    @Nullable
    public FriendRequestModel findById(@Nullable Long id) {
        FriendRequest request = SugarRecord.findById(FriendRequest.class, id);
        if (request == null) {
            return null;
        }
        return mapper.unmap(request);
    }

    @Override
    @Nullable
    public FriendRequestModel findByRemoteId(@Nullable String id) {
        // Only the first of any duplicate remote ids is used.
        List<FriendRequest> friends = SugarRecord.find(FriendRequest.class, "REMOTE_ID=?",
                id
        );
        if (friends.isEmpty()) {
            return null;
        }
        return mapper.unmap(friends.get(0));
    }

    /**
     * Deletes all friend requests.
     *
     * @return amount of deleted requests.
     */
    public int deleteAll() {
        return SugarRecord.deleteAll(FriendRequest.class);
    }

    /**
     * The parentheses keep the NULL check inside the sync-state test. Rows with a NULL STATUS fail
     * STATUS != ? and are left out.
     */
    public List<FriendRequestModel> findLocal() {
        // Skip deleted and denied requests.
        List<FriendRequest> modelsToSend = SugarRecord.find(FriendRequest.class,
                "(SYNC_STATE IS NULL OR SYNC_STATE != ?) AND STATUS != ?",
                RecordSyncState.deleted.name(), RequestStatus.DENIED.name()
        );
        log.debug("Found " + modelsToSend.size() + " local friend requests.");
        return mapper.unmap(modelsToSend);
    }

    /**
     * Stores the given friend request to the database.
     *
     * @param model The model to be stored
     * @return the stored friend request
     */
    @NotNull
    public FriendRequestModel storeRequest(@NotNull FriendRequestModel model) {
        FriendRequest friend = mapper.map(model);
        // Reloading by the returned id gives the caller the persisted state.
        Long id = SugarRecord.save(friend);
        return findById(id);
    }

    /**
     * <p>Saves/updates a list of {@link FriendRequestModel} into local database.</p>
     *
     * @param models the list of friend requests to be saved or updated.
     */
    public void saveAll(List<FriendRequestModel> models) {
        List<FriendRequest> friends = mapper.map(models);
        // All requests are written in one transaction, so a failure leaves none of this batch
        // stored.
        SugarRecord.saveInTx(friends);
    }
}
