package app.repository;

import at.dalvinix.model.IModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Local store of one model type: the sync services read, save, update and delete through it.
 */
public interface ModelRepository<T extends IModel> {

    @NotNull
    T save(@NotNull T model);

    @NotNull
    T update(@NotNull T model);

    /**
     * Nullable: callers have to handle a null result as well as true and false.
     */
    @Nullable
    Boolean delete(@NotNull T model);

    @NotNull
    List<T> findAll();

    /**
     * A null id is allowed; a null result means no match.
     */
    @Nullable
    T findById(@Nullable Long id);

    /**
     * A null remoteId is allowed; a null result means no match.
     */
    @Nullable
    T findByRemoteId(@Nullable String remoteId);
}
