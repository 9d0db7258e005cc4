/*
 * Shows the first emergency contact description page: inflates a fixed layout and holds no state.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.dalvinix.R

class EmergencyContactFirstFragment : Fragment() {

	/**
	 * attachToRoot is false because the fragment manager adds the returned view to the container.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_emergency_contact_description1, container, false)
	}
}
