/*
 * Shows one tour's details: a map with its route, start and end markers and a speed legend, speed
 * and altitude charts, an image strip, and menu actions that share the tour, delete it or start
 * background services. onViewCreated takes a local or remote tour id from the navigation arguments
 * and hands it to an activity-scoped TourDetailViewModel. From then on the fragment mostly reacts
 * to LiveData streams wired up in observeViewModel. Sharing is an async chain that may save the
 * tour to the server, upload location data and download the GPS file before it builds a URL and
 * opens the share UI. Local broadcast receivers are registered in onStart and removed in onStop,
 * so service completions for the shown tour refresh it only while the fragment is started.
 */
package at.dalvinix.ui

import adapter.TourImageAdapter
import app.alert.ImageSliderFragment
import app.alert.ShareDialogFragment
import analytics.AnalyticsParams
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import at.dalvinix.R
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.dal.sync.UrlShortenService
import at.dalvinix.model.BikeModel
import at.dalvinix.model.ImageModel
import at.dalvinix.model.TourModel
import at.dalvinix.services.TourRepairService
import at.dalvinix.services.TourUploadService
import charts.ChartGestureListener
import app.ui.FeetDistanceFormatter
import app.ui.MileDistanceFormatter
import charts.SpeedFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.RemoteConfigService
import app.databinding.FragmentTourDetailBinding
import app.databinding.LayoutTourExpandChildBinding
import dialog.BikeSelectionDialog
import app.ui.dialog.OnItemSelectedListener
import format.SpeedConverter
import javax.inject.Inject
import java.io.File
import java.io.IOException
import app.navigation.TourDetailFragmentArgs
import org.slf4j.LoggerFactory
import app.service.TourService
import settings.LogFileSettings
import app.network.ResourceText
import app.units.SpeedUnit
import app.util2.AnimationHelper
import app.util2.ImagePicker
import app.viewmodel.TourDetailViewModel
import app.viewmodel.BaseViewModel as ViewModelEvent

/**
 * Members used below but not declared here, such as googleMap, mapService, map, isMapReady,
 * firebaseAnalyticsTracker, applicationService, updatePermissionStates and viewModel, are reached
 * through BaseMapFragment.
 */
class TourDetailFragment : BaseMapFragment<TourDetailViewModel>() {
    /**
     * Assigned in onCreateView; every UI helper reads it, so none of them may run before that.
     */
    private lateinit var binding: FragmentTourDetailBinding
    /**
     * Assigned in setupImageList, which onViewCreated calls; as a lateinit it throws if read
     * earlier.
     */
    private lateinit var headerChildBinding: LayoutTourExpandChildBinding
    /**
     * Target file for a camera photo, created in takePicture and passed back to ImagePicker in
     * onActivityResult. It keeps its previous value, possibly null, when creating the file throws
     * IOException.
     */
    private var imageFile: File? = null
    private val logger = LoggerFactory.getLogger(TourDetailFragment::class.java)
    /**
     * Every polyline that drawPolylines adds to the map; the mapLayer observer removes each one
     * from the map before it reloads the tour data.
     */
    private val polylines = ArrayList<Polyline>()

    /**
     * Used in onCreateView with the activity as owner, so the view model is kept per activity, not
     * per fragment view.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Builds share texts, saves tours, checks for and downloads GPS files, and counts tours for
     * the rating check.
     */
    @Inject
    lateinit var tourService: TourService

    /**
     * Saves a tour to the server and uploads its location data in prepareTourShare.
     */
    @Inject
    lateinit var tourSyncService: TourSyncService

    /**
     * Shortens share URLs; shareTourUrl stores the result on the tour as shortUrl.
     */
    @Inject
    lateinit var urlSyncService: UrlShortenService

    /**
     * Supplies the rating popup interval, in days, read in showRatingDialog.
     */
    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    /**
     * onViewCreated loads by the remote tourId only when id is 0 and tourId is not empty;
     * otherwise it uses id.
     */
    val args: TourDetailFragmentArgs by navArgs()

    /**
     * Returns early when the list is empty, when its first polyline has no points, or when the map
     * isn't ready. Otherwise it registers a map-loaded callback that passes the whole list to
     * mapService.drawRoute. On the UI thread it then adds each polyline to the map, records it in
     * the polylines field, puts a start marker on the first point of the first polyline and an end
     * marker from the last polyline.
     */
    private fun drawPolylines(polylines: List<PolylineOptions>) {
        if (polylines.isEmpty() || polylines[0].points.size <= 0 || !isMapReady()) {
            return
        }

        googleMap?.setOnMapLoadedCallback {
            mapService.drawRoute(googleMap, polylines, false)
        }

        // Map objects are added on the main thread. If the fragment is detached, activity is null
        // and nothing is added.
        activity?.runOnUiThread {
            for (polyline in polylines) {
                this.polylines.add(googleMap!!.addPolyline(polyline))
                // Matches by equality with the first and last entries; with a single polyline both
                // branches run, so it gets both markers.
                if (polyline == polylines[0]) {
                    mapService.addStartMarker(
                        googleMap,
                        polyline.points[0]
                    )
                }
                if (polyline == polylines[polylines.lastIndex]) {
                    mapService.addEndMarker(
                        googleMap,
                        polyline
                    )
                }
            }
        }
    }

    /**
     * Shows the legend only when mapLayer is 2; any other value, or null (taken as 0 because the
     * elvis binds tighter than !=), hides it. The low end is 0 converted from metres per second,
     * and the high end is the tour's topSpeed converted the same way. publicTour true selects
     * km/h; false or null selects mph. Any exception, for example a !! on a null conversion
     * result, is logged and the overlay is hidden without animation.
     */
    private fun updateSpeedLegend() {
        try {
            if (viewModel.mapLayer.value ?: 0 != 2) {
                AnimationHelper.animateHide(binding.mOverlayLayout)
                return
            }

            val slowestSpeedInUnit: Double
            val fastestSpeedInUnit: Double
            val speedUnit: String

            if (viewModel.publicTour.value == true) {
                slowestSpeedInUnit = SpeedConverter.companion.convert(
                    0.0,
                    SpeedUnit.METER_PER_SECOND,
                    SpeedUnit.KILOMETER_PER_HOUR
                )!!
                fastestSpeedInUnit = SpeedConverter.companion.convert(
                    viewModel.tour.value?.topSpeed?.toDouble(),
                    SpeedUnit.METER_PER_SECOND,
                    SpeedUnit.KILOMETER_PER_HOUR
                )!!
                speedUnit = getString(R.string.general_unit_kilometerperhour)
            } else {
                slowestSpeedInUnit = SpeedConverter.companion.convert(
                    0.0,
                    SpeedUnit.METER_PER_SECOND,
                    SpeedUnit.MILES_PER_HOUR
                )!!
                fastestSpeedInUnit = SpeedConverter.companion.convert(
                    viewModel.tour.value?.topSpeed?.toDouble(),
                    SpeedUnit.METER_PER_SECOND,
                    SpeedUnit.MILES_PER_HOUR
                )!!
                speedUnit = getString(R.string.general_unit_milesperhour)
            }

            // The low value is clamped at zero before formatting; the high value is not. Both use
            // one decimal, so 36.04 becomes "36.0" followed by the unit string.
            binding.mTextSecond.text =
                "${String.format("%1\$01.1f", slowestSpeedInUnit.coerceAtLeast(0.0))} $speedUnit"
            binding.mTextFirst.text =
                "${String.format("%1\$01.1f", fastestSpeedInUnit)} $speedUnit"
            AnimationHelper.animateReveal(binding.mOverlayLayout)
        } catch (e: Exception) {
            logger.error("Error on drawing speed legend!", e)
            binding.mOverlayLayout.visibility = View.GONE
        }
    }

    /**
     * With collapse true, the expand icon's top is tied to the bottom of infoBarBottom and
     * detailsPanel hangs below the icon, with rotation 0. With collapse false, the icon's bottom
     * and the panel's top both align to the bottom of infoBarBottom, with rotation 180. Each
     * branch clones the current constraints so the untouched ones stay. It begins the delayed
     * transition before applyTo so the change animates, and records the state in
     * viewModel.collapsed.
     */
    private fun animateDetailsPanel(collapse: Boolean) {
        if (collapse) {
            val set = ConstraintSet()
            set.clone(binding.mInfoBar.infoBarRoot)
            set.connect(
                binding.mInfoBar.expandGroup.expandIcon.id,
                ConstraintSet.TOP,
                binding.mInfoBar.infoBarBottom.id,
                ConstraintSet.BOTTOM,
                0
            )
            set.clear(binding.mInfoBar.expandGroup.expandIcon.id, ConstraintSet.BOTTOM)
            set.connect(
                binding.mInfoBar.detailsPanel.id,
                ConstraintSet.TOP,
                binding.mInfoBar.expandGroup.expandIcon.id,
                ConstraintSet.BOTTOM,
                0
            )

            TransitionManager.beginDelayedTransition(binding.mInfoBar.infoBarRoot)
            set.applyTo(binding.mInfoBar.infoBarRoot)
            binding.mInfoBar.expandGroup.expandIcon.rotation = 0f
            viewModel.collapsed.value = true
        } else {
            val set = ConstraintSet()
            set.clone(binding.mInfoBar.infoBarRoot)
            set.clear(binding.mInfoBar.expandGroup.expandIcon.id, ConstraintSet.TOP)
            set.connect(
                binding.mInfoBar.expandGroup.expandIcon.id,
                ConstraintSet.BOTTOM,
                binding.mInfoBar.infoBarBottom.id,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                binding.mInfoBar.detailsPanel.id,
                ConstraintSet.TOP,
                binding.mInfoBar.infoBarBottom.id,
                ConstraintSet.BOTTOM,
                0
            )

            TransitionManager.beginDelayedTransition(binding.mInfoBar.infoBarRoot)
            set.applyTo(binding.mInfoBar.infoBarRoot)
            binding.mInfoBar.expandGroup.expandIcon.rotation = 180f
            viewModel.collapsed.value = false
        }
    }

    /**
     * Picking an entry passes the chosen BikeModel to viewModel.setTourBike; the position is
     * ignored.
     */
    private fun showBikeSelector(bikes: List<BikeModel>) {
        val builder = BikeSelectionDialog(
            requireContext()
        )
        builder.setItems(bikes)
        builder.setOnItemSelectedListener(object : OnItemSelectedListener<BikeModel> {
            override fun onItemSelected(item: BikeModel, position: Int) {
                viewModel.setTourBike(item)
            }
        })
        builder.show()
    }

    /**
     * Opens the activity's options menu, which holds the items inflated in onCreateOptionsMenu.
     */
    private fun showOptionsMenu() {
        requireActivity().openOptionsMenu()
    }

    /**
     * Both branches clear loading first. Below Android O it logs a share analytics event with
     * content type, the tour's remote id and a live-tour flag of false, then shows
     * ShareDialogFragment with the summary text from tourService. From O upward it only calls
     * viewModel.navigateToShare. Exceptions are only logged.
     */
    private fun openShareDialog(tour: TourModel, url: String) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                viewModel.setLoading(false)

                val bundle = Bundle()
                bundle.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    "tour"
                )
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    tour.remoteId
                )
                bundle.putBoolean(
                    AnalyticsParams.liveTourKey,
                    false
                )
                firebaseAnalyticsTracker.logEvent(FirebaseAnalytics.Event.SHARE, bundle)

                val summaryText = tourService.buildShareMessage(tour, url)
                val fragment = ShareDialogFragment.newInstance(
                    tourService.buildTourSummary(
                        tour,
                        summaryText,
                        url
                    ), getString(R.string.general_share)
                )
                fragment.show(parentFragmentManager, fragment.tag)
            } else {
                viewModel.setLoading(false)
                viewModel.navigateToShare()
            }
        } catch (e: Exception) {
            logger.error("Error on open share dialog!", e)
        }
    }

    /**
     * Passes the tour's images and the index of the clicked one to ImageSliderFragment. Images
     * with a null id never match. With ids 5, 9 and 12 and clickedImageId 9, the position is 1. If
     * nothing matches, find returns null and indexOf(null) gives -1 unless the list holds a null
     * element.
     */
    private fun openSlideshow(clickedImageId: Long) {
        val bundle = Bundle()
        bundle.putSerializable(
            "images",
            viewModel.tour.value?.images as ArrayList<ImageModel>
        )

        var position = 0
        if (viewModel.tour.value?.images != null) {
            val image = viewModel.tour.value?.images?.find {
                it.id != null && it.id == clickedImageId
            }
            position = viewModel.tour.value?.images!!.indexOf(image)
        }
        bundle.putInt(
            "position", position
        )
        // The transaction goes to DialogFragment.show, which adds the fragment and commits it.
        val fragmentManager = parentFragmentManager.beginTransaction()
        val fragment = ImageSliderFragment()
        fragment.arguments = bundle

        fragment.show(fragmentManager, "slideshow")
    }

    /**
     * Listens for the two finished actions named after TourUploadService and TourRepairService. It
     * is called from onStart and undone in onStop.
     */
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            uploadFinishedReceiver,
            IntentFilter("at.dalvinix.TourUploadService.finished")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            repairFinishedReceiver,
            IntentFilter("at.dalvinix.TourRepairService.finished")
        )
    }

    private fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(uploadFinishedReceiver)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(repairFinishedReceiver)
    }

    /**
     * Called from onPause only when syncTourToServer returns true. The intent carries no extras,
     * so receivers learn only that a tour was updated.
     */
    private fun sendTourUpdateBroadcast() {
        logger.debug("Sending tour update broadcast.")
        val intent = Intent("at.dalvinix.tour.updated")
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    /**
     * Needs an AppCompatActivity host because of the casts. setHasOptionsMenu(true) makes the
     * framework call onCreateOptionsMenu and onOptionsItemSelected.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.tourAppBar.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        setHasOptionsMenu(true)
    }

    /**
     * Needs a non-empty remoteId, otherwise it logs and returns. The share URL is built from
     * remoteId. When no shortUrl is cached, a shortening request starts, and a result that differs
     * from the long URL is stored on the tour and saved. Later shares then take the else branch
     * with the short URL.
     */
    private fun shareTourUrl(tour: TourModel) {
        val remoteId = tour.remoteId
        if (remoteId.isNullOrEmpty()) {
            logger.warn("Can't share tour because tour isn't properly synced.")
            return
        }

        val url = "https://share.example/?id=$remoteId"

        if (tour.shortUrl.isNullOrEmpty()) {
            urlSyncService.shortenUrl(url).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    logger.error("Error on shorten url! Open share dialog with long url", task.exception)
                    openShareDialog(tour, url)
                    return@addOnCompleteListener
                }

                // A result equal to the long URL is not stored, so the next share tries to shorten
                // again.
                if (task.result != url) {
                    tour.shortUrl = task.result
                    tourService.saveTour(tour)
                }

            }
            // Opens the share UI with the long URL right away, without waiting for the shortening
            // task.
            openShareDialog(tour, url)
        } else {
            logger.debug("Url for tour '${tour.remoteId}' already shortened! No need to do it again")
            openShareDialog(tour, tour.shortUrl!!)
        }
    }

    /**
     * Gets everything ready before shareTourUrl. With no remoteId it saves the tour to the server,
     * then uploads location data, then shares. A failure at either step clears loading, and a
     * failed upload also shows a snackbar. With a remoteId and a local GPS file it shares
     * directly. Without the file it downloads it first and clears loading if the download fails.
     */
    private fun prepareTourShare(tour: TourModel) {
        if (tour.remoteId.isNullOrEmpty()) {
            logger.debug("Can't upload location data because tour isn't synced with server! Try to sync tour before upload location data.")
            tourSyncService
                .saveToServer(tour)
                .addOnFailureListener { err ->
                    logger.error("Error on sync tour to server on share tour! ", err)
                    viewModel.setLoading(false)
                }
                .addOnSuccessListener {
                    tourSyncService.uploadLocationData(tour)
                        .addOnFailureListener { err ->
                            logger.error("Error on upload location data on share tour! ", err)
                            viewModel.setLoading(false)
                            viewModel.showSnackbar(
                                ViewModelEvent.SnackBarMessage(
                                    ResourceText(R.string.alert_sharetourfailed_message),
                                    null,
                                    Snackbar.LENGTH_LONG
                                )
                            )
                        }
                        .addOnSuccessListener {
                            shareTourUrl(tour)
                        }
                }
        } else if (tourService.hasGpsFile(tour.id!!)) {
            shareTourUrl(tour)
        } else {
            tourService.downloadTourFile(tour)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        shareTourUrl(tour)
                    } else {
                        viewModel.setLoading(false)
                    }
                }
        }
    }

    /**
     * Binds the toolbar to the nav controller so its navigation button navigates within the graph.
     */
    private fun setupNavController() {
        val toolbar = binding.tourAppBar.toolbar
        val navController = findNavController()
        toolbar.setupWithNavController(
            navController
        )
    }

    /**
     * Compares the intent's tourId extra (-1 if absent) with the shown tour's id (0 if no tour is
     * loaded), so a missing extra with no loaded tour is not a match. Only a match calls
     * refreshGpsUploadedAt.
     */
    private val uploadFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val tourId = viewModel.tour.value?.id ?: 0L
            val updateTourId = intent.getLongExtra("tourId", -1)
            if (tourId == updateTourId) {
                logger.info("GPS file upload for current loaded tour finished. Update tour.")
                viewModel.refreshGpsUploadedAt()
            } else {
                logger.info("GPS file upload for another tour than the current loaded one finished. No need to update anything.")
            }
        }
    }

    /**
     * Uses the same matching rule as uploadFinishedReceiver and also calls refreshGpsUploadedAt on
     * a match.
     */
    private val repairFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val tourId = viewModel.tour.value?.id ?: 0L
            val updateTourId = intent.getLongExtra("tourId", -1)
            if (tourId == updateTourId) {
                logger.info("Repairing finished. Update tour.")
                viewModel.refreshGpsUploadedAt()
            } else {
                logger.info("Repairing for another tour than the current loaded one finished. No need to update anything.")
            }
        }
    }

    /**
     * Makes the image list horizontal. The adapter's first lambda opens the slideshow with its
     * argument as the image id, the second calls onCameraClicked, and the third passes its
     * argument to removeImage.
     */
    private fun setupImageList() {
        headerChildBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_tour_expand_child,
            null,
            false
        )
        headerChildBinding.setViewModel(viewModel)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.mRecyclerView.adapter = TourImageAdapter(
            {
                openSlideshow(it)
            },
            {
                viewModel.onCameraClicked()
            },
            {
                viewModel.removeImage(it)
            })
    }

    /**
     * A non-cancelable confirmation. Yes calls deleteTour and then navigates up at once; No only
     * dismisses.
     */
    private fun showDeleteDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .create()

        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.alert_deletetrip_message))
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_no)) { dialog, _ ->
            dialog.dismiss()
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_yes)) { dialog, _ ->
            dialog.dismiss()
            viewModel.deleteTour()
            findNavController().navigateUp()
        }

        dialog.show()
    }

    /**
     * Runs on every tour emission. The dialog shows only when rating is enabled, the stored time
     * is 0 or older than the interval, and more than one tour exists. The default of 14 days gives
     * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms. The time is saved before showing, so Later
     * defers until the next interval, while Yes and No set isRatingEnabled to false. Errors are
     * logged.
     */
    private fun showRatingDialog() {
        try {
            val logFileSettings = LogFileSettings.getInstance(requireActivity().applicationContext)

            // The remote config interval is given in days
            if (logFileSettings.isRatingEnabled && (logFileSettings.lastRatingTime == 0L || (System.currentTimeMillis() - logFileSettings.lastRatingTime) > (remoteConfigService.getLong(
                    "review_popup_interval_in_d",
                    14L
                ) * 24 * 60 * 60 * 1000))
            ) {
                if (tourService.getAllTours().size > 1) {
                    logFileSettings.lastRatingTime = System.currentTimeMillis()
                    LogFileSettings.save(requireActivity(), logFileSettings)

                    val dialog = MaterialAlertDialogBuilder(requireContext())
                        .create()

                    dialog.setCancelable(false)
                    dialog.setTitle(R.string.rate_title)
                    dialog.setMessage(getString(R.string.rate_message))
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.rate_yes)) { dialog, _ ->
                        dialog.dismiss()
                        try {
                            // If no activity handles the first intent, the second one is started
                            // instead.
                            startActivity(applicationService.createMarketIntent())
                        } catch (e: ActivityNotFoundException) {
                            startActivity(applicationService.createPlayStoreIntent())
                        }
                        logFileSettings.isRatingEnabled = false
                        LogFileSettings.save(requireActivity(), logFileSettings)
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_no)) { dialog, _ ->
                        dialog.dismiss()
                        logFileSettings.isRatingEnabled = false
                        LogFileSettings.save(requireActivity(), logFileSettings)
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.general_later)) { dialog, _ ->
                        dialog.dismiss()
                    }

                    dialog.show()
                }
            }
        } catch (e: Exception) {
            logger.error("Error on create rating dialog!", e)
        }
    }

    /**
     * Creates the output file, then starts the picker with request code 32165, the code
     * onActivityResult checks. The picker starts even when creating the file failed.
     */
    private fun takePicture() {
        try {
            imageFile = ImagePicker.createImageFile(activity)
        } catch (e: IOException) {
            logger.error("Error on creating image file.", e)
        }

        startActivityForResult(
            ImagePicker.createPickerIntent(
                activity, imageFile, true
            ), 32165
        )
    }

    /**
     * Inflates the items that onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tour_detail, menu)
    }

    /**
     * Inflates the data-binding layout, fetches the activity-scoped view model, binds it with this
     * fragment as lifecycle owner so bound LiveData updates the views, hands the map view to the
     * base class and starts observing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tour_detail,
            container,
            false
        )
        val view = binding.root
        // viewModel must be set before observeViewModel, which reads it in every observer.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TourDetailViewModel::class.java)
        this.viewModel = viewModel

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        map = binding.map.map

        updatePermissionStates()
        observeViewModel()

        return view
    }

    /**
     * Each observer uses viewLifecycleOwner, so its callbacks stop when the fragment's view is
     * destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Any emission navigates up, whatever the value.
        viewModel.throttledUnitEvents.observe(viewLifecycleOwner) {
            logger.debug("Navigate up")
            findNavController().navigateUp()
        }

        viewModel.bikeSelectionEvent.observe(viewLifecycleOwner) {
            logger.debug("Open menu")
            showOptionsMenu()
        }

        // onActivityResult fires navigateBack right after addImages, so the pending images are
        // attached here.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            logger.debug("Executing delayed bindings")
            viewModel.attachPendingImages()
        }

        // Null choices are ignored.
        viewModel.bikeChoices.observe(viewLifecycleOwner) {
            logger.debug("Open bike selection event received")
            if (it != null) {
                showBikeSelector(it)
            }
        }

        viewModel.navigateToCamera.observe(viewLifecycleOwner) {
            logger.debug("Add picture event received")
            takePicture()
        }

        // The emitted tour is the one to share; null only clears loading.
        viewModel.navigateToTourEdit.observe(viewLifecycleOwner) {
            logger.debug("Share tour event received")
            if (it == null) {
                viewModel.setLoading(false)
            } else {
                prepareTourShare(it)
            }
        }

        // Any emission opens the delete confirmation.
        viewModel.navigateToGallery.observe(viewLifecycleOwner) {
            logger.debug("Delete tour event received")
            showDeleteDialog()
        }

        // Every tour emission, reloads included, checks the rating conditions again.
        viewModel.tour.observe(viewLifecycleOwner) {
            logger.debug("Tour ${it?.id} loaded")
            showRatingDialog()
        }

        // Null or empty route lists are ignored. Otherwise the route is drawn and the speed legend
        // recomputed for the current mapLayer.
        viewModel.polylines.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                logger.debug("Route for tour loaded")
                drawPolylines(it)
                updateSpeedLegend()
            }
        }

        // Only once the map is ready and a tour is loaded: removes the drawn polylines from the
        // map and asks the view model to reload the tour's data.
        viewModel.mapLayer.observe(viewLifecycleOwner) {
            logger.debug("MapDetail changed")
            if (isMapReady() && viewModel.tour.value != null) {
                for (polyline in polylines) {
                    polyline.remove()
                }

                viewModel.loadTourData(viewModel.tour.value!!)
            }
        }

        // False places the map below infoBarRoot across the full width, with a fixed height from
        // tour_detail_map_bottom_margin, bottom padding spacing_normal and selection disabled.
        // True pins the map to all four sides of mRootLayout, with padding spacing_x_large and
        // selection enabled. Null changes no layout. In both layouts the second FAB sits
        // spacing_x_large above the map's bottom.
        viewModel.panelVisible.observe(viewLifecycleOwner) {
            logger.debug("Toggle map full screen")
            if (it == false) {
                val set = ConstraintSet()
                set.clone(binding.mRootLayout)
                // clear drops all of the map's earlier constraints, so only those set next apply.
                set.clear(binding.map.map.id)
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.TOP,
                    binding.mInfoBar.infoBarRoot.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.START,
                    binding.mRootLayout.id,
                    ConstraintSet.START,
                    0
                )
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.END,
                    binding.mRootLayout.id,
                    ConstraintSet.END,
                    0
                )
                set.constrainHeight(
                    binding.map.map.id, resources
                        .getDimensionPixelSize(R.dimen.tour_detail_map_bottom_margin)
                )
                set.connect(
                    binding.mFabSecond.id,
                    ConstraintSet.BOTTOM,
                    binding.map.map.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.spacing_x_large)
                )
                TransitionManager.beginDelayedTransition(binding.mRootLayout)
                set.applyTo(binding.mRootLayout)
                googleMap?.setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_normal)
                )
                viewModel.selectionEnabled.value = false
            } else if (it == true) {
                val set = ConstraintSet()
                set.clone(binding.mRootLayout)
                set.clear(binding.map.map.id)
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.TOP,
                    binding.mRootLayout.id,
                    ConstraintSet.TOP,
                    0
                )
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.BOTTOM,
                    binding.mRootLayout.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.START,
                    binding.mRootLayout.id,
                    ConstraintSet.START,
                    0
                )
                set.connect(
                    binding.map.map.id,
                    ConstraintSet.END,
                    binding.mRootLayout.id,
                    ConstraintSet.END,
                    0
                )
                // Height mode 0 is ConstraintSet's spread mode, so the height comes from the top
                // and bottom constraints.
                set.constrainDefaultHeight(binding.map.map.id, 0)
                set.connect(
                    binding.mFabSecond.id,
                    ConstraintSet.BOTTOM,
                    binding.map.map.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.spacing_x_large)
                )
                TransitionManager.beginDelayedTransition(binding.mRootLayout)
                set.applyTo(binding.mRootLayout)
                googleMap?.setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_x_large)
                )
                viewModel.selectionEnabled.value = true
            }

            // Runs for null as well, so the view model is always asked to recenter.
            viewModel.setCentered(true)
        }

        // Null counts as false, which takes the expand branch of animateDetailsPanel.
        viewModel.mapExpanded.observe(viewLifecycleOwner) {
            animateDetailsPanel(it ?: false)
        }

        // Starts TourUploadService with the id in the tourId extra, the key the receivers read.
        viewModel.uploadTourId.observe(viewLifecycleOwner) {
            if (it != null) {
                val intentService = Intent(context, TourUploadService::class.java)
                intentService.putExtra("tourId", it)
                activity?.startService(intentService)
            }
        }

        // A non-null id here starts TourRepairService with the same tourId extra.
        viewModel.deleteTourId.observe(viewLifecycleOwner) {
            if (it != null) {
                val intentService = Intent(context, TourRepairService::class.java)
                intentService.putExtra("tourId", it)
                activity?.startService(intentService)
            }
        }

        viewModel.chartsLoaded.observe(viewLifecycleOwner) {
            logger.debug("Data loaded! ${it == true}")
        }

        // Styles the dataset and the chart on each emission: filled line with no circles or
        // values, left axis starting at 0 with SpeedFormatter, right axis off, and x axis
        // formatted by MileDistanceFormatter. Both formatters take a null publicTour as true. The
        // gesture listener gets the altitude chart as its companion.
        viewModel.speedData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Returns if the fragment is detached, because the styling below calls
                // requireActivity().
                if (activity == null) {
                    return@observe
                }

                it.setColor(ContextCompat.getColor(requireActivity(), R.color.secondary))
                it.setDrawCircles(false)
                it.setDrawFilled(true)
                it.setDrawValues(false)
                it.setFillDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.fade_orange))

                binding.tourDetailSpeedChart.setData(LineData(it))
                binding.tourDetailSpeedChart.invalidate()
                binding.tourDetailSpeedChart.getDescription().setEnabled(false)
                binding.tourDetailSpeedChart.getLegend().setEnabled(false)
                binding.tourDetailSpeedChart.setScaleYEnabled(false)
                binding.tourDetailSpeedChart.setNoDataTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )

                binding.tourDetailSpeedChart.getXAxis().setValueFormatter(
                    MileDistanceFormatter(
                        requireActivity(),
                        viewModel.publicTour.value ?: true
                    )
                )
                binding.tourDetailSpeedChart.getXAxis()
                    .setPosition(XAxis.XAxisPosition.BOTTOM)
                binding.tourDetailSpeedChart.getXAxis()
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                binding.tourDetailSpeedChart.getAxisLeft().setAxisMinimum(0f)
                binding.tourDetailSpeedChart.getAxisLeft()
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                binding.tourDetailSpeedChart.getAxisLeft().setValueFormatter(
                    SpeedFormatter(
                        requireActivity(),
                        viewModel.publicTour.value ?: true
                    )
                )
                binding.tourDetailSpeedChart.getAxisRight().setEnabled(false)
                binding.tourDetailSpeedChart.setOnChartGestureListener(
                    ChartGestureListener(
                        binding.tourDetailSpeedChart, listOf(binding.tourDetailAltitudeChart)
                    )
                )
            }
        }

        // Styled like the speed chart, but the left axis has no fixed minimum and uses
        // FeetDistanceFormatter. Its gesture listener gets the speed chart as its companion.
        viewModel.altitudeData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (activity == null) {
                    return@observe
                }

                it.setColor(ContextCompat.getColor(requireActivity(), R.color.secondary))
                it.setDrawCircles(false)
                it.setDrawFilled(true)
                it.setDrawValues(false)
                it.setFillDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.fade_orange))

                binding.tourDetailAltitudeChart.setData(LineData(it))
                binding.tourDetailAltitudeChart.invalidate()
                binding.tourDetailAltitudeChart.getDescription().setEnabled(false)
                binding.tourDetailAltitudeChart.getLegend().setEnabled(false)
                binding.tourDetailAltitudeChart.setScaleYEnabled(false)
                binding.tourDetailAltitudeChart.setNoDataTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )

                binding.tourDetailAltitudeChart.getXAxis().setValueFormatter(
                    MileDistanceFormatter(
                        requireActivity(),
                        viewModel.publicTour.value ?: true
                    )
                )
                binding.tourDetailAltitudeChart.getXAxis()
                    .setPosition(XAxis.XAxisPosition.BOTTOM)
                binding.tourDetailAltitudeChart.getXAxis()
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                binding.tourDetailAltitudeChart.getAxisLeft()
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                binding.tourDetailAltitudeChart.getAxisLeft().setValueFormatter(
                    FeetDistanceFormatter(
                        requireActivity(),
                        viewModel.publicTour.value ?: true
                    )
                )
                binding.tourDetailAltitudeChart.getAxisRight().setEnabled(false)
                binding.tourDetailAltitudeChart.setOnChartGestureListener(
                    ChartGestureListener(
                        binding.tourDetailAltitudeChart, listOf(binding.tourDetailSpeedChart)
                    )
                )
            }
        }
    }

    /**
     * After the base setup, sets the bottom padding to spacing_normal, the same value the
     * panelVisible false branch uses.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        googleMap?.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.spacing_normal)
        )
    }

    /**
     * Each item only forwards to the view model, and any resulting work runs in the matching
     * observers above. Unknown items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                viewModel.onEditTourClicked()
                true
            }
            R.id.action_delete -> {
                viewModel.openGallery()
                true
            }
            R.id.action_sync -> {
                viewModel.refreshDeleteTourId()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Broadcasts the update only when syncTourToServer returns true.
     */
    override fun onPause() {
        if (viewModel.syncTourToServer()) {
            sendTourUpdateBroadcast()
        }

        super.onPause()
    }

    /**
     * Handles only request code 2112. It refreshes the permission states first, then opens the
     * camera if all permissions were granted, otherwise it logs. Errors are logged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode == 2112) {
                updatePermissionStates()

                if (viewModel.areAllPermissionsGranted(2112)) {
                    viewModel.openCamera()
                } else {
                    logger.warn("User declined one or more permissions to take picture.")
                }
            }
        } catch (e: Exception) {
            logger.error(
                "Error onRequestPermissionsResult! Can't start action due to error on permission request.",
                e
            )
        }
    }

    /**
     * Registers the receivers that onStop removes.
     */
    override fun onStart() {
        super.onStart()
        registerReceivers()
    }

    /**
     * Unregisters the receivers that onStart registered.
     */
    override fun onStop() {
        super.onStop()

        unregisterReceivers()
    }

    /**
     * Sets up the toolbar, navigation and image list, then picks how to load. For example, id 0
     * with tourId "abc" loads by remote id, while id 42 calls setTourId(42) whatever tourId is. id
     * 0 with an empty tourId calls setTourId(0). Selection starts disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupNavController()
        setupImageList()

        if (args.id == 0L && !args.tourId.isNullOrEmpty()) {
            viewModel.loadTourByRemoteId(args.tourId!!)
        } else {
            viewModel.setTourId(args.id)
        }

        viewModel.selectionEnabled.value = false
    }

    /**
     * Handles only request code 32165 with RESULT_OK. ImagePicker gets imageFile to read a camera
     * photo. Null images are ignored; otherwise navigateBack.call triggers the observer that
     * attaches them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 32165 && resultCode == Activity.RESULT_OK) {
            val images = ImagePicker.getImagesFromResult(activity, resultCode, data, imageFile)

            if (images != null) {
                viewModel.addImages(images)
                viewModel.navigateBack.call()
            }
        }
    }
}
