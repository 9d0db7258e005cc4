/*
 * Shows one row per tracker, in the order of the list the binding hands to setItems. On every
 * bind, each row's binding gets a TourFragment.TrackerDeviceInfoData built from the tracker's
 * fields, and a tap hands the tracker's id to onClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListReceiver
import app.databinding.ViewTrackermarkerListItemBinding
import at.dalvinix.R
import at.dalvinix.model.TrackerDeviceModel
import at.dalvinix.ui.TourFragment

/**
 * The dashboard's list of trackers that lie outside the visible part of the map; a tap hands the
 * tracker's id to onClick (the dashboard then zooms to it).
 */
class TrackerMarkerAdapter(private val onClick: (trackerId: Long) -> Unit) :
    RecyclerView.Adapter<TrackerMarkerAdapter.TrackerMarkerViewHolder>(),
    ItemListReceiver<List<TrackerDeviceModel>> {

    private var trackers: List<TrackerDeviceModel> = emptyList()

    override fun setItems(data: List<TrackerDeviceModel>?) {
        // Null counts as an empty list, and notifyDataSetChanged rebinds every row since no diff
        // is computed.
        trackers = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = trackers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackerMarkerViewHolder =
        TrackerMarkerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_trackermarker_list_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: TrackerMarkerViewHolder, position: Int) {
        val tracker = trackers[position]
        // A fresh info object is built on each bind from the model's current values, so the row
        // reflects the list as last set.
        holder.binding.setInfoData(
            TourFragment.TrackerDeviceInfoData(
                tracker.id,
                tracker.bike,
                tracker.statusTimestamp,
                tracker.ignitionOn,
                tracker.bikeBatteryVoltage,
                "",
                tracker.latitude,
                tracker.longitude,
                tracker.syncState,
                tracker.syncTimestamp,
                tracker.currentTourId
            )
        )
        // A tracker without an id ignores taps. The listener is replaced on each bind because
        // holders are reused.
        holder.itemView.setOnClickListener { tracker.id?.let(onClick) }
    }

    class TrackerMarkerViewHolder(val binding: ViewTrackermarkerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
