/*
 * Maps a touch position in the recycler view to selection details for the selection library.
 * getItemDetails finds the child view under the event. Only rows whose holder is a
 * TourHistoryViewHolder return its itemDetails, keyed by the row's stable id. Headers, the empty
 * view and blank space yield null, so they cannot be selected.
 */
package app.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Looks up tour history selection details for the recycler view
 */
class TourHistoryItemLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Long>() {
    private val logger: Logger = LoggerFactory.getLogger(TourHistoryAdapter::class.java)

    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        var itemDetails: ItemDetailsLookup.ItemDetails<Long>? = null
        if (view != null) {
            try {
                if (recyclerView.getChildViewHolder(view) is TourHistoryAdapter.TourHistoryViewHolder) {
                    itemDetails =
                        (recyclerView.getChildViewHolder(view) as TourHistoryAdapter.TourHistoryViewHolder).itemDetails
                }
            } catch (e: Exception) {
                // Errors are logged and reported to Crashlytics with the holder's class name, and
                // the lookup then returns null instead of failing.
                logger.error("Error on getItemDetails. ", e)
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Error on getItemDetails for childViewHolder " + recyclerView.getChildViewHolder(
                            view
                        ).javaClass.name, e
                    )
                )
            }
        }
        return itemDetails
    }
}
