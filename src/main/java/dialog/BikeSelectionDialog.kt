/*
 * setItems and setOnItemSelectedListener only store state, and show reads it each time it builds a
 * new dialog. Both therefore have to be called before show.
 */
package dialog

import android.content.Context
import app.ui.dialog.OnItemSelectedListener
import at.dalvinix.R
import at.dalvinix.model.BikeModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user pick one of the garage's bikes; each bike is listed under its model name.
 */
class BikeSelectionDialog(private val context: Context) {

    private var items: List<BikeModel> = emptyList()
    private var listener: OnItemSelectedListener<BikeModel>? = null

    fun setItems(items: List<BikeModel>) {
        this.items = items
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener<BikeModel>?) {
        this.listener = listener
    }

    fun show() {
        // The labels come from each bike's toString, so a label's index is that bike's index in
        // items.
        val names = items.map { it.toString() }.toTypedArray()
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.tour_detail_selectbike)
            .setItems(names) { dialog, position ->
                dialog.dismiss()
                // The dialog closes before the listener is told. With no listener set, the choice
                // is dropped; Cancel only dismisses and never calls the listener.
                listener?.onItemSelected(items[position], position)
            }
            .setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
