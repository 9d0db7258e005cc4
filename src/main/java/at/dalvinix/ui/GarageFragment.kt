/*
 * Lists the bikes of an activity-scoped BikeListViewModel in a RecyclerView and turns view model
 * events into navigation. The list is loaded when the view is created, and again on each local
 * bike-updated broadcast received while the fragment is started. Each change to the bikes LiveData
 * redraws every row. A tap on a row passes the bike ID to the view model, and any directions it
 * then emits on throttledNavigationEvents are followed.
 */
package at.dalvinix.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.adapter.GarageAdapter
import app.databinding.FragmentGarageBinding
import app.navigation.NavigationFragment
import app.viewmodel.BikeListViewModel
import at.dalvinix.R
import javax.inject.Inject

class GarageFragment : NavigationFragment()  {

    private lateinit var binding: FragmentGarageBinding

    private lateinit var viewModel: BikeListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reloads the whole list whenever a local "at.dalvinix.bike.updated" broadcast arrives.
     */
    private val bikeUpdatedReceiver = object : BroadcastReceiver() {
        // Registered only between onStart and onStop, so broadcasts sent while the fragment is
        // stopped trigger no reload.
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadBikeList()
        }
    }

    /**
     * Given to GarageAdapter as its click callback; it holds no state and reaches the view model
     * through the enclosing fragment.
     */
    private inner class BikeClickListener : (Long) -> Unit {

        override fun invoke(bikeId: Long) {
            viewModel.showBike(bikeId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_garage, container, false)
        val root: View = binding.root
        // The same activity-scoped instance is shared with other fragments of this activity;
        // viewModelFactory must be injected before this line.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(BikeListViewModel::class.java)
        binding.apply {
            lifecycleOwner = this@GarageFragment
            setViewModel(this@GarageFragment.viewModel)
        }
        observeViewModels()
        return root
    }

    private fun registerBikeReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            bikeUpdatedReceiver, IntentFilter("at.dalvinix.bike.updated"))
    }

    private fun unregisterBikeReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
            bikeUpdatedReceiver
        )
    }

    private fun onNavigate(dir : NavDirections?) {
        // Null directions mean there is nothing to navigate to.
        dir ?: return
        findNavController().navigate(dir)
    }


    override fun onStart() {
        super.onStart()
        // Paired with onStop so the receiver is not left registered after the fragment stops.
        registerBikeReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterBikeReceiver()
    }

    private fun onBikeListChanged(bikes: List<*>) {
        val adapter = binding.recyclerView.adapter
        // No diffing: every row is rebound, and when no adapter is set the call does nothing.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, and the list is requested only after it is
        // attached.
        binding.recyclerView.adapter = GarageAdapter(BikeClickListener())
        viewModel.loadBikeList()
    }

    fun observeViewModels() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner , { onNavigate(it) })
        viewModel.bikes.observe(viewLifecycleOwner, { onBikeListChanged(it) })
    }

    companion object

}
