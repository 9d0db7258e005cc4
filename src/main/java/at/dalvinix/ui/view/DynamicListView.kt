/*
 * Wraps an inflated layout holding a RecyclerView, an empty-state text and an add icon, with a
 * DynamicListAdapter that supports adding blank rows and removing rows by swiping. The adapter is
 * created during construction, so adapter and addItem can be used as soon as the view exists.
 */
package at.dalvinix.ui.view

import app.adapter.DynamicListAdapter
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.ViewDynamicListBinding
import at.dalvinix.R.styleable as Styleable
import app.ui.SwipeDeleteHelper

class DynamicListView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var adapter: DynamicListAdapter

    private var binding = ViewDynamicListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, Styleable.DynamicListView,
                0, 0
            )

            // Index 0 is the first entry of the DynamicListView styleable. When it is absent, the
            // layout's own empty text stays.
            if (typedArray.hasValue(0)) {
                binding.emptyView.text = typedArray.getString(0)
            }

            typedArray.recycle()
        }

        setupViews()
    }

    private fun setupViews() {
        adapter = DynamicListAdapter()

        val swipeHandler =
            SwipeDeleteHelper.createSwipeCallback(object : SwipeDeleteHelper.OnItemRemovedListener {
                override fun onItemRemoved(position: Int) {
                    binding.recyclerView.removeViewAt(position)
                    adapter.removeItem(position)
                }
            })
        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.adapter = adapter

        // This is the default add action. setAddItemClickListener replaces it, because a view
        // keeps only one click listener.
        binding.iconView.setOnClickListener {
            adapter.addEmptyItem()
        }
    }

    fun addItem(item: String) {
        adapter.addItem(item)
    }

    fun setViewModel(list: List<T>) {
        // Each element is turned into its toString text before it reaches the binding. This is the
        // only place where T is used.
        binding.setItems(list.map { it.toString() })
    }

    fun setAddItemClickListener(addItemClickListener: AddItemClickListener) {
        binding.iconView.setOnClickListener {
            addItemClickListener.onAddItemClick()
        }
    }

    interface AddItemClickListener {
        fun onAddItemClick()
    }

}
