package app.remote;

import at.dalvinix.model.BaseModel;

public abstract class AbstractRemoteRepository<T extends BaseModel> implements RemoteRepository<T> {

    /**
     * Sent as a string path or header value on every request in the subclasses, so changing it
     * moves every call to another API version at once.
     */
    public static final Integer apiVersion = 2;

    /**
     * Subclasses without their own merge inherit this and get null back.
     */
    @Override
    public T merge(T localModel, T remoteModel) {
        return null;
    }

    /**
     * Used when the server holds a newer version: the server's fields go into the local model
     * through the subclass's merge.
     */
    @Override
    public T compare(T localModel, T remoteModel) {
        return merge(localModel, remoteModel);
    }

    /**
     * Subclasses without their own lookup inherit this and get null back instead of a result.
     */
    @Override
    public RemoteResult<T> get(String id) {
        return null;
    }
}
