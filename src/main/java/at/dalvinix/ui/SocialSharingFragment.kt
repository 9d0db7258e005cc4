/*
 * Builds a tour share screen: a map the user cannot pan or zoom showing the route, a grid of
 * recent gallery images and a share link, which it turns into outgoing share intents. The fragment
 * reads its navigation arguments into an activity-scoped view model, then reacts to that view
 * model's LiveData events by requesting permissions, launching the camera, drawing polylines, or
 * capturing the share layout into a JPEG. Route drawing needs both the map, delivered through
 * onMapReady, and the polylines, delivered by the view model; whichever arrives second triggers
 * drawPolylines. The map's loaded callback then renders a scaled PNG of the route and publishes
 * its FileProvider uri. The embedded MapView gets its lifecycle calls forwarded from the fragment,
 * starting with onCreate in onViewCreated.
 */
package at.dalvinix.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SocialImageAdapter
import at.dalvinix.R
import at.dalvinix.sensorfile.v1.data.LocationData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.databinding.FragmentSocialSharingBinding
import app.net.AsyncTaskExecutor
import app.navigation.SocialSharingFragmentArgs
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import permission.PermissionHelper
import app.service.MapService
import app.util2.ImagePicker
import app.viewmodel.TourShareViewModel as SocialSharingViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated hands the map back here;
 * mapService and viewModelFactory are field-injected and must be set before onCreateView runs.
 */
class SocialSharingFragment : BaseNavigationFragment(), OnMapReadyCallback {

    private val log: Logger = LoggerFactory.getLogger(SocialSharingFragment::class.java)
    private lateinit var binding: FragmentSocialSharingBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with anything else using the same activity scope.
     */
    private lateinit var viewModel: SocialSharingViewModel
    /**
     * Target file of the last camera capture; onActivityResult builds a FileProvider uri from it
     * when the result carries no data uri.
     */
    private var photoFile: File? = null

    @Inject
    lateinit var mapService: MapService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null until onMapReady; hasMap() checks this before any map work.
     */
    private var mMap: GoogleMap? = null
    /**
     * Snapshot of the map projection taken in loadRouteImage; toScreenPoint returns null while it
     * is unset.
     */
    private var projection: Projection? = null
    /**
     * Collects every polyline that drawPolylines adds to the map.
     */
    private val polylines: MutableList<Polyline> = ArrayList()
    /**
     * Resolved lazily on the first getSettingsModel() call, from the bundle that FragmentArguments
     * supplies.
     */
    private val settingsLazy = NavArgsLazy(SocialSharingFragmentArgs::class, FragmentArguments(this))

    /**
     * Draws the route as white 20px round-capped strokes on a transparent bitmap the size of the
     * map view, joining each point to the next in screen coordinates, then shrinks the bitmap to
     * 20%, so a 1000x600 map gives a 200x120 result. A route with fewer than two points yields a
     * blank bitmap, and any exception resolves the task with null instead of failing it.
     */
    private fun renderRouteBitmap(route: List<LocationData>): Task<Bitmap?> {
        return Tasks.call(AsyncTaskExecutor()) {
            try {
                val bitmap: Bitmap = Bitmap.createBitmap(
                    binding.layoutSocialSharing.map.map.getWidth(),
                    binding.layoutSocialSharing.map.map.getHeight(), Bitmap.Config.ARGB_8888
                )
                val can = Canvas(bitmap)
                val myPaint = Paint()
                myPaint.color = ContextCompat.getColor(requireContext(), R.color.white)
                myPaint.strokeWidth = 20f
                myPaint.isDither = true
                myPaint.style = Paint.Style.STROKE
                myPaint.strokeJoin = Paint.Join.ROUND
                myPaint.strokeCap = Paint.Cap.ROUND
                myPaint.isAntiAlias = true

                for (i in route.indices) {
                    if (i + 1 < route.size) {
                        val point = LatLng(route[i].lat, route[i].lon)
                        val point2 = LatLng(route[i + 1].lat, route[i + 1].lon)
                        // Both points come from the stored projection; if it is null each
                        // coordinate falls back to 0, so the segment collapses to the origin.
                        val p1: Point? = toScreenPoint(point)
                        val p2: Point? = toScreenPoint(point2)
                        can.drawLine(
                            p1?.x?.toFloat() ?: 0f, p1?.y?.toFloat() ?: 0f,
                            p2?.x?.toFloat() ?: 0f, p2?.y?.toFloat() ?: 0f, myPaint
                        )
                    }
                }

                // The 0.2 factor is truncated by toInt, so a 1079px side becomes 215px.
                return@call Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.getWidth() * .2).toInt(), (bitmap.getHeight() * .2).toInt(), true
                )
            } catch (ex: Exception) {
                log.error("Error while rendering route to bitmap!", ex)
            }
            null
        }
    }

    /**
     * Writes the bitmap into the cache directory under name, overwriting any existing file, and
     * returns that File whether or not writing succeeded; a null bitmap leaves an empty file. PNG
     * is lossless, so the quality argument of 60 has no effect.
     */
    private fun writePng(b: Bitmap?, name: String, context: Context?): File {
        val cacheFile = File(context?.cacheDir.toString(), name)
        try {
            val out = FileOutputStream(cacheFile, false)
            b?.compress(Bitmap.CompressFormat.PNG, 60, out)

            out.flush()
            out.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return cacheFile
    }

    /**
     * Prepares a file for the camera and starts the picker with request code 32165, which
     * onActivityResult matches. If creating the file throws, photoFile keeps its previous value;
     * if no intent is returned nothing is launched.
     */
    private fun launchCamera() {
        try {
            photoFile = ImagePicker.createImageFile(requireActivity())
        } catch (e: IOException) {
            log.error("Error on creating image file.", e)
        }
        val pickImageIntent: Intent? = ImagePicker.createPickerIntent(activity, photoFile, false)
        pickImageIntent?.let { startActivityForResult(it, 32165) }
    }

    /**
     * Does nothing unless the list is non-empty, its first entry has points and the map exists.
     * Otherwise it adds each polyline on the UI thread and registers a map-loaded callback that
     * shows the route through mapService and, if sensor data is loaded, renders the route image,
     * so the image is made only after the map reports it has loaded.
     */
    private fun drawPolylines(pl: List<PolylineOptions>) {
        if (pl.isNotEmpty() && pl[0].points.size > 0 && hasMap()) {
            mMap?.setOnMapLoadedCallback {
                mapService.showRoute(mMap, pl, false)
                val routePoints = viewModel.routeSensorData.value
                if (routePoints != null) {
                    loadRouteImage(routePoints)
                }
            }

            activity?.runOnUiThread {
                for (p in pl) {
                    // Map objects may only be changed on the main thread; runOnUiThread ensures
                    // that for these additions.
                    polylines.add(mMap!!.addPolyline(p))
                }
            }
        }
    }

    /**
     * Subscribes with the view's lifecycle owner, so observers stop with the view. Integer events
     * request the permission group stored under that request code; a null value maps to 0, which
     * requestPermissions ignores.
     */
    fun observeViewModel() {
        viewModel.intEvents.observe(viewLifecycleOwner) {
            log.debug("Request permissions!")
            requestPermissions(it ?: 0)
        }
        viewModel.shareEvent.observe(viewLifecycleOwner) {
            log.debug("Share event received!")
            shareImage()
        }
        viewModel.linkEvent.observe(viewLifecycleOwner) {
            log.info("Share link only event received!")
            shareLinkOnly()
        }
        viewModel.routeSensorData.observe(viewLifecycleOwner) {
            log.debug("Route loaded!")
        }
        viewModel.routePolylines.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true)
                // Non-empty polylines are drawn at once if the map is ready; otherwise onMapReady
                // draws them later.
                drawPolylines(it)
        }
        viewModel.imageSizeData.observe(viewLifecycleOwner) {
            if (hasMap()) {
                // Values from imageSizeData are applied as the map type.
                mMap?.mapType = it
            }
        }
        viewModel.tour.observe(viewLifecycleOwner) {
            log.debug("Tour loaded for social sharing.")
            // Each tour emission reloads the tour images.
            viewModel.loadTourImages()
        }
        viewModel.cameraEvent.observe(viewLifecycleOwner) {
            log.debug("Add picture event received")
            launchCamera()
        }
    }

    private fun hasMap(): Boolean {
        return mMap != null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_social_share, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_social_sharing, container, false
        )
        val v: View = binding.root
        // Scoping to requireActivity() returns the same instance across view recreations of this
        // fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            SocialSharingViewModel::class.java
        )
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        // Bind viewModel to layout.
        binding.viewModel = viewModel
        // Permission statuses are rechecked before observers attach, so storageGranted reflects
        // the current grants.
        restoreSelections()
        observeViewModel()
        return v
    }

    /**
     * Besides destroying the map, it clears the selected image and asks the view model to clear
     * the route bitmap, so neither carries over into the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.layoutSocialSharing.map.map.onDestroy()
        viewModel.selectedUri.value = null
        viewModel.clearRouteBitmap(requireContext())
    }

    /**
     * The share item only asks the view model for gallery uris; every item, handled or not, is
     * reported as consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                viewModel.getGalleryUris()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.layoutSocialSharing.map.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.layoutSocialSharing.map.map.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.layoutSocialSharing.map.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.layoutSocialSharing.map.map.onStop()
    }

    /**
     * Code 2112 is the group that leads to the camera and 2117 the group that leads to reading the
     * gallery; both first re-read all statuses through restoreSelections so
     * areAllPermissionsGranted sees the new grants. Any exception is logged instead of propagated.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode == 2112) {
                restoreSelections()
                if (viewModel.areAllPermissionsGranted(2112)) {
                    viewModel.requestCamera()
                } else {
                    log.warn("User declined one or more permissions to take picture.")
                }
            }
            if (requestCode == 2117) {
                // Restore all selections
                restoreSelections()
                if (viewModel.areAllPermissionsGranted(2117)) {
                    viewModel.storageGranted.value = true
                    // With storage granted, the recent-image grid is filled immediately instead of
                    // waiting for the next view creation.
                    loadRecentImages()
                } else {
                    log.warn("User declined one or more permissions to load images from gallery.")
                }
            }
        } catch (ex: Exception) {
            log.error(
                "Error onRequestPermissionsResult! Can't start action due to error on permission request.",
                ex
            )
        }
    }

    /**
     * MapView must receive onCreate with the saved state before getMapAsync; the map then arrives
     * in onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapView: MapView = binding.layoutSocialSharing.map.map
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        binding.layoutSocialSharing.imageRecycler.setLayoutManager(GridLayoutManager(context, 3))
        // The first lambda receives a picked image uri, the second handles the adapter's camera
        // action.
        binding.layoutSocialSharing.imageRecycler.setAdapter(SocialImageAdapter({ viewModel.setSelectedUri(it) }) {
            viewModel.requestCamera()
        })

        // Clears polylines left in the activity-scoped view model from an earlier view; the
        // observer skips empty lists, so nothing is drawn until new ones arrive.
        viewModel.routePolylines.value = emptyList()
        val prefs = requireContext().getSharedPreferences(
            "AppSettings", Context.MODE_PRIVATE
        )
        // mapDetail falls back to 1 when the preference has never been written.
        viewModel.setMapStyle(prefs.getInt("mapDetail", 1))
        viewModel.setTourId(getSettingsModel().id)
        viewModel.setSharingEnabled(getSettingsModel().isMetric)
        viewModel.setTitle(getSettingsModel().title)
        viewModel.setZoom(getSettingsModel().distance)
        viewModel.setElapsedTime(getSettingsModel().duration)
        viewModel.setOpacity(getSettingsModel().avgSpeed)
        // Recent images load here only when the 2117 group is already granted; otherwise they wait
        // for onRequestPermissionsResult.
        if (viewModel.areAllPermissionsGranted(2117)) {
            loadRecentImages()
        }
        viewModel.shareTourImages()

        // Scrolling down slides the save button down by its own height and fades it out; scrolling
        // up brings it back; an unchanged position does nothing.
        binding.scrollContent.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                binding.saveButton.animate().translationY(binding.saveButton.height.toFloat())
                    .alpha(0.0f)
            }
            if (scrollY < oldScrollY) {
                binding.saveButton.animate().translationY(0f).alpha(1.0f)
            }
        }

        // Copy button
        binding.headerBinding.linkInput.setEndIconOnClickListener {
            copyLinkToClipboard()
        }
    }

    /**
     * Copies the text currently shown in linkText under the label "Tour share link". With a null
     * context the cast to ClipboardManager throws, which is caught and logged.
     */
    private fun copyLinkToClipboard() {
        log.debug("Clicked on end icon to copy text to clipboard")
        try {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "Tour share link",
                    binding.headerBinding.linkText.text
                )
            )
        } catch (ex: Exception) {
            log.error("Error on copy link to clipboard! ", ex)
        }
    }

    /**
     * permissionStatuses maps a request code to its permissions; each permission is rechecked
     * against the activity and written back under the same code. storageGranted is then derived
     * from the 2117 group.
     */
    fun restoreSelections() {
        for ((key, value) in viewModel.permissionStatuses) {
            for ((key1) in value) {
                viewModel.putPermissionStatus(
                    key,
                    key1,
                    PermissionHelper.checkPermission(requireActivity(), key1)
                )
            }
        }
        viewModel.storageGranted.value =
            viewModel.areAllPermissionsGranted(2117)
    }

    /**
     * 0 means no request. A code missing from permissionStatuses makes the !! throw, which is
     * logged and no dialog appears. Otherwise the result returns through
     * onRequestPermissionsResult with the same code.
     */
    private fun requestPermissions(it: Int) {
        if (it == 0) {
            return
        }
        try {
            val permissionsToRequest =
                viewModel.permissionStatuses[it]?.keys?.toTypedArray()!!
            requestPermissions(permissionsToRequest, it)
        } catch (ex: Exception) {
            log.error("Error onRequestPermission!", ex)
        }
    }

    override fun initViews() {
        setupToolbar(binding.socialSharingAppBar.toolbar)
    }

    override fun initListeners() {
        binding.socialSharingAppBar.toolbar.setupWithNavController(NavHostFragment.findNavController(this))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.layoutSocialSharing.map.map.onLowMemory()
    }

    /**
     * Disables all gestures so the user cannot move the map, and draws polylines that arrived
     * before the map did.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            mMap = googleMap
            val settings = mMap?.uiSettings
            settings?.setAllGesturesEnabled(false)
            viewModel.routePolylines.value?.let { drawPolylines(it) }
        } catch (ex: Exception) {
            log.error("Error on map ready! ", ex)
        }
    }

    /**
     * Request code 345 comes from both share choosers; on return, the file at the path held by
     * shareMessage, which shareImage sets to the written JPEG, is deleted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 345) {
            File(viewModel.shareMessage).delete()
        }
        // Only successful results for launchCamera's request code that ImagePicker can read are
        // applied.
        if (requestCode == 32165 && resultCode == Activity.RESULT_OK
            && ImagePicker.getImagesFromResult(activity, resultCode, data, photoFile) != null
        ) {
            // A result with a data Uri carries a picked image; without one, the image was taken by
            // the camera into photoFile.
            if (data?.data != null) {
                val uri: Uri = data.data!!
                viewModel.setSelectedUri(uri)
            } else {
                // Camera captures are exposed through the app's FileProvider authority; photoFile
                // must still hold the file created in launchCamera.
                val uri: Uri = FileProvider.getUriForFile(
                    requireActivity(), "at.dalvinix.provider",
                    photoFile!!
                )
                viewModel.setSelectedUri(uri)
            }
        }
    }

    /**
     * Returns null until loadRouteImage has stored the projection.
     */
    private fun toScreenPoint(latLngPoint: LatLng): Point? {
        return projection?.toScreenLocation(latLngPoint)
    }

    /**
     * Queries MediaStore for image ids sorted by _id descending, so the highest ids come first,
     * and keeps at most 10 content uris built by appending each id to the external images uri. A
     * null cursor hands an empty list to the view model.
     */
    private fun loadRecentImages() {
        val images: MutableList<Uri> = ArrayList()
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)

        val cursor: Cursor? = requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "_id DESC"
        )
        cursor?.let {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (images.size < 10 && cursor.moveToNext()) {
                val imageId: Long = cursor.getLong(columnIndex)
                val contentUri = Uri.withAppendedPath(uri, imageId.toString())
                images.add(contentUri)
            }
        }

        cursor?.close()
        viewModel.setGalleryUris(images)
    }

    /**
     * Stores the current projection first, because renderRouteBitmap converts coordinates through
     * it. The PNG is written and published only if the fragment is still attached when the task
     * succeeds; a null bitmap still produces an empty file and a uri.
     */
    private fun loadRouteImage(loc: List<LocationData>) {
        projection = mMap?.projection

        renderRouteBitmap(loc).addOnSuccessListener { bmp: Bitmap? ->
            if (isAdded) {
                val file = writePng(
                    bmp,
                    "bsos-temp-route-" + System.currentTimeMillis() + ".png", requireContext()
                )
                val routeMapUri: Uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "at.dalvinix.provider", file
                )
                viewModel.routeBitmapUri.value = routeMapUri
            }
        }
    }

    /**
     * Supplies the fragment's arguments to NavArgsLazy, throwing IllegalStateException when none
     * were set, so getSettingsModel fails instead of parsing a missing bundle.
     */
    class FragmentArguments(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }

    companion object {
    }

    /**
     * Captures the share layout, saves it as a JPEG in the cache, records its path in the view
     * model, and offers it through a chooser with request code 345. The short url, when present,
     * goes into the text extra wrapped in angle brackets; read and write grants let the receiving
     * app open the FileProvider uri.
     */
    private fun shareImage() {
        try {
            val view: View = binding.layoutSocialSharing.layoutSocialSharingImage
            captureView(view, requireActivity()) { bmp: Bitmap ->
                val imageName = "bsos_share_" + System.currentTimeMillis() + ".jpeg"
                val file = writeJpeg(bmp, imageName, context)
                viewModel.setShareMessage(file.path)
                val uri: Uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "at.dalvinix.provider",
                    file
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(uri, "*/*")
                val shortUrl = viewModel.shortUrl.value
                if (shortUrl != null) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "<$shortUrl>")
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivityForResult(
                    Intent.createChooser(shareIntent, "Share Image"),
                    345
                )
            }
        } catch (ex: Exception) {
            log.error("Error on sharing social image!", ex)
        }
    }

    /**
     * Copies the on-screen pixels of view from the activity window with PixelCopy, which needs API
     * 26 or higher; below that no copy is made and callback is not called. The source rect is the
     * view's window position plus its size, e.g. a 1080x1200 view at (0, 300) gives Rect(0, 300,
     * 1080, 1500). The callback runs through a Handler on the calling thread's looper, and only on
     * PixelCopy.SUCCESS.
     */
    private fun captureView(view: View, window: Activity, callback: (Bitmap) -> Unit) {
        val w = window.window
        if (w != null) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            var locationOfViewInWindow = IntArray(2)
            view.getLocationInWindow(locationOfViewInWindow)

            try {
                // Make the request to pixel copy
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PixelCopy.request(
                        w,
                        Rect(
                            locationOfViewInWindow[0],
                            locationOfViewInWindow[1],
                            locationOfViewInWindow[0] + view.width,
                            locationOfViewInWindow[1] + view.height
                        ), bitmap,
                        { copyResult ->
                            if (copyResult == PixelCopy.SUCCESS) {
                                callback(bitmap)
                            } else {
                                // PixelCopy failed
                                log.error("Copying failed! $copyResult")
                            }
                        },
                        Handler()
                    )
                }

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shares only the short url, as plain text wrapped in angle brackets, through a chooser with
     * request code 345; when no url is loaded it only logs a warning.
     */
    private fun shareLinkOnly() {
        try {
            val url = viewModel.shortUrl.value
            if (url != null) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "<$url>")
                }
                startActivityForResult(
                    Intent.createChooser(intent, null),
                    345
                )
            } else {
                log.warn("Can't open chooser activity because link was null!")
            }
        } catch (ex: Exception) {
            log.error("Error on sharing link only!")
        }
    }

    /**
     * Same contract as writePng but JPEG at quality 60: the file is returned even if writing
     * failed, and a null bitmap leaves it empty.
     */
    private fun writeJpeg(b: Bitmap?, name: String, context: Context?): File {
        val cacheFile = File(context?.cacheDir.toString(), name)

        try {
            val out = FileOutputStream(cacheFile)
            b?.compress(Bitmap.CompressFormat.JPEG, 60, out)

            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cacheFile
    }

    /**
     * Every navigation argument is read through this; calling it while the fragment has no
     * arguments throws from FragmentArguments.
     */
    fun getSettingsModel(): SocialSharingFragmentArgs {
        return settingsLazy.value
    }

}
