/*
 * Drives the screen that follows a tracker's tour. After setTourId, fetchTour syncs that tour from
 * the server, loads it locally, and starts live position polling and a one-second timer; it then
 * fetches the tour's stored positions to draw the track. Each polled position moves the marker, is
 * animated from the current position and adds its step distance to the tour, while the fetched
 * position list replaces the track and recomputes the distance from scratch. The timer recomputes
 * the duration on a background thread and posts a summary of the tour. stopTracking ends polling
 * and the timer, and stopTrackerTour finishes the tour on the server, resyncs devices and, on
 * success, navigates to the tour.
 */
package app.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import at.dalvinix.R
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.dal.sync.TrackerDeviceSyncService
import at.dalvinix.model.LiveTrackingPositionModel
import at.dalvinix.model.TourModel
import at.dalvinix.model.TrackerDeviceModel
import at.dalvinix.model.UserModel
import at.dalvinix.services.TourRecordService
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import app.service.BikeService
import app.service.AppSettingsManager
import app.service.TourService
import app.service.TrackerDeviceService
import app.service.UserProfileService
import app.model3.RecordingState
import app.navigation.TrackerTourRecordNavDirections
import at.dalvinix.helpers.LiveTrackingPositionPoller
import app.network.ResourceText
import app.network.UiText
import app.network.LiteralText
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TrackerTourRecordViewModel @Inject constructor(
    applicationService: AppSettingsManager,
    private val userService: UserProfileService,
    private val tourSyncService: TourSyncService,
    private val tourService: TourService,
    private val trackerDeviceService: TrackerDeviceService,
    private val bikeService: BikeService,
    private val trackerDeviceSyncService: TrackerDeviceSyncService
) : MapViewModel2(applicationService) {
    private val logger: Logger = LoggerFactory.getLogger(TrackerTourRecordViewModel::class.java)

    /**
     * Remote id of the tour, empty until setTourId is called; fetchTour and position polling both
     * use it, so setTourId must come first.
     */
    private var tourId: String = ""

    @Inject
    lateinit var liveTrackingPositionPoller: LiveTrackingPositionPoller

    fun getBikeService(): BikeService = bikeService

    /**
     * A new Timer is created by each startTimer call, and its task runs on the Timer's own thread,
     * not the main thread.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Previous polled position, used as the start point for the next step's distance; null until
     * the first position is processed.
     */
    private var lastPosition: LiveTrackingPositionModel? = null

    private val trackPoints = MutableLiveData<MutableList<LatLng>>()
    private val tour = MutableLiveData<TourModel>()
    private val trackerDevice = MutableLiveData<TrackerDeviceModel>()
    val user = MutableLiveData<UserModel?>()
    /** What the info card shows; 0 on opening. */
    val displayMode = MutableLiveData<Int>()

    fun getTrackPoints(): MutableLiveData<MutableList<LatLng>> = trackPoints
    fun getTour(): MutableLiveData<TourModel> = tour
    fun getCurrentTour(): TourModel? = tour.value
    fun getTourService(): TourService = tourService
    fun getTourSyncService(): TourSyncService = tourSyncService
    fun getTrackerDevice(): MutableLiveData<TrackerDeviceModel> = trackerDevice
    fun getTrackerDeviceSyncService(): TrackerDeviceSyncService = trackerDeviceSyncService

    /**
     * Null when the tracker has no bike; otherwise "manufacturer - model" as BikeService names
     * them.
     */
    val title: LiveData<UiText?> = trackerDevice.map { tracker ->
        when (val bike = tracker.bike) {
            null -> null
            else -> LiteralText("${bikeService.getManufacturerName(bike)} - ${bikeService.getBikeModelName(bike)}")
        }
    }

    /** True while the tracker's tour is not finished. */
    val tourRunning: LiveData<Boolean> = tour.map { it?.status != null && it.status != RecordingState.FINISHED }

    init {
        loadUserData()
        displayMode.value = 0
    }

    /**
     * Points the poller at the current tourId and collects its positions in viewModelScope, so
     * collection is cancelled when the ViewModel is cleared.
     */
    private fun startPositionPolling() {
        liveTrackingPositionPoller.setTourId(tourId)

        viewModelScope.launch {
            liveTrackingPositionPoller
                .poll()
                .catch { logger.error("Failed to fetch live tracking position!") }
                .collect { newPosition ->
                    logger.debug("New live tracking position received!")
                    forwardPosition(newPosition)
                }
        }
    }

    private fun stopPolling() {
        liveTrackingPositionPoller.stop()
    }

    private fun loadUserData() {
        user.value = userService.getUser()
    }

    private fun forwardPosition(position: LiveTrackingPositionModel) {
        try {
            val newPosition = LatLng(position.lat.toDouble(), position.lon.toDouble())

            // The marker jumps straight to every new position, whatever happens below.
            markerPosition.value = newPosition

            // The first position only places the view, with no distance or animation. Later ones
            // add the step from lastPosition to the tour's distance and animate from the current
            // position. An exception, such as a null tour, is logged and leaves lastPosition
            // unchanged.
            if (currentPosition.value == null) {
                currentPosition.value = newPosition
            } else {
                tour.value!!.apply {
                    distance += calculateDistance(lastPosition, position)
                }

                animatePosition(currentPosition.value!!, newPosition)
            }

            lastPosition = position
        } catch (e: Exception) {
            logger.error("Failed to process new tracker live tracking position!", e)
        }
    }

    /**
     * Returns meters, which Location.distanceBetween writes into results[0], or 0 when either end
     * is null, such as a step with lastPosition still unset.
     */
    private fun calculateDistance(from: LiveTrackingPositionModel?, to: LiveTrackingPositionModel?): Float {
        if (from == null) {
            logger.warn("Failed to calculate distance between two locations because 'From' location was not set!")
            return 0.0f
        }

        if (to == null) {
            logger.warn("Failed to calculate distance between two locations because 'To' location was not set!")
            return 0.0f
        }

        val results = FloatArray(1)

        Location.distanceBetween(
            from.lat, from.lon,
            to.lat, to.lon,
            results
        )

        return results[0]
    }

    /**
     * Sums distances between consecutive positions and overwrites the tour's distance: for A, B, C
     * it is d(A,B) + d(B,C), and an empty or single-entry list gives 0.
     */
    private fun updateDistance(positions: List<LiveTrackingPositionModel>) {
        var previousPosition: LiveTrackingPositionModel? = null
        var distance = 0F
        for (position in positions) {
            previousPosition?.let {
                distance += calculateDistance(it, position)
            }
            previousPosition = position
        }
        tour.value?.distance = distance
    }

    private fun updateTrackPoints(positions: List<LiveTrackingPositionModel>) {
        val currentTrackPoints = trackPoints.value
        currentTrackPoints?.clear()
        // The whole track is replaced rather than appended, after the old list has been emptied in
        // place.
        trackPoints.value = positions.map { LatLng(it.lat.toDouble(), it.lon.toDouble()) }.toMutableList()
        updateDistance(positions)
    }

    private fun startTimer() {
        timer = Timer()
        createUpdateTask()

        // The first run comes after one second, then it repeats every second until cancelTimer.
        timer!!.schedule(timerTask!!, 1000L, 1000L)
    }

    /**
     * A cancelled Timer can't be scheduled again, which is why startTimer always builds a new one.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * Shows loading, syncs the remote tour, then chains the position fetch; loading is cleared by
     * onTrackPointsLoaded or by the failure listener.
     */
    fun fetchTour() {
        setLoading(true)

        tourSyncService
            .syncRemoteTour(tourId)
            .addOnSuccessListener(::onTourFetched)
            .continueWithTask(::onTourSubmitted)
            .addOnFailureListener { e ->
                setLoading(false)
                showSnackbar(SnackBarMessage(ResourceText(R.string.error_general_default), null, 0))
                logger.error("Failed to fetch tracker tour or its positions!", e)
            }
    }

    /**
     * Runs when the remote sync succeeds; the tour must then exist locally under the same remote
     * id, since polling, the timer and onTourSubmitted rely on tour.value.
     */
    private fun onTourFetched(it: Unit) {
        logger.info("Tracker tour fetched from server!")
        tour.value = tourService.getTourByRemoteId(tourId)

        startPositionPolling()
        startTimer()
    }

    /**
     * Fetches the stored positions of the tour that onTourFetched loaded; with no tour loaded it
     * returns null instead of a task.
     */
    private fun onTourSubmitted(it: Task<Unit>): Task<List<LiveTrackingPositionModel>>? {
        return tour.value?.let {
            tourSyncService
                .fetchLiveTrackingPositions(it)
                .addOnSuccessListener(::onTrackPointsLoaded)
        }
    }

    private fun onTrackPointsLoaded(positions: List<LiveTrackingPositionModel>) {
        updateTrackPoints(positions)
        setLoading(false)
    }

    private fun finishTrackerTour() {
        setLoading(true)

        viewModelScope.launch {
            try {
                // The tour is finished on the server before devices are resynced, and navigation
                // happens only after both succeed and the tour has a local id; any exception shows
                // a snackbar instead.
                tourSyncService.finishTrackerTour(tourId)

                trackerDeviceSyncService.startFullSync()

                setLoading(false)

                tour.value?.id?.let { id ->
                    throttledNavigationEvents.value = TrackerTourRecordNavDirections.factory.openTour(
                        id
                    )
                }
            } catch (e: Exception) {
                setLoading(false)
                showSnackbar(SnackBarMessage(
                    ResourceText(R.string.alert_tracker_stoprecordingtourfailed_description),
                    null,
                    0
                ))
                logger.error("Error on finish tracker tour!", e)
            }
        }
    }

    private fun createUpdateTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()

                tour.value?.apply {
                    // While the tour is paused, duration keeps its last value. Otherwise, for
                    // example, startedAt 600000 ms ago with 60000 ms of pauses gives 540000 ms.
                    if (status != RecordingState.PAUSED) {
                        // Calculate duration if tour is not paused
                        duration = currentTime - startedAt - pauseDuration
                    }

                    // postValue is used because this runs on the Timer thread; a missing id
                    // becomes 0 and a missing status becomes STARTED.
                    tourState.postValue(TourRecordService.TourData(
                        id = id ?: 0L,
                        distance = distance,
                        duration = duration,
                        avgSpeed = avgSpeed,
                        status = status ?: RecordingState.STARTED
                    ))
                }
            }
        }
    }

    fun loadTrackerDevice(id: Long) {
        trackerDevice.value = trackerDeviceService.findTracker(id)
    }

    fun setTourId(tourId: String) {
        this.tourId = tourId
    }

    fun openTrackerDetail() {
        logger.info("User wants to open tracker detail.")

        // Falls back to id 0 when no tracker has been loaded.
        throttledNavigationEvents.value = TrackerTourRecordNavDirections.factory.openTrackerDetail(
            trackerDevice.value?.id ?: 0L, null
        )
    }

    fun closeScreen() {
        logger.info("User wants to close tracker tour screen.")
        throttledUnitEvents.value = Unit
    }

    fun stopTrackerTour() {
        logger.info("User wants to stop tracker tour.")
        finishTrackerTour()
    }

    /**
     * Stops both position polling and the duration timer, so the marker, distance and duration
     * stop updating.
     */
    fun stopTracking() {
        stopPolling()
        cancelTimer()
    }
}
