/*
 * Shows this fixed page by inflating its layout; it has no state or logic of its own.
 */
package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.dalvinix.R

/**
 * Page 4 of the wrong-way driver warning description (WrongWayDriverFragment's pager).
 */
class WwdwDescription4Fragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wwdw_description4, container, false)
    }
}
