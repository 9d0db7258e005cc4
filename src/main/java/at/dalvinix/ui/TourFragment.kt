package at.dalvinix.ui

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import at.dalvinix.R
import at.dalvinix.dal.sync.RecordSyncState
import at.dalvinix.dal.sync.UrlShortenService
import at.dalvinix.model.BikeModel
import at.dalvinix.model.TrackerDeviceGeofenceModel
import at.dalvinix.model.TrackerDeviceModel
import at.dalvinix.services.TourRecordService

import app.adapter.TourPreviewAdapter
import app.adapter.TrackerMarkerAdapter
import app.databinding.FragmentTourBinding
import discount.ReceiverTarget2
import app.navigation.TourFragmentArgs
import app.service.TourService
import app.service.TrackerDeviceService
import util.BitmapUtils
import app.viewmodel.DashboardViewModel as TourViewModel

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.ArrayList

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Tour tab: map with the user's position, tracker markers and geofence circles
class TourFragment : BaseMapFragment<TourViewModel>() {

    // Tag data for tracker markers
    data class TrackerDeviceInfoData(
        val id: Long?,
        val bike: BikeModel?,
        val statusTimestamp: Long?,
        val ignitionOn: Boolean?,
        val bikeBatteryVoltage: Int?,
        val trackerAddress: String,
        val latitude: Double?,
        val longitude: Double?,
        val syncState: RecordSyncState?,
        val syncTimestamp: Long?,
        val currentTourId: String?
    )

    @Inject
    lateinit var syncManager: TourService

    @Inject
    lateinit var trackerDeviceService: TrackerDeviceService

    @Inject
    lateinit var syncManager2: UrlShortenService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Binding for view and gmaps
    private lateinit var binding: FragmentTourBinding
    private var positionMarker: Marker? = null
    private var positionMarkerOptions: MarkerOptions? = null
    private var trackerMarkerOptions: MarkerOptions? = null
    private val logger: Logger = LoggerFactory.getLogger(TourFragment::class.java)
    private var trackerMarkers: MutableList<Marker> = ArrayList()
    private var geofenceCircles: MutableList<Circle> = ArrayList()
    private var pulseOverlays: MutableList<GroundOverlay> = ArrayList()
    private var pulseAnimators: MutableList<ValueAnimator> = ArrayList()

    /**
     * A value of 0 means there is no pending tour. It is filled from the navigation arguments in
     * onCreate and reset after one use in onViewCreated.
     */
    private var pendingTrackerId: Long = 0L

    val args: TourFragmentArgs by navArgs()

    // Discount dialog
    private var discountDialog: ReceiverTarget2? = null

    // Refreshes the tours in the view model when a tour update is broadcast
    private val tourUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This runs on each local broadcast with the tour updated action, as registered in
            // registerTourReceiver.
            viewModel.refreshTours()
        }
    }

    // Inflates the map view, or redirects to the running tour recording when the
    // record service is still alive
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Skip if service is still running! prevent re-add view and starting tour on backstack click
        if (TourRecordService.getInstance() == null) {
            // Binding view
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_tour,
                container,
                false
            )
            val fab = binding.root
            // The ViewModel is scoped to the activity, not the fragment, so other fragments in the
            // same activity get the same instance and its state survives this view being
            // recreated.
            val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TourViewModel::class.java]
            this.viewModel = viewModel

            // Set the binding variables
            binding.setLifecycleOwner(this)
            binding.setViewModel(viewModel)

            // Set the map
            map = binding.map.map

            // Update permission state and show texts
            updatePermissionStates()

            // Start observing data
            observeViewModel()

            // Return the root view
            return fab
        } else {
            // If instance is still existing go back to record fragment
            findNavController().navigate(
                R.id.navigation_tour_record_fragment,
                null,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.main_graph, true)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
            )
            // Returning null means there is no view, so the framework does not call onViewCreated
            // and the binding stays uninitialised on this path. Anything that touches the binding
            // must not run when the record service instance exists.
            return null
        }
    }

    // Subscribes to ViewModel LiveData and forwards the values to the handler functions below
    override fun observeViewModel() {
        super.observeViewModel()

        // Subscribe to view model updates
        viewModel.getCameraZoom().observe(viewLifecycleOwner) { value ->
            onZoomChanged(this, value)
        }
        viewModel.getLastKnownLocation().observe(viewLifecycleOwner) { location ->
            onPositionUpdated(this, location)
        }
        viewModel.getTrackerDevices().observe(viewLifecycleOwner) { list ->
            onTrackerListUpdated(this, list)
        }
        viewModel.getPendingPermissionEvent().observe(viewLifecycleOwner) { show ->
            onDiscountEvent(this, show)
        }
        viewModel.appSettingsIntents
            .observe(viewLifecycleOwner) { intent ->
                onIntentEvent(this, intent)
            }
        viewModel.unitEvents.observe(viewLifecycleOwner) { show ->
            onShowLocationDialogEvent(this, show)
        }
    }

    // Updates position marker on the map. Creates the marker on first call (using a position
    // icon), otherwise just moves it. Re-centers the camera whenever auto-centering is active
    private fun updatePositionMarker(location: com.google.android.gms.maps.model.LatLng) {
        if (!isMapReady())
            return

        // The options are built once, at the first location. Later fixes only move the existing
        // marker with setPosition.
        if (positionMarkerOptions == null) {
            positionMarkerOptions = MarkerOptions()
                .position(location)
                .icon(createPositionIcon())
                .anchor(0.5f, 0.5f)
        }

        // Add marker if needed otherwise update current marker
        if (positionMarker == null)
            // addMarker returns null when there is no map. The next call then tries to add the
            // marker again instead of moving it.
            positionMarker = googleMap?.addMarker(positionMarkerOptions)
        else
            positionMarker?.setPosition(location)

        // The camera is refitted on every position fix only while auto-centering is on.
        if (viewModel.getCentered().value == true)
            centerMap(false)
    }

    // Creates the position icon
    private fun createPositionIcon(): BitmapDescriptor {
        // If the vector icon cannot be loaded, the bitmap resource is used instead, so the marker
        // always has an icon.
        return BitmapUtils.loadBitmapDescriptor(context,
            R.drawable.ic_position_24dp
        ) ?: BitmapDescriptorFactory.fromResource(
            R.drawable.dot
        )
    }

    // Removes tracker markers, geofence circles and pulse overlays and stops the pulse animations
    private fun clearTrackerOverlays() {
        for (animator in pulseAnimators)
            animator.cancel()
        pulseAnimators.clear()
        for (overlay in pulseOverlays)
            overlay.remove()
        pulseOverlays.clear()
        for (marker in trackerMarkers)
            marker.remove()
        trackerMarkers.clear()
        for (circle in geofenceCircles)
            circle.remove()
        geofenceCircles.clear()
    }

    // Update markers for all trackers
    private fun updateTrackerMarkers(trackerDevices: List<TrackerDeviceModel>) {
        if (!isMapReady())
            return

        // Remove the items drawn by the previous update
        clearTrackerOverlays()

        // Update each tracker device
        for (trackerDevice in trackerDevices) {
            // Set marker options
            trackerMarkerOptions = MarkerOptions()
                .position(
                    LatLng(
                        trackerDevice.latitude ?: 0.0,
                        trackerDevice.longitude ?: 0.0
                    )
                )
                .icon(trackerDeviceService.createMarkerIcon(requireActivity(), trackerDevice))

            // Add marker to map
            var currentMarker: Marker? = googleMap?.addMarker(trackerMarkerOptions)

            // Add tracker tag for data access
            if (currentMarker != null) {
                // The tag stores a snapshot of the tracker at the time of this update. The click
                // listener reads only this data, not the live model.
                val markerData = TrackerDeviceInfoData(
                    trackerDevice.id,
                    trackerDevice.bike,
                    trackerDevice.statusTimestamp,
                    trackerDevice.ignitionOn,
                    trackerDevice.bikeBatteryVoltage,
                    trackerDeviceService.getAddress(trackerDevice),
                    trackerDevice.latitude,
                    trackerDevice.longitude,
                    trackerDevice.syncState,
                    trackerDevice.syncTimestamp,
                    trackerDevice.currentTourId
                )
                currentMarker.setTag(markerData)

                // Store per tracker
                trackerMarkers.add(currentMarker)

                // Set geofence if not null
                drawGeofence(trackerDevice.geofence)

                // Draw pulsing circle for active tracker devices
                val tourId = trackerDevice.currentTourId
                // The pulse overlay is drawn only for trackers with a non-empty currentTourId,
                // which marks them as being on an active tour.
                if (!tourId.isNullOrEmpty()) {
                    // Create the pulse overlay
                    val pulseOptions = GroundOverlayOptions()
                        .position(
                            LatLng(
                                trackerDevice.latitude ?: 0.0,
                                trackerDevice.longitude ?: 0.0
                            ), 10F
                        )
                        .image(
                            BitmapUtils.loadBitmapDescriptor(
                                context,
                                R.drawable.ic_position_circle
                            )
                        )
                    val pulseCircle = googleMap?.addGroundOverlay(pulseOptions)
                    if (pulseCircle != null)
                        pulseOverlays.add(pulseCircle)

                    // Animate the pulse
                    Handler().postDelayed({ animatePulse(pulseCircle) }, 0)
                }
            }

            // Evaluate if tracker device need to add to marker list
            updateTrackerVisibility(trackerDevice)
        }
    }

    // Draw impulse circle for tracker position
    private fun animatePulse(circle: GroundOverlay?) {
        // The value runs from 0 to 1 over 2000 ms linearly and repeats indefinitely. It is
        // cancelled on the next tracker update or when the view is destroyed.
        val animation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            setEvaluator(FloatEvaluator())
            interpolator = LinearInterpolator()
            addUpdateListener { updatePulse(circle, it) }
        }
        animation.start()
        pulseAnimators.add(animation)
    }

    // Update pulse state
    private fun updatePulse(circle: GroundOverlay?, va: ValueAnimator) {
        // The animated value is scaled by 10 for the first call. For example, at 0.5 the first
        // call gets 5 and the second gets 0.5.
        val value = va.animatedValue as Float
        circle?.setDimensions(10 * value)
        circle?.setTransparency(value)
    }

    // Draw geofence circle when set
    private fun drawGeofence(geofence: TrackerDeviceGeofenceModel?) {
        // A null geofence draws nothing. Any exception while adding the circle is logged and the
        // tracker loop continues.
        if (geofence != null) {
            try {
                val center = LatLng(geofence.lat ?: 0.0, geofence.lon ?: 0.0)
                val radius = geofence.radius

                // Show new geofence circle
                val circle = googleMap?.addCircle(
                    radius?.let { trackerDeviceService.createGeofenceCircle(center, it.toDouble()) }
                )

                // Store circle object
                if (circle != null)
                    // Circles are kept so that onMapReady can remove them from the map.
                    geofenceCircles.add(circle)
            } catch (exception: Exception) {
                logger.error("Error on set active geofence circle for tracker!", exception)
            }
        }
    }

    // Updates the selected tracker list depending on whether the tracker is inside the
    // visible map region
    private fun updateTrackerVisibility(trackerDevice: TrackerDeviceModel) {
        // Get map projection
        val projection: com.google.android.gms.maps.Projection? =
            googleMap?.projection
        val visibleRegion: com.google.android.gms.maps.model.VisibleRegion? =
            projection?.visibleRegion

        // Check if tracker device not in current visible region
        val containsTracker: Boolean? = visibleRegion?.latLngBounds?.contains(
            LatLng(
                trackerDevice.latitude ?: 0.0,
                trackerDevice.longitude ?: 0.0
            )
        )
        // containsTracker is null when the map or its projection is unavailable. In that case
        // neither this branch nor the next one runs, and the selected list stays unchanged.
        if (containsTracker == false) {
            // Only search if we have list
            val trackerExistInList: TrackerDeviceModel? = viewModel.getSelectedTrackerDevices()
                .value?.firstOrNull {
                    // Entries are compared by imei, not by id or object identity.
                    it.imei == trackerDevice.imei
                }

            // Check
            if (trackerExistInList == null) {
                logger.debug("Tracker " + trackerDevice.imei + " is not in visible region!")
                // The selected list holds the trackers outside the visible region. A tracker
                // leaving the view is added once, matched by imei, so it is not duplicated.
                viewModel.addTrackerDevice(trackerDevice)
                return
            }
        }

        // Check if tracker device in current visible region
        val containsTracker2: Boolean? = visibleRegion?.latLngBounds?.contains(
            com.google.android.gms.maps.model.LatLng(
                trackerDevice.latitude ?: 0.0,
                trackerDevice.longitude ?: 0.0
            )
        )
        if (containsTracker2 == true) {
            // Only search if we have list
            val trackerExistInList: TrackerDeviceModel? = viewModel.getSelectedTrackerDevices()
                .value?.firstOrNull {
                    it.imei == trackerDevice.imei
                }

            // Check
            if (trackerExistInList != null) {
                logger.debug("Tracker " + trackerDevice.imei + " is in visible region!")
                // A tracker that is back inside the visible region is dropped from the selected
                // list, again matched by imei.
                viewModel.removeTrackerDevice(trackerDevice)
            }
        }
    }

    companion object

    // Zoom to the current position of a tracker device
    private fun zoomToTracker(id: Long) {
        logger.info("User wants to zoom to tracker position.")

        // Get tracker device
        val trackerDevice =
            viewModel.getSelectedTrackerDevices().value
                ?.firstOrNull { it.id == id }

        // Calculate bounds
        val boundsBuilder = LatLngBounds.Builder()
            .include(LatLng(trackerDevice?.latitude ?: 0.0, trackerDevice?.longitude ?: 0.0))

        // Zoom
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                200
            )
        )
    }

    // Handles the results of the permission requests
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Exceptions from permission handling are logged and swallowed. A failed action is
        // reported only in the log.
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)

            // Handle result from code
            when (requestCode) {
                // Handle permission result and start tour
                2113 -> {
                    // Update status info
                    updatePermissionStates()

                    // Run actual action
                    if (viewModel.areAllPermissionsGranted(2116)) {
                        // Start tour if evaluation of permissions is fine
                        viewModel.startTour()
                    } else {
                        logger.warn("User declined one or more permissions to start tour.")

                        // Options for user with denied special permission to set in settings
                        for (permission: String in permissions) {
                            // shouldShowRequestPermissionRationale returns false when the system
                            // will not ask again, so the only way left is the settings dialog. The
                            // break shows that dialog at most once, however many permissions were
                            // denied.
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                viewModel.showPermissionSettingsDialog()
                                break
                            }
                        }
                    }
                }

                // Handle permission result for location initialization
                2116 -> {
                    // Update status info
                    updatePermissionStates()

                    // Run actual action
                    if (viewModel.areAllPermissionsGranted(2116)) {
                        // The location is fetched only after the permissions for this request are
                        // granted. The callback tells the ViewModel that the screen is visible.
                        viewModel.updateLastKnownLocation()
                            .addOnSuccessListener { location ->
                                onLocationFixed(this, location)
                            }
                    } else
                        logger.warn("User declined one or more permissions to get position.")
                }

                // Handle permission result and start tour
                2118 -> {
                    // Update status info
                    updatePermissionStates()

                    // Run actual action
                    if (viewModel.areAllPermissionsGranted(2118)) {
                        // Start tour if evaluation of permissions is fine
                        viewModel.startTour()
                    } else {
                        logger.warn("User declined one or more permissions to start tour.")

                        // Options for user with denied special permission to set in settings
                        for (permission: String in permissions) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                viewModel.showPermissionSettingsDialog()
                                break
                            }
                        }
                    }
                }

                // Handle permission result and start tour
                2119 -> {
                    // Update status info
                    updatePermissionStates()

                    // Run actual action
                    if (viewModel.areAllPermissionsGranted(2119)) {
                        // Start tour if evaluation of permissions is fine
                        viewModel.startTour()
                    } else {
                        logger.warn("User declined one or more permissions to start tour.")

                        // Options for user with denied special permission to set in settings
                        for (permission: String in permissions) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                viewModel.showPermissionSettingsDialog()
                                break
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            logger.error(
                "Error onRequestPermissionsResult! Can't start action due to error on permission request.",
                exception
            )
        }
    }

    /**
     * The activity is notified on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        (activity as NavigationActivity).checkLegalConsent()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered in onStart and unregistered in onStop, so it is active only
        // while the fragment is started. Tour updates broadcast while stopped are not received.
        registerTourReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterTourReceiver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for (animator in pulseAnimators)
            animator.cancel()
        pulseAnimators.clear()
    }

    // Sets up the fragment once the view hierarchy is ready (called by the framework after onCreateView).
    // If launched with a tourId argument, opens the tour detail immediately; otherwise creates the
    // tour adapter, wires tracker selection to zoomToTracker, and kicks off initial data syncs
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open pending tour detail from the navigation arguments
        if (pendingTrackerId > 0) {
            // Opening the detail consumes the argument. Resetting it to 0 keeps the detail from
            // opening again when the view is recreated, for example on back navigation.
            viewModel.openTourDetail(pendingTrackerId)
            pendingTrackerId = 0L
        } else {
            // Set adapter for recyclerview.
            binding.includedFooter.recyclerView.setAdapter(
                TourPreviewAdapter(
                    object : (Long) -> Unit {
                        override fun invoke(trackerId: Long) {
                            viewModel.openTourDetail(trackerId)
                        }
                    }
                )
            )
            // Tapping an entry in the tracker list zooms the map to that tracker rather than
            // opening it.
            binding.listView.setAdapter(
                TrackerMarkerAdapter(object : (Long) -> Unit {
                    override fun invoke(trackerId: Long) = zoomToTracker(trackerId)
                })
            )

            // Sync tracker list
            viewModel.syncTrackerDevices()

            // Refresh tours
            viewModel.refreshTours()
        }

        // Check safety profile
        viewModel.loadSafetyProfile()

        // Refresh tracker position
        viewModel.refreshLocation()
    }

    // Fits the camera to all tracker markers plus the user's last known position.
    // No-op if the map isn't ready or no location fix is available
    override fun centerMap(centerWithMovement: Boolean) {
        // Any failure while centring is logged and swallowed, so a bad bounds value never crashes
        // the fragment.
        try {
            // Check if ready
            if (!isMapReady() || viewModel.getLastKnownLocation().value == null)
                return

            // Create bounds from all marker
            val bounds = LatLngBounds.Builder()

            // Add tracker position
            for (markerTemp in trackerMarkers)
                bounds.include(markerTemp.position)

            // Add user position
            if (viewModel.getLastKnownLocation().value != null)
                bounds.include(
                    LatLng(
                        viewModel.getLastKnownLocation()
                            .value?.latitude ?: 0.0,
                        viewModel.getLastKnownLocation()
                            .value?.longitude ?: 0.0
                    )
                )

            // Build
            val computedBounds = bounds.build()

            // Height of view
            val height = resources.getDisplayMetrics().heightPixels

            // Width of view
            val width = resources.getDisplayMetrics().widthPixels

            // Padding in px
            val padding = (width * 0.12).toInt() // offset from edges of the map 12% of screen

            // Stop if there is no map
            if (googleMap == null) return

            // Prepare update
            val cu = CameraUpdateFactory.newLatLngBounds(computedBounds, width, height, padding)

            // Update position
            if (centerWithMovement)
                // centerWithMovement selects which of the two camera calls is used.
                // updatePositionMarker passes false.
                googleMap?.animateCamera(cu)
            else
                googleMap?.moveCamera(cu)

        } catch (exception: Exception) {
            // Log error
            logger.error("Error on centering map.", exception)
        }
    }

    // Starts the tour when returning from the location settings with location enabled
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1233 matches the request code used in openLocationSettings. The result code is ignored;
        // location is re-checked instead, because the settings screen does not report a result.
        if (requestCode == 1233 && viewModel.isLocationEnabled()) {
            viewModel.startTour()
        }
    }

    // Read the tour id from the navigation arguments
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the argument in onCreate, which runs once per fragment instance, before
        // onCreateView and onViewCreated, where it is used.
        pendingTrackerId = args.id
    }

    // Map is ready to add markers and receive events.
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        // Get last known position
        val lastLocation = viewModel.getLastKnownLocation().value

        // Reset tracker related stuff
        positionMarker?.remove()
        // The markers are removed from the map before the lists are cleared. Clearing the lists
        // alone would leave orphaned markers and circles drawn on a new map instance.
        positionMarker = null
        for (tracker in trackerMarkers)
            tracker.remove()
        trackerMarkers.clear()
        for (geofence in geofenceCircles)
            geofence.remove()
        geofenceCircles.clear()

        // Update tracker markers when trackers are present
        if (!viewModel.getTrackerDevices().value.isNullOrEmpty()) {
            // The markers were cleared just above, so they are redrawn here from the current
            // tracker list.
            updateTrackerMarkers(trackerDevices = viewModel.getTrackerDevices()
                .value ?: ArrayList())
        }

        // Set marker when user position already available
        if (lastLocation != null)
            updatePositionMarker(LatLng(lastLocation.latitude, lastLocation.longitude))

        // Set custom markers
        googleMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // A marker with no tag, such as the position marker, returns true. That consumes
                // the click, so the map's default marker behaviour does not run.
                val data = marker?.tag ?: return true
                if (data is TrackerDeviceInfoData) {
                    var handled = false
                    val tourId = data.currentTourId
                    // A tracker that is on an active tour opens that tour's summary. The tracker
                    // detail is opened only when currentTourId is null. A null tracker id is
                    // passed as 0 here.
                    if (tourId != null) {
                        // Open tour summary for the active tour
                        viewModel.openTourSummary(tourId, data.id ?: 0L)
                        handled = true
                    }
                    if (!handled) {
                        // Fallback: open the tracker device detail screen
                        viewModel.openTrackerDevice(data.id)
                    }
                }
                // Returning false lets the map run its default marker-click behaviour after the
                // navigation call.
                return false
            }
        })

        // Listen to view changes to clear unnecessary marker when map moved
        googleMap?.setOnCameraIdleListener {
            // On each camera event the zoom is stored and every tracker's visibility is
            // re-evaluated, which keeps the off-screen list matching the visible region.
            onCameraReady(this)
        }

        // Set padding for google icon and stuff
        googleMap?.setPadding(
            0,
            (320 * resources.getDisplayMetrics().density).toInt(),
            0,
            (80 * resources.getDisplayMetrics().density).toInt()
        )
    }

    override fun setNavigationLocked() {
        val activity = activity as NavigationActivity

        // This switches the bottom navigation to its curved form while this screen is shown.
        activity.setBottomNavigationCurve(true)
    }

    private fun onCameraReady(fragment: TourFragment) {
        // If there is no camera position, the stored zoom falls back to 17.
        fragment.viewModel.setZoom(fragment.googleMap?.cameraPosition?.zoom ?: 17f)

        // Get to keep in sync
        fragment.viewModel.getTrackerDevices().value?.forEach { fragment.updateTrackerVisibility(it) }
    }

    private fun onLocationFixed(fragment: TourFragment, location: Location?) {
        fragment.viewModel.centerMap()
    }

    private fun onZoomChanged(fragment: TourFragment, v: Float?) {
        fragment.logger.trace("Zoom level changed to $v")
    }

    // User position has changed
    // Update position marker
    private fun onPositionUpdated(fragment: TourFragment, location: Location?) {
        // Update position marker
        if (location == null) return
        // A null location is ignored, so the marker keeps its last position.
        fragment.updatePositionMarker(LatLng(location.latitude, location.longitude))
    }

    // Tracker list has been changed
    // Update all markers
    private fun onTrackerListUpdated(fragment: TourFragment, trackerList: List<TrackerDeviceModel>?) {
        // A null list leaves the existing markers in place.
        if (trackerList == null) return
        fragment.logger.debug("TrackerList updated. Refresh marker for tracker")

        // If tracker list updated, refresh markers
        fragment.updateTrackerMarkers(trackerDevices = trackerList)
    }

    // Show dialog with discount info
    private fun onDiscountEvent(fragment: TourFragment, show: Boolean) {
        fragment.logger.debug("Show user discount info event received! $show")
        if (show) {
            fragment.showDiscountInfo()
        }
    }

    // Shows the discount dialog unless it is already showing
    private fun showDiscountInfo() {
        try {
            // The method returns only when a dialog is actually showing. A dismissed dialog is
            // replaced by a new instance.
            if (discountDialog != null && discountDialog?.dialog?.isShowing == true)
                return

            val dialog = ReceiverTarget2()
            discountDialog = dialog
            dialog.setListener(object : ReceiverTarget2.Listener {
                override fun openWebappWithToken(token: String?) {
                    // Redeeming is delegated to the ViewModel. A sign-in request does nothing here.
                    viewModel.redeemDiscount(token ?: "")
                }

                override fun onDiscountLoginRequested() {}
            })
            applicationService.setBottomNavigationEnabled(false)
            discountDialog?.show(parentFragmentManager, "fragment_start")
        } catch (exception: Exception) {
            logger.error("Error on show discount info!", exception)
        }
    }

    // User has requested an intent action
    private fun onIntentEvent(fragment: TourFragment, intent: Intent?) { intent ?: return
        // A null intent is ignored, so the event can be cleared without starting an activity.
        fragment.startActivity(intent)
    }

    // Show location disabled dialog
    private fun onShowLocationDialogEvent(fragment: TourFragment, ignored: Unit) {
        fragment.showLocationDisabledDialog()
    }

    // Prompts the user to enable location services; the settings button opens the
    // system location settings, cancel just dismisses the dialog
    private fun showLocationDisabledDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.alert_locationnotenabled_android_title)
            .setMessage(R.string.alert_locationnotenabled_android_message)
            .setPositiveButton(R.string.general_settings) { dialog, id -> openLocationSettings(this, dialog, id) }
            .setNegativeButton(R.string.general_cancel) { dialog, id -> dismissLocationDialog(dialog, id) }
            .create()
            .show()
    }

    // Registers the receiver for tour updates
    private fun registerTourReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            tourUpdatedReceiver,
            IntentFilter("at.dalvinix.tour.updated")
        )
    }

    // Unregisters the receiver for tour updates
    private fun unregisterTourReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(tourUpdatedReceiver)
    }

    // Opens the system location settings; the result is handled in onActivityResult
    private fun openLocationSettings(fragment: TourFragment, dialog: DialogInterface, id: Int) {
        // The request code must stay 1233 to match the check in onActivityResult.
        fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1233)
    }

    private fun dismissLocationDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
