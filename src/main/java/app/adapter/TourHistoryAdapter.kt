package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListReceiver
import app.adapter.ListItem as TourListEntry
import app.viewmodel.TourListViewModel
import at.dalvinix.R
import app.databinding.ViewTourHistoryListGroupHeaderItemBinding
import app.databinding.ViewTourHistoryListItemBinding

class TourHistoryAdapter(
    val onClick: (id: Long) -> Unit,
    private val onLongClick: (id: Long) -> Unit,
    val onShareClick: (id: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListReceiver<List<TourListEntry<*>>> {
    /**
     * Every row reads from this list by position, so it must only be replaced through setItems.
     */
    var items: List<TourListEntry<*>> = emptyList()
        private set
    private var selectionTracker: SelectionTracker<Long>? = null

    init {
        // Stable ids let the selection tracker keep keys across rebinds; the ids are positions, so
        // a selection follows the position, not the tour, when the list changes.
        setHasStableIds(true)
    }

    /**
     * Returns the tour list item at the given position
     *
     * @param position the row the item is on
     * @return the tour list item at that position
     */
    fun getListItemAt(position: Long): TourListViewModel.TourListItem {
        // The position is a selection key, which equals the adapter position; a header at that
        // position makes the cast throw.
        return items[position.toInt()].data as TourListViewModel.TourListItem
    }

    /**
     * This method sets the items of the recyclerView and refreshes it
     *
     * @param data the list of entries for this adapter
     */
    override fun setItems(data: List<TourListEntry<*>>) {
        items = data
        // A full refresh is needed because ids are positions, so no finer change notification can
        // be derived.
        notifyDataSetChanged()
    }

    /**
     * This method returns the ViewHolder that matches the viewType: the empty view, a group header,
     * or a tour item for any other type
     *
     * @param viewType the viewType of the row to create
     * @return the ViewHolder that corresponds with the viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RECYCLE_VIEW_VIEW_TYPE_NO_TOURS_AVAILABLE -> EmptyViewHolder(parent)
            RECYCLE_VIEW_VIEW_TYPE_TOUR_GROUP_HEADER -> TourHistoryGroupHeaderViewHolder(parent)
            else -> TourHistoryViewHolder(parent)
        }
    }

    /**
     * This method binds a tour item to a TourHistoryViewHolder or a section header to a
     * TourHistoryGroupHeaderViewHolder
     *
     * @param holder   the ViewHolder that will be bound to this position
     * @param position the position in the list we are on
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourHistoryViewHolder -> {
                val tour = items[position].data as TourListViewModel.TourListItem
                // Before a tracker is attached, tour rows are not bound at all and show the
                // recycled or blank content.
                selectionTracker?.let {
                    holder.bind(
                        tour, it.isSelected(
                            position.toLong()
                        )
                    )
                }
                // The click reports the position, not the tour id, whereas the share click below
                // reports tour.id.
                holder.itemView.setOnClickListener { view ->
                    onClick(position.toLong())
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.tour_history_item_share_tour)
                    ?.setOnClickListener { view ->
                        onShareClick(tour.id)
                    }
            }
            is TourHistoryGroupHeaderViewHolder -> {
                val tourGroupTitle = items[position].data as TourListViewModel.TourListSectionHeader
                holder.bind(tourGroupTitle)
            }
        }
    }

    override fun getItemCount(): Int {
        // One row for the empty view when there are no entries
        return items.let { if (it.isEmpty()) 1 else it.size }
    }

    /**
     * Returns the view type of the entry at the position, or the empty view type when there
     * are no entries
     *
     * @param position the position of the entry
     * @return the view type for that position
     */
    override fun getItemViewType(position: Int): Int {
        // The empty check comes first so position 0 of an empty list never indexes items.
        return if (items.isEmpty()) RECYCLE_VIEW_VIEW_TYPE_NO_TOURS_AVAILABLE else items[position].viewType
    }

    // Currently does nothing
    fun onSelectionChanged(actionMode: ActionMode?) {}

    /**
     * Stable ids are the adapter positions
     */
    override fun getItemId(position: Int): Long {
        // Ids are positions, so the selection key of a row is its position; e.g. row 3 has key 3.
        return position.toLong()
    }

    /**
     * Used to attach the selection tracker (for the selection library) to the adapter
     */
    fun attachSelectionTracker(tracker: SelectionTracker<Long>?) {
        selectionTracker = tracker
    }

    class TourHistoryViewHolder(
        private val parent: ViewGroup, private val binding: ViewTourHistoryListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_tour_history_list_item, parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is used to bind the viewModel (represents a tour) to a HistoryViewHolder/Item (view_tour_history_list_item)
         *
         * @param item the tour the view is bound to
         * @param isActivated if the tour is selected by the tracker or not
         */
        fun bind(item: TourListViewModel.TourListItem, isActivated: Boolean) {
            binding.viewModel = item
            // Activated drives the selected-state drawables and the margin change below.
            itemView.setActivated(isActivated)
            val imageView =
                itemView.findViewById<AppCompatImageView>(R.id.tour_history_item_image)
            if (itemView.isActivated()) {
                // The image's parent must be a ConstraintLayout; a missing image or other params
                // make the cast throw.
                val parameter = imageView?.layoutParams as ConstraintLayout.LayoutParams
                // A selected row shrinks the image by spacing_small on all four sides; unselected
                // resets to zero so recycled holders lose the inset.
                parameter.setMargins(
                    parent.context.resources.getDimension(R.dimen.spacing_small)
                        .toInt(),
                    parent.context.resources.getDimension(R.dimen.spacing_small)
                        .toInt(),
                    parent.context.resources.getDimension(R.dimen.spacing_small)
                        .toInt(),
                    parent.context.resources.getDimension(R.dimen.spacing_small)
                        .toInt()
                )
                // Reassigning the params requests a new layout; mutating them alone would not.
                imageView.layoutParams = parameter
            } else {
                val parameter = imageView?.layoutParams as ConstraintLayout.LayoutParams
                parameter.setMargins(0, 0, 0, 0)
                imageView.layoutParams = parameter
            }
        }

        /**
         * This getter method returns an ItemDetails type from the ViewHolder. This method is
         * used in the TourHistoryItemLookup class for the selection library
         */
        val itemDetails: ItemDetailsLookup.ItemDetails<Long>
            get() = object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int {
                    // Can be NO_POSITION while the row is being laid out or removed.
                    return adapterPosition
                }

                override fun getSelectionKey(): Long? {
                    // Equals the position because getItemId returns the position.
                    return itemId
                }
            }
    }

    /**
     * This class represents the View that is used when no Tours are in the tourList that is passed
     * in to the adapter: the adapter returns 0 from getItemViewType(int position) when that is the
     * case.
     */
    class EmptyViewHolder(parent: ViewGroup, view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.view_tour_history_empty_item, parent, false)) :
        RecyclerView.ViewHolder(view)

    class TourHistoryGroupHeaderViewHolder(
        parent: ViewGroup,
        private val binding: ViewTourHistoryListGroupHeaderItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.view_tour_history_list_group_header_item, parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TourListViewModel.TourListSectionHeader) {
            binding.viewModel = item
        }
    }

    companion object {
        /**
         * The value 0 is reserved for the empty view; any other value from an entry means a tour
         * row.
         */
        private const val RECYCLE_VIEW_VIEW_TYPE_TOUR_GROUP_HEADER = 2
        private const val RECYCLE_VIEW_VIEW_TYPE_NO_TOURS_AVAILABLE = 0
    }
}
