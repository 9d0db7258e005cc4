/*
 * Builds the tracker screen on an activity-scoped TrackerDeviceViewModel, so its state outlives
 * this fragment. The nested adapter is set on the RecyclerView here and gets its list through the
 * ItemListReceiver setItems call; a tapped device is reported to selectDevice. Two view model
 * streams are observed: navigation directions go to the NavController, and ready-made intents are
 * started as activities. Devices are requested again each time the view is created.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListReceiver
import app.databinding.FragmentTrackerBinding
import app.databinding.ViewTrackerdeviceListItemBinding
import app.viewmodel.TrackerDeviceViewModel
import at.dalvinix.R
import at.dalvinix.model.TrackerDeviceModel
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * The tracker overview (More -> tracker): the user's trackers, the activation of a new one and the
 * shop and install pages. A tap on a tracker opens its detail.
 */
class TrackerFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TrackerDeviceViewModel
    private lateinit var binding: FragmentTrackerBinding

    private val logger = LoggerFactory.getLogger(TrackerFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracker, container, false)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TrackerDeviceViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A device without an id is selected as 0L.
        binding.recyclerView.adapter = TrackerDeviceAdapter { viewModel.selectDevice(it.id ?: 0L) }
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Devices are reloaded whenever the view is created again, not only on the first visit.
        viewModel.loadTrackerDevices()
    }

    private fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A failed navigation is logged with its exception instead of crashing the screen.
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                logger.error("Can't navigate to $it!", e)
            }
        }
        viewModel.navigationIntents.observe(viewLifecycleOwner) {
            // A null intent is ignored.
            it?.let { intent -> startActivity(intent) }
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.toolbar.toolbar.setupWithNavController(findNavController())
    }

    /**
     * The rows of the tracker list (view_trackerdevice_list_item); the list comes through the
     * binding (BindingAdapters.setItems).
     */
    class TrackerDeviceAdapter(private val onSelected: (TrackerDeviceModel) -> Unit) :
        RecyclerView.Adapter<TrackerDeviceAdapter.ViewHolder>(), ItemListReceiver<List<TrackerDeviceModel>> {

        /**
         * Starts empty, so the list shows no rows until setItems is called.
         */
        private var devices: List<TrackerDeviceModel> = emptyList()

        override fun setItems(items: List<TrackerDeviceModel>?) {
            // Null clears the list; the whole list is redrawn, with no per-item diff.
            devices = items ?: emptyList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = devices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ViewTrackerdeviceListItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_trackerdevice_list_item, parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val device = devices[position]
            // executePendingBindings applies the device at once, so a recycled row does not
            // briefly show its previous device.
            holder.binding.setTrackerDevice(device)
            holder.binding.executePendingBindings()
            // The listener is set again on every bind, so it always reports the device now shown
            // in this row.
            holder.itemView.setOnClickListener { onSelected(device) }
        }

        /**
         * Keeps the row binding so onBindViewHolder can set the device without inflating again.
         */
        class ViewHolder(val binding: ViewTrackerdeviceListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
