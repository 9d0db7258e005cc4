/*
 * Shows the rider's live position on a map while a protection session runs, with a banner and
 * status bar coloured by the protection level. Once the map is ready, a background task reads the
 * last known location every second and hands it to the UI thread, which places the marker and
 * accuracy circle and moves the camera. Touch gestures and the centre button switch camera
 * following off and on through the shared followPosition flag. Local broadcasts from the wrong-way
 * warning service open or close a single warning dialog. Image capture first checks the camera and
 * storage permissions and then reads the result in onActivityResult.
 */
package at.dalvinix.fragments;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.dalvinix.R;
import at.dalvinix.activities.ContactPersonsActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.model.UserModel;
import at.dalvinix.servicelayer.impl.AppSettings;
import at.dalvinix.servicelayer.impl.PremiumService;
import at.dalvinix.servicelayer.impl.TourMapService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import analytics.AnalyticsParams;
import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import app.device.WrongWayWarningManager;
import app.model.TourRepository;
import app.model3.WwdStatus;
import app.network.LocationUploader;
import app.service.AppSettingsManager;
import app.service.DeepLinkManager;
import app.service.EmergencyContactService;
import app.service.ImageService;
import app.service.MedicalDataService;
import app.service.TourService;
import app.util2.ImagePicker;
import app.util2.NotificationHelper;
import dialogs.WdwDialog;
import lib.core.network.ConnectionDetector;
import lib.core.settings.SettingsService;
import lib.core.utils.ErrorReporter;
import lib.core.utils.ViewAnimations;
import shared.core.analytics.AnalyticsCategory;
import util.BitmapUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Main UI for the sensor service
public class RunningCrashSensorFragment extends Fragment {

	/**
	 * Used for the lifecycle, click and error log lines throughout the fragment.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(at.dalvinix.fragments.RunningCrashSensorFragment.class);

	@Inject EmergencyContactService contactService;
	@Inject AppSettings tourService;
	@Inject 		PremiumService protectionService;
	@Inject ImageService sensorService;
    @Inject 	FirebaseHelper actionBus;
	@Inject WrongWayWarningManager wdwEvents;

    @Inject MedicalDataService trackingService;
	  @Inject Tracker         tracker;
	  @Inject TourMapService tourMapService;
	  @Inject TourRepository databaseHandler;
	  @Inject NotificationHelper notificationService;
	@Inject AppSettingsManager settingsRepository;
	@Inject SettingsService settingsService;

	@Inject AppSettingsManager preferences;
	/**
	 * Reset to null on each resume and passed on to tourMapService.updatePosition with every
	 * position after the first.
	 */
	private Polyline trackLine;
	/**
	 * Created on the first non-null location, sized by that fix's accuracy, then handed to
	 * tourMapService.updatePosition for later fixes.
	 */
	Circle positionCircle;
	Marker positionMarker;
	/**
	 * Doubles as the "marker exists" flag in updateLocation: while it is null, the next location
	 * creates positionMarker.
	 */
	MarkerOptions markerOptions;
	/**
	 * Handle of the one-second location poll scheduled in setupMap; onPause cancels it through
	 * cancelLocationFuture.
	 */
	private ScheduledFuture<?> locationFuture;
	/**
	 * Has one thread, so polls run one after another and never overlap; it is created once and
	 * reused by every resume.
	 */
	private final ScheduledThreadPoolExecutor locationExecutor;
	/**
	 * True while a camera animation started by updateLocation is running; cameraCallback clears
	 * it, and until then later positions do not move the camera.
	 */
	private boolean cameraAnimating;
	/**
	 * Starts true so the camera follows the position; a map gesture sets it false and the centre
	 * button sets it true again.
	 */
	private boolean followPosition = true;
	private ProgressDialog progressDialog;
	@Inject FirebaseHelper eventBus;
	@Inject LocationUploader sensorEvents;
	@Inject TourService recordingService;

	/**
	 * Non-null exactly while a wrong-way dialog is showing, which keeps showWarningDialog from
	 * stacking a second one.
	 */
	private WdwDialog wdwDialog;

	@Inject
	TourService tourEvents;

	/**
	 * Set by startImageCapture before the camera intent starts, and read again in onActivityResult
	 * to collect the picture.
	 */
	private File imageFile = null;

	/**
	 * Only logs when it receives a broadcast.
	 */
	private final android.content.BroadcastReceiver startupReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			LOG.debug("Finished starting up sensors (event)");
		}
	};
	GoogleMap map;

	@Inject
	DeepLinkManager navigation;

	@BindView(R.id.mapView)
	MapView mapView;
	@BindView(R.id.layoutCenterButton)
	LinearLayout layoutCenterButton;
	@BindView(R.id.btnStartAlert)
	ImageButton btnAlert;

	@BindView(R.id.btnStopProtecting)
	ImageButton btnStopProtecting;

	@BindView(R.id.btnPause)
	ImageButton btnPause;

	@BindView(R.id.layoutDeveloperLabels)
	LinearLayout layoutDeveloperLabels;

	@BindView(R.id.lblCrashState)
	TextView lblCrashState;

	@BindView(R.id.lblDrivingState)
	TextView lblDrivingState;

	@BindView(R.id.lblSyncState)
	TextView lblSyncState;

	@BindView(R.id.lblRemoteId)
	TextView lblRemoteId;

	@BindView(R.id.layoutProtectionMessage)
	LinearLayout layoutProtectionMessage;

	@BindView(R.id.txtProtectionMessage)
	TextView txtProtectionMessage;

	@BindView(R.id.txtProtectionDetailMessage)
	TextView txtProtectionDetailMessage;

	@BindView(R.id.layoutProtectionDetailMessage)
	RelativeLayout layoutProtectionDetailMessage;

	@BindView(R.id.ivAlertIcon)
	AppCompatImageView ivAlertIcon;

	@BindView(R.id.contBadGpsSignal)
	RelativeLayout contBadGpsSignal;

	@BindView(R.id.lblGpsSignal)
	TextView lblGpsSignal;

	@BindView(R.id.imgGpsSignal)
	ImageView imgGpsSignal;

	@BindView(R.id.shareFab)
	FloatingActionButton shareFab;

	@BindView(R.id.shareLabelTextView)
	CardView shareLabelLayout;

	@BindView(R.id.imageFab)
	FloatingActionButton imageFab;

	@BindView(R.id.imageLabelTextView)
	CardView imageLableLayout;

	@BindView(R.id.tvAutoPauseTimer)
	TextView tvAutoPauseTimer;

	@BindView(R.id.prgAutoPauseProgress)
	ProgressBar prgAutoPauseProgress;

	@BindView(R.id.layoutAutoPauseTimer)
	RelativeLayout layoutAutoPauseTimer;

	@BindView(R.id.layoutTourActionButtons)
	View bottomActionSheet;

	private BottomSheetBehavior bottomSheetBehavior;

	@Inject
	public RunningCrashSensorFragment() {
		
		// The executor that polls the position once the map is ready (see setupMap).
		locationExecutor = new ScheduledThreadPoolExecutor(1);
		AnalyticsApp.getAppComponent().inject(this);


	}

	/**
	 * The request code 32165 must match the check in onActivityResult, where imageFile is then
	 * read.
	 */
	private void startImageCapture() {

		try {

			imageFile = ImagePicker.createImageFile(getActivity());

		} catch (IOException e) {
			LOG.error("Error on creating image file.",e);
		}
		Intent takePictureIntent = ImagePicker.createCaptureIntent(getActivity(), imageFile);
		startActivityForResult(takePictureIntent, 32165);
	}

	/**
	 * Outside developer mode the labels keep the visibility set in the layout.
	 */
	private void showDeveloperLabels() {
		if(protectionService.isDeveloperMode()){
			layoutDeveloperLabels.setVisibility(View.VISIBLE);
		}
	}

	private void loadAnimations(){
		try{
			AnimationUtils.loadAnimation(getActivity(),R.anim.fab_open);
			AnimationUtils.loadAnimation(getActivity(),R.anim.fab_close);
		}catch(Exception ex){
			LOG.error("Error on get animations!",ex);
		}
	}

	/**
	 * Uses the vector position icon if BitmapUtils can build it, otherwise falls back to the dot
	 * drawable, so the marker always has an icon.
	 */
	private BitmapDescriptor getMarkerIcon() {
		BitmapDescriptor descriptor = BitmapUtils.loadBitmapDescriptor(getContext(), R.drawable.ic_position_24dp);
		return descriptor == null ? BitmapDescriptorFactory.fromResource(R.drawable.dot) : descriptor;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LOG.debug("onDestroy RunningCrashSensorFragment");
		// MapView has to receive the host's lifecycle calls; this one forwards destroy after the
		// fragment's own onDestroy.
		mapView.onDestroy();

	}

	@Override
	public void onPause()
	{
		LOG.debug("pause RunningCrashSensorFragment");

		// Stops the once-a-second location poll so it does not post map updates while the screen
		// is paused.
		cancelLocationFuture();

		// Dismissed and dropped here so the dialog does not outlive the paused screen.
		if(progressDialog!=null)
		{
			progressDialog.dismiss();
			progressDialog=null;
		}

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(startupReceiver);

		mapView.onPause();

		// onPause drops these receivers; onResume registers warningReceiver and dismissReceiver
		// again, and the rest here are removed as well.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(protectionReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(stopReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(stopProtectionReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pauseReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(warningReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);

		// cameraReceiver is only removed when developer mode is on.
		if(protectionService.isDeveloperMode()){
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cameraReceiver);
		}

        super.onPause();
	}

	@Override
	public void onResume()
	{
		LOG.debug("resume RunningCrashSensorFragment");

		// Refreshes the premium service's state first, because refreshProtectionState below reads
		// the protection level, user and phone number from it.
		protectionService.refreshState();

		mapView.onResume();

		// The wrong-way warning service's broadcasts: a warning shows its dialog, the end of the
		// warning dismisses it.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(warningReceiver, new IntentFilter("at.dalvinix.WDWService.wdw"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dismissReceiver, new IntentFilter("at.dalvinix.WDWService.wdw.stopped"));

		try {
			// Initialises the Maps SDK before the map is requested; a failure is only printed, and
			// the map request goes ahead.
			MapsInitializer.initialize(getActivity().getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		trackLine = null;

        // The callback comes later on the main thread; only then does setupMap start the location
        // polling, so no position shows before the map is ready.
        mapView.getMapAsync(new OnMapReadyCallback()
		{
			@Override
			public void onMapReady(GoogleMap googleMap)
			{

				setupMap(googleMap);
			}
		});
		
		refreshProtectionState();

        super.onResume();

	}

	@Override
	public void onStart()
	{
		LOG.debug("start RunningCrashSensorFragment");
		// Sends one screen view per start to the analytics tracker.
		TrackerHelper.sendScreenView(tracker, AnalyticsCategory.RUNNING_CRASH_SENSOR);
		super.onStart();
	}

	@OnClick
	void onCenterPositionClick() {
		LOG.info("User clicked to center position again!");

		//Hide
		ViewAnimations.hide(layoutCenterButton);
		// The camera snaps back on the next location tick, at most a second later, unless a camera
		// animation is still running.
		followPosition = true;

	}

    @OnClick
    void onPauseClick(View view) {
      LOG.info("User clicked to pause protection service.");

	   pauseProtection();
    
    }

	@OnClick
	void onProtectionMessageClick() {
		LOG.info("User clicked protection message to change protection level!");
		showProtectionLevelDialog();
	}

    @OnClick
    void onShareTourClick() {
      LOG.info("User clicked to share tracking link.");

      shareTrackingLink();
	  // Marks the tour as shared in AppSettings after the link has been shared.
	  tourService.setTourShared(true);
    }

  @OnClick
  void onStartAlertClick() {
    LOG.info("User clicked to start emergency alarm.");
  }

  @OnClick
  void onStopProtectingClick() {
      LOG.info("User clicked to stop protection service.");

      // Track stop button clicked
      actionBus.logEvent(AnalyticsParams.STOP_PROTECTION);
      // Logs the analytics event first, then hands the stop to AppSettings.stopProtection.
      stopProtection();
  }

  @OnClick
	void onTakeImageClick(){
      LOG.info("User clicked to take an image.");
	  requestCameraPermission();
	}

	
    /**
     * Stores the map, listens for camera moves and starts the repeating position poll; on each
     * resume it runs again with a fresh map callback.
     */
    public void setupMap(GoogleMap googleMap) {

		LocationManager locManager = (LocationManager)getActivity().getSystemService(
				Context.LOCATION_SERVICE);
		// An empty Criteria sets no requirements, so getBestProvider picks from every enabled
		// provider.
		Criteria crit = new Criteria();

		map = googleMap;

		map.setOnCameraMoveStartedListener(cameraMoveListener);

		updateLocation(null);

		// The last known position of the best enabled provider, every second until onPause cancels
		// it; the next resume schedules it again with the map.
		locationFuture = locationExecutor.scheduleAtFixedRate(() -> {
			// Runs on the executor thread: with no enabled provider, or no last fix, the location
			// is null and updateLocation ignores it.
			String provider = locManager.getBestProvider(crit, true);
			Location location = provider == null ? null : locManager.getLastKnownLocation(provider);
			// getActivity() turns null once the fragment is detached, and that tick is then
			// skipped instead of posting to a missing activity.
			Activity activity = getActivity();
			if (activity != null) {
				// Map objects must only be changed on the main thread, so the update goes through
				// runOnUiThread.
				activity.runOnUiThread(() -> updateLocation(location));
			}
		}, 0, 1, TimeUnit.SECONDS);

	  }

	private void updateMapPadding (Float slideOffset){
		// Bottom padding is the larger of the sheet's visible part and the peek height
		// onCreateView sets; e.g. with an 800 px sheet at offset 0.25 the sheet gives 200 px, so a
		// 435 px peek height wins, while at offset 1.0 the padding is 800 px.
		mapView.setPadding(0, 0, 0,Math.max(Math.round(slideOffset*bottomActionSheet.getHeight()),settingsService.dpToPx(145).intValue()));
	}

	private void showProtectionLevelDialog() {
	}

	GoogleMap.OnCameraMoveStartedListener cameraMoveListener = new GoogleMap.OnCameraMoveStartedListener()
	{

		@Override
		public void onCameraMoveStarted(int reason) {

			// Only a user gesture turns following off; the fragment's own animateCamera calls
			// report a different reason, so they never disable following.
			if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
				LOG.debug( "The user gestured on the map.");

				// Disable following
				followPosition = false;

				//show button to reset position
				if(layoutCenterButton.getVisibility() != View.VISIBLE) {
					ViewAnimations.show(layoutCenterButton);
				}

			} else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
				LOG.debug( "The user tapped something on the map.");
			}

		}
	};

	/**
	 * Clears cameraAnimating both when an animation ends and when it is cancelled, e.g. by a
	 * gesture, so the next position can move the camera again.
	 */
	GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {

		@Override
		public void onFinish() {
			cameraAnimating = false;
		}

		@Override
		public void onCancel() {
			cameraAnimating = false;
		}
	};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		final View rootView = inflater.inflate(R.layout.fragment_running_crashsensor, container, false);
		AppCompatActivity _parentActivity = (AppCompatActivity) getActivity();
		// Hides the support action bar so the map and banner fill the screen.
		ActionBar actionBar = _parentActivity.getSupportActionBar();
		actionBar.hide();

		// The window keeps the screen on for as long as sleep is not allowed in the settings; the
		// flag is only set or cleared here.
		if (tourService.isScreenSleepAllowed()){
			//Clear flag, to allow sleep
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}else{


			LOG.debug("Screen will be active while recording tour!");

			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
        // Binds the @BindView fields; every view field is null until this line, so the bottom
        // sheet and map setup must come after it.
        ButterKnife.bind(this,rootView);

		bottomSheetBehavior = BottomSheetBehavior.from(bottomActionSheet);
		bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
		// The collapsed sheet shows this peek height, which updateMapPadding also uses as the
		// least map padding.
		bottomSheetBehavior.setPeekHeight(settingsService.dpToPx(145).intValue());
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		// Returning true consumes each touch event that reaches the sheet view itself.
		bottomActionSheet.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
        TextView txtDistance = (TextView) rootView.findViewById(R.id.txtDistance);
        TextView txtAvgSpeed = (TextView) rootView.findViewById(R.id.txtAvgSpeed);
        TextView txtTimeSmall = (TextView) rootView.findViewById(R.id.txtTimeSmall);

		// Passes the saved state to MapView, which has to get onCreate before the onResume and
		// getMapAsync calls in onResume.
		mapView.onCreate(savedInstanceState);

		loadAnimations();			
		
		showDeveloperLabels();

		return rootView;
        
    }


	private void applyProtectionColor(int color) {


		// setStatusBarColor only works on Lollipop and later, and only with system-bar backgrounds
		// drawn and translucent status off; older devices colour just the banner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(color);

		}

		layoutProtectionMessage.setBackgroundColor(color);
	}

	/**
	 * Sets banner colour and detail visibility from the level. At the end the detail row is
	 * visible for every level except -1. Level -1 also blinks the banner, level 0 clears the
	 * message text, and a level outside -1 to 4 gets no new colour.
	 */
	private void refreshProtectionState() {

		final int protectionState = protectionService.getProtectionLevel();

		// Hidden first and then set again by the checks below, so the last matching check decides.
		layoutProtectionDetailMessage.setVisibility(View.GONE);

		// Status bar and banner color follow the protection level
		if(protectionState == 4) {
			applyProtectionColor(getResources().getColor(R.color.colorPremiumProtection));

		} else if(protectionState == 3) {
			applyProtectionColor(getResources().getColor(R.color.colorBasicProtection));

		}else if(protectionState == 2) {
			applyProtectionColor(getResources().getColor(R.color.bikerorangedark));
		}else if(protectionState == 1) {
			applyProtectionColor(getResources().getColor(R.color.colorNoProtection));
		}else if(protectionState == -1) {
			applyProtectionColor(getResources().getColor(R.color.colorNoProtection));
			animateProtectionColor();
		} else if(protectionState == 0) {
			applyProtectionColor(getResources().getColor(R.color.colorUnspecifiedProtection));
			txtProtectionMessage.setText("");
		}

		// For levels above 1, the alert icon shows if the user, the phone number or an emergency
		// gateway id of at least four characters is missing; otherwise it is hidden.
		UserModel model = protectionService.getUser();
		String phone = protectionService.getPhoneNumber();


		//Show alert if phone number or emergency gateway id is missing
		if(protectionState>1 && (model == null || phone == null ||phone.trim().equals("") ||
				model.getEmergencyGatewayId() == null || model.getEmergencyGatewayId().length()<4)) {
			layoutProtectionDetailMessage.setVisibility(View.VISIBLE);
			ivAlertIcon.setVisibility(View.VISIBLE);
		} else {
			int activePremiumCount= contactService.getActiveContacts().size();
			int activeCount= contactService.getActiveContacts().size();
			layoutProtectionDetailMessage.setVisibility(View.VISIBLE);
			ivAlertIcon.setVisibility(View.GONE);
		}

		// Level 3 with text-message alerting and no network connection forces the alert icon on,
		// even if the user data is complete.
		ConnectionDetector connectionDetector = ConnectionDetector.getInstance(getActivity().getApplicationContext());
		if(protectionState == 3 && protectionService.usesTextMessages() &&
				!connectionDetector.isConnected()){
			layoutProtectionDetailMessage.setVisibility(View.VISIBLE);
			ivAlertIcon.setVisibility(View.VISIBLE);
		}

		// Level 1 never passes the level-above-1 check, so its icon is switched on here; e.g.
		// level 1 ends with icon and detail row visible.
		if(protectionState == 1) {
			layoutProtectionDetailMessage.setVisibility(View.VISIBLE);
			ivAlertIcon.setVisibility(View.VISIBLE);
		}

		if(protectionState == -1){
			layoutProtectionDetailMessage.setVisibility(View.GONE);
		}else{
			layoutProtectionDetailMessage.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Blinks the banner between white and the no-protection colour while the message texts run the
	 * opposite way.
	 */
	private void animateProtectionColor() {

		int colorTo = getResources().getColor(R.color.white);

		int colorFrom = getResources().getColor(R.color.colorNoProtection);

		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);
		colorAnimation.setDuration(1000L);
		// Ten repeats with REVERSE give eleven one-second passes, about 11 s; the odd count ends
		// on the forward pass, so the background stays on the no-protection colour and the text on
		// white.
		colorAnimation.setRepeatCount(10);
		colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				layoutProtectionMessage.setBackgroundColor((Integer)animator.getAnimatedValue());
			}

		});

		ValueAnimator colorAnimationForground = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
		colorAnimationForground.setDuration(1000L);
		colorAnimationForground.setRepeatCount(10);
		colorAnimationForground.setRepeatMode(ValueAnimator.REVERSE);
		colorAnimationForground.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				txtProtectionMessage.setTextColor((Integer)animator.getAnimatedValue());
				txtProtectionDetailMessage.setTextColor((Integer)animator.getAnimatedValue());
			}

		});


		colorAnimation.start();
		colorAnimationForground.start();
	}

	/**
	 * Keeps the map's bottom padding in step with the sheet as it moves.
	 */
	private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
		@Override
		public void onStateChanged(View bottomSheet, int newState) {
		}

		@Override
		public void onSlide(View bottomSheet, float slideOffset) {

			// Padding is only updated while the behaviour is dragging, settling, expanded or
			// collapsed; any other state leaves it as it is.
			switch (bottomSheetBehavior.getState()) {
				case BottomSheetBehavior.STATE_DRAGGING:
				case BottomSheetBehavior.STATE_SETTLING:
				case BottomSheetBehavior.STATE_EXPANDED:
					updateMapPadding(slideOffset);
					break;
				case BottomSheetBehavior.STATE_COLLAPSED:
					updateMapPadding(slideOffset);
					break;
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String [] permissions, int[] grantResults){
		// Only the first result is looked at and the request code is not checked; both permissions
		// are then read again, so the capture needs both. E.g. storage granted but camera denied
		// passes the first check, fails hasPermissions and does nothing.
		if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			LOG.debug("Permission: "+permissions[0]+ "was "+grantResults[0]);
			boolean granted = ErrorReporter.hasPermissions(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA );
			if(granted){
				startImageCapture();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 32165 is the code used in startImageCapture; ImagePicker reads the picture into the
		// imageFile chosen then.
		if (requestCode == 32165 && resultCode == Activity.RESULT_OK) {
			ImagePicker.getImageFromResult(getActivity(), resultCode, data, imageFile);
		}else if (requestCode == 321){//Back after add new contact
			LOG.debug("onActivityResult after adding emergency contact.");

			// Reached with code 321 whatever the result code, i.e. after ContactPersonsActivity,
			// which showAddContactDialog starts.
			if (contactService.getActiveContacts().size()==0){
				LOG.debug("No emergency contacts active after return from add emergency contact. Don't show taptarget.");
			}else{
				showTapTarget();
			}


		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		if (context instanceof Activity) {
        	Activity a = (Activity) context;
        }
	}


	// Updates the location displayed to user
	private void updateLocation(Location location) 
	{
        // A null location or a map that is not ready yet leaves the map unchanged.
        if(location != null && map != null){
        	LatLng lastPositionLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        	
        	if(positionCircle==null)
        	{
        		CircleOptions circleOptions =   tourMapService.createAccuracyCircleOptions();
			    circleOptions.center(lastPositionLatLng);
			    // Location accuracy and circle radius are both in metres, so the circle shows the
			    // fix's uncertainty.
			    circleOptions.radius(location.getAccuracy());
				positionCircle = map.addCircle(circleOptions);
			}
        	
        	if(markerOptions==null)
        	{
        		
        		markerOptions = new MarkerOptions();
        		markerOptions.position(lastPositionLatLng);
        		markerOptions.icon(getMarkerIcon());

				// Centres the icon on the position instead of pinning its bottom edge there.
				markerOptions.anchor(0.5f, 0.5f);
				positionMarker = map.addMarker(markerOptions);
        		
        	}
			else
			{
				// Every fix after the first moves the existing marker and circle through
				// TourMapService, starting from the marker's current position.
				tourMapService.updatePosition(positionMarker.getPosition(), location, positionMarker, positionCircle, map, trackLine);
			}



			if(followPosition) {


				CameraPosition.Builder builder = CameraPosition.builder();
				builder.target(lastPositionLatLng);
				// Without a bearing the camera turns north-up.
				builder.bearing(location.hasBearing()?location.getBearing():0.0f);
				// Zoom comes from the current speed through TourMapService.
				builder.zoom(tourMapService.getZoomForSpeed(location.getSpeed()));

				CameraPosition cameraPosition = builder.build();
				// At most one camera animation runs at a time; if one lasts longer than the
				// one-second poll, the next ticks update the marker but not the camera.
				if(!cameraAnimating) {
					cameraAnimating = true;
					map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), cameraCallback);
				}

			}
        	
        }
        
	}

	/**
	 * Shows the wrong-way dialog for the given warning type and ignores further warnings while one
	 * is open; exceptions are logged, not thrown.
	 */
	private void showWarningDialog(final WwdStatus warningType) {

		try {

			if(wdwDialog != null) {
				return;
			}

			Bundle bundle = new Bundle();
			// The type goes into the dialog arguments under the same key the broadcast used.
			bundle.putString("at.dalvinix.WDWService.warningType", warningType.name());
			wdwDialog = new WdwDialog();


			wdwDialog.setArguments(bundle);
			// When the dialog closes, the field is cleared so a later warning can open a new one,
			// and the warning service is stopped.
			wdwDialog.setDismissListener(new WdwDialog.DismissListener() {


				@Override
				public void onDismiss() {
					wdwDialog = null;
					wdwEvents.stopWarningService();

				}
			});

			wdwDialog.show(getFragmentManager(), "fragment_wdwDialog");
		}catch(Exception ex){
			LOG.error("Error on displaying wdw dialog!",ex);
		}


	}

    private final BroadcastReceiver protectionReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
      }
    };

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
      }
    };

  private final BroadcastReceiver pauseReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
  };

  private final BroadcastReceiver cameraReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
  };


    /**
     * On any broadcast it offers to add an emergency contact.
     */
    private final BroadcastReceiver stopProtectionReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
        showAddContactDialog();
      }
    };
	
	/**
	 * The warningType extra must hold the exact name of a WwdStatus constant, since valueOf throws
	 * otherwise.
	 */
	private final BroadcastReceiver warningReceiver = new BroadcastReceiver() {

	  @Override
	  public void onReceive(Context context, Intent intent) {
		// show wdw dialog
		WwdStatus warningType = WwdStatus.valueOf(intent.getStringExtra("at.dalvinix.WDWService.warningType"));
		showWarningDialog(warningType);
		  
	  }
	};

	/**
	 * Closes the open warning dialog when the warning ends; with no dialog open the broadcast is
	 * ignored.
	 */
	private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {

	  @Override
	  public void onReceive(Context context, Intent intent) {

		if(wdwDialog ==null){
			return;
		}

		wdwDialog.dismiss();
		wdwDialog = null;
	  }
	};

  /**
   * A positive answer opens ContactPersonsActivity with request code 321, and onActivityResult
   * handles its return.
   */
  private void showAddContactDialog() {

	  try {
		  NoEmergencyContactBottomSheetDialogFragment fragmentDialog = NoEmergencyContactBottomSheetDialogFragment.newInstance(new NoEmergencyContactBottomSheetDialogFragment.Listener() {
			  @Override
			  public void onNegative() {
				  LOG.debug("User doesn't want to add contact after start alarm manually!");
			  }

			  @Override
			  public void onPositive() {
				  LOG.info("User want to add contact after start alarm manually!");
				  // The listener can fire after the fragment has left its activity; then there is
				  // nothing to start the activity from.
				  if(getActivity() == null) {
					  return;
				  }
				  Intent intent = new Intent(getActivity(), ContactPersonsActivity.class);
				  startActivityForResult(intent,321);
			  }
		  } );
		  // Without a fragment manager the dialog is not shown.
		  if(getFragmentManager() != null) {
			  fragmentDialog.show(getFragmentManager(), fragmentDialog.getTag());
		  }
	  }catch(Exception ex){
		  LOG.error("Error on open add contact dialog!",ex);
	  }
	}

	private void shareTrackingLink() {

	}

	private void showTapTarget() {

	}

	private void stopProtection() {
		tourService.stopProtection();
	}

	private void pauseProtection() {
	}


    private void cancelLocationFuture() {
      if(locationFuture != null) {
          // cancel(false) does not interrupt a poll that is already running, so one last update
          // may still be posted to the UI thread.
          locationFuture.cancel(false);
      } else {
          LOG.warn("futureObj was null on pause, but it should have a value.");
      }
    }

	/**
	 * With both permissions already granted the capture starts at once; otherwise they are
	 * requested and onRequestPermissionsResult starts it.
	 */
	private void requestCameraPermission() {

		if(!ErrorReporter.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){

			// Runtime permission requests exist only from Marshmallow on; below it a missing
			// permission leads to no request and no capture.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},112);
			}

		}else{
			startImageCapture();
		}

	}

}
