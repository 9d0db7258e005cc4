/*
 * Application class that wires up process-wide services at startup and reacts when the whole app
 * moves between foreground and background. onCreate builds the shared dependency component,
 * injects this object, and starts Adjust attribution, Google Analytics, Facebook, the startup
 * initializer and the Sugar database. It then registers activity and process lifecycle observers.
 * The process observer keeps the static inBackground flag current, posting a background-location
 * notification when needed on going to background and cancelling it on return. Analytics trackers
 * are created lazily per id, and Adjust attribution changes are rebroadcast inside the process.
 */
package at.dalvinix.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import at.dalvinix.R;
import at.dalvinix.billing.BillingClientLifecycle;
import at.dalvinix.services.TourRecordService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import compat.DrawableLoader;
import config.ApiConstants;
import com.google.android.gms.analytics.StandardExceptionParser;
import androidx.multidex.MultiDex;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppModule;
import injection.ActivityInjectorHolder;
import app.util2.NotificationHelper;
import androidx.core.app.NotificationCompat;
import app.ui.ResourceProvider;
import app.network.SessionLifecycleCallbacks;
import startup.StartupInitializer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarContext;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticsApp extends Application implements ActivityInjectorHolder, LifecycleObserver {

	/**
	 * Assigned in the constructor, so it is set before attachBaseContext and onCreate run and
	 * gives static code access to the application object.
	 */
	public static AnalyticsApp instance = null;

	/**
	 * Shared across the process; it stays null until onCreate calls initAppComponent, so
	 * getAppComponent returns null before that.
	 */
	private static AppComponent appComponent;

	/** Log stuff. */
	private static final Logger logger = LoggerFactory.getLogger(AnalyticsApp.class);

	/**
	 * Filled through AnalyticsAppInjector when onCreate calls injectAnalyticsApp; that class needs
	 * package access, so the field is not private, and androidInjector returns it.
	 */
	@Inject
	DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

	/**
	 * The enum Tracker id.
	 */
	public enum TrackerId {
		/**
		 * App tracker tracker id.
		 */
		APP_TRACKER,
	}

	/**
	 * Analytics implementation.
	 */
	HashMap<TrackerId, Tracker> trackers = new HashMap<>();

	public AnalyticsApp() {
		super();
		instance = this;
	}

	private void initAppComponent() {
		// The null check keeps a single component even if this runs more than once.
		if (appComponent == null) {
			AppModule appModule = new AppModule(AnalyticsApp.this);
			appComponent = AppComponentImpl.builder().appModule(appModule).build();
		}
	}

	public static AppComponent getAppComponent() {
		return appComponent;
	}

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Installed here, before onCreate, so classes in secondary dex files can be loaded by
		// everything that follows.
		MultiDex.install(this);
	}

	/**
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		ResourceProvider.setContext(getApplicationContext());

		initAppComponent();
		// Must follow initAppComponent; injection fills dispatchingAndroidInjector before any
		// activity asks for it.
		getAppComponent().injectAnalyticsApp(this);

		// Adjust for Tracking
		initAdjust();

		// With dry run off, hits from trackers are actually sent instead of only being processed
		// locally.
		GoogleAnalytics.getInstance(this).setDryRun(false);

		// Facebook init
		com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

		StartupInitializer.init(this);

		// Database initialization
		SugarContext.init(this);

		registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());

		// Listen for Lifecycle events
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/**
	 * ProcessLifecycleOwner dispatches ON_STOP once for the whole app after its last activity
	 * stops, not once per activity, so this marks the app as backgrounded.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onMoveToBackground() {
		logger.info("App was moved to background");
		inBackground = true;
		warnIfTourRunningWithoutPermission();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onMoveToForeground() {
		logger.info("App was moved to foreground");

		// Clears the flag first, then removes any background-permission notification left from the
		// last move to background.
		inBackground = false;

		// on app foregrounded
		onAppForegrounded();
	}

	@Override
	public AndroidInjector<Object> androidInjector() {
		return this.dispatchingAndroidInjector;
	}

	//************************************************************************
	// Specific App
	//************************************************************************

	/**
	 * an instance of the Play Billing Client.
	 *
	 * @return BillingClientLifecycle
	 */
	public BillingClientLifecycle getBillingClientLifecycle() {
		// Delegates to the companion's getInstance, passing this application as context.
		return BillingClientLifecycle.Companion.getInstance(this);
	}

	/**
	 * @param trackerId the tracker id
	 * @return Tracker
	 */
	public synchronized Tracker getTracker(TrackerId trackerId) {
		// Each id gets at most one tracker; because the method is synchronized, concurrent first
		// calls cannot create two trackers or wrap the exception handler twice.
		if (!trackers.containsKey(trackerId)) {
			// Tracker settings come from the analytics XML resource.
			Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);

			// Google Analytics
			ArrayList<String> positiveList = new ArrayList<>();
			// Package prefix the exception parser uses to pick the app's own stack frame when
			// describing a crash.
			positiveList.add("at.dalvinix");
			// The reporter wraps the current default handler, so uncaught exceptions are reported
			// to this tracker and then passed on to the previous handler.
			ExceptionReporter exceptionReporter = new ExceptionReporter(t, Thread.getDefaultUncaughtExceptionHandler(), this);
			exceptionReporter.setExceptionParser(new StandardExceptionParser(this, positiveList));
			Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);

			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}

	//************************************************************************
	// External Libraries
	//************************************************************************

	private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";

	/**
	 * Init adjust stuff.
	 */
	private void initAdjust() {
		String appToken = ADJUST_APP_TOKEN;
		String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

		// The log level comes from a shared constant, while the environment is fixed to
		// production.
		LogLevel logLevel = ApiConstants.ADJUST_LOG_LEVEL;
		AdjustConfig config = new AdjustConfig(this, appToken, environment);
		config.setLogLevel(logLevel);

		config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
			@Override
			public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
				logger.error("Error on adjust event tracking! " + adjustEventFailure.toString());
			}
		});

		config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
			@Override
			public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
				logger.error("Error on adjust session tracking! " + adjustSessionFailure.toString());
			}
		});

		config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
			@Override
			public void onAttributionChanged(AdjustAttribution attribution) {
				// Any exception is caught and logged so a bad attribution object cannot escape
				// into the SDK's callback.
				try {
					logger.info(attribution.toString());
					// Maps Adjust fields onto campaign-style names: adgroup becomes medium,
					// network becomes source, and content joins adgroup and creative. For example,
					// adgroup "spring" and creative "banner" give "spring::banner"; a null part
					// appears as the text "null".
					sendAttributionBroadcast(attribution.campaign, attribution.adgroup, attribution.network, attribution.adgroup + "::" + attribution.creative);
				} catch (Exception ex) {
					logger.error("Error on attribution change!", ex);
				}
			}
		});

		// Adjust.onCreate takes the finished config; the callbacks registered next report each
		// activity's resume and pause so Adjust can track sessions.
		Adjust.onCreate(config);
		registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
	}

	private void sendAttributionBroadcast(String campaign, String medium, String source, String content) {
		Intent intent = new Intent("at.dalvinix.attributionChanged");
		intent.putExtra("campaign", campaign);
		intent.putExtra("medium", medium);
		intent.putExtra("source", source);
		intent.putExtra("content", content);
		// LocalBroadcastManager keeps the broadcast within this process; receivers must register
		// for the action string above.
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * Forwards only resume and pause to Adjust; the other callbacks do nothing.
	 */
	private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

		@Override
		public void onActivityResumed(final Activity activity) {
			Adjust.onResume();
		}

		@Override
		public void onActivityPaused(final Activity activity) {
			Adjust.onPause();
		}

		@Override
		public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {}
		@Override
		public void onActivityStarted(final Activity activity) {}
		@Override
		public void onActivityStopped(final Activity activity) {}
		@Override
		public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {}
		@Override
		public void onActivityDestroyed(final Activity activity) {}
	}

	//************************************************************************
	// App Specific
	//************************************************************************

	/**
	 * Whether the app is currently in the background.
	 */
	public static boolean	inBackground;

	/**
	 * Warn if a tour is running without the correct permissions!
	 */
	private void warnIfTourRunningWithoutPermission() {
		// A non-null service instance is taken as a tour being recorded; without one, nothing is
		// checked.
		if (TourRecordService.Companion.getInstance() != null) {
			logger.info("Tour is running while app was moved to background!");
			// Show warning if no valid permissions have been given
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
					&& DrawableLoader.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == -1) {
				// Reached only on Android 10 (Q) or later, where background location is a separate
				// permission, and only when the check returns -1, the PERMISSION_DENIED value.
				showMissingPermissionNotification();
			}
		}
	}

	/**
	 * On app foregrounded event handling.
	 */
	private void onAppForegrounded() {
		// Limited to Q and later, matching the only case in which the notification is posted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			hideMissingPermissionNotification();
		}
	}

	/**
	 * Hide missing permission notification.
	 */
	public void hideMissingPermissionNotification() {
		try {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Id 503 must match the id used by showMissingPermissionNotification; cancelling when
			// nothing is shown has no effect.
			notificationManager.cancel(503);
		} catch (Exception ex) {
			logger.error("Error while hiding missing permission notification!", ex);
		}
	}

	/**
	 * Show missing permission notification.
	 * (Can be closed manually or by moving to foreground)
	 */
	public void showMissingPermissionNotification() {
		try {
			// Jump to application details
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// Targets this package's system app-details screen, where the location permission can
			// be changed.
			Uri uri = Uri.parse("package:at.dalvinix");
			intent.setData(uri);
			// FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same request, and
			// FLAG_IMMUTABLE stops the receiver from altering the intent.
			PendingIntent actionPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			// Tapping dismisses the notification because of auto-cancel; priority 2 is the maximum
			// NotificationCompat priority, and the action button fires the settings intent.
			NotificationCompat.Builder builder =
					NotificationHelper.factory.createNotificationBuilder(this)
					.setSmallIcon(R.drawable.ic_outline_location)
					.setColor(DrawableLoader.getColor(this, R.color.secondary))
					.setContentTitle(getString(R.string.alert_missinglocationpermission_title))
					.setContentText(getString(R.string.alert_missinglocationpermission_message))
					.setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.alert_missinglocationpermission_message)))
					.setAutoCancel(true)
					.setPriority(2)
					.addAction(R.drawable.ic_outline_location, getString(R.string.alert_missinglocationpermission_action), actionPendingIntent);

			NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			// Posting again with the same id 503 replaces an existing notification instead of
			// adding a second one.
			notificationManager.notify(503, builder.build());
		} catch (Exception ex) {
			logger.error("Error while showing missing permission notification!", ex);
		}
	}
}
