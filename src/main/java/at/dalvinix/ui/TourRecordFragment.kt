/*
 * Shows a tour being recorded on a map and connects that screen to a bound TourRecordService.
 * onStart binds the service and registers the local broadcast receivers, and onStop undoes both,
 * so mService is null before the connection arrives and after it is lost, and every call on it
 * must tolerate that. Broadcasts from the service feed the view model (tour figures, speed,
 * location, auto-pause) or open and close the wrong-way dialog. View model events flow back as
 * service calls: pause, resume, finish and manual crash alarm. Once the service reports it has
 * started, the running tour is synced, its share URL is shortened and live tracking is started;
 * shareLiveTour gets a remote track id first when one is missing and then broadcasts a share link.
 */
package at.dalvinix.ui

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.dalvinix.R
import at.dalvinix.sensorfile.v1.data.LocationData
import at.dalvinix.services.TourRecordService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import calretor.CrashReason
import app.databinding.FragmentTourRecordBinding
import app.alert.AddContactNowDialogFragment
import app.alert.ValidateNumberDialogFragment
import dialogs.WdwDialog
import app.model3.RecordingState
import app.model3.WwdStatus
import navigation.BaseMapViewModelFragment
import app.util2.HttpHelper
import javax.inject.Inject
import app.live.LiveTrackingService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import settings.LogFileSettings
import app.network.ResourceText
import app.viewmodel.BaseViewModel
import app.viewmodel.TourRecordViewModel
import app.device.WrongWayWarningManager

/**
 * The map fields used below (googleMap, marker, markerOptions, polyline, routePoints, tracking)
 * are declared in BaseMapViewModelFragment, and this class only reads and resets them.
 */
class TourRecordFragment : BaseMapViewModelFragment<TourRecordViewModel>() {
    private lateinit var binding: FragmentTourRecordBinding

    @Inject
    lateinit var wdwService: WrongWayWarningManager
    /**
     * At most one wrong-way dialog exists at a time. Null means none is showing; the dialog's
     * dismiss listener and wdwStoppedReceiver both reset it to null.
     */
    private var wdwDialog: WdwDialog? = null
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Binding is asynchronous, so
     * receivers and view model events can fire while this is still null.
     */
    private var mService: TourRecordService? = null
    /**
     * Guards onStop, because unbindService throws IllegalArgumentException for a connection that
     * is not currently bound.
     */
    private var isBound = false
    private val log: Logger = LoggerFactory.getLogger(TourRecordFragment::class.java)
    /**
     * The screen is kept on during recording unless the application reports a low battery warning,
     * in which case any earlier keep-on flag is cleared.
     */
    private fun updateScreenFlags() {
        if (applicationService.lowBatteryWarning()) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            log.debug("Screen will be active while recording tour!")
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as TourRecordService.LocalBinder
            this@TourRecordFragment.mService = binder.service
            isBound = true

            // A null static instance means no tour is running yet, so the freshly bound service is
            // asked to start itself, which begins a new tour. An already running service is left
            // as it is.
            if (TourRecordService.getInstance() == null) {
                log.debug("Start new tour")
                this@TourRecordFragment.mService?.startSelfService()
            }
        }

        // Android calls this only when the connection is lost unexpectedly, not on unbindService,
        // so onStop resets isBound itself.
        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
            isBound = false
        }
    }

    /**
     * Called from onStart and paired with unregisterReceivers in onStop. LocalBroadcastManager
     * delivers these actions only within this process and on the main thread, so the receivers can
     * touch views and the view model directly.
     */
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(tourRecordStoppedReceiver,
                IntentFilter("at.dalvinix.TourRecordService.stopped")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(tourRecordDataReceiver,
                IntentFilter("at.dalvinix.TourRecordService.update.tourInfo")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(tourRecordLocationReceiver,
                IntentFilter("at.dalvinix.TourRecordService.update.location")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(tourRecordAutoPauseReceiver,
                IntentFilter("at.dalvinix.TourRecordService.autoPause")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(wdwReceiver,
                IntentFilter("at.dalvinix.WDWService.wdw")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(wdwStoppedReceiver,
                IntentFilter("at.dalvinix.WDWService.wdw.stopped")
            )
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(serviceStartupReceiver,
                IntentFilter("at.dalvinix.TourRecordService.startupFinished")
            )
    }

    private val serviceStartupReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                log.debug("Finished starting up tour record service")
                applicationService.startAutoTourResume()

                // The gyro alert is offered only when a service instance exists and it reports no
                // rotation sensor registration; showGyroAlert itself limits this to once per
                // installation's settings.
                if (TourRecordService.getInstance() != null && !mService!!.isRotationRegistered()){
                    showGyroAlert()
                }

                // Startup is the point where the new tour is first pushed to the server, so a
                // remote id exists before the share URL and live tracking are set up.
                if (TourRecordService.getInstance() != null && mService?.getTourOrNull() != null) {
                    log.debug("Sync tour on start ...")
                    syncRunningTour().addOnCompleteListener { task: Task<Unit> ->
                        if (!task.isSuccessful) {
                            log.error("Error on sync tour after start!", task.exception)
                        } else {
                            // The sync completes asynchronously, so the tour may have finished in
                            // the meantime, and the service and tour are checked again before
                            // going on.
                            if (TourRecordService.getInstance() != null && mService?.getTourOrNull() != null) {
                                mService?.let{
                                    mService?.getTourOrNull()!!.let{
                                        val tour = tourService.getTourById(it.id)

                                        // A non-empty remoteId shows that the server accepted the
                                        // tour. Without it there is nothing to build a share link
                                        // from, so shortening and live tracking are skipped.
                                        if (tour != null && !tour.remoteId.isNullOrEmpty()) {
                                            log.debug("Successfully synced tour ${tour.id} on started new tour! RemoteId: ${tour.remoteId} ; SyncState: ${tour.syncState}")
                                            val longUrl =
                                                "https://share.tourlink.example/?id=" + tour.remoteId

                                            urlShortenService.shortenUrl(longUrl)
                                                .addOnSuccessListener {
                                                    log.debug("shorten url for Tour onSuccess")
                                                    if (TourRecordService.getInstance() != null && mService?.getTourOrNull() != null) {
                                                        // The shortener's result is stored only when it
                                                        // differs from the long URL, so an unchanged URL
                                                        // never counts as a short one.
                                                        if (longUrl != it)
                                                            mService?.getTourOrNull()!!.let { tour ->
                                                            tour.shortUrl = it
                                                        }
                                                    }
                                                }

                                            // Live tracking is started right away and does not
                                            // wait for the URL shortening to finish.
                                            mService?.autoStartLiveTracking()
                                        } else {
                                            log.warn("Something went wrong on syncing tour! Don't continue with shortening url.")
                                        }
                                    }
                                }
                            } else {
                                log.debug("There is no running tour anymore! Do not continue with shorten url.")
                            }
                        }
                    }
                }
            }
        }

    private val tourRecordStoppedReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.navigateToTourSummary()
            }
        }

    private val tourRecordDataReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Missing extras fall back to 0, so an empty update shows tour id 0, zero
                // duration, zero distance and zero average speed.
                val tourId =
                    intent.getLongExtra("at.dalvinix.TourRecordService.tour.id", 0)
                val tourDuration =
                    intent.getLongExtra("at.dalvinix.TourRecordService.tour.duration", 0)
                val tourDistance =
                    intent.getFloatExtra("at.dalvinix.TourRecordService.tour.distance", 0f)
                val tourAvgSpeed =
                    intent.getFloatExtra(
                        "at.dalvinix.TourRecordService.tour.avgSpeed",
                        0f
                    )
                // The recording state travels as a Serializable extra and is cast back to
                // RecordingState.
                val recordingState =
                    intent.getSerializableExtra("at.dalvinix.TourRecordService.tour.state") as RecordingState

                viewModel.selectTour(
                    TourRecordService.TourData(
                        tourId,
                        tourDistance,
                        tourDuration,
                        tourAvgSpeed,
                        recordingState
                    )
                )
            }
        }

    private val tourRecordLocationReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The location extra is optional. Without it, neither the speed nor the position
                // in the view model changes.
                intent.getParcelableExtra<Location>(
                    "at.dalvinix.TourRecordService.tour.location"
                )?.let {
                    viewModel.setCurrentSpeed(it.speed)
                    viewModel.onLocationUpdate(it)
                }
            }
        }

    private val tourRecordAutoPauseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The default -1 stands in for a missing remaining time and is passed on
                // unchanged.
                val remainingTime =
                    intent.getIntExtra(
                        "at.dalvinix.TourRecordService.autoPause.remainingTime",
                        -1
                    )
               viewModel.setCurrentIndex(remainingTime)
            }
        }

    private val wdwReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Get extra data included in the Intent
                val warningTypeValue = intent.getStringExtra("at.dalvinix.WDWService.warningType") ?: ""
                // The extra must be the exact name of a WwdStatus constant, since valueOf throws
                // IllegalArgumentException for any other string.
                val warningType = WwdStatus.valueOf(warningTypeValue)
                showWdwDialog(warningType)
            }
        }

    private val wdwStoppedReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // If no dialog is showing there is nothing to dismiss. After dismissing, the field
                // is cleared so the next warning can open a new dialog.
                if (wdwDialog == null) return
                wdwDialog?.dismiss()
                wdwDialog = null
            }
        }

    /**
     * This mirrors registerReceivers receiver for receiver, so no receiver outlives the started
     * state of the fragment.
     */
    private fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(tourRecordStoppedReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(tourRecordDataReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(tourRecordLocationReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(tourRecordAutoPauseReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(wdwReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(wdwStoppedReceiver)
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(serviceStartupReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        // Inflate the layout using DataBindingUtil
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_record, container, false)
        val view = binding.root

        // The view model is scoped to the activity, so it outlives this view and is shared with
        // other fragments of the same activity that use the same factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TourRecordViewModel::class.java]

        // Set the lifecycle owner and bind the viewModel to the layout
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // mapView must be assigned before onResume, which asks the same map for getMapAsync.
        mapView = binding.map.map

        // The screen flags, permission states and observers are all set up for each new view,
        // after the binding and view model exist.
        updateScreenFlags()
        updatePermissionStates()
        observeViewModel()

        log.debug(viewModel.toString())

        return view
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.startRequest.observe(viewLifecycleOwner) { startAlarm ->
            log.info("Start alarm event received with $startAlarm")
            if (startAlarm == true) {
                // A manual alarm sends the last known position, or 0.0 for a coordinate when none
                // is known, and 0f speed when the speed is unknown. LocationData takes longitude
                // before latitude; for example, a position at 48.2 N 16.3 E is passed as 16.3,
                // 48.2.
                mService?.onCrashDetected(
                    LocationData(
                        System.currentTimeMillis(),
                        viewModel.currentPositionLive.value?.longitude ?: 0.0,
                        viewModel.currentPositionLive.value?.latitude ?: 0.0,
                        viewModel.currentSpeed.value ?: 0f,
                        0f
                    ),
                    CrashReason.MANUAL
                )
            }
        }

        // The add event pauses the running tour, and resume and stop map to resumeTour and
        // finishTour. Each does nothing while the service is not bound.
        viewModel.addEvent.observe(viewLifecycleOwner) {
            mService?.pauseTour()
        }
        viewModel.resumeEvent.observe(viewLifecycleOwner) {
            mService?.resumeTour()
        }

        viewModel.stopEvent.observe(viewLifecycleOwner) {
            mService?.finishTour()
        }

        viewModel.noContactsEvent.observe(viewLifecycleOwner) {
            log.debug("No contact warning event received!")
            showAddContactDialog()
        }

        viewModel.safetyMissingEvent.observe(viewLifecycleOwner) {
            log.debug("Number not validated event received!")
            showVerifyNumberDialog()
        }

        // Zoom changes are passed to updateDistance and bearing changes to updateSpeed, and null
        // values are ignored.
        viewModel.mapZoom.observe(viewLifecycleOwner) {
           it?.let {
               updateDistance(it)
           }
        }
        viewModel.bearing.observe(viewLifecycleOwner) {
            it?.let{
                updateSpeed(it)
            }
        }
    }

    private fun showGyroAlert(){
        // The flag lives in LogFileSettings, so the alert appears at most once for as long as
        // those settings persist.
        val settings = LogFileSettings.getInstance(context)

        if ( !settings.isGyroAlertShown)
        {
            val builder = MaterialAlertDialogBuilder(requireContext()).create()
            builder.setTitle(getString(R.string.general_attention))
            builder.setCancelable(false)
            builder.setMessage(getString(R.string.alert_nogyrofound))

            builder.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.general_ok), { dialog, which ->
                dialog.dismiss()
            })

            // Show the dialog
            builder.show()

            // The flag is saved as soon as the dialog is shown, not when OK is tapped, so closing
            // the app while the dialog is open still counts it as shown.
            settings.isGyroAlertShown = true
            LogFileSettings.save(requireActivity(), settings)
        }
    }

    private fun showAddContactDialog() {
        // DialogFragment.show throws IllegalStateException once the fragment manager has saved its
        // state, and the try block logs such failures instead of crashing.
        try {
            val dialog: DialogFragment = AddContactNowDialogFragment.newInstance(
                object : AddContactNowDialogFragment.AddContactNowListener {
                    override fun onNotNow() {
                        log.debug("User doesn't want to add contact after start alarm manually!")
                    }

                    override fun onAddContact() {
                        log.info("User want to add contact after start alarm manually!")
                        viewModel.navigateToTourList()
                    }
                }
            )
            // Only the add choice leads anywhere, to the tour list; "not now" only logs.
            dialog.show(parentFragmentManager, dialog.tag)
        } catch (e: Exception) {
            log.error("Error on open add contact dialog!", e)
        }
    }

    private fun showVerifyNumberDialog() {
        try {
            val dialog: DialogFragment = ValidateNumberDialogFragment.newInstance(
                object : ValidateNumberDialogFragment.ValidateNumberListener {
                    override fun onNotNow() {
                        log.debug("User doesn't want to verify number after start alarm manually!")
                    }

                    override fun onVerifyNumber() {
                        log.info("User want to verify number after start alarm manually!")
                        // Only the verify choice leads anywhere, to the tour detail screen; "not
                        // now" only logs.
                        viewModel.navigateToTourDetail()
                    }
                }
            )
            dialog.show(parentFragmentManager, dialog.tag)
        } catch (e: Exception) {
            log.error("Error on open verify number dialog!", e)
        }
    }


    private fun showWdwDialog(warningType: WwdStatus) {
        try {
            // Further warnings that arrive while a dialog is open are ignored, and the first
            // warning type stays on screen.
            if (wdwDialog == null) {
                val bundle = Bundle()
                // The warning type goes into the fragment arguments, which the framework keeps
                // when it recreates the dialog.
                bundle.putString("at.dalvinix.WDWService.warningType", warningType.name)
                wdwDialog = WdwDialog()
                wdwDialog!!.arguments = bundle
                wdwDialog?.setDismissListener(object : WdwDialog.DismissListener {
                    // Closing the dialog clears the field and stops the warning service, so the
                    // next broadcast can open a fresh dialog.
                    override fun onDismiss() {
                        wdwDialog = null
                        wdwService.stopWarningService()
                    }
                })
                wdwDialog?.show(parentFragmentManager, "fragment_wdwDialog")
            }
        } catch (e: Exception) {
            log.error("Error on displaying wdw dialog!", e)
        }
    }

    private fun syncRunningTour(): Task<Unit> {
        // The tour is saved locally before it is read, so the server receives the latest state.
        mService?.saveTour()
        val tour = mService?.getTourOrNull()

        // addOnSuccessListener and addOnFailureListener return the same task, so the caller gets
        // the saveToServer task itself and can attach its own completion listener.
        return tourSyncService.saveToServer(tour)
            .addOnSuccessListener {
                log.debug("Successfully synced running tour.")
            }
            .addOnFailureListener { e ->
                log.error("TourSync of running tour failed!" + e.message)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapService.stopUpdates()
        // Resetting the marker, polyline and options to null makes onLocationUpdate rebuild them
        // on the new map after the view is recreated.
        tracking = false;
        marker?.remove()
        polyline?.remove()
        markerOptions = null
        marker = null
        polyline = null
        googleMap = null
    }

    /*
        Create a new image from the bitmap and save it to local storage, then insert it into
        the currently running tour (if there is one).
     */
    override fun addImageToTour(bitmap: Bitmap) {
        try {
            if (TourRecordService.getInstance() == null && mService?.getTourOrNull() != null) {
                log.warn("Can't add picture to tour. There is no tour running!")
                return
            }
            // A picture is added only while the service holds a tour; with no tour, the bitmap is
            // discarded without error.
            val tour = mService?.getTourOrNull()

            if (tour != null) {
                val image = imageService.createImageFromBitmap(bitmap)
                val newImage = imageService.saveImage(image)
                tour.images.add(newImage)

                // Once the image has been uploaded, the tour is synced again, but only if it is
                // still running, so the server copy of the tour includes the new image.
                imageSyncService.saveToServer(newImage)
                    .addOnSuccessListener {
                        if (TourRecordService.getInstance() != null && mService?.getTourOrNull() != null) {
                            tourSyncService.saveToServer(mService?.getTourOrNull())
                        }
                    }
            }

        } catch (e: Exception) {
            log.error("Failed to add image to tour!", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // getMapAsync answers through onMapReady. It is requested only when the map is not ready
        // yet, so resuming with a loaded map does not trigger a second callback.
        if (!isMapReady()) {
            binding.map.map.getMapAsync(this)
        }
    }
    override fun onStart() {
        super.onStart()

        // BIND_AUTO_CREATE creates the service when needed. Its instance reaches this fragment
        // only later, in onServiceConnected.
        val intent = Intent(context, TourRecordService::class.java)
        requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        registerReceivers()
    }

    override fun onStop() {
        super.onStop()

        // Receivers are unregistered even when no binding exists, because registerReceivers runs
        // on every onStart.
        if (isBound) {
            requireActivity().unbindService(serviceConnection)
            isBound = false
        }
        unregisterReceivers()
    }

    override fun onLocationUpdate(location: LatLng) {
        if (isMapReady()) {

            if (TourRecordService.getInstance() != null) {

                // On the first update the whole route is loaded from the service and drawn, and
                // later updates append one point each. For example, a route of 3 points gives a
                // polyline of 3 points, and the next update makes it 4; the location passed to
                // that first call is not added.
                if (polyline == null) {
                    routePoints = TourRecordService.getInstance()?.getRoutePoints()?.toMutableList()
                        ?: mutableListOf()
                    polyline = googleMap?.addPolyline(polylineOptions.addAll(routePoints))
                }
                else{
                    routePoints.add(location)
                    polyline!!.points = routePoints
                }
            }

            // The options are built once, at the first location, and later calls only move the
            // existing marker.
            if(markerOptions == null) {
                markerOptions = MarkerOptions()
                    .position(location)
                    .icon(markerIcon)
                    .anchor(0.5f, 0.5f)
            }

            if (this@TourRecordFragment.marker == null) {
                marker = googleMap?.addMarker(markerOptions!!)
            } else {
                marker?.position = location
            }
        } else {
            log.debug("Map isn't initialized yet!")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        try {

            (viewModel.currentPositionLive.value
                ?: TourRecordService.getInstance()?.getRoutePoints()?.last())
             ?.let {
                onLocationUpdate(
                    LatLng(
                        it.latitude, it.longitude
                    )
                )
            }
        }
        catch (e: Exception) {
            log.error("Error onMapReady! ", e)
        }
    }

    override fun shareLiveTour() {

        // Without a service instance there is no tour to share, so the loading state is cleared
        // and the method returns.
        if(TourRecordService.getInstance() == null) {
            log.warn("SensorService was not initialized.")
            viewModel.setLoading(false)
            return
        }

        val streamer = mService?.getRouteTrackerOrNull()

        // If no valid remote id exists yet, the tour is saved and live tracking is started. The
        // link is shared only from the callback, once a track id has arrived.
        if (streamer != null && mService?.hasValidRemoteId() == false) {
            log.debug("saving tour according to sharing live tour...")
            this@TourRecordFragment.mService?.saveTour()
            val tour = this@TourRecordFragment.mService?.getTourOrNull()

            streamer.startLiveTracking(tour){trackId ->
                mService?.setRemoteTrackId(trackId)

                // The callback may run after recording has stopped or without a usable id. Both
                // cases clear the loading state, and the second also shows a failure snackbar.
                if (TourRecordService.getInstance() == null) {
                    log.warn("Sensor service was stopped.")
                    viewModel.setLoading(false)
                    return@startLiveTracking
                }

                if (mService?.hasValidRemoteId() == false) {
                    log.warn("Didn't get a valid trackId.")
                    viewModel.setLoading(false)
                    viewModel.showSnackbar(
                        BaseViewModel.SnackBarMessage(
                            ResourceText(R.string.alert_sharetourfailed_message),
                            null,
                            0
                        )
                    )
                    return@startLiveTracking
                }
                shareTourLink(streamer)
            }
        } else if (streamer != null){ // send Tracking link
            shareTourLink(streamer)
        }
        else{
            log.error("Have not valid tracking id")
            viewModel.setLoading(false)
        }
    }

    private fun shareTourLink(streamer: LiveTrackingService) {
        // isAdded is false once the fragment is detached, and this callback can arrive after that,
        // so nothing is broadcast then.
        if (!this@TourRecordFragment.isAdded) {
            log.warn("Fragment is not added to an activity.")
            return
        }

        try {
            if (mService?.hasValidRemoteId() != true) return

            val tour = mService?.getTourOrNull() ?: return

            val link = streamer.buildShareUrl(mService?.trackId())

            // When no short URL is stored, shortening is only requested and the long link is
            // broadcast at once. The short URL, once stored, is used by the next share.
            if (tour.shortUrl.isNullOrEmpty()) {
                urlShortenService.shortenUrl(link)
                    .addOnCompleteListener {
                        if (it.isSuccessful && it.result != link)
                            mService?.getTourOrNull()?.let {tour ->
                                tour.shortUrl = it.result
                            }
                    }
                broadcastTourLink(tour, link)
            } else {
                // A stored short URL is shared directly and no new shortening request is made.
                broadcastTourLink(tour, tour.shortUrl!!)
            }
        } catch (e: Exception) {
            log.error("Error on sending TrackingLink Intent", e)
            HttpHelper.sendException(this.tracker, e)
        }
    }

    companion object
}
