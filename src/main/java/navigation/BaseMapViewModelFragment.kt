package navigation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.service.ImageService
import app.service.TourService
import app.viewmodel.MapViewModel2
import at.dalvinix.R
import at.dalvinix.dal.sync.ImageSyncService
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.dal.sync.UrlShortenService
import at.dalvinix.model.TourModel
import at.dalvinix.ui.BaseMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * Base of the screens that follow a tour live on the map (the recording screen, a tracker's tour):
 * the route line and position marker, the camera that follows the rider, a photo for the tour,
 * and the link of the live tour shared with others.
 */
abstract class BaseMapViewModelFragment<T : MapViewModel2> : BaseMapFragment<T>() {

    /**
     * The injected services are set during injection, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var urlShortenService: UrlShortenService

    @Inject
    lateinit var imageSyncService: ImageSyncService

    @Inject
    lateinit var tourSyncService: TourSyncService

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var tourService: TourService

    /** The map view of the subclass's layout. */
    var mapView: MapView
        get() = map
        set(value) {
            map = value
        }

    /** True while the camera follows the position. */
    protected var tracking = true
    protected var marker: Marker? = null
    protected var polyline: Polyline? = null
    protected var markerOptions: MarkerOptions? = null
    protected var routePoints: MutableList<LatLng> = mutableListOf()
    /**
     * Built on first use with requireContext(), so the first access must come while the fragment
     * is attached. The width is 12 px.
     */
    protected val polylineOptions: PolylineOptions by lazy {
        PolylineOptions()
            .width(12f)
            .color(ContextCompat.getColor(requireContext(), R.color.bikerorangedark))
    }
    protected val markerIcon: BitmapDescriptor? by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.dot)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Bound to the view's lifecycle, so no position reaches the map after the view is
        // destroyed. Null positions are skipped.
        viewModel.currentPositionLive.observe(viewLifecycleOwner) { position ->
            position?.let {
                onLocationUpdate(it)
                if (tracking && isMapReady()) {
                    // Only the target changes, and zoom, tilt and bearing are kept from the
                    // current camera.
                    googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder(googleMap!!.cameraPosition).target(it).build()))
                }
            }
        }

        // the view model asks to share the live tour
        viewModel.cameraEvents.observe(viewLifecycleOwner) {
            shareLiveTour()
        }

        // the view model asks for a photo of the tour (camera permission granted)
        viewModel.tourEvents.observe(viewLifecycleOwner) {
            takePicture()
        }
    }

    /** A new position of the rider: move the marker, extend the route. */
    open fun onLocationUpdate(location: LatLng) {}

    /** Shares the link of the live tour. */
    open fun shareLiveTour() {}

    /** Adds a photo taken during the tour. */
    open fun addImageToTour(bitmap: Bitmap) {}

    /** Camera zoom for the current speed. */
    fun updateDistance(zoom: Float) {
        if (isMapReady()) {
            // Zoom changes are animated, while target and bearing changes jump with moveCamera.
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder(googleMap!!.cameraPosition).zoom(zoom).build()))
        }
    }

    /** Camera turned in the direction of travel. */
    fun updateSpeed(bearing: Float) {
        if (isMapReady()) {
            googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder(googleMap!!.cameraPosition).bearing(bearing).build()))
        }
    }

    /** Offers the tour's link to the other apps (messenger, mail ...). */
    fun broadcastTourLink(tour: TourModel, link: String) {
        // Loading is ended before the chooser opens, so the loading state does not stay up behind
        // it.
        viewModel.setLoading(false)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, tourService.buildShareMessage(tour, link))
        }
        startActivity(Intent.createChooser(intent, getString(R.string.general_share)))
    }

    private fun takePicture() {
        try {
            // Without a camera app this throws. The error is only logged and no photo is added.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TOUR_PICTURE)
        } catch (e: Exception) {
            logger.error("No camera app to take a picture", e)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TOUR_PICTURE && resultCode == Activity.RESULT_OK) {
            (data?.extras?.get("data") as? Bitmap)?.let { addImageToTour(it) }
        }
    }

    companion object {
        /**
         * Must differ from every other request code delivered to this fragment's onActivityResult.
         */
        private const val REQUEST_TOUR_PICTURE = 2120
        private val logger = LoggerFactory.getLogger(BaseMapViewModelFragment::class.java)
    }
}
