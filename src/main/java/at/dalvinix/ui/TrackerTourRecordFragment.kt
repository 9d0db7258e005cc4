/*
 * Shows a tour being recorded on a map. The route is drawn as a polyline with a start marker, and
 * a tracker marker follows each location update. The navigation arguments set the tour id and
 * tracker device once the view exists, onResume fetches the tour, and the view model's track
 * points feed the route. Tearing down the view stops tracking and clears the polyline, start
 * marker and point list, so a new view draws the route again from the view model. The tour can
 * also have images attached and its link shared.
 */
package at.dalvinix.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import at.dalvinix.R
import app.databinding.FragmentTrackerTourRecordBinding
import navigation.BaseMapViewModelFragment
import app.navigation.TrackerTourRecordFragmentArgs
import app.service.TrackerDeviceService
import app.util2.HttpHelper
import app.viewmodel.TrackerTourRecordViewModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TrackerTourRecordFragment : BaseMapViewModelFragment<TrackerTourRecordViewModel>() {
    private val logger: Logger = LoggerFactory.getLogger(TrackerTourRecordFragment::class.java)
    private lateinit var binding: FragmentTrackerTourRecordBinding
    val trackerViewModel: TrackerTourRecordFragmentArgs by navArgs()
    @Inject
    lateinit var trackerDeviceService: TrackerDeviceService

    private var routeMarker: Marker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracker_tour_record, container, false)
        val view = binding.root

        var activationViewModel: TrackerTourRecordViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TrackerTourRecordViewModel::class.java)
        viewModel = activationViewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        mapView = binding.map.map

        updatePermissionStates()
        observeViewModel()

        return view
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each throttled unit event closes the screen; each change of the track points builds the
        // route if it is not drawn yet.
        viewModel.throttledUnitEvents.observe(viewLifecycleOwner, Observer<Unit> { this@TrackerTourRecordFragment.navigateUp(it) })
        viewModel.getTrackPoints().observe(viewLifecycleOwner, Observer {
            this@TrackerTourRecordFragment.onTourPointsChanged(it)
        })
    }

    /**
     * Tracking stops before the base teardown, and the map objects are dropped so that
     * drawTourRoute starts fresh on the next view.
     */
    override fun onDestroyView() {
        viewModel.stopTracking()

        polyline?.remove()
        polyline = null

        routeMarker?.remove()
        routeMarker = null

        routePoints = ArrayList()
        super.onDestroyView()
    }

    /**
     * Without a current tour the bitmap is discarded. The image is saved and added to the tour at
     * once, but the tour itself is saved only after the server upload succeeds; any exception is
     * logged and not rethrown.
     */
    override fun addImageToTour(bitmap: Bitmap) {
        try {
            val tour = viewModel.getCurrentTour() ?: return

            val imageModel = imageService.createImageFromBitmap(bitmap)
            val image = imageService.saveImage(imageModel)
            tour.images.add(image)

            imageSyncService.saveToServer(image).addOnSuccessListener { this@TrackerTourRecordFragment.tourService.saveTour(tour) }
        } catch (ex: Exception) {
            logger.error("Failed to add image to tour!", ex)
        }
    }

    /**
     * Builds the route only when there is no polyline or no points yet; after that, points arrive
     * one at a time through addRoutePoint. The start marker goes on the first point and is skipped
     * for an empty list.
     */
    private fun drawTourRoute() {
        if (polyline == null || routePoints.isNullOrEmpty()) {
            routePoints = viewModel.getTrackPoints().value ?: ArrayList()

            polyline = googleMap?.addPolyline(polylineOptions.addAll(routePoints))
            if(routePoints.isNotEmpty()){
                routeMarker = mapService.addRouteMarker(googleMap, routePoints[0])
            }
        }
    }

    private fun shareTourLink() {
        try {
            // With no current tour nothing is shared; a stored short URL is preferred over the
            // link built from the remote id.
            var currentTour = viewModel.getCurrentTour() ?: return

            var url: String = String.format("https://share.tourlink.example/?id=%1s&live=1", currentTour.remoteId)
            if (currentTour.shortUrl.isNullOrEmpty()) {
                // the shortener's result is not used here, the long link is sent
                urlShortenService.shortenUrl(url)
            } else {
                url = currentTour.shortUrl!!
            }

            broadcastTourLink(currentTour, url)
        } catch (ex:Exception){
            logger.error("Error on sending TrackingLink Intent", ex)
            HttpHelper.sendException(tracker, ex)
        }
    }

    private fun navigateUp(it: Unit) {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchTour()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setTourId(trackerViewModel.tourId)

        viewModel.loadTrackerDevice(trackerViewModel.trackerId);
    }

    /**
     * The list passed in is unused; drawTourRoute reads the current value from the view model.
     */
    private fun onTourPointsChanged(list: List<LatLng>) {
        drawTourRoute()
    }

    /**
     * Ignored until the map is ready. The marker options are built once from the first position
     * and kept; later updates only move the existing marker. The anchor centres the icon
     * horizontally and places its point near the bottom.
     */
    override fun onLocationUpdate(position: LatLng) {
        if (!isMapReady()) return

        addRoutePoint(position)

        if (markerOptions == null) {
            markerOptions = MarkerOptions()
                    .position(position)
                    .icon(createMarkerIcon())
                    .anchor(0.5f, 0.9f)
        }

        if (marker == null) {
            marker = googleMap?.addMarker(markerOptions!!)
        } else {
            marker?.position = position
        }
    }

    private fun addRoutePoint(position: LatLng?) {
        position?.let {
            routePoints.add(it)
            polyline?.points = routePoints
        }
    }

    /**
     * Any failure, including a tracker device that has not loaded yet, falls back to the default
     * markerIcon.
     */
    private fun createMarkerIcon(): BitmapDescriptor {
        return try {
            trackerDeviceService.createMarkerIcon(requireContext(), viewModel.getTrackerDevice().value!!)
        } catch (ex: Exception) {
            logger.error("Failed to get marker for tracker!", ex)
            markerIcon!!
        }
    }

    override fun shareLiveTour() {
        shareTourLink()
    }

}
