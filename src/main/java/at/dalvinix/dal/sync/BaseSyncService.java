package at.dalvinix.dal.sync;

import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.IModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.net.AsyncTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.RemoteRepository;
import app.remote.RemoteResult;

import app.repository.ModelRepository;

/**
 * That is the abstract super class of all synchronization services.
 * It implements the basic functionality which is needed for every sync service.
 * @param <T> the model which is synced through this sync service.
 * @see IModel
 */
public abstract class BaseSyncService<T extends IModel>
    extends ObservableSyncService<BaseSyncService.SyncServiceObserver> {

    // data
    @NotNull private final ApiController apiController;
    /**
     * Remote side of every sync; create, update, delete, get, list, compare and merge all go
     * through it.
     */
    @NotNull private final RemoteRepository<T> syncAdapter;
    @NotNull private final ModelRepository<T> repository;

    /**
     * Models whose save is queued but not yet finished; updateSyncStateAfterQueue counts entries
     * per id here to decide the state after a save.
     */
    @NotNull private final List<T> syncQueue;
    /**
     * Tail of the chain of queued save tasks; every new task is appended after it, so saves and
     * full syncs run one after another.
     */
    @Nullable private Task<Unit> runningTask;

    @NotNull private final Logger log;
    protected synchronized @NotNull Logger getLog(){
        return log;
    }

    /**
     * Create a sync service with the dependent information.
     * @param apiController the controller for the api calls.
     * @param syncAdapter the adapter for sync calls to the server.
     * @param repository the local repository for save and read to and from local store.
     */
    public BaseSyncService(
            @NotNull final ApiController apiController,
            @NotNull final RemoteRepository<T> syncAdapter,
            @NotNull final ModelRepository<T> repository) {

        this.apiController = apiController;
        this.syncAdapter = syncAdapter;
        this.repository = repository;

        this.log = LoggerFactory.getLogger(BaseSyncService.class);
        this.syncQueue = new ArrayList<>();
    }

    /**
     * Serializes tasks: the new task only runs once the current tail has completed, then becomes
     * the new tail.
     */
    @NotNull
    private Task<Unit> chainAfterRunningTask(@NotNull final Task<Unit> task){

        // chain new task after the last running task
        Task<Unit> result = task;
        if(runningTask != null && !runningTask.isComplete()){
            getLog().debug("Another sync task " + runningTask + " is running! Chain task " +
                    task + " to continue with it after current running sync task is completed.");
            // continueWithTask returns the given task whatever the outcome of the running one, so
            // a failed earlier save does not block later ones.
            result = runningTask.continueWithTask(it -> task);
        }else{
            getLog().debug("There is no running sync task. Execute task " + task + " immediately.");
        }
        runningTask = result;

        return runningTask
            .addOnCompleteListener(it -> getLog().debug("Sync task " + runningTask + " completed!"));
    }

    /**
     * Runs after a save task whether it succeeded or failed, so the model always leaves the sync
     * queue.
     */
    private static class SaveContinuation<T extends IModel>
            implements Continuation<Object, Unit> {

        @Nullable private final T model;
        private final BaseSyncService<T> service;
        public SaveContinuation(@Nullable final T model, @NotNull final BaseSyncService<T> service){
            this.model = model;
            this.service = service;
        }

        @Override
        public Unit then(@NotNull Task<Object> it) throws Exception {
            // Removal happens before rethrowing so a failed save still leaves the queue.
            service.removeModelFromSyncQueue(model);

            // Rethrows the original failure so callers of the chained task see it instead of a
            // plain success.
            if(!it.isSuccessful() && it.getException() != null)
                throw it.getException();

            return Unit.INSTANCE;
        }
    }

    @NotNull
    public final Task<Unit> queueSaveTask(@Nullable final T model,
                                          @NotNull final Task<?> task){
        // Added before the task is chained so a later save of the same model can see that an
        // earlier one is still pending.
        addToSyncQueue(model);

        Task<Unit> serverSaveTask = ((Task<Object>) task).continueWith(
                new SaveContinuation<T>(model, this));

        return chainAfterRunningTask(serverSaveTask);
    }

    @NotNull
    protected Task<Unit> afterRunningTask(){
        return runningTask != null ? runningTask : Tasks.forResult(Unit.INSTANCE);
    }

    @NotNull
    public final Task<Unit> startFullSync(){
        // A full sync is queued with no model, so it waits for pending saves and blocks later ones
        // while leaving the sync queue untouched.
        return queueSaveTask(null,
                afterRunningTask().continueWith(new AsyncTaskExecutor(), new Continuation<Unit, Unit>() {
            @Override
            public Unit then(@NotNull Task<Unit> it) {
                doSync();
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * That method is performing the complete sync to the server and it's counter part.
     */
    public final void doSync(){

        // Merges the server list into local storage first and returns the local models that have
        // no match on the server.
        final List<T> remoteOnly = findLocalOnlyModels();
        // Local models missing on the server are deleted unless they are new, because only new
        // ones have not been uploaded yet.
        saveNonNewModels(remoteOnly);

        // Runs after the merge, so local changes are pushed against the versions just taken from
        // the server.
        syncLocalModels();

        notifySyncFinished();

        getLog().debug("fullSyncForType " + "'" + repository + "'" + " done!");
    }

    /**
     * That is the final save action. It updates the model from the repository, syncs it with the server
     * and notifies the observers.
     * @param model the model which shall be saved.
     * @return the passed model.
     */
    @Nullable
    public final T doSave(@Nullable T model){

        // The model passed in may be stale by the time the queued task runs; copying version, sync
        // state and remote id from storage avoids sending an outdated version or creating a record
        // twice.
        updateFromRepository(model);

        syncLocalModel(model);

        notifySaveFinished();

        return model;
    }

    private void updateFromRepository(@Nullable T model) {
        if(model == null)
            return;

        // A model that was never stored keeps its own values.
        final T local = repository.findById(model.getId());
        if(local == null)
            return;

        getLog().debug("Update " + model.getClass() + " version from " + model.getVersion() + " to " + local.getVersion());
        model.setVersion(local.getVersion());

        getLog().debug("Update " + model.getClass() + " syncState from " + model.getSyncState() + " to " + local.getSyncState());
        model.setSyncState(local.getSyncState());

        getLog().debug("Update " + model.getClass() + " remoteId from " + model.getRemoteId() + " to " + local.getRemoteId());
        model.setRemoteId(local.getRemoteId());
    }

    private void notifySyncFinished(){
        getLog().trace("Notify syncServiceObserver about sync finished");
        for(SyncServiceObserver observer : getObservers())
            observer.onSyncFinished();
    }

    private void notifySaveFinished(){
        getLog().trace("Notify syncServiceObserver about save finished");
        for(SyncServiceObserver observer : getObservers())
            observer.onSaveFinished();
    }

    /**
     * Despite the name, this deletes every model in the list whose state is not isNew.
     */
    private void saveNonNewModels(@NotNull final List<? extends T> remoteOnly){
        for(T model : remoteOnly){
            if(model.getSyncState() != RecordSyncState.isNew)
                repository.delete(model);
        }
    }

    private void addToSyncQueue(@Nullable T model) {
        if(model == null){
            getLog().debug("No model was passed! Don't add null to syncQueue.");
            return;
        }

        syncQueue.add(model);
        getLog().debug("Model added to sync queue. Models in sync Queue: ".concat(Integer.valueOf(syncQueue.size()).toString()));
    }

    /**
     * Removes only one matching entry, so a model queued twice stays queued until both saves
     * finish.
     */
    private void removeModelFromSyncQueue(@Nullable T model){
        if(syncQueue.isEmpty()){
            getLog().debug("Sync queue is empty. No need to remove anything from it.");
            return;
        }

        if(model == null){
            getLog().debug("No model was passed! Don't remove null from syncQueue.");
            return;
        }

        getLog().debug("Remove model from sync queue!");
        syncQueue.remove(model);
    }

    @NotNull
    public Task<Unit> saveToServer(@Nullable T model) {

        if(model == null)
            return Tasks.call(() -> {
                getLog().warn("No model was passed for save to server. Don't start saveToServer task.");
                return Unit.INSTANCE;
            });

        // Unchanged models are not queued at all, so they never wait behind running tasks.
        if(model.getSyncState() == RecordSyncState.unchanged)
            return Tasks.call(() -> {
                getLog().debug("Model is unchanged! No need to save it to server.");
                return Unit.INSTANCE;
            });

        // The token is refreshed first; doSave runs even if that step fails, because the
        // continuation ignores the result.
        Task task = afterRunningTask()
                .continueWithTask(it -> apiController.updateApiToken())
                .continueWith(new AsyncTaskExecutor(),
                        new Continuation<Void, T>() {
                    @Override
                    public T then(@NotNull Task<Void> task) {
                        return doSave(model);
                    }
                });

        return queueSaveTask(model, task);
    }

    /**
     * If this is the only pending save for the id, the record is now in step with the server. If
     * more saves are pending, a record just created is set to isDirty so the later saves update it
     * instead of creating it again.
     */
    protected void updateSyncStateAfterQueue(@NotNull T model) {
        List<T> modelInQueue = syncQueue.stream()
            .filter(current -> Objects.equals(current.getId(), model.getId()))
            .collect(Collectors.toList());

        // Uses <= 1 because the save that is finishing is still in the queue at this point.
        if(modelInQueue.size() <= 1)
            model.setSyncState(RecordSyncState.unchanged);
        else
            if(model.getSyncState() == RecordSyncState.isNew)
                model.setSyncState(RecordSyncState.isDirty);
    }

    @Nullable
    protected T syncLocalModel(@Nullable T model){
        if(model == null)
            return model;

        RemoteResult<T> response = null;
        if(model.getSyncState() == RecordSyncState.deleted){

            // A record that never reached the server is only deleted locally.
            if(model.getRemoteId() == null || model.getRemoteId().isEmpty())
                repository.delete(model); // local deletion
            else{
                response = syncAdapter.delete(model);
                // The local copy is kept unless the server confirms the delete with 200 and a
                // body, so the delete is tried again on the next sync.
                if(response.getStatusCode() == 200
                        && response.getValue() != null)
                    repository.delete(model);
            }

        }else if(model.getSyncState() == RecordSyncState.isNew){

            try{
                response = syncAdapter.create(model);
                if(response.getStatusCode() == 200){
                    final T tmp = response.getValue();
                    if(tmp != null){
                        // The server copy has no local id; setting it makes save overwrite the
                        // existing row instead of adding one.
                        tmp.setId(model.getId());
                        updateSyncStateAfterQueue(tmp);
                        // sync changes from remote side to local side
                        repository.save(tmp);
                    }
                }
            }catch (SyncException e){
                getLog().error("Error on create local object in server!");
            }

        }else if(model.getSyncState() == RecordSyncState.isDirty){

            try{
                response = syncAdapter.update(model);
                if(response.getStatusCode() == 200){
                    final T tmp = response.getValue();
                    if(tmp != null){
                        tmp.setId(model.getId());
                        updateSyncStateAfterQueue(tmp);

                        // sync changes from remote side to local side
                        repository.save(tmp);
                    }
                }
            }catch (SyncException e){
                getLog().error("Error on update local object on server!");

                // Only a 409 conflict is handled; any other SyncException propagates to the
                // caller.
                if(e.getResponseCode() != 409)
                    throw e;

                getLog().info("There was a conflict. Try to get server version of this model" +
                        " and update it locally.");
                // On conflict only the version is taken from the server, so the next update is
                // sent with the current version and keeps the local field values.
                response = syncAdapter.get(model.getRemoteId());

                T tmp;
                if(response != null && (tmp = response.getValue()) != null){
                    getLog().debug("Got the server version. Set local version from " +
                            model.getVersion() + " to " + tmp.getVersion());
                    model.setVersion(tmp.getVersion());
                    repository.save(model);
                }

            }catch (Exception e){
                getLog().error("Error on update local object on server!", e);
            }
        }

        return model;
    }

    /**
     * That method is responsible for getting all local objects and sync them with the server.
     * So if something needs to be created or updated locally or on server they would be catched here.
     * The sync status is checked here and the requests for the server are performed here.
     * @see RecordSyncState
     */
    protected void syncLocalModels(){

        // sync all local records with remote
        List<T> models = repository.findAll();
        // Each model is synced on its own, so one failure does not stop the rest.
        for(T model : models){
            try{
                syncLocalModel(model);
            }catch(Exception e){
                getLog().error("Error during sync local objects!", e);
            }
        }
    }

    /**
     * Brings one server record into local storage. Unknown records are stored as they are. Newer
     * server versions, or any version when SyncFlags.enabled is set, go through compare. Equal
     * versions go through merge, unless the local record holds changes not sent yet: syncLocalModels
     * sends those next.
     */
    protected void mergeRemoteModel(@NotNull T remote){
        final T local = repository.findByRemoteId(remote.getRemoteId());

        if(local == null){

            remote.setSyncState(RecordSyncState.unchanged);
            repository.update(remote);

        }else if(local.getVersion() < remote.getVersion() || SyncFlags.enabled){

            final T localMerged = syncAdapter.compare(local, remote);
            localMerged.setSyncState(RecordSyncState.unchanged);
            repository.save(localMerged);

        }else if(local.getVersion() >= remote.getVersion()){

            if(local.getVersion() == remote.getVersion() && local.getSyncState() != RecordSyncState.isDirty){

                // Snapshot taken before merge, because merge may change local in place; the result
                // is only saved if it differs from this snapshot.
                Object localCopy = null;
                try {
                    localCopy = local.clone();
                }catch(Exception e){
                    getLog().error("Error on clone object", e);
                }

                final T localMerged = syncAdapter.merge(local, remote);

                // If clone failed, the merged result is not saved.
                if(localMerged != null
                        && localCopy != null
                        && !localCopy.equals(localMerged))
                    repository.save(localMerged);

            }
        }
    }

    @NotNull
    protected List<T> findLocalOnlyModels(){

        // If the list result is null, nothing is merged and every local model counts as local
        // only.
        List<T> tmp = syncAdapter.list().getValue();
        final List<T> localOnly = repository.findAll();

        if(tmp != null){
            for(T remote : tmp){

                mergeRemoteModel(remote);

                if(!localOnly.isEmpty()){
                    // remove the local model which also exists on the server
                    final T _remote = remote;
                    final T found = localOnly.stream()
                            .filter(new Predicate<T>(){
                                @Override
                                public boolean test(T local) {
                                    // Local models without a remote id never match, so they always
                                    // stay in the local-only result.
                                    return local.getRemoteId() != null
                                            && Objects.equals(local.getRemoteId(), _remote.getRemoteId());
                                }
                            })
                            .findFirst()
                            .orElse(null);

                    if(found != null)
                        localOnly.remove(found);
                }
            }
        }

        return localOnly;
    }

    /**
     * This interface is for observers which want to be notified when a single save or complete sync
     * to the server was performed successfully.
     */
    public interface SyncServiceObserver
            extends at.dalvinix.dal.sync.SyncServiceObserver {
        void onSaveFinished();
        void onSyncFinished();
    }
}
