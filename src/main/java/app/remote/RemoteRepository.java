package app.remote;

import at.dalvinix.model.IModel;

import java.util.List;

/**
 * Contract for syncing one model type with the server; implementations signal transport and API
 * failures by throwing SyncException rather than returning an error result.
 */
public interface RemoteRepository<T extends IModel> {

    /**
     * get a remote model
     * <p>
     * can throw SyncException
     */
    RemoteResult<T> get(String remoteId);

    /**
     * list remote models
     * <p>
     * can throw SyncException
     */
    RemoteResult<List<T>> list();

    /**
     * creates a remote model
     * <p>
     * can throw SyncException
     */
    RemoteResult<T> create(T model);

    /**
     * delete a remote model
     * <p>
     * can throw SyncException
     */
    RemoteResult<T> delete(T model);

    /**
     * update a remote model
     * <p>
     * can throw SyncException
     */
    RemoteResult<T> update(T model);

    /**
     * compare local with remote
     */
    T compare(T localModel, T remoteModel);

    /**
     * Combines a local model with its server counterpart and returns the model to keep.
     */
    T merge(T localModel, T remoteModel);
}
