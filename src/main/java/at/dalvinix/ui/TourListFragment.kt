/*
 * Tours feed the adapter, and each new list also refreshes the filter choices. Filter events go
 * back into filterTours. Permission request codes from the view model trigger requestPermissions,
 * and the result decides whether startTour runs. A SelectionTracker keyed by the list's stable ids
 * drives a support action mode whose only action is the delete confirmation; ending that mode
 * clears the selection.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TourHistoryAdapter
import app.adapter.TourHistoryItemLookup
import app.databinding.FragmentTourListBinding
import app.navigation.TourListFilterFragment
import app.viewmodel.TourFilter
import app.viewmodel.TourFilterViewModel
import app.viewmodel.TourListViewModel
import at.dalvinix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.slf4j.LoggerFactory
import permission.PermissionHelper

/**
 * All tours of the user, grouped by day, with the totals on top. A tap opens a tour, a long press
 * starts selecting tours to delete them, the toolbar opens the filter sheet and the button starts
 * a new tour.
 */
class TourListFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentTourListBinding
    private lateinit var viewModel: TourListViewModel
    private lateinit var filterViewModel: TourFilterViewModel
    private lateinit var adapter: TourHistoryAdapter
    /**
     * Nullable because it is built in initViews; the selection helpers treat null as no selection.
     */
    private var selectionTracker: SelectionTracker<Long>? = null
    /**
     * Non-null while the selection action bar is shown; set back to null in onDestroyActionMode.
     */
    private var actionMode: ActionMode? = null

    private val logger = LoggerFactory.getLogger(TourListFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_list, container, false)

        // Both view models live in the activity: the filter sheet finds the same filter view model
        // through the activity's default factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TourListViewModel::class.java)
        filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TourFilterViewModel::class.java)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        observeViewModel()

        return binding.root
    }

    override fun initViews() {
        setupToolbar(binding.actionBar.toolbar)

        // The tap and long-press callbacks receive a position and the edit callback receives a
        // tour id; a long press only logs, because the tracker handles selection.
        adapter = TourHistoryAdapter(
            { position -> openTourAt(position) },
            { position -> logger.debug("Long click on tour at $position") },
            { tourId -> viewModel.navigateToTourEdit(tourId) }
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // Keys are Long ids from StableIdKeyProvider, stored as longs so the tracker can save its
        // selection; any item may be selected.
        val tracker = SelectionTracker.Builder(
            "tour_list_selection",
            binding.list,
            StableIdKeyProvider(binding.list),
            TourHistoryItemLookup(binding.list),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
        // Every selection change, clearing included, updates the action mode and its count.
        tracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                updateActionMode()
            }
        })
        adapter.attachSelectionTracker(tracker)
        selectionTracker = tracker
    }

    override fun initListeners() {
        binding.actionBar.toolbar.setupWithNavController(findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Permission states are read from the system again each time the view is created, before
        // the tours are reloaded.
        updatePermissionStates()
        viewModel.reloadTours()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tour_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                TourListFilterFragment().show(parentFragmentManager, "tour_list_filter")
                // Returning true marks the item as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A failing navigate call, such as one made from a destination that lacks the action,
            // is logged instead of crashing.
            try {
                findNavController().navigate(it)
            } catch (exception: Exception) {
                logger.error("Error on navigate to $it")
            }
        }

        // A null list shows as empty, and the filter choices are recomputed from the adapter once
        // it holds the new items.
        viewModel.tourItems.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items ?: emptyList())
            updateFilterChoices()
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Any refresh event, whatever its value, reloads all tours.
            viewModel.reloadTours()
        }

        // The emitted request code selects a permission set in permissionStatuses: a null code is
        // looked up as 0, and an unknown code requests nothing. The same code returns in
        // onRequestPermissionsResult.
        viewModel.intEvents.observe(viewLifecycleOwner) { requestCode ->
            val permissions = viewModel.permissionStatuses[requestCode ?: 0]?.keys?.toTypedArray() ?: return@observe
            requestPermissions(permissions, requestCode)
        }

        // Any emission shows the location-disabled alert; its positive button opens the system
        // location settings.
        viewModel.unitEvents.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.alert_locationnotenabled_android_title)
                .setMessage(R.string.alert_locationnotenabled_android_message)
                .setPositiveButton(R.string.general_settings) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }

        // Only a non-null filter is applied to the tours.
        filterViewModel.filterEvent.observe(viewLifecycleOwner) { filter: TourFilter? ->
            if (filter != null) viewModel.filterTours(filter)
        }
    }

    /**
     * The filter offers the bikes of the loaded tours and slider ranges up to the longest and the
     * longest-lasting tour, so an untouched filter lets every tour through.
     */
    private fun updateFilterChoices() {
        // Only rows whose data is a TourListItem count; rows of other types are skipped.
        val tours = adapter.items.mapNotNull { it.data as? TourListViewModel.TourListItem }
        val bikeNames = tours.mapNotNull { it.bike?.model?.name }.distinct()
        // While a filter is applied, the bike names offered stay as they were, so a filtered list
        // does not narrow them. Example: tours on A, B and A give allMotorcyclesLabel, A, B,
        // noMotorcyclesLabel.
        if (filterViewModel.filterAppliedData.value != true) {
            filterViewModel.setBikeModelNames(
                (listOf(TourFilter.allMotorcyclesLabel) + bikeNames + TourFilter.noMotorcyclesLabel).toTypedArray()
            )
        }
        // With no tours the slider maxima stay unchanged, since maxOf throws on an empty list.
        // Example: a longest duration of 90500 ms gives 90.5, rounded up to 91 seconds.
        if (filterViewModel.filterAppliedData.value != true && tours.isNotEmpty()) {
            filterViewModel.setFirstSliderMax(tours.maxOf { it.distance })
            // whole seconds, rounded up: the filter compares seconds * 1000 with the milliseconds
            filterViewModel.setSecondSliderMax(kotlin.math.ceil(tours.maxOf { it.duration } / 1000.0).toFloat())
        }
    }

    private fun openTourAt(position: Long) {
        // A row without an id opens nothing.
        val tourId = adapter.getListItemAt(position).id ?: return
        viewModel.navigateToTour(tourId)
    }

    private fun selectedTourIds(): List<Long> {
        // If there is no tracker yet, there is no selection.
        val selection = selectionTracker?.selection ?: return emptyList()
        // Each selection key is passed to the adapter as a position; rows without an id are left
        // out.
        return selection.mapNotNull { position -> adapter.getListItemAt(position).id }
    }

    private fun updateActionMode() {
        val count = selectionTracker?.selection?.size() ?: 0
        // The action mode starts only with the first selected item; later changes reuse it.
        if (count > 0 && actionMode == null) {
            actionMode = (activity as AppCompatActivity).startSupportActionMode(actionModeCallback)
        } else if (count == 0) {
            actionMode?.finish()
        }
        // The title shows the number selected, for example "3".
        actionMode?.title = count.toString()
        // The adapter receives the current action mode on every selection change.
        adapter.onSelectionChanged(actionMode)
    }

    private fun confirmDelete() {
        // The ids are captured when the dialog opens, so the confirmed deletion acts on that
        // selection.
        val tourIds = selectedTourIds()
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.alert_delete_message)
            .setNegativeButton(R.string.general_no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.general_yes) { dialog, _ ->
                dialog.dismiss()
                logger.info("User deletes ${tourIds.size} tours.")
                viewModel.deleteTours(tourIds)
                // Clearing the selection then reaches updateActionMode through the selection
                // observer, with a count of 0.
                selectionTracker?.clearSelection()
            }
            .show()
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_tour_list_selection, menu)
            return true
        }

        // Nothing changes after creation, so false reports the menu as unchanged.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.action_delete) {
                confirmDelete()
                return true
            }
            return false
        }

        // Also reached when the user closes the action bar directly, so the selection is cleared
        // there as well.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            selectionTracker?.clearSelection()
        }
    }

    private fun updatePermissionStates() {
        // Every permission known for each request code is read again from the system.
        viewModel.permissionStatuses.forEach { (requestCode, permissions) ->
            permissions.keys.forEach { permission ->
                viewModel.putPermissionStatus(requestCode, permission, PermissionHelper.getPermissionState(requireActivity(), permission))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the permissions in this result are updated, under the request code that came back.
        for (permission in permissions) {
            viewModel.putPermissionStatus(requestCode, permission, PermissionHelper.getPermissionState(requireActivity(), permission))
        }
        // The tour starts only when every permission of that code is granted; otherwise the
        // refusal is just logged.
        if (viewModel.areAllPermissionsGranted(requestCode)) {
            viewModel.startTour()
        } else {
            logger.warn("User declined one or more permissions to start tour.")
        }
    }
}
