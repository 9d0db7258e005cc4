/*
 * Shows one tracker on a detail screen: its marker and two geofence circles on an embedded map
 * view, a battery chart and an alarm list, all driven by a TrackerDetailViewModel taken from the
 * activity. onCreateView inflates the binding and registers LiveData observers, which turn view
 * model events into navigation, toasts, dialogs and map redraws. onViewCreated starts the map,
 * picks the tracker from the navigation arguments and asks for a server fetch. Map drawing needs
 * both the tracker and the map, in either order: refreshMarker returns early until onMapReady
 * stores the map, and onMapReady redraws a tracker that is already loaded. Each lifecycle callback
 * is passed on to the map view by hand, and every pause pushes the tracker to the server.
 */
package at.dalvinix.ui

import app.adapter.AlarmAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import at.dalvinix.R
import at.dalvinix.model.BikeModel
import at.dalvinix.model.TrackerDeviceGeofenceModel
import at.dalvinix.model.TrackerDeviceModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.FragmentTrackerDetailBinding
import dialog.BikeSelectionDialog
import app.ui.dialog.OnItemSelectedListener
import app.ui.KilometerFormatter
import app.ui.RelativeTimeFormatter
import javax.inject.Inject
import app.navigation.TrackerDetailFragmentArgs
import org.slf4j.LoggerFactory
import app.service.TrackerDeviceService
import app.viewmodel.TrackerDetailViewModel

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated hands the map back to
 * onMapReady.
 */
class TrackerDetailFragment : BaseNavigationFragment(), OnMapReadyCallback {
    
    /**
     * Must be injected before onCreateView, which uses it to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Builds the circle options and the marker icon used on the map.
     */
    @Inject
    lateinit var trackerDeviceService: TrackerDeviceService
    
    /**
     * Obtained through the activity's ViewModelProvider, so it outlives this fragment's view.
     */
    private lateinit var viewModel: TrackerDetailViewModel
    private lateinit var binding: FragmentTrackerDetailBinding
    
    /**
     * Stays null until onMapReady runs, so every map call goes through a safe call or hasMap.
     */
    private var googleMap: GoogleMap? = null
    
    private var markerOptions: MarkerOptions? = null
    /**
     * Kept so the previous marker can be removed before a new one is added, leaving at most one
     * marker from this fragment on the map.
     */
    private var marker: Marker? = null
    
    /**
     * Circle around the tracker's current position for the radius being set; the geofenceRadius
     * observer resizes it in place.
     */
    private var settingGeofenceCircle: Circle? = null
    /**
     * Circle drawn from the tracker's stored geofence, replaced on each redraw.
     */
    private var activeGeofenceCircle: Circle? = null
    
    private val logger = LoggerFactory.getLogger(TrackerDetailFragment::class.java)
    
    val navArgs: TrackerDetailFragmentArgs by navArgs()
    
    /**
     * A null or empty imei gives the general question; otherwise the imei is put into the format
     * string. The dialog cannot be cancelled, so the user has to press yes or no.
     */
    private fun showDeleteDialog(imei: String?){
        val builder = MaterialAlertDialogBuilder(requireContext())
        
        val dialog = builder.create()
        dialog.setCancelable(false)
        
        if(imei.isNullOrEmpty()) dialog.setMessage(getString(R.string.alert_tracker_deletedevicequestion_message))
        else dialog.setMessage(String.format(getString(R.string.alert_tracker_deleteseconddevicequestion_message), imei))
        
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_no)) { d, _ -> d.dismiss() }
        // Deletion is requested first, then the screen is left; navigateUp does not wait for the
        // delete to finish.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_yes)) { d, _ ->
            d.dismiss()
            viewModel.deleteTracker()
            findNavController().navigateUp()
        }
        
        dialog.show()
    }
    
    private fun hasMap(): Boolean {
        return googleMap != null
    }
    
    /**
     * The chosen bike goes straight to the view model.
     */
    private fun showBikeSelection(items: List<BikeModel>){
        val dialog = BikeSelectionDialog(requireContext())
        dialog.setItems(items)
        dialog.setOnItemSelectedListener(object : OnItemSelectedListener<BikeModel>{
            override fun onItemSelected(item: BikeModel, position: Int) {
                viewModel.setBike(item)
            }
        })
        dialog.show()
    }
    
    /**
     * A null geofence returns at once and leaves any earlier circle in place. A missing lat or lon
     * falls back to 0.0. Any exception is logged and swallowed, so a failed draw never crashes the
     * screen.
     */
    private fun drawActiveGeofence(geofence: TrackerDeviceGeofenceModel?){
        try{
            if(geofence == null) return
            
            val position = LatLng(
                geofence.lat ?: 0.00,
                geofence.lon ?: 0.0
            )
            val radius = geofence.radius
            
            
            // Removes the old circle first, so repeated redraws do not stack circles.
            activeGeofenceCircle?.remove()
            activeGeofenceCircle = googleMap?.addCircle(
                radius?.let{
                    trackerDeviceService.buildBlackCircle(position, it.toDouble())
                }
            )
        } catch (e: Exception) {
            logger.error("Error on set active geofence circle for tracker!", e);
        }
    }
    
    private fun drawSettingGeofence(position: LatLng, radius: Int?) {
        // without a radius the current circle is left as it is
        if (radius == null) return
        try {
            // Same remove-then-add pattern as the active circle, so only one setting circle is on
            // the map.
            settingGeofenceCircle?.remove()
            settingGeofenceCircle = googleMap?.addCircle(
                trackerDeviceService.buildSecondaryCircle(position, radius.toDouble())
            )
        }catch (e: Exception) {
            logger.error("Error on set setting geofence circle for tracker!", e);
        }
    
    }
    
    /**
     * Does nothing without a map. Otherwise it rebuilds the marker at the tracker's position, with
     * missing coordinates taken as 0.0, redraws both geofence circles and moves the camera.
     */
    private fun refreshMarker(tracker: TrackerDeviceModel) {
        if (!hasMap()) return
        markerOptions = MarkerOptions()
            .position(
                LatLng(tracker.latitude ?: 0.00,
                    tracker.longitude ?: 0.0
                )
            )
            .icon(trackerDeviceService.createMarkerIcon(requireActivity(), tracker))
    
        marker?.remove()
        marker = googleMap?.addMarker(markerOptions)
    
        drawSettingGeofence(
            LatLng(
                tracker.latitude ?: 0.00,
                tracker.longitude ?: 0.0
            ),
            tracker.geofenceRadius);
        drawActiveGeofence(tracker.geofence);
        
        // The camera centres on the view model's current tracker value, not on the argument, at
        // zoom level 16.
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    viewModel.tracker.value?.latitude ?: 0.00,
                    viewModel.tracker.value?.longitude ?: 0.0
                ),
                16f
            )
        )
    }
    
    fun setupViews() {
        
    }
    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when the view is recreated.
     */
    fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) {
            if (it != null) {
                findNavController().navigate(it)
            }
        }
        
        viewModel.appSettingsIntents.observe(viewLifecycleOwner) {
            it?.let{
                startActivity(it)
            }
        }
        
        // The emitted value is ignored; any emission leaves the screen.
        viewModel.throttledUnitEvents.observe(viewLifecycleOwner) {
            logger.debug("Navigate up");
            findNavController().navigateUp()
        }
        
        viewModel.toastMessages.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(activity, it.resolve(requireContext()), Toast.LENGTH_LONG).show()
            }
        }
    
        viewModel.bikeSelection.observe(viewLifecycleOwner) {
            logger.debug("Open bike selection event received");
            if (it != null) {
                showBikeSelection(it)
            }
        }
        
        // Null is passed on as well and then shows the general delete question.
        viewModel.imei.observe(viewLifecycleOwner) {
            logger.debug("Delete tracker event received");
            showDeleteDialog(it)
        }
        
        viewModel.tracker.observe(viewLifecycleOwner) {
            if (it != null) {
                logger.debug("Tracker loaded. Refresh marker for tracker");
                refreshMarker(it);
            }
        }
        
        // Resizes the existing circle without a full redraw and writes the radius into the loaded
        // tracker, so the next refreshMarker draws the same radius.
        viewModel.geofenceRadius.observe(viewLifecycleOwner) {
            if (it != null) {
                settingGeofenceCircle?.radius = it.toDouble()
                viewModel.tracker.value?.geofenceRadius = it
            }
        }
        
        // Copies the countdown into the loaded tracker; nothing happens if no tracker is loaded
        // yet.
        viewModel.alarmCountdown.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.tracker.value?.alarmCountdownTime = it
            }
        }
        
        // Styles the emitted data set as a filled, smoothed line without points or values, then
        // sets up the chart. Times are on the bottom x axis, and a left axis starts at zero with
        // kilometre labels. This only runs while the fragment is attached to an activity, and
        // errors are logged.
        viewModel.batteryReports.observe(viewLifecycleOwner) {
            it?.let{
                try {
                    if (this.activity != null) {
                        it.color = ContextCompat.getColor(requireActivity(), R.color.secondary)
                        it.setDrawValues(false)
                        it.setDrawFilled(true)
                        it.setDrawCircles(false)
                        it.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        it.lineWidth = 0.5f
                        it.fillDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_orange)
                        
                        binding.chartSpeed.data = LineData(it)
                        binding.chartSpeed.invalidate()
                        binding.chartSpeed.description.isEnabled = false
                        binding.chartSpeed.legend.isEnabled = false
                        binding.chartSpeed.setScaleYEnabled(false);
                        binding.chartSpeed.setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.white));

                        binding.chartSpeed.xAxis.valueFormatter = RelativeTimeFormatter(requireActivity())
                        binding.chartSpeed.xAxis.position = XAxis.XAxisPosition.BOTTOM
                        binding.chartSpeed.xAxis.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));

                        binding.chartSpeed.axisLeft.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                        binding.chartSpeed.axisLeft.axisMinimum = 0f;
                        binding.chartSpeed.axisLeft.valueFormatter = KilometerFormatter(requireActivity())
                        binding.chartSpeed.axisRight.isEnabled = false
                        
                    }
                } catch (e: Exception) {
                    logger.error("Error on build battery chart! ", e);
                }
            }
            
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tracker_detail, menu)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = FragmentTrackerDetailBinding.inflate(inflater, container, false)
        val view = binding.root
        
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[TrackerDetailViewModel::class.java]
        
        // The view's lifecycle owner is used as the binding's lifecycle owner, so the binding
        // stops observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner;
        // Lets the layout's binding expressions read from the same view model that the observers
        // use.
        binding.viewModel = viewModel
        
        setupViews()
        observeViewModel()
        
        return view
    }
    
    /**
     * The map view does not follow the fragment lifecycle on its own, so each callback is
     * forwarded to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.detailsSection.map.onDestroy()
    }
    
    /**
     * Delete only asks the view model for the imei; the imei observer then opens the confirmation
     * dialog. Refresh starts a fresh server fetch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                viewModel.updateImei()
            }
            R.id.action_refresh -> {
                viewModel.fetchTrackerFromServer()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    
        // every item counts as handled
        return true
    }
    
    /**
     * Pushes the tracker before the fragment and map pause, so leaving the screen sends the
     * current edits.
     */
    override fun onPause() {
        viewModel.pushTrackerToServer()
        
        super.onPause()
        
        binding.detailsSection.map.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        binding.detailsSection.map.onResume()
        
        try{
            // Read again on every resume, since notifications can be turned off in system settings
            // while the app is in the background; a failure is logged and the rest of onResume
            // still runs.
            viewModel.setNotificationsEnabled(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());
        }catch(e: Exception){
            logger.error("Error on check notification settings! ", e);
        }
        
        viewModel.updateBatteryOptimized()
        viewModel.updateValidationRequired()
    }
    
    override fun onStart() {
        super.onStart()
        binding.detailsSection.map.onStart()
    }
    
    override fun onStop() {
        super.onStop()
        
        binding.detailsSection.map.onStop()
    }
    
    /**
     * map.onCreate has to run before getMapAsync. An id of 0 with a non-empty trackerId selects by
     * remote id; any other case uses the local id. For example, id 0 and trackerId "abc" selects
     * by "abc", while id 5 uses 5 whatever trackerId holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailsSection.map.onCreate(savedInstanceState);
        binding.detailsSection.map.getMapAsync(this)
        
        val trackerId = navArgs.trackerId
        val id = navArgs.id
    
        if(id == 0L && !trackerId.isNullOrEmpty()){
            viewModel.selectTrackerByRemoteId(trackerId);
        }else{
            viewModel.setTrackerId(id)
        }
        
        viewModel.fetchTrackerFromServer()
    
        // The alarm list gets a new, empty adapter each time the view is created.
        binding.listItems.adapter = AlarmAdapter()
    }
    
    /**
     * Gestures are turned off and only the zoom controls stay, so the map works as a fixed
     * preview.
     */
    override fun onMapReady(map: GoogleMap) {
        try{
            googleMap = map
            googleMap?.uiSettings?.setAllGesturesEnabled(false)
            googleMap?.uiSettings?.setZoomControlsEnabled(true)
    
            // draw the tracker if it is already loaded
            val tracker = viewModel.tracker.value
            // The tracker may have loaded before the map; in that case its observer already
            // returned early in refreshMarker, so it is drawn here.
            tracker?.let {
                refreshMarker(it)
            }
    
        }catch(e: Exception){
            logger.error("Error on map ready! ", e);
        }
    }
    
    override fun initViews() {
        binding.trackerAppBar.toolbar.let {
            setupToolbar(it)
        }
    }
    
    override fun initListeners() {
        // Links the toolbar to the navigation controller, so its title and up button follow the
        // navigation graph.
        binding.trackerAppBar.toolbar.setupWithNavController(findNavController())
    }
    
    /**
     * Forwarded so the map view can release memory as well.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.detailsSection.map.onLowMemory();
    }
}
