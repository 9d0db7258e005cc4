/*
 * Searches remote users by filter and page and returns the hits as local public user models
 * through a task. searchUsers submits the request to a background executor at once.
 * chainSearchTask then links it into runningSearchTask, so the task handed back completes only
 * after any earlier search in flight. The remote call refreshes the API token, queries the user
 * controller as the current user and maps the returned DTOs.
 */
package app.service;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.PublicUserModel;

import app.net.AsyncTaskExecutor;
import auth.AuthenticationService;
import app.mapper2.PublicUserMapper;
import app.remote.AbstractRemoteRepository;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UserSearchService {
	@NotNull
	private final ApiController apiController;
	@NotNull
	private final UserControllerApi userController;
	@NotNull
	private final AuthenticationService authenticationService;
	@NotNull
	private final PublicUserMapper publicUserMapper;

	private final Logger logger;

	/**
	 * Tail of the current chain of searches; it is null until the first search and is replaced on
	 * each call.
	 */
	@Nullable
	private Task<List<PublicUserModel>> runningSearchTask;

	public UserSearchService(@NotNull ApiController apiController, @NotNull UserControllerApi userController, @NotNull AuthenticationService authenticationService, @NotNull PublicUserMapper publicUserMapper) {
		super();
		this.logger = LoggerFactory.getLogger(UserSearchService.class);
		this.apiController = apiController;
		this.userController = userController;
		this.authenticationService = authenticationService;
		this.publicUserMapper = publicUserMapper;
	}

	/**
	 * With no chain, or a completed one, the new task becomes the chain; otherwise the chain is
	 * extended so that its next result is the new task's. Either way, the returned task is the one
	 * now stored in runningSearchTask.
	 */
	private final Task<List<PublicUserModel>> chainSearchTask(Task<List<PublicUserModel>> newTask) {
		logger.debug("runningTask: " + this.runningSearchTask + " isComplete: " + (this.runningSearchTask == null ? "false" : (this.runningSearchTask == null ? null : this.runningSearchTask.isComplete())));
		if (this.runningSearchTask == null || Intrinsics.areEqual((this.runningSearchTask == null ? null : this.runningSearchTask.isComplete()), true)) {
			logger.debug("There is no runningSearchTask. Execute this search immediately.");

			try {
				this.runningSearchTask = newTask;
				logger.debug(Intrinsics.stringPlus("new running search Task: ", newTask));
			} catch (Exception e) {
				logger.error(Intrinsics.stringPlus("Error on creating Task from taskFactory! ", e.getMessage()), e);
			}
		} else {
			logger.debug("Another Task " + this.runningSearchTask + " is running! Chain this task " + newTask + " to continue with it after runningTask is completed.");
			Task<List<PublicUserModel>> running = this.runningSearchTask;
			// resolveTaskFactory ignores the previous task, so an earlier failure does not break
			// the chain; the chained task completes with the new search's result or error once
			// both tasks are done.
			this.runningSearchTask = (running == null) ? null : running.continueWithTask((task) -> resolveTaskFactory(newTask, task));
		}
		return this.runningSearchTask;
	}

	private final Task<List<PublicUserModel>> startSearchTask(String filter, int page) {
		// The search is handed to the executor here, before and apart from the chain, so chaining
		// orders only when the returned tasks complete, not when the requests run.
		Task<List<PublicUserModel>> task = Tasks.call(new AsyncTaskExecutor(), () -> searchRemoteUsers(UserSearchService.this, filter, page));
		return task;
	}

	@Nullable
	public final Task<List<PublicUserModel>> searchUsers(@NotNull String filter, int page) {
		return this.chainSearchTask(this.startSearchTask(filter, page));
	}

	private static final List searchRemoteUsers(UserSearchService this$0, String filter, int page) {
		this$0.logger.debug("search remoteUser...");
		// The request carries the current user's id, the API version and a page size of 20.
		String userId = this$0.authenticationService.getUserId();

		try {
			// makes the TimeoutException handler below valid for the compiler
			if (false) {
				throw (TimeoutException) null;
			}
			// Blocks until the token refresh finishes; this runs on the executor's thread, since
			// Tasks.await rejects calls on the main thread.
			Tasks.await(this$0.apiController.updateApiToken());
			List dto = this$0.userController.searchUsers(String.valueOf(AbstractRemoteRepository.apiVersion), userId, filter, page, 20);
			this$0.logger.debug("Found " + Integer.valueOf(dto.size()) + " hits for '" + filter + "' !");
			List list = this$0.publicUserMapper.toEntities(dto);
			return list;
		} catch (TimeoutException e) {
			this$0.logger.error(Intrinsics.stringPlus("Error on get user request! ", e.getMessage()), e);
			throw new SyncException(e.getMessage());
		} catch (ExecutionException e) {
			this$0.logger.error(Intrinsics.stringPlus("Error on get user request! ", e.getMessage()), e);
			throw new SyncException(e.getMessage());
		} catch (InterruptedException e) {
			this$0.logger.error(Intrinsics.stringPlus("Error on get user request! ", e.getMessage()), e);
			throw new SyncException(e.getMessage());
		} catch (ApiException e) {
			this$0.logger.error(Intrinsics.stringPlus("Error on get user request! ", e.getMessage()), e);
			throw new SyncException(e.getMessage(), e.getCode());
		}
	}

	private static final Task resolveTaskFactory(Task taskFactory, Task it) {
		return taskFactory;
	}
}
