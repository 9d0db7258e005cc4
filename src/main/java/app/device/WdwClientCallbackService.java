/*
 * Receives callbacks from the wrong-way monitoring client and turns each one into a local
 * broadcast and, for most of them, an analytics event. Every callback goes through
 * sendCallbackBroadcast, which emits one intent action with a callback name and an optional value.
 * WrongWayWarningManager registers for that action and reacts to the data, warning and error
 * callbacks. Warning types are converted to WwdStatus through WarningTypeMapper before
 * broadcasting, so the value travels as an enum constant name. The warning, data and error
 * callbacks catch and log any exception instead of letting it reach the caller.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import analytics.AnalyticsEvents;
import analytics.AnalyticsParams;
import analytics.FirebaseHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bosch.wdw.PushError;
import com.bosch.wdw.WarningEvent;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model3.WwdStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import push.Store;

public final class WdwClientCallbackService implements Store {
    @NotNull
    private static final Logger LOG;
    @NotNull
    private final Context context;
    @NotNull
    private final WarningTypeMapper warningTypeMapper;
    @NotNull
    private final FirebaseHelper analyticsTracker;

    static {
        new WdwClientCallbackService.Companion(null);
        // The logger is created once when the class loads and is shared by all instances.
        Logger LOG2 = LoggerFactory.getLogger(WdwClientCallbackService.class);
        Intrinsics.checkNotNullExpressionValue(LOG2, "getLogger(DalvinixWdwClientCallbackService::class.java)");
        LOG = LOG2;
    }

    /**
     * Dependencies come from injection, and each one is null-checked up front so a missing binding
     * fails here rather than at the first callback.
     */
    @Inject
    public WdwClientCallbackService(
            @NotNull Context context, @NotNull WarningTypeMapper warningTypeEnumMapper, @NotNull FirebaseHelper firebaseAnalyticsTracker
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(warningTypeEnumMapper, "warningTypeEnumMapper");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsTracker, "firebaseAnalyticsTracker");
        this.context = context;
        this.warningTypeMapper = warningTypeEnumMapper;
        this.analyticsTracker = firebaseAnalyticsTracker;
    }

    /**
     * Extras are added only for non-null, non-empty strings, so a receiver gets null both for an
     * absent value and for an empty one. For example, onAreaLeft passes null, so its intent
     * carries only callbackAction.
     */
    private final void sendCallbackBroadcast(String callbackAction, String value) {
        Intent intentCallBackWdw = new Intent("at.dalvinix.WdwClientCallback.received");
        if (callbackAction != null && !Intrinsics.areEqual(callbackAction, "")) {
            intentCallBackWdw.putExtra("callbackAction", callbackAction);
        }

        if (value != null && !Intrinsics.areEqual(value, "")) {
            intentCallBackWdw.putExtra("callbackValue", value);
        }

        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intentCallBackWdw);
    }

    /**
     * Records the mapped status name, such as IAmWWD, as the parameter of the warning-received
     * event.
     */
    private final void trackWarningType(WwdStatus warningType) {
        Bundle params = new Bundle();
        params.putString(AnalyticsParams.wwdwWarningKey, warningType.name());
        this.analyticsTracker.logEventWithBundle(AnalyticsEvents.wwdwWarningReceived, params);
    }

    private final void trackError(PushError errorType) {
        Bundle params = new Bundle();
        params.putString(AnalyticsParams.wwdwErrorKey, errorType.name());
        this.analyticsTracker.logEventWithBundle(AnalyticsEvents.wwdwErrorOccurred, params);
    }

    @Override
    public void onAreaLeft(@Nullable String wwdAreaIdentifier) {
        // The area identifier is only logged and the broadcast carries no value. Neither area
        // callback has an exception guard.
        LOG.info(Intrinsics.stringPlus("onAreaLeft ", wwdAreaIdentifier));
        this.sendCallbackBroadcast("onAreaLeft", null);
        this.analyticsTracker.logEvent(AnalyticsEvents.wwdwAreaLeft);
    }

    @Override
    public void onAreaEntered(@Nullable String wwdAreaIdentifier) {
        LOG.info(Intrinsics.stringPlus("onAreaEntered ", wwdAreaIdentifier));
        this.sendCallbackBroadcast("onAreaEntered", null);
        this.analyticsTracker.logEvent(AnalyticsEvents.wwdwAreaEntered);
    }

    @Override
    public void onWarningReceived(@NotNull WarningEvent warningEvent) {
        Intrinsics.checkNotNullParameter(warningEvent, "warningEvent");

        try {
            LOG.warn(Intrinsics.stringPlus("onWarningReceived - ", warningEvent));
            // The broadcast value is the WwdStatus constant name, which the receiver turns back
            // into the enum with valueOf. A type the mapper does not know throws before anything
            // is broadcast or tracked, and the catch below logs it.
            this.sendCallbackBroadcast("onWarningReceived", this.warningTypeMapper.unmap(warningEvent.getType()).name());
            WwdStatus localWarningTyp = this.warningTypeMapper.unmap(warningEvent.getType());
            Intrinsics.checkNotNullExpressionValue(localWarningTyp, "warningTypeEnumMapper.unmap(warningEvent.currentWarningType)");
            this.trackWarningType(localWarningTyp);
        } catch (Exception e) {
            LOG.error("Error onWarningReceived ", e);
        }
    }

    @Override
    public void onDataCollected(@Nullable String value) {
        try {
            LOG.debug("onDataCollected");
            // The collected value is forwarded unchanged and no analytics event is logged. The
            // manager sends the value on only when it is non-empty.
            this.sendCallbackBroadcast("onDataCollected", value);
        } catch (Exception e) {
            LOG.error("Error onDataCollected ", e);
        }
    }

    @Override
    public void onErrorOccured(@NotNull PushError error) {
        Intrinsics.checkNotNullParameter(error, "error");

        try {
            LOG.error(Intrinsics.stringPlus("onErrorOccured - ", error.name()));
            // Broadcasting the error name makes the manager stop monitoring and the warning
            // service. Tracking runs after the broadcast has been sent.
            this.sendCallbackBroadcast("onErrorOccured", error.name());
            this.trackError(error);
        } catch (Exception e) {
            LOG.error("Error onErrorOccured ", e);
        }
    }

    /**
     * Has no members. The static initializer creates one instance and does not keep it.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
