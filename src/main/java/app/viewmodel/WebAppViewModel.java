/*
 * Backs a news list. It exposes the entries from NewsViewModel, stores last-visit dates and opens
 * tapped links. Links that isWebAppUri accepts follow a token flow. Anonymous users get an
 * indefinite snackbar whose sign-in action emits on getEvents(). Other users have a custom token
 * fetched asynchronously, and on success openWebApp emits an intent built from the token and the
 * URI. Any other link becomes a plain open-URI intent that is emitted right away.
 */
package app.viewmodel;

import com.google.android.material.snackbar.Snackbar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsEvents;

import auth.AuthenticationService;
import app.livedata.SingleLiveEvent;
import app.network.ResourceText;
import permission.PermissionState;
import app.remote.UserRemoteRepository;
import app.service.AppSettingsManager;
import app.service.NewsViewModel;

import at.dalvinix.R;
import at.dalvinix.model.NewsModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WebAppViewModel extends PermissionViewModel {
    
    @NotNull
    public final AppSettingsManager getApplicationService() {
        return this.applicationService;
    }
    
    @NotNull
    public final MutableLiveData<List<NewsModel>> getNews() {
        return this.news;
    }
    
    @NotNull
    public final SingleLiveEvent<Unit> getEvents() {
        return this.events;
    }
    
    /**
     * Logs the analytics event for every link before branching, including links that are later
     * refused.
     */
    public final void openLink(@NotNull String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.NEWS_ITEM_SELECTED);
        Uri uri = Uri.parse(link);
        Boolean isWebApp = this.applicationService.isWebAppUri(uri);
        // isWebAppUri returns a boxed Boolean. The check throws on null before it is unboxed, and
        // that happens outside the try block.
        Intrinsics.checkNotNullExpressionValue(isWebApp, "applicationService.isWebAppUri(uri)");
        if (isWebApp.booleanValue()) {
            // The catch covers only exceptions thrown while checking the user and registering the
            // listener. Errors inside the token callback are handled in openWebApp.
            try {
                if (this.authenticationService.isAnonymousUser()) {
                    this.showSnackbar(new PermissionViewModel.SnackBarMessage(
                            new ResourceText(R.string.alert_openwebappfailed_anonymoususer),
                            new PermissionViewModel.SnackBarAction(
                                    new ResourceText(R.string.login_signin),
                                    this.registerClickListener),
                            Snackbar.LENGTH_INDEFINITE)
                    );
                    // Anonymous users stop here, so no token is requested.
                    return;
                }

                // Only a success listener is registered. If the token request fails, nothing is
                // emitted and nothing is logged here.
                this.userSyncAdapter.getCustomTokenAsync().addOnSuccessListener(token ->
                        this.openWebApp(this,uri,token));
            } catch (Exception e) {
                this.logger.error("Error on redirect to webapp!", e);
            }
        } else {
            // Non-web-app links need no token and go straight to the intent stream.
            Intent intent = this.applicationService.createOpenUriIntent(uri);
            this.getAppSettingsIntents().emit(intent);
        }

    }
    
    /**
     * Passes the date to NewsViewModel's setLastVisited unchanged.
     */
    public final void setDate(@NotNull Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.newsService.setLastVisited(date);
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.cache;
    }

    private final Logger logger;

    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache;

    @NotNull
    private final AppSettingsManager applicationService;

    @NotNull
    private final UserRemoteRepository userSyncAdapter;

    @NotNull
    private final NewsViewModel newsService;

    @NotNull
    private final AuthenticationService authenticationService;

    /**
     * The same LiveData instance that getNewsEntries() returned at construction, so updates from
     * NewsViewModel show here.
     */
    @NotNull
    private final MutableLiveData<List<NewsModel>> news;

    @NotNull
    private final SingleLiveEvent<Unit> events;

    /**
     * Created once in the constructor and reused by every sign-in snackbar.
     */
    @NotNull
    private final View.OnClickListener registerClickListener;

    /**
     * Logs the choice and emits Unit on events, which a screen observing getEvents() can react to.
     */
    private static final void onRegisterClick(@NotNull WebAppViewModel this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.logger.info("User want to register an account after redirecting failed because he is anonymous!");
        this$0.getEvents().emit(Unit.INSTANCE);
    }

    /**
     * Runs inside the token success callback. A null intent is skipped, and any exception is
     * logged rather than propagated to the task.
     */
    private static final void openWebApp(@NotNull WebAppViewModel this$0, Uri uri, String token) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        try {
            Intent intent = this$0.getApplicationService().buildWebAppPremiumIntent(token, uri);
            if (intent != null)
                this$0.getAppSettingsIntents().emit(intent);
        } catch (Exception e) {
            this$0.logger.error("Error on open webapp!", (Throwable)e);
        }

    }

    @Inject
    public WebAppViewModel
            (@NotNull AppSettingsManager applicationService,
                    @NotNull UserRemoteRepository userSyncAdapter,
                    @NotNull NewsViewModel newsService,
                    @NotNull AuthenticationService authenticationService) {

        super();

        Intrinsics.checkNotNullParameter(applicationService, "applicationService");
        Intrinsics.checkNotNullParameter(userSyncAdapter, "userSyncAdapter");
        Intrinsics.checkNotNullParameter(newsService, "newsService");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");

        this.applicationService = applicationService;
        this.userSyncAdapter = userSyncAdapter;
        this.newsService = newsService;
        this.authenticationService = authenticationService;
        this.logger = LoggerFactory.getLogger(WebAppViewModel.class);
        this.cache = new HashMap();
        this.events = new SingleLiveEvent();
        this.news = this.newsService.getNewsEntries();
        // Captures this view model, so the listener calls onRegisterClick on the instance that
        // created it.
        this.registerClickListener = view -> WebAppViewModel.onRegisterClick(WebAppViewModel.this, view);
    }
    
}
