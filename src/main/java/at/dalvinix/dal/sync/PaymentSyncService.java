/*
 * Moves in-app payment data between the device and the backend for the current user. Subscription
 * tokens are fetched on a background executor and returned as a task. Purchase uploads are
 * packaged as a continuation that callers attach to a task of their own, so the upload runs after
 * whatever step they chain it to. Both paths resolve the user id only when they run, and neither
 * refreshes the API token.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.api.ApiException;
import at.dalvinix.exceptions.ConflictException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import app.remote.PaymentSyncAdapter;

import java.util.List;

import app.net.AsyncTaskExecutor;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSyncService {
    private final AuthenticationService authenticationService;
    @NotNull
    private final PaymentSyncAdapter syncAdapter;
    @NotNull
    private final Logger logger;

    /**
     * The API controller is null-checked but not kept, so nothing in this class updates the token
     * before a request.
     */
    public PaymentSyncService(@NotNull AuthenticationService authenticationService, @NotNull ApiController apiController, @NotNull PaymentSyncAdapter paymentSyncAdapter) {
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(apiController, "apiController");
        Intrinsics.checkNotNullParameter(paymentSyncAdapter, "syncAdapter");
        this.authenticationService = authenticationService;

        this.syncAdapter = paymentSyncAdapter;

        Logger logger = LoggerFactory.getLogger(PaymentSyncService.class);
        Intrinsics.checkNotNullExpressionValue(logger, "getLogger(PaymentSyncService::class.java)");
        this.logger = logger;
    }

    @NotNull
    public Task<List<String>> getAvailableSubscriptionTokens() {
        // Tasks.call runs the lookup on the executor. The returned task fails with whatever
        // exception the lookup or the user-id check throws.
        Task d = Tasks.call(new AsyncTaskExecutor(), () -> {
            return loadAvailableSubscriptionTokens(this);
        });
        Intrinsics.checkNotNullExpressionValue(d, "call(AsyncTaskExecutor(), Callable {\n            syncAdapter.getAvailableSubscriptionTokens(authenticationService.userId).result\n        })");
        return d;
    }

    private static final List loadAvailableSubscriptionTokens(PaymentSyncService paymentSyncService) {
        Intrinsics.checkNotNullParameter(paymentSyncService, "this$0");

        PaymentSyncAdapter syncAdapter = paymentSyncService.syncAdapter;
        String l = paymentSyncService.authenticationService.getUserId();
        Intrinsics.checkNotNullExpressionValue(l, "authenticationService.userId");
        // getValue unwraps the adapter's result. The cast to a raw List does not check the element
        // type, so a non-String element would only fail where it is later used.
        return (List) syncAdapter.getAvailableSubscriptionTokens(l).getValue();
    }

    @NotNull
    public Continuation<Void, Unit> createPurchaseContinuation(@NotNull PaymentSyncAdapter.MobilePurchase mobilePurchase) {
        Intrinsics.checkNotNullParameter(mobilePurchase, "mobilePurchase");
        // The continuation ignores the outcome of the task it is attached to. The purchase is
        // uploaded even if that earlier task failed.
        return task -> registerMobilePurchase(this, mobilePurchase, task);
    }

    private static final Unit registerMobilePurchase(PaymentSyncService paymentSyncService, PaymentSyncAdapter.MobilePurchase mobilePurchase, Task task) throws ApiException, ConflictException {
        Intrinsics.checkNotNullParameter(paymentSyncService, "this$0");
        Intrinsics.checkNotNullParameter(mobilePurchase, "$mobilePurchase");
        Intrinsics.checkNotNullParameter(task, "it");
        PaymentSyncAdapter syncAdapter = paymentSyncService.syncAdapter;
        String l = paymentSyncService.authenticationService.getUserId();
        Intrinsics.checkNotNullExpressionValue(l, "authenticationService.userId");

        // An ApiException or ConflictException from the upload propagates out of the continuation
        // and fails the task produced by continueWith.
        syncAdapter.uploadPurchase(l, mobilePurchase);

        return Unit.INSTANCE;
    }
}
