/*
 * Base for fragments that host a Google MapView and drive it from a MapViewModel. Subclasses must
 * assign viewModel and map, then call observeViewModel once the view exists. onViewCreated creates
 * the MapView and requests the GoogleMap asynchronously, and onMapReady stores it; mapType changes
 * and centering only take effect after that. Each lifecycle callback is forwarded to the MapView
 * once it is assigned, and its state is kept in a nested bundle. Map type and detail preferences
 * from the "AppSettings" file feed the view model, whose events trigger navigation, permission
 * requests, centering and the layer settings dialog.
 */
package at.dalvinix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.dalvinix.R
import app.navigation.MapLayerSettingsFragment
import app.navigation.NavigationFragment
import app.service.MapService
import preferences.intLiveData
import app.viewmodel.MapViewModel
import permission.PermissionHelper
import permission.PermissionState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import javax.inject.Inject
import org.slf4j.LoggerFactory
import config.PermissionGroups

abstract class BaseMapFragment<T: MapViewModel>: NavigationFragment(), OnMapReadyCallback {

    protected lateinit var viewModel: T

    protected lateinit var map: MapView
    /**
     * Stays null until onMapReady runs; isMapReady and the mapType observer rely on this to skip
     * work before the map exists.
     */
    protected var googleMap: GoogleMap? = null

    private lateinit var appPreferences: SharedPreferences

    @Inject
    lateinit var mapService: MapService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened here, so observeViewModel, which reads this field, must not run before onCreate.
        appPreferences = requireContext().getSharedPreferences(
            "AppSettings",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so this must be called after the view is
     * created; calling it twice would register duplicate observers.
     */
    open fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) {
            // A null event is skipped, and a navigate call that throws is logged rather than
            // crashing the fragment.
            if (it == null) return@observe

            try {
                findNavController().navigate(it)
            }
            catch (exception: Exception) {
                logger.error("Error on navigate to $it")
            }
        }

        viewModel.intEvents.observe(viewLifecycleOwner) {
            logger.debug("Request permissions event received")
            // A null event becomes 0, which requestPermissions treats as "nothing to request".
            requestPermissions(it ?: 0)
        }

        viewModel.centered.observe(viewLifecycleOwner) {
            logger.debug("Center map has changed")
            if (it == true) centerMap()
        }

        viewModel.mapType.observe(viewLifecycleOwner) {
            logger.debug("MapType changed")
            // Before the map is ready the value is not lost, because onMapReady reads
            // viewModel.mapType when it runs. Skipping equal values avoids resetting the map to
            // the type it already shows.
            if (isMapReady() && it != null && it != googleMap?.mapType)
                googleMap?.mapType = it
        }

        viewModel.layerSettingsEvent.observe(viewLifecycleOwner) {
            logger.debug("Open map layer settings")
            if (it == true) {
                val fragment = MapLayerSettingsFragment()
                fragment.showsDialog = true
                fragment.show(parentFragmentManager, "fragment_map_layer_settings")
            }
        }

        // The stored preference goes to the view model rather than straight to the map. The
        // mapType observer above then applies it, so both sources go through one path.
        appPreferences.intLiveData("mapType", GoogleMap.MAP_TYPE_NORMAL).observe(viewLifecycleOwner) {
            logger.debug("Preference for map type changed")
            if (it != null && it != googleMap?.mapType)
                viewModel.setMapType(it)
        }

        // The detail preference defaults to 1 when it has never been stored.
        appPreferences.intLiveData("mapDetail", 1).observe(viewLifecycleOwner) {
            logger.debug("Preference for map detail changed")
            if (it != null)
                viewModel.setMapLayer(it)
        }
    }

    override fun onStart() {
        super.onStart()
        if (this::map.isInitialized)
            map.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (this::map.isInitialized)
            map.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (this::map.isInitialized)
            map.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (this::map.isInitialized)
            map.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::map.isInitialized)
            map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (this::map.isInitialized)
            map.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView state lives in its own nested bundle under MAP_VIEW_BUNDLE_KEY. An existing one
        // is reused, otherwise a new one is attached before it is filled. onViewCreated reads it
        // back.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        if (this::map.isInitialized)
            map.onSaveInstanceState(mapViewBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }

        // Unlike the lifecycle forwards, this is not guarded by isInitialized, so the subclass
        // must assign map before this runs or it throws.
        map.onCreate(mapViewBundle)
        // onMapReady on this fragment receives the map later, asynchronously.
        map.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {

        try {

            this.googleMap = googleMap
            this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            this.googleMap?.setOnCameraIdleListener {
                // Each time the camera settles the zoom is pushed to the view model, falling back
                // to 17 if the camera position is null.
                viewModel.setZoom(this.googleMap?.cameraPosition?.zoom ?: 17f)
            }
            // Applies any map type the view model received before the map was ready.
            this.googleMap?.mapType = viewModel.mapType.value ?: GoogleMap.MAP_TYPE_NORMAL
            this.googleMap?.setOnCameraMoveStartedListener { reason ->
                when(reason){
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                        logger.debug("User gestured on the map.")
                        // A user drag ends centered mode, so the map no longer counts as centered
                        // on its objects.
                        viewModel.setCentered(false)
                    }

                    GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                        logger.debug("User tapped on the map.")
                    }
                }
            }

            // Reserves 80 dp at the bottom, converted to pixels; at density 2.75 that is (80 *
            // 2.75).toInt() = 220 px.
            googleMap.setPadding(
                0,
                0,
                0, (80 * resources.displayMetrics.density).toInt()
            )
        }
        catch (exception: Exception)
        {
            logger.error("Error on map ready! ", exception)
        }
    }

    @SuppressLint("MissingPermission")
    protected open fun centerMap(updateAll: Boolean = true) {

        try {
            if (isMapReady())
                // Does nothing until the map is ready; the centering itself is delegated to
                // mapService with the view model's current polylines.
                mapService.centerOnObjects(googleMap, viewModel.polylines.value)
        }
        catch (exception: Exception) {
            logger.error("Error on centering map.", exception)
        }
    }

    // Returns the first state of the group that is not granted, or granted if all are.
    private fun getPermissionGroupState(permissionGroup: HashMap<String, PermissionState>): PermissionState {
        for ((permissionName, _) in permissionGroup) {
            val permissionState = PermissionHelper.getPermissionState(requireActivity(), permissionName)
            if (permissionState != PermissionState.PERMISSION_GRANTED)
                return permissionState
        }
        return PermissionState.PERMISSION_GRANTED
    }

    private fun requestPermissions(requestCode: Int) {
        // Zero is the "no request" value produced by the intEvents observer.
        if (requestCode == 0) return

        try {
            // A disclosure is shown only for the three known codes, when their group is not fully
            // granted and the device runs Android 10 or newer. Anything else is requested
            // directly; for example, code 2113 on Android 9 goes straight to the else branch.
            when {
                // Location: show the disclosure first on Android 10 and above
                requestCode == 2113
                        && getPermissionGroupState(PermissionGroups.locationPermissions) != PermissionState.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    logger.info("Should show permission rationale: ${shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")}")
                    showPermissionInfo(requestCode, R.layout.layout_location_permission_disclosure, PermissionGroups.locationPermissions)
                }

                // SMS
                requestCode == 2118
                        && getPermissionGroupState(PermissionGroups.smsPermissions) != PermissionState.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    showPermissionInfo(requestCode, R.layout.layout_sms_permission_disclosure, PermissionGroups.smsPermissions)
                }

                // Calls
                requestCode == 2119
                        && getPermissionGroupState(PermissionGroups.callPermissions) != PermissionState.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    showPermissionInfo(requestCode, R.layout.layout_call_permission_disclosure, PermissionGroups.callPermissions)
                }

                else -> requestPermissions(
                    viewModel.permissionStatuses[requestCode]?.keys?.toTypedArray()!!,
                    requestCode
                )
            }
        }
        catch (exception: Exception) {
            logger.error("Error onRequestPermission!", exception)
        }
    }

    /**
     * Refreshes every stored status with the live state, keeping the view model's keys and request
     * codes unchanged.
     */
    open fun updatePermissionStates() {
        viewModel.permissionStatuses.forEach { (requestCode, permissions) ->
            permissions.keys.forEach {  permissionName ->
                val permissionState = PermissionHelper.getPermissionState(requireActivity(), permissionName)
                viewModel.putPermissionStatus(requestCode, permissionName, permissionState)
            }
        }
    }

    fun isMapReady() : Boolean {
        return googleMap != null
    }

    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
    }

    private val logger = LoggerFactory.getLogger(BaseMapFragment::class.java)

}
