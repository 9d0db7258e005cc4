/*
 * Shows a tour's photos followed by one trailing camera tile, fed by the binding through setItems.
 * The camera tile always sits at position images.size, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on that position. For example, three photos give four rows: photos
 * at 0 to 2 and the camera at 3. Taps hand the photo's id to onImageClick or onRemoveClick, and
 * the camera tile calls onCameraClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListReceiver
import app.databinding.ViewTourImageListItemBinding
import at.dalvinix.R
import at.dalvinix.model.ImageModel

/**
 * The photos of a tour, each with a delete icon, followed by one camera tile that adds photos.
 */
class TourImageAdapter(
    private val onImageClick: (imageId: Long) -> Unit,
    private val onCameraClick: () -> Unit,
    private val onRemoveClick: (imageId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListReceiver<List<ImageModel>> {

    private var images: List<ImageModel> = emptyList()

    override fun setItems(data: List<ImageModel>?) {
        // A null list is treated as empty, which leaves only the camera tile at position 0.
        images = data ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * The extra row is the camera tile, so the count is never below one.
     */
    override fun getItemCount(): Int = images.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == images.size) VIEW_TYPE_CAMERA else VIEW_TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_CAMERA) {
            CameraViewHolder(inflater.inflate(R.layout.view_tour_image_list_empty_item, parent, false))
        } else {
            ImageViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_tour_image_list_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                val image = images[position]
                holder.binding.setImage(image)
                // A photo without an id ignores taps. The listeners are set again on each bind
                // because holders are reused for other positions.
                holder.itemView.setOnClickListener { image.id?.let(onImageClick) }
                holder.itemView.findViewById<View>(R.id.tour_image_item_delete)
                    ?.setOnClickListener { image.id?.let(onRemoveClick) }
            }
            is CameraViewHolder -> holder.itemView.setOnClickListener { onCameraClick() }
        }
    }

    class ImageViewHolder(val binding: ViewTourImageListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CameraViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_CAMERA = 0
    }
}
